package app.database.dao;

import a0.b.b;

import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.data.db.model.QuestionEntity;

import java.util.List;

/**
 * deleteAnswersByQuestionnaire removes every answer of that questionnaire, with or without
 * comments.
 */
public abstract class QuestionAnswerDao {

    public abstract b insertQuestions(List<QuestionEntity> entity);

    public abstract b insertAnswers(List<QuestionAnswer> entity);

    public abstract b deleteAnswersByQuestionnaire(int qId);

}
