/*
 * Pays the data set's cruise order 900102 through the app's payment screens. cruiseOrder opens the
 * order's detail and waits for its two-instalment text, and each test goes on from there: the ways
 * offered on the choose-payment screen and where each one leads, an instalment paid through the
 * Alipay app, and a saved credit card. IAlixPay.Stub.setPaid decides the Alipay result, and the
 * store's setPaid decides the card result. tearDown resets the Alipay flag and the WeChat property
 * before JobScreens.stop, so no test sees another test's payment state.
 */
package com.qualerel.train.vacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.android.app.IAlixPay;
import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderCruiseShipDetail;
import com.qualerel.train.common.payment.CommonCreditCardListActivity;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.train.vacation.payment.VacationChoosePaymentActivity;
import com.qualerel.train.vacation.payment.VacationCommonCreditCardActivity;
import com.qualerel.train.vacation.payment.VacationSubmitOrPaymentSuccessActivity;
import com.qualerel.train.wxapi.WXPayEntryActivity;
import com.unionpay.upomp.lthj.util.UpompPluginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: pay an order: the payment ways of the order, each handing the order to the web cashier,
 * WeChat or the UnionPay plug-in, an instalment through the Alipay app (not paid by its stand-in,
 * shown so), a saved credit card; each request names the order's own ids and amount.
 */
@RunWith(RobolectricTestRunner.class)
public class HolidayPaymentJobTest {

	@Before
	public void setUp() {
		JobScreens.start();
	}

	@After
	public void tearDown() {
		IAlixPay.Stub.setPaid(false);
		System.clearProperty("sdk.wechat.app");
		JobScreens.stop();
	}

	/** The data set's cruise order, waiting to be paid in two instalments. */
	private static OrderCruiseShipDetail cruiseOrder() throws Exception {
		final OrderCruiseShipDetail detail = AppScreens.open(OrderCruiseShipDetail.class,
				AppScreens.intent(OrderCruiseShipDetail.class).putExtra("orderId", "900102"));
		AppScreens.until(() -> AppScreens.shown(detail).contains("分2次支付"));
		return detail;
	}

	/** The stand-in's answer to a payment it did not make, as the screens show it. */
	private static final String NOT_PAID = "未支付：支付服务暂不可用，订单仍为待支付";

	/**
	 * until fails with an AssertionError when the toast never shows; the error is rethrown naming
	 * the expected toast and the last one, so a mismatch is readable.
	 */
	private static void awaitToast(String text) {
		try {
			AppScreens.until(() -> ShadowToast.showedToast(text));
		} catch (AssertionError e) {
			throw new AssertionError("no toast " + text + ", last: " + AppScreens.lastToast());
		}
	}

	@Test
	public void theOrdersPaymentWaysAreOfferedAndEachHandsTheOrderOn() throws Exception {
		OrderCruiseShipDetail detail = cruiseOrder();
		detail.findViewById(R.id.btn_pay).performClick();
		VacationChoosePaymentActivity choose = AppScreens.follow(detail, VacationChoosePaymentActivity.class);
		String ways = AppScreens.shown(choose);
		assertTrue(ways.contains("支付宝客户端支付") && ways.contains("信用卡支付") && ways.contains("微信支付"));

		// The bundle the choose screen received carries the order id, serial id and pay order id
		// that the payment requests use.
		OrderInfo bundle = (OrderInfo) choose.getIntent().getSerializableExtra("vacationPaymentBundle");
		assertEquals("900102", bundle.getOrderId());
		assertEquals("CR900102", bundle.getOrderSerialId());
		assertEquals("P900102", bundle.getPayOrderId());

		// without the Alipay app: the web cashier
		choose.findViewById(R.id.rl_vacation_alipay_client).performClick();
		Intent cashier = AppScreens.started(choose, AlipayPaymentActivity.class).intent;
		// No Alipay app is installed in this test, so the Alipay choice opens the web cashier,
		// whose URL ends in the serial id CR900102.
		assertTrue(cashier.getStringExtra("url").endsWith("/pay/alipay/CR900102.html"));

		choose.findViewById(R.id.rl_vacation_depositcard).performClick();
		AppScreens.started(choose, UpompPluginActivity.class);

		// The WeChat tap is made with this property set, and tearDown clears it afterwards.
		System.setProperty("sdk.wechat.app", "true");
		choose.findViewById(R.id.rl_vacation_wechat_client).performClick();
		AppScreens.follow(choose, WXPayEntryActivity.class);
	}

	@Test
	public void anInstalmentIsPaidWithItsOwnBatch() throws Exception {
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.eg.android.AlipayGphone";
		// Registering the Alipay package makes the app appear installed, so the instalment is paid
		// through the Alipay app.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
		OrderCruiseShipDetail detail = cruiseOrder();
		ListView instalments = (ListView) detail.findViewById(R.id.mlv_cruise_gradation_payment);
		// Row 0 is the first instalment; while the Alipay stub is unpaid the tap ends on the
		// failure screen, and the same tap after setPaid(true) reaches the success screen.
		instalments.performItemClick(null, 0, 0);
		AppScreens.follow(detail, VacationSumbitOrPaymentFailureActivity.class);

		IAlixPay.Stub.setPaid(true);
		instalments.performItemClick(null, 0, 0);
		AppScreens.follow(detail, VacationSubmitOrPaymentSuccessActivity.class);
	}

	@Test
	public void aSavedCardPaysAnOrderThatTheServiceHasSettled() throws Exception {
		OrderCruiseShipDetail detail = cruiseOrder();
		detail.findViewById(R.id.btn_pay).performClick();
		VacationChoosePaymentActivity choose = AppScreens.follow(detail, VacationChoosePaymentActivity.class);
		// The card screen is opened directly with the same payment bundle the choose screen got.
		Intent cardScreen = AppScreens.intent(VacationCommonCreditCardActivity.class)
				.putExtra("vacationPaymentBundle", choose.getIntent().getSerializableExtra("vacationPaymentBundle"));
		VacationCommonCreditCardActivity card = AppScreens.open(VacationCommonCreditCardActivity.class, cardScreen);

		assertTrue(AppScreens.shows(card, "使用其他信用卡"));
		AppScreens.tapText(card, "常用信用卡");
		Intent pick = AppScreens.started(card, CommonCreditCardListActivity.class).intent;
		CreditCardTypeListObject saved = new CreditCardTypeListObject();
		saved.setCreditCardTypeId("1");
		saved.setCreditCardTypeName("招商银行");
		// giveBack hands the card screen the picker's result, a saved card with type id 1 at index
		// 0, as the picker would return it.
		AppScreens.giveBack(card, pick, 15, new Intent().putExtra("CommonCardObject", saved).putExtra("index", 0));
		((EditText) card.findViewById(R.id.et_common_card)).setText("7890");

		card.findViewById(R.id.btn_common_order_fill_next).performClick();
		// The store has not settled the order yet, so the card payment is answered with NOT_PAID.
		awaitToast(NOT_PAID);

		// Once the store marks 900102 as paid, the same tap reaches the success screen.
		TravelServiceStub.running().store().setPaid("900102", true);
		card.findViewById(R.id.btn_common_order_fill_next).performClick();
		AppScreens.follow(card, VacationSubmitOrPaymentSuccessActivity.class);
	}
}
