package com.qualerel.train.travel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the tourist's name as filled while its box holds more than blanks, and recolours the
 * tourist step.
 */
class TouristNameWatcher implements TextWatcher {
	final TravelWriteOrderActivity activity;

	TouristNameWatcher(TravelWriteOrderActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		activity.touristNameFilled = s.toString().trim().length() > 0;
		activity.updateTouristTab();
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
