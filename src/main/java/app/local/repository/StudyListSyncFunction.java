/*
 * Reconciles the study list passed to apply() with the study list held from the constructor,
 * writes each difference to the database and returns the merged result. The first pass walks the
 * passed list: studies that also appear in the held list lose the questionnaires the held copy
 * lacks, and studies the held list lacks are deleted. The second pass walks the held list: matched
 * studies gain the questionnaires they lack, and unmatched ones are inserted whole. Matching uses
 * indexOf, so it follows the entities' equals, and every database write goes through the
 * repository's DAO cast to StudyQuestionnaireDao.
 */
package app.local.repository;

import io.reactivex.functions.Function;

import app.database.dao.StudyQuestionnaireDao;

import kotlin.collections.CollectionsKt;

import de.solvonix.rate.data.model.QuestionnaireEntity;
import de.solvonix.rate.data.model.StudyEntity;

import java.util.Collection;
import java.util.List;

/**
 * Merges the stored study list with the given study list, updating the database where needed.
 */
public final class StudyListSyncFunction<T, R> implements Function<T, R>{

    public final StudyRepository repository;
    /**
     * Target list for the merge; the second pass sorts and replaces the questionnaire lists of its
     * unmatched studies in place, so these objects are changed by apply().
     */
    public final List<StudyEntity> localStudies;

    public StudyListSyncFunction(StudyRepository repository, List<StudyEntity> localStudies) {
        this.repository = repository;
        this.localStudies = localStudies;
    }


    @Override
    public Object apply(Object studyListDB) throws Exception {
        if(studyListDB==null) {
            throw new IllegalArgumentException("studyListDB");
        }

        // Working copy of the passed list that becomes the result; the passed list itself is only
        // iterated.
        List<StudyEntity> dbStudies = CollectionsKt.toMutableList((Collection) studyListDB);

        for (StudyEntity remoteStudy : (List<StudyEntity>)studyListDB) {

            int index = localStudies.indexOf(remoteStudy);
            if (index != -1) {
                // Study with same ID exist
                StudyEntity dbStudy = localStudies.get(index);
                // Questionnaires to keep for this study, starting from the passed study's own
                // list.
                List<QuestionnaireEntity> questionnaires = CollectionsKt.toMutableList((Collection) remoteStudy.getQuestionnaires());
                for (QuestionnaireEntity remoteQuestionnaire : remoteStudy.getQuestionnaires()) {
                    if (dbStudy.getQuestionnaires().indexOf(remoteQuestionnaire) == -1) {
                        // Questionnaire missing from the given study: remove and delete it
                        questionnaires.remove(remoteQuestionnaire);
                        StudyQuestionnaireDao studyDao = (StudyQuestionnaireDao) repository.studyDao;
                        // Each deletion has its own beginTransaction()/setTransactionSuccessful()/
                        // endTransaction() bracket, not one around the whole loop.
                        // endTransaction() is reached in finally even when the delete throws.
                        studyDao.__db.assertNotSuspendingTransaction();
                        studyDao.__db.beginTransaction();
                        try {
                            studyDao.__deletionAdapterOfQuestionnaireEntity.handle(remoteQuestionnaire);
                            studyDao.__db.setTransactionSuccessful();
                        } finally {
                            studyDao.__db.endTransaction();
                        }
                    }
                }
                // Looked up again in the working copy because earlier removals shift positions, so
                // the index from localStudies cannot be reused.
                index = dbStudies.indexOf(remoteStudy);
                int id = remoteStudy.getId();
                String name = remoteStudy.getName();
                boolean isManuallyInserted = remoteStudy.isManuallyInserted();
                List<QuestionnaireEntity> sorted = CollectionsKt.sortedWith(questionnaires, new StartDateTieBreakComparator(0,new ReadStatusComparator<>(0)));
                // UPDATE EXISTING STUDY ENTITY
                dbStudies.set(index, new StudyEntity(id, name, isManuallyInserted, sorted));

            } else {
                // Study absent from the held list: it is deleted from the database and dropped
                // from the result.
                StudyQuestionnaireDao studyDao = (StudyQuestionnaireDao) repository.studyDao;
                studyDao.__db.assertNotSuspendingTransaction();
                studyDao.__db.beginTransaction();
                try {
                    studyDao.__deletionAdapterOfStudyEntity.handle(remoteStudy);
                    studyDao.__db.setTransactionSuccessful();
                } finally {
                    studyDao.__db.endTransaction();
                }
                // Remove from return list
                dbStudies.remove(remoteStudy);
            }
        }

        for(StudyEntity localStudy : localStudies) {
            int index = dbStudies.indexOf(localStudy);
            // Only studies present in both lists reach here, because the first loop removed the
            // others from `dbStudies`.
            if (index != -1) {
                // Study exists in both lists
                StudyEntity remoteStudy = dbStudies.get(index);
                // Starts from the study the first pass rebuilt, which already holds only
                // questionnaires the held study also has; this loop adds the rest.
                List<QuestionnaireEntity> questionnaires = CollectionsKt.toMutableList((Collection) remoteStudy.getQuestionnaires());
                for (QuestionnaireEntity localQuestionnaire : localStudy.getQuestionnaires()) {
                    if (questionnaires.indexOf(localQuestionnaire) == -1) {
                        // Questionnaire missing from the stored study: add and insert it
                        questionnaires.add(localQuestionnaire);
                        StudyQuestionnaireDao studyDao = (StudyQuestionnaireDao) repository.studyDao;
                        studyDao.__db.assertNotSuspendingTransaction();
                        studyDao.__db.beginTransaction();
                        try {
                            studyDao.__insertionAdapterOfQuestionnaireEntity_2.insert(localQuestionnaire);
                            studyDao.__db.setTransactionSuccessful();
                        } finally {
                            studyDao.__db.endTransaction();
                        }
                    }
                }

                index = dbStudies.indexOf(remoteStudy);
                int id = remoteStudy.getId();
                String name = remoteStudy.getName();
                boolean isManuallyInserted = remoteStudy.isManuallyInserted();
                List<QuestionnaireEntity> sorted = CollectionsKt.sortedWith(questionnaires, new StartDateTieBreakComparator(1,new ReadStatusComparator<>(1)));
                dbStudies.set(index,	new StudyEntity(id, name, isManuallyInserted,	sorted));

            } else {
                // Study only in the given list: sort and insert it
                List<QuestionnaireEntity> sorted = CollectionsKt.sortedWith(localStudy.getQuestionnaires(), new StartDateTieBreakComparator(2,new ReadStatusComparator<>(2)));
                // Sorts into the held study itself before insertStudy, so the object in
                // localStudies is changed too.
                localStudy.setQuestionnaires(sorted);
                ((StudyQuestionnaireDao) repository.studyDao).insertStudy(localStudy);
                // ADD ENTITY TO RETURNED LIST
                dbStudies.add(localStudy);
            }
        }

        // Example: passed [A(q1,q2), B(q3)] and held [A(q1,q4), C(q5)]. Pass one deletes q2 and B,
        // leaving [A(q1)]; pass two inserts q4 and study C and returns [A(q1,q4), C(q5)] as a new
        // List.
        return CollectionsKt.toList((Iterable) dbStudies);
    }
}
