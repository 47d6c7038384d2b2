// Small working replacement of Jay-Goo RangeSeekBar's SeekBar (not served here): the thumb of a
// RangeSeekBar: its position (a fraction of the range) and when its value indicator shows.
package com.jaygoo.widget;

public class SeekBar {
    public static final int INDICATOR_SHOW_WHEN_TOUCH = 0, INDICATOR_ALWAYS_HIDE = 1, INDICATOR_ALWAYS_SHOW_AFTER_TOUCH = 2,
            INDICATOR_ALWAYS_SHOW = 3;
    private final RangeSeekBar rangeSeekBar;
    float currPercent;
    int indicatorShowMode = INDICATOR_SHOW_WHEN_TOUCH;

    SeekBar(RangeSeekBar rangeSeekBar) { this.rangeSeekBar = rangeSeekBar; }

    public float getProgress() {
        return rangeSeekBar.getMinProgress() + (rangeSeekBar.getMaxProgress() - rangeSeekBar.getMinProgress()) * currPercent;
    }

    public void setIndicatorShowMode(int indicatorShowMode) {
        this.indicatorShowMode = indicatorShowMode;
        rangeSeekBar.invalidate();
    }
}
