package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.text;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.bookCabin;
import static com.qualerel.train.flight.FlightScreens.domesticList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.qualerel.entity.Flight.CabinObject;
import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.train.setting.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The domestic flight list, its date bar, sort and filter, cabins and booking. */
@RunWith(RobolectricTestRunner.class)
public class FlightListTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	private static List<String> flightNos(FlightListActivity list) {
		List<String> out = new ArrayList<String>();
		for (FlightObject f : list.displayFlightList) {
			out.add(f.getFlightNo());
		}
		return out;
	}

	@Test
	public void listShowsTheDaysFlightsAndBooksACabinAfterLogin() {
		FlightListActivity list = domesticList(new ArrayList<Integer>());
		assertEquals(4, list.displayFlightList.size());
		assertTrue(shown(list).contains("北京-上海"));
		// the date bar carries the lowest prices of the day and its neighbours
		until(() -> text(list, R.id.tv_next_day).contains("¥"));
		assertTrue(text(list, R.id.tv_date).contains("¥"));

		// a guest is sent to sign in first, with the guest booking offered
		bookCabin(list, 0, "经济舱全价");
		ShadowActivity.IntentForResult login = started(list, LoginActivity.class);
		assertEquals("submit", login.intent.getStringExtra("TAG"));
		giveBack(list, login.intent, LoginActivity.NO_MEMBER_FLAG, null);

		FlightOrderWriteActivity order = follow(list, FlightOrderWriteActivity.class);
		FlightObject flight = (FlightObject) order.getIntent().getSerializableExtra("flightObject");
		CabinObject cabin = (CabinObject) order.getIntent().getSerializableExtra("CabinObject");
		assertEquals(list.displayFlightList.get(0).getFlightNo(), flight.getFlightNo());
		assertEquals("Y", cabin.getRealRoomCode());
		assertNotNull(order.getIntent().getStringExtra("orderId"));
	}

	@Test
	public void sortAndFilterReorderAndNarrowTheList() {
		FlightListActivity list = domesticList(new ArrayList<Integer>());
		tap(list, R.id.ll_sort_by_time);
		assertEquals("[CA1501, MU5138, HU7605, CZ6412]", flightNos(list).toString());
		tap(list, R.id.ll_sort_by_time);
		assertEquals("[CZ6412, HU7605, MU5138, CA1501]", flightNos(list).toString());

		// the filter menu behind the list: airline China Eastern, OK
		tap(list, R.id.rl_flight_filter);
		ViewGroup airlines = (ViewGroup) list.findViewById(R.id.ll_flight_company_filter_items);
		int eastern = airlineRow(airlines, "东方航空");
		airlines.getChildAt(eastern).performClick();
		tap(list, R.id.btn_filter_ok);
		assertEquals("[MU5138]", flightNos(list).toString());

		// the filter menu again: reset, then small planes only
		tap(list, R.id.rl_flight_filter);
		tap(list, R.id.btn_filter_reset);
		ViewGroup sizes = (ViewGroup) list.findViewById(R.id.ll_flight_equipmentName_filter_items);
		sizes.getChildAt(3).performClick();
		tap(list, R.id.btn_filter_ok);
		assertEquals("[CZ6412]", flightNos(list).toString());

		// the time slots picked on the search screen filter from the start: morning only
		ArrayList<Integer> morning = new ArrayList<Integer>();
		morning.add(2);
		assertEquals(2, domesticList(morning).displayFlightList.size());
	}

	@Test
	public void aFlightWithAStopShowsWhereAndHowLong() {
		FlightListActivity list = domesticList(new ArrayList<Integer>());
		// latest first: the evening flight with a stop in Nanjing heads the list
		tap(list, R.id.ll_sort_by_time);
		tap(list, R.id.ll_sort_by_time);
		ListView flights = (ListView) list.findViewById(R.id.lv_flight_list);
		assertEquals(View.INVISIBLE, flights.getChildAt(1).findViewById(R.id.ll_cross_stop).getVisibility());
		flights.getChildAt(0).findViewById(R.id.new_tv_cross_stop).performClick();
		until(() -> AppScreens.dialog() != null && shown(AppScreens.dialog().getWindow().getDecorView()).contains("经停城市：南京"));
	}

	@Test
	public void roundTripSpecialPicksTheReturnDayAndFlightFirst() {
		FlightScreens.signIn();
		FlightListActivity list = domesticList(new ArrayList<Integer>());
		bookCabin(list, 0, "往返特价(需同时预订返程)");
		FlightBackScrollCalendarActivity back = follow(list, FlightBackScrollCalendarActivity.class);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 3);
		FlightScreens.pickDay((ListView) back.findViewById(R.id.calendar_view), day);
		// the calendar hands the day to its own screen, which lists the flights back
		Intent pick = started(back, FlightBackScrollCalendarActivity.class).intent;
		AppScreens.newIntent(back, pick);
		until(() -> ((ListView) back.findViewById(R.id.lv_backflight)).getChildCount() > 0);
		assertTrue(text(back, R.id.tv_back_flight).startsWith("返程日期："));
		ListView flights = (ListView) back.findViewById(R.id.lv_backflight);
		flights.getChildAt(0).findViewById(R.id.item_order).performClick();
		FlightOrderWriteActivity order = follow(back, FlightOrderWriteActivity.class);
		assertNotNull(order.getIntent().getSerializableExtra("backFlightObject"));
	}

	@Test
	public void theFilterMenuMarksTheAirlineTheNextDaysListIsFilteredBy() {
		FlightListActivity list = domesticList(new ArrayList<Integer>());
		tap(list, R.id.rl_flight_filter);
		ViewGroup airlines = (ViewGroup) list.findViewById(R.id.ll_flight_company_filter_items);
		int eastern = airlineRow(airlines, "东方航空");
		airlines.getChildAt(eastern).performClick();
		tap(list, R.id.btn_filter_ok);
		// the menu again: 不限 is tapped, but the menu is closed without OK
		tap(list, R.id.rl_flight_filter);
		airlines.getChildAt(0).performClick();
		tap(list, R.id.rl_flight_filter);
		tap(list, R.id.ll_next_day);
		until(() -> list.findViewById(R.id.lv_flight_list).getVisibility() == View.VISIBLE);
		assertEquals("[MU5138]", flightNos(list).toString());
		tap(list, R.id.rl_flight_filter);
		ImageView check = (ImageView) airlines.getChildAt(eastern).findViewById(R.id.iv_right_filter_check);
		assertEquals(R.drawable.btn_xuanzhe_down, shadowOf(check.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void nextDayAndNoFlightsPage() {
		FlightListActivity list = domesticList(new ArrayList<Integer>());
		String day = text(list, R.id.tv_date);
		// with the service out of reach the list shows the no-network page; 刷新 sends it again
		TravelServiceStub.stop();
		tap(list, R.id.ll_next_day);
		until(() -> list.findViewById(R.id.include_nowifi).getVisibility() == View.VISIBLE);
		TravelServiceStub.start(0);
		tap(list, R.id.load_btn_refresh_net);
		until(() -> list.findViewById(R.id.lv_flight_list).getVisibility() == View.VISIBLE);
		assertTrue(!list.isFinishing());
		assertTrue(!day.equals(text(list, R.id.tv_date)));

		// a route with no flights shows the empty page, whose button goes back to search again
		TicketOrderParams params = (TicketOrderParams) list.getIntent().getSerializableExtra("data");
		params.setToStation("NKG");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlightListActivity.class);
		intent.putExtra("data", params);
		FlightListActivity none = open(FlightListActivity.class, intent);
		until(() -> shown(none.findViewById(R.id.rl_err)).contains("抱歉"));
		tap(none, R.id.load_btn_retry);
		assertTrue(none.isFinishing());
	}

	/** The row of the filter menu's airline list that shows this airline (the last one, -1 if none). */
	private static int airlineRow(ViewGroup airlines, String airline) {
		int row = -1;
		for (int i = 0; i < airlines.getChildCount(); i++) {
			if (shown(airlines.getChildAt(i)).contains(airline)) {
				row = i;
			}
		}
		return row;
	}
}
