/*
 * Reloads the scenery detail screen on click. Details are always fetched again, while comments and
 * pictures are fetched again only when their earlier response is still null.
 */
package com.qualerel.train.strategy;

import android.view.View;

class SceneryRefreshClickListener implements View.OnClickListener {
	final StrategySceneryDetailActivity owner;

	SceneryRefreshClickListener(StrategySceneryDetailActivity activity) {
		this.owner = activity;
	}

	public void onClick(View view) {
		owner.getData();
		if (this.owner.commentResponse == null) {
			this.owner.getCommentData();
		}
		if (this.owner.pictureResponse == null) {
			this.owner.getHuanDengData();
		}
	}
}
