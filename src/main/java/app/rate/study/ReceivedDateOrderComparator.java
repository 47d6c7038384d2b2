/*
 * Composite comparator over StudyEntity lists. A non-zero delegate result is returned as is.
 */
package app.rate.study;

import kotlin.comparisons.ComparisonsKt;

import de.solvonix.rate.data.model.QuestionnaireEntity;
import de.solvonix.rate.data.model.StudyEntity;

import java.util.Comparator;

/**
 * Uses the delegate first; on a tie, the most recently received questionnaire comes first.
 */
public final class ReceivedDateOrderComparator<T> implements Comparator<T> {
    public final Comparator delegate;

    @Override
    public final int compare(T first, T second) {
        int res = delegate.compare(first, second);
        // Example tie: received dates 100 and 200 give compareValues(200, 100) > 0, so the study
        // received at 200 sorts first. Both studies need a first questionnaire.
        return res == 0
                ? ComparisonsKt.compareValues(Long.valueOf(((QuestionnaireEntity) ((StudyEntity) second).getQuestionnaires().get(0))
                        .getReceivedDate()),
                Long.valueOf(((QuestionnaireEntity) ((StudyEntity) first).getQuestionnaires().get(0)).getReceivedDate()))
                : res;
    }

    public ReceivedDateOrderComparator(Comparator delegate) {
        this.delegate = delegate;
    }
}
