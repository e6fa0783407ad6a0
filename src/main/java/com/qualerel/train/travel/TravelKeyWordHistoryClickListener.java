/*
 * Starts a search from a tapped history entry after hiding the soft keyboard, passing true as the
 * second argument of searchFromHistory.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Travel.TravelackwObject;

class TravelKeyWordHistoryClickListener implements AdapterView.OnItemClickListener {
    final TravelKeyWordSearchActivity activity;

    TravelKeyWordHistoryClickListener(TravelKeyWordSearchActivity activity){
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        if (activity.historyItems.size() > 0) {
            if (activity.inputMethodManager != null && activity.inputMethodManager.isActive()) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
            }
            // A tap at or past the end of historyItems, such as on a footer row, is ignored; when
            // the list is empty, every tap is ignored.
            if(position < activity.historyItems.size()){
                TravelackwObject trackwObject  = activity.historyItems.get(position);
                activity.searchFromHistory(trackwObject, true);
            }
        }
    }
}
