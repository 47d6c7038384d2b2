/*
 * Supplies the question-media presenter from Koin as the initializer of the fragment's Lazy.
 * invoke runs on the first getValue and asks the root scope of the component's Koin instance for
 * the definition registered under VideoStimuliPresenter, passing along the stored qualifier and
 * parameter function.
 */
package de.solvonix.rate.ui.questions.questionMedia;

import app.common.core.main.ui.media.QuestionMediaPresenter;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.video.presenter.VideoStimuliPresenter;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the presenter for the given component with the given qualifier and parameters.
public final class QuestionMediaPresenterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    public QuestionMediaPresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The parameters function is passed unevaluated, so Koin calls it during resolution, and
        // that is when the question is read.
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(VideoStimuliPresenter.class), qualifier, parameters);
    }
}
