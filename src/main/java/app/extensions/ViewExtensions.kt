package app.extensions

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.ui.extensions.addBackPressedCallback
import app.ui.extensions.addTextChangeHandler
import app.ui.extensions.hideKeyboard as hide
import app.ui.extensions.setVisible as visible
import app.ui.extensions.showKeyboard as show

// Names some pages use for the helpers in app.ui.extensions.

fun View.setVisible(visible: Boolean) = visible(visible)

fun View.hideKeyboard() = hide()

fun View.showKeyboard() = show()

fun EditText.afterTextChanged(handler: (String) -> Unit) = addTextChangeHandler(handler)

fun FragmentActivity.registerCallback(onBack: () -> Unit) = addBackPressedCallback(onBack)

fun FragmentActivity.handleBackPressed(onBack: () -> Unit) = addBackPressedCallback(onBack)
