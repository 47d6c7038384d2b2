/*
 * Orders QuestionnaireEntity values by their read flag through Kotlin's compareValues on boxed
 * Booleans, so unread entries sort before read ones in ascending order. Ids 0, 1 and 2 all compare
 * the same way, and any other id throws a NullPointerException.
 */
package app.local.repository;

import de.solvonix.rate.data.model.QuestionnaireEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ReadStatusComparator<T> implements Comparator<T> {
    public final int id;

    public ReadStatusComparator(int id) {
        this.id = id;
    }

    @Override
    public final int compare(T t1, T t2) {
        int i = this.id;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    return ComparisonsKt.compareValues(Boolean.valueOf(((QuestionnaireEntity) t1).isRead()), Boolean.valueOf(((QuestionnaireEntity) t2).isRead()));
                }
                throw null;
            }
            return ComparisonsKt.compareValues(Boolean.valueOf(((QuestionnaireEntity) t1).isRead()), Boolean.valueOf(((QuestionnaireEntity) t2).isRead()));
        }
        // Example: isRead false against true gives a negative result, because Boolean orders false
        // below true.
        return ComparisonsKt.compareValues(Boolean.valueOf(((QuestionnaireEntity) t1).isRead()), Boolean.valueOf(((QuestionnaireEntity) t2).isRead()));
    }
}
