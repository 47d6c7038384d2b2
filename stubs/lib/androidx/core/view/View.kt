// Small working replacement of core-ktx's View.isGone (not served here).
package androidx.core.view

import android.view.View

/** GONE when true, VISIBLE when false. */
var View.isGone: Boolean
    get() = visibility == View.GONE
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }
