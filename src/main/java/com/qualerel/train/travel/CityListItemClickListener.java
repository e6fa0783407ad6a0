/*
 * Selects a city from a tapped search result, whether the row holds a TravelCityObject or some
 * other value that is looked up by its text.
 */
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
        // Resolves the city from the clicked position.
        AppUtils.logEventType2(activity, 5103, null);
        Object item = parent.getItemAtPosition(position);
        // Non-city items go through String.valueOf, so a null item becomes the text "null" for
        // findCityByName.
        TravelCityObject city = item instanceof TravelCityObject
                ? (TravelCityObject) item
                : activity.findCityByName(String.valueOf(item));
        // No match means no selection is reported to the activity.
        if (city != null) {
            activity.onCitySelected(city);
        }
    }
}
