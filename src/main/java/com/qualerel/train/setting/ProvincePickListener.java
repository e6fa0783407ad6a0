/*
 * Applies a pick from the province dialog: the tapped index selects the shown name and the stored
 * provinceId from parallel arrays. Then the cities for that province are loaded.
 */
package com.qualerel.train.setting;

import android.content.DialogInterface;

class ProvincePickListener implements DialogInterface.OnClickListener {
    ProvincePickListener(final AlterAddressActivity a, final String[] labels, final String[] values) {
        this.activity = a; this.labels = labels; this.values = values;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.activity.provinceText.setText(this.labels[which]);
        this.activity.provinceId = this.values[which];
        // The city list is emptied before the fetch, so cities of the old province are not mixed
        // with the new ones.
        this.activity.cityList.clear();
        this.activity.getCityListByProvinceId();
    }
    final AlterAddressActivity activity;
    final String[] labels;
    final String[] values;
}
