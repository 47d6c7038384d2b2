/*
 * Dispatches clicks on a questionnaire list row to a QuestionnaireListPresenter and its
 * QuestionnaireListFragment view. Each branch looks up the row's entry in presenter.studyElements
 * by the holder's adapter position, so the holder must still be bound to a valid position. The
 * delete branch shows a confirmation dialog whose positive button runs DeleteQuestionnaireAction,
 * stores the dialog on the fragment and then closes the row's swipe layout. The open branch
 * chooses between the wizard and a questionnaire by type.
 */
package de.solvonix.rate.ui.home.questionnaires;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import de.solvonix.rate.ui.home.questionnaires.QuestionnaireAdapter.QuestionnaireViewHolder;

import de.solvonix.rate.R;
import de.solvonix.rate.domain.model.Questionnaire;
import de.solvonix.rate.domain.model.QuestionnaireType;

public final class QuestionnaireActionClickListener implements View.OnClickListener {
    public final int id;
    public final Object holder;
    public final Object presenter;

    public QuestionnaireActionClickListener(int id, Object holder, Object presenter) {
        this.id = id;
        this.holder = holder;
        this.presenter = presenter;
    }

    /**
     * Id 0 opens the questionnaire, id 1 asks to delete it, and id 2 shows its details. Other ids
     * throw a NullPointerException. holder must be a QuestionnaireViewHolder and presenter a
     * QuestionnaireListPresenter.
     */
    @Override
    public final void onClick(View it) {
        int i = this.id;
        // num stays null unless the delete branch finds a questionnaire for the row, and in that
        // case closeLayout receives the string "null" as its key.
        Integer num = null;
        if (i != 0) {
            if (i == 1) {
                QuestionnaireViewHolder viewHolder = (QuestionnaireViewHolder) this.holder;
                ViewBinderHelper viewBinderHelper = viewHolder.viewBinderHelper;
                // The position is read at click time and captured in DeleteQuestionnaireAction, so
                // a confirmed deletion targets the row that was tapped.
                int adapterPosition = viewHolder.getAdapterPosition();
                QuestionnaireListPresenter presenter = (QuestionnaireListPresenter) this.presenter;
                QuestionnaireListFragment questionnaireListFragment = (QuestionnaireListFragment) presenter.getView();
                FragmentActivity activity = questionnaireListFragment.getActivity();
                // getActivity returns null when the fragment is not attached. Then no dialog is
                // shown, but the swipe layout below is still closed.
                if (activity != null) {
                    Intrinsics.checkNotNullExpressionValue(activity, "it");
                    MaterialDialog dialog = new MaterialDialog(activity);
                    dialog.title(R.string.questionnaire_delete_dialog_title, null);
                    dialog.message(R.string.questionnaire_delete_dialog_message, null, false, 1f);
                    dialog.negativeButton(R.string.questionnaire_delete_dialog_negative_btn, null, null);
                    dialog.positiveButton(R.string.questionnaire_delete_dialog_positive_btn, null, (Function1) new DeleteQuestionnaireAction(questionnaireListFragment, adapterPosition));
                    dialog.show();
                    // The shown dialog is stored in the fragment's studyDialog field, replacing
                    // any earlier reference held there.
                    questionnaireListFragment.studyDialog = dialog;
                }
                Questionnaire questionnaire = presenter.studyElements.get(adapterPosition).questionnaire;
                if (questionnaire != null) {
                    num = Integer.valueOf(questionnaire.getId());
                }
                // The swipe layout is keyed by the questionnaire id as a string, so id 42 closes
                // layout "42". It closes right after the dialog is shown, not after the user
                // answers.
                viewBinderHelper.closeLayout(String.valueOf(num));
                return;
            } else if (i != 2) {
                throw null;
            }
            int adapterPosition = ((QuestionnaireViewHolder) this.holder).getAdapterPosition();
            QuestionnaireListPresenter presenter = (QuestionnaireListPresenter) this.presenter;
            Questionnaire questionnaire = presenter.studyElements.get(adapterPosition).questionnaire;
            Object view = presenter.getView();
            // A row without a questionnaire makes the details branch throw a NullPointerException
            // through Intrinsics.throwNpe.
            if (questionnaire == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ((QuestionnaireListFragment) view).showQuestionnaireDetails(questionnaire.getId(), questionnaire.getName());
            return;
        }
        int adapterPosition = ((QuestionnaireViewHolder) this.holder).getAdapterPosition();
        QuestionnaireListPresenter presenter = (QuestionnaireListPresenter) this.presenter;
        Questionnaire questionnaire = presenter.studyElements.get(adapterPosition).questionnaire;
        if (questionnaire != null) {
            // The type is matched by equality with the WIZARD singleton. A wizard opens without an
            // id, and any other type opens by its questionnaire id.
            if (Intrinsics.areEqual(questionnaire.getType(), QuestionnaireType.WIZARD.INSTANCE)) {
                ((QuestionnaireListFragment) presenter.getView()).openWizard();
            } else {
                ((QuestionnaireListFragment) presenter.getView()).openQuestionnaire(questionnaire.getId());
            }
        } else {
            // As in the details branch, a row with no questionnaire throws a NullPointerException
            // instead of opening anything.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
