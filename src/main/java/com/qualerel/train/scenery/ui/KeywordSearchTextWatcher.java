/*
 * Switches the keyword search screen between its idle and typing states as the text changes; only
 * onTextChanged does any work.
 */
package com.qualerel.train.scenery.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class KeywordSearchTextWatcher implements TextWatcher {
	final SceneryKeywordSearchActivity activity;

	KeywordSearchTextWatcher(SceneryKeywordSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Whitespace-only text counts as empty: the search button hides and the default content
		// comes back in place of results. Any other text shows the button and requests suggestions
		// with the untrimmed text.
		if ("".equals(s.toString().trim())) {
			activity.searchButton.setVisibility(View.GONE);

			activity.contentLayout.setVisibility(View.VISIBLE);
			activity.searchResultListView.setVisibility(View.GONE);
		} else {
			activity.searchButton.setVisibility(View.VISIBLE);
			activity.requestAutoComplete(s);
		}
	}
}
