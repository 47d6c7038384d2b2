package de.solvonix.rate.ui.home.questionnaires;

/**
 * Marker interface.
 */
public interface ItemMarker {}
