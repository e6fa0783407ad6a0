/*
 * Applies a pick from its dialog: the tapped index picks a name shown in cityText and an id stored
 * as cityId from the parallel arrays. Then the county list is cleared and fetched again for that
 * id.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

class CountyPickListener implements DialogInterface.OnClickListener {
    CountyPickListener(final AlterAddressActivity a, final String[] labels, final String[] values) {
        this.activity = a; this.labels = labels; this.values = values;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.cityText.setText(this.labels[which]);
        this.activity.cityId = this.values[which];
        this.activity.countyList.clear();
        this.activity.getCountyListByCityId();
    }
    final AlterAddressActivity activity;
    final String[] labels;
    final String[] values;
}
