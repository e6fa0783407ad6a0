/*
 * Starts a search from a tapped autocomplete suggestion after hiding the keyboard, passing false
 * to searchFromHistory. It then sets the global city mode and stores the suggestion's mark as the
 * secondary city name.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelackwObject;
import com.qualerel.util.AppConfig;

class TravelKeyWordSuggestionClickListener implements AdapterView.OnItemClickListener {
    final TravelKeyWordSearchActivity activity;

    TravelKeyWordSuggestionClickListener(TravelKeyWordSearchActivity activity){
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.autoCompleteItems.size() > 0) {
            if (activity.inputMethodManager != null && activity.inputMethodManager.isActive()) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
            }
            TravelackwObject trackwObject  = (TravelackwObject) activity.autoCompleteAdapter.getItem( position);
            activity.searchFromHistory(trackwObject,false);
            // These globals change only after searchFromHistory has returned.
            AppConfig.cityMode = 2;
            AppConfig.secondaryCityName=trackwObject.getMark();
        }
    }
}
