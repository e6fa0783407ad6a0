package com.qualerel.train.travel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the tourist's mobile as filled while its box holds more than blanks, and recolours the
 * tourist step.
 */
class TouristMobileWatcher implements TextWatcher {
	final TravelWriteOrderActivity activity;

	TouristMobileWatcher(TravelWriteOrderActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		activity.touristMobileFilled = s.toString().trim().length() > 0;
		activity.updateTouristTab();
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
