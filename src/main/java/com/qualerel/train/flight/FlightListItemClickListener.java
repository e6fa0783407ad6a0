/*
 * Handles taps on rows of the international flight list. It logs an event, stores the tapped
 * flight on the activity, and then either submits a temporary order at once or, when no user is
 * logged in, sends the user to the login screen.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class FlightListItemClickListener implements AdapterView.OnItemClickListener {

    final FlightInternationalListActivity activity;

    FlightListItemClickListener(FlightInternationalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        AppUtils.logEventType3(activity, 3199, null);

        // Taps at a position at or past the end of filteredFlightList are ignored, so get never
        // goes out of range.
        if (position < activity.filteredFlightList.size()) {
            // The flight is stored before the login check, so it is already set on the activity in
            // both branches.
            activity.selectedFlight = activity.filteredFlightList.get(position);

            if (AppConfig.loggedIn) {
                activity.submitTempOrder();
            } else {
                Intent in = new Intent();
                in.setClass(activity, LoginActivity.class);
                in.putExtra("fromMode", 107);
                // The login screen is opened with fromMode 107 and request code 555. Its result
                // comes back to onActivityResult with that request code.
                activity.startActivityForResult(in, 555);
            }
        }
    }
}
