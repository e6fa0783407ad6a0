/*
 * Finishes city selection with the tapped search result, hiding the soft keyboard first if the
 * input method is active.
 */
package com.qualerel.train.coach;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final CoachCitySelectActivity activity;

    SearchItemClickListener(CoachCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps do nothing while the result list is empty. Otherwise the row position indexes
        // searchResults directly.
        if (activity.searchResults.size() > 0) {
            if (activity.inputMethodManager.isActive()) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
            }
            String cityName = activity.searchResults.get(position);
            activity.finishWithCity(cityName);
        }
    }
}
