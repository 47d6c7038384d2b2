// Small working replacement of Jay-Goo RangeSeekBar's SeekBarState (not served here): a thumb's value
// and indicator text, and whether it stands at the range's min or max.
package com.jaygoo.widget;

public class SeekBarState {
    public String indicatorText;
    public float value;
    public boolean isMin;
    public boolean isMax;
}
