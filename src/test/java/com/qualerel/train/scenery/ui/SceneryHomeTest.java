/*
 * Drives the scenery home activity against the stub service, started the way the main screen's
 * tile starts it, with an empty intent. Before each test, setUp resets the activity's static
 * isCityRequesting flag by reflection and sets the current city in AppConfig, which the home reads
 * for its title and content. One test checks the themes, the entries, the local city database and
 * its stored data version. The other stops the service first so the failure view appears, then
 * restarts the service and taps retry.
 */
package com.qualerel.train.scenery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qualerel.database.SceneryCityDatabase;
import com.qualerel.entity.Scenery.SceneryCityObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.scenery.SceneryTestKit;
import com.qualerel.train.common.FailureView;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The scenery home of the current city, opened by the main screen's scenery tile. */
@RunWith(RobolectricTestRunner.class)
public class SceneryHomeTest {

	@Before
	public void setUp() throws Exception {
		SceneryTestKit.startService();
		// Each test is a fresh start of the app: the city table is refreshed once per process.
		Field requesting = SceneryMainPageActivity.class.getDeclaredField("isCityRequesting");
		// The field is private, so access must be forced before it can be reset.
		requesting.setAccessible(true);
		// The field is static, so null is the target; resetting it to false lets this test's home
		// request the city table again.
		requesting.set(null, false);
		// The home takes its city from this shared hotelCity object, so the title and city texts
		// asserted below follow these two values.
		AppConfig.hotelCity.setcId("310100");
		AppConfig.hotelCity.setcName("上海");
	}

	@After
	public void tearDown() {
		SceneryTestKit.stopService();
	}

	@Test
	public void tileOpensTheCitysThemesAndEntriesAndBringsTheCityTableUpToDate() throws Exception {
		// The tile starts the home with no extras.
		SceneryMainPageActivity home = AppScreens.open(SceneryMainPageActivity.class, new Intent());
		AppScreens.until(() -> home.contentLayout.getVisibility() == View.VISIBLE);

		assertEquals("上海", AppScreens.text(home, R.id.actionbar_title));
		assertEquals("城市观光", AppScreens.text(home, R.id.theme1));
		assertEquals("美食", AppScreens.text(home, R.id.theme5));
		// Only five themes come back, so theme6 is INVISIBLE, which keeps its layout space, unlike
		// GONE.
		assertEquals(View.INVISIBLE, home.findViewById(R.id.theme6).getVisibility());
		assertEquals("上海景点", AppScreens.text(home, R.id.nameCity));
		assertTrue(AppScreens.texts(home.findViewById(R.id.moveableContainerItemMain)).contains("一元门票"));
		// A configured entry opens the list its link names.
		((android.view.ViewGroup) home.findViewById(R.id.moveableContainerItemMain)).getChildAt(0).performClick();
		// started returns the recorded start of SceneryListActivity; the entry's link supplies the
		// mSceneryName extra.
		Intent entry = AppScreens.started(home, SceneryListActivity.class).intent;
		assertEquals("故宫", entry.getStringExtra("mSceneryName"));

		// The local table of cities that have sceneries, with the service's data version.
		Context app = RuntimeEnvironment.getApplication();
		// The table is filled after the home shows, so the test polls the database until rows
		// appear.
		AppScreens.until(() -> cities(app).size() > 0);
		ArrayList<SceneryCityObject> cities = cities(app);
		assertTrue(names(cities).contains("上海"));
		assertTrue(names(cities).contains("苏州"));
		// The version is stored in the app's private preferences; the empty default makes a
		// missing write fail the assertion.
		assertEquals("2", app.getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE)
				.getString("databaseVersionSceneryCity", ""));
	}

	@Test
	public void withoutTheServiceTheHomeOffersARetryThatLoadsIt() throws Exception {
		// Stopping the service before the home opens makes its first load fail.
		TravelServiceStub.stop();
		SceneryMainPageActivity home = AppScreens.open(SceneryMainPageActivity.class, new Intent());
		FailureView failure = (FailureView) home.findViewById(R.id.failureView);
		AppScreens.until(() -> failure.getVisibility() == View.VISIBLE);
		assertEquals("网络不给力，请检查一下您的网络", AppScreens.text(home, R.id.errTip));

		SceneryTestKit.startService();
		// The retry button inside the failure view reloads, this time against the restarted
		// service.
		home.findViewById(R.id.reborn).performClick();
		AppScreens.until(() -> home.contentLayout.getVisibility() == View.VISIBLE);
		assertEquals("城市观光", AppScreens.text(home, R.id.theme1));
	}

	private static ArrayList<SceneryCityObject> cities(Context app) {
		// A new helper is opened and closed on every call, so each poll in until reads the current
		// rows.
		SceneryCityDatabase db = new SceneryCityDatabase(app);
		ArrayList<SceneryCityObject> all = db.getAllCities();
		db.close();
		return all;
	}

	private static ArrayList<String> names(ArrayList<SceneryCityObject> cities) {
		ArrayList<String> names = new ArrayList<String>();
		for (SceneryCityObject c : cities) {
			names.add(c.getCityName());
		}
		return names;
	}
}
