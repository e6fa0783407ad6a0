/*
 * Click handler that dials the phone number fixed when it was created, using the activity reached
 * through the food adapter.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.qualerel.util.AppUtils;

class PhoneClickListener implements View.OnClickListener {
	final FoodListAdapter adapter;
	final String phone;

	PhoneClickListener(FoodListAdapter adapter, String phone) {
		this.adapter = adapter;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		AppUtils.dialPhone(adapter.activity.activity, phone);
	}
}
