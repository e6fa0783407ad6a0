/*
 * Dialog button callback: the "BTN_RIGHT" tag opens the activity's htmlUrl in a web view, while
 * "BTN_LEFT" and any other tag do nothing. The tag must not be null.
 */
package com.qualerel.train.travel;

import com.qualerel.dialog.ButtonClickListener;

class TravelDetailShareCallback implements ButtonClickListener {
	final TravelDetailActivity activity;

	TravelDetailShareCallback(TravelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(String tag) {
		if (!tag.equals("BTN_LEFT")) {
			if (tag.equals("BTN_RIGHT")) {
				activity.openWebView(activity.htmlUrl, "图文详情");
			}
		}
	}

}
