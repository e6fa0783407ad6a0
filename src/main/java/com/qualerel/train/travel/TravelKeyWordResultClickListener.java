/*
 * Runs a search for a tapped hot keyword. hotKeywordNames and hotKeywordObjects are both read at
 * the same position, so the two lists must stay parallel. Only the names list is checked for
 * emptiness.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelSearchKeyWordObjecct;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class TravelKeyWordResultClickListener implements AdapterView.OnItemClickListener {
    final TravelKeyWordSearchActivity activity;

    TravelKeyWordResultClickListener(TravelKeyWordSearchActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.hotKeywordNames.size() > 0) {
            AppUtils.logEventType2(activity, 5094, null);
            if (activity.inputMethodManager != null && activity.inputMethodManager.isActive()) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
            }
            // These global settings are written before startSearch is called, which is the reverse
            // of the order used by the suggestion listener.
            AppConfig.cityMode = 2;
            AppConfig.secondaryCityName=((TravelSearchKeyWordObjecct)activity.hotKeywordObjects.get(position)).getMark();
            activity.startSearch(activity.hotKeywordNames.get(position), true,false);
        }
    }
}
