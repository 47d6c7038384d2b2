/*
 * Swapping the arguments reverses the natural order of the long dates. For dates 5 and 9 it
 * returns compareValues(9, 5) > 0, so the entry dated 9 sorts first.
 */
package app.rate.study;

import kotlin.comparisons.ComparisonsKt;

import de.solvonix.rate.data.network.model.QuestionnaireHistory;

import java.util.Comparator;

/**
 * Orders questionnaire history entries by date, newest first.
 */
public final class QuestionnaireHistoryDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(Long.valueOf(((QuestionnaireHistory) second).getDate()),
                Long.valueOf(((QuestionnaireHistory) first).getDate()));
    }
}
