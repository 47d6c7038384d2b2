package app.choice.listener;

import app.audio.AnswerHostBase;
import app.callback.AnswerCallbacks;

/**
 * Adds no methods, so an implementer owes exactly the methods of both inherited interfaces.
 */
public interface RatingMatrixView extends AnswerHostBase,
                                           AnswerCallbacks
{

    // Just a marker interface that combines the AnswerHostBase and AnswerCallbacks interfaces
}
