/*
 * Combines the answer host and answer callback contracts into one view type for single-choice
 * questions.
 */
package app.choice.adapter;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

public interface SingleChoiceView extends
                                        AnswerHostBase,
                                        AnswerCallbacks
{
    // Just a marker interface.
}
