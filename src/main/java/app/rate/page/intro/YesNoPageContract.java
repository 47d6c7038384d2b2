package app.rate.page.intro;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

/**
 * Combines AnswerHostBase and AnswerCallbacks for the yes/no page and adds no members.
 */
public interface YesNoPageContract extends AnswerHostBase, AnswerCallbacks {
}
