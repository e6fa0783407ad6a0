/*
 * Exercises the order form's rules against the stub service, reaching the form through
 * `SceneryOrderTest`'s helpers. A posted ticket refuses to submit until an address comes back from
 * the address screen. A member adds an address from the saved list. A member-day ticket is refused
 * to a guest. Placing the same order a second time asks first. A paid order whose ticket takes
 * messages leads on to the message screen. Intents are captured from shadows and results are
 * passed back by hand with `receiveResult`, as Android would on return.
 */
package com.qualerel.train.scenery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.setting.GetReciverListObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.unionpay.upomp.lthj.util.PluginHelper;
import com.unionpay.upomp.lthj.util.UpompPluginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rules of the order form: posted tickets need an address, a second same order asks first, personal ticket messages. */
@RunWith(RobolectricTestRunner.class)
public class SceneryOrderRulesTest {

	@Before
	public void setUp() {
		SceneryTestKit.startService();
	}

	/**
	 * `PluginHelper`'s paid flag is static, so it is reset here; otherwise one test's paid state
	 * would carry into the next.
	 */
	@After
	public void tearDown() {
		PluginHelper.setPaid(false);
		SceneryTestKit.stopService();
	}

	/**
	 * Fills the booker's name and a valid mobile, which every submit in these tests needs.
	 */
	private static void booker(SceneryOrderSubmitActivity form) {
		((EditText) form.findViewById(R.id.new_et_name_at_order)).setText("张三");
		((EditText) form.findViewById(R.id.new_et_phone_number_at_order)).setText("13800138000");
	}

	@Test
	public void postedTicketIsSubmittedOnlyWithTheAddressTheGuestEnters() throws Exception {
		// Price 200031 is a posted ticket, so the form shows the mail address block from the
		// start.
		SceneryOrderSubmitActivity form = SceneryOrderTest.guestForm("20003", "上海野生动物园", "200031");
		assertEquals(View.VISIBLE, form.findViewById(R.id.ll_scenery_mail_address).getVisibility());
		booker(form);
		form.findViewById(R.id.new_btn_submit_order).performClick();
		// With no address, the submit stops at a toast and starts nothing.
		assertEquals("请填写邮寄地址", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.ll_scenery_address).performClick();
		// The address screen is started with tag `sceneryOrder`.
		Intent ask = AppScreens.started(form, SceneryNewAddressActivity.class).intent;
		assertEquals("sceneryOrder", ask.getStringExtra("tag"));
		SceneryNewAddressActivity address = AppScreens.open(SceneryNewAddressActivity.class, ask);
		// Province, city and county are picked in this order, each choosing the first item of its
		// list.
		pick(address, R.id.new_address_sheng, 0);
		pick(address, R.id.new_address_shi, 0);
		pick(address, R.id.new_address_quxian, 0);
		((EditText) address.findViewById(R.id.new_address_detail)).setText("南汇区南六公路178号");
		((EditText) address.findViewById(R.id.new_address_name)).setText("张三");
		((EditText) address.findViewById(R.id.new_address_phone)).setText("13800138000");
		((EditText) address.findViewById(R.id.new_address_email)).setText("201300");
		// Result code 4 carries the new address in `returnbody`; the value typed into the
		// `new_address_email` field comes back as its zCode.
		address.findViewById(R.id.new_address_btn).performClick();
		assertEquals(4, shadowOf(address).getResultCode());
		assertEquals("201300", ((GetReciverListObject) shadowOf(address).getResultIntent().getSerializableExtra("returnbody")).getzCode());
		// Hands the address screen's result to the form as a real return would, which shows the
		// address info block.
		shadowOf(form).receiveResult(ask, 4, shadowOf(address).getResultIntent());
		assertEquals(View.VISIBLE, form.findViewById(R.id.re_scenery_address_info).getVisibility());

		form.findViewById(R.id.new_btn_submit_order).performClick();
		AppScreens.until(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
		Intent pay = AppScreens.started(form, SceneryChoosePaymentActivity.class).intent;
		// The serial id in the payment intent is the key to the order row the stub stored.
		String serial = ((GetNewSceneryOrderDetailResBody) pay.getSerializableExtra("detailData")).getOrderSerialId();
		JsonObject order = TravelServiceStub.running().store().row("sceneryOrders", "orderSerialId", serial);
		// Only the ending is checked, so whatever the form places before the detail line does not
		// matter.
		assertTrue(order.get("receiveAddress").getAsString().endsWith("南汇区南六公路178号"));
		assertEquals("张三", order.get("receiveName").getAsString());
	}

	@Test
	public void memberAddsAPostingAddressFromTheirAddresses() throws Exception {
		// Logged in, tapping the ticket leads straight to the form with no login gate.
		SceneryTestKit.logIn();
		SceneryDetailActivity detail = SceneryOrderTest.detail("20003", "上海野生动物园");
		SceneryOrderTest.tapTicket(detail, "200031");
		SceneryOrderSubmitActivity form = AppScreens.follow(detail, SceneryOrderSubmitActivity.class);
		AppScreens.tap(form, R.id.ll_scenery_address);
		SceneryCommonAddressActivity addresses = AppScreens.follow(form, SceneryCommonAddressActivity.class);
		// The saved address list offers a row for adding a new address, and tapping it must start
		// the new address screen.
		AppScreens.tapText(addresses, "新增常用邮寄地址");
		AppScreens.started(addresses, SceneryNewAddressActivity.class);
	}

	/** Taps a row of the address form (province, city, county) and picks the item of its list. */
	private static void pick(SceneryNewAddressActivity address, int row, int item) throws Exception {
		address.findViewById(row).performClick();
		// Waits until the dialog is showing and its list has items, since the list may still be
		// empty while its data loads.
		AppScreens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() > 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(item);
		// Dismissed so it does not stay showing once the next row opens its own dialog.
		dialog.dismiss();
	}

	@Test
	public void memberDayTicketIsNotSoldToAGuest() throws Exception {
		SceneryDetailActivity detail = SceneryOrderTest.detail("20003", "上海野生动物园");
		// 200032 is the member-day ticket; a guest is sent to the login screen first.
		SceneryOrderTest.tapTicket(detail, "200032");
		Intent gate = AppScreens.started(detail, com.qualerel.train.setting.LoginActivity.class).intent;
		com.qualerel.train.setting.LoginActivity login = AppScreens.open(com.qualerel.train.setting.LoginActivity.class, gate);
		login.findViewById(R.id.btn_nomember_book).performClick();
		// The login screen's guest result is handed back to the detail, which answers with a
		// refusal dialog.
		shadowOf(detail).receiveResult(gate, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertTrue(AppScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
				.contains("会员日门票仅限会员预订，请登录后预订"));
		// Nothing was started for the order, so the guest gets no form.
		assertTrue(shadowOf(detail).peekNextStartedActivityForResult() == null);
	}

	@Test
	public void theSameOrderAgainAsksBeforeItIsPlacedTwice() throws Exception {
		SceneryOrderSubmitActivity first = SceneryOrderTest.guestForm("20001", "东方明珠广播电视塔", "200011");
		booker(first);
		first.findViewById(R.id.new_btn_submit_order).performClick();
		AppScreens.until(() -> shadowOf(first).peekNextStartedActivityForResult() != null);
		AppScreens.started(first, SceneryChoosePaymentActivity.class);

		// A second form for the same spot and ticket, filled the same way.
		SceneryOrderSubmitActivity again = SceneryOrderTest.guestForm("20001", "东方明珠广播电视塔", "200011");
		booker(again);
		again.findViewById(R.id.new_btn_submit_order).performClick();
		// The duplicate prompt is recognised by its left button, which the plain dialogs it may
		// follow lack.
		AppScreens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left) != null);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(AppScreens.texts(ask.getWindow().getDecorView()).contains("继续提交"));
		// the data set's seeded visit and the first order
		assertEquals(2, TravelServiceStub.running().store().table("sceneryOrders").size());

		// "Continue" places it without the check.
		ask.findViewById(R.id.btn_dialog_left).performClick();
		// Continuing places the order, making three rows.
		AppScreens.until(() -> TravelServiceStub.running().store().table("sceneryOrders").size() == 3);
	}

