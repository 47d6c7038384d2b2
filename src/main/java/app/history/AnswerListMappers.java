/*
 * Supplies an RxJava Function for a map step. It returns a new list sorted with
 * QuestionnaireHistoryDateComparator and leaves the incoming list unchanged, because sortedWith
 * sorts a copy.
 */
package app.history;

import app.rate.study.QuestionnaireHistoryDateComparator;

import io.reactivex.functions.Function;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Orders the server's answers history of a questionnaire (AnswersHistoryPresenter).
 */
public final class AnswerListMappers {
    /** Newest answer first. */
    public static final Function<List, List> SORT_BY_DATE_DESCENDING =
            list -> CollectionsKt.sortedWith((Iterable) list, new QuestionnaireHistoryDateComparator<>());

    private AnswerListMappers() {
    }
}
