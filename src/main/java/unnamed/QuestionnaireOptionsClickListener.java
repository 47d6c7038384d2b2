package unnamed;

import android.content.Context;
import android.view.View;

import app.base.BasePresenter;
import app.audio.CommentsPresenter;
import app.audio.QuestionMediaFragment2;
import app.audio.TextInputCallback;

import de.solvonix.rate.R;

import x.a.a.b.a_2;

public final class QuestionnaireOptionsClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public QuestionnaireOptionsClickListener(int param, Object obj) {
        this.id = param;
        this.target = obj;
    }

    /**
     * Ids 0 and 1 check permissions with 105 or 106, then show the camera dialog with false or
     * true. Id 2 opens the text comment dialog. Id 3 forwards to interactor.onActionClicked. Other
     * ids throw a NullPointerException.
     */
    @Override
    public final void onClick(View it) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                BasePresenter presenter = (CommentsPresenter) ((QuestionMediaFragment2) this.target).getPresenter();
                // When ensurePermissions returns false, nothing is shown on this click.
                if (((QuestionMediaFragment2) presenter.getView()).ensurePermissions(106)) {
                    ((QuestionMediaFragment2) presenter.getView()).showCameraDialog(true);
                }
            } else if (i == 2) {
                QuestionMediaFragment2 fragment = (QuestionMediaFragment2) ((CommentsPresenter) ((QuestionMediaFragment2) this.target).getPresenter()).getView();
                Context context = fragment.x();
                // Without a context, no dialog is built and the click has no effect.
                if (context != null) {
                    b0.r.c.i.a(context, "it");
                    z.a.a.b dialog = new z.a.a.b(context);
                    z.a.a.b.a(dialog, Integer.valueOf(R.string.questions_text_comment_dialog_title), null, 2);
                    a_2.a(dialog, null, Integer.valueOf(R.string.questions_text_comment_dialog_hint), null, null, 0,
                            Integer.valueOf(300), false, false, new TextInputCallback(fragment), 221);
                    z.a.a.b.a(dialog, Integer.valueOf(R.string.general_cancel_button), null, null, 6);
                    dialog.show();
                }
            } else if (i == 3) {
                ((CommentsPresenter) ((QuestionMediaFragment2) this.target).getPresenter()).interactor.onActionClicked();
            } else {
                throw null;
            }
        } else {
            BasePresenter presenter = (CommentsPresenter) ((QuestionMediaFragment2) this.target).getPresenter();
            if (((QuestionMediaFragment2) presenter.getView()).ensurePermissions(105)) {
                ((QuestionMediaFragment2) presenter.getView()).showCameraDialog(false);
            }
        }
    }
}
