/*
 * Empties the search box. When the history panel is hidden, it reruns the line search and resets
 * the stored keyword.
 */
package com.qualerel.train.travel;

import android.text.TextUtils;
import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
	final TravelListFragment searchHelper;

	SearchClearClickListener(TravelListFragment fragment) {
		this.searchHelper = fragment;
	}

	public void onClick(View view) {
		searchHelper.searchEdit.setText(null);
		// While the history layout is visible, only the text is cleared and keyword is kept.
		if (searchHelper.oldSearchLayout.getVisibility() == View.GONE) {
			// The bundle's start time is used as the search term when it is non-empty. Otherwise
			// an empty term is searched.
			if (!TextUtils.isEmpty(searchHelper.activity.travelSearchBundle
					.getStartTime())) {
				searchHelper.searchLines(searchHelper.activity.travelSearchBundle
						.getStartTime());
			} else {
				searchHelper.searchLines("");
			}
			searchHelper.keyword = "";
		}
	}
}
