/*
 * Joins the answer callback and answer host contracts without adding members.
 */
package app.question.option;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

public interface SemanticSliderView extends AnswerCallbacks, AnswerHostBase {

}
