/*
 * Koin definition that builds the notification repository on top of the remote notification source
 * resolved from the scope.
 */
package app.di;

import app.data.remote.NotificationRemoteRepo;
import app.rate.study.NotificationRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link NotificationRepositoryImpl}.
 */
public final class NotificationRepositoryDefinition extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final NotificationRepositoryDefinition INSTANCE = new NotificationRepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // NotificationRemoteRepo must be resolvable, or the call throws. Parameters are unused,
        // and each call builds a new repository.
        return new NotificationRepositoryImpl((NotificationRemoteRepo) scope.get(Reflection.getOrCreateKotlinClass(NotificationRemoteRepo.class), null, null));
    }

    public NotificationRepositoryDefinition() {
        super(2);
    }
}
