/*
 * Applies a pick from the county dialog. labels and values are parallel arrays, so the tapped
 * index selects both the name shown in countyText and the id stored in countyId.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

class AreaPickListener implements DialogInterface.OnClickListener {
    AreaPickListener(final AlterAddressActivity a, final String[] labels, final String[] values) {
        this.activity = a; this.labels = labels; this.values = values;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.countyText.setText(this.labels[which]);
        this.activity.countyId = this.values[which];
    }
    final AlterAddressActivity activity;
    final String[] labels;
    final String[] values;
}
