package app.di;

import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;
import de.solvonix.rate.data.db.AppDatabase;

public final class AppDatabaseDefinition extends j implements c {
    public static final AppDatabaseDefinition INSTANCE = new AppDatabaseDefinition();

    public AppDatabaseDefinition() {
        super(2);
    }

    @Override
    public Object a(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        if (scope == null) {
            i.a("$receiver");
            throw null;
        }
        if (parameters == null) {
            i.a("it");
            throw null;
        }
        // Every invocation creates a fresh builder and database object for the file
        // AppDatabase.db. Nothing here caches the result between calls.
        androidx.room.RoomDatabase.Builder<AppDatabase> builder = androidx.room.Room.databaseBuilder(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope), AppDatabase.class, "AppDatabase.db");
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }
}
