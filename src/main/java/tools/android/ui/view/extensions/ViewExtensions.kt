package tools.android.ui.view.extensions

import androidx.fragment.app.FragmentActivity
import android.view.View
import app.ui.extensions.addBackPressedCallback
import app.ui.extensions.setVisible

// Names some pages use for the helpers in app.ui.extensions.

infix fun View.SHOW(visible: Boolean) = setVisible(visible)

infix fun FragmentActivity.runOnceX(onBack: () -> Unit) = addBackPressedCallback(onBack)
