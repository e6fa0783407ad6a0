/*
 * Tests each pay channel from the payment screen of a booked order, and paying again from the
 * order detail. setUp books one order for 1798 and keeps its payment screen and PaymentInfo. Each
 * test taps a channel and follows what it starts or shows. tearDown clears the Alipay paid flag
 * and the WeChat system property before TravelScreens.stop, so the next test starts without them.
 */
package com.qualerel.train.travel;

import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.newIntent;
import static com.qualerel.host.AppScreens.open;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.started;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.tapText;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.travel.TravelScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.android.app.IAlixPay;
import com.payeco.android.plugin.PayecoPluginLoadingActivity;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.common.OrderTravelDetail;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.train.payment.PayResultActivity;
import com.qualerel.train.payment.QuickPayProblemActivity;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.train.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Pay by WeChat, card, Alipay or UnionPay, each answered unpaid by its stand-in and shown
 * so; a card payment of an order marked paid ends on the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPaymentTest {
	/**
	 * The payment screen from the booking in setUp and its order, used by the tests and by
	 * payByCard's callers.
	 */
	private TravelChoosePaymentActivity pay;
	private PaymentInfo order;

	@Before
	public void setUp() throws Exception {
		TravelScreens.start();
		pay = TravelBookingTest.booked();
		order = pay.paymentInfo;
	}

	@After
	public void tearDown() {
		IAlixPay.Stub.setPaid(false);
		System.clearProperty("sdk.wechat.app");
		TravelScreens.stop();
	}

	private static String dialogText() {
		// Reads the message of the latest dialog, where a cancelled payment is reported.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString();
	}

	@Test
	public void everyPayChannelAnswersUnpaidAndSaysSo() throws Exception {
		assertTrue(shows(pay, "¥1798"));
		assertTrue(shows(pay, "2份"));
		assertTrue(shows(pay, "待付款"));

		tapText(pay, "微信支付");
		// With no WeChat app, the tap only shows a toast.
		assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());

		tapText(pay, "银联支付");
		Intent payeco = started(pay, PayecoPluginLoadingActivity.class).intent;
		assertEquals(PayecoPluginLoadingActivity.class.getName(), payeco.getComponent().getClassName());
		// The plugin screen is opened from the started intent, and its answer shows as the cancel
		// dialog.
		open(PayecoPluginLoadingActivity.class, payeco);
		assertEquals("支付取消,请您重新支付！", dialogText());

		tapText(pay, "支付宝支付");
		Intent cashier = started(pay, AlipayPaymentActivity.class).intent;
		assertEquals(AlipayPaymentActivity.class.getName(), cashier.getComponent().getClassName());
		// Without the Alipay app, the web cashier is started in mode 3 with a URL that ends in the
		// order's id page.
		assertEquals(3, cashier.getIntExtra("mode", 0));
		assertTrue(cashier.getStringExtra("url").endsWith("/pay/alipay/" + order.getOrderId() + ".html"));

		tapText(pay, "信用卡支付");
		TravelCreditCardActivity card = follow(pay, TravelCreditCardActivity.class);
		payByCard(card);
		Activity failed = follow(card, VacationSumbitOrPaymentFailureActivity.class);
		assertEquals(VacationSumbitOrPaymentFailureActivity.class, failed.getClass());
		// The card payment ends on the failure page and leaves the stored order unpaid.
		assertEquals("待付款", store().row("orders", "orderId", order.getOrderId()).get("orderFlag").getAsString());
	}

	@Test
	public void withTheWeChatAppItsAnswerNotPaidComesBackToThePaymentScreen() throws Exception {
		// With this property set, the tap starts WXPayEntryActivity, which starts the payment
		// screen again and finishes itself.
		System.setProperty("sdk.wechat.app", "true");
		tapText(pay, "微信支付");
		WXPayEntryActivity entry = follow(pay, WXPayEntryActivity.class);
		Intent back = started(entry, TravelChoosePaymentActivity.class).intent;
		assertTrue(entry.isFinishing());
		// The returned intent goes to the existing payment screen, which then shows the cancel
		// dialog.
		newIntent(pay, back);
		assertEquals("支付取消,请您重新支付！", dialogText());
	}

	@Test
	public void withTheAlipayAppItsPayServiceAnswersAndAPaidOrderShowsTheResultPage() throws Exception {
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.eg.android.AlipayGphone";
		// With a package installed under the Alipay app's name, the tap ends on PayResultActivity
		// instead of starting the web cashier.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
		tapText(pay, "支付宝支付");
		Activity failed = follow(pay, PayResultActivity.class);
		// On an unpaid answer, the failure button leads to the quick-pay help screen.
		tap(failed, R.id.btn_pay_result_falitue);
		follow(failed, QuickPayProblemActivity.class);

		// The paid flag is set on the class, so the second tap gets a paid answer, and tearDown
		// has to clear it.
		IAlixPay.Stub.setPaid(true);
		tapText(pay, "支付宝支付");
		Activity result = follow(pay, PayResultActivity.class);
		tap(result, R.id.btn_pay_result_ok);
		Activity success = follow(result, TravelOrderSuccessActivity.class);
		assertTrue(shows(success, order.getOrderId()));
	}

	/** Fills in a new card as the user does and pays. */
	private static void payByCard(final TravelCreditCardActivity card) throws Exception {
		// The bank list loads after the screen opens; the bank dialog then takes its first entry.
		until(() -> !card.banks.isEmpty());
		tap(card, R.id.ll_creditcard);
		AlertDialog banks = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(banks).clickOnItem(0);
		((EditText) card.findViewById(R.id.et_creditcard_no)).setText("6225881234567898");
		tap(card, R.id.ll_date);
		// The expiry is set in its dialog by tapping the right arrow, month 12 and OK in turn,
		// each looked up in the latest dialog.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.imgbtn_right));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_month12));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
		((EditText) card.findViewById(R.id.et_code)).setText("123");
		((EditText) card.findViewById(R.id.et_name)).setText("张三");
		((EditText) card.findViewById(R.id.et_idcard_no)).setText("11010519491231002X");
		((EditText) card.findViewById(R.id.et_phone)).setText("13900000001");
		tap(card, R.id.ll_submit);
		// Returns only once the card screen finishes, so callers can follow the screen it started.
		until(() -> card.isFinishing());
	}

	@Test
	public void orderDetailPaysTheSameOrderAndACardPaymentMarkedPaidSucceeds() throws Exception {
		final Activity list = open(OrderListTravel.class, new Intent(RuntimeEnvironment.getApplication(), OrderListTravel.class));
		until(() -> shows(list, "待付款"));
		tapText(list, "待付款");
		final Activity detail = follow(list, OrderTravelDetail.class);
		until(() -> shows(detail, "立即支付"));
		tapText(detail, "立即支付");
		TravelChoosePaymentActivity again = follow(detail, TravelChoosePaymentActivity.class);
		// Paying from the order detail reuses the same order: the id, serial id and amount 1798
		// all match the booking.
		assertEquals(order.getOrderId(), again.paymentInfo.getOrderId());
		assertEquals(order.getOrderSerialId(), again.paymentInfo.getOrderSerialId());
		assertEquals("1798", again.paymentInfo.getTotalAmount());
		assertTrue(shows(again, "¥1798"));

		// Marking the order paid in the store before paying by card makes the same card steps end
		// on the success page instead of the failure page.
		store().setPaid(order.getOrderId(), true);
		tapText(again, "信用卡支付");
		TravelCreditCardActivity card = follow(again, TravelCreditCardActivity.class);
		payByCard(card);
		final Activity success = follow(card, TravelOrderSuccessActivity.class);
		assertEquals(TravelOrderSuccessActivity.class, success.getClass());
		assertTrue(shows(success, order.getOrderId()));
		assertTrue(shows(success, "恭喜您，信用卡信息提交成功，扣款中。我们会尽快确认您的预订，稍后您将收到确认短信。"));
	}
}
