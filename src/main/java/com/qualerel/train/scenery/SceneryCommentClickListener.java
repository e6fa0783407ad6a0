/*
 * Attached to the retry button of the load-failure layout; each click reloads the comment list
 * from its first page through loadFirstPage.
 */
package com.qualerel.train.scenery;

import android.view.View;

/**
 * 加载失败的布局,点按钮重新加载
 */
class SceneryCommentClickListener implements View.OnClickListener {
	final SceneryCommentActivity activity;

	SceneryCommentClickListener(SceneryCommentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.loadFirstPage();
		
	}

}
