package app.di;

import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.r;
import de.solvonix.rate.data.db.AppDatabase;

public final class SubmitAnswerDaoDefinition extends j implements c {
    public static final SubmitAnswerDaoDefinition INSTANCE = new SubmitAnswerDaoDefinition();

    public SubmitAnswerDaoDefinition() {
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
        // Returns the submitAnswerDao of the AppDatabase resolved from the scope. The params
        // object must be non-null but is never read.
        return ((AppDatabase) scope.a(r.a(AppDatabase.class), null, null)).submitAnswerDao();
    }
}
