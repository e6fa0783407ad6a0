/*
 * Opens a WebViewActivity the way UrlRouter.openWebPage would, then routes the internal share link
 * through UrlRouter.openUrl and checks the toast for each way the share can end. The
 * sdk.share.result property picks the outcome: set to complete, the share succeeds; cleared, it
 * ends as cancelled. setUp initialises ToastUtil with the application and starts the service;
 * tearDown clears the property and stops the service.
 */
package com.qualerel.train.share;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.qualerel.host.AppScreens;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.UrlRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A page's "share" link hands its text, link and image to the share screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareFromPageTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private String base;

	@Before
	public void setUp() {
		base = TravelServiceStub.start(0);
		ToastUtil.init(app);
	}

	@After
	public void tearDown() {
		System.clearProperty("sdk.share.result");
		TravelServiceStub.stop();
	}

	@Test
	public void theShareLinkOfAPageReportsHowTheShareEnded() throws Exception {
		// a page as UrlRouter.openWebPage opens it
		Intent intent = new Intent(app, WebViewActivity.class).putExtra("title", "杭州西湖周边游")
				.putExtra("url", base + "/deal/xihu.html");
		WebViewActivity page = AppScreens.open(WebViewActivity.class, intent);

		System.setProperty("sdk.share.result", "complete");
		UrlRouter.openUrl(page, "http://mobile.travel.example/internal/share/all", "");
		// The looper run lets the share finish and its toast appear before the toast is read.
		HostDriver.runMainLooper(200);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		System.clearProperty("sdk.share.result");
		// With the property cleared, the same link ends as a cancelled share.
		UrlRouter.openUrl(page, "http://mobile.travel.example/internal/share/all", "");
		HostDriver.runMainLooper(200);
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
	}
}
