package de.solvonix.rate.ui.utils.customViews;

import android.content.Context;
import android.util.AttributeSet;

import b0.r.c.DefaultConstructorMarker;

import com.jaygoo.widget.RangeSeekBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

import z.i.a.a.r0.a_2;
import z.l.a.f;
import z.l.a.g;

public final class CustomStepSeekBar extends RangeSeekBar {

    public CustomStepSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStepSeekBar(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public CustomStepSeekBar(Context context) {
        this(context, null, 2, null);
    }

    @Override
    public g[] getRangeSeekBarState()
    {
        f leftSeekBar = this.getLeftSeekBar();
        float currentValue = leftSeekBar.c();
        // This is the width of one step. For example, min 0, max 100 and 10 steps give 10.
        float percentPerTenOnGlobe = (getMaxProgress() - getMinProgress()) / getSteps();

        // I don't need to round when min or max
        if (currentValue != this.getMinProgress() && currentValue != this.getMaxProgress()) {
            // This snaps the value down to the step below and keeps two decimals. For example,
            // 37.4 with step 10 becomes 37.4 - 7.4 = 30.00.
            currentValue = new BigDecimal(currentValue - (double) currentValue % percentPerTenOnGlobe)
                .setScale(2, RoundingMode.HALF_UP).floatValue();
        }

        g rangeSeekBarState = new g();
        rangeSeekBarState.a = String.valueOf(currentValue);
        rangeSeekBarState.b = currentValue;
        if (a_2.a(rangeSeekBarState.b, this.getMinProgress()) == 0) {
            rangeSeekBarState.c = true;
        } else if (a_2.a(rangeSeekBarState.b, this.getMaxProgress()) == 0) {
            rangeSeekBarState.d = true;
        }

        // Only the left thumb gets a computed state. The second entry is always a fresh g.
        return new g[] {rangeSeekBarState, new g()};
    }

}
