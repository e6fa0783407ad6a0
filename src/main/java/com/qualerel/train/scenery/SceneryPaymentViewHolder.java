/*
 * Caches a payment row's icon, name, promo, description and background views, linked to its
 * adapter, so recycled rows skip view lookups.
 */
package com.qualerel.train.scenery;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 支付
 * 
 */
class SceneryPaymentViewHolder {
	final SceneryPaymentListAdapter adapter;

	SceneryPaymentViewHolder(SceneryPaymentListAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView leftImage;
	TextView nameText;
	TextView promoText;
	TextView descText;
	RelativeLayout contentLayout;
}
