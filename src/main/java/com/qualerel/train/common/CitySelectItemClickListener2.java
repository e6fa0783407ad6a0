package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

/**
 * Returns the tapped city to the activity.
 */
class CitySelectItemClickListener2 implements android.widget.AdapterView.OnItemClickListener {
	final CitySelectFlightInternationalActivity activity;

	CitySelectItemClickListener2(CitySelectFlightInternationalActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		// The name is read from the row's text view rather than the adapter. The cast requires
		// each row root to be a RelativeLayout.
		String cityName = ((TextView) ((RelativeLayout) view).findViewById(R.id.list_item_tv)).getText().toString();
		activity.returnSelectedCity(cityName);
	}
}
