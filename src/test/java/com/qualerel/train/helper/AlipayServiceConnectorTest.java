/*
 * Runs AlipayServiceConnector against IAlixPay.Stub, whose static paid flag each test sets or
 * leaves false. startPayment returns at once; the answer comes back later as a message with what 1
 * on a main-looper handler. awaitAnswer idles the main looper until that message arrives or five
 * seconds pass. tearDown resets the flag, so the paid case cannot leak into a later test.
 */
package com.qualerel.train.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.app.IAlixPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job: pay through the Alipay app service (IAlixPay) with the signed order string. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlipayServiceConnectorTest {
	private static final String SIGNED = "partner=\"2088\"&out_trade_no=\"T1001\"&total_fee=\"120.00\""
			+ "&sign=\"c2lnbg==\"&sign_type=\"RSA\"";

	/**
	 * A one-slot array lets the anonymous handler store the answer; it stays null until a message
	 * with what 1 arrives.
	 */
	private final String[] answer = new String[1];
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Only what 1 is stored, the code every test passes to startPayment.
			if (msg.what == 1) {
				answer[0] = (String) msg.obj;
			}
		}
	};

	@After
	public void tearDown() {
		// setPaid is static, so it is reset after every test whatever that test set.
		IAlixPay.Stub.setPaid(false);
	}

	private String awaitAnswer() throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (answer[0] == null && System.currentTimeMillis() < end) {
			// Idling the main looper runs the messages queued to it, the answer among them; the
			// short sleep lets the payment's own work move on between passes.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Returns null if no answer came within five seconds, which the asserts then report.
		return answer[0];
	}

	@Test
	public void unpaidAnswerOfThePayServiceReachesTheScreen() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(new AlipayServiceConnector().startPayment(SIGNED, handler, 1, activity));
		String result = awaitAnswer();
		assertNotNull(result);
		// The unpaid status prefix {4006} is the one this test expects.
		assertTrue(result, result.startsWith("resultStatus={4006}"));
	}

	@Test
	public void paidAnswerCarriesTheSignedOrderSent() throws Exception {
		IAlixPay.Stub.setPaid(true);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(new AlipayServiceConnector().startPayment(SIGNED, handler, 1, activity));
		String result = awaitAnswer();
		assertTrue(result, result.startsWith("resultStatus={9000}"));
		// A paid answer must contain the whole signed order string that was sent.
		assertTrue(result, result.contains(SIGNED));
	}

	@Test
	public void aPaymentRunningRefusesASecondOne() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AlipayServiceConnector connector = new AlipayServiceConnector();
		assertTrue(connector.startPayment(SIGNED, handler, 1, activity));
		// A second start while the first is still running returns false; awaiting afterwards lets
		// the first finish before tearDown resets the flag.
		assertFalse(connector.startPayment(SIGNED, handler, 1, activity));
		assertNotNull(awaitAnswer());
	}
}
