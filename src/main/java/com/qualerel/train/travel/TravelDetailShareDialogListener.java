/*
 * Handles a choice in the detail page's share dialog. Choice 0 logs event 5035 and toggles the
 * favorite. Choice 1 prepares the share helper, builds share text from a template filled with the
 * lowest price, line id and subtitle, pulls a link out of that text, and hands text, link and an
 * icon to shareHelper.share.
 */
package com.qualerel.train.travel;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class TravelDetailShareDialogListener implements DialogInterface.OnClickListener {
	final TravelDetailActivity activity;

	TravelDetailShareDialogListener(TravelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Only ids 0 and 1 act. 0 logs and calls toggleFavorite, 1 builds and shares the line
		// link.
		switch (id) {
		case 0:
			AppUtils.logEventType0(activity, 5035, null);
			activity.toggleFavorite();
			break;
		case 1:
			// initShare runs before the null check, so it is called even when nothing is shared.
			activity.shareHelper.initShare();
			if ((activity.packagesBody != null) && (activity.line != null)) {
				AppUtils.logEventType0(activity, 5034, null);
				// An empty AppConfig.hotelShareUrl falls back to the built-in template. The price
				// and id placeholders are replaced here, and the subtitle placeholder is replaced
				// below.
				String shareUrl = (TextUtils.isEmpty(AppConfig.hotelShareUrl) ? "[线路价格]起,[线路副标题],赶紧订购!http://m.travel.example/selftrip/tripdetail-[线路id].html"
						: AppConfig.hotelShareUrl)
						.replace("[线路价格]",
								"\u00A5" + activity.packagesBody.getLowerPrice()).replace(
								"[线路id]", activity.packagesBody.getlId());
				// The subtitle comes from line.getSt when it is non-empty, otherwise from the
				// package's getMt.
				if (TextUtils.isEmpty(activity.line.getSt())) {
					shareUrl = shareUrl.replace("[线路副标题]", activity.packagesBody
							.getMt());
				} else {
					shareUrl = shareUrl.replace("[线路副标题]", activity.line
							.getSt());
				}
				int start = shareUrl.indexOf("http://");
				if (start < 0) {
					start = shareUrl.indexOf("https://");
				}
				int end = (start < 0) ? -1 : shareUrl.indexOf(".html", start);
				String url = (end < 0) ? shareUrl : shareUrl.substring(
						start,
						end)
						+ ".html";
				String icUrl;
				// Without a first picture URL, the helper's default share image path is used.
				if (null == activity.firstPicUrl) {
					icUrl = activity.shareHelper.getShareImagePath();
				} else {
					icUrl = activity.firstPicUrl;
				}
				activity.shareHelper.share(shareUrl, shareUrl, icUrl, url);
			}
			break;
		default:
			break;
		}
	}
}
