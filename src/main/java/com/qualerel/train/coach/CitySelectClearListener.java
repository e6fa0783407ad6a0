/*
 * Clears the city picker's stored old searches, then redraws that history list.
 */
package com.qualerel.train.coach;

import android.view.View;

class CitySelectClearListener implements View.OnClickListener {

    final CoachCitySelectActivity activity;

    CitySelectClearListener(CoachCitySelectActivity coachCitySelectActivity) {
        this.activity = coachCitySelectActivity;
    }

    @Override
    public void onClick(View v) {
        activity.oldSearchStore.clear(activity.activity);
        // Removes the footer only while the list has one attached.
        if (activity.oldSearchList.getFooterViewsCount() > 0) {
            activity.oldSearchList.removeFooterView(activity.footerView);
        }
        activity.showOldSearchHistory();
    }
}
