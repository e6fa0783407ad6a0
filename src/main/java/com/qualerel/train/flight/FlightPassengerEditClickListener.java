/*
 * Opens the passenger edit screen when a row's right-hand area is clicked. It sends the contact at
 * the bound position as a Serializable extra and waits for a result with request code 11.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualerel.util.AppConfig;

import java.io.Serializable;

class FlightPassengerEditClickListener implements View.OnClickListener {

    final FlightPassengerListAdapter adapter;
    final int position;

    FlightPassengerEditClickListener(FlightPassengerListAdapter adapter, int index) {
        this.adapter = adapter;
        position = index;
    }

    @Override
    public void onClick(View view) {
        Intent flightpassengeredit1activity = new Intent(adapter.activity, FlightPassengerEditActivity.class);
        // The position was fixed when the row was bound, so it must still index a contact in
        // displayedContacts when the click arrives.
        flightpassengeredit1activity.putExtra("passenger", (Serializable) adapter.activity.displayedContacts.get(position));
        // The editIndex extra is added only when the user is logged out or the token is empty;
        // otherwise the intent carries the passenger alone.
        if (!AppConfig.loggedIn || TextUtils.isEmpty(AppConfig.userToken))
            flightpassengeredit1activity.putExtra("editIndex", position);
        adapter.activity.startActivityForResult(
                flightpassengeredit1activity, 11);
    }
}
