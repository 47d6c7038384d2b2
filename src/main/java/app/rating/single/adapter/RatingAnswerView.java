/*
 * Marker view contract that joins AnswerCallbacks and AnswerHostBase and adds no members.
 */
package app.rating.single.adapter;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

public interface RatingAnswerView extends AnswerCallbacks, AnswerHostBase {
}
