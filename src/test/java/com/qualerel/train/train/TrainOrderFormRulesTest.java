/*
 * Checks the train order form for members stored through TrainBookingTest.passenger. Submitting
 * without a contact name, with a one-character name, with a bad phone or without passengers each
 * raises its own toast. Choosing no insurance hides the invoice row. A child contact without
 * papers is booked on the papers of an adult picked with it. Orders the form submits are read back
 * from the store to check the passengers and the total.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.setting.CommonContactsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the order form: the contact and passenger checks, no insurance, a child on an adult's papers. */
@RunWith(RobolectricTestRunner.class)
public class TrainOrderFormRulesTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		signOut();
		TravelServiceStub.stop();
	}

	/** Opens the passenger picker from the form, waits for its rows, ticks the given ones and confirms. */
	private static void pick(TrainWriteOrderActivity form, int listed, int... picked) {
		tap(form, R.id.train_write_order_add_passenger);
		CommonContactsActivity picker = follow(form, CommonContactsActivity.class);
		ListView rows = (ListView) picker.findViewById(R.id.passenger_common_address_lv);
		// listed must match the number of passengers stored for the member, or the wait does not
		// succeed.
		until(() -> rows.getChildCount() == listed);
		for (int row : picked) {
			// Each click toggles a row, and the picker keeps the rows ticked on earlier visits.
			rows.performItemClick(rows.getChildAt(row), row, row);
		}
		// The confirm item is fed straight to the menu handler; giveBack then hands the picker's
		// result to the form.
		picker.onMenuItemSelected(0, new ActionMenuItem(picker, 0, R.id.menu_confirm, 0, 0, "确定"));
		giveBack(form, picker);
	}

	/**
	 * Both contact fields are set again on each call, so each submit replaces what the last one
	 * typed.
	 */
	private static void submit(TrainWriteOrderActivity form, String name, String phone) {
		((EditText) form.findViewById(R.id.train_write_order_contact_name)).setText(name);
		((EditText) form.findViewById(R.id.train_write_order_contact_phone)).setText(phone);
		tap(form, R.id.train_write_order_submit);
	}

	@Test
	public void theFormChecksItsContactAndPassengersAndAChildTravelsOnTheAdultsPapers() {
		String memberId = signIn();
		TrainBookingTest.passenger(memberId, "张三", "110101198505051234");
		// The child's returned record is given contact type 1, a birthday and an empty credential
		// list, so it has no papers of its own.
		JsonObject child = TrainBookingTest.passenger(memberId, "张小三", "");
		child.addProperty("contactType", "1");
		child.addProperty("birthday", "2016-06-01");
		child.add("credentialList", new JsonArray());

		TrainDetailActivity detail = TrainBookingTest.detailOf("G103", "北京南", "上海虹桥", "北京南", "上海虹桥", day(1));
		// The first book button under ll_totalPrice, that is, the first seat class the detail
		// lists.
		tap(all(detail.findViewById(R.id.ll_totalPrice), R.id.train_seat_item_book).get(0));
		TrainWriteOrderActivity form = follow(detail, TrainWriteOrderActivity.class);

		// Each submit fixes one rule and triggers the next: empty name, a name under two
		// characters, a phone that is not valid, and then no passenger.
		submit(form, "", "");
		assertEquals("请填写联系人姓名", lastToast());
		submit(form, "李", "");
		assertEquals("联系人姓名至少2字以上", lastToast());
		submit(form, "李四", "123");
		assertEquals("请正确填写联系人手机号码", lastToast());
		submit(form, "李四", "13900003333");
		assertEquals("请选择乘客", lastToast());

		// no insurance: no invoice either
		tap(form, R.id.train_write_order_insurance_ll);
		TrainInsuranceActivity insurances = follow(form, TrainInsuranceActivity.class);
		tap(insurances, R.id.train_insurance_not_buy);
		insurances.onOptionsItemSelected(new ActionMenuItem(insurances, 0, R.id.menu_confirm, 0, 0, "确定"));
		giveBack(form, insurances);
		ViewGroup insurance = (ViewGroup) form.findViewById(R.id.train_write_order_insurance_ll);
		assertEquals("不购买", ((TextView) insurance.getChildAt(1)).getText().toString());
		// With no insurance bought, the invoice row is hidden.
		assertEquals(View.GONE, form.findViewById(R.id.train_write_order_ll_insurance_invoice).getVisibility());

		// an adult and a child
		pick(form, 2, 0, 1);
		String passengers = shown(form.passengerContainer);
		assertTrue(passengers, passengers.startsWith("乘客：张三(成人)|") && passengers.contains("乘客：张小三(儿童)|"));
		// 1107.0 is twice 553.5, so the adult and the child are charged the same fare here.
		assertEquals("¥1107.0", text(form, R.id.train_write_order_tv_total_price));

		submit(form, "李四", "13900003333");
		started(form, TrainOrderPaySuccessActivity.class);
		JsonObject order = store().rows("orders", "memberId", memberId).get(0);
		JsonArray travellers = order.getAsJsonArray("passengers");
		assertEquals(2, travellers.size());
		JsonObject kid = travellers.get(1).getAsJsonObject();
		assertEquals("张小三", kid.get("name").getAsString());
		// The child goes as passenType 1, where placeOrder sends 0 for an adult, and it carries
		// 张三's idCard because it has none.
		assertEquals("1", kid.get("passenType").getAsString());
		assertEquals("110101198505051234", kid.get("idCard").getAsString());
		// No insurance was chosen, so the passenger has no insurId.
		assertFalse(kid.has("insurId"));
		// The stored totalAmount is the string "1107", without the decimal the form shows.
		assertEquals("1107", order.get("totalAmount").getAsString());
	}

	@Test
	public void aChildPickedAgainWithAnotherAdultTravelsOnThatAdultsPapers() {
		String memberId = signIn();
		TrainBookingTest.passenger(memberId, "张三", "110101198505051234");
		TrainBookingTest.passenger(memberId, "王五", "110101198003031234");
		JsonObject child = TrainBookingTest.passenger(memberId, "张小三", "");
		child.addProperty("contactType", "1");
		child.addProperty("birthday", "2016-06-01");
		child.add("credentialList", new JsonArray());

		TrainDetailActivity detail = TrainBookingTest.detailOf("G103", "北京南", "上海虹桥", "北京南", "上海虹桥", day(1));
		tap(all(detail.findViewById(R.id.ll_totalPrice), R.id.train_seat_item_book).get(0));
		TrainWriteOrderActivity form = follow(detail, TrainWriteOrderActivity.class);

		// first 张三 alone, then 王五 and the child in his place
		pick(form, 3, 0);
		// Row 0 is already ticked, so clicking it again unticks 张三; rows 1 and 2 add 王五 and the
		// child, leaving 王五 as the only adult.
		pick(form, 3, 0, 1, 2);
		String passengers = shown(form.passengerContainer);
		assertTrue(passengers, passengers.startsWith("乘客：王五(成人)|") && passengers.contains("乘客：张小三(儿童)|"));

		submit(form, "李四", "13900003333");
		started(form, TrainOrderPaySuccessActivity.class);
		JsonArray travellers = store().rows("orders", "memberId", memberId).get(0).getAsJsonArray("passengers");
		assertEquals(2, travellers.size());
		// The second traveller, the child, now carries 王五's idCard, the adult left in the order.
		assertEquals("110101198003031234", travellers.get(1).getAsJsonObject().get("idCard").getAsString());
	}
}
