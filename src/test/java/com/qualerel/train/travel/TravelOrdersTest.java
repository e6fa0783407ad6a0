/*
 * Tests the travel order list and order detail for a member and a guest, cancelling an order, and
 * a refund request. firstOrderDetail opens the order list, taps the order with the given text and
 * waits for the detail to load. Orders come from TravelBookingTest.booked, from the data set's
 * member or from a guest booking, and are checked on screen and in TravelScreens.store.
 */
package com.qualerel.train.travel;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.travel.TravelScreens.onTop;
import static com.qualerel.train.travel.TravelScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.qualerel.train.R;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.common.OrderTravelDetail;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.setting.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Orders listed and shown (member and guest), cancelled; a refund request and its progress. */
@RunWith(RobolectricTestRunner.class)
public class TravelOrdersTest {

	@Before
	public void setUp() {
		TravelScreens.start();
	}

	@After
	public void tearDown() {
		TravelScreens.stop();
	}

	/** The member's order list, as the member centre opens it, and the detail of its first order. */
	private static OrderTravelDetail firstOrderDetail(String name) throws Exception {
		final Activity list = open(OrderListTravel.class, new Intent(RuntimeEnvironment.getApplication(), OrderListTravel.class));
		// The list loads after opening, so the order's text must show before it is tapped. The
		// detail is then awaited on both its title and the traveller count.
		until(() -> shows(list, name));
		tapText(list, name);
		final OrderTravelDetail detail = follow(list, OrderTravelDetail.class);
		until(() -> shows(detail, "订单详情") && shows(detail, "2成人"));
		return detail;
	}

	@Test
	public void memberSeesTheOrderInTheListAndCancelsIt() throws Exception {
		// booked returns the payment screen, whose paymentInfo holds the order id the detail must
		// show, with a total of 1798.
		PaymentInfo order = TravelBookingTest.booked().paymentInfo;
		OrderTravelDetail detail = firstOrderDetail("迪士尼亲子2日游 1成人乐园门票+1晚住宿");
		assertTrue(shows(detail, "待付款"));
		assertTrue(shows(detail, order.getOrderId()));
		assertTrue(shows(detail, "¥1798"));
		assertTrue(shows(detail, "立即支付"));

		tapText(detail, "取消订单");
		// Cancelling asks for confirmation. After the confirm, the detail finishes, the stored
		// order reads cancelled and the list is started with isShowOver set.
		tap(onTop("确定"));
		until(() -> detail.isFinishing());
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
		assertEquals("已取消", store().row("orders", "orderId", order.getOrderId()).get("orderFlag").getAsString());
		Intent finished = started(detail, OrderListTravel.class).intent;
		assertTrue(finished.getBooleanExtra("isShowOver", false));
	}

	@Test
	public void paidOrderTakesARefundRequestAndShowsItsProgress() throws Exception {
		// the data set's member, with a trip paid before and still to come
		TravelScreens.signInSampleMember();
		OrderTravelDetail detail = firstOrderDetail("迪士尼亲子2日游 1成人乐园门票+1晚住宿");
		assertTrue(shows(detail, "已付款"));
		// This order is paid, so the detail offers the modify entry, which appears only after
		// loading.
		until(() -> detail.findViewById(R.id.ll_modify_order).isShown());

		tap(detail, R.id.ll_modify_order);
		final TravelModifyOrderActiviy apply = follow(detail, TravelModifyOrderActiviy.class);
		// The refund choice is made in a list shown on top of the modify screen; the reason is
		// then typed and submitted.
		tap(onTop("申请退款"));
		((EditText) apply.findViewById(R.id.et_back_reason)).setText("行程有变");
		tap(apply, R.id.btn_submit);
		until(() -> apply.isFinishing());
		Activity done = follow(apply, TravelModifyOrderSuccessActivity.class);
		assertEquals(TravelModifyOrderSuccessActivity.class, done.getClass());

		// A fresh detail of the same order now leads from the same entry to the refund progress
		// screen instead of the request form.
		OrderTravelDetail again = firstOrderDetail("迪士尼亲子2日游 1成人乐园门票+1晚住宿");
		until(() -> again.findViewById(R.id.ll_modify_order).isShown());
		tap(again, R.id.ll_modify_order);
		Activity progress = follow(again, TravelModifyProgressActivity.class);
		assertEquals(TravelModifyProgressActivity.class, progress.getClass());
		assertTrue(shows(progress, "退款流程"));
		assertTrue(shows(progress, "提交申请"));
	}

	@Test
	public void guestBooksWithoutSigningInAndFindsTheOrderOnTheDevice() throws Exception {
		TravelDetailActivity line = TravelLineDetailTest.detail("外滩", "外滩夜景1日游");
		tap(line, R.id.btn_travel_detail_book);
		Activity packages = follow(line, TravelPackageListActivity.class);
		// Without sign-in, the buy tap goes to the login screen. Booking as a non-member returns
		// to the package list, which then starts the order form.
		tapText(packages, "抢购");
		Activity login = follow(packages, LoginActivity.class);
		tap(login, R.id.btn_nomember_book);
		giveBack(packages, login);
		TravelWriteOrderActivity form = follow(packages, TravelWriteOrderActivity.class);
		TravelBookingTest.fillIn(form, "李四", "13700000002");
		PaymentInfo order = TravelBookingTest.submit(form, TravelChoosePaymentActivity.class).paymentInfo;
		assertEquals("13700000002", order.getLinkMobile());
		// The guest order is stored with an empty memberId and the mobile typed on the form.
		assertEquals("", store().row("orders", "orderId", order.getOrderId()).get("memberId").getAsString());

		// With no one signed in, the order list still lists the pending guest order, and its
		// detail is opened with the guest's mobile in the intent.
		final Activity list = open(OrderListTravel.class, new Intent(RuntimeEnvironment.getApplication(), OrderListTravel.class));
		until(() -> shows(list, "待付款"));
		tapText(list, "待付款");
		final OrderTravelDetail detail = follow(list, OrderTravelDetail.class);
		assertEquals("13700000002", detail.getIntent().getStringExtra("linkMobile"));
		until(() -> shows(detail, order.getOrderId()) && shows(detail, "李四"));
		// The detail masks the mobile, keeping the first three and last four digits.
		assertTrue(shows(detail, "137****0002"));
	}
}
