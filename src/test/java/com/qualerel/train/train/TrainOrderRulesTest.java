/*
 * Covers three rules of the train orders, using orders placed directly through the service
 * requests by placeOrder. Signed out, the order list asks for a login and starts the login screen;
 * a RESULT_OK from it reloads the list with the member's orders. A paid order shows as issued,
 * with no pay or cancel action. With the Alipay package installed and its plug-in answering paid,
 * paying opens the success page, which leads to the order's detail and back to the list.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import com.alipay.android.app.IAlixPay;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderTrainDetail;
import com.qualerel.train.common.OrderTrainList;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.setting.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The rules of the train orders: signing in to see them, a paid order, the payment result. */
@RunWith(RobolectricTestRunner.class)
public class TrainOrderRulesTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		// setPaid is a static switch, so it is reset after each test to keep a paid answer out of
		// the next one.
		IAlixPay.Stub.setPaid(false);
		signOut();
		TravelServiceStub.stop();
	}

	@Test
	public void signedOutTheListAsksForTheLoginThenShowsTheOrders() throws Exception {
		OrderTrainList orders = open(OrderTrainList.class, intent(OrderTrainList.class));
		assertEquals("请登录进行查看火车票订单", text(orders, R.id.tv_noorder_tip));
		tap(orders, R.id.btn_goto_seach_train);
		ShadowActivity.IntentForResult login = started(orders, LoginActivity.class);
		// The list starts the login screen for a result with request code 333.
		assertEquals(333, login.requestCode);

		// The member signs in and orders while the login screen is still pending, so the reload
		// triggered by the login's RESULT_OK finds this order.
		String memberId = signIn();
		placeOrder(memberId, "G7", "北京南", "南京南", day(3), "一等座");
		giveBack(orders, login.intent, Activity.RESULT_OK, new Intent());
		ListView rows = (ListView) ((PullToRefreshListView) orders.findViewById(R.id.order_train_list))
				.getRefreshableView();
		until(() -> rows.getChildCount() == 1);
		assertTrue(shown(rows).startsWith("G7  北京南 →南京南|待支付|"));
	}

	@Test
	public void aPaidOrderIsIssuedAndCanNoLongerBePaidOrCancelled() throws Exception {
		String memberId = signIn();
		String orderId = placeOrder(memberId, "G7", "北京南", "南京南", day(3), "一等座");
		// setPaid on the store marks the order paid without going through any payment screen.
		store().setPaid(orderId, true);
		OrderTrainDetail detail = TrainPaymentTest.orderDetail(orderId);
		assertEquals("已出票", text(detail, R.id.order_train_detail_state));
		assertEquals(View.GONE, detail.findViewById(R.id.order_train_detail_pay).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.order_train_detail_cancle).getVisibility());
		// booked again from the search
		tap(detail, R.id.order_train_detail_book);
		assertEquals(TrainSearchActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theAlipayAppPayingOpensThePaidResultPage() throws Exception {
		String memberId = signIn();
		String orderId = placeOrder(memberId, "G7", "北京南", "南京南", day(3), "一等座");
		OrderTrainDetail detail = TrainPaymentTest.orderDetail(orderId);
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		// A package named com.alipay.android.app in the shadow package manager makes the option
		// screen take the app path instead of the web cashier.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
		IAlixPay.Stub.setPaid(true);
		tap(detail, R.id.order_train_detail_pay);
		TrainPaymentOptionActivity pay = follow(detail, TrainPaymentOptionActivity.class);
		tap(pay, R.id.ll_train_payment_alipay);
		Intent paid = started(pay, TrainOrderPaySuccessActivity.class).intent;
		assertEquals("支付成功", paid.getStringExtra("title"));
		assertTrue(pay.isFinishing());
		// Robolectric only records the started intent, so the success page is opened from that
		// intent to read it.
		TrainOrderPaySuccessActivity result = open(TrainOrderPaySuccessActivity.class, paid);
		// The page shows the order id with a T prefix.
		assertEquals("T" + orderId, text(result, R.id.tv_orderid));

		// the result page leads to the order's detail, and back to the order list
		tap(result, R.id.ll_train_order_view);
		Intent toDetail = shadowOf(result).getNextStartedActivity();
		assertEquals(OrderTrainDetail.class.getName(), toDetail.getComponent().getClassName());
		assertEquals(orderId, toDetail.getStringExtra("orderId"));
		// Back from the result page starts the order list, not the payment option screen.
		result.onBackPressed();
		assertEquals(OrderTrainList.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
	}
}
