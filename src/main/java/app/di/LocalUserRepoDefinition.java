/*
 * Koin definition that builds the local user repository from two DAOs resolved in the scope.
 */
package app.di;

import app.database.dao.ClearTablesDao;
import app.database.dao.UserDao;
import app.local.repository.UserRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin definition creating the {@link UserRepositoryImpl}.
 */
public final class LocalUserRepoDefinition extends Lambda implements Function2 {
    /**
     * Stateless shared instance.
     */
    public static final LocalUserRepoDefinition INSTANCE = new LocalUserRepoDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        // Parameters are unused, and only the scope is read.
        Scope scope = (Scope) o;
        // UserDao is resolved before ClearTablesDao. If either is missing the lookup throws and no
        // repository is built, and each successful call makes a new one.
        return new UserRepositoryImpl(
                (UserDao) scope.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null),
                (ClearTablesDao) scope.get(Reflection.getOrCreateKotlinClass(ClearTablesDao.class), null, null));
    }

    public LocalUserRepoDefinition() {
        super(2);
    }
}
