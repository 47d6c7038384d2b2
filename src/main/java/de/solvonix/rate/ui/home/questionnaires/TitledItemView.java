/*
 * Title contract for questionnaire rows; it adds no members to TitledItem.
 */
package de.solvonix.rate.ui.home.questionnaires;

public interface TitledItemView extends TitledItem {}
