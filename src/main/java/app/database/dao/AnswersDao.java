package app.database.dao;

import a0.b.b;
import a0.b.g;
import a0.b.m;

import de.solvonix.rate.data.db.model.AnswersToUpload;
import de.solvonix.rate.data.db.model.QuestionAnswer;

import java.util.List;

/**
 * getAnswer fails instead of yielding null for an unknown id. getAnswersByQuestionnaire leaves out
 * answers without comments.
 */
public abstract class AnswersDao {

    public abstract b insertAnswer(AnswersToUpload entity);

    public abstract b updateAnswer(AnswersToUpload entity);

    public abstract b deleteAnswer(String id);

    public abstract g<List<QuestionAnswer>> getAnswersByQuestionnaire(int qId);

    public abstract m<AnswersToUpload> getAnswer(String id);

}
