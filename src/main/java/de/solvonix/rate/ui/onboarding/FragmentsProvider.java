package de.solvonix.rate.ui.onboarding;

import android.content.ComponentCallbacks;

import b0.r.b.a_2;
import b0.r.c.j;
import b0.r.c.r;

import java.util.ArrayList;

public final class FragmentsProvider extends j implements a_2 {

    public final ComponentCallbacks callbacks;

    public final f0.d.b.l.a_2 qualifier;

    public final a_2 parameters;

    /**
     * Invoke the Function.
     *
     * @return the return value of the invoked Function.
     */
    @Override
    public final Object a() {
        ComponentCallbacks receiver = callbacks;
        // The container is asked for a raw ArrayList, so only the qualifier tells this list apart
        // from other ArrayList lookups.
        return a0.b.x.a_2.a(receiver).b.a(r.a(ArrayList.class), qualifier, parameters);
    }

    public FragmentsProvider(ComponentCallbacks callbacks, f0.d.b.l.a_2 qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
