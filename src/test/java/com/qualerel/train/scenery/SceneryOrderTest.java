/*
 * Checks booking from a spot's price list against the stub service, and offers helpers the other
 * scenery tests share. `detail` opens a spot's screen and waits for its prices. `tapTicket` clicks
 * the row that sells a price id. `guestForm` goes through the login screen's
 * book-without-an-account path to the order form. The tests cover a guest's two-ticket order kept
 * in the local database, refused inputs, and a member's real-name order checked by ID card.
 */
package com.qualerel.train.scenery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.qualerel.database.SceneryOrderDbHelper;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.Ticket;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.setting.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Order a ticket from the spot's price list, as a guest or as a member, with real names where required. */
@RunWith(RobolectricTestRunner.class)
public class SceneryOrderTest {

	@Before
	public void setUp() {
		SceneryTestKit.startService();
	}

	@After
	public void tearDown() {
		SceneryTestKit.stopService();
	}

	/** The spot's detail screen, as a list row opens it, once its prices are in. */
	static SceneryDetailActivity detail(String id, String name) throws Exception {
		Scenery scenery = new Scenery();
		scenery.setSceneryId(id);
		scenery.setSceneryName(name);
		Intent intent = new Intent();
		intent.putExtra("sceneryObject", scenery);
		intent.putExtra("cityName", "");
		SceneryDetailActivity detail = AppScreens.open(SceneryDetailActivity.class, intent);
		AppScreens.until(() -> detail.detailLoaded && detail.listAdapter.getGroupCount() > 0);
		return detail;
	}

	/** Taps the ticket row of the price list that sells this price id. */
	static void tapTicket(SceneryDetailActivity detail, String priceId) {
		for (int g = 0; g < detail.listAdapter.getGroupCount(); g++) {
			for (int c = 0; c < detail.listAdapter.getChildrenCount(g); c++) {
				if (priceId.equals(((Ticket) detail.listAdapter.getChild(g, c)).getPriceId())) {
					// A child view built fresh for this position carries the same click handling
					// as the one on screen.
					detail.listAdapter.getChildView(g, c, false, null, detail.priceListView).performClick();
					return;
				}
			}
		}
		// Fails the test when no row sells this price id.
		throw new AssertionError("no ticket " + priceId);
	}

