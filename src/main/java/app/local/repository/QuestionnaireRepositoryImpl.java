/*
 * Gives access to stored questionnaires through DAOs that the constructor requires to be non-null:
 * questions come from the study DAO, and uploaded answers are deleted through the answers DAO.
 */
package app.local.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.database.dao.AnswersDao;
import app.database.dao.QuestionAnswerDao;
import app.database.dao.RateDao;
import app.database.dao.StudyQuestionnaireDao;

import de.solvonix.rate.data.model.QuestionnaireQuestions;

public final class QuestionnaireRepositoryImpl implements QuestionnaireRepository {
    public final QuestionAnswerDao questionsDao;

    public final AnswersDao answersDao;

    public final RateDao studyDao;

    public Single<QuestionnaireQuestions> getQuestions(int questionnaireId) {
        // studyDao is declared as RateDao but cast here, so a DAO of another type fails with
        // ClassCastException when this method is called.
        return ((StudyQuestionnaireDao) studyDao).getQuestions(questionnaireId);
    }


    public Completable deleteUpload(String differentiator) {
        // The null check throws at call time, before any Completable exists.
        if(differentiator==null) {
            throw new IllegalArgumentException("questionnaireAnswerID");
        }

        return this.answersDao.deleteAnswer(differentiator);
    }

    public QuestionnaireRepositoryImpl(QuestionAnswerDao questionsDao, AnswersDao answersDao, RateDao studyDao) {
        // Arguments are checked in order, so only the first null one is named in the exception.
        if (questionsDao == null) {
            throw new IllegalArgumentException("questionsDao");
        } else if (answersDao == null) {
            throw new IllegalArgumentException("answersDao");
        } else if (studyDao == null) {
            throw new IllegalArgumentException("studyDao");
        } else {
            this.questionsDao = questionsDao;
            this.answersDao = answersDao;
            this.studyDao = studyDao;
        }
    }
}
