/*
 * Handles speed-dial selections on the questionnaire list: the id action opens the study-id
 * dialog, and the QR-code action opens the barcode scanner through the presenter's view.
 */
package de.solvonix.rate.ui.home.questionnaires;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import de.solvonix.rate.R;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedDialListener
    implements SpeedDialView.OnActionSelectedListener {
  public final QuestionnaireListFragment fragment;

  @Override
  public final boolean onActionSelected(SpeedDialActionItem speedDialActionItem) {
    Intrinsics.checkNotNullExpressionValue(speedDialActionItem, "speedDialActionItem");
    switch (speedDialActionItem.getId()) {
      case R.id.fab_id:
        QuestionnaireListFragment.showGetStudyByIdDialog(this.fragment);
        break;
      // The presenter's view must be a QuestionnaireListFragment, because it is cast to one here.
      case R.id.fab_qrCode:
        ((QuestionnaireListFragment) QuestionnaireListFragment.getPresenterOf(this.fragment).getView())
            .openBarcodeScanner();
        break;
      // Action items with any other value are ignored.
      default:
        break;
    }
    // false is returned for every id, including the two handled ones.
    return false;
  }

  public SpeedDialListener(QuestionnaireListFragment fragment) {
    this.fragment = fragment;
  }
}
