package com.qualerel.train.scenery;

import android.content.DialogInterface;

/**
 * 景区内页"更多"菜单：0 收藏/取消收藏，1 分享
 */
class DetailMoreClickListener implements DialogInterface.OnClickListener {
	final SceneryDetailActivity activity;

	DetailMoreClickListener(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onMoreItem(which);
	}
}
