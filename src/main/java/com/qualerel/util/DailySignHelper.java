package com.qualerel.util;

import android.app.Activity;

/**
 * The daily sign-in of a logged-in member: the sign-in page of the mobile site, for this member.
 */
public class DailySignHelper {

	public static void openDailySign(Activity activity) {
		UrlRouter.openWebPage(activity, "每日签到",
				AppConfig.homeSiteUrl + "/sign/index.html?memberId=" + AppConfig.userToken);
	}
}
