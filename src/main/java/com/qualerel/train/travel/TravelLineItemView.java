/*
 * Row view for the search result list. The constructor inflates the row layout and caches its
 * child views in a holder; bind fills them from one TravelLineObject. The fragment's
 * networkAvailable flag decides whether the image area exists, and both constructor and bind read
 * it, so they must agree. Price, offer, trip length or distance, score and the rPZ amount are
 * turned into text and visibility.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class TravelLineItemView extends LinearLayout {
	TravelLineViewHolder holder;
	final TravelListFragment outer;

	TravelLineItemView(TravelListFragment fragment, Context context) {
		super(context);
		outer = fragment;
		inflate(outer.activity, R.layout.travel_list_item, this);
		holder = new TravelLineViewHolder(outer);
		// Without network, the image layout is hidden and holder.imageView stays unset, so bind
		// must not touch it.
		if (outer.networkAvailable) {
			holder.imageView = (ImageView) findViewById(R.id.img_travel_list);
		} else {
			((RelativeLayout) findViewById(R.id.travel_list_item_img_layout))
					.setVisibility(GONE);
		}
		holder.nameText = (TextView) findViewById(R.id.tv_travel_name);
		holder.purchasesText = (TextView) findViewById(R.id.tv_travel_purchases);
		holder.scheduleText = (TextView) findViewById(R.id.tv_travel_schedule);
		holder.priceText = (TextView) findViewById(R.id.tv_travel_price);
		holder.discountText = (TextView) findViewById(R.id.tv_travel_discount);
		holder.rewardText = (TextView) findViewById(R.id.tv_travel_reward);
		holder.scoreText = (TextView) findViewById(R.id.tv_travel_score);
		holder.fanText = (TextView) findViewById(R.id.tv_travel_fan);
	}

	public void bind(TravelLineObject object) {
		// Images load only while networkAvailable is true, matching the choice made at
		// construction.
		if (outer.networkAvailable)
			outer.activity.imageLoaderForList.displayImage(object.getImg(), outer.activity,
					holder.imageView);
		// getSt is converted to half-width characters before display, which the main-screen row
		// does not do.
		holder.nameText.setText(AppUtils.toHalfWidth(object.getSt()));
		holder.purchasesText.setText("已订" + object.getOrdCount());
		holder.priceText.setText("¥" + object.getAd());
		// An offer shows only when it holds a comma, in the form colour,text. For example,
		// "FF6600,Save 50" gives background #FF6600 and text Save 50. With limit -1 and a comma
		// present, there are always at least two parts. The first part must parse as a colour or
		// parseColor throws.
		if ((TextUtils.isEmpty(object.getOffersDesc()))
				|| (object.getOffersDesc().indexOf(",") == -1)) {
			holder.discountText.setVisibility(View.GONE);
		} else {
			holder.discountText.setVisibility(View.VISIBLE);
			String[] discountArray = object.getOffersDesc().split(",", -1);
			holder.discountText.setBackgroundColor(Color.parseColor("#"
					+ discountArray[0]));
			holder.discountText.setText(discountArray[1]);
		}
		// An empty or "0" distance falls back to a day count; for example, getD 3 shows 行程：3日.
		// Otherwise a distance of 12 shows 12公里.
		if (TextUtils.isEmpty(object.getDistance())
				|| "0".equals(object.getDistance())) {
			holder.scheduleText.setText("行程：" + object.getD() + "日");
		} else {
			holder.scheduleText.setText(object.getDistance() + "公里");
		}
		holder.scoreText.setText(object.getScore() + "分");
		// getrPZ must be a decimal integer string or Integer.valueOf throws NumberFormatException.
		// A value of zero or less hides both the fan and reward labels, while "15" shows both with
		// ¥15.
		int rPZ = Integer.valueOf(object.getrPZ()).intValue();
		if (rPZ <= 0) {
			holder.fanText.setVisibility(View.GONE);
			holder.rewardText.setVisibility(View.GONE);
		} else {
			holder.rewardText.setText("¥" + object.getrPZ());
			holder.fanText.setVisibility(View.VISIBLE);
			holder.rewardText.setVisibility(View.VISIBLE);
		}
	}
}
