/*
 * Decides what a pull on the comment list loads. A header pull resets currentPage to 1 and reloads
 * it, and a footer pull requests the next page.
 */
package com.qualerel.train.scenery;

import android.widget.Toast;

import com.qualerel.train.myWidget.pull.OnRefreshListener;

/**
 * 刷新监听
 * 
 */
class SceneryCommentRefreshListener implements OnRefreshListener {
	final SceneryCommentActivity activity;

	SceneryCommentRefreshListener(SceneryCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onRefresh(int from) {
		if (activity.listView.isHeaderRefresh()) {
			// 刷新
			activity.currentPage = 1;
			activity.loadCommentPage(activity.currentPage + "");
		} else {
			// With currentPage 3 and totalPage 3, no request is made: a toast shows, the refresh
			// ends here and false is returned.
			if (activity.currentPage < activity.totalPage) {
				activity.loadCommentPage((activity.currentPage + 1) + "");
			} else {
				// 没有更多评论
				Toast.makeText(activity.activity, "无更多评论", Toast.LENGTH_SHORT).show();
				activity.listView.onRefreshComplete();
				return false;
			}
		}
		return true;
	}
}
