/*
 * Receives item clicks for the review list of StrategySceneryDianPingActivity. onItemClick is
 * empty, so a click has no effect.
 */
package com.qualerel.train.strategy;

import android.view.View;
import android.widget.AdapterView;

class DianPingItemClickListener implements AdapterView.OnItemClickListener {
	final StrategySceneryDianPingActivity activity;

	DianPingItemClickListener(StrategySceneryDianPingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
