/*
 * An extension that connects a RangeSeekBar to a callback taking a single value, registered
 * through setOnRangeChangedListener.
 */
package app.ui.utils

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

/**
 * Calls onChange with the thumb's value whenever the user moves it; values set by the code
 * (setProgress) are not reported, so they record no answer.
 */
fun RangeSeekBar.observe(onChange: (Float) -> Unit) {
    setOnRangeChangedListener(object : OnRangeChangedListener {
        override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
            // Only leftValue is passed on and rightValue is dropped, so the bar is read as a
            // slider with one thumb.
            if (isFromUser) onChange(leftValue)
        }

        // Touch start and stop need no handling, because every value change arrives through
        // onRangeChanged.
        override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}

        override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
    })
}
