/*
 * Handles the detail activity's share dialog. Choice 0 logs event 4092 and starts the default
 * share. Choice 1 logs event 4091 and builds a themed share from an image, a summary and a URL.
 * The summary and URL come from the theme's share info when it has a summary. Otherwise they come
 * from the configured selfTripShareUrl text, and failing that from a fixed text with the scenery
 * name and a fixed URL pattern with the scenery id. Any other choice does nothing.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.qualerel.entity.Scenery.SceneryShareInfoObj;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

class ShareDialogListener implements DialogInterface.OnClickListener {
	final SceneryDetailActivity activity;

	ShareDialogListener(SceneryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SceneryShareInfoObj shareInfo = null;
		String shareImage = null;
		String shareTips = "";
		String summary = "";
		String shareUrl = "";
		switch (which) {
		case 0:
			AppUtils.logEventType0(activity, 4092, null);
			activity.startDefaultShare();
			break;
		case 1:
			AppUtils.logEventType0(activity, 4091, null);
			// getWcdThemeId is read from detailBody, so detailBody must be set before this choice
			// is taken.
			shareInfo = activity.getShareInfoByTheme(activity.detailBody.getWcdThemeId());
			activity.shareHelper.initShare();
			// The first scenery image becomes the share image. With no images the helper's default
			// image path is used.
			if (activity.imageList != null && activity.imageList.size() > 0) {
				shareImage = activity.imageList.get(0).getImageUrl();
			} else {
				shareImage = activity.shareHelper.getShareImagePath();
			}

			if (activity.hasShareTips) {
				// priceSearchResBody is read only when hasShareTips is set.
				shareTips = activity.priceSearchResBody.getShareTips();
			}
			if (shareInfo != null
					&& !TextUtils.isEmpty(shareInfo.getWCDSummary())) {
				summary = shareInfo.getWCDSummary();
				shareUrl = shareInfo.getWCDBookUrl();
			} else if (AppConfig.selfTripShareUrl != null
					&& !"".equals(AppConfig.selfTripShareUrl)) {
				// configured text holds the summary followed by the booking link
				String shareText = AppConfig.selfTripShareUrl.replace("[景点名称]",
						activity.sceneryInfo.getSceneryName())
						.replace("[景点ID]", activity.sceneryInfo.getSceneryId());
				int linkStart = shareText.indexOf("http://");
				int linkEnd = linkStart < 0 ? -1 : shareText.indexOf(".html", linkStart);
				summary = linkEnd < 0 ? "" : shareText.substring(0, linkStart);
				shareUrl = linkEnd < 0 ? shareText : shareText.substring(linkStart, linkEnd) + ".html";

			} else {

				summary = String
						.format("我在\"星河出行\"发现了一个特惠产品:%1$s。手机预订不但快捷还能立即打折。",
								activity.sceneryInfo.getSceneryName());
				shareUrl = String.format(
								"http://m.travel.example/scenery/scenerybddetail-%1$s.html",
								activity.sceneryInfo.getSceneryId());
			}

			String scenerySummary;
			// The placeholders are replaced again on the combined text because the theme branch
			// takes its summary and URL without substitution.
			scenerySummary =(summary+shareUrl).replace("[景点ID]", activity.sceneryInfo.getSceneryId())
					.replace("[景点名称]", activity.sceneryInfo.getSceneryName());

			shareUrl = shareUrl.replace("[景点ID]", activity.sceneryInfo.getSceneryId());

			// The flag is cleared just before the test, so the else branch runs and passes
			// scenerySummary as both texts. The flag also stays false for later shares.
			activity.hasShareTips = false;
			if (activity.hasShareTips) {
				activity.shareHelper.share(scenerySummary, shareTips,
						shareImage, shareUrl);
			} else {
				activity.shareHelper.share(scenerySummary, scenerySummary,
						shareImage, shareUrl);
			}
			break;
		default:
			break;
		}
	}

}
