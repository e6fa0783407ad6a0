/*
 * Writes a date picked in a DatePickerDialog into CommonContactsEditActivity's shared calendar,
 * then shows it in the child-birthday view using the activity's dateFormat.
 */
package com.qualerel.train.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class BirthdayDateSetListener
        implements android.app.DatePickerDialog.OnDateSetListener {
    final CommonContactsEditActivity editActivity;

    BirthdayDateSetListener(CommonContactsEditActivity activity) {
        editActivity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based like Calendar's, so it is passed unchanged.
        editActivity.calendar.set(Calendar.YEAR, year);
        editActivity.calendar.set(Calendar.MONTH, monthOfYear);
        editActivity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Only year, month and day are set, so the calendar's other fields, such as time of day,
        // keep their earlier values.
        editActivity.childBirthdayTextView.setText(editActivity.dateFormat.format(editActivity.calendar.getTime()));
    }
}
