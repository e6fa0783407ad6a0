/*
 * Drives keyword search in the city picker. Clearing the search box brings back the saved search
 * history, and typing runs a city lookup by keyword.
 */
package com.qualerel.train.coach;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchWatcher implements TextWatcher {
    final CoachCitySelectActivity activity;

    CitySearchWatcher(CoachCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if ("".equals(activity.searchInput.getText().toString())) {
            activity.searchShown = false;
            activity.showOldSearchHistory();
        } else {
            // beforeTextChanged sets this flag only when the box was empty, so typing a first
            // letter sets it and then searches. Clearing the box resets it.
            if (activity.searchShown) {
                activity.requestCitiesByKeyword(activity.searchInput.getText().toString());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if ("".equals(activity.searchInput.getText().toString())) {
            activity.searchShown = true;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
