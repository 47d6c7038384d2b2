/*
 * Kotlin extension wrappers, most of which delegate to ViewHelpers, so Kotlin screens call them on
 * the view, activity or field itself.
 */
package app.ui.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity

/*
 * The view, keyboard and back-press helpers of the screens.
 */

/** Shows the view, or takes it out of the layout (GONE). */
infix fun View.setVisible(visible: Boolean) = ViewHelpers.setVisible(this, visible)

fun View.hideKeyboard() = ViewHelpers.hideKeyboard(this)

fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Falls back to the window's decor view when nothing has focus, unlike
 * ViewHelpers.hideKeyboard(Activity), which then does nothing.
 */
fun Activity.hideKeyboard() = (currentFocus ?: window.decorView).hideKeyboard()

/** Calls the handler with the field's whole text after every change. */
fun EditText.addTextChangeHandler(handler: (String) -> Any?) = ViewHelpers.afterTextChanged(this, handler)

/**
 * Runs onBack instead of the activity's own back handling while the activity lives. The page
 * registered last is the one shown, and its callback is the one the dispatcher calls.
 */
fun FragmentActivity.addBackPressedCallback(onBack: () -> Unit) {
    // Tied to the activity as its LifecycleOwner, so the callback is active only while the
    // activity is started and is removed when it is destroyed; true enables it from the start.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    })
}
