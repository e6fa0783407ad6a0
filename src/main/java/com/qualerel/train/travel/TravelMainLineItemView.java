/*
 * Row view for the main screen's nearby line list. Construction inflates the row layout and caches
 * every child view in a holder; bind writes one TravelLineObject into them. Unlike the search-list
 * row, it always loads the image and shows getSt unchanged.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.R;

class TravelMainLineItemView extends LinearLayout {
	TravelMainLineViewHolder holder;
	final TravelMainActivity outer;

	TravelMainLineItemView(TravelMainActivity activity, Context context) {
		super(context);
		outer = activity;
		inflate(outer.activity, R.layout.travel_main_list_item, this);
		holder = new TravelMainLineViewHolder(outer);
		holder.imageView = (ImageView) findViewById(R.id.img_travel_list);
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
		outer.imageLoaderForList.displayImage(object.getImg(), outer.activity,
				holder.imageView);
		holder.nameText.setText(object.getSt());
		holder.purchasesText.setText("已订" + object.getOrdCount());
		holder.priceText.setText("¥" + object.getAd());
		// The offer shows only when it contains a comma, as colour,text. For example, "FF6600,Save
		// 50" gives background #FF6600 and text Save 50. The first part must be a colour
		// parseColor accepts.
		String offerText = object.getOffersDesc();
		if ((TextUtils.isEmpty(offerText)) || (offerText.indexOf(",") == -1)) {
			holder.discountText.setVisibility(View.GONE);
		} else {
			holder.discountText.setVisibility(View.VISIBLE);
			String[] discountArray = offerText.split(",", -1);
			holder.discountText.setBackgroundColor(Color.parseColor("#"
					+ discountArray[0]));
			holder.discountText.setText(discountArray[1]);
		}
		// An empty or "0" distance shows the day count instead; for example, getD 2 shows 行程：2日,
		// while distance 8 shows 8公里.
		String distance = object.getDistance();
		if (TextUtils.isEmpty(distance) || "0".equals(distance)) {
			holder.scheduleText.setText("行程：" + object.getD() + "日");
		} else {
			holder.scheduleText.setText(object.getDistance() + "公里");
		}
		holder.scoreText.setText(object.getScore() + "分");
		// getrPZ must be a decimal integer string or Integer.valueOf throws. A value of zero or
		// less hides both the fan and reward labels.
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
