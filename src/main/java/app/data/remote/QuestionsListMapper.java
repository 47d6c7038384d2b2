/*
 * Stateless RxJava Function, shared through INSTANCE, that turns a QuestionsList into its
 * questions; the input is cast to QuestionsList, and a null one fails with an exception.
 */
package app.data.remote;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.data.network.model.QuestionsList;

public final class QuestionsListMapper<T, R> implements Function<T, R> {
    public static final QuestionsListMapper INSTANCE = new QuestionsListMapper<>();

    @Override
    public Object apply(Object o) {
        QuestionsList questionsList = (QuestionsList) o;
        if (questionsList == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return questionsList.getQuestions();
    }
}
