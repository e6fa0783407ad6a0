/*
 * Dialog click listener on the international calendar screen. It puts the chosen leave date on a
 * caller-supplied intent, starts that intent so the existing target activity on the back stack is
 * reused, and then closes the calendar.
 */
package com.qualerel.train.flight;

import android.content.DialogInterface;
import android.content.Intent;

class ClearTopRestartListener implements DialogInterface.OnClickListener {

    final FlightInternationalCalendarActivity activity;
    final Intent intent;

    ClearTopRestartListener(FlightInternationalCalendarActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        intent.putExtra("calendar_leave", activity.leaveDate);
        // setFlags replaces any flags the intent already had, and addFlags then adds SINGLE_TOP,
        // so the intent ends with exactly these two flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // The calendar is finished after starting the target, so it is not left under the target
        // screen.
        activity.finish();
    }
}
