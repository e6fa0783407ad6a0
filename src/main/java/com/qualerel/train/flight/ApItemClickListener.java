/*
 * Handles a tap on an airport row: hands the chosen ApListObject back to the calling screen with
 * result code 25 and closes the activity, or shows a short toast when no entry exists at that
 * position.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.qualerel.entity.Flight.ApListObject;

class ApItemClickListener implements AdapterView.OnItemClickListener {
    final FlightAirportCityActivity activity;

    ApItemClickListener(FlightAirportCityActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ApListObject apListObject = null;
        // position indexes acAirports directly, so the list rows must match acAirports one to one.
        apListObject = activity.acAirports.get(position);
        if (apListObject != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller reads the object from the result extras under the key "ApListObject".
            bundle.putSerializable("ApListObject", apListObject);
            intent.putExtras(bundle);
            activity.setResult(25, intent);
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), "没有相关数据", Toast.LENGTH_SHORT).show();
        }
    }
}
