/*
 * Interface with no members of its own; implementers only provide ErrorListener.
 */
package de.solvonix.rate.ui.home.questionnaires;

import app.base.ErrorListener;

public interface QuestionnaireListView extends ErrorListener {}
