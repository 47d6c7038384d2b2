/*
 * Resets ErrorHandler.lastActivityName whenever the error dialog is cancelled or dismissed. Both
 * shared instances behave the same, so either one fits either event.
 */
package app.base;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The error dialog's cancel and dismiss callbacks: once it is gone, the screen may show the next error.
 */
public final class ErrorDialogCallbacks implements Function1<MaterialDialog, Unit> {
    public static final ErrorDialogCallbacks ON_CANCEL = new ErrorDialogCallbacks();
    public static final ErrorDialogCallbacks ON_DISMISS = new ErrorDialogCallbacks();

    private ErrorDialogCallbacks() {
    }

    @Override
    public Unit invoke(MaterialDialog dialog) {
        ErrorHandler.lastActivityName = "";
        return Unit.INSTANCE;
    }
}
