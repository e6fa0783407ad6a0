/*
 * Applies a city picked from a dialog; cities and cityCodes are parallel arrays, so the same index
 * gives the shown name and the stored cityId.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

class CitySelectListener implements DialogInterface.OnClickListener {
    final HotelMailAddressActivity activity;
    final String[] cities;
    final String[] cityCodes;

    CitySelectListener(HotelMailAddressActivity activity, String[] cities, String[] cityCodes) {
        this.activity = activity;
        this.cities = cities;
        this.cityCodes = cityCodes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cityText.setText(cities[which]);
        activity.cityId = cityCodes[which];
        // Clearing districtId, the county text and countyList keeps a district chosen under the
        // previous city from staying selected.
        activity.districtId = "";
        activity.countyText.setText("");
        activity.countyList.clear();
    }
}
