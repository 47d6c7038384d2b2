/*
 * Combines AnswerHostBase and AnswerCallbacks into one type and adds no members of its own.
 */
package app.rate.page.choice;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

public interface ChoicePageContract extends AnswerHostBase, AnswerCallbacks {
}
