/*
 * Wizard birthday page. The text field opens a spinner date picker instead of a keyboard, the
 * chosen date is written into the field as day.month.year, and the next button turns on only after
 * a date is set. Clicks go through BirthdayClickListener, with code 0 for the field and 1 for the
 * next button. Views are looked up through a per-fragment id cache that is cleared when the view
 * is destroyed, and the host activity must implement WizardHost.
 */
package app.rate.wizard.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.rate.wizard.WizardHost;
import app.ui.ids.ViewIds;
import app.ui.extensions.ViewHelpers;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import de.solvonix.rate.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public final class BirthdayFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Set by onDateSet; it stays null until the user picks a date.
     */
    public Calendar selectedDate;
    /**
     * The host context, cast in onAttach; a context that is not a WizardHost throws
     * ClassCastException there.
     */
    public WizardHost callback;

    public HashMap viewCache;

    /**
     * Caches findViewById results by id. It returns null before the view exists, and a missing id
     * is stored as null, so it is looked up again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View) viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(viewId);
            viewCache.put(viewId, cachedView);
        }
        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            // Clearing drops references to the destroyed view hierarchy, so a recreated view gets
            // fresh lookups instead of stale views.
            viewCache.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        if (context != null) {
            super.onAttach(context);
            callback = (WizardHost) context;
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            View view = inflater.inflate(R.layout.wizard_birthday_fragment, container, false);
            return view;
        } else {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            ImageButton nextButton = (ImageButton) findCachedView(ViewIds.nextQuestion_btn);
            Intrinsics.checkNotNullExpressionValue(nextButton, "nextQuestion_btn");
            nextButton.setEnabled(false);
            TextInputEditText birthdayField = (TextInputEditText) findCachedView(ViewIds.birthday_et);
            Intrinsics.checkNotNullExpressionValue(birthdayField, "birthday_et");
            // Input type 0 together with no soft keyboard on focus stops typed input, so the field
            // only opens the picker.
            birthdayField.setInputType(0);
            TextInputEditText birthdayInput = (TextInputEditText) findCachedView(ViewIds.birthday_et);
            Intrinsics.checkNotNullExpressionValue(birthdayInput, "birthday_et");
            birthdayInput.setShowSoftInputOnFocus(false);
            ((TextInputEditText) findCachedView(ViewIds.birthday_et)).requestFocus();
            ((TextInputEditText) findCachedView(ViewIds.birthday_et)).setOnClickListener(new BirthdayClickListener(0, this));
            ((ImageButton) findCachedView(ViewIds.nextQuestion_btn)).setOnClickListener(new BirthdayClickListener(1, this));
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }

    /**
     * The picker opens on today and allows dates from 1 January 1900 through today, so a future
     * birthday can't be chosen; Calendar months count from 0, so month 0 is January.
     */
    public final void showDatePicker() {
        Calendar now = Calendar.getInstance();

        new GregorianCalendar(1980, 0, 1);
        Calendar minDate = new GregorianCalendar(1900, 0, 1);
        new GregorianCalendar(2100, 0, 1);
        Context context = this.getContext();
        int prefYear = now.get(Calendar.YEAR);
        int prefMonth = now.get(Calendar.MONTH);
        int prefDay = now.get(Calendar.DATE);
        Calendar preferredDate = new GregorianCalendar(prefYear, prefMonth, prefDay);
        int maxYear = now.get(Calendar.YEAR);
        int maxMonth = now.get(Calendar.MONTH);
        int maxDay = now.get(Calendar.DATE);
        Calendar maxDate = new GregorianCalendar(maxYear, maxMonth, maxDay);

        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        } else if (maxDate.getTime().getTime() <= minDate.getTime().getTime()) {
            throw new IllegalArgumentException("Max date is not after Min date");
        } else {
            // This fragment is the date-set listener, so the picked date arrives in onDateSet.
            DatePickerDialog dialog =
                    new DatePickerDialog(
                            context,
                            0,
                            R.style.DatePickerStyle,
                            this, (GregorianCalendar) preferredDate,
                            minDate, maxDate,
                            true, true);
            dialog.show();
        }
    }

    public static final void onDatePickerRequested(BirthdayFragment fragment) {
        fragment.showDatePicker();
    }

    /**
     * monthOfYear is passed straight to GregorianCalendar, which counts months from 0; year 1990,
     * month 2, day 5 is therefore shown as 05.03.1990.
     */
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        selectedDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);

        final TextInputEditText birthdayView = ((TextInputEditText) findCachedView(ViewIds.birthday_et));
        Calendar calendar = selectedDate;
        if (calendar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendar");
            throw null;
        }
        Date date = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(date, "calendar.time");
        if (date == null) {
            Intrinsics.checkNotNullParameter(date, "date");
            throw null;
        }

        // Locale.US keeps the digits in ASCII whatever the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

        String formattedDate;
        // A formatting failure is logged and leaves the field empty rather than crashing the
        // picker callback.
        try {
            formattedDate = dateFormat.format(date);
            Intrinsics.checkNotNullExpressionValue(formattedDate, "df.format(date)");
        } catch (Exception e) {
            timber.log.Timber.d(e);
            formattedDate = "";
        }
        birthdayView.setText(formattedDate);

        TextInputEditText birthdayField = (TextInputEditText) findCachedView(ViewIds.birthday_et);
        Intrinsics.checkNotNullExpressionValue(birthdayField, "birthday_et");
        ViewHelpers.hideKeyboard(birthdayField);

        ImageButton nextButton = (ImageButton) findCachedView(ViewIds.nextQuestion_btn);
        Intrinsics.checkNotNullExpressionValue(nextButton, "nextQuestion_btn");
        // Within this class only onDateSet enables the button, so next stays off until a date is
        // picked.
        nextButton.setEnabled(true);
    }
}
