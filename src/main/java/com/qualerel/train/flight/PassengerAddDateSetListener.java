package com.qualerel.train.flight;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class PassengerAddDateSetListener implements DatePickerDialog.OnDateSetListener {
   final FlightInterPassengerAddActivity activity;

   PassengerAddDateSetListener(FlightInterPassengerAddActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDateSet(DatePicker picker, int year, int month, int day) {
      // Calendar fields: 1 = YEAR, 2 = MONTH, 5 = DAY_OF_MONTH
      this.activity.calendar.set(1, year);
      // DatePicker months are zero-based, like Calendar months, so the value is passed unchanged.
      // Time-of-day fields keep their previous values.
      this.activity.calendar.set(2, month);
      this.activity.calendar.set(5, day);
      this.activity.childBirthdayText.setText(this.activity.dateFormat.format(this.activity.calendar.getTime()));
   }
}
