/*
 * Exercises the main screen against the service stub: the eight product tiles, the featured tiles,
 * recommendation rows and ad banner, the bottom tabs, pull-to-refresh, the exit dialog, and the
 * update check with its package download. setUp repeats the splash's preparation, toasts and
 * installed databases, because each test opens the main screen directly. startMain opens it with
 * the splash's flags and waits for the recommendations to arrive from the stub. Screens the main
 * screen starts are read from Robolectric's queue of started intents and, where needed, launched
 * by openNext. Several tests change AppConfig statics, which outlive a single test, so tearDown
 * resets them.
 */
package com.qualerel.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.host.AppScreens;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.flight.FlightListActivity;
import com.qualerel.train.flight.FlightMainFragmentActivity;
import com.qualerel.train.hotel.HotelActivity;
import com.qualerel.train.scenery.ui.SceneryListActivity;
import com.qualerel.train.scenery.ui.SceneryMainPageActivity;
import com.qualerel.train.strategy.StrategyMainActivity;
import com.qualerel.train.train.TrainSearchActivity;
import com.qualerel.train.travel.TravelMainActivity;
import com.qualerel.train.vacation.VacationMainFragmentActivity;
import com.qualerel.train.vacation.cruise.CruiseMainActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DatabaseInstaller;
import com.qualerel.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The main screen's home, its tabs and the update check. */
@RunWith(RobolectricTestRunner.class)
public class TongchengMainUIActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * AppConfig.appVersion before the test; the update test sets it first to an older build and
	 * then to the current one.
	 */
	private String appVersion;

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		appVersion = AppConfig.appVersion;
		// what the splash does before the main screen
		ToastUtil.init(app);
		new DatabaseInstaller(app);
		DatabaseInstaller.installDatabases();
	}

	@After
	public void tearDown() {
		AppConfig.appVersion = appVersion;
		// Reset to fixed values rather than saved ones; the featured tile test leaves
		// secondaryCityName set to its tile's city.
		AppConfig.cityMode = 1;
		AppConfig.secondaryCityName = "";
		TravelServiceStub.stop();
	}

	/** The main screen as the splash opens it, on its home tab. */
	private TongchengMainUIActivity startMain() throws Exception {
		Intent intent = new Intent(app, TongchengMainUIActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP is what the intro test expects of the intent that opens this
		// screen; SINGLE_TOP is added as well.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		final TongchengMainUIActivity main = HostDriver.show(Robolectric.buildActivity(TongchengMainUIActivity.class, intent)).get();
		// recModelList fills only after the stub answers, so the home is awaited before any tile
		// or tab is tapped. The home tab is then selected explicitly.
		AppScreens.until(() -> main.recModelList.size() > 0);
		main.findViewById(R.id.btn_home_main).performClick();
		HostDriver.runMainLooper(300);
		return main;
	}

	/** Starts the screen the activity started last, as the host does, and lets it run. */
	private static Activity openNext(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so repeated calls each see only
		// the newest start, one per tile in the loop below.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", next);
		// asSubclass fails the test with a ClassCastException if the started component is not an
		// Activity.
		Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = AppScreens.open(type, next);
		AppScreens.settle(700);
		return activity;
	}

	@Test
	public void eachTileOpensItsProductHome() throws Exception {
		TongchengMainUIActivity main = startMain();
		GridView grid = (GridView) main.findViewById(R.id.gv_home_module);
		Class<?>[] homes = { SceneryMainPageActivity.class, TravelMainActivity.class,
				VacationMainFragmentActivity.class, CruiseMainActivity.class, HotelActivity.class,
				FlightMainFragmentActivity.class, TrainSearchActivity.class, StrategyMainActivity.class };
		String[] names = { "景点", "周边游", "出境游", "邮轮", "酒店", "机票", "火车", "攻略" };
		// The grid's eight children line up index for index with names and homes, so tile i must
		// read names[i] and open homes[i].
		assertEquals(8, grid.getChildCount());
		for (int i = 0; i < 8; i++) {
			View tile = grid.getChildAt(i);
			assertEquals(names[i], ((TextView) tile.findViewById(R.id.tv_home_module)).getText().toString());
			tile.performClick();
			Activity home = openNext(main);
			assertEquals(homes[i], home.getClass());
			// Each home must still be running after settling, not merely have been started.
			assertFalse(home.isFinishing());
		}
	}

	@Test
	public void featuredTilesRecommendationsAndAdsOpenTheirLinks() throws Exception {
		TongchengMainUIActivity main = startMain();
		GridView features = (GridView) main.findViewById(R.id.gv_home_feature);
		assertEquals(4, features.getAdapter().getCount());
		// Builds the first featured tile from the adapter and clicks it. It opens the scenery list
		// with the tile's search word and also sets the secondary city used by that list.
		features.getAdapter().getView(0, null, features).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(SceneryListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("动物园", next.getStringExtra("mSceneryName"));
		assertEquals("北京", AppConfig.secondaryCityName);

		ListView enjoy = (ListView) main.findViewById(R.id.lv_home_enjoy);
		View row = enjoy.getAdapter().getView(0, null, enjoy);
		assertEquals("人气景点", ((TextView) row.findViewById(R.id.tv_weekend_title)).getText().toString());
		// The second cell of the first row opens the scenery list for that row's second
		// attraction.
		row.findViewById(R.id.ll_weekend_second).performClick();
		next = shadowOf(main).getNextStartedActivity();
		assertEquals("长城", next.getStringExtra("mSceneryName"));

		AdapterView<?> ads = (AdapterView<?>) main.findViewById(R.id.vPager_ads);
		// The banner's visibility is held by its grandparent container, which must be shown once
		// the ads have arrived.
		assertEquals(View.VISIBLE, ((View) ads.getParent().getParent()).getVisibility());
		// Position 1 of the banner links to a flight list.
		ads.performItemClick(ads.getSelectedView(), 1, 0);
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(FlightListActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void tabsSwitchPanelsPullRefreshesAndBackAsksToExit() throws Exception {
		TongchengMainUIActivity main = startMain();
		View home = main.findViewById(R.id.sv_home);
		assertEquals(View.VISIBLE, home.getVisibility());
		// Each bottom tab shows its own panel and hides the previous one; the chat tab shows the
		// train search layout.
		main.findViewById(R.id.btn_home_order).performClick();
		assertEquals(View.GONE, home.getVisibility());
		assertEquals(View.VISIBLE, main.getMyOrderListActivity().getVisibility());
		main.findViewById(R.id.btn_home_mytc).performClick();
		assertEquals(View.GONE, main.getMyOrderListActivity().getVisibility());
		assertEquals(View.VISIBLE, main.getMyTcActivity().getVisibility());
		main.findViewById(R.id.btn_home_help).performClick();
		assertEquals(View.VISIBLE, main.getMoreView().getVisibility());
		main.findViewById(R.id.btn_home_chat).performClick();
		assertEquals(View.VISIBLE, main.getTrainSearchLayout().getVisibility());
		assertEquals(View.GONE, main.getMoreView().getVisibility());
		main.findViewById(R.id.btn_home_main).performClick();
		assertEquals(View.VISIBLE, home.getVisibility());

		// pull the home down: it reloads the recommendations
		main.recModelList.clear();
		pull(home);
		AppScreens.until(() -> main.recModelList.size() == 4);

		main.onBackPressed();
		// Back does not finish the screen at once; it shows a confirmation dialog whose right
		// button exits.
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		exit.findViewById(R.id.btn_dialog_right).performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void aDownloadedPackageIsHandedToTheInstaller() throws Exception {
		String base = TravelServiceStub.running().baseUrl();
		TongchengMainUIActivity main = startMain();
		// Drops the starts queued while the main screen opened, so the wait below reacts only to
		// the installer intent.
		shadowOf(app).clearNextStartedActivities();
		main.downloadApk(base + "/download/app-latest.apk");
		// The install intent is read from the application's queue of started activities, and the
		// wait covers the time the download takes.
		AppScreens.until(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The package is saved under the name update.apk, not the name in the URL.
		assertTrue(install.getData().getPath().endsWith("update.apk"));
	}

	/**
	 * Drags a finger down the view at x 100. It presses at y 50, moves from 80 to 650 in steps of
	 * 30, which is 20 moves with the last exactly at 650, and lifts at 650, a 600 pixel pull.
	 * Every event carries the same timestamp.
	 */
	private static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		for (int y = 80; y <= 650; y += 30) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 650, 0));
	}

	@Test
	public void newerVersionShowsTheUpdateDialogAndTheSameVersionIsCurrent() throws Exception {
		// Older than the 6.3.0 the stub offers, so the check run on start finds an update and
		// shows the dialog.
		AppConfig.appVersion = "6.2.0";
		TongchengMainUIActivity main = startMain();
		AppScreens.until(() -> ShadowDialog.getLatestDialog() != null);
		Dialog update = ShadowDialog.getLatestDialog();
		assertNotNull(update);
		assertTrue(update.isShowing());
		String text = ((TextView) update.findViewById(R.id.tv_dialog_content)).getText().toString();
		assertTrue(text, text.contains("6.3.0"));
		// "update now": the package goes to the system's download manager, the dialog shows the progress
		update.findViewById(R.id.btn_dialog_right).performClick();
		HostDriver.runMainLooper(200);
		assertEquals(View.VISIBLE, update.findViewById(R.id.progress_layout).getVisibility());
		DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(manager).getRequestCount());
		update.dismiss();

		// With the versions equal, a new check reports by toast that the app is current, instead
		// of showing a dialog.
		AppConfig.appVersion = "6.3.0";
		main.getUpdate(true);
		AppScreens.until(() -> ShadowToast.showedToast(main.getString(R.string.isnewVersionText)));
	}
}
