/*
 * Handles a tap on a city row by reading the row's displayed text and passing that name to the
 * owning activity's returnSelectedAirport.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.qualerel.train.R;

class AirportCityItemClickListener implements AdapterView.OnItemClickListener {
    final FlightAirportCityActivity activity;

    AirportCityItemClickListener(FlightAirportCityActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The name comes from the row view's text, not from adapter data at position.
        String currentCity = ((TextView) view.findViewById(R.id.list_item_tv)).getText().toString();
        activity.returnSelectedAirport(currentCity);
    }
}
