// Small working replacement of record-view's RecordView (not served here): shows a running counter
// and a slide-to-cancel hint while its RecordButton is held, and reports to its OnRecordListener:
// onStart on press; on release onFinish(milliseconds held), or onLessThanSecond when held 1 s or
// less; onCancel (then OnBasketAnimationEnd, without the basket animation) when the finger slides
// 100 dp to the left. With sound enabled it beeps on start and finish.
package com.devlomi.record_view;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RecordView extends RelativeLayout {
    private final Chronometer counter;
    private final TextView slideToCancel;
    private OnRecordListener recordListener;
    private OnBasketAnimationEnd basketListener;
    private boolean soundEnabled = true, recording;
    private long startTime;
    private float startX;

    public RecordView(Context context) { this(context, null); }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        counter = new Chronometer(context);
        LayoutParams counterParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        counterParams.addRule(CENTER_VERTICAL);
        addView(counter, counterParams);
        slideToCancel = new TextView(context);
        slideToCancel.setText("\u2039 Slide To Cancel");
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.addRule(CENTER_IN_PARENT);
        addView(slideToCancel, hintParams);
        showViews(false);
    }

    public void setOnRecordListener(OnRecordListener listener) { recordListener = listener; }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd listener) { basketListener = listener; }

    public void setSoundEnabled(boolean enabled) { soundEnabled = enabled; }

    void onActionDown(MotionEvent event) {
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        startX = event.getRawX();
        showViews(true);
        beep(ToneGenerator.TONE_PROP_BEEP);
        if (recordListener != null) recordListener.onStart();
    }

    /**
     * Nothing follows the finger here, whereas record-view drags the button and hint along as the
     * finger slides.
     */
    void onActionMove(MotionEvent event) {
        if (!recording || startX - event.getRawX() < 100 * getResources().getDisplayMetrics().density) return;
        stop();
        if (recordListener != null) recordListener.onCancel();
        if (basketListener != null) basketListener.onAnimationEnd();
    }

    void onActionUp() {
        if (!recording) return;
        long time = stop();
        if (time <= 1000) {
            beep(ToneGenerator.TONE_PROP_NACK);
            if (recordListener != null) recordListener.onLessThanSecond();
        } else {
            beep(ToneGenerator.TONE_PROP_BEEP2);
            if (recordListener != null) recordListener.onFinish(time);
        }
    }

    private long stop() {
        recording = false;
        showViews(false);
        return SystemClock.elapsedRealtime() - startTime;
    }

    private void showViews(boolean show) {
        counter.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        slideToCancel.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        counter.setBase(SystemClock.elapsedRealtime());
        if (show) counter.start(); else counter.stop();
    }

    /**
     * record-view plays its bundled sound files for these cues, while this stub plays system tones
     * from ToneGenerator.
     */
    private void beep(int tone) {
        if (!soundEnabled) return;
        ToneGenerator generator = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
        generator.startTone(tone, 150);
        postDelayed(generator::release, 300);
    }
}
