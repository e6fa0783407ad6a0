/*
 * Click handler for a bookable nearby scenery row. It logs the click event and then opens the
 * scenery detail screen for that entry.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.Scenery.NearLatLonInfo;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.util.AppUtils;

class SceneryItemClickListener implements View.OnClickListener {
	final SceneryNearListAdapter adapter;
	final NearLatLonInfo info;

	SceneryItemClickListener(SceneryNearListAdapter adapter,
			NearLatLonInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		AppUtils.logEventType0(adapter.activity.mContext, 4128, null);
		// Only the id and name are copied into a new Scenery object. Other fields are not set
		// here.
		Scenery scenery = new Scenery();
		scenery.setSceneryId(info.getSceneryId());
		scenery.setSceneryName(info.getSceneryName());

		Intent intent = new Intent(adapter.activity.mContext,
				SceneryDetailActivity.class);
		// 将景区id传递过去
		intent.putExtra("sceneryObject", scenery);
		// The screen is started from the activity reached through the adapter.
		adapter.activity.startActivity(intent);
	}
}
