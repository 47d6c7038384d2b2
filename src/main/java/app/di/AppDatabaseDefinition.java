/*
 * Builds the Room AppDatabase for Koin, taking the Android context from the scope it is given and
 * returning the built database as an Object.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import de.solvonix.rate.data.db.AppDatabase;

public final class AppDatabaseDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final AppDatabaseDefinition INSTANCE = new AppDatabaseDefinition();

    public AppDatabaseDefinition() {
        // The arity of 2 matches the two arguments invoke takes, the scope and the definition
        // parameters.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        // Either argument being null stops the build with an exception before any database work
        // starts.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        androidx.room.RoomDatabase.Builder<AppDatabase> builder = androidx.room.Room.databaseBuilder(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope), AppDatabase.class, "AppDatabase.db");
        // Room drops and recreates the tables when no migration covers a schema version change, so
        // the stored data is lost.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }
}
