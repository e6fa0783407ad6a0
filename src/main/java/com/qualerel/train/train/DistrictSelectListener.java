/*
 * Applies a district pick: shows the chosen name and stores its id, looked up by that name in
 * districtIdMap.
 */
package com.qualerel.train.train;

import android.content.DialogInterface;

class DistrictSelectListener implements DialogInterface.OnClickListener {

    final TrainSPDSearchActivity activity;
    final String[] cities;

    DistrictSelectListener(TrainSPDSearchActivity activity, String[] cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes cities, so this array must be the one shown as the dialog items.
        activity.districtText.setText(cities[which]);
        activity.districtId = activity.districtIdMap.get(cities[which]);
    }

}
