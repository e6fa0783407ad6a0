/*
 * Date picker listener that writes the picked date into the edit activity's shared calendar and
 * shows it in the birthday field using dateFormat.
 */
package com.qualerel.train.flight;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class PassengerEditDateSetListener implements DatePickerDialog.OnDateSetListener {
   final FlightInterPassengerEditActivity activity;

   PassengerEditDateSetListener(FlightInterPassengerEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDateSet(DatePicker picker, int year, int month, int day) {
      // The month from DatePicker is zero-based, the same as Calendar.MONTH, so December arrives
      // as 11 and is set as it is.
      this.activity.calendar.set(Calendar.YEAR, year);
      this.activity.calendar.set(Calendar.MONTH, month);
      this.activity.calendar.set(Calendar.DAY_OF_MONTH, day);
      this.activity.birthdayText.setText(this.activity.dateFormat.format(this.activity.calendar.getTime()));
   }
}
