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
		SceneryShareInfoObj localSceneryShareInfoObj = null;
		String str3 = null;
		String shareTips = "";
		String str1 = "";
		String str2 = "";
		// Item 0 uses the default share. Item 1 builds the summary, image and link for the share
		// helper.
		switch (which) {
		case 0:
			AppUtils.logEventType0(activity, 4092, null);
			activity.startDefaultShare();
			break;
		case 1:
			AppUtils.logEventType0(activity, 4091, null);
			localSceneryShareInfoObj = activity.getShareInfoByTheme(activity.detailBody.getWcdThemeId());
			activity.shareHelper.initShare();
			// The first scenery image becomes the share image. With no images the helper's default
			// image path is used.
			if (activity.imageList != null && activity.imageList.size() > 0) {
				str3 = activity.imageList.get(0).getImageUrl();
			} else {
				str3 = activity.shareHelper.getShareImagePath();
			}

			if (activity.hasShareTips) {
				shareTips = activity.priceSearchResBody.getShareTips();
			}
			// Text source order: theme share info with a summary, then the configured template,
			// then the built-in message and link.
			if (localSceneryShareInfoObj != null
					&& !TextUtils.isEmpty(localSceneryShareInfoObj.getWCDSummary())) {
				str1 = localSceneryShareInfoObj.getWCDSummary();
				str2 = localSceneryShareInfoObj.getWCDBookUrl();
			} else if (AppConfig.selfTripShareUrl != null
					&& !"".equals(AppConfig.selfTripShareUrl)) {
				// configured text holds the summary followed by the booking link
				String shareText = AppConfig.selfTripShareUrl.replace("[景点名称]",
						activity.sceneryInfo.getSceneryName())
						.replace("[景点ID]", activity.sceneryInfo.getSceneryId());
				int linkStart = shareText.indexOf("http://");
				int linkEnd = linkStart < 0 ? -1 : shareText.indexOf(".html", linkStart);
				str1 = linkEnd < 0 ? "" : shareText.substring(0, linkStart);
				str2 = linkEnd < 0 ? shareText : shareText.substring(linkStart, linkEnd) + ".html";

			} else {

				str1 = String
						.format("我在\"星河出行\"发现了一个特惠产品:%1$s。手机预订不但快捷还能立即打折。",
								activity.sceneryInfo.getSceneryName());
				str2 = String.format(
								"http://m.travel.example/scenery/scenerybddetail-%1$s.html",
								activity.sceneryInfo.getSceneryId());
			}

			String scenerySummary;
			scenerySummary =(str1+str2).replace("[景点ID]", activity.sceneryInfo.getSceneryId())
					.replace("[景点名称]", activity.sceneryInfo.getSceneryName());

			// The link gets only the [景点ID] substitution, while the combined text gets both.
			str2 = str2.replace("[景点ID]", activity.sceneryInfo.getSceneryId());

			// The flag is cleared before the check, so the plain share() branch runs every time.
			activity.hasShareTips = false;
			if (activity.hasShareTips) {
				activity.shareHelper.share(scenerySummary, shareTips,
						str3, str2);
			} else {
				activity.shareHelper.share(scenerySummary, scenerySummary,
						str3, str2);
			}
			break;
		default:
			break;
		}
	}

}