	@Test
	public void paidTicketThatTakesMessagesGetsOneMessageATicket() throws Exception {
		SceneryOrderSubmitActivity form = SceneryOrderTest.guestForm("20001", "东方明珠广播电视塔", "200012");
		// Adds one ticket, so the order holds 2.
		form.findViewById(R.id.scenery_ticket_add).performClick();
		booker(form);
		form.findViewById(R.id.new_btn_submit_order).performClick();
		AppScreens.until(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
		SceneryChoosePaymentActivity payment = AppScreens.follow(form, SceneryChoosePaymentActivity.class);
		ListView ways = (ListView) payment.findViewById(R.id.lv_choose);
		// Three payment ways must be listed before the third, at index 2, is chosen.
		AppScreens.until(() -> ways.getAdapter().getCount() == 3);
		// Makes the payment plugin report success when it is opened.
		PluginHelper.setPaid(true);
		ways.performItemClick(null, 2, 2);
		AppScreens.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null);
		Intent plugin = AppScreens.started(payment, UpompPluginActivity.class).intent;
		UpompPluginActivity answer = AppScreens.open(UpompPluginActivity.class, plugin);
		// Feeds the plugin's result back to the payment screen, which then moves on to the success
		// screen.
		shadowOf(payment).receiveResult(plugin, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
		SceneryOrderSuccessActivity result = AppScreens.follow(payment, SceneryOrderSuccessActivity.class);

		// Shown only for a paid ticket that takes messages.
		assertEquals(View.VISIBLE, result.findViewById(R.id.btn_custom).getVisibility());
		result.findViewById(R.id.btn_custom).performClick();
		Intent custom = AppScreens.started(result, SceneryCustomActivity.class).intent;
		// The two tickets of the order are passed on as the string 2.
		assertEquals("2", custom.getStringExtra("tickets"));
		SceneryCustomActivity messages = AppScreens.open(SceneryCustomActivity.class, custom);
		assertEquals("1张", AppScreens.text(messages, R.id.tv_tickets));
		EditText message = (EditText) messages.findViewById(R.id.et_custom);
		message.setText("生日快乐");
		// Called directly to send the message; the wait below covers the reply.
		messages.getOrderContent();
		AppScreens.until(() -> !TravelServiceStub.running().store().table("sceneryTicketMessages").isEmpty());
		List<JsonObject> stored = TravelServiceStub.running().store().table("sceneryTicketMessages");
		assertEquals("生日快乐", stored.get(0).get("content").getAsString());
	}
}
