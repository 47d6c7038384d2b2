package app.di;

import app.domain.usecase.CacheDataSource;
import app.video.presenter.VideoStimuliPresenter;
import b0.r.b.c;
import b0.r.c.i;
import b0.r.c.j;
import b0.r.c.r;
import de.solvonix.rate.domain.model.questions.Question;

/**
 * The Question comes from the caller's first parameter, and CacheDataSource is resolved from the
 * scope. A first parameter that is not a Question fails the cast.
 */
public final class QuestionViewModelDefinition extends j implements c {
    public static final QuestionViewModelDefinition INSTANCE = new QuestionViewModelDefinition();

    public QuestionViewModelDefinition() {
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
            i.a("<name for destructuring parameter 0>");
            throw null;
        }
        return new VideoStimuliPresenter((Question) parameters.component1(), (CacheDataSource) scope.get(r.a(CacheDataSource.class), null, null));
    }
}
