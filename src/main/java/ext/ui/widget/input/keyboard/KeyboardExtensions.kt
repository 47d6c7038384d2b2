@file:JvmName("KeyboardExtensions")

package ext.ui.widget.input.keyboard

import android.view.View
import android.widget.EditText
import app.ui.extensions.addTextChangeHandler
import app.ui.extensions.hideKeyboard as hide
import app.ui.extensions.showKeyboard as show

// The helpers of app.ui.extensions as the Java adapters call them (KeyboardExtensions.x(view)).

fun hideKeyboard(view: View) = view.hide()

fun showKeyboard(view: View) = view.show()

fun onTextChanged(editText: EditText, handler: (String) -> Any?) = editText.addTextChangeHandler(handler)
