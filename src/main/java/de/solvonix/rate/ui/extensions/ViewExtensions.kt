package de.solvonix.rate.ui.extensions

import android.app.Activity
import android.view.View
import app.ui.extensions.hideKeyboard as hide
import app.ui.extensions.setVisible as visible

// Names the questionnaire screen uses for the helpers in app.ui.extensions.

fun View.setVisible(visible: Boolean) = visible(visible)

fun Activity.hideKeyboard() = hide()
