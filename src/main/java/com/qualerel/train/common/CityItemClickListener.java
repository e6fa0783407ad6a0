/*
 * Reads the city name from the tapped list row's text view and passes it to the owning city-select
 * activity through returnSelectedCity.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectFlightActivity activity;

	CityItemClickListener(CitySelectFlightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each row must be a RelativeLayout that holds list_item_tv, or the cast or the text
		// lookup fails.
		RelativeLayout relativeLayout = (RelativeLayout) view;
		TextView textView = (TextView) relativeLayout.findViewById(R.id.list_item_tv);
		String selectedCity = textView.getText().toString();
		activity.returnSelectedCity(selectedCity);
	}

}
