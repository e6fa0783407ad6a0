/*
 * Writes the date picked in a DatePickerDialog into the add-passenger activity's shared calendar.
 * It then shows that date, formatted with the activity's dateFormat, in the birthday text.
 */
package com.qualerel.train.flight;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class PassengerAddDateListener implements DatePickerDialog.OnDateSetListener {

	final FlightPassengerAddActivity activity;

	PassengerAddDateListener(FlightPassengerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.calendar.set(Calendar.YEAR, year);
		// DatePicker gives a zero-based month, which matches Calendar.MONTH, so it is stored
		// unchanged.
		activity.calendar.set(Calendar.MONTH, month);
		activity.calendar.set(Calendar.DATE, day);
		activity.birthdayText.setText(activity.dateFormat.format(activity.calendar
				.getTime()));
	}
}
