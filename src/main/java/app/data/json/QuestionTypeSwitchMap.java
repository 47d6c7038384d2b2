/*
 * Holds one int array indexed by QuestionType ordinal, filled once when the class loads. Its
 * length is the number of QuestionType constants. Each of the sixteen constants listed gets a case
 * number from 1 to 16 in listing order, the same order as the switch in QuestionTypeAdapter. Any
 * constant not listed keeps the array default 0. For example, the slot at RATING.ordinal() holds
 * 7.
 */
package app.data.json;

import de.solvonix.rate.data.model.questions.QuestionType;

public final class QuestionTypeSwitchMap {
    public static final int[] $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType = new int[QuestionType.values().length];

    static {
        // Slots are addressed by ordinal, not by position, so reordering the enum constants
        // changes which slot each value lands in but keeps the pairing of constant and case
        // number.
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.SINGLE_CHOICE.ordinal()] = 1;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.MULTIPLE_QUESTION.ordinal()] = 2;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.ORDERED.ordinal()] = 3;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.YES_NO.ordinal()] = 4;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.OPEN_ANSWER.ordinal()] = 5;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.RATING_MATRIX.ordinal()] = 6;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.RATING.ordinal()] = 7;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.RATING_SMILES.ordinal()] = 8;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.FEEDBACK_TEMPLATE.ordinal()] = 9;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.INTRODUCTION.ordinal()] = 10;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.TEXT_MESSAGE.ordinal()] = 11;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.VIDEO_STIMULI.ordinal()] = 12;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.NUMERIC_SLIDER.ordinal()] = 13;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.SEMANTIC_SLIDER.ordinal()] = 14;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.RATING_SHAPES.ordinal()] = 15;
        $SwitchMap$de$solvonix$rate$data$model$questions$QuestionType[QuestionType.IMAGE_STIMULI.ordinal()] = 16;
    }
}
