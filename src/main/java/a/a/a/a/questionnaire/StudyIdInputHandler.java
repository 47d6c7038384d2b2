package a.a.a.a.questionnaire;

import b0.l;
import b0.r.c.i;

import de.solvonix.rate.R;

public final class StudyIdInputHandler extends b0.r.c.j implements b0.r.b.c {
  public final y.k.a.d activity;
  public final QuestionnaireListFragment presenter;

  @Override
  public Object a(Object o, Object o1) {
    z.a.a.b dialog = (z.a.a.b) o;
    CharSequence input = (CharSequence) o1;
    if (dialog == null) {
      i.a("<anonymous parameter 0>");
      throw null;
    } else if (input == null) {
      i.a("text");
      throw null;
    } else {
      // Only input that parses as a decimal int reaches loadStudy. "123" loads study 123, and "-5"
      // also parses. Empty text, "12a", " 123" or a value beyond int range opens the error dialog
      // instead.
      try {
        QuestionnaireListPresenter listPresenter = QuestionnaireListFragment.getPresenterOf(presenter);
        listPresenter.loadStudy(Integer.parseInt(input.toString()));
      } catch (NumberFormatException e) {
        y.k.a.d hostActivity = this.activity;
        i.a(hostActivity, "this@apply");
        // The error dialog is built on the host activity passed to the constructor.
        z.a.a.b errorDialog = new z.a.a.b(hostActivity);
        z.a.a.b.a(errorDialog, Integer.valueOf(R.string.error_dialog_title), null, 2);
        z.a.a.b.a(errorDialog, Integer.valueOf(R.string.questionnaire_get_study_by_id_dialog_error), null, false, 0.0F, 14);
        z.a.a.b.b(errorDialog, Integer.valueOf(R.string.general_ok_btn), null, null, 6);
        errorDialog.show();
      }

      return l.a;
    }
  }

  public StudyIdInputHandler(y.k.a.d activity, QuestionnaireListFragment presenter) {
    super(2);
    this.activity = activity;
    this.presenter = presenter;
  }
}
