package com.qualerel.train.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qualerel.host.AppScreens;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.flight.FlightListActivity;
import com.qualerel.train.flight.dynamic.FlightDynamicListActivity;
import com.qualerel.train.hotel.HotelSearchActivity;
import com.qualerel.train.hotel.HotelSearchFilter;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.train.model.TransferRoute;
import com.qualerel.train.model.TravelInfo;
import com.qualerel.train.scenery.ui.SceneryListActivity;
import com.qualerel.train.train.TrainCZListActivity;
import com.qualerel.train.train.TrainDetailActivity;
import com.qualerel.train.train.TrainZZListActivity;
import com.qualerel.util.DatabaseInstaller;
import com.qualerel.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Voice search on the main screen's voice panel. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private TongchengMainUIActivity main;

	@Before
	public void setUp() throws Exception {
		TravelServiceStub.start(0);
		ToastUtil.init(app);
		new DatabaseInstaller(app);
		DatabaseInstaller.installDatabases();
		main = AppScreens.open(TongchengMainUIActivity.class, null);
		AppScreens.settle(700);
		// Drops the starts the main screen made while loading, so getNextStartedActivity in say()
		// sees only what a search started.
		shadowOf(main).clearNextStartedActivities();
	}

	@After
	public void tearDown() {
		// The property is JVM-wide, and clearing it keeps one test's answer from reaching a press
		// in the next.
		System.clearProperty("sdk.speech.result");
		TravelServiceStub.stop();
	}

	/** Holds the speak button while the user says what the speech stand-in answers, then lets go. */
	private Intent say(String action, String param) throws Exception {
		if (action == null) {
			System.clearProperty("sdk.speech.result");
		} else {
			// Action and param are spliced in unescaped, so param must itself be valid JSON. The
			// input value is what the panel echoes, in quotes, in its result text.
			System.setProperty("sdk.speech.result", "{\"result\":{\"input\":\"你好\",\"semantics\":{\"request\":"
					+ "{\"action\":\"" + action + "\",\"param\":" + param + "}}}}");
		}
		View button = main.findViewById(R.id.mClickMeToSpeak);
		long down = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The looper runs 400 ms of its clock while the finger is down, so the press counts as a
		// hold rather than the instant tap of the last test. It runs again after the release so
		// the answer is handled and the search started.
		HostDriver.runMainLooper(400);
		button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		HostDriver.runMainLooper(400);
		// This is null when nothing was started, which the tests of unusable requests rely on.
		return shadowOf(main).getNextStartedActivity();
	}

	/** The screen the search opened, started as the host starts it. */
	private static void opens(Class<? extends Activity> type, Intent intent) throws Exception {
		// Checks the target first, then opens the screen with that very intent and lets it run 200
		// ms. A screen that finishes at once for lack of the extras it reads fails assertFalse.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		Activity screen = AppScreens.open(type, intent);
		AppScreens.settle(200);
		assertFalse(screen.isFinishing());
	}

	@Test
	public void whatIsSaidOpensTheScreenForIt() throws Exception {
		assertEquals(View.VISIBLE, main.getTrainSearchLayout().getVisibility());

		Intent scenery = say("景点门票", "{\"attraction\":\"北京欢乐谷\"}");
		assertEquals("北京欢乐谷", scenery.getStringExtra("mSceneryName"));
		// The recognised input from the JSON is shown in quotes.
		assertEquals("\"你好\"", main.getTrainSearchLayout().resultText.getText().toString());
		opens(SceneryListActivity.class, scenery);

		Intent flight = say("机票预订", "{\"departCity\":{\"name\":\"北京\"},\"arriveCity\":{\"name\":\"上海\"},"
				+ "\"departDate\":\"2030-09-15\"}");
		TicketOrderParams order = (TicketOrderParams) flight.getSerializableExtra("data");
		// City names come back as airport codes: 北京 as PEK and 上海 as SHA.
		assertEquals("PEK", order.getFromStation());
		assertEquals("SHA", order.getToStation());
		opens(FlightListActivity.class, flight);

		Intent hotel = say("酒店预订", "{\"city\":{\"id\":\"226\",\"name\":\"苏州\"}}");
		// The spoken city's id, 226, comes back from getStarFilter.
		assertEquals("226", ((HotelSearchFilter) hotel.getSerializableExtra("data")).getStarFilter());
		opens(HotelSearchActivity.class, hotel);

		// Two cities open TrainZZListActivity, a train number opens TrainDetailActivity, and a
		// single city opens TrainCZListActivity.
		Intent trains = say("火车时刻", "{\"departCity\":{\"name\":\"上海\"},\"arriveCity\":{\"name\":\"北京\"}}");
		assertEquals("北京", ((TransferRoute) trains.getSerializableExtra("data")).getArrivalCity());
		opens(TrainZZListActivity.class, trains);
		opens(TrainDetailActivity.class, say("火车时刻", "{\"no\":\"G7080\"}"));
		opens(TrainCZListActivity.class, say("火车时刻", "{\"city\":{\"name\":\"苏州\"}}"));

		// This intent is only checked, not opened; the flight number travels in the TravelInfo
		// remark.
		Intent status = say("航班动态", "{\"flight\":\"MU5101\"}");
		assertEquals(FlightDynamicListActivity.class.getName(), status.getComponent().getClassName());
		assertEquals("MU5101", ((TravelInfo) status.getSerializableExtra("data")).getRemark());
	}

	@Test
	public void noSpeechOrAnUnusableRequestSaysSo() throws Exception {
		// With no result nothing starts, and the hint asks the user to hold the microphone and
		// speak again.
		assertNull(say(null, null));
		assertEquals("没有听清您说的话，请长按话筒重新说",
				main.getTrainSearchLayout().resultHintText.getText().toString());

		// When departure and arrival are the same city, a toast is shown and no search starts; a
		// flight request without an arrival city gets the nothing-found toast.
		assertNull(say("火车时刻", "{\"departCity\":{\"name\":\"上海\"},\"arriveCity\":{\"name\":\"上海\"}}"));
		assertEquals("您的出发城市与到达城市相同，请重试", ShadowToast.getTextOfLatestToast());
		assertNull(say("机票预订", "{\"departCity\":{\"name\":\"北京\"}}"));
		assertEquals("没有搜索到相关信息", ShadowToast.getTextOfLatestToast());
	}

	/** What the recogniser answered, handed to the voice panel's own parsing. */
	private Intent parse(String action, String param) {
		// Bypasses the button and the recogniser, so no looper run is needed before reading the
		// started activity.
		main.getTrainSearchLayout().getHVSCloudITA().parseResult("{\"result\":{\"semantics\":{\"request\":"
				+ "{\"action\":\"" + action + "\",\"param\":" + param + "}}}}", new String[2]);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void spokenTimesAndPricesBecomeSearchFilters() {
		String route = "\"departCity\":{\"name\":\"北京\"},\"arriveCity\":{\"name\":\"上海\"}";
		// one hour's slot picks its part of the day; a longer range takes all flights
		assertEquals("[1]", ((TicketOrderParams) parse("机票预订", "{" + route + ",\"departTimeInt\":\"08:00-08:59\"}")
				.getSerializableExtra("data")).getTicketIds().toString());
		// The slot 20:00-20:30 is under an hour, so it picks its own part of the day, giving [3].
		// The slot 06:00-12:00 spans six hours and, like no time at all, gives [0].
		assertEquals("[3]", ((TicketOrderParams) parse("机票预订", "{" + route + ",\"departTimeInt\":\"20:00-20:30\"}")
				.getSerializableExtra("data")).getTicketIds().toString());
		assertEquals("[0]", ((TicketOrderParams) parse("机票预订", "{" + route + ",\"departTimeInt\":\"06:00-12:00\"}")
				.getSerializableExtra("data")).getTicketIds().toString());
		assertEquals("[0]", ((TicketOrderParams) parse("机票预订", "{" + route + "}")
				.getSerializableExtra("data")).getTicketIds().toString());

		// the highest price picks the price level; the star picks the sort
		String city = "\"city\":{\"id\":\"226\",\"name\":\"苏州\"}";
		HotelSearchFilter filter = (HotelSearchFilter) parse("酒店预订", "{" + city
				+ ",\"priceRange\":{\"min\":\"100\",\"max\":\"350\"},\"star\":\"三星级\"}").getSerializableExtra("data");
		// A top price of 350 gives "3" from getBrand, and 三星级 gives sortCodes[2] from
		// getDistanceFilter. Below, a top of 800 with no minimum gives "5".
		assertEquals("3", filter.getBrand());
		assertEquals(HotelSearchFilter.sortCodes[2], filter.getDistanceFilter());
		filter = (HotelSearchFilter) parse("酒店预订", "{" + city + ",\"priceRange\":{\"max\":\"800\"}}")
				.getSerializableExtra("data");
		assertEquals("5", filter.getBrand());
	}

	@Test
	public void aTapInsteadOfAPressAsksToHold() throws Exception {
		View button = main.findViewById(R.id.mClickMeToSpeak);
		long down = SystemClock.uptimeMillis();
		// Down and up come at the same instant with no looper run between, so the panel sees a tap
		// and asks for a hold.
		button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals("请长按话筒说话", main.getTrainSearchLayout().resultHintText.getText().toString());
	}
}
