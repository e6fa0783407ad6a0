/*
 * Handles the detail page's two-item dialog. Item 0 toggles the favorite. Item 1 shares a fixed
 * text with the scenery's first image, falling back to the share helper's image path when no image
 * list has loaded. Other indices do nothing.
 */
package com.qualerel.train.scenery.ui;

import android.content.DialogInterface;

/**
 * 分享和收藏的弹窗点击
 * 
 */
class ShareDialogClickListener implements DialogInterface.OnClickListener {
	final SceneryDetailNoBuyActivity activity;
	
	ShareDialogClickListener(SceneryDetailNoBuyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			activity.toggleFavorite();
			break;
		case 1:
			String imgUrl;
			if (activity.imageList != null
					&& activity.imageList.size() > 0) {
				imgUrl = activity.imageList
						.get(0).getImageUrl();
			} else {
				imgUrl = activity.shareHelper.getShareImagePath();
			}

			activity.shareHelper
					.share("示例旅行预订景点门票及特产，不但快捷还能立即打折。安卓和苹果官方都推荐了这个应用。",
							"示例旅行预订景点门票及特产，不但快捷还能立即打折。安卓和苹果官方都推荐了这个应用。",
							imgUrl,
							"http://m.travel.example/guide.aspx");
			break;
		}
	}
}
