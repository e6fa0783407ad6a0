/*
 * Writes a date picked in a DatePickerDialog into CommonPassengerAddActivity's shared calendar,
 * then shows it in the child-birthday text using the activity's dateFormat.
 */
package com.qualerel.train.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class AddPassengerDateSetListener
        implements android.app.DatePickerDialog.OnDateSetListener {
    final CommonPassengerAddActivity addActivity;

    AddPassengerDateSetListener(CommonPassengerAddActivity activity) {
        addActivity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based like Calendar's, so it is passed unchanged.
        addActivity.calendar.set(Calendar.YEAR, year);
        addActivity.calendar.set(Calendar.MONTH, monthOfYear);
        addActivity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Only year, month and day are set, so the calendar's other fields, such as time of day,
        // keep their earlier values.
        addActivity.childBirthdayText.setText(addActivity.dateFormat.format(addActivity.calendar.getTime()));
    }
}
