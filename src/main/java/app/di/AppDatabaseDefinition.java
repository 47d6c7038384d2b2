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
        f0.d.b.n.a_2 scope = (f0.d.b.n.a_2) receiver;
        f0.d.b.k.a_2 parameters = (f0.d.b.k.a_2) params;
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
        y.s.i.a_2 builder = x.a.a.b.a_2.a(a0.b.x.a_2.a(scope), AppDatabase.class, "AppDatabase.db");
        builder.b();
        return (AppDatabase) builder.a();
    }
}
