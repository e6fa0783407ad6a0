/*
 * Click handler tied to one restaurant row and its item. On click it dials the item's phone number
 * through AppUtils.dialPhone, using the row's owning activity as the context.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.qualerel.entity.Scenery.NearLatLonInfo;
import com.qualerel.util.AppUtils;

class NearRestaurantPhoneClickListener implements
		View.OnClickListener {
	final NearRestaurantItemView holder;
	final NearLatLonInfo info;

	NearRestaurantPhoneClickListener(
			NearRestaurantItemView holder, NearLatLonInfo info) {
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		AppUtils.dialPhone(holder.activity.activity,
				info.getSceneryTel());
	}
}
