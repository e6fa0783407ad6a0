/*
 * Handles a tap on a city row by reading the row's text and passing it to the owning activity
 * through returnSelectedCity.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

//点击选择城市
class CityNameClickListener implements AdapterView.OnItemClickListener {
		CityNameClickListener(CitySelectFlightInternationalActivity activity) {
			 this.activity = activity;
		}
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The cast assumes every row view is itself a TextView.
			String selectedCityName = ((TextView) view).getText().toString();
			activity.returnSelectedCity(selectedCityName);
		}
		final CitySelectFlightInternationalActivity activity;
}
