package de.solvonix.rate.ui.onboarding;

import android.content.ComponentCallbacks;

import b0.r.b.a_2;
import b0.r.c.j;
import b0.r.c.r;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import java.util.ArrayList;

public final class FragmentsProvider extends j implements a_2 {

    public final ComponentCallbacks callbacks;

    public final Qualifier qualifier;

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
        return ComponentCallbackExtKt.getKoin(receiver).getRootScope().get(r.a(ArrayList.class), qualifier, (Function0) parameters);
    }

    public FragmentsProvider(ComponentCallbacks callbacks, Qualifier qualifier, a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
