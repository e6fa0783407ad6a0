/*
 * Handles clicks in the hotel city picker list. If a "常住酒店" section exists, rows between its
 * header and the "热门城市" header open HotelDetailActivity for the matching keyword. Every other
 * click returns the row's label text as the chosen city.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.model.TrainRoute;

class HotelKeywordItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectHotelActivity activity;

	HotelKeywordItemClickListener(final CitySelectHotelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View convertView,
			int position, long id) {

		final String result = ((TextView) convertView.findViewById(R.id.list_item_tv)).getText().toString();
		if (activity.cityIndexAdapter.headerAdapter.getPosition("常住酒店") != -1) {
			int start = activity.cityIndexAdapter.sectionPositions.get(activity.cityIndexAdapter.headerAdapter
					.getPosition("常住酒店")).intValue();
			int end = activity.cityIndexAdapter.sectionPositions.get(activity.cityIndexAdapter.headerAdapter
					.getPosition("热门城市")).intValue();
			// Both bounds are exclusive, so the two header rows themselves fall through to city
			// selection.
			if (position > start && position < end) {
				TrainRoute getTrainsParam = new TrainRoute();
				// Row start+1 maps to keyword index 0; with start 3, position 5 reads keyWordList
				// index 1. The keyword id and name travel in TrainRoute's start-station and
				// start-time fields.
				getTrainsParam.setStartStation(activity.keyWordList.get(position
						- start - 1).getKeywordId());
				getTrainsParam.setStartTime(activity.keyWordList.get(position
						- start - 1).getKeywordName());
				Bundle b = new Bundle();
				b.putSerializable("data", getTrainsParam);

				Intent intent = new Intent();
				intent.putExtras(b);
				intent.setClass(activity.getApplicationContext(),
						HotelDetailActivity.class);
				activity.startActivity(intent);
			} else {
				activity.returnSelectedCity(result);
			}
		} else {
			activity.returnSelectedCity(result);
		}
	}
}
