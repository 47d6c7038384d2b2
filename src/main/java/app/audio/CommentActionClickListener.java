/*
 * Handles taps on an answer page's four comment action buttons, with one class for all of them and
 * the action chosen by id. Each path reaches the fragment through its presenter. The photo and
 * video buttons show the camera dialog only once permissions are held. The text button opens an
 * input dialog whose result goes to TextInputCallback, and the location button hands over to the
 * presenter's interactor.
 */
package app.audio;

import android.content.Context;
import android.text.InputType;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.base.BasePresenter;

import de.solvonix.rate.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;

public final class CommentActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 is photo, 1 is video, 2 is text and 3 is location, as the branches
     * in onClick read it.
     */
    public final int id;
    /**
     * Every branch casts this to AnswerPageFragment, so any other type fails with a
     * ClassCastException on click.
     */
    public final Object target;

    public CommentActionClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Ids 0 and 1 check permissions with 105 or 106, then show the camera dialog with false or
     * true. Id 2 opens the text comment dialog. Id 3 forwards to interactor.pickLocation. Other
     * ids throw a NullPointerException.
     */
    @Override
    public final void onClick(View it) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                BasePresenter presenter = (CommentsPresenter) ((AnswerPageFragment) this.target).getPresenter();
                // When ensurePermissions returns false, nothing is shown on this click.
                if (((AnswerPageFragment) presenter.getView()).ensurePermissions(106)) {
                    ((AnswerPageFragment) presenter.getView()).showCameraDialog(true);
                }
            } else if (i == 2) {
                AnswerPageFragment fragment = (AnswerPageFragment) ((CommentsPresenter) ((AnswerPageFragment) this.target).getPresenter()).getView();
                Context context = fragment.getContext();
                // Without a context, no dialog is built and the click has no effect.
                if (context != null) {
                    Intrinsics.checkNotNullExpressionValue(context, "it");
                    MaterialDialog dialog = new MaterialDialog(context);
                    dialog.title(R.string.questions_text_comment_dialog_title, null);
                    // Plain text of at most 300 characters. With these flags the callback runs
                    // only when the positive button is pressed, and an empty field is not
                    // accepted.
                    DialogInputExtKt.input(dialog, null, R.string.questions_text_comment_dialog_hint, null, null, InputType.TYPE_CLASS_TEXT,
                            Integer.valueOf(300), true, false, (Function2) new TextInputCallback(fragment));
                    dialog.negativeButton(R.string.general_cancel_button, null, null);
                    dialog.show();
                }
            } else if (i == 3) {
                ((CommentsPresenter) ((AnswerPageFragment) this.target).getPresenter()).interactor.pickLocation();
            } else {
                throw null;
            }
        } else {
            BasePresenter presenter = (CommentsPresenter) ((AnswerPageFragment) this.target).getPresenter();
            if (((AnswerPageFragment) presenter.getView()).ensurePermissions(105)) {
                ((AnswerPageFragment) presenter.getView()).showCameraDialog(false);
            }
        }
    }
}
