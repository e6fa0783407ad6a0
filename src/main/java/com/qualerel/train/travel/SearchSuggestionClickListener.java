/*
 * Turns a tap on a history entry into a search. It fills the box with that keyword, hides the
 * history panel and confirm button, logs event 5016, updates the start-city view and searches.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.util.AppUtils;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
	final TravelListFragment searchHelper;

	SearchSuggestionClickListener(TravelListFragment fragment) {
		this.searchHelper = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// position indexes historyKeys directly, so the list rows must match historyKeys one to
		// one. With no keys, the tap is ignored.
		if (searchHelper.historyKeys.size() > 0) {
			// The keyboard is hidden only while the input method is active.
			if (searchHelper.inputMethodManager.isActive()) {
				searchHelper.inputMethodManager.hideSoftInputFromWindow(searchHelper.searchEdit.getWindowToken(), 0);
			}
			// keyword is stored so SearchTouchListener and SearchClearClickListener can restore or
			// reset it later.
			searchHelper.keyword = searchHelper.historyKeys.get(position);
			searchHelper.searchEdit.setText(searchHelper.keyword);
			searchHelper.oldSearchLayout.setVisibility(View.GONE);
			searchHelper.okButton.setVisibility(View.GONE);
			AppUtils.logEventType0(searchHelper.activity,
					5016, null);
			searchHelper.updateStartCityVisibility();
			searchHelper.searchLines(searchHelper.historyKeys.get(position));
		}
	}
}
