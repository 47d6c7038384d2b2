/*
 * Wraps a study DAO, required to be non-null, and reads every study with its questionnaires as an
 * RxJava Single.
 */
package app.local.repository;

import io.reactivex.Single;

import app.database.dao.RateDao;
import app.database.dao.StudyQuestionnaireDao;

import de.solvonix.rate.data.model.StudyEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class StudyRepository implements Repository {
    public final RateDao studyDao;

    public StudyRepository(RateDao studyDao) {
        if (studyDao == null) {
            throw new IllegalArgumentException("studyDao");
        } else {
            this.studyDao = studyDao;
        }
    }

    /**
     * The read runs between beginTransaction() and endTransaction() on the DAO's database. setTransactionSuccessful() is reached only if the read
     * returns. endTransaction() runs even when the read throws.
     */
    public Single<List<StudyEntity>> getStudyList() {
        // The callable runs on each subscription, so every subscriber triggers a fresh database
        // read on the thread that subscribes.
        Callable<List<StudyEntity>> callable = new Callable<List<StudyEntity>>() {
            @Override
            public List<StudyEntity> call() {
                RateDao userStudyDao = StudyRepository.this.studyDao;
                // The field is typed RateDao; this cast throws ClassCastException on subscription
                // if the DAO is of another type.
                StudyQuestionnaireDao questionnaireDao = (StudyQuestionnaireDao) userStudyDao;
                questionnaireDao.__db.beginTransaction();
                List<StudyEntity> studyListObject;
                try {
                    studyListObject = questionnaireDao.getStudiesWithQuestionnaires();
                    questionnaireDao.__db.setTransactionSuccessful();
                } finally {
                    questionnaireDao.__db.endTransaction();
                }
                return studyListObject;
            }
        };

        // Single.fromCallable signals an error rather than success if the DAO returns a null list.
        Single<List<StudyEntity>> localStudyList = Single.fromCallable(callable);
        return localStudyList;
    }
}
