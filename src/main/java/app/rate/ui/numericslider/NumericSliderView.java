/*
 * Marker view contract that joins AnswerCallbacks and AnswerHostBase and adds no members.
 */
package app.rate.ui.numericslider;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

public interface NumericSliderView extends AnswerCallbacks, AnswerHostBase {
}