	/** A guest books: the login screen's "book without an account", then the order form. */
	static SceneryOrderSubmitActivity guestForm(String sceneryId, String name, String priceId) throws Exception {
		SceneryDetailActivity detail = detail(sceneryId, name);
		tapTicket(detail, priceId);
		// Without a login, tapping a ticket first starts the login screen.
		Intent gate = AppScreens.started(detail, LoginActivity.class).intent;
		LoginActivity login = AppScreens.open(LoginActivity.class, gate);
		login.findViewById(R.id.btn_nomember_book).performClick();
		// The guest result from the login screen is returned to the detail, which then starts the
		// order form.
		shadowOf(detail).receiveResult(gate, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		SceneryOrderSubmitActivity form = AppScreens.follow(detail, SceneryOrderSubmitActivity.class);
		// A filled travel date marks the form as ready.
		AppScreens.until(() -> AppScreens.text(form, R.id.new_tv_date_travel).length() > 0);
		return form;
	}

	@Test
	public void guestOrdersTwoTicketsAndIsSentToPaymentWithTheOrderKeptLocally() throws Exception {
		SceneryOrderSubmitActivity form = guestForm("20001", "东方明珠广播电视塔", "200011");
		assertEquals("产品名称：东方明珠成人票(二球联票)", AppScreens.text(form, R.id.new_tv_ticket_type_name));
		assertEquals("¥160", AppScreens.text(form, R.id.tv_s_order_price));
		// The show of the first day is taken.
		assertEquals(View.VISIBLE, form.findViewById(R.id.ll_changci).getVisibility());
		assertTrue(AppScreens.text(form, R.id.tv_changci).length() > 0);

		// One tap raises the count from 1 to 2, and the total becomes 2 × 160 = 320.
		form.findViewById(R.id.scenery_ticket_add).performClick();
		assertEquals("2", AppScreens.text(form, R.id.new_et_buy_ticket_number));
		assertEquals("订单金额：¥320", AppScreens.text(form, R.id.new_tv_total_price));
		((EditText) form.findViewById(R.id.new_et_name_at_order)).setText("张三");
		((EditText) form.findViewById(R.id.new_et_phone_number_at_order)).setText("13800138000");
		form.findViewById(R.id.new_btn_submit_order).performClick();

		AppScreens.until(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
		Intent pay = AppScreens.started(form, SceneryChoosePaymentActivity.class).intent;
		// The order the service created travels to the payment screen in `detailData`.
		GetNewSceneryOrderDetailResBody order = (GetNewSceneryOrderDetailResBody) pay.getSerializableExtra("detailData");
		assertEquals("2", order.getTickets());
		assertEquals("320", order.getAmount());
		JsonObject stored = TravelServiceStub.running().store().row("sceneryOrders", "orderSerialId", order.getOrderSerialId());
		assertEquals("张三", stored.get("bookMan").getAsString());
		assertEquals("2", stored.get("tickets").getAsString());
		// A guest order is stored with an empty `memberId`.
		assertEquals("", stored.get("memberId").getAsString());

		// The guest's order is kept on the phone for "my orders".
		SceneryOrderDbHelper db = new SceneryOrderDbHelper(RuntimeEnvironment.getApplication());
		// Ensures the database exists before any orders are queried.
		db.ensureDatabase();
		List<String> local = new ArrayList<String>();
		for (GetNewSceneryOrderDetailResBody o : db.queryAllOrders()) {
			local.add(o.getOrderSerialId());
		}
		db.close();
		assertTrue(local.contains(order.getOrderSerialId()));
	}

	@Test
	public void formRefusesAWrongMobileAndTooFewTickets() throws Exception {
		SceneryOrderSubmitActivity form = guestForm("20001", "东方明珠广播电视塔", "200011");
		// At 1, decreasing leaves the count at 1.
		form.findViewById(R.id.scenery_ticket_down).performClick();
		assertEquals("1", AppScreens.text(form, R.id.new_et_buy_ticket_number));
		((EditText) form.findViewById(R.id.new_et_name_at_order)).setText("张三");
		((EditText) form.findViewById(R.id.new_et_phone_number_at_order)).setText("23800138000");
		form.findViewById(R.id.new_btn_submit_order).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("手机号码格式不正确"));
		// No payment screen is started, and the table still holds only the seeded row.
		assertNull(shadowOf(form).peekNextStartedActivityForResult());
		// only the data set's seeded visit
		assertEquals(1, TravelServiceStub.running().store().table("sceneryOrders").size());
	}

	@Test
	public void memberBooksARealNameTicketWithEachTravellersIdCard() throws Exception {
		// `logIn` returns the member id the stored order is looked up by.
		String member = SceneryTestKit.logIn();
		SceneryDetailActivity detail = detail("20002", "豫园");
		tapTicket(detail, "200021");
		// A member goes straight to the real-name form, with no login gate.
		SceneryOrderByRealNameActivity form = AppScreens.follow(detail, SceneryOrderByRealNameActivity.class);
		AppScreens.until(() -> AppScreens.text(form, R.id.real_tv_date_travel).length() > 0);
		ViewGroup travellers = (ViewGroup) form.findViewById(R.id.real_ll_getticket_list_layout);
		// One ticket gives one traveller row, and it asks for an ID card.
		assertEquals(1, travellers.getChildCount());
		assertEquals(View.VISIBLE, travellers.getChildAt(0).findViewById(R.id.rl_person_card_layout).getVisibility());

		// The two ID numbers differ only in their last character: this one is refused with a
		// toast, and the next one goes through.
		fill(travellers.getChildAt(0), "李四", "13900139000", "110101199003074230");
		form.findViewById(R.id.real_btn_submit_order).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("身份证号码信息有误"));

		fill(travellers.getChildAt(0), "李四", "13900139000", "110101199003074231");
		form.findViewById(R.id.real_btn_submit_order).performClick();
		AppScreens.until(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
		// Takes the started intent, proving that a screen followed the submit.
		assertNotNull(shadowOf(form).getNextStartedActivityForResult());
		// The member's first order row; this member has placed only this one order.
		JsonObject stored = TravelServiceStub.running().store().rows("sceneryOrders", "memberId", member).get(0);
		assertEquals("豫园", stored.get("sceneryName").getAsString());
		assertEquals("110101199003074231", stored.get("idCardNo").getAsString());
		assertEquals("李四", stored.get("travelMan").getAsString());
	}

	private static void fill(View traveller, String name, String mobile, String idCard) {
		((EditText) traveller.findViewById(R.id.et_getticket_name)).setText(name);
		((EditText) traveller.findViewById(R.id.et_getticket_phone)).setText(mobile);
		((EditText) traveller.findViewById(R.id.et_getticket_card)).setText(idCard);
	}
}
