/*
 * Checks how the WeChat pay entry activity handles a pay response. It keeps the response in
 * AppConfig.lastWxResp and finishes in both tests. When AppConfig.pendingToken is set to travel,
 * it first starts the payment screen again with the result flagged. deliver() packs a PayResp into
 * intent extras and runs the activity up to resume.
 */
package com.qualerel.train.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.qualerel.train.travel.TravelChoosePaymentActivity;
import com.qualerel.util.AppConfig;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the WeChat pay result reaches the paying screen. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	@After
	public void tearDown() {
		// These AppConfig fields are static, so the kept response and the token would carry into
		// the next test without this reset.
		AppConfig.lastWxResp = null;
		AppConfig.pendingToken = "";
	}

	/** What WeChat sends back: its answer to the pay request, in the intent that starts the entry. */
	private static WXPayEntryActivity deliver(int errCode) {
		PayResp resp = new PayResp();
		resp.errCode = errCode;
		Bundle extras = new Bundle();
		resp.toBundle(extras);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
		intent.putExtras(extras);
		// setup() runs the lifecycle through resume, so the entry has read the extras and acted
		// before the test checks anything.
		return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
	}

	@Test
	public void unpaidResultIsHandedBackToThePayingScreen() {
		AppConfig.pendingToken = "travel";
		WXPayEntryActivity entry = deliver(BaseResp.ErrCode.ERR_USER_CANCEL);

		assertEquals(5, AppConfig.lastWxResp.getType());
		// The cancel code passed to deliver arrives as -2 after its round trip through the bundle.
		assertEquals(-2, AppConfig.lastWxResp.errCode);
		Intent back = shadowOf(entry).getNextStartedActivity();
		assertEquals(TravelChoosePaymentActivity.class.getName(), back.getComponent().getClassName());
		assertTrue(back.getBooleanExtra("isWXpay", false));
		// CLEAR_TOP with SINGLE_TOP brings an open payment screen back with a new intent instead
		// of stacking a second one.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
		assertTrue(entry.isFinishing());
	}

	@Test
	public void withoutAPayingScreenTheResultIsOnlyKept() {
		WXPayEntryActivity entry = deliver(BaseResp.ErrCode.ERR_OK);
		assertEquals(0, AppConfig.lastWxResp.errCode);
		assertNull(shadowOf(entry).getNextStartedActivity());
		assertTrue(entry.isFinishing());
	}
}
