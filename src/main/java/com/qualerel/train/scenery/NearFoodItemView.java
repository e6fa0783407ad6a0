/*
 * Row view for nearby food entries. The constructor inflates the row layout into the view itself
 * and keeps references to its text fields. bind then writes one item's values for a given position
 * and returns the same view, so a list can reuse it.
 */
package com.qualerel.train.scenery;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualerel.entity.Scenery.NearLatLonInfo;
import com.qualerel.train.R;

class NearFoodItemView extends FrameLayout {
	final SceneryNearActivity activity;

	TextView countView;
	TextView nameView;
	TextView canBookView;
	TextView priceView;
	TextView distanceView;
	TextView addressView;

	public NearFoodItemView(SceneryNearActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
		inflate(activity.activity,
				R.layout.scenery_near_food_item, this);
		countView = (TextView) findViewById(R.id.count);
		nameView = (TextView) findViewById(R.id.name);
		priceView = (TextView) findViewById(R.id.price);
		canBookView = (TextView) findViewById(R.id.canBook);
		addressView = (TextView) findViewById(R.id.address);
		distanceView = (TextView) findViewById(R.id.distance);
	}

	final NearFoodItemView bind(
			NearLatLonInfo item, int position) {
		// Shows the position counted from 1, e.g. position 0 displays "1".
		countView.setText("" + (position + 1));
		// The price appears only when non-empty and not "0", e.g. "35" shows "¥35"; otherwise it
		// is cleared.
		if (!TextUtils.isEmpty(item.getPricePerson())
				&& !"0".equals(item.getPricePerson())) {
			priceView.setText("¥"
					+ item.getPricePerson());
		} else {
			priceView.setText("");
		}
		String distance = "";
		// The distance is suffixed with 米, the metre unit, e.g. 120 becomes "120米"; a
		// NumberFormatException from the getter leaves it empty.
		try {
			distance = item.getSceneryDistance() + "米";
		} catch (NumberFormatException exception) {
		}
		if (!TextUtils.isEmpty(distance)) {
			distanceView.setText(distance);
		} else {
			distanceView.setText("");
		}
		nameView.setText(item.getSceneryName());
		addressView.setText(item.getSceneryAddress());
		return this;
	}
}
