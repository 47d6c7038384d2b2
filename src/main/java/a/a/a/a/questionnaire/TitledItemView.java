package a.a.a.a.questionnaire;

/**
 * QuestionnaireViewHolder implements this type; it declares nothing beyond TitledItem.
 */
public interface TitledItemView extends TitledItem {}
