/*
 * Maps each supported question kind to the string the server uses, and the nested Companion looks
 * up a constant from that string. Constant names do not always match their strings, so
 * Enum.valueOf cannot replace fromString.
 */
package de.solvonix.rate.data.model.questions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum QuestionType {
    
    SINGLE_CHOICE("single_choice"),
    MULTIPLE_QUESTION("multiple_choice"),
    ORDERED("ordered"),
    YES_NO("yes_no"),
    OPEN_ANSWER("open_ended_question"),
    RATING_MATRIX("rating_matrix"),
    RATING("rating"),
    RATING_SMILES("rating_smileys"),
    FEEDBACK_TEMPLATE("feedback_template"),
    INTRODUCTION("introduction"),
    TEXT_MESSAGE("text_message"),
    VIDEO_STIMULI("video_stimuli"),
    NUMERIC_SLIDER("numeric_slider"),
    SEMANTIC_SLIDER("semantic_slider"),
    RATING_SHAPES("rating_shapes"),
    IMAGE_STIMULI("image_stimuli");

    /**
     * Shared instance through which callers reach fromString.
     */
    public static final Companion Companion = new Companion(null);
    public final String type;

    QuestionType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the constant whose server type matches, or null if none does
        public final QuestionType fromString(String type) {
            // A null argument throws a NullPointerException instead of returning null. The scan
            // compares exact, case-sensitive strings in declaration order, so
            // fromString("rating_smileys") returns RATING_SMILES, while "Rating" or
            // "multiple_question" gives null.
            if (type == null) {
                throw new NullPointerException("type");
            }
            QuestionType[] types = QuestionType.values();
            for (QuestionType questionType : types) {
                if (Intrinsics.areEqual(questionType.getType(), type)) {
                    return questionType;
                }
            }
            
            return null;
        }
    }
}
