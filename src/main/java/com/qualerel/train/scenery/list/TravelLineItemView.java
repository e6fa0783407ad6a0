/*
 * A travel line row that inflates its layout once, stores its child views in a
 * TravelLineViewHolder, and on each bind fills name, order count, price, discount badge, schedule
 * or distance, score and reward from a TravelLineObject. The owning TravelLineListView decides
 * whether images are loaded through the activity's list image loader.
 */
package com.qualerel.train.scenery.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.R;

class TravelLineItemView extends LinearLayout {
	
	final TravelLineListView outer;
    TravelLineViewHolder holder;

	TravelLineItemView(TravelLineListView outer, Context context) {
		super(context);
		
		this.outer = outer;

		inflate(this.outer.activity, R.layout.travel_list_item, this);

		holder = new TravelLineViewHolder(outer);
		holder.imageView = (ImageView) findViewById(R.id.img_travel_list);
		holder.nameView = (TextView) findViewById(R.id.tv_travel_name);
		holder.purchasesView = (TextView) findViewById(R.id.tv_travel_purchases);
		holder.scheduleView = (TextView) findViewById(R.id.tv_travel_schedule);
		holder.priceView = (TextView) findViewById(R.id.tv_travel_price);
		holder.discountView = (TextView) findViewById(R.id.tv_travel_discount);
		holder.rewardView = (TextView) findViewById(R.id.tv_travel_reward);
		holder.scoreView = (TextView)findViewById(R.id.tv_travel_score);
	}

	public void bind(TravelLineObject item) {
		// When images are off, the image view's parent container is hidden, not only the image
		// itself.
		if (outer.imageEnabled) {
			outer.activity.imageLoaderForList.displayImage(item.getImg(), this.outer.activity, holder.imageView);
		} else {
			((View) holder.imageView.getParent()).setVisibility(View.GONE);
		}
		holder.nameView.setText(item.getSt());
		holder.purchasesView.setText("已订" + item.getOrdCount());
		holder.priceView.setText("¥" + item.getAd());
		// A badge is shown only when the offer text contains a comma; otherwise it is hidden.
		if (!TextUtils.isEmpty(item.getOffersDesc())
				&& (item.getOffersDesc()).indexOf(",") != -1) {
			holder.discountView.setVisibility(View.VISIBLE);
			// "color,label": background color hex, then the text
			String[] str = (item.getOffersDesc()).split(",", -1);
			// The limit of -1 keeps a trailing empty part and the comma check guarantees at least
			// two parts, so str[1] exists; Color.parseColor throws IllegalArgumentException if the
			// first part is not a valid color.
			holder.discountView.setBackgroundColor(Color.parseColor("#" + str[0]));
			holder.discountView.setText(str[1]);
		} else {
			holder.discountView.setVisibility(View.GONE);
		}

		// An empty or "0" distance shows the trip length instead, e.g. d of 3 gives "行程：3日";
		// otherwise the distance is shown, e.g. "距离您5公里".
		if (TextUtils.isEmpty(item.getDistance())|| "0".equals(item.getDistance())) {
			holder.scheduleView.setText("行程：" + item.getD() + "日");
		} else {
			holder.scheduleView.setText("距离您" + item.getDistance() + "公里");
		}
		holder.scoreView.setText(item.getScore() + "分");
		holder.rewardView.setText("¥" + item.getrPZ());
	}
}
