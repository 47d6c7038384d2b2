package unnamed;

import app.base.ErrorHandler;

/**
 * The error dialog's cancel and dismiss callbacks: once it is gone, the screen may show the next error.
 */
public final class ErrorDialogCallbacks implements b0.r.b.b {
    public static final ErrorDialogCallbacks ON_CANCEL = new ErrorDialogCallbacks();
    public static final ErrorDialogCallbacks ON_DISMISS = new ErrorDialogCallbacks();

    private ErrorDialogCallbacks() {
    }

    @Override
    public Object a(Object dialog) {
        ErrorHandler.lastActivityName = "";
        return b0.l.a;
    }
}
