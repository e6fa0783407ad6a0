package com.qualerel.train.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AddPassengerDateSetListener
        implements android.app.DatePickerDialog.OnDateSetListener {
    final CommonPassengerAddActivity addActivity;

    AddPassengerDateSetListener(CommonPassengerAddActivity commonpassengeraddactivity) {
        addActivity = commonpassengeraddactivity;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // Fields 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH. The picker's month is
        // zero-based like Calendar's, so it is passed unchanged.
        addActivity.calendar.set(1, i);
        addActivity.calendar.set(2, j);
        addActivity.calendar.set(5, k);
        addActivity.childBirthdayText.setText(addActivity.dateFormat.format(addActivity.calendar.getTime()));
    }
}
