package de.solvonix.rate.ui.history;

import app.base.BaseActivity;

/**
 * The answers the server holds for one questionnaire.
 */
public final class AnswersHistoryActivity extends BaseActivity {
}
