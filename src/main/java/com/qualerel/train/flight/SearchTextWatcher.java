package com.qualerel.train.flight;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Asks the service for the airports matching the typed keyword (AirportNameAutoComplete); an empty
 * field asks nothing.
 */
class SearchTextWatcher implements TextWatcher {
	final FlightAirportCityActivity activity;

	SearchTextWatcher(FlightAirportCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String keyword = s.toString().trim();
		if (keyword.length() > 0) {
			activity.getSearchList(keyword);
		}
	}
}
