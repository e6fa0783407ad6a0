/*
 * Handles a tap on a city row. It returns the chosen city's display text and value to the caller
 * as the extras selectCity and selectCityId, then finishes the activity.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.ResBody.DisplayValueInfo;
import com.qualerel.util.AppUtils;

class LeaveCityItemClickListener implements AdapterView.OnItemClickListener {

	final VacationLeaveCityActivity activity;

	LeaveCityItemClickListener(VacationLeaveCityActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();
		i.putExtra("selectCity", ((DisplayValueInfo) activity.cityList.get(position))
				.getDisplay());
		i.putExtra("selectCityId", ((DisplayValueInfo) activity.cityList.get(position))
				.getValue());
		// requestType chooses the logged event and the result code: 0 gives 200, 1 gives 201 and 2
		// gives 101. Any other value sets no result but still finishes.
		if (activity.requestType == 0) {
			AppUtils.logEventType0(activity, 6013, null);
			activity.setResult(200, i);
		} else if (activity.requestType == 1) {
			AppUtils.logEventType0(activity, 6014, null);
			activity.setResult(201, i);
		} else if (activity.requestType == 2) {
			AppUtils.logEventType0(activity, 6015, null);
			activity.setResult(101, i);
		}
		activity.finish();
	}
}
