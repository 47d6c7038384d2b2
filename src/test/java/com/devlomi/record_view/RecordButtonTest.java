package com.devlomi.record_view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class RecordButtonTest {
    private final List<String> events = new ArrayList<>();

    private void touch(RecordButton button, int action, float x) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 0, 0));
    }

    @Test public void holdingTheButtonRecordsAndSlidingCancels() {
        Context context = RuntimeEnvironment.getApplication();
        RecordView view = new RecordView(context);
        RecordButton button = new RecordButton(context);
        button.setRecordView(view);
        view.setSoundEnabled(false);
        view.setOnBasketAnimationEndListener(() -> events.add("basket"));
        view.setOnRecordListener(new OnRecordListener() {
            @Override public void onStart() { events.add("start"); }
            @Override public void onCancel() { events.add("cancel"); }
            @Override public void onFinish(long recordTime) { events.add("finish " + recordTime); }
            @Override public void onLessThanSecond() { events.add("short"); }
        });
        touch(button, MotionEvent.ACTION_DOWN, 500);
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        touch(button, MotionEvent.ACTION_UP, 500);
        touch(button, MotionEvent.ACTION_DOWN, 500);
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        touch(button, MotionEvent.ACTION_UP, 500);
        touch(button, MotionEvent.ACTION_DOWN, 500);
        touch(button, MotionEvent.ACTION_MOVE, 450);
        touch(button, MotionEvent.ACTION_MOVE, 300);
        touch(button, MotionEvent.ACTION_UP, 300);
        assertEquals(List.of("start", "finish 2500", "start", "short", "start", "cancel", "basket"), events);
    }
}
