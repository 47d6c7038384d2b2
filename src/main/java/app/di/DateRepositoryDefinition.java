/*
 * Koin definition that supplies a new SystemClock on each call and needs nothing from the scope or
 * the parameters.
 */
package app.di;

import app.permission.SystemClock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Koin definition creating the {@link SystemClock}.
 */
public final class DateRepositoryDefinition extends Lambda implements Function2 {
    /**
     * Stateless, so one shared instance is enough.
     */
    public static final DateRepositoryDefinition INSTANCE = new DateRepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        return new SystemClock();
    }

    public DateRepositoryDefinition() {
        super(2);
    }
}
