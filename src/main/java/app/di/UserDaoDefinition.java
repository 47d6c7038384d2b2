/*
 * Supplies Koin with the user DAO obtained from the AppDatabase in the calling scope. The database
 * must be registered there, and userDao is called again on every invocation.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import de.solvonix.rate.data.db.AppDatabase;

public final class UserDaoDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * One shared instance to register.
     */
    public static final UserDaoDefinition INSTANCE = new UserDaoDefinition();

    public UserDaoDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        // A null scope makes Intrinsics.checkNotNullParameter throw a NullPointerException naming
        // "$receiver".
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Null parameters fail the same way, naming "it".
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Returns the userDao of the scope's AppDatabase. Caller parameters are only
        // checked for null; no value from them reaches the DAO.
        return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).userDao();
    }
}
