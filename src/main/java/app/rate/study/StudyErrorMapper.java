package app.rate.study;

import de.solvonix.rate.domain.model.AppErrors;

import java.util.NoSuchElementException;

public final class StudyErrorMapper<T, R> implements a0.b.u.c {
    public static final StudyErrorMapper INSTANCE = new StudyErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        // Both a g0.l whose e is 404 and NoSuchElementException become InvalidStudyID; other
        // errors stay unchanged.
        return error instanceof g0.l && ((g0.l) error).e == 404 || error instanceof NoSuchElementException
                ? a0.b.m.a(new AppErrors.InvalidStudyID()) : a0.b.m.a(error);
    }
}
