/*
 * Contract for objects that can render themselves as a JSON string.
 */
package de.solvonix.rate.data.model.questions;

public interface IQuestionType {

    String toJson();

}
