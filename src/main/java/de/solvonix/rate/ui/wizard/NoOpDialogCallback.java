/*
 * Shared one-argument callback that ignores its argument and returns Unit; WizardActivity uses it
 * as the negative-button action of its exit dialog, so that button leaves the wizard open.
 */
package de.solvonix.rate.ui.wizard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog button callback that does nothing.
 */
public final class NoOpDialogCallback extends Lambda implements Function1 {
        public static final NoOpDialogCallback INSTANCE = new NoOpDialogCallback();

        public NoOpDialogCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object it) {
            return Unit.INSTANCE;
        }
    }
