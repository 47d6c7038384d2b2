/*
 * Input callback for a text dialog that treats the entered text as a study id. It parses the text
 * as an int and asks the list presenter to load that study. Text that is not a valid int shows an
 * error dialog with an OK button on the host activity instead. Examples are empty text, 12a, a
 * value with spaces, or a number past the int range.
 */
package de.solvonix.rate.ui.home.questionnaires;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import de.solvonix.rate.R;

public final class StudyIdInputHandler extends Lambda<Object> implements Function2<Object, Object, Object> {
  public final FragmentActivity activity;
  public final QuestionnaireListFragment fragment;

  @Override
  public Object invoke(Object o, Object o1) {
    MaterialDialog dialog = (MaterialDialog) o;
    CharSequence input = (CharSequence) o1;
    if (dialog == null) {
      Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
      throw null;
    } else if (input == null) {
      Intrinsics.checkNotNullParameter(null, "text");
      throw null;
    } else {
      try {
        QuestionnaireListPresenter listPresenter = QuestionnaireListFragment.getPresenterOf(fragment);
        // Only NumberFormatException is caught. A leading minus sign parses, so -5 reaches
        // loadStudy as -5.
        listPresenter.loadStudy(Integer.parseInt(input.toString()));
      } catch (NumberFormatException e) {
        FragmentActivity hostActivity = this.activity;
        Intrinsics.checkNotNullExpressionValue(hostActivity, "this@apply");
        MaterialDialog errorDialog = new MaterialDialog(hostActivity);
        errorDialog.title(R.string.error_dialog_title, null);
        errorDialog.message(R.string.questionnaire_get_study_by_id_dialog_error, null, false, 1f);
        errorDialog.positiveButton(R.string.general_ok_btn, null, null);
        errorDialog.show();
      }

      return Unit.INSTANCE;
    }
  }

  public StudyIdInputHandler(FragmentActivity activity, QuestionnaireListFragment fragment) {
    super(2);
    this.activity = activity;
    this.fragment = fragment;
  }
}
