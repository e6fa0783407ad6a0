/*
 * Click handler tied to one nearby scenery entry. It asks the adapter's activity to open map
 * navigation to that entry's latitude, longitude and name.
 */
package com.qualerel.train.scenery;

import android.view.View;

import com.qualerel.entity.Scenery.NearLatLonInfo;

class MapNavigateClickListener implements View.OnClickListener {
	final SceneryNearListAdapter adapter;
	final NearLatLonInfo info;

	MapNavigateClickListener(SceneryNearListAdapter adapter,
			NearLatLonInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.openMapNavigation(info.getLat(), info.getLon(),
				info.getSceneryName());
	}
}
