/*
 * Follows one unpaid order through the member's order screens. Placed directly through the
 * service, it appears as the only row of the order list. Its detail shows the state, price,
 * stations, arrival time and passenger, and its stop list marks rows by background. Cancelling
 * through the confirmation dialog marks it cancelled in the store and returns to the list, which
 * then shows it among the finished orders.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderTrainDetail;
import com.qualerel.train.common.OrderTrainList;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.dialog.MessageDialog2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The member's train orders: the list, an order's detail and stops, its cancel. */
@RunWith(RobolectricTestRunner.class)
public class TrainOrdersTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		signOut();
		TravelServiceStub.stop();
	}

	/**
	 * The ListView sits inside the pull-to-refresh widget and is looked up again on each call.
	 */
	private static ListView rows(OrderTrainList orders) {
		return (ListView) ((PullToRefreshListView) orders.findViewById(R.id.order_train_list)).getRefreshableView();
	}

	@Test
	public void theListShowsTheUnpaidOrderWhoseDetailShowsItsStopsAndCancelsIt() throws Exception {
		String memberId = signIn();
		placeOrder(memberId, "G7", "北京南", "南京南", day(2), "二等座");

		// as the order tab's train row opens it
		OrderTrainList orders = open(OrderTrainList.class, intent(OrderTrainList.class));
		until(() -> rows(orders).getChildCount() == 1);
		// The text from 预订： on holds the booking time, which changes from run to run, so it is cut
		// off before comparing.
		assertEquals("G7  北京南 →南京南|待支付|出发：|" + day(2) + " 14:00|¥429.5|", shown(rows(orders)).replaceAll("预订：.*", ""));

		rows(orders).performItemClick(rows(orders).getChildAt(0), 0, 0);
		OrderTrainDetail detail = follow(orders, OrderTrainDetail.class);
		until(() -> text(detail, R.id.order_train_detail_state).length() > 0);
		assertEquals("待支付", text(detail, R.id.order_train_detail_state));
		assertEquals("¥429.5", text(detail, R.id.order_train_detail_price));
		assertEquals("北京南/南京南", text(detail, R.id.order_train_detail_from_to));
		// The arrival falls on the departure day, at 17:24.
		assertEquals(day(2) + " 17:24", text(detail, R.id.order_train_detail_to_time));
		String passengers = shown(detail.findViewById(R.id.order_train_detail_ll_add_passenger));
		assertTrue(passengers, passengers.contains("王五（成人）") && passengers.contains("席别：二等座"));

		// its stops: the ride's stations, the one after it marked
		tap(detail, R.id.order_hotel_detail_stops);
		TrainStopsActivity stops = follow(detail, TrainStopsActivity.class);
		until(() -> shown(stops).contains("上海虹桥"));
		ViewGroup rides = (ViewGroup) stops.findViewById(R.id.ll_parent);
		// Stop rows are checked by index: rows 0 and 1 have no background drawable and row 2 has
		// one.
		assertNull(rides.getChildAt(0).getBackground());
		assertNull(rides.getChildAt(1).getBackground());
		assertNotNull(rides.getChildAt(2).getBackground());

		// cancel: the list shows it under the finished orders
		tap(detail, R.id.order_train_detail_cancle);
		((MessageDialog2) ShadowDialog.getLatestDialog()).getRightButton().performClick();
		// Confirming with the dialog's right button cancels the order, and the detail starts the
		// order list with this intent.
		Intent back = started(detail, OrderTrainList.class).intent;
		assertEquals("已取消", store().rows("orders", "memberId", memberId).get(0).get("orderFlag").getAsString());
		// The list is already open, so the intent reaches it through newIntent, and the list
		// reloads and shows the cancelled order.
		newIntent(orders, back);
		until(() -> rows(orders).getChildCount() == 1 && shown(rows(orders)).contains("已取消"));
		// With a cancelled order listed, the bt_doing tab reads 已结束.
		assertEquals("已结束", text(orders, R.id.bt_doing));
	}
}
