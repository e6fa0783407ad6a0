/*
 * Selects a city by the name shown in the tapped row, matching it against the activity's mCities
 * list and passing the result to onCitySelected.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelCityObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

/**
 * 城市选择结果监听
 */
class CityNameItemClickListener implements AdapterView.OnItemClickListener {
    final TravelCitySelectActivity activity;

    CityNameItemClickListener(TravelCitySelectActivity travelCitySelectActivity) {
        this.activity = travelCitySelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view must be a RelativeLayout holding list_item_tv, or the casts throw.
        RelativeLayout itemLayout = (RelativeLayout) view;
        TextView actvityView = (TextView) itemLayout.findViewById(R.id.list_item_tv);
        String cityName = actvityView.getText().toString();
        AppUtils.logEventType0(activity.activity, 5102, null);
        TravelCityObject city = null;
        // Linear scan where the first city whose cName equals the text wins; with no match city
        // stays null and onCitySelected still receives null.
        for (int i = 0; i < activity.mCities.size(); i++) {
            if (cityName.equals(activity.mCities.get(i).getcName())) {
                city = activity.mCities.get(i);
                break;
            }
        }
        AppUtils.logEventType2(activity, 5102, null);
        activity.onCitySelected(city);
    }
}
