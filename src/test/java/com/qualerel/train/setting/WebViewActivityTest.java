/*
 * Opens WebViewActivity directly with title and url extras pointed at pages on a service started
 * for each test. It then drives the activity the way a page would: through its JavaScript
 * interfaces and through links handed to its WebViewClient. open and follow both run the main
 * looper for 300 ms after acting, so posted UI work finishes before anything is asserted. tearDown
 * stops the service and clears the share-result property that the share test sets.
 */
package com.qualerel.train.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Job: a web page in WebViewActivity with its title, and the page's calls into the app. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	/**
	 * Base URL returned by TravelServiceStub.start; the page URLs below are built on it.
	 */
	private String base;

	@Before
	public void setUp() {
		base = TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		System.clearProperty("sdk.share.result");
	}

	private static WebViewActivity open(String title, String url) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		// setup() runs the activity through create, start and resume, so the page has begun
		// loading before the looper runs.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		HostDriver.runMainLooper(300);
		return page;
	}

	/**
	 * The title sits in a custom action-bar view, so it is read from that view's actionbar_title
	 * TextView.
	 */
	private static String title(WebViewActivity page) {
		return ((TextView) page.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_title)).getText()
				.toString();
	}

	/** A link the page follows, as the web view hands it to the app. */
	private static void follow(WebViewActivity page, String url) throws Exception {
		ShadowWebView web = shadowOf(page.webView);
		// Calls the client the same way a WebView does on navigation. The client decides whether
		// the app handles the URL or the view loads it.
		web.getWebViewClient().shouldOverrideUrlLoading(page.webView, url);
		HostDriver.runMainLooper(300);
	}

	@Test
	public void pageShowsUnderItsTitleAndSharesWhatThePageGives() throws Exception {
		String url = base + "/help/about.html";
		WebViewActivity page = open("关于我们", url);
		assertEquals("关于我们", title(page));
		assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
		// The loading tip is hidden once the page has loaded.
		assertEquals(View.GONE, page.loadingTipView.getVisibility());

		// The page's script asks for the app's parameters, renames the screen and gives its share data.
		JsonObject params = JsonParser.parseString(
				((WebViewJsonBridge) shadowOf(page.webView).getJavascriptInterface("jsonBridge")).buildParamsJson())
				.getAsJsonObject();
		// buildParamsJson returns the app's parameters as JSON text, and its version field must
		// equal AppConfig.appVersion.
		assertEquals(AppConfig.appVersion, params.get("version").getAsString());
		((WebViewJsonBridge) shadowOf(page.webView).getJavascriptInterface("jsonBridge")).setTitle("帮助中心");
		// The activity itself is registered under "Android", so the share text and URL calls set
		// its own fields, which the getters read back below.
		WebViewActivity android = (WebViewActivity) shadowOf(page.webView).getJavascriptInterface("Android");
		android.setTcsharetext("出行帮助");
		android.setTcshareurl("http://m.travelapp.example/help.html");
		// Running the looper lets the UI work from the bridge calls finish before the title is
		// read.
		HostDriver.runMainLooper(100);
		assertEquals("帮助中心", title(page));
		assertEquals("出行帮助", page.getTcsharetext());
		assertEquals("http://m.travelapp.example/help.html", page.getTcshareurl());

		// The page's share link shares it.
		System.setProperty("sdk.share.result", "complete");
		// With the result property set to complete, the share link ends in the success toast.
		follow(page, "http://mobile.travel.example/internal/share/all");
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pageLinksPayCallAndClose() throws Exception {
		WebViewActivity page = open("活动", base + "/activity/1.html");

		// A WeChat pay link needs the WeChat app, which this device lacks.
		follow(page, "http://mobile.travel.example/internal/common/pay/weixin/5/T20240101");
		// No WeChat client is present on the test device, so the pay link stops at a toast.
		assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());

		// A phone link opens the dialer.
		follow(page, "tel:4007777777");
		Intent dial = shadowOf(page).getNextStartedActivity();
		// A tel: link becomes ACTION_DIAL with the same URI, which opens the dialer without
		// placing a call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4007777777", dial.getDataString());

		// An ordinary link opens in the same view.
		follow(page, base + "/activity/2.html");
		assertEquals(base + "/activity/2.html", shadowOf(page.webView).getLastLoadedUrl());
		// An ordinary link is loaded in place and leaves the activity running.
		assertFalse(page.isFinishing());

		follow(page, "http://mobile.travel.example/internal/common/close");
		// The internal close link finishes the activity.
		assertTrue(page.isFinishing());
	}
}
