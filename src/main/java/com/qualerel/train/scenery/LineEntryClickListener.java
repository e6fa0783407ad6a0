package com.qualerel.train.scenery;

import android.view.View;

/**
 * 景区内页底部"周边线路"入口
 */
class LineEntryClickListener implements View.OnClickListener {
	final SceneryDetailActivity activity;

	LineEntryClickListener(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openLineList();
	}
}
