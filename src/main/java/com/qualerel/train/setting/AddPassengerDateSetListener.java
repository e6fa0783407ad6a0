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
    public void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // The picker's month is zero-based like Calendar's, so it is passed unchanged.
        addActivity.calendar.set(Calendar.YEAR, i);
        addActivity.calendar.set(Calendar.MONTH, j);
        addActivity.calendar.set(Calendar.DAY_OF_MONTH, k);
        addActivity.childBirthdayText.setText(addActivity.dateFormat.format(addActivity.calendar.getTime()));
    }
}
