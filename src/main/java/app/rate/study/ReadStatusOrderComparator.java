/*
 * Orders studies by their first questionnaire's read flag, with unread (false) before read (true).
 * Every study compared needs at least one questionnaire, or get(0) throws
 * IndexOutOfBoundsException.
 */
package app.rate.study;

import kotlin.comparisons.ComparisonsKt;

import de.solvonix.rate.data.model.QuestionnaireEntity;
import de.solvonix.rate.data.model.StudyEntity;

import java.util.Comparator;

public final class ReadStatusOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(Boolean.valueOf(((QuestionnaireEntity) ((StudyEntity) first).getQuestionnaires().get(0))
                        .isRead()),
                Boolean.valueOf(((QuestionnaireEntity) ((StudyEntity) second).getQuestionnaires().get(0)).isRead()));
    }
}
