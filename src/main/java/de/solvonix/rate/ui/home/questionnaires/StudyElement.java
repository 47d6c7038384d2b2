/*
 * Holds one list row as an immutable value: a header flag, display text and a questionnaire that
 * the presenter leaves null for study headers. equals, hashCode and toString all cover the same
 * three fields.
 */
package de.solvonix.rate.ui.home.questionnaires;

import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.domain.model.Questionnaire;


/**
 * A single element of the study and questionnaire representation
 */
public final class StudyElement {
    public final boolean isHeader;
    public final String text;
    public final Questionnaire questionnaire;

    public StudyElement(boolean isHeader, String text, Questionnaire questionnaire) {
        // Text is required; null throws, while the questionnaire may be null.
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        this.isHeader = isHeader;
        this.text = text;
        this.questionnaire = questionnaire;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise the other object must be a StudyElement
        // with equal flag, text and questionnaire, compared null-safely.
        if (this != o) {
            if (o instanceof StudyElement) {
                StudyElement studyElement = (StudyElement) o;
                if ((this.isHeader == studyElement.isHeader) && Intrinsics.areEqual((Object) this.text, (Object) studyElement.text) && Intrinsics.areEqual(this.questionnaire, studyElement.questionnaire)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean header = this.isHeader;
        if (header) {
            header = true;
        }
        // The flag adds 1 or 0 and is folded with factor 31; header true, text "a" (hash 97) and
        // no questionnaire give (31 + 97) * 31 = 3968.
        int i = (header ? 1 : 0) * 31;
        String str = this.text;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        Questionnaire questionnaire = this.questionnaire;
        return hashCode + (questionnaire != null ? questionnaire.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("StudyElement(isHeader=");
        builder.append(this.isHeader);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", questionnaire=");
        builder.append(this.questionnaire);
        builder.append(")");
        return builder.toString();
    }
}
