/*
 * Breaks ties of a wrapped comparator by comparing start dates with the arguments swapped. Both
 * arguments must be QuestionnaireEntity values, and comparator must be a Comparator. Ids 0, 1 and
 * 2 behave the same, and any other id throws a NullPointerException.
 */
package app.local.repository;

import kotlin.comparisons.ComparisonsKt;

import de.solvonix.rate.data.model.QuestionnaireEntity;

import java.util.Comparator;

public final class StartDateTieBreakComparator<T> implements Comparator<T> {
    public final int id;
    public final Object comparator;

    public StartDateTieBreakComparator(int id, Object comparator) {
        this.id = id;
        this.comparator = comparator;
    }

    // Ties of the wrapped comparator are ordered by start date, newest first.
    @Override
    public final int compare(T t1, T t2) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    int compare = ((Comparator) this.comparator).compare(t1, t2);
                    return compare == 0 ? ComparisonsKt.compareValues(((QuestionnaireEntity) t2).getStartDate(), ((QuestionnaireEntity) t1).getStartDate()) : compare;
                }
                throw null;
            }
            int compare = ((Comparator) this.comparator).compare(t1, t2);
            return compare == 0 ? ComparisonsKt.compareValues(((QuestionnaireEntity) t2).getStartDate(), ((QuestionnaireEntity) t1).getStartDate()) : compare;
        }
        // A nonzero result from the wrapped comparator is returned unchanged, so only 0 reaches
        // the date step. Passing t2 before t1 reverses compareValues. Because compareValues ranks
        // null lowest, entries without a start date come after dated ones.
        int compare = ((Comparator) this.comparator).compare(t1, t2);
        return compare == 0 ? ComparisonsKt.compareValues(((QuestionnaireEntity) t2).getStartDate(), ((QuestionnaireEntity) t1).getStartDate()) : compare;
    }
}
