package de.solvonix.rate.ui.registration;

import android.content.ComponentCallbacks;

import app.ui.registration.RegistrationPresenter;

import b0.r.b.Function0;
import b0.r.c.Lambda;
import b0.r.c.Reflection;

import f0.d.b.l.a_2;

public final class PresenterProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_getKoin;
    public final a_2 $qualifier;
    public final Function0 $parameters;

    public PresenterProvider(ComponentCallbacks componentCallbacks, a_2 qualifier, Function0 function0) {
        // The zero is the arity: invoke takes no arguments.
        super(0);
        this.$this_getKoin = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    // Resolves the registration presenter for the given component
    @Override
    public final Object invoke() {
        // The presenter is looked up by its Kotlin class, using the stored qualifier and
        // parameters. RegistrationActivity passes null for both.
        return a0.b.x.a_2.a(this.$this_getKoin).b.a(Reflection.getOrCreateKotlinClass(RegistrationPresenter.class), $qualifier, $parameters);
    }
}
