/*
 * Combines AnswerHostBase and AnswerCallbacks into one type and adds no members of its own.
 */
package app.question.ratingsmiles;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

public interface RatingPageContract extends AnswerHostBase, AnswerCallbacks {

}
