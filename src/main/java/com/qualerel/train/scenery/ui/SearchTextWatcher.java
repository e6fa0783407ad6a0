package com.qualerel.train.scenery.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Search box of the list's action bar: the search button shows only while the box holds text
 * other than whitespace.
 */
class SearchTextWatcher implements TextWatcher {
	final SceneryListActivity activity;

	SearchTextWatcher(SceneryListActivity activity) {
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
		if ("".equals(s.toString().trim())) {
			activity.searchButton.setVisibility(View.GONE);
		} else {
			activity.searchButton.setVisibility(View.VISIBLE);
		}
	}
}
