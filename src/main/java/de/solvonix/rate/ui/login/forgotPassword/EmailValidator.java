package de.solvonix.rate.ui.login.forgotPassword;

import b0.r.b.b;
import b0.r.c.i;
import b0.r.c.j;

import app.ui.extensions.ViewHelpers;

public final class EmailValidator extends j implements b {
    public static final EmailValidator INSTANCE = new EmailValidator();

    @Override
    public Object a(Object value) {
        String it = (String) value;
        if (it == null) {
            i.a("it");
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
