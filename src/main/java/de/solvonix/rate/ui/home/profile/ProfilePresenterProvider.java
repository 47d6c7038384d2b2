package de.solvonix.rate.ui.home.profile;

import app.profile.presenter.ProfilePresenter;

import android.content.ComponentCallbacks;

import b0.r.b.a_2;
import b0.r.c.j;
import b0.r.c.r;

/**
 * Resolves a ProfilePresenter by its class through the container reached from the stored
 * callbacks, passing the stored qualifier and parameters. ProfileActivity supplies null for both.
 */
public final class ProfilePresenterProvider extends j implements a_2 {
    public final ComponentCallbacks callbacks;
    public final f0.d.b.l.a_2 qualifier;
    public final a_2 parameters;

    @Override
    public final Object a() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        f0.d.b.l.a_2 presenterQualifier = this.qualifier;
        a_2 presenterParameters = this.parameters;
        return a0.b.x.a_2.a(componentCallbacks).b.a(r.a(ProfilePresenter.class), presenterQualifier, presenterParameters);
    }

    public ProfilePresenterProvider(ComponentCallbacks callbacks, f0.d.b.l.a_2 qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
