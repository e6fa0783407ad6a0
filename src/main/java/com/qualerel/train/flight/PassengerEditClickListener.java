/*
 * Click listener on the edit area of one passenger row. It opens the passenger edit screen for the
 * contact at its position and waits for the result under request code 11.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualerel.util.AppConfig;

import java.io.Serializable;

class PassengerEditClickListener implements View.OnClickListener {

    final PassengerListAdapter adapter;
    final int position;

    PassengerEditClickListener(PassengerListAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(adapter.activity, FlightInterPassengerEditActivity.class);
        // The contact is cast to Serializable to go into the extras, so the contact type must be
        // Serializable or the cast throws.
        intent.putExtra("passenger", (Serializable) adapter.activity.contactItems.get(position));
        if (!AppConfig.loggedIn
                || TextUtils.isEmpty(AppConfig.userToken)) {
            // The edit index is sent only when no user is logged in or the token is empty. A
            // logged-in user with a token gets no index.
            intent.putExtra("editIndex", position);
        }

        adapter.activity.startActivityForResult(intent, 11);
    }
}
