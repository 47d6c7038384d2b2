package de.solvonix.rate.ui.questions.questionMedia;

import app.common.core.main.ui.media.QuestionMediaPresenter;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the presenter for the given component with the given qualifier and parameters.
public final class QuestionMediaPresenterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final f0.d.b.l.a_2 qualifier;
    public final Function0 parameters;

    public QuestionMediaPresenterProvider(ComponentCallbacks callbacks, f0.d.b.l.a_2 qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.callbacks;
        f0.d.b.l.a_2 qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return a0.b.x.a_2.a(callbacks).b.a(Reflection.getOrCreateKotlinClass(QuestionMediaPresenter.class), qualifier, parameters);
    }
}
