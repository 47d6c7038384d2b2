package app.database.dao;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import de.solvonix.rate.data.db.model.AnswersToUpload;
import de.solvonix.rate.data.db.model.QuestionAnswer;

import java.util.List;

/**
 * getAnswersForUpload fails instead of yielding null for an unknown id. getAnswers leaves out
 * answers without comments.
 */
public abstract class AnswersDao {

    public abstract Completable insertAnswerForUpload(AnswersToUpload entity);

    public abstract Completable updateAnswer(AnswersToUpload entity);

    public abstract Completable deleteAnswer(String id);

    public abstract Maybe<List<QuestionAnswer>> getAnswers(int qId);

    public abstract Single<AnswersToUpload> getAnswersForUpload(String id);

}
