package shared.ui.android.view.extensions

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.extensions.addBackPressedCallback
import app.ui.extensions.setVisible

// Names some pages use for the helpers in app.ui.extensions.

fun View.changeVisibilityWithAnim(visible: Boolean) = setVisible(visible)

fun FragmentActivity.onBackPressed(onBack: () -> Unit) = addBackPressedCallback(onBack)
