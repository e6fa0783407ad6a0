package com.qualerel.train.travel;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelCityObject;
import com.qualerel.util.AppUtils;

/**
 * 城市搜索结果监听
 */
class CityListItemClickListener implements AdapterView.OnItemClickListener {
    final TravelCitySelectActivity activity;

    CityListItemClickListener(TravelCitySelectActivity travelCitySelectActivity) {
        this.activity = travelCitySelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Resolves the city from the search box text, not from the clicked position.
        AppUtils.logEventType2(activity, 5103, null);
        String cityName = activity.searchText.getText().toString();
        TravelCityObject city = activity.findCityByName(cityName);
        // Goes back only when getCityByName finds a city, so a failed lookup leaves the screen
        // open.
        if (city != null) {
            activity.onCitySelected(city);
        }
    }
}
