/*
 * Zero-argument function that fetches the WizardPresenter from the Koin root scope, reached
 * through the given ComponentCallbacks, with the stored qualifier and parameter supplier.
 * WizardActivity wraps it in a lazy, so the presenter is resolved on first access.
 */
package de.solvonix.rate.ui.wizard;

import android.content.ComponentCallbacks;

import app.rate.wizard.WizardPresenter;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the wizard presenter through Koin.
 */
public final class PresenterLookup extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;
        public final Qualifier qualifier;
        public final Function0 parameters;

        public PresenterLookup(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }

        @Override
        public final Object invoke() {
            // Koin is located only when this runs, not in the constructor, so the function can be
            // built in the activity constructor before any lookup is possible.
            return ComponentCallbackExtKt.getKoin(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(WizardPresenter.class), this.qualifier, this.parameters);
        }
    }
