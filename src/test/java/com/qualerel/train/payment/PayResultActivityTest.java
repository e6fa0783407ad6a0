/*
 * Drives the pay result screen under Robolectric. `open` builds the screen from an intent carrying
 * a `ToggleState` and a `PaymentInfo`. Each test clicks one view and reads the intent the shadow
 * activity recorded in place of really starting it. The enabled flag of the state picks the
 * branch: enabled goes on to the travel success page, and disabled goes to the failure page, the
 * problem page or the choice of another payment way. The last test builds the two help screens on
 * their own, with no extras.
 */
package com.qualerel.train.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.train.R;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.model.ToggleState;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.train.travel.TravelChoosePaymentActivity;
import com.qualerel.train.travel.TravelOrderSuccessActivity;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the quick-pay result screen and the payment help pages. */
@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

	/**
	 * Builds and fully sets up a new screen on each call, so a test that needs a second click from
	 * the same unpaid state opens another one. Order id L1001 is what the success test later reads
	 * back from the forwarded intent.
	 */
	private static PayResultActivity open(boolean paid) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class);
		ToggleState state = new ToggleState();
		state.setEnabled(paid);
		state.setCount(1);
		intent.putExtra("payResultBundle", state);
		PaymentInfo order = new PaymentInfo();
		order.setOrderId("L1001");
		intent.putExtra("TravelPaymentBundle", order);
		// `setup()` runs create, start and resume, so the buttons exist and have their listeners
		// before a test clicks them.
		return Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
	}

	@Test
	public void paidTravelOrderGoesOnToItsSuccessPage() {
		PayResultActivity activity = open(true);
		activity.findViewById(R.id.btn_pay_result_ok).performClick();
		// `getNextStartedActivity` removes the intent it returns, so each click is checked against
		// the single intent it produced.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TravelOrderSuccessActivity.class.getName(), next.getComponent().getClassName());
		// The success page receives the same order id under the same `TravelPaymentBundle` key, so
		// the order is handed on unchanged.
		assertEquals("L1001", ((PaymentInfo) next.getSerializableExtra("TravelPaymentBundle")).getOrderId());
	}

	@Test
	public void unpaidOrderShowsTheFailurePageOrTheHelpPage() {
		PayResultActivity activity = open(false);
		activity.findViewById(R.id.btn_pay_result_ok).performClick();
		Intent failure = shadowOf(activity).getNextStartedActivity();
		assertEquals(VacationSumbitOrPaymentFailureActivity.class.getName(), failure.getComponent().getClassName());
		// `getIntExtra` falls back to 0 when the extra is absent, so reading 4 proves the failure
		// page was given a product id.
		assertEquals(4, failure.getIntExtra("productId", 0));

		// A fresh unpaid screen, so the second button is tried from the same starting state as the
		// first.
		activity = open(false);
		activity.findViewById(R.id.btn_pay_result_falitue).performClick();
		assertEquals(QuickPayProblemActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unpaidOrderMayChooseAnotherWay() {
		PayResultActivity activity = open(false);
		activity.findViewById(R.id.tv_choose_other_pay_mode).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TravelChoosePaymentActivity.class.getName(), next.getComponent().getClassName());
		// The flag test masks out only `FLAG_ACTIVITY_CLEAR_TOP`, so other flags on the intent do
		// not matter.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void helpPageRechoosesOrOpensTheHelpCentre() {
		// Built with no intent, which shows the help page needs no extras to lay out its buttons.
		PayResultHelpActivity help = Robolectric.buildActivity(PayResultHelpActivity.class).setup().get();
		help.findViewById(R.id.btn_payResult_help).performClick();
		Intent web = shadowOf(help).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("帮助中心", web.getStringExtra("title"));
		help.findViewById(R.id.btn_payResult_reChoose).performClick();
		// Rechoosing starts nothing here; the page only finishes.
		assertTrue(help.isFinishing());

		QuickPayProblemActivity problem = Robolectric.buildActivity(QuickPayProblemActivity.class).setup().get();
		// The problem page loads its `helpUrl` into the WebView during setup, and the shadow
		// WebView records the last URL without fetching it.
		assertEquals(problem.helpUrl, shadowOf((WebView) problem.findViewById(R.id.web)).getLastLoadedUrl());
		// The close item is built by hand, so `onMenuItemSelected` is called directly with no
		// action bar involved.
		problem.onMenuItemSelected(0, new ActionMenuItem(problem, 0, R.id.menu_close, 0, 0, "关闭"));
		assertTrue(problem.isFinishing());
	}
}
