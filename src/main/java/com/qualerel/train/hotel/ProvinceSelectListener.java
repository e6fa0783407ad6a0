/*
 * Applies a province picked from a dialog; provinces and provinceCodes are parallel arrays indexed
 * by the picked position.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;

class ProvinceSelectListener implements DialogInterface.OnClickListener {
    final HotelMailAddressActivity activity;
    final String[] provinces;
    final String[] provinceCodes;

    ProvinceSelectListener(HotelMailAddressActivity activity, String[] provinces, String[] provinceCodes) {
        this.activity = activity;
        this.provinces = provinces;
        this.provinceCodes = provinceCodes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.provinceText.setText(provinces[which]);
        activity.provinceId = provinceCodes[which];
        // City and district ids, their texts and both lists are cleared, so no city or district
        // from the previous province stays selected.
        activity.cityId = "";
        activity.districtId = "";
        activity.cityText.setText("");
        activity.countyText.setText("");
        activity.cityList.clear();
        activity.countyList.clear();
    }
}
