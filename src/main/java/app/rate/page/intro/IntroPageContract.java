package app.rate.page.intro;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

/**
 * Combines AnswerHostBase and AnswerCallbacks for the intro page and adds no members.
 */
public interface IntroPageContract extends AnswerHostBase, AnswerCallbacks {
}
