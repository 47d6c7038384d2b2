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
        // Returns the answersDao of the AppDatabase resolved from the scope. The params
        // object must be non-null but is never read.
        return ((AppDatabase) scope.get(r.a(AppDatabase.class), null, null)).answersDao();
    }
}
