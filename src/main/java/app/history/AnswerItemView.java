package app.history;

/**
 * Marks a row of the answers history list.
 */
public interface AnswerItemView {
}
