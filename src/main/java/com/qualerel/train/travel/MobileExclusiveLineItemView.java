/*
 * Row view for one TravelLineObject in the exclusive list. The constructor inflates the row layout
 * into this view and stores its child views in a TravelLineItemHolder; bind then fills those views
 * from a line object. The activity's hasNetwork flag decides both whether the image view is
 * captured here and whether bind loads an image, so the two steps rely on the same flag.
 * TravelLineAdapter creates or recycles these views and calls bind for each position.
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

class MobileExclusiveLineItemView extends LinearLayout {

	final TravelMobileExclusiveListActivity activity;

	TravelLineItemHolder holder;

	MobileExclusiveLineItemView(final TravelMobileExclusiveListActivity activity, final Context context) {
		super(context);
		this.activity = activity;
		inflate(activity.activity, R.layout.travel_list_item, this);
		holder = new TravelLineItemHolder(activity);
		// Without a network the image container is hidden and holder.image is left unset; bind
		// checks the same flag before loading an image, so it only uses holder.image when this
		// branch set it, as long as the flag has not changed in between.
		if (activity.hasNetwork) {
			holder.image = ((ImageView) findViewById(R.id.img_travel_list));
		} else {
			((RelativeLayout) findViewById(R.id.travel_list_item_img_layout)).setVisibility(View.GONE);
		}
		holder.name = ((TextView) findViewById(R.id.tv_travel_name));
		holder.purchases = ((TextView) findViewById(R.id.tv_travel_purchases));
		holder.schedule = ((TextView) findViewById(R.id.tv_travel_schedule));
		holder.price = ((TextView) findViewById(R.id.tv_travel_price));
		holder.discount = ((TextView) findViewById(R.id.tv_travel_discount));
		holder.reward = ((TextView) findViewById(R.id.tv_travel_reward));
		holder.score = ((TextView) findViewById(R.id.tv_travel_score));
		holder.fan = ((TextView) findViewById(R.id.tv_travel_fan));
	}

	public void bind(final TravelLineObject line) {
		if (activity.hasNetwork) {
			activity.imageLoaderForList.displayImage(line.getImg(), activity.activity, holder.image);
		}
		holder.name.setText(AppUtils.toHalfWidth(line.getSt()));
		holder.purchases.setText((new StringBuilder()).append("\u5DF2\u8BA2").append(line.getOrdCount()).toString());
		holder.price.setText((new StringBuilder()).append("\u00A5").append(line.getAd()).toString());

		// offersDesc has the form "RRGGBB,label", for example "FF6600,Sale": the background
		// becomes #FF6600 and the text "Sale". The comma check guarantees discountArray[1] exists. Text after
		// a second comma is dropped. A bad colour part makes Color.parseColor throw.
		if (!TextUtils.isEmpty(line.getOffersDesc()) && line.getOffersDesc().indexOf(",") != -1) {
			holder.discount.setVisibility(View.VISIBLE);
			String offersDesc = line.getOffersDesc();
			String discountArray[] = offersDesc.split(",", -1);
			holder.discount.setBackgroundColor(Color.parseColor((new StringBuilder()).append("#").append(discountArray[0]).toString()));
			holder.discount.setText(discountArray[1]);
		} else {
			holder.discount.setVisibility(View.GONE);
		}
		// A null or empty distance, or exactly "0", means the row shows getD() between a fixed
		// prefix and suffix; any other value, for example "12", is shown between a different fixed
		// prefix and suffix.
		if (TextUtils.isEmpty(line.getDistance()) || "0".equals(line.getDistance())) {
			String daysText = "\u884C\u7A0B\uFF1A".concat(String.valueOf(String.valueOf(line.getD())));
			holder.schedule.setText((new StringBuilder()).append(daysText).append("\u65E5").toString());
		} else {
			holder.schedule.setText((new StringBuilder()).append("\u8DDD\u60A8").append(line.getDistance()).append("\u516C\u91CC").toString());
		}
		holder.score.setText((new StringBuilder()).append(line.getScore()).append("\u5206").toString());

		// Integer.valueOf throws NumberFormatException for a null, empty or non-numeric getrPZ;
		// nothing here catches it, so bind stops at this point and the reward views keep their
		// earlier state.
		int reward = Integer.valueOf(line.getrPZ()).intValue();
		// Zero or less hides both the reward amount and its fan label. A positive value such as
		// "15" shows the original string, not the parsed int, after a fixed prefix and makes both
		// views visible.
		if (reward <= 0) {
			holder.fan.setVisibility(View.GONE);
			holder.reward.setVisibility(View.GONE);
		} else {
			holder.reward.setText((new StringBuilder()).append("\u00A5").append(line.getrPZ()).toString());
			holder.fan.setVisibility(View.VISIBLE);
			holder.reward.setVisibility(View.VISIBLE);
		}
	}

}
