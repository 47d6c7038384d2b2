/*
 * Koin definition that hands out the answers DAO of the app's AppDatabase. invoke casts the
 * receiver to the Koin scope and the second argument to the definition parameters, rejects a null
 * for either, and only then resolves AppDatabase from the scope.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import de.solvonix.rate.data.db.AppDatabase;

public final class AnswersDaoDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Stateless, so this one shared instance can serve every registration.
     */
    public static final AnswersDaoDefinition INSTANCE = new AnswersDaoDefinition();

    public AnswersDaoDefinition() {
        // Arity 2 tells the Lambda base that invoke takes two arguments.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) params;
        // checkNotNullParameter throws NullPointerException naming $receiver, so the throw null
        // below it is never reached.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // The same check applies to the parameters, reported under the name it.
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Returns the answersDao of the AppDatabase resolved from the scope. The params
        // object must be non-null but is never read.
        return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).answersDao();
    }
}
