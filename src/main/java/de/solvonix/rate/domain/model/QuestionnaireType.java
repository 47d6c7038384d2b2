/*
 * Names three questionnaire kinds as data-free subclasses, each with a shared INSTANCE; only the
 * runtime class tells them apart, and public constructors allow further instances.
 */
package de.solvonix.rate.domain.model;

public abstract class QuestionnaireType {
    public QuestionnaireType() {}

    public static final class SURVEY extends QuestionnaireType {
        public static final SURVEY INSTANCE = new SURVEY();

        public SURVEY() {}
    }

    public static final class DAIRY extends QuestionnaireType {
        public static final DAIRY INSTANCE = new DAIRY();

        public DAIRY() {}
    }

    public static final class WIZARD extends QuestionnaireType {
        public static final WIZARD INSTANCE = new WIZARD();

        public WIZARD() {}
    }
}
