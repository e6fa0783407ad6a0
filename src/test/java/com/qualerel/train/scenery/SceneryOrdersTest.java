/*
 * Drives the scenic-spot order screens under Robolectric against a TravelServiceStub service that
 * setUp starts fresh and tearDown stops. memberOrder books a ticket through the spot detail and
 * order form, then returns the stored order row. openFirstOrder opens the order list, checks its
 * first row and follows it into OrderSceneryDetail. From that detail the tests either cancel
 * through the confirm dialog, or mark the order paid in the store and walk through the refund
 * notice, the ticket count and the progress screens. Each test ends by waiting on the orderStatus
 * the service stored, not on what a screen shows.
 */
package com.qualerel.train.scenery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderListScenery;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** My scenery orders: the list, the detail with its QR code, cancel, and a refund with its progress. */
@RunWith(RobolectricTestRunner.class)
public class SceneryOrdersTest {

	@Before
	public void setUp() {
		// startService also clears the sign-in fields in AppConfig, so a login made by an earlier
		// test does not carry into this one.
		SceneryTestKit.startService();
	}

	@After
	public void tearDown() {
		// stopService closes every screen, stops the service and resets the static AppConfig
		// sign-in and hotel city fields, which would otherwise stay set for the next test.
		SceneryTestKit.stopService();
	}

