package util.activity

import androidx.fragment.app.FragmentActivity
import app.ui.extensions.addBackPressedCallback

// A name a page uses for addBackPressedCallback in app.ui.extensions.
fun FragmentActivity.onBackKeyPressed(onBack: () -> Unit) = addBackPressedCallback(onBack)
