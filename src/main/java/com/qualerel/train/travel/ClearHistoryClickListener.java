/*
 * Clears the saved search history, drops the history footer from the old-search list and redraws
 * the history.
 */
package com.qualerel.train.travel;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
	final TravelListFragment helper;

	ClearHistoryClickListener(TravelListFragment fragment) {
		this.helper = fragment;
	}

	public void onClick(View view) {
		helper.historyStore.clearHistory(helper.activity);
		// The footer-count guard skips removal when the list has no footers at all.
		if (helper.oldSearchList.getFooterViewsCount() > 0) {
			helper.oldSearchList.removeFooterView(helper.historyText);
		}
		// refreshHistory runs last so it works on the history just cleared.
		helper.refreshHistory();
	}
}
