package shared.ui.android.view.extensions

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.extensions.addBackPressedCallback
import app.ui.extensions.setVisible as visible

// Names some pages use for the helpers in app.ui.extensions.

fun View.setVisible(visible: Boolean) = visible(visible)

fun FragmentActivity.registerCallback(onBack: () -> Unit) = addBackPressedCallback(onBack)
