package com.jaygoo.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarTest {
    @Test public void reportsValuesInRangeAndSnapsToStepsOnRelease() {
        RangeSeekBar bar = new RangeSeekBar(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 400, 60);
        List<String> changes = new ArrayList<>();
        bar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override public void onRangeChanged(RangeSeekBar view, float left, float right, boolean isFromUser) { changes.add(left + " " + isFromUser); }
            @Override public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {}
            @Override public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) { changes.add("stop"); }
        });
        bar.setRange(10, 20);
        bar.setSteps(4);
        bar.setProgress(30);
        float start = bar.getPaddingLeft() + 13 * bar.getResources().getDisplayMetrics().density, width = 400 - 2 * start;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, start + width * 0.3f, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, start + width * 0.3f, 30, 0));
        assertEquals(List.of("20.0 false", "13.0 true", "12.5 true", "stop"), changes);
        assertEquals(12.5f, bar.getLeftSeekBar().getProgress(), 0.001f);
    }
}
