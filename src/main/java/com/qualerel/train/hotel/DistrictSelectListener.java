/*
 * Applies a district picked from a dialog; districts and districtCodes are parallel arrays indexed
 * by the picked position.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

class DistrictSelectListener implements DialogInterface.OnClickListener {
    final HotelMailAddressActivity activity;
    final String[] districts;
    final String[] districtCodes;

    DistrictSelectListener(HotelMailAddressActivity activity, String[] districts, String[] districtCodes) {
        this.activity = activity;
        this.districts = districts;
        this.districtCodes = districtCodes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The district is the lowest level here, so unlike the province and city listeners nothing
        // below it is cleared.
        activity.countyText.setText(districts[which]);
        activity.districtId = districtCodes[which];
    }
}
