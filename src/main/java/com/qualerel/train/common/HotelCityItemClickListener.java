/*
 * On a click on any row, passes the trimmed search-box text as the chosen city. The clicked
 * position and view are ignored.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class HotelCityItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectHotelActivity activity;

	HotelCityItemClickListener(final CitySelectHotelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final String result = activity.searchInput.getText().toString().trim();
		activity.returnSelectedCity(result);
	}
}
