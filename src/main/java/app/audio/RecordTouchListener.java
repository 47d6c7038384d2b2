/*
 * Hides the record container and the transparent view on any touch event, whatever its action, and
 * reports the event as consumed.
 */
package app.audio;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.ids.ViewIds;
import app.ui.extensions.ViewHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class RecordTouchListener implements View.OnTouchListener {
    public final AnswerPageFragment fragment;

    public RecordTouchListener(AnswerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RelativeLayout record_container = (RelativeLayout) this.fragment.findCachedView(ViewIds.record_container);
        // A null lookup throws at this point, so nothing is hidden when the record container is
        // missing.
        Intrinsics.checkNotNullExpressionValue(record_container, "record_container");
        ViewHelpers.setVisible(record_container, false);
        View transparentView = this.fragment.findCachedView(ViewIds.transparentView);
        Intrinsics.checkNotNullExpressionValue(transparentView, "transparentView");
        ViewHelpers.setVisible(transparentView, false);
        // Returning true consumes the event, so the touched view's own touch handling does not
        // also run for it.
        return true;
    }
}
