/*
 * Handles a pick in the city dialog. It shows the city, clears any chosen district, looks up the
 * city id by name, loads that city's districts and then fires the district row's click handler.
 */
package com.qualerel.train.train;

import android.content.DialogInterface;

class CitySelectListener implements DialogInterface.OnClickListener {

    final TrainSPDSearchActivity activity;
    final String[] cities;

    CitySelectListener(TrainSPDSearchActivity activity, String[] cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cityText.setText(cities[which]);
        activity.districtText.setHint("请选择");
        activity.districtText.setText("");
        // Reset before the new city id is stored, so a district from the previous city does not
        // remain selected.
        activity.districtId = null;
        activity.cityId = activity.cityIdMap.get(cities[which]);
        activity.getItemQu(activity.cityId);
        activity.districtLayout.performClick();
    }

}
