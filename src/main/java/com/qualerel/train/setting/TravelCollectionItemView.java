/*
 * Builds one row of the travel favourites list: it inflates the item layout into itself, keeps the
 * name and price text views in a holder, and bind fills them from a travel line.
 */
package com.qualerel.train.setting;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class TravelCollectionItemView extends LinearLayout {

	TravelCollectionViewHolder holder;

	final TravelCollectionActivity activity;
	
	TravelCollectionItemView(final TravelCollectionActivity activity, final Context context) {
		super(context);
		this.activity = activity;
		// The layout is attached to this view, so the findViewById calls below find its children.
		inflate(activity.activity, R.layout.travel_collection_list_item, this);

		// View holder
		holder = new TravelCollectionViewHolder(activity);
		holder.nameView = (TextView) findViewById(R.id.tv_collection_name);
		holder.priceView = (TextView) findViewById(R.id.tv_collection_price);

	}

	public void bind(TravelLineObject mTravelLineObject) {
		holder.nameView.setText(AppUtils.toHalfWidth(AppUtils.normalizePunctuation(mTravelLineObject.getMt())));
		holder.priceView.setText("\u00a5" + mTravelLineObject.getAd());
	}

}
