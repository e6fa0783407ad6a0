/*
 * Applies a pick from the city dialog: it shows the chosen name, stores the matching id from the
 * parallel values array, and then reloads the counties for that city.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

class CityPickListener implements DialogInterface.OnClickListener {
    CityPickListener(final AlterAddressActivity a, final String[] labels, final String[] values) {
        this.activity = a; this.labels = labels; this.values = values;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.cityText.setText(this.labels[which]);
        this.activity.cityId = this.values[which];
        // Clearing first means counties of the previously chosen city are not left in the list
        // when the new county list is fetched.
        this.activity.countyList.clear();
        this.activity.getCountyListByCityId();
    }
    final AlterAddressActivity activity;
    final String[] labels;
    final String[] values;
}
