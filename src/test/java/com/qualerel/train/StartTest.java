/*
 * Drives the app's start path against the local travel service stub: the splash installs its
 * databases, detects and stores the city, uploads a crash saved by an earlier run, then opens
 * either the intro pages or, once the intro was seen for the current version, the main screen.
 * Each test starts the stub in setUp and stops it in tearDown. The shared preferences file and the
 * static AppConfig.hotelCity carry state from the screens to the assertions. The last test runs
 * the main screen first, since that screen saves the dated image the next splash shows.
 */
package com.qualerel.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.host.AppScreens;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.base.BitmapLoader;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.LocationHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** The splash and the intro. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private SharedPreferences prefs;
	/**
	 * Value of the static AppConfig.hotelCity before the test; the splash overwrites that static,
	 * so tearDown puts it back and later tests do not inherit the detected city.
	 */
	private HotelCityObject city;

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		city = AppConfig.hotelCity;
		// The preferences file the screens write; the tests read the city, the intro marker and
		// the splash image keys from it.
		prefs = app.getSharedPreferences("myPreferences_pro", 0);
	}

	@After
	public void tearDown() {
		AppConfig.hotelCity = city;
		TravelServiceStub.stop();
	}

	/**
	 * Builds and shows a fresh splash on each call; a second call in the same test sees the
	 * preferences the first run left, which is how the tests check the next start.
	 */
	private LoadingActivity splash() throws Exception {
		return HostDriver.show(Robolectric.buildActivity(LoadingActivity.class)).get();
	}

	@Test
	public void firstStartInstallsDetectsTheCityReportsTheCrashAndShowsTheIntro() throws Exception {
		// Leaves a saved stack trace behind, as a crashed earlier run would, so the splash has
		// something to report; the assertions below expect exactly one crash row containing its
		// message.
		AppUtils.saveObject(new StringBuffer("java.lang.IllegalStateException: boom"), "exception", "stacktrace");
		LoadingActivity splash = splash();
		// Waits for both the crash upload and the splash finishing, because the upload and the
		// hand-off to the next screen complete independently.
		AppScreens.until(() -> !TravelServiceStub.running().store().table("crashes").isEmpty()
				&& splash.isFinishing());

		assertTrue(app.getDatabasePath("tongchengdata_620.db").exists());
		assertTrue(app.getDatabasePath(LocationHolder.databaseName).exists());
		assertEquals("苏州", prefs.getString("city_name", ""));
		// The detected city is kept twice, as the stored id and as the static AppConfig.hotelCity,
		// and the two must agree.
		assertEquals(prefs.getString("city_id", ""), AppConfig.hotelCity.getcId());
		List<JsonObject> crashes = TravelServiceStub.running().store().table("crashes");
		assertEquals(1, crashes.size());
		assertTrue(crashes.get(0).toString().contains("boom"));

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(FirstIntroActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void theCityIsLookedUpWithoutItsSuffixAndAnUnknownOneChangesNothing() throws Exception {
		LoadingActivity splash = splash();
		// Lets the splash's queued start-up work run first, so the lookups below start from a
		// settled state.
		HostDriver.runMainLooper(100);
		assertEquals("北京", splash.findCity(app, "北京市").getcName());
		assertEquals("北京", prefs.getString("city_name", ""));
		// An unknown city and a null name both return null, and the last assertion shows they
		// leave the stored name as the last successful lookup set it.
		assertEquals(null, splash.findCity(app, "不存在市"));
		assertEquals(null, splash.findCity(app, null));
		assertEquals("北京", prefs.getString("city_name", ""));
	}

	@Test
	public void theIntroPagesOnAndItsEndOpensTheMainScreenOncePerVersion() throws Exception {
		FirstIntroActivity intro = AppScreens.open(FirstIntroActivity.class, null);
		ViewPager pager = (ViewPager) intro.findViewById(R.id.first_viewPager);
		assertEquals(5, pager.getAdapter().getCount());
		// Five pages give four advancing clicks: after the click on page n, both the pager and the
		// indicator stand on n + 1. For example, the click on page 0 moves both to 1.
		for (int page = 0; page < 4; page++) {
			currentPage(pager).performClick();
			HostDriver.runMainLooper(500);
			assertEquals(page + 1, pager.getCurrentItem());
			assertEquals(page + 1, intro.indexIndicator.getSelectIndex());
		}
		// A click on the last page does not advance: it opens the main screen with
		// FLAG_ACTIVITY_CLEAR_TOP, finishes the intro and stores the version under a key built
		// from that version.
		currentPage(pager).performClick();
		Intent main = shadowOf(intro).getNextStartedActivity();
		assertEquals(TongchengMainUIActivity.class.getName(), main.getComponent().getClassName());
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(intro.isFinishing());
		assertEquals(AppConfig.appVersion, prefs.getString("newfuntionintro_" + AppConfig.appVersion, ""));

		// the next start goes straight to the main screen
		LoadingActivity splash = splash();
		// With the marker set, the splash skips the intro, and the next screen it starts is the
		// main one.
		HostDriver.runMainLooper(1500);
		assertEquals(TongchengMainUIActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backLeavesTheIntroForTheMainScreen() throws Exception {
		FirstIntroActivity intro = HostDriver.show(Robolectric.buildActivity(FirstIntroActivity.class)).get();
		intro.onBackPressed();
		assertEquals(TongchengMainUIActivity.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		// Leaving by back also marks the intro as seen for this version.
		assertFalse(prefs.getString("newfuntionintro_" + AppConfig.appVersion, "").isEmpty());

		// opened from More > About it only closes
		intro = HostDriver.show(Robolectric.buildActivity(FirstIntroActivity.class,
				new Intent(app, FirstIntroActivity.class).putExtra("frommore", true))).get();
		intro.onBackPressed();
		assertTrue(intro.isFinishing());
		assertEquals(null, shadowOf(intro).getNextStartedActivity());
	}

	/**
	 * Pages sit side by side, each one pager width wide, so the shown page is the child whose left
	 * edge is currentItem times width. With width 480 and item 2, that is the child at 960. The
	 * test fails if no child sits there.
	 */
	private static View currentPage(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			if (child.getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				return child;
			}
		}
		throw new AssertionError("no page shown");
	}

	@Test
	public void theSplashShowsTheDatedImageTheMainScreenSavedOnlyWhileItsDatesHold() throws Exception {
		// Marks the intro as seen, so the splash goes to the main screen rather than to the intro.
		prefs.edit().putString("newfuntionintro_" + AppConfig.appVersion, AppConfig.appVersion).commit();
		// the main screen keeps the service's dated image for the next start
		HostDriver.show(Robolectric.buildActivity(TongchengMainUIActivity.class)).get();
		// The main screen stores the image URL first and fetches the bitmap afterwards, so both
		// are awaited before the splash is built.
		AppScreens.until(() -> !prefs.getString("homeImgUrl", "").isEmpty());
		String url = prefs.getString("homeImgUrl", "");
		BitmapLoader loader = new BitmapLoader(app);
		AppScreens.until(() -> loader.getBitmap(url) != null);

		LoadingActivity splash = splash();
		// The saved bitmap is already the splash background as soon as the splash is shown.
		assertTrue(splash.secondLoadingLayout.getBackground() instanceof BitmapDrawable);
		HostDriver.runMainLooper(2500);
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertEquals(TongchengMainUIActivity.class.getName(), main.getComponent().getClassName());

		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// An end date of today already counts as outside the window, so the next splash keeps its
		// default background.
		prefs.edit().putString("homeImgEndDate", day.format(new Date())).commit();
		splash = splash();
		assertFalse(splash.secondLoadingLayout.getBackground() instanceof BitmapDrawable);
	}
}
