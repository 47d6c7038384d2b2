// Small working replacement of Jay-Goo's RangeSeekBar (not served here), single-thumb mode only: a
// slider over [min, max] (default 0..100) with optional step marks the thumb snaps to on release; it
// reports each change to its OnRangeChangedListener with the values of getRangeSeekBarState()
// (isFromUser false for setProgress) and draws the left thumb's indicator text, formatted by
// setIndicatorTextDecimalFormat, as the thumb's indicator show mode says.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private final SeekBar leftSB = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density, radius = 13 * dp;
    private float minProgress = 0, maxProgress = 100;
    private int steps;
    private DecimalFormat indicatorFormat;
    private OnRangeChangedListener callback;
    private boolean touching, touched;

    public RangeSeekBar(Context context) { this(context, null); }

    /**
     * No XML attributes are read here, unlike the library's rsb_ attributes, so the range, steps,
     * indicator mode and colours come only from the setters.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setRange(float min, float max) {
        if (max <= min) throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        minProgress = min;
        maxProgress = max;
        invalidate();
    }

    public float getMinProgress() { return minProgress; }

    public float getMaxProgress() { return maxProgress; }

    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    public int getSteps() { return steps; }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public SeekBar getLeftSeekBar() { return leftSB; }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) { callback = listener; }

    public void setProgress(float value) {
        setPercent((Math.max(minProgress, Math.min(value, maxProgress)) - minProgress) / (maxProgress - minProgress), false);
    }

    public SeekBarState[] getRangeSeekBarState() {
        SeekBarState left = new SeekBarState();
        left.value = leftSB.getProgress();
        left.indicatorText = String.valueOf(left.value);
        if (Float.compare(left.value, minProgress) == 0) left.isMin = true;
        else if (Float.compare(left.value, maxProgress) == 0) left.isMax = true;
        // Only the left thumb exists, so the second state is always empty and onRangeChanged
        // always gets 0 as its right value, unlike the library in range mode.
        return new SeekBarState[] {left, new SeekBarState()};
    }

    private void setPercent(float percent, boolean fromUser) {
        leftSB.currPercent = percent;
        invalidate();
        if (callback == null) return;
        SeekBarState[] states = getRangeSeekBarState();
        callback.onRangeChanged(this, states[0].value, states[1].value, fromUser);
    }

    private float trackStart() { return getPaddingLeft() + radius; }

    private float trackWidth() { return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius); }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float percent = Math.max(0, Math.min(1, (event.getX() - trackStart()) / trackWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = touched = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (callback != null) callback.onStartTrackingTouch(this, true);
                setPercent(percent, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setPercent(percent, true);
                return true;
            case MotionEvent.ACTION_UP: case MotionEvent.ACTION_CANCEL:
                touching = false;
                setPercent(steps > 0 ? Math.round(leftSB.currPercent * steps) / (float) steps : leftSB.currPercent, true);
                if (callback != null) callback.onStopTrackingTouch(this, true);
                return true;
        }
        return false;
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        int height = (int) (2 * radius - paint.ascent() + paint.descent() + 4 * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(height, heightSpec));
    }

    /**
     * The track, the step marks and the thumb are plain shapes in fixed colours, while the library
     * draws its thumb drawable and the colours set by attributes.
     */
    @Override protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - radius, x = trackStart() + trackWidth() * leftSB.currPercent;
        paint.setStrokeWidth(2 * dp);
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(trackStart(), cy, trackStart() + trackWidth(), cy, paint);
        for (int i = 0; i <= steps && steps > 0; i++) canvas.drawCircle(trackStart() + trackWidth() * i / steps, cy, 2 * dp, paint);
        paint.setColor(0xFF4BD962);
        canvas.drawLine(trackStart(), cy, x, cy, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFD7D7D7);
        canvas.drawCircle(x, cy, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        int mode = leftSB.indicatorShowMode;
        if (mode == SeekBar.INDICATOR_ALWAYS_SHOW || (touching && mode != SeekBar.INDICATOR_ALWAYS_HIDE) || (touched && mode == SeekBar.INDICATOR_ALWAYS_SHOW_AFTER_TOUCH)) {
            SeekBarState state = getRangeSeekBarState()[0];
            String text = indicatorFormat != null ? indicatorFormat.format(state.value) : state.indicatorText;
            paint.setColor(0xFF333333);
            canvas.drawText(text, x - paint.measureText(text) / 2, cy - radius - paint.descent() - 2 * dp, paint);
        }
    }
}
