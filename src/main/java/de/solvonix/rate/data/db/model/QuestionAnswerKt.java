/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package de.solvonix.rate.data.db.model;

public final class QuestionAnswerKt {}
