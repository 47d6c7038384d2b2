package app.question.ratingsmiles

import androidx.fragment.app.FragmentActivity
import app.ui.extensions.addBackPressedCallback

// The name RatingSmilesFragment uses for addBackPressedCallback in app.ui.extensions.
fun FragmentActivity.afterAtLeastResumed(onBack: () -> Unit) = addBackPressedCallback(onBack)
