/*
 * Merges one received study into the study list passed to apply() and writes the result to the
 * database. A study already in the list keeps its id, name and flag, drops questionnaires the
 * received study lacks, gains the new ones, and takes the received version of any it had marked as
 * manually deleted; its questionnaires are then saved. A study not in the list is sorted, inserted
 * and appended.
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
 * Merges a received study into the locally stored study list and saves it.
 */
public final class StudySaveFunction<T, R> implements Function<T, R> {
    public final StudyRepository repository;
    public final StudyEntity study;

    public StudySaveFunction(StudyRepository repository, StudyEntity study) {
        this.repository = repository;
        this.study = study;
    }

    @Override
    public Object apply(Object localStudyList) throws Exception {
        if (localStudyList == null) {
            throw new IllegalArgumentException("localStudyList");
        }
        // Mutable copy that is returned; the input list is left unchanged.
        List<StudyEntity> localStudyListApi = CollectionsKt.toMutableList((Collection) localStudyList);
        int study_index = localStudyListApi.indexOf(study);
        if (study_index != -1) {
            // Study already exists
            StudyEntity dbStudy = localStudyListApi.get(study_index);

            // Example: stored [q1, q2 marked as manually deleted, q3], received [q1, q2, q4]. q3
            // is dropped, stored q1 stays, received q2 replaces stored q2, and q4 is appended,
            // giving [q1, q2, q4] before sorting.
            List<QuestionnaireEntity> questionnaires = CollectionsKt.toMutableList((Collection) dbStudy.getQuestionnaires());
            // Remove questionnaires that are missing from the received study
            for (QuestionnaireEntity questionnaire : dbStudy.getQuestionnaires()) {
                if (study.getQuestionnaires().indexOf(questionnaire) == -1) {
                    questionnaires.remove(questionnaire);
                }
            }

            // Run through questionnaire list from StudyEntity to update or set
            for (QuestionnaireEntity remoteQuestionnaire : study.getQuestionnaires()) {
                int index = questionnaires.indexOf(remoteQuestionnaire);
                if (index != -1) {
                    // Questionnaire exist check #isManuallyDeleted
                    QuestionnaireEntity oldQuestionnaire = questionnaires.get(index);
                    // A questionnaire already stored is kept as it is unless it was manually
                    // deleted; then the received one replaces it and moves to the end before
                    // sorting.
                    if (oldQuestionnaire.isManuallyDeleted()) {
                        // replace the manually deleted questionnaire with the received one
                        questionnaires.remove(oldQuestionnaire);
                        questionnaires.add(remoteQuestionnaire);
                    }
                } else {
                    // new Questionnaire insert in list
                    questionnaires.add(remoteQuestionnaire);
                }
            }

            int index = localStudyListApi.indexOf(dbStudy);
            int id = dbStudy.getId();
            String name = dbStudy.getName();
            boolean isManuallyInserted = dbStudy.isManuallyInserted();
            List<QuestionnaireEntity> sorted = CollectionsKt.sortedWith(questionnaires, new StartDateTieBreakComparator(0, new ReadStatusOnlyComparator<>(0)));
            // The rebuilt study holds the sorted list, while the next call writes the merged list
            // in its unsorted order.
            localStudyListApi.set(index, new StudyEntity(id, name, isManuallyInserted, sorted));
            ((StudyQuestionnaireDao) repository.studyDao).insertQuestionnaires(questionnaires);

        } else {
            // new study
            study.setQuestionnaires(CollectionsKt.sortedWith(study.getQuestionnaires(), new StartDateTieBreakComparator(1, new ReadStatusOnlyComparator<>(1))));
            ((StudyQuestionnaireDao) repository.studyDao).insertStudy(study);
            // STUDY NOT EXIST ADD NEW STUDY ENTITY.
            localStudyListApi.add(study);
        }
        return localStudyListApi;
    }
}
