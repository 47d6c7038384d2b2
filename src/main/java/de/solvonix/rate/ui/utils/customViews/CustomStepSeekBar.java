/*
 * Range seek bar whose left thumb value is snapped down to the nearest step before it is used as
 * the indicator text and state value.
 */
package de.solvonix.rate.ui.utils.customViews;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.jaygoo.widget.RangeSeekBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.jaygoo.widget.SeekBar;
import com.jaygoo.widget.SeekBarState;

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
    public SeekBarState[] getRangeSeekBarState()
    {
        SeekBar leftSeekBar = this.getLeftSeekBar();
        float currentValue = leftSeekBar.getProgress();
        // Steps divide the span evenly; with min 0, max 10 and 4 steps, each step is 2.5.
        float stepSize = (getMaxProgress() - getMinProgress()) / getSteps();

        // I don't need to round when min or max
        if (currentValue != this.getMinProgress() && currentValue != this.getMaxProgress()) {
            // Subtracting the remainder rounds down to a step: progress 6.3 gives 6.3 % 2.5 = 1.3
            // and so 5.0, and the two-decimal HALF_UP scale absorbs float noise from the
            // subtraction.
            currentValue = new BigDecimal(currentValue - (double) currentValue % stepSize)
                .setScale(2, RoundingMode.HALF_UP).floatValue();
        }

        SeekBarState rangeSeekBarState = new SeekBarState();
        rangeSeekBarState.indicatorText = String.valueOf(currentValue);
        rangeSeekBarState.value = currentValue;
        // Checked after snapping, so progress 1.0 with step 2.5 becomes 0.0 and is flagged as min;
        // isMin and isMax are never both set.
        if (Float.compare(rangeSeekBarState.value, this.getMinProgress()) == 0) {
            rangeSeekBarState.isMin = true;
        } else if (Float.compare(rangeSeekBarState.value, this.getMaxProgress()) == 0) {
            rangeSeekBarState.isMax = true;
        }

        // Only the left thumb gets a computed state. The second entry is always a fresh SeekBarState.
        return new SeekBarState[] {rangeSeekBarState, new SeekBarState()};
    }

}
