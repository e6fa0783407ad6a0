/*
 * On a click on any row, selects the scenery named by the search text view's current, untrimmed
 * text, whichever row was clicked.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class SceneryCityItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectSceneryActivity activity;

	SceneryCityItemClickListener(final CitySelectSceneryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final String result = activity.searchTextView.getText().toString();
		activity.selectScenery(result);
	}
}
