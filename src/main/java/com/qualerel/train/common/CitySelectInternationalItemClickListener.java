/*
 * Handles a tap on a city list row by reading the row's label text and passing that city name back
 * to the owning activity's returnSelectedCity.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

class CitySelectInternationalItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectFlightInternationalActivity outerActivity;
	
	CitySelectInternationalItemClickListener(CitySelectFlightInternationalActivity activity) {
		outerActivity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each row must be a RelativeLayout holding list_item_tv, or the cast or lookup fails.
		String cityName = ((TextView) ((RelativeLayout) view).findViewById(R.id.list_item_tv)).getText().toString();
		outerActivity.returnSelectedCity(cityName);
	}
}
