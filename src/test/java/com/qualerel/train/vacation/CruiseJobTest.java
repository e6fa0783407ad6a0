package com.qualerel.train.vacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.qualerel.database.DownloadObjectDb;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderCruiseShipDetail;
import com.qualerel.train.setting.VacationCollectionFragmentActivity;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.train.vacation.cruise.CruiseMainActivity;
import com.qualerel.train.vacation.download.DownloadInfo;
import com.qualerel.train.vacation.download.Downloader;
import com.qualerel.train.vacation.download.MyDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/** Job: cruise home (recommended cruise lines) and the offline cruise guide download. */
@RunWith(RobolectricTestRunner.class)
public class CruiseJobTest {

	@Before
	public void setUp() {
		JobScreens.start();
	}

	@After
	public void tearDown() {
		JobScreens.stop();
	}

	@Test
	public void theRecommendedCruisesShowAndARouteFromTheChosenPortIsSearched() throws Exception {
		final CruiseMainActivity home = AppScreens.open(CruiseMainActivity.class, null);
		AppScreens.until(() -> home.findViewById(R.id.ll_vacation_cruise_ad).getVisibility() == View.VISIBLE);

		home.findViewById(R.id.rl_cruise_arrive_city).performClick();
		Intent ask = AppScreens.started(home, VacationLeaveCityActivity.class).intent;
		VacationLeaveCityActivity routes = AppScreens.open(VacationLeaveCityActivity.class, new Intent(ask));
		AppScreens.until(() -> routes.cityList.size() == 2);
		android.widget.ListView list = (android.widget.ListView) routes.findViewById(R.id.lv_vacation_leave_city);
		list.performItemClick(null, 0, 0);
		AppScreens.giveBack(home, ask, shadowOf(routes).getResultCode(), shadowOf(routes).getResultIntent());

		home.findViewById(R.id.ll_cruise_search).performClick();
		Intent search = AppScreens.started(home, VacationListFragmentActivity.class).intent;
		assertEquals(VacationListFragmentActivity.class.getName(), search.getComponent().getClassName());
		assertEquals(1, search.getIntExtra("tag", -1));
		assertEquals("rh", search.getStringExtra("dest"));
		assertEquals("日韩航线", search.getStringExtra("title"));
	}

	@Test
	public void aGuideDownloadIsKeptInTheLocalTable() throws Exception {
		String url = TravelServiceStub.running().baseUrl() + "/cruise/guide/quantum.zip";
		// The cruise order's guide: its button downloads it while the local table has no download of it.
		OrderCruiseShipDetail order = AppScreens.open(OrderCruiseShipDetail.class,
				AppScreens.intent(OrderCruiseShipDetail.class).putExtra("orderId", "900102"));
		AppScreens.until(() -> order.findViewById(R.id.rl_cruise_strategy).isEnabled());
		AppScreens.tapText(order, "乘船注意事项");
		Intent toGuide = AppScreens.started(order, WebViewActivity.class).intent;
		WebViewActivity guide = AppScreens.open(WebViewActivity.class, toGuide);
		guide.findViewById(R.id.btn_webview_cruise_guide).performClick();
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MyDownloadService.class.getName(), start.getComponent().getClassName());
		// External storage is mounted, as on a device: the guide downloads from the stand-in.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The guide's transfer waits until its record is checked, so the stand-in can't finish it first.
		final CountDownLatch checked = new CountDownLatch(1);
		ResponseCache.setDefault(new ResponseCache() {
			@Override
			public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) throws IOException {
				try {
					checked.await();
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
				return null;
			}

			@Override
			public CacheRequest put(URI uri, URLConnection connection) {
				return null;
			}
		});
		try {
			// Started directly, as the host driver does: the controller's start would run the looper to the download's end.
			Robolectric.buildService(MyDownloadService.class, start).create().get().onStartCommand(start, 0, 1);
			// Kept as not finished while it downloads, so the offline guides show it 下载中, not 开始下载.
			assertEquals(DownloadInfo.FLAG_OFF, kept().get(0).getStatus());
		} finally {
			ResponseCache.setDefault(null);
			checked.countDown();
		}

		// Kept under the ship's name, downloaded and unpacked into its page.
		AppScreens.until(() -> DownloadInfo.UNZIPPED_FLAG.equals(kept().get(0).getUnzipState()));
		ArrayList<DownloadInfo> kept = kept();
		assertEquals(1, kept.size());
		assertEquals(url, kept.get(0).getUrl());
		assertEquals("quantum", kept.get(0).getFolderName());
		assertEquals("海洋量子号", kept.get(0).getTag());
		assertEquals(DownloadInfo.FLAG_ON, kept.get(0).getStatus());
		assertTrue(Downloader.isCached("quantum", "quantum.html"));

		// Once started, the guide's button opens the offline guides instead, on this page and when opened again.
		guide.findViewById(R.id.btn_webview_cruise_guide).performClick();
		AppScreens.started(guide, VacationCollectionFragmentActivity.class);
		WebViewActivity again = AppScreens.open(WebViewActivity.class, toGuide);
		again.findViewById(R.id.btn_webview_cruise_guide).performClick();
		AppScreens.started(again, VacationCollectionFragmentActivity.class);
	}

	private static ArrayList<DownloadInfo> kept() {
		DownloadObjectDb db = new DownloadObjectDb(RuntimeEnvironment.getApplication());
		ArrayList<DownloadInfo> kept = db.getAllDownloads();
		db.close();
		return kept;
	}
}
