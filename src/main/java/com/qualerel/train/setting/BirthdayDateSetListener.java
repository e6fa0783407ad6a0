package com.qualerel.train.setting;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayDateSetListener
        implements android.app.DatePickerDialog.OnDateSetListener {
    final CommonContactsEditActivity editActivity;

    BirthdayDateSetListener(CommonContactsEditActivity commoncontactseditactivity) {
        editActivity = commoncontactseditactivity;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // Fields 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH. The picker's month is
        // zero-based like Calendar's, so it is passed unchanged.
        editActivity.calendar.set(1, i);
        editActivity.calendar.set(2, j);
        editActivity.calendar.set(5, k);
        editActivity.childBirthdayTextView.setText(editActivity.dateFormat.format(editActivity.calendar.getTime()));
    }
}