	/** A signed-in member books one ticket of 东方明珠 on the order form; the order as the service keeps it. */
	static JsonObject memberOrder() throws Exception {
		// SceneryOrderTest.detail opens the spot detail for this id and name, and tapTicket then
		// picks the ticket whose order form is followed next.
		SceneryDetailActivity detail = SceneryOrderTest.detail("20001", "东方明珠广播电视塔");
		SceneryOrderTest.tapTicket(detail, "200011");
		SceneryOrderSubmitActivity form = AppScreens.follow(detail, SceneryOrderSubmitActivity.class);
		// The form fills its travel date after it opens, so the name and phone are typed only once
		// the date text is non-empty.
		AppScreens.until(() -> AppScreens.text(form, R.id.new_tv_date_travel).length() > 0);
		((EditText) form.findViewById(R.id.new_et_name_at_order)).setText("王五");
		((EditText) form.findViewById(R.id.new_et_phone_number_at_order)).setText(SceneryTestKit.MOBILE);
		form.findViewById(R.id.new_btn_submit_order).performClick();
		// Submitting is asynchronous; the payment screen, started for a result, is the sign that
		// the service created the order.
		AppScreens.until(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
		Intent pay = AppScreens.started(form, SceneryChoosePaymentActivity.class).intent;
		// The serial id is read from the detailData extra handed to the payment screen; it is the
		// key the store is searched by below.
		String serial = ((GetNewSceneryOrderDetailResBody) pay.getSerializableExtra("detailData")).getOrderSerialId();
		AppScreens.close(form);
		AppScreens.close(detail);
		// Returns the service's own row from sceneryOrders rather than screen text, so callers can
		// check orderStatus as the service sees it.
		return TravelServiceStub.running().store().row("sceneryOrders", "orderSerialId", serial);
	}

	/** "My orders" of scenic spots, and the detail of its first order. */
	static OrderSceneryDetail openFirstOrder() throws Exception {
		OrderListScenery list = AppScreens.open(OrderListScenery.class, new Intent());
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.order_scenery_list)).getRefreshableView();
		// The pull-to-refresh list counts its header and footer views in the adapter, so a real
		// order row exists only when the count goes past both; with one header and one footer, the
		// count must reach 3.
		AppScreens.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount()
				+ rows.getFooterViewsCount());
		// Adapter positions include the headers, so the first order sits at the index equal to the
		// header count.
		int first = rows.getHeaderViewsCount();
		// The row view is built straight from the adapter, so its name can be checked without the
		// list being laid out.
		View row = rows.getAdapter().getView(first, null, rows);
		assertEquals("东方明珠广播电视塔", AppScreens.text(row, R.id.order_listitem_scenery_name));
		// The click goes through the list's item listener at the same position, which is what
		// starts OrderSceneryDetail.
		rows.performItemClick(row, first, 0);
		OrderSceneryDetail detail = AppScreens.follow(list, OrderSceneryDetail.class);
		// The detail loads its status text after opening; the assertions that follow read it only
		// once it is non-empty.
		AppScreens.until(() -> AppScreens.text(detail, R.id.st_order_desc_00).length() > 0);
		return detail;
	}

	/**
	 * Presses the right-hand button of the most recent dialog, which is the confirmation that the
	 * cancel button opens.
	 */
	private static void confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_dialog_right).performClick();
	}

	@Test
	public void memberSeesTheOrderInTheListAndCancelsItFromItsDetail() throws Exception {
		SceneryTestKit.logIn();
		JsonObject order = memberOrder();
		OrderSceneryDetail detail = openFirstOrder();
		assertEquals("待支付", AppScreens.text(detail, R.id.st_order_desc_00));
		assertEquals("东方明珠成人票(二球联票)", AppScreens.text(detail, R.id.st_order_desc_10));

		android.widget.Button cancel = button(detail, "取消订单");
		cancel.performClick();
		confirm();
		// Passes only when the service's row gets orderStatus "C", so the test checks that the
		// cancel reached the service and not just the screen.
		AppScreens.until(() -> "C".equals(TravelServiceStub.running().store()
				.row("sceneryOrders", "orderSerialId", order.get("orderSerialId").getAsString()).get("orderStatus").getAsString()));
	}

	@Test
	public void paidOrderShowsItsQrCodeAndIsRefundedWithProgress() throws Exception {
		SceneryTestKit.logIn();
		JsonObject order = memberOrder();
		String serial = order.get("orderSerialId").getAsString();
		// The order is marked paid straight in the store, so the detail loads it in its paid state
		// without going through payment.
		TravelServiceStub.running().store().setPaid(serial, true);
		OrderSceneryDetail detail = openFirstOrder();

		assertEquals("预订成功", AppScreens.text(detail, R.id.st_order_desc_00));
		// The QR code of the entry number, drawn by ZXing.
		ImageView qr = (ImageView) detail.findViewById(R.id.img_two_code);
		// Only the drawer's visibility and the drawable's type are checked, not the content of the
		// code.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.drawer).getVisibility());
		assertTrue(qr.getDrawable() instanceof BitmapDrawable);

		// The refund rules, the request for the one ticket, and its progress.
		detail.findViewById(R.id.noticeHeader).performClick();
		SceneryRefundNoticeActivity notice = AppScreens.follow(detail, SceneryRefundNoticeActivity.class);
		// The submit button of the refund notice must be visible for this paid order before it is
		// pressed.
		assertEquals(View.VISIBLE, notice.findViewById(R.id.btn_submit).getVisibility());
		notice.findViewById(R.id.btn_submit).performClick();
		SceneryRefundActivity refund = AppScreens.follow(notice, SceneryRefundActivity.class);
		// rl_date opens the ticket count chooser as an AlertDialog; item 0 picks one ticket, which
		// the screen shows as "1张".
		refund.findViewById(R.id.rl_date).performClick();
		AlertDialog count = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(count).clickOnItem(0);
		assertEquals("1张", AppScreens.text(refund, R.id.tv_num));
		refund.findViewById(R.id.btn_submit).performClick();
		// The refund request is sent asynchronously; the progress screen, started for a result,
		// marks its return.
		AppScreens.until(() -> shadowOf(refund).peekNextStartedActivityForResult() != null);
		SceneryRefundProgressActivity progress = AppScreens.follow(refund, SceneryRefundProgressActivity.class);
		AppScreens.until(() -> progress.findViewById(R.id.fl_progress).getVisibility() == View.VISIBLE);
		// The stored orderStatus must be "R" once the progress frame is visible.
		assertEquals("R", TravelServiceStub.running().store().row("sceneryOrders", "orderSerialId", serial)
				.get("orderStatus").getAsString());
		// The progress list must hold at least one entry at position 0.
		assertNotNull(((ListView) progress.findViewById(R.id.lv_progress)).getAdapter().getItem(0));
	}

	@Test
	public void guestsOrdersComeFromThePhoneAndCancelThroughTheService() throws Exception {
		// SceneryOrderTest.guestForm gives the order form with no member signed in, so this order
		// belongs to a guest.
		SceneryOrderSubmitActivity form = SceneryOrderTest.guestForm("20001", "东方明珠广播电视塔", "200011");
		((EditText) form.findViewById(R.id.new_et_name_at_order)).setText("张三");
		((EditText) form.findViewById(R.id.new_et_phone_number_at_order)).setText("13800138000");
		form.findViewById(R.id.new_btn_submit_order).performClick();
		AppScreens.until(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
		Intent pay = AppScreens.started(form, SceneryChoosePaymentActivity.class).intent;
		String serial = ((GetNewSceneryOrderDetailResBody) pay.getSerializableExtra("detailData")).getOrderSerialId();
		AppScreens.close(form);

		// With no login, the order list must still show this guest order as its first row.
		OrderSceneryDetail detail = openFirstOrder();
		assertEquals("待支付", AppScreens.text(detail, R.id.st_order_desc_00));
		button(detail, "取消订单").performClick();
		confirm();
		// As with the member's order, the cancel is proven by the service's row reaching
		// orderStatus "C".
		AppScreens.until(() -> "C".equals(TravelServiceStub.running().store()
				.row("sceneryOrders", "orderSerialId", serial).get("orderStatus").getAsString()));
	}

	/** The bottom button of the order detail with this label. */
	private static android.widget.Button button(OrderSceneryDetail detail, String label) {
		// Both bottom buttons are searched, so the match works on label alone; the first one that
		// is visible and carries the label is returned.
		for (int id : new int[] { R.id.btn_bottom_left, R.id.btn_bottom_right }) {
			android.widget.Button b = (android.widget.Button) detail.findViewById(id);
			if (b.getVisibility() == View.VISIBLE && label.equals(b.getText().toString())) {
				return b;
			}
		}
		// Fails the test with the label when neither button matches, for example when a paid order
		// has no "取消订单" button.
		throw new AssertionError("no button " + label);
	}
}
