package app.di;

import app.ui.welcome.WelcomePresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Koin definition creating the {@link WelcomePresenter}.
 */
public final class WelcomePresenterDefinition extends Lambda implements Function2 {
    public static final WelcomePresenterDefinition INSTANCE = new WelcomePresenterDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        return new WelcomePresenter();
    }

    public WelcomePresenterDefinition() {
        super(2);
    }
}
