// Small working replacement of record-view's RecordButton (not served here): its touch drives the
// RecordView set on it: down starts a recording, a move may slide it to cancel, up (or a cancelled
// gesture) ends it.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView implements View.OnTouchListener {
    private RecordView recordView;

    public RecordButton(Context context) { this(context, null); }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public void setRecordView(RecordView recordView) { this.recordView = recordView; }

    /**
     * Each touch is only passed on to the RecordView; record-view's own button also scales itself
     * up while held, which this stub does not.
     */
    @Override public boolean onTouch(View v, MotionEvent event) {
        if (recordView == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: recordView.onActionDown(event); break;
            case MotionEvent.ACTION_MOVE: recordView.onActionMove(event); break;
            case MotionEvent.ACTION_UP: case MotionEvent.ACTION_CANCEL: recordView.onActionUp(); break;
        }
        return true;
    }
}
