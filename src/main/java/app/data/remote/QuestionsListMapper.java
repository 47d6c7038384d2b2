package app.data.remote;

import a0.b.u.c;

import b0.r.c.i;

import de.solvonix.rate.data.network.model.QuestionsList;

/**
 * A shared, stateless mapper. A null QuestionsList never reaches getQuestions.
 */
public final class QuestionsListMapper<T, R> implements c<T, R> {
    public static final QuestionsListMapper INSTANCE = new QuestionsListMapper<>();

    @Override
    public Object apply(Object o) {
        QuestionsList questionsList = (QuestionsList) o;
        if (questionsList == null) {
            i.a("it");
            throw null;
        }
        return questionsList.getQuestions();
    }
}
