/*
 * Combines AnswerHostBase and AnswerCallbacks into one type and adds no members of its own.
 */
package app.rate.page.explain;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

public interface ExplainPageContract extends AnswerHostBase, AnswerCallbacks {
}
