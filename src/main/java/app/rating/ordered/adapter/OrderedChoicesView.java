/*
 * Joins AnswerCallbacks and AnswerHostBase into one view type and declares no members of its own.
 */
package app.rating.ordered.adapter;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

public interface OrderedChoicesView extends AnswerCallbacks, AnswerHostBase {
}
