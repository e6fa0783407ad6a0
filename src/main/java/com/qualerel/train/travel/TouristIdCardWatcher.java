package com.qualerel.train.travel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the tourist's ID card as filled while its box holds more than blanks, and recolours the
 * tourist step.
 */
class TouristIdCardWatcher implements TextWatcher {
	final TravelWriteOrderActivity activity;

	TouristIdCardWatcher(TravelWriteOrderActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		activity.touristIdCardFilled = s.toString().trim().length() > 0;
		activity.updateTouristTab();
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
