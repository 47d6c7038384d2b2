/*
 * An RxJava map step. apply turns the fetched question list into QuestionEntity rows tagged with
 * the constructor's questionnaireId, and returns the DAO's insert Completable for the caller's
 * chain to subscribe to.
 */
package app.rate.study;

import app.local.repository.QuestionnaireRepositoryImpl;

import de.solvonix.rate.data.db.model.QuestionEntity;
import de.solvonix.rate.data.model.questions.IQuestionType;
import de.solvonix.rate.data.model.questions.Question;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a questionnaire's questions fetched from the server; a question of a type the app does not
 * know (read as null) is left out.
 */
public final class SaveQuestionsMapper<T, R> implements Function {
    public final QuestionRepository repository;
    public final int questionnaireId;

    public SaveQuestionsMapper(QuestionRepository repository, int questionnaireId) {
        this.repository = repository;
        this.questionnaireId = questionnaireId;
    }

    @Override
    public Object apply(Object o) {
        List<QuestionEntity> entities = new ArrayList<>();
        // An empty list yields an empty insert, and any non-null entry that is not a Question
        // fails with ClassCastException.
        for (IQuestionType question : (List<IQuestionType>) o) {
            if (question != null) {
                Question q = (Question) question;
                // Each row keeps the question's id, this questionnaireId, the question object
                // itself and its page order.
                entities.add(new QuestionEntity(q.getId(), questionnaireId, question, q.getPage_order()));
            }
        }
        Completable insert = ((QuestionnaireRepositoryImpl) repository.questionLocalRepo).questionsDao.insertQuestions(entities);
        return insert;
    }
}
