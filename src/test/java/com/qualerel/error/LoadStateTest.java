/*
 * Opens CoachStationListActivity for a city against the stubbed service and checks its failure
 * states. With the service down, the no-network view shows a tip; tapping it lists service numbers
 * and picking one starts a dial intent. After the stub is back, refresh hides the error and fills
 * the list with three stations. An empty answer shows the no-result view naming the city. tearDown
 * stops the stub so no test inherits a running one.
 */
package com.qualerel.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.coach.CoachStationListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Jobs: a screen's request and its failure states (no network, no result), the refresh that sends
 * it again, and the customer-service call offered on the error.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadStateTest {

	@After
	public void tearDown() {
		TravelServiceStub.stop();
	}

	/**
	 * The city goes in the extra "cityName"; after setup, 1.5 s of main-looper time lets the first
	 * request answer or fail.
	 */
	private static CoachStationListActivity open(String city) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoachStationListActivity.class);
		intent.putExtra("cityName", city);
		CoachStationListActivity screen = Robolectric.buildActivity(CoachStationListActivity.class, intent).setup().get();
		HostDriver.runMainLooper(1500);
		return screen;
	}

	private static boolean shown(CoachStationListActivity screen, int id) {
		// Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void withoutTheServiceTheScreenOffersACallAndItsRefreshLoadsTheList() throws Exception {
		// The service can't be reached.
		TravelServiceStub.start(0);
		// Starting and then stopping leaves the stub down when the screen sends its request.
		TravelServiceStub.stop();
		CoachStationListActivity screen = open("北京");
		assertTrue(shown(screen, R.id.include_nowifi));
		TextView tip = (TextView) screen.findViewById(R.id.load_tv_nowifi);
		assertTrue(tip.getText().toString().contains("客服电话"));

		// Its text offers the service numbers; the first is dialled.
		tip.performClick();
		AlertDialog numbers = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 is the first number in the list.
		shadowOf(numbers).clickOnItem(0);
		Intent dial = shadowOf(screen).getNextStartedActivity();
		// ACTION_DIAL opens the dialer with the number and does not place the call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel", dial.getData().getScheme());
		// endsWith lets any prefix stand before the number.
		assertTrue(dial.getData().getSchemeSpecificPart().endsWith("400-000-0000"));

		// The service is back: refresh sends the request again and the list replaces the error.
		TravelServiceStub.start(0);
		// Refresh resends the request, this time to the running stub.
		screen.findViewById(R.id.load_btn_refresh_net).performClick();
		HostDriver.runMainLooper(1500);
		assertEquals(View.GONE, screen.findViewById(R.id.rl_err).getVisibility());
		// The three rows are the stations the stub answers for 北京.
		assertEquals(3, ((ListView) screen.findViewById(R.id.lv_coach_station)).getAdapter().getCount());
	}

	@Test
	public void anEmptyAnswerShowsTheNoResultState() throws Exception {
		TravelServiceStub.start(0);
		// The stub answers 拉萨 with no stations.
		CoachStationListActivity screen = open("拉萨");
		assertTrue(shown(screen, R.id.include_noresult));
		// The no-result message embeds the requested city name.
		assertEquals("抱歉,暂无拉萨的车站信息", ((TextView) screen.findViewById(R.id.load_tv_noresult)).getText().toString());
	}
}
