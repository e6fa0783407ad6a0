/*
 * Checks how UrlRouter turns links into screens. Links under the internal prefix name a module, an
 * action and path arguments, which become intent extras. Other links go to the web view or, under
 * the external prefix, to the browser. setUp signs out, prepares the databases, opens the main
 * screen and clears its queued starts, so each link's intent is the next one read. The open helper
 * then launches the target screen with that intent and requires it to stay open. Order links need
 * a signed-in member and detour through the login screen.
 */
package com.qualerel.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.host.AppScreens;
import com.qualerel.host.HostDriver;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.common.OrderHotelDetail;
import com.qualerel.train.flight.FlightListActivity;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.hotel.HotelTuanGouDetailActivity;
import com.qualerel.train.model.PassengerInfo;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.train.strategy.StrategyCityMainActivity;
import com.qualerel.train.train.TrainSearchActivity;
import com.qualerel.train.travel.TravelDetailActivity;
import com.qualerel.train.vacation.VacationDetailActivity;
import com.qualerel.train.vacation.VacationListFragmentActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DatabaseInstaller;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.UrlRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** In-app links, as the home's banners and tiles open them. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {
	/**
	 * Prefix that marks a link as internal; the path after it reads module, action, then
	 * arguments.
	 */
	private static final String APP = "http://mobile.travel.example/internal/";
	private final Application app = RuntimeEnvironment.getApplication();
	private String base;
	private Activity main;

	@Before
	public void setUp() throws Exception {
		// start returns the stub's base URL, which the tests use to build links to pages the stub
		// serves.
		base = TravelServiceStub.start(0);
		AppConfig.userToken = null;
		// Signed out before and after each test, so the order link always meets the login screen
		// first.
		AppConfig.loggedIn = false;
		ToastUtil.init(app);
		new DatabaseInstaller(app);
		DatabaseInstaller.installDatabases();
		main = AppScreens.open(TongchengMainUIActivity.class, null);
		AppScreens.settle(700);
		// Clears whatever opening the main screen queued, so the first intent read is the link's
		// own.
		shadowOf(main).clearNextStartedActivities();
	}

	@After
	public void tearDown() {
		AppConfig.userToken = null;
		AppConfig.loggedIn = false;
		TravelServiceStub.stop();
	}

	/** Opens the link from the main screen and starts the screen it opened, as the host does. */
	private Intent open(String url, Class<? extends Activity> screen) throws Exception {
		UrlRouter.openUrl(main, url, "");
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertNotNull(url, intent);
		assertEquals(url, screen.getName(), intent.getComponent().getClassName());
		Activity opened = AppScreens.open(screen, intent);
		AppScreens.settle(500);
		// A screen that finished at once would pass the component check but fail here.
		assertFalse(url, opened.isFinishing());
		return intent;
	}

	@Test
	public void aLinkToAModuleOpensItsScreenWithItsArguments() throws Exception {
		// The last path segments reach each screen as an extra of the type it reads; for example,
		// the id 20001 arrives as the scenery id inside the sceneryObject extra.
		assertEquals("10001", ((TrainRoute) open(APP + "hotel/details/10001", HotelDetailActivity.class)
				.getSerializableExtra("data")).getStartStation());
		assertEquals("20001", ((Scenery) open(APP + "scenery/details/20001", SceneryDetailActivity.class)
				.getSerializableExtra("sceneryObject")).getSceneryId());
		// The flight list link takes origin, destination and date segments; origin and destination
		// arrive inside a TicketOrderParams.
		TicketOrderParams flights = (TicketOrderParams) open(APP + "flight/list/PEK/SHA/2030-09-15",
				FlightListActivity.class).getSerializableExtra("data");
		assertEquals("PEK", flights.getFromStation());
		assertEquals("SHA", flights.getToStation());
		assertEquals("1001", ((TravelLineObject) open(APP + "selftrip/details/1001", TravelDetailActivity.class)
				.getSerializableExtra("TravelLineObject")).getlId());
		assertEquals("H1001", open(APP + "holiday/details/H1001", VacationDetailActivity.class)
				.getStringExtra("selectVacationLineId"));
		// The guide link carries three arguments, and the screen receives the middle one, 3205, as
		// the destination city id.
		assertEquals("3205", open(APP + "guide/citydetails/3/3205/苏州", StrategyCityMainActivity.class)
				.getStringExtra("desCityId"));
		// Cruise list links open the vacation list, with the second argument passed as dest.
		assertEquals("rh", open(APP + "cruise/list/321/rh/上海", VacationListFragmentActivity.class).getStringExtra("dest"));
		assertEquals("50001", open(APP + "hotelgroupby/details/50001", HotelTuanGouDetailActivity.class)
				.getStringExtra("groupBuyId"));
		// A link without arguments simply opens its module's home.
		open(APP + "train/home", TrainSearchActivity.class);
	}

	@Test
	public void aFlightListLinkWithoutTheArrivalOpensNothing() throws Exception {
		// With only the origin segment, the router starts nothing.
		UrlRouter.openUrl(main, APP + "flight/list/PEK", "");
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void anOrderLinkGoesThroughLoginFirst() throws Exception {
		// The order link embeds the member id of the stub account the test later signs in with.
		String memberId = TravelServiceStub.running().store().memberByLogin("13800138000").get("memberId").getAsString();
		UrlRouter.openUrl(main, APP + "hotel/orderdetails/" + memberId + "/H900001", "");
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		// The login intent carries a PassengerInfo of type 0. After a successful login, the login
		// screen opens the order the link named.
		PassengerInfo notice = (PassengerInfo) intent.getSerializableExtra("NoticeToolsBundle");
		assertEquals(0, notice.getType());

		final LoginActivity login = HostDriver.show(Robolectric.buildActivity(LoginActivity.class, intent)).get();
		((EditText) login.findViewById(R.id.login_account)).setText("13800138000");
		((EditText) login.findViewById(R.id.login_password)).setText("test123");
		login.findViewById(R.id.login_commit_btn).performClick();
		AppScreens.until(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent order = shadowOf(login).getNextStartedActivity();
		assertEquals(OrderHotelDetail.class.getName(), order.getComponent().getClassName());
		// OrderID is the last segment of the link.
		assertEquals("H900001", order.getStringExtra("OrderID"));

		// signed in, the link opens the order at once
		UrlRouter.openUrl(main, APP + "hotel/orderdetails/" + memberId + "/H900001", "");
		assertEquals(OrderHotelDetail.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void otherLinksOpenTheWebViewOrTheBrowser() throws Exception {
		// A link under neither prefix opens the web view with the URL unchanged.
		Intent page = open(base + "/deal/hotel_member.html", WebViewActivity.class);
		assertEquals(base + "/deal/hotel_member.html", page.getStringExtra("url"));
		// Under the announcement path, the URL that follows is opened in the web view with the
		// prefix removed.
		assertEquals(base + "/notice/1.html", open("http://mobile.travel.example/announcement/" + base + "/notice/1.html",
				WebViewActivity.class).getStringExtra("url"));

		// Under the external path, the embedded URL goes to the system browser as a plain
		// ACTION_VIEW.
		UrlRouter.openUrl(main, "http://mobile.travel.example/external/" + base + "/app.html", "");
		Intent browser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(base + "/app.html", browser.getDataString());
	}
}
