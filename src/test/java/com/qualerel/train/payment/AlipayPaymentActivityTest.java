/*
 * Robolectric tests of AlipayPaymentActivity. Each test builds the activity from an intent
 * carrying a mode, the cashier URL and the order extras. It then calls the page bridge registered
 * on its WebView under "Methods" with HTML standing for the cashier page. Finally it selects the
 * finish menu item and checks either the next started activity and its extras, or the dialog shown
 * instead. Only a success link back to the app's own callback URL counts as paid.
 */
package com.qualerel.train.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyInfoResBody;
import com.qualerel.train.R;
import com.qualerel.train.helper.AlipayCallback;
import com.qualerel.train.hotel.HotelOrderSuccessActivity;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.travel.TravelOrderSuccessActivity;
import com.qualerel.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: pay with the web Alipay cashier. */
@RunWith(RobolectricTestRunner.class)
public class AlipayPaymentActivityTest {
	/**
	 * The tests only check that this URL was the last one the WebView was asked to load.
	 */
	private static final String CASHIER = "http://127.0.0.1:1/pay/alipay/L1001.html";

	private static AlipayPaymentActivity openTravelCashier() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlipayPaymentActivity.class);
		// Mode 3 goes with the TravelPaymentBundle extra. The group-buy test below uses mode 5
		// with its own extras.
		intent.putExtra("mode", 3);
		intent.putExtra("url", CASHIER);
		PaymentInfo order = new PaymentInfo();
		order.setOrderId("L1001");
		order.setOrderSerialId("S1001");
		order.setTotalAmount("680");
		intent.putExtra("TravelPaymentBundle", order);
		return Robolectric.buildActivity(AlipayPaymentActivity.class, intent).setup().get();
	}

	private static AlipayCallback bridge(AlipayPaymentActivity activity) {
		WebView web = (WebView) activity.findViewById(R.id.web);
		// Fetches the object the activity added as the WebView's JavaScript interface, so the test
		// can call it the way page script would.
		return (AlipayCallback) shadowOf(web).getJavascriptInterface("Methods");
	}

	private static void finish(AlipayPaymentActivity activity) {
		// Selects the menu_finish action item, the same path as tapping 完成 (finish) in the action
		// bar.
		activity.onMenuItemSelected(0, new ActionMenuItem(activity, 0, R.id.menu_finish, 0, 0, "完成"));
	}

	@Test
	public void paidCashierPageLeadsToTheProductSuccessPage() {
		AlipayPaymentActivity activity = openTravelCashier();
		assertEquals(CASHIER, shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());

		// A link to AppConfig.selfTripAlipayCallbackUrl with result=success is taken as paid. The
		// activity then starts TravelOrderSuccessActivity with the same order bundle and the zfb
		// pay type, and finishes itself.
		bridge(activity).getHTML2("<p>付款成功</p><a href=\"" + AppConfig.selfTripAlipayCallbackUrl
				+ "?result=success&out_trade_no=S1001\">返回商户</a>");
		finish(activity);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TravelOrderSuccessActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("L1001", ((PaymentInfo) next.getSerializableExtra("TravelPaymentBundle")).getOrderId());
		assertEquals(TravelOrderSuccessActivity.zfb, next.getStringExtra("payType"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unpaidCashierSaysNotPaidYet() {
		AlipayPaymentActivity activity = openTravelCashier();
		// An empty page, then one asking for an Alipay account, is not a payment. Finishing starts
		// nothing and shows a MessageDialog beginning 您还没有完成支付 (you have not finished paying).
		bridge(activity).getHTML("");
		bridge(activity).getHTML2("<p>请输入支付宝账户</p>");
		finish(activity);

		assertNull(shadowOf(activity).getNextStartedActivity());
		MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString()
				.startsWith("您还没有完成支付"));
	}

	@Test
	public void successOnAnotherSiteIsNotTakenForPaid() {
		AlipayPaymentActivity activity = openTravelCashier();
		// result=success on a host other than the callback URL leaves isOver false.
		bridge(activity).getHTML2("<a href=\"http://shop.elsewhere.example/back?result=success\">返回</a>");
		assertTrue(!activity.isOver);
	}

	@Test
	public void paidGroupBuyShowsTheHotelSuccessWithTheOrdersData() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlipayPaymentActivity.class);
		intent.putExtra("mode", 5);
		intent.putExtra("url", CASHIER);
		GetHotelGroupBuyInfoResBody deal = new GetHotelGroupBuyInfoResBody();
		intent.putExtra("HotelTuangouDetail", deal);
		intent.putExtra("orderSerialId", "G2001");
		intent.putExtra("totalPrice", "398");
		intent.putExtra("phoneNumber", "13800000000");
		AlipayPaymentActivity activity = Robolectric.buildActivity(AlipayPaymentActivity.class, intent).setup().get();
		// In mode 5, the success screen gets a QueryCondition under "orderdata". The serial G2001
		// goes into originCode, the price 398 into maxPrice and the phone extra into priceLevel,
		// with pageIndex "2".
		bridge(activity).getHTML("tcaps5550000000");
		finish(activity);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HotelOrderSuccessActivity.class.getName(), next.getComponent().getClassName());
		QueryCondition order = (QueryCondition) next.getSerializableExtra("orderdata");
		assertNotNull(order);
		assertEquals("G2001", order.getOriginCode());
		assertEquals("398", order.getMaxPrice());
		assertEquals("13800000000", order.getPriceLevel());
		assertEquals("2", order.getPageIndex());
	}
}
