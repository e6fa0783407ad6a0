package com.qualerel.train.hotel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of the keyword field while it holds text and hides it when empty.
 */
class SearchTextWatcher implements TextWatcher {
	final HotelSearchActivity activity;

	SearchTextWatcher(HotelSearchActivity activity) {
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
		activity.deleteButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
