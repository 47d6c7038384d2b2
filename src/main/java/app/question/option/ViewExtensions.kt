package app.question.option

import androidx.fragment.app.FragmentActivity
import app.ui.extensions.addBackPressedCallback
import app.ui.utils.observe
import com.jaygoo.widget.RangeSeekBar

// The names SemanticSliderFragment uses for the helpers in app.ui.extensions and app.ui.utils.

operator fun FragmentActivity.invoke(onBack: () -> Unit) = addBackPressedCallback(onBack)

fun RangeSeekBar.onChange(onChange: (Float) -> Unit) = observe(onChange)
