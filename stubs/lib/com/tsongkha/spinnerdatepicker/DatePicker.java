// Small working replacement of spinnerdatepicker's DatePicker (not served here): Android's own
// DatePicker in spinner mode (Widget.DatePicker), styled by the given spinner theme.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class DatePicker extends android.widget.DatePicker {
    DatePicker(Context context, int spinnerTheme) {
        super(spinnerTheme == 0 ? context : new ContextThemeWrapper(context, spinnerTheme), null, 0, android.R.style.Widget_DatePicker);
    }
}
