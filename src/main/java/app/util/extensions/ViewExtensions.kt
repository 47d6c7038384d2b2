package app.util.extensions

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.ui.extensions.addBackPressedCallback
import app.ui.extensions.addTextChangeHandler

// Names some pages use for the helpers in app.ui.extensions.

fun FragmentActivity.registerCallback(onBack: () -> Unit) = addBackPressedCallback(onBack)

fun EditText.onChanged(handler: (String) -> Unit) = addTextChangeHandler(handler)
