/*
 * Marker view contract that joins AnswerHostBase and AnswerCallbacks and adds no members.
 */
package app.rating.ordered.detail;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

public interface OpenEndedView extends AnswerHostBase, AnswerCallbacks {
}
