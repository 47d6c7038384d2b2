/*
 * Turns any Throwable into a titled error dialog. showError logs the error, then picks a title and
 * message from string resources according to the error's AppErrors type, or takes the server's own
 * texts for HTTP failures. It shows a MaterialDialog only while the activity is still alive. An
 * expired session also gets its own non-cancelable dialog whose OK opens LoginActivity and
 * finishes the current screen. The static lastActivityName is set whenever the general dialog
 * appears and blocks further dialogs from an activity with the same local class name.
 */
package app.base;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.AppErrors;
import de.solvonix.rate.domain.model.DomainError;
import de.solvonix.rate.ui.login.LoginActivity;

public final class ErrorHandler {

    /**
     * showError is static, so callers do not need this instance.
     */
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    /**
     * Shared across all activities. Within this file it is written only in the onShow callback, so
     * a name stays blocking until other code changes it.
     */
    public static String lastActivityName = "";

    /**
     * Shows an error dialog with a title and message. The messages
     * are being transformed from the given [Throwable].
     *
     * @param activity The [Activity] used by the dialog.
     * @param throwable The [Throwable] to be shown.
     * @param showAsModalDialog If the error dialog should be a modal dialog.
     */
    public static void showError(final Activity activity, Throwable throwable, final boolean showAsModalDialog) {

        // A null activity or throwable fails Kotlin's null check with an exception, so the throw
        // after it is never reached.
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity"); throw null;
        }

        if (throwable == null) {
            Intrinsics.checkNotNullParameter(throwable, "throwable"); throw null;
        }

        // Every error is logged, including those that end up showing no dialog.
        timber.log.Timber.e(throwable);

        // Every branch below assigns this, so the general dialog always has a title and a message.
        DomainError errorMessage;

        if (throwable instanceof AppErrors.NoNetworkException) {
            errorMessage = new DomainError(activity.getString(R.string.error_dialog_title),
                    activity.getString(R.string.error_no_internet_connection_message));
        } else if (throwable instanceof AppErrors.ServerUnreachableException) {
            errorMessage = new DomainError(activity.getString(R.string.error_dialog_title),
                    activity.getString(R.string.error_server_not_reachable_message));
        } else if (throwable instanceof AppErrors.TokenExpiredException) {
            errorMessage = new DomainError(activity.getString(R.string.error_dialog_title),
                    activity.getString(R.string.error_session_expired_message));

            // This separate session dialog does not replace the general one. The general dialog
            // further down can still appear, under its own checks.
            if (!activity.isFinishing() && !activity.isDestroyed()) {

                MaterialDialog sessionDialog = new MaterialDialog(activity);
                sessionDialog.title(null, errorMessage.getErrorTitle());
                sessionDialog.message(null, errorMessage.getErrorMessage(), false, 1.0F);
                sessionDialog.positiveButton(Integer.valueOf(R.string.general_ok_btn), null, (Function1) new Function1<Object, Object>() {
                    @Override
                    public Object invoke(Object updatedDialog) {
                        if (updatedDialog == null) {
                            Intrinsics.checkNotNullParameter(null, "it"); throw null;
                        }
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        return Unit.INSTANCE;
                    }
                });
                // Back and outside taps are ignored, so the user can only leave through OK, which
                // goes to login.
                sessionDialog.setCancelable(false);
                sessionDialog.show();

            }
        } else if (throwable instanceof AppErrors.QuestionnairesUpdateError) {
            errorMessage = new DomainError(activity.getString(R.string.error_dialog_title),
                    activity.getString(R.string.questionnaire_not_last_version_dialog_message));
        } else if (throwable instanceof AppErrors.WrongLoginCredentials) {
            errorMessage = new DomainError(activity.getString(R.string.login_error_title),
                    activity.getString(R.string.login_invalid_credentials_error));
        } else if (throwable instanceof AppErrors.EmailNotConfirmed) {
            errorMessage = new DomainError(activity.getString(R.string.login_error_title),
                    activity.getString(R.string.login_email_not_confirmed));
        } else if (throwable instanceof AppErrors.HttpCallFailureException) {
            AppErrors.HttpCallFailureException exception = (AppErrors.HttpCallFailureException) throwable;
            // Either server text missing or empty falls back to the generic texts. For example,
            // title "Server error" with message "" gives the unknown-exception message, not a
            // dialog with an empty body.
            if ((exception.getErrorMessage() == null || (exception.getErrorMessage() != null && exception.getErrorMessage().length() == 0))
                    || (exception.getErrorTitle() == null || (exception.getErrorTitle() != null && exception.getErrorTitle().length() == 0))) {
                errorMessage = new DomainError(activity.getString(R.string.error_dialog_title),
                        activity.getString(R.string.error_unknown_exception_message));
            } else {
                errorMessage = new DomainError(exception.getErrorTitle(), exception.getErrorMessage());
            }
        } else if (throwable instanceof AppErrors.InvalidStudyID) {
            errorMessage = new DomainError(activity.getString(R.string.error_dialog_title),
                    activity.getString(R.string.questionnaire_expired));
        } else {
            // Any Throwable outside the listed types, such as a plain RuntimeException, gets the
            // generic unknown-error texts.
            errorMessage = new DomainError(activity.getString(R.string.error_dialog_title),
                    activity.getString(R.string.error_unknown_exception_message));
        }

        // Showing a dialog needs a live window, so finishing or destroyed activities get no
        // general dialog.
        if (!activity.isFinishing() && !activity.isDestroyed()) {

            // Suppresses a second dialog from an activity whose local class name matches the one
            // recorded at the last show.
            if (!Intrinsics.areEqual((Object) activity.getLocalClassName(), (Object) lastActivityName)) {

                MaterialDialog dialog = new MaterialDialog(activity);

                DialogCallbackExtKt.onShow(dialog, (Function1) new Function1<Object, Object>() {
                    @Override
                    public Object invoke(Object it) {
                        if (it == null) {
                            Intrinsics.checkNotNullParameter(it, "it"); throw null;
                        }

                        // Recorded only once the dialog is actually on screen, not when it is
                        // built.
                        lastActivityName = activity.getLocalClassName();
                        return Unit.INSTANCE;
                    }
                });

                // Cancel and dismiss handlers come from ErrorDialogCallbacks. Their behaviour is
                // defined there, not in this method.
                ErrorDialogCallbacks dialogOnCancelCallback = ErrorDialogCallbacks.ON_CANCEL;
                DialogCallbackExtKt.onCancel(dialog, dialogOnCancelCallback);

                ErrorDialogCallbacks dialogOnDismissCallback = ErrorDialogCallbacks.ON_DISMISS;
                DialogCallbackExtKt.onDismiss(dialog, dialogOnDismissCallback);

                dialog.title(null, errorMessage.getErrorTitle());
                dialog.message(null, errorMessage.getErrorMessage(), false, 1.0F);
                dialog.positiveButton(Integer.valueOf(R.string.general_ok_btn), null, (Function1) new Function1<Object, Object>() {
                    @Override
                    public Object invoke(Object updatedDialog) {
                        if (updatedDialog == null) {
                            Intrinsics.checkNotNullParameter(null, "it"); throw null;
                        }
                        // For a modal error, OK also closes the activity. Otherwise the dialog
                        // closes and the screen stays open.
                        if (showAsModalDialog) {
                            activity.finish();
                        }
                        return Unit.INSTANCE;
                    }
                });

                // A modal dialog cannot be cancelled by back or outside taps, so pressing OK, and
                // with it finishing the activity, is the only way out.
                if (showAsModalDialog) {
                    dialog.setCancelable(false);
                }

                dialog.show();

            }

        }

    }
}
