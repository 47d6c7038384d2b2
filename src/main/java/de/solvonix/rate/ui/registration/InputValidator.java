/*
 * Single-argument function that casts its input to String and checks it as an email address or a
 * password through ViewHelpers, depending on the type value, with one shared instance for each.
 */
package de.solvonix.rate.ui.registration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.extensions.ViewHelpers;

public final class InputValidator extends Lambda implements Function1 {

    public static final InputValidator emailValidator = new InputValidator(0);

    public static final InputValidator passwordValidator = new InputValidator(1);

    // 0 checks an email address, 1 checks a password
    public final int type;

    @Override
    public final Object invoke(Object it) {
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            return ViewHelpers.isValidPassword((String) it);
        }
        return ViewHelpers.isValidEmail((String) it);
    }

    public InputValidator(int type) {
        // Arity 1 matches the one-argument invoke.
        super(1);
        this.type = type;
    }
}
