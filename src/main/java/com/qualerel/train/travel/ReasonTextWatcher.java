package com.qualerel.train.travel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the submit button as the change or refund reason is typed.
 */
class ReasonTextWatcher implements TextWatcher {
	final TravelModifyOrderActiviy activity;

	ReasonTextWatcher(TravelModifyOrderActiviy activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
		activity.updateSubmitState();
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
