/*
 * Common title setter shared by the header and questionnaire row holders.
 */
package de.solvonix.rate.ui.home.questionnaires;

public interface TitledItem {

  void setTitle(String title);
}
