/*
 * On a click on any row, returns the search text view's untrimmed text as the chosen city,
 * ignoring the clicked position and view.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class TuangouCityItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectHotelTuangouActivity activity;

	TuangouCityItemClickListener(final CitySelectHotelTuangouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final String result = activity.searchTextView.getText().toString();
		activity.returnSelectedCity(result);
	}
}
