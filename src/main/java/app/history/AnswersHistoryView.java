/*
 * Screen contract the history presenter drives: loading start and end, answer count and location
 * list. Errors arrive through the inherited onError.
 */
package app.history;

import app.base.ErrorListener;

import java.util.ArrayList;

public interface AnswersHistoryView extends ErrorListener {
    void showEmptyState();

    void showLocations(ArrayList<String> locationArrayList);

    void setLoadingFinished(boolean empty);

    void openQuestionnaire(int questionnaireId);

    void showAnswerCount(int count);

    void showLoading();
}
