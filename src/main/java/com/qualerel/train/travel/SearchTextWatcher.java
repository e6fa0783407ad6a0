package com.qualerel.train.travel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the search box holds text, and the OK button while it holds text
 * and the history panel is open.
 */
class SearchTextWatcher implements TextWatcher {
	final TravelListFragment searchHelper;

	SearchTextWatcher(TravelListFragment fragment) {
		this.searchHelper = fragment;
	}

	public void afterTextChanged(Editable s) {
		if ("".equals(s.toString().trim())) {
			searchHelper.searchDeleteButton.setVisibility(View.GONE);
			searchHelper.okButton.setVisibility(View.GONE);
		} else {
			searchHelper.searchDeleteButton.setVisibility(View.VISIBLE);
			if (searchHelper.oldSearchLayout != null
					&& searchHelper.oldSearchLayout.getVisibility() == View.VISIBLE) {
				searchHelper.okButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
