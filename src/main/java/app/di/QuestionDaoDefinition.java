package app.di;

import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.r;
import de.solvonix.rate.data.db.AppDatabase;

public final class QuestionDaoDefinition extends j implements c {
    public static final QuestionDaoDefinition INSTANCE = new QuestionDaoDefinition();

    public QuestionDaoDefinition() {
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
        // Returns the questionAnswerDao of the AppDatabase resolved from the scope. The params object is
        // null-checked but never read.
        return ((AppDatabase) scope.get(r.a(AppDatabase.class), null, null)).questionAnswerDao();
    }
}
