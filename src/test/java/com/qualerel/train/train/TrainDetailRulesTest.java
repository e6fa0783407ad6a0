/*
 * Checks the rules of the train detail screen against the travel service stub. An unknown number
 * shows the error view, dates past the sale window are refused, the stop list can be sent by SMS,
 * and a signed-in member goes straight to the order form. Each test starts the stub and signs out
 * afterwards. Trains are opened either by number alone or through TrainBookingTest.detailOf with
 * stations and a date.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.model.TrainDetailParams;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

/** The rules of a train's detail: an unknown train, the sale window, the SMS of its stops, booking signed in. */
@RunWith(RobolectricTestRunner.class)
public class TrainDetailRulesTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		signOut();
		TravelServiceStub.stop();
	}

	/** A train as the train-number search opens it (no date, its whole run). */
	private static TrainDetailActivity byNumber(String no) {
		TrainDetailParams train = new TrainDetailParams();
		train.setStopCount(0);
		train.setTrainNo(no);
		return open(TrainDetailActivity.class, intent(TrainDetailActivity.class).putExtra("data", train));
	}

	@Test
	public void anUnknownTrainShowsTheNoResultView() {
		TrainDetailActivity detail = byNumber("Z999");
		View error = detail.findViewById(R.id.rl_err);
		until(() -> error.getVisibility() == View.VISIBLE);
		assertEquals("没有搜索到火车详细信息|", shown(error));
		assertEquals(View.GONE, detail.findViewById(R.id.sv_all).getVisibility());
	}

	@Test
	public void theDetailStaysWithinTheTwentyDaysOfSale() {
		// day(19) is the last allowed day: stepping to day 20 is refused with a toast, and the
		// shown date stays the same.
		TrainDetailActivity detail = TrainBookingTest.detailOf("G1", "北京南", "上海虹桥", "北京南", "上海虹桥", day(19));
		tap(detail, R.id.tv_next_day);
		assertEquals("您好，暂时只能查看20日内的车票信息哦", lastToast());
		assertEquals(day(19), text(detail, R.id.tv_query_date));

		tap(detail, R.id.ll_query_date);
		ShadowActivity.IntentForResult calendar = started(detail, ScrollCalendarActivity.class);
		Calendar far = Calendar.getInstance();
		far.add(Calendar.DATE, 20);
		// A calendar pick of today plus 20 is refused the same way, and the seat query keeps day
		// 19.
		giveBack(detail, calendar.intent, 156, new Intent().putExtra("reqData", far));
		assertEquals("您好，暂时只能查看20日内的车票信息哦", lastToast());
		assertEquals(day(19), detail.seatsResBody.getQueryDate());
	}

	@Test
	public void theStopsGoOutByMessage() {
		TrainDetailActivity detail = byNumber("G103");
		until(() -> detail.seatsResBody != null);
		// Waiting past the seats reply gives the stop list time to arrive, since the SMS body
		// needs all four stops.
		settle(500);
		detail.onOptionsItemSelected(new ActionMenuItem(detail, 0, R.id.menu_msg, 0, 0, "短信分享"));
		Intent sms = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The body opens with the train, its first and last station and times, then numbers the
		// stops; the first stop has no arrival time and shows ---- instead.
		assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").startsWith(
				"G103[北京南-上海虹桥] 07:20发车，12:52抵达。\n\n1.北京南 ----\n2.济南西 08:52\n3.南京南 11:22\n4.上海虹桥 12:52\n"));
	}

	@Test
	public void aSignedInMemberBooksWithoutLoggingIn() {
		signIn();
		TrainDetailActivity detail = TrainBookingTest.detailOf("G103", "南京南", "上海虹桥", "北京南", "上海虹桥", day(1));
		// Row 1 is the 一等座 seat, and because the member is signed in, the tap starts the order
		// form with no login screen in between.
		tap(all(detail.findViewById(R.id.ll_totalPrice), R.id.train_seat_item_book).get(1));
		Intent toForm = started(detail, TrainWriteOrderActivity.class).intent;
		assertEquals("一等座", toForm.getStringExtra("seatName"));
		// Boarding at 南京南 rather than the origin 北京南 gives begin "过", and leaving at the terminal
		// gives end "终".
		assertEquals("过", toForm.getStringExtra("begin"));
		assertEquals("终", toForm.getStringExtra("end"));
	}
}
