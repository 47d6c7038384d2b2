@file:JvmName("ViewExtensions")

package app.util

import android.view.View
import android.widget.EditText
import app.ui.extensions.addTextChangeHandler
import app.ui.extensions.hideKeyboard as hide
import app.ui.extensions.showKeyboard as show

// The helpers of app.ui.extensions as the Java adapters call them (ViewExtensions.x(view)).

fun afterTextChanged(editText: EditText, handler: (String) -> Any?) = editText.addTextChangeHandler(handler)

fun showKeyboard(view: View) = view.show()

fun hideKeyboard(view: View) = view.hide()
