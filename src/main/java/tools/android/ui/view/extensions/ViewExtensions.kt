package tools.android.ui.view.extensions

import androidx.fragment.app.FragmentActivity
import android.view.View
import app.ui.extensions.addBackPressedCallback
import app.ui.extensions.setVisible as visible

// Names some pages use for the helpers in app.ui.extensions.

infix fun View.setVisible(visible: Boolean) = visible(visible)

infix fun FragmentActivity.registerCallback(onBack: () -> Unit) = addBackPressedCallback(onBack)
