package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import z.i.a.a.r0.a_2

/*
 * The view, keyboard and back-press helpers of the question pages, written once here. The pages
 * import them under other names too; those files delegate to these.
 */

/** Shows the view, or takes it out of the layout (GONE). */
fun View.setVisible(visible: Boolean) = a_2.a(this, visible)

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Activity.hideKeyboard() = (currentFocus ?: window.decorView).hideKeyboard()

/** Calls the handler with the field's whole text after every change. */
fun EditText.addTextChangeHandler(handler: (String) -> Any?) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            handler(text?.toString() ?: "")
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Runs onBack instead of the activity's own back handling while the activity lives. The page
 * registered last is the one shown, and its callback is the one the dispatcher calls.
 */
fun FragmentActivity.addBackPressedCallback(onBack: () -> Unit) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    })
}
