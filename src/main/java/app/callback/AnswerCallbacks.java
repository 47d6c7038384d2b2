package app.callback;

import de.solvonix.rate.domain.model.questions.Question;

/**
 * Interface that holds the abstractions for the communication between the classes that display the question
 * page.
 */
public interface AnswerCallbacks {

    void onChanged();

    void onQuestionSet(Question q);

    /**
     * Receives the new enabled state, not a toggle, so implementers apply it directly.
     */
    void onEnabledChanged(boolean enabled);

}
