// Small working replacement of spinnerdatepicker's DatePickerDialog (not served here): an AlertDialog
// holding a spinner DatePicker limited to [minDate, maxDate] and starting at defaultDate; OK reports
// the picked date (month zero-based) to the OnDateSetListener; the title shows that date when asked.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerDialog extends AlertDialog {
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public DatePickerDialog(Context context, int theme, int spinnerTheme, OnDateSetListener callBack, Calendar defaultDate,
            Calendar minDate, Calendar maxDate, boolean isDayShown, boolean isTitleShown) {
        super(context, theme);
        DatePicker picker = new DatePicker(getContext(), spinnerTheme);
        picker.setMinDate(minDate.getTimeInMillis());
        picker.setMaxDate(maxDate.getTimeInMillis());
        picker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> { if (isTitleShown) updateTitle(year, month, day); });
        if (!isDayShown) picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(android.view.View.GONE);
        if (isTitleShown) updateTitle(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (DialogInterface dialog, int which) -> {
            picker.clearFocus();
            if (callBack != null) callBack.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    private void updateTitle(int year, int month, int day) {
        setTitle(DateFormat.getDateInstance(DateFormat.LONG).format(new GregorianCalendar(year, month, day).getTime()));
    }
}
