/*
 * Writes the date picked in a DatePickerDialog into the edit activity's calendar. The result,
 * formatted with the activity's dateFormat, is then shown in the birthday text view.
 */
package com.qualerel.train.flight;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class PassengerEditDateListener implements DatePickerDialog.OnDateSetListener {

	final FlightPassengerEditActivity activity;

	PassengerEditDateListener(FlightPassengerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		activity.calendar.set(Calendar.YEAR, year);
		// The zero-based month from DatePicker is the same scale Calendar.MONTH expects, so no
		// adjustment is made.
		activity.calendar.set(Calendar.MONTH, month);
		activity.calendar.set(Calendar.DATE, day);
		activity.birthdayTextView.setText(activity.dateFormat
				.format(activity.calendar.getTime()));
	}
}
