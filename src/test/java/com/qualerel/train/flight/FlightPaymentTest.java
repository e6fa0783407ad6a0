/*
 * Drives the ways of paying a booked domestic order, using the stub travel service and the
 * Robolectric shadows of dialogs, the package manager and started activities. choose taps a named
 * way on the payment list, and payByNewCard fills and submits the new-card form. Each test then
 * follows the screen the choice starts, or reads the dialog or toast it leaves. Whether the card
 * path ends paid is arranged beforehand with store().setPaid, and results are read back from the
 * orders and creditCards rows.
 */
package com.qualerel.train.flight;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.giveBack;
import static com.qualerel.host.AppScreens.lastToast;
import static com.qualerel.host.AppScreens.settle;
import static com.qualerel.host.AppScreens.shown;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.text;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.flight.FlightScreens.payment;
import static com.qualerel.train.flight.FlightScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.payeco.android.plugin.PayecoPluginLoadingActivity;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.DataSet;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.train.payment.CommonCardListActivity;
import com.qualerel.train.payment.PayResultHelpActivity;
import com.unionpay.upomp.lthj.util.UpompPluginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Paying a domestic order: the ways to pay, a new card, the plug-ins and apps, the success page. */
@RunWith(RobolectricTestRunner.class)
public class FlightPaymentTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		FlightScreens.signIn();
	}

	@After
	public void tearDown() {
		FlightScreens.done();
		TravelServiceStub.stop();
	}

	/** Taps the way to pay whose name the list shows. */
	private static void choose(FlightChoosePaymentActivity pay, String way) {
		// Searches only laid-out rows; on a match it clicks and settles for 1500 so the started
		// screen or dialog is in place before the caller looks.
		ListView ways = (ListView) pay.findViewById(R.id.flight_payment_lv);
		for (int i = 0; i < ways.getChildCount(); i++) {
			if (shown(ways.getChildAt(i)).contains(way)) {
				ways.performItemClick(ways.getChildAt(i), i, i);
				settle(1500);
				return;
			}
		}
		// The error carries the shown list text, which names the ways that were on offer.
		throw new AssertionError("no way to pay " + way + " in " + shown(ways));
	}

	/** Fills the new-card form as a card holder does and submits it. */
	private static void payByNewCard(FlightCreditCardActivity card) {
		tap(card, R.id.ll_creditcard);
		// The bank picker is an AlertDialog; its first item is chosen, and the bank label it sets
		// is kept to check once the form is done.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		String bank = text(card, R.id.tv_creditcard);
		((EditText) card.findViewById(R.id.et_creditcard_no)).setText("4111111111111111");
		// Expiry is set through the activity's own method, with year and month passed as strings.
		card.setExpiryDate("2030", "6");
		((EditText) card.findViewById(R.id.et_code)).setText("123");
		((EditText) card.findViewById(R.id.et_name)).setText("张三");
		tap(card, R.id.ll_idcard);
		// The ID type picker is answered with its first item in the same way as the bank picker.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		((EditText) card.findViewById(R.id.et_idcard_no)).setText("110101199003070011");
		((EditText) card.findViewById(R.id.et_phone)).setText("13900001111");
		tap(card, R.id.ll_submit);
		// Waiting on isFinishing keeps callers from following the next screen before the form has
		// closed.
		until(card::isFinishing);
		// The bank label is asserted only at the end, after the submit has already gone through.
		assertTrue(bank.length() > 0);
	}

	@Test
	public void aNewCardIsSentEncryptedAndTheUnpaidOrderStaysToPay() {
		FlightChoosePaymentActivity pay = payment();
		String orderId = pay.getIntent().getStringExtra("orderId");
		assertTrue(shown(pay).contains("乘机人:张三"));
		choose(pay, "信用卡支付");
		// a member without saved cards fills in a new one
		FlightCreditCardActivity card = follow(pay, FlightCreditCardActivity.class);
		// The card form must show the same 1310 total the payment screen was given.
		assertEquals("支付金额：¥1310", text(card, R.id.tv_total_price));
		payByNewCard(card);

		// the card was kept for next time: the service could read the encrypted fields
		JsonObject saved = store().row("creditCards", "memberId", FlightScreens.signedIn());
		assertEquals("1111", DataSet.text(saved, "cardLastFourNumber"));
		assertEquals("张三", DataSet.text(saved, "cardHolder"));
		// the card service answered unpaid: the order is still to pay
		follow(card, FlightQuickAlipaySuccessActivity.class);
		assertEquals("待支付", DataSet.text(store().row("orders", "orderId", orderId), "orderFlag"));
	}

	@Test
	public void aPaidOrderShowsTheSuccessPageWithHotelsNearTheArrivalAirport() {
		FlightChoosePaymentActivity pay = payment();
		String orderId = pay.getIntent().getStringExtra("orderId");
		// With the order marked paid in the store, the card path reaches the success page and the
		// order ends ticketed.
		store().setPaid(orderId, true);
		choose(pay, "信用卡支付");
		FlightCreditCardActivity card = follow(pay, FlightCreditCardActivity.class);
		payByNewCard(card);
		FlightQuickAlipaySuccessActivity success = follow(card, FlightQuickAlipaySuccessActivity.class);
		assertEquals("信用卡支付成功", text(success, R.id.tv_order_success_ti));
		assertEquals("¥1310", text(success, R.id.tv_order_price));
		LinearLayout hotels = (LinearLayout) success.findViewById(R.id.ll_tuijian);
		// Hotel suggestions fill in later, so the test waits for at least one before clicking the
		// first.
		until(() -> hotels.getChildCount() > 0);
		hotels.getChildAt(0).performClick();
		started(success, HotelDetailActivity.class);
		assertEquals("已出票", DataSet.text(store().row("orders", "orderId", orderId), "orderFlag"));

		// with a card saved, the next order is paid with it
		FlightChoosePaymentActivity next = payment();
		choose(next, "信用卡支付");
		FlightCommonCardPaymentActivity saved = follow(next, FlightCommonCardPaymentActivity.class);
		tap(saved, R.id.ll_choose_common_card);
		// getIntExtra defaults to 0, so a missing productId fails the check just as a wrong one
		// does.
		assertEquals(2, started(saved, CommonCardListActivity.class).intent.getIntExtra("productId", 0));
	}

	@Test
	public void thePlugInWaysAreAnsweredUnpaid() {
		FlightChoosePaymentActivity pay = payment();
		// no secure Alipay plug-in here: the Alipay wap page
		choose(pay, "支付宝客户端支付");
		// With no Alipay app installed, this way opens the web pay screen, and only a non-empty
		// url extra is checked.
		assertTrue(started(pay, AlipayPaymentActivity.class).intent.getStringExtra("url").length() > 0);

		// UnionPay's plug-in comes back without a result code: cancelled
		choose(pay, "银联卡支付");
		ShadowActivity.IntentForResult plugin = started(pay, UpompPluginActivity.class);
		// The plug-in activity is opened with the intent the payment screen sent; whatever result
		// code and data it set are passed back unchanged.
		Activity upomp = AppScreens.open(UpompPluginActivity.class, plugin.intent);
		giveBack(pay, plugin.intent, shadowOf(upomp).getResultCode(), shadowOf(upomp).getResultIntent());
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付取消"));
		// Dismissing and resetting the shadow dialogs clears the UnionPay dialog, so the next wait
		// passes only on the dialog Payeco's path shows.
		ShadowDialog.getLatestDialog().dismiss();
		ShadowDialog.reset();

		// Payeco's plug-in broadcasts its end: cancelled
		choose(pay, "银联语音支付");
		// Opening the loading activity with the launched intent lets it run and end; the cancel
		// dialog then appears on the payment screen.
		AppScreens.open(PayecoPluginLoadingActivity.class, started(pay, PayecoPluginLoadingActivity.class).intent);
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付取消"));

		// no WeChat client
		choose(pay, "微信支付");
		assertEquals("未安装微信客户端", lastToast());

		// the Alipay app: its pay service answers not paid, the pay help page opens
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.eg.android.AlipayGphone";
		// Installing a package under the Alipay app's name makes the same way take the app path
		// this time instead of the web page.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
		choose(pay, "支付宝客户端支付");
		// Following the help page is enough here; the store then confirms the order is still
		// unpaid.
		follow(pay, PayResultHelpActivity.class);
		assertEquals("待支付", DataSet.text(store().row("orders", "orderId", pay.getIntent().getStringExtra("orderId")),
				"orderFlag"));
	}
}
