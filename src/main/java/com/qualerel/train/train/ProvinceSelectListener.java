/*
 * Applies a province pick. It shows the province, blanks the city and district, drops the district
 * id and district names, loads the province's cities through getItemShi and fires the city row's
 * click handler.
 */
package com.qualerel.train.train;

import android.content.DialogInterface;

class ProvinceSelectListener implements DialogInterface.OnClickListener {

    final TrainSPDSearchActivity activity;
    final String[] cities;

    ProvinceSelectListener(TrainSPDSearchActivity activity, String[] cities) {
        this.activity = activity;
        this.cities = cities;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.provinceText.setText(cities[which]);
        activity.cityText.setHint("请选择");
        activity.districtText.setHint("请选择");
        activity.cityText.setText("");
        activity.districtText.setText("");
        activity.districtId = null;
        activity.provinceId = activity.provinceIdMap.get(cities[which]);
        activity.getItemShi(activity.provinceId);
        // District names from the old province are cleared here because no city is selected yet.
        activity.districtNames.clear();
        activity.cityLayout.performClick();
    }

}
