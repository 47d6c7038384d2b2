/*
 * Supplies Koin with a VideoStimuliPresenter that combines a question supplied by the caller with
 * the cache data source from the scope. invoke checks its arguments for null, reads the first
 * definition parameter and resolves the cache, then hands both to the presenter in that order.
 */
package app.di;

import app.domain.usecase.CacheDataSource;
import app.video.presenter.VideoStimuliPresenter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import de.solvonix.rate.domain.model.questions.Question;

/**
 * The Question comes from the caller's first parameter, and CacheDataSource is resolved from the
 * scope. A first parameter that is not a Question fails the cast.
 */
public final class VideoStimuliPresenterDefinition extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Shared instance.
     */
    public static final VideoStimuliPresenterDefinition INSTANCE = new VideoStimuliPresenterDefinition();

    public VideoStimuliPresenterDefinition() {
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
        // Null parameters fail likewise; the message names the destructured first parameter.
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(null, "<name for destructuring parameter 0>");
            throw null;
        }
        return new VideoStimuliPresenter((Question) parameters.component1(), (CacheDataSource) scope.get(Reflection.getOrCreateKotlinClass(CacheDataSource.class), null, null));
    }
}
