package app.rate.study;

import de.solvonix.rate.data.model.StudyEntity;

public final class NonEmptyStudyPredicate<T> implements a0.b.u.e {
    public static final NonEmptyStudyPredicate INSTANCE = new NonEmptyStudyPredicate<>();

    @Override
    public boolean a(Object o) {
        StudyEntity entity = (StudyEntity) o;
        // True only for studies that carry at least one questionnaire.
        return !entity.getQuestionnaires().isEmpty();
    }
}
