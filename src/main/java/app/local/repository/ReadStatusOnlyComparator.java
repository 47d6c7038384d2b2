/*
 * Orders QuestionnaireEntity elements by their isRead flag using Kotlin's compareValues on boxed
 * Booleans; by Boolean's natural order, unread entries sort before read ones.
 */
package app.local.repository;

import kotlin.comparisons.ComparisonsKt;

import de.solvonix.rate.data.model.QuestionnaireEntity;

import java.util.Comparator;

public final class ReadStatusOnlyComparator<T> implements Comparator<T> {
    public final int id;

    public ReadStatusOnlyComparator(int id) {
        this.id = id;
    }

    /**
     * Ids 0 and 1 both compare by isRead. Other ids throw a NullPointerException. Elements must be
     * QuestionnaireEntity instances.
     */
    @Override
    public final int compare(T t1, T t2) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // Example: an unread t1 against a read t2 compares false with true and gives a
                // negative result, so t1 sorts first.
                return ComparisonsKt.compareValues(Boolean.valueOf(((QuestionnaireEntity) t1).isRead()), Boolean.valueOf(((QuestionnaireEntity) t2).isRead()));
            }
            throw null;
        }
        return ComparisonsKt.compareValues(Boolean.valueOf(((QuestionnaireEntity) t1).isRead()), Boolean.valueOf(((QuestionnaireEntity) t2).isRead()));
    }
}
