/*
 * Row view for nearby restaurants. The constructor inflates the layout into the view itself and
 * keeps its child views. bind fills index, price, distance, phone, name, address and star rating
 * for one item and returns the same view. Each bind attaches a fresh phone click listener, so a
 * recycled row dials the item it currently shows.
 */
package com.qualerel.train.scenery;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.qualerel.entity.Scenery.NearLatLonInfo;
import com.qualerel.train.R;

class NearRestaurantItemView extends FrameLayout {
	final SceneryNearActivity activity;

	TextView indexView;
	TextView nameView;
	TextView phoneView;
	TextView distanceView;
	TextView priceView;
	TextView tagView;
	RatingBar starBar;
	LinearLayout secondCellLayout;

	public NearRestaurantItemView(
			SceneryNearActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(activity.activity,
				R.layout.listitem_nearby_meishi, this);
		indexView = (TextView) findViewById(R.id.tv_index);
		nameView = (TextView) findViewById(R.id.tv_name);

		starBar = (RatingBar) findViewById(R.id.rb_star);
		phoneView = (TextView) findViewById(R.id.tv_phone);
		priceView = (TextView) findViewById(R.id.tv_price);
		tagView = (TextView) findViewById(R.id.tv_tag);
		distanceView = (TextView) findViewById(R.id.tv_dis);

		secondCellLayout = (LinearLayout) findViewById(R.id.ll_second_cell);
	}

	final NearRestaurantItemView bind(
			NearLatLonInfo item, int position) {
		// Index shown from 1, e.g. position 4 displays "5".
		indexView.setText("" + (position + 1));
		// Unlike the food row, a price of "0" is still shown, as "¥0".
		if (!TextUtils.isEmpty(item.getPricePerson())) {
			priceView.setText("¥"
					+ item.getPricePerson());
		} else {
			priceView.setText("");
		}
		// Suffixed with the metre unit 米, e.g. 300 becomes "300米"; a NumberFormatException from
		// the getter leaves it empty.
		String distance = "";
		try {
			distance = item.getSceneryDistance() + "米";
		} catch (NumberFormatException exception) {
		}
		if (!TextUtils.isEmpty(distance)) {
			distanceView.setText(distance);
		} else {
			distanceView.setText("");
		}
		phoneView.setText(item.getSceneryTel());
		phoneView.setOnClickListener(new NearRestaurantPhoneClickListener(
				this, item));
		nameView.setText(item.getSceneryName());
		// The tag view shows the item's address.
		tagView.setText(item.getSceneryAddress());
		// A grade that cannot be parsed as a float leaves the rating at 0.
		Float rating = 0f;
		try {
			rating = Float.valueOf(item.getSceneryGrade());
		} catch (NumberFormatException exception) {
		}
		// A zero rating hides the bar with INVISIBLE, which keeps its space so the row layout does
		// not shift; e.g. "3.5" shows three and a half stars.
		if (rating == 0) {
			starBar.setVisibility(View.INVISIBLE);
		} else {
			starBar.setVisibility(View.VISIBLE);
		}
		starBar.setRating(rating);
		return this;
	}
}
