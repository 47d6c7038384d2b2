package app.choice.adapter

import androidx.fragment.app.FragmentActivity
import app.ui.extensions.addBackPressedCallback

// The name SingleChoiceFragment uses for addBackPressedCallback in app.ui.extensions.
operator fun FragmentActivity.invoke(onBack: () -> Unit) = addBackPressedCallback(onBack)
