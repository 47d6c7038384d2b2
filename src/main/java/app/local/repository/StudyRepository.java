package app.local.repository;

import a0.b.m;
import a0.b.v.e.f.k;

import app.database.dao.RateDao;
import app.database.dao.StudyQuestionnaireDao;

import de.solvonix.rate.data.model.StudyEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The single DAO is also used as StudyQuestionnaireDao by casts here and in the merge functions.
 * Any other RateDao type fails with ClassCastException.
 */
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
     * The read runs between c() and e() on the DAO's database. k() is reached only if the read
     * returns. e() runs even when the read throws.
     */
    public m<List<StudyEntity>> getStudyList() {
        Callable<List<StudyEntity>> callable = new Callable<List<StudyEntity>>() {
            @Override
            public List<StudyEntity> call() {
                RateDao userStudyDao = StudyRepository.this.studyDao;
                StudyQuestionnaireDao questionnaireDao = (StudyQuestionnaireDao) userStudyDao;
                questionnaireDao.database.c();
                List<StudyEntity> studyListObject;
                try {
                    studyListObject = z.i.a.a.r0.a_2.a(questionnaireDao);
                    questionnaireDao.database.k();
                } finally {
                    questionnaireDao.database.e();
                }
                return studyListObject;
            }
        };

        a0.b.v.b.b.a(callable, "callable is null");
        m<List<StudyEntity>> localStudyList = a0.b.x.a_2.a(new k(callable));
        return localStudyList;
    }
}
