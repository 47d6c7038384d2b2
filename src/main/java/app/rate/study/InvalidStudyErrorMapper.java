package app.rate.study;

import de.solvonix.rate.domain.model.AppErrors;

public final class InvalidStudyErrorMapper<T, R> implements a0.b.u.c {
    public static final InvalidStudyErrorMapper INSTANCE = new InvalidStudyErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        // Unlike StudyErrorMapper, only a g0.l whose e is 404 becomes InvalidStudyID;
        // NoSuchElementException stays unchanged.
        return error instanceof g0.l && ((g0.l) error).e == 404
                ? a0.b.m.a(new AppErrors.InvalidStudyID()) : a0.b.m.a(error);
    }
}
