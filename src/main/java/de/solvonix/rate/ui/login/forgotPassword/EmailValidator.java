package de.solvonix.rate.ui.login.forgotPassword;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.extensions.ViewHelpers;

public final class EmailValidator extends Lambda<Object> implements Function1<Object, Object> {
    public static final EmailValidator INSTANCE = new EmailValidator();

    @Override
    public Object invoke(Object value) {
        String it = (String) value;
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // Null input is refused above. Any other string goes to ViewHelpers.isValidEmail, and that result is
        // returned.
        return ViewHelpers.isValidEmail(it);
    }

    public EmailValidator() {
        super(1);
    }
}
