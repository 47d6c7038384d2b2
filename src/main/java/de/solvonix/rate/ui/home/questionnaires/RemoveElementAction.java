/*
 * Captures a presenter and a row position and, when invoked with no arguments, edits the
 * presenter's studyElements list in place, then reports the removed range to the fragment with
 * notifyItemRangeRemoved so the displayed rows stay aligned with the list.
 */
package de.solvonix.rate.ui.home.questionnaires;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Removes the element at the position, together with its header when no other element of that header is left.
 */
public final class RemoveElementAction extends Lambda implements Function0 {
    public final int position;
    public final QuestionnaireListPresenter presenter;

    public RemoveElementAction(QuestionnaireListPresenter presenter, int position) {
        super(0);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public Object invoke() {
        // Reads the row above, so position must be at least 1; position 0 throws
        // IndexOutOfBoundsException.
        if (this.presenter.studyElements.get(this.position - 1).isHeader) {
            // A row is the last of its group when it is the final row or the next row is a header.
            // For [H1, q1, H2, q2] and position 1, index 0 is removed twice, because removing H1
            // shifts q1 down to index 0, and range (0, 2) is reported.
            if (this.position == this.presenter.studyElements.size() - 1 || this.presenter.studyElements.get(this.position + 1).isHeader) {
                List<StudyElement> list = this.presenter.studyElements;
                list.remove(list.get(this.position - 1));
                list.remove(list.get(this.position - 1));
                ((QuestionnaireListFragment) this.presenter.getView()).notifyItemRangeRemoved(this.position - 1, 2);
            } else {
                List<StudyElement> list = this.presenter.studyElements;
                list.remove(list.get(this.position));
                ((QuestionnaireListFragment) this.presenter.getView()).notifyItemRangeRemoved(this.position, 1);
            }
        } else {
            List<StudyElement> list = this.presenter.studyElements;
            list.remove(list.get(this.position));
            ((QuestionnaireListFragment) this.presenter.getView()).notifyItemRangeRemoved(this.position, 1);
        }
        return Unit.INSTANCE;
    }
}
