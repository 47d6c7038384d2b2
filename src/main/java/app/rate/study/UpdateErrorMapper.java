package app.rate.study;

import de.solvonix.rate.domain.model.AppErrors;

public final class UpdateErrorMapper<T, R> implements a0.b.u.c {
    public static final UpdateErrorMapper INSTANCE = new UpdateErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable error = (Throwable) o;
        // g0.l errors stay unchanged. Every other error is replaced by QuestionnairesUpdateError.
        return !(error instanceof g0.l) ? a0.b.m.a(new AppErrors.QuestionnairesUpdateError()) : a0.b.m.a(error);
    }
}
