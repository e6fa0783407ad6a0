/*
 * Tries each way to pay an unpaid train order and checks that none of them marks it paid. Without
 * the Alipay package, the option screen sends the order to a web cashier page. A credit card goes
 * through the bank list to a card cashier page. With the package installed, the plug-in answers
 * unpaid and the help page opens. orderDetail is also used by TrainOrderRulesTest to open an
 * order's detail once its state has loaded.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderTrainDetail;
import com.qualerel.train.hotel.HotelDepositCardActivity;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.train.payment.PayResultHelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Paying an unpaid train order: web cashier, card cashier, the Alipay app; it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TrainPaymentTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		signOut();
		TravelServiceStub.stop();
	}

	/** The order's detail, as the order list opens it. */
	static OrderTrainDetail orderDetail(String orderId) {
		OrderTrainDetail detail = open(OrderTrainDetail.class, intent(OrderTrainDetail.class).putExtra("orderId", orderId));
		// The state text is filled from the service's answer, so a non-empty state means the
		// detail has loaded.
		until(() -> text(detail, R.id.order_train_detail_state).length() > 0);
		return detail;
	}

	@Test
	public void theWebCashierTheCardCashierAndTheAlipayAppLeaveTheOrderUnpaid() throws Exception {
		String memberId = signIn();
		String orderId = placeOrder(memberId, "G7", "北京南", "南京南", day(2), "二等座");
		OrderTrainDetail detail = orderDetail(orderId);
		tap(detail, R.id.order_train_detail_pay);
		Intent toPay = started(detail, TrainPaymentOptionActivity.class).intent;

		// no Alipay app on the device: Alipay's web cashier, whose page takes no payment
		TrainPaymentOptionActivity pay = open(TrainPaymentOptionActivity.class, toPay);
		assertEquals("支付宝网页支付", text(pay, R.id.title));
		tap(pay, R.id.ll_train_payment_alipay);
		Intent cashier = started(pay, AlipayPaymentActivity.class).intent;
		// The web cashier gets mode 8 and a url ending in the order's T-prefixed id.
		assertEquals(8, cashier.getIntExtra("mode", 0));
		assertTrue(cashier.getStringExtra("url").endsWith("/pay/alipay/T" + orderId + ".html"));
		assertTrue(pay.isFinishing());
		AlipayPaymentActivity page = open(AlipayPaymentActivity.class, cashier);
		// The finish item is fed to the menu handler without any payment, so the page's dialog
		// says the payment is not done.
		page.onMenuItemSelected(0, new ActionMenuItem(page, 0, R.id.menu_finish, 0, 0, "完成"));
		assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("您还没有完成支付"));

		// a credit card: the bank's cashier
		pay = open(TrainPaymentOptionActivity.class, toPay);
		tap(pay, R.id.ll_train_payment_alipay_creditCard);
		ShadowActivity.IntentForResult card = started(pay, HotelDepositCardActivity.class);
		// The bank list is started for a result with request code 200 and type 1.
		assertEquals(200, card.requestCode);
		assertEquals(1, card.intent.getIntExtra("type", -1));
		HotelDepositCardActivity banks = open(HotelDepositCardActivity.class, card.intent);
		ListView rows = (ListView) banks.findViewById(R.id.lv_choose);
		until(() -> rows.getChildCount() > 0);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		// The bank list's own result code and data are handed back, and the option screen then
		// starts the card cashier.
		giveBack(pay, card.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
		cashier = started(pay, AlipayPaymentActivity.class).intent;
		assertTrue(cashier.getStringExtra("url").contains("/pay/card/"));

		// with the Alipay app: the signed order goes to its plug-in, which answers unpaid and the help page opens
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		// The package is installed only now because the option screen chooses its path when it
		// opens: its title changes from the web payment to the client payment.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
		pay = open(TrainPaymentOptionActivity.class, toPay);
		assertEquals("支付宝客户端支付", text(pay, R.id.title));
		tap(pay, R.id.ll_train_payment_alipay);
		// IAlixPay.Stub is left unpaid here, so the plug-in's answer opens PayResultHelpActivity
		// instead of the success page.
		started(pay, PayResultHelpActivity.class);

		// Both the store and a freshly opened detail still report the order unpaid.
		assertFalse(store().isPaid(orderId));
		OrderTrainDetail again = orderDetail(orderId);
		assertEquals("待支付", text(again, R.id.order_train_detail_state));
	}
}
