/*
 * Toggles the list screen's clearButton after every edit, reading that field straight from the
 * activity, which must have set it before the first text change.
 */
package com.qualerel.train.strategy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of the scenery search box while the box holds text.
 */
class SearchTextWatcher implements TextWatcher {
	final StrategySceneryListActivity activity;

	SearchTextWatcher(StrategySceneryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Checked after each change, so text cleared by code also hides the button.
		if (s.length() == 0) {
			activity.clearButton.setVisibility(View.GONE);
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
