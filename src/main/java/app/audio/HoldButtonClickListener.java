/*
 * On click, asks the fragment's view, reached through its presenter, to ensure permissions with
 * request code 104. Only when that returns true does it show the record area and the hold button.
 */
package app.audio;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ViewIds;
import app.ui.extensions.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class HoldButtonClickListener implements View.OnClickListener {
    public final AnswerPageFragment fragment;

    public HoldButtonClickListener(AnswerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // When the check returns false, this click changes no visibility.
        if (((AnswerPageFragment) this.fragment.getPresenter().getView()).ensurePermissions(104)) {
            boolean visible = true;
            AnswerPageFragment.setRecordVisible(this.fragment, true);
            AppCompatTextView holdButton = (AppCompatTextView) this.fragment.findCachedView(ViewIds.hold_btn);
            // A null cached lookup throws here rather than later inside setVisible.
            Intrinsics.checkNotNullExpressionValue(holdButton, "hold_btn");
            ViewHelpers.setVisible(holdButton, visible);
        }
    }
}
