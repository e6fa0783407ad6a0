package com.qualerel.train.travel;

import static com.qualerel.train.travel.TravelScreens.handBack;
import static com.qualerel.train.travel.TravelScreens.next;
import static com.qualerel.train.travel.TravelScreens.nextForResult;
import static com.qualerel.train.travel.TravelScreens.onTop;
import static com.qualerel.train.travel.TravelScreens.open;
import static com.qualerel.train.travel.TravelScreens.shows;
import static com.qualerel.train.travel.TravelScreens.store;
import static com.qualerel.train.travel.TravelScreens.tap;
import static com.qualerel.train.travel.TravelScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.qualerel.train.R;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.common.OrderTravelDetail;
import com.qualerel.train.model.PaymentInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 7: orders listed and shown (member and guest), cancelled; a refund request and its progress. */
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
		until(() -> shows(list, name));
		tap(list, name);
		final OrderTravelDetail detail = (OrderTravelDetail) next(list);
		until(() -> shows(detail, "订单详情") && shows(detail, "2成人"));
		return detail;
	}

	@Test
	public void memberSeesTheOrderInTheListAndCancelsIt() throws Exception {
		PaymentInfo order = TravelBookingTest.booked().paymentInfo;
		OrderTravelDetail detail = firstOrderDetail("迪士尼亲子2日游 1成人乐园门票+1晚住宿");
		assertTrue(shows(detail, "待付款"));
		assertTrue(shows(detail, order.getOrderId()));
		assertTrue(shows(detail, "¥1798"));
		assertTrue(shows(detail, "立即支付"));

		tap(detail, "取消订单");
		tap(onTop("确定"));
		until(() -> detail.isFinishing());
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
		assertEquals("已取消", store().row("orders", "orderId", order.getOrderId()).get("orderFlag").getAsString());
		Intent finished = TravelScreens.started(detail);
		assertTrue(finished.getBooleanExtra("isShowOver", false));
	}

	@Test
	public void paidOrderTakesARefundRequestAndShowsItsProgress() throws Exception {
		PaymentInfo order = TravelBookingTest.booked().paymentInfo;
		store().setPaid(order.getOrderId(), true);
		OrderTravelDetail detail = firstOrderDetail("迪士尼亲子2日游 1成人乐园门票+1晚住宿");
		assertTrue(shows(detail, "已付款"));
		until(() -> detail.findViewById(R.id.ll_modify_order).isShown());

		tap(detail, R.id.ll_modify_order);
		final TravelModifyOrderActiviy apply = (TravelModifyOrderActiviy) next(detail);
		tap(onTop("申请退款"));
		((EditText) apply.findViewById(R.id.et_back_reason)).setText("行程有变");
		tap(apply, R.id.btn_submit);
		until(() -> apply.isFinishing());
		Activity done = next(apply);
		assertEquals(TravelModifyOrderSuccessActivity.class, done.getClass());

		OrderTravelDetail again = firstOrderDetail("迪士尼亲子2日游 1成人乐园门票+1晚住宿");
		until(() -> again.findViewById(R.id.ll_modify_order).isShown());
		tap(again, R.id.ll_modify_order);
		Activity progress = next(again);
		assertEquals(TravelModifyProgressActivity.class, progress.getClass());
		assertTrue(shows(progress, "退款流程"));
		assertTrue(shows(progress, "提交申请"));
	}

	@Test
	public void guestBooksWithoutSigningInAndFindsTheOrderOnTheDevice() throws Exception {
		TravelDetailActivity line = TravelLineDetailTest.detail("外滩", "外滩夜景1日游");
		tap(line, R.id.btn_travel_detail_book);
		Activity packages = next(line);
		tap(packages, "抢购");
		Activity login = nextForResult(packages);
		tap(login, R.id.btn_nomember_book);
		handBack(packages, login);
		TravelWriteOrderActivity form = (TravelWriteOrderActivity) next(packages);
		TravelBookingTest.fillIn(form, "李四", "13700000002");
		PaymentInfo order = ((TravelChoosePaymentActivity) TravelBookingTest.submit(form)).paymentInfo;
		assertEquals("13700000002", order.getLinkMobile());
		assertEquals("", store().row("orders", "orderId", order.getOrderId()).get("memberId").getAsString());

		final Activity list = open(OrderListTravel.class, new Intent(RuntimeEnvironment.getApplication(), OrderListTravel.class));
		until(() -> shows(list, "待付款"));
		tap(list, "待付款");
		final OrderTravelDetail detail = (OrderTravelDetail) next(list);
		assertEquals("13700000002", detail.getIntent().getStringExtra("linkMobile"));
		until(() -> shows(detail, order.getOrderId()) && shows(detail, "李四"));
		assertTrue(shows(detail, "137****0002"));
	}
}
