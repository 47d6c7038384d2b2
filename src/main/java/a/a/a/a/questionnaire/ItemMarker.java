package a.a.a.a.questionnaire;

/**
 * Marker interface.
 */
public interface ItemMarker {}
