package app.history;

import app.rate.study.QuestionnaireHistoryDateComparator;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Orders the server's answers history of a questionnaire (AnswersHistoryPresenter).
 */
public final class AnswerListMappers {
    /** Newest answer first. */
    public static final Function<List, List> SORT_BY_DATE_DESCENDING =
            list -> b0.n.g.a((Iterable) list, new QuestionnaireHistoryDateComparator<>());

    private AnswerListMappers() {
    }
}
