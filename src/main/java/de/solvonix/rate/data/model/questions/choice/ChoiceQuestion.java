/*
 * Adds to Question abstract accessors for a choice list and an optional other choice, which each
 * concrete subclass must implement.
 */
package de.solvonix.rate.data.model.questions.choice;

import de.solvonix.rate.data.model.questions.Question;

import java.util.List;

public abstract class ChoiceQuestion extends Question {
    public abstract java.util.List<String> getChoices();
    public abstract boolean getAddOtherChoiceInput();
    public abstract String getOtherChoiceName();
    public abstract boolean isOtherChoiceUsed();
}
