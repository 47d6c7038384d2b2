/*
 * Declares bulk inserts for questions and answers and a delete of answers by questionnaire id,
 * each returned as a Completable.
 */
package app.database.dao;

import io.reactivex.Completable;

import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.data.db.model.QuestionEntity;

import java.util.List;

public abstract class QuestionAnswerDao {

    public abstract Completable insertQuestions(List<QuestionEntity> entity);

    public abstract Completable insertAnswers(List<QuestionAnswer> entity);

    public abstract Completable deleteAnswersByQuestionnaire(int qId);

}
