/*
 * Handles a tap on a history row by moving that keyword to the top of the adapter's items and
 * passing it to returnKeyword.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.widget.AdapterView;

class KeywordItemClickListener implements AdapterView.OnItemClickListener {
	final HotelSearchKeyWordActivity activity;

	KeywordItemClickListener(HotelSearchKeyWordActivity a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String keyword = (String) activity.historyList
				.getItemAtPosition(position);
		// Removing before inserting keeps a single copy; remove drops only the first equal entry.
		activity.historyAdapter.items.remove(keyword);
		activity.historyAdapter.items.add(0, keyword);
		activity.returnKeyword(keyword);
	}
}
