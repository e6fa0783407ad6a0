/*
 * Dialog click listener that switches the international calendar from picking the leave date to
 * picking the return date. It changes the title, shows the chosen leave date and rebuilds the
 * calendar so its range starts one day after the leave date.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;
import android.view.View;

import com.qualerel.util.ToastUtil;

import java.util.Calendar;

class ReturnDateConfirmListener implements DialogInterface.OnClickListener {

    final FlightInternationalCalendarActivity activity;

    ReturnDateConfirmListener(FlightInternationalCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.isSelectingLeave = true;
        activity.setActionBarTitle("返回日期");
        activity.leaveDateLayout.setVisibility(View.VISIBLE);
        activity.leaveDateText.setText(ToastUtil.formatDate(activity.leaveDate));
        // leaveDate is cloned before adding a day, so the leave date itself is not changed. For a
        // leave date on the 10th, the selection and the range start both become the 11th.
        activity.selectedStartDate = (Calendar) activity.leaveDate.clone();
        activity.selectedStartDate.add(Calendar.DATE, 1);
        activity.calendarView.setCanUseStartDate(activity.selectedStartDate.getTime());
        // startDate gets its own clone, so later changes to selectedStartDate do not move the
        // range start.
        activity.startDate = (Calendar) activity.leaveDate.clone();
        activity.startDate.add(Calendar.DATE, 1);
        // The calendar is rebuilt from the new start date to the unchanged endDate, in the
        // activity's current mode.
        activity.calendarView.init(activity.selectedStartDate.getTime(), activity.startDate.getTime(), activity.endDate.getTime(), activity.calendarMode, activity);
    }
}
