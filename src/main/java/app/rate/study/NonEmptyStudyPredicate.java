/*
 * Filter in StudyRepository.getStudies that lets a study through only when its questionnaire list
 * holds at least one entry.
 */
package app.rate.study;

import io.reactivex.functions.Predicate;

import de.solvonix.rate.data.model.StudyEntity;

public final class NonEmptyStudyPredicate<T> implements Predicate {
    public static final NonEmptyStudyPredicate INSTANCE = new NonEmptyStudyPredicate<>();

    @Override
    public boolean test(Object o) {
        StudyEntity entity = (StudyEntity) o;
        return !entity.getQuestionnaires().isEmpty();
    }
}
