/*
 * Books a train seat through the app's screens. From a train's detail, a signed-out user is sent
 * to login; after login the pre-book check opens the order form, where a passenger, insurance, a
 * postal invoice and a phone-book contact are added before submitting. Each hand-off between
 * screens is driven by reading the started intent and returning a result with giveBack. The saved
 * order is then read from the service store to check its fields and that it is unpaid.
 * TrainDetailRulesTest reuses detailOf.
 */
package com.qualerel.train.train;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.train.TrainScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.hotel.HotelBillSelectActivity;
import com.qualerel.train.model.ContactDetails;
import com.qualerel.train.model.SelectableItem;
import com.qualerel.train.model.TrainDetailParams;
import com.qualerel.train.setting.CommonContactsActivity;
import com.qualerel.train.setting.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Booking a seat: login first, the pre-book check, the order form, the submit. */
@RunWith(RobolectricTestRunner.class)
public class TrainBookingTest {
	@Before
	public void setUp() {
		TravelServiceStub.start(0);
	}

	@After
	public void tearDown() {
		signOut();
		TravelServiceStub.stop();
	}

	/** A train of the station-to-station list (from its origin to its terminal), as that list opens its detail. */
	static TrainDetailActivity detailOf(String no, String from, String to, String origin, String terminal, String date) {
		// The origin and terminal stations go into the depart and arrive time fields. The detail
		// compares them with from and to to mark where the passenger boards and leaves.
		TrainDetailParams train = new TrainDetailParams();
		train.setTrainNo(no);
		train.setStopCount(1);
		train.setFromStation(from);
		train.setToStation(to);
		train.setDepartTime(origin);
		train.setArriveTime(terminal);
		train.setQueryDate(date);
		Intent intent = intent(TrainDetailActivity.class);
		intent.putExtra("data", train);
		TrainDetailActivity detail = open(TrainDetailActivity.class, intent);
		// Returns only once the seats reply has arrived, so callers can find the book buttons of
		// the seat rows.
		until(() -> detail.seatsResBody != null);
		return detail;
	}

	/**
	 * Adds a traveller with one ID card credential to the store's contacts table under the given
	 * member, with a fresh id from nextId("C"). The member's passenger picker can then list it,
	 * and the method returns the stored object.
	 */
	static JsonObject passenger(String memberId, String name, String idNo) {
		JsonObject c = new JsonObject();
		c.addProperty("contactId", store().nextId("C"));
		c.addProperty("memberId", memberId);
		c.addProperty("name", name);
		c.addProperty("contactType", "0");
		c.addProperty("gender", "1");
		c.addProperty("birthday", "1985-05-05");
		JsonArray creds = new JsonArray();
		JsonObject id = new JsonObject();
		id.addProperty("credentialType", "1");
		id.addProperty("credentialName", "身份证");
		id.addProperty("credentialNo", idNo);
		creds.add(id);
		c.add("credentialList", creds);
		store().table("contacts").add(c);
		return c;
	}

	@Test
	public void aSeatIsBookedAfterLoginWithPassengerInsuranceInvoiceAndContactThenSubmittedUnpaid() {
		TrainDetailActivity detail = detailOf("G103", "北京南", "上海虹桥", "北京南", "上海虹桥", day(1));
		// Taps the first row's book button (the 二等座 seat at ¥553.5) while signed out, which sends
		// the detail to the login screen.
		tap(all(detail.findViewById(R.id.ll_totalPrice), R.id.train_seat_item_book).get(0));
		LoginActivity login = follow(detail, LoginActivity.class);
		// The member is created in the store before the credentials are typed, so the login
		// request finds it.
		String memberId = store().addMember("13900002222", "abc123").get("memberId").getAsString();
		passenger(memberId, "张三", "110101198505051234");
		type(login, R.id.login_account, "13900002222");
		type(login, R.id.login_password, "abc123");
		tap(login, R.id.login_commit_btn);
		// Handing the login result back lets the detail run its pre-book check and then start the
		// order form.
		giveBack(detail, login);

		// the pre-book check passed: the order form of the seat, the default insurance chosen
		Intent toForm = started(detail, TrainWriteOrderActivity.class).intent;
		assertEquals("二等座", toForm.getStringExtra("seatName"));
		TrainWriteOrderActivity form = open(TrainWriteOrderActivity.class, toForm);
		assertEquals("¥553.5", text(form, R.id.train_write_order_seatprice));
		ViewGroup insurance = (ViewGroup) form.findViewById(R.id.train_write_order_insurance_ll);
		assertEquals("20元/份", ((TextView) insurance.getChildAt(1)).getText().toString());
		// The total stays ¥0.0 until a passenger is added, and the default 20-yuan insurance is
		// counted per passenger.
		assertEquals("¥0.0", text(form, R.id.train_write_order_tv_total_price));

		// a passenger of the member's
		tap(form, R.id.train_write_order_add_passenger);
		CommonContactsActivity picker = follow(form, CommonContactsActivity.class);
		ListView rows = (ListView) picker.findViewById(R.id.passenger_common_address_lv);
		until(() -> rows.getChildCount() > 0);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		picker.onMenuItemSelected(0, new ActionMenuItem(picker, 0, R.id.menu_confirm, 0, 0, "确定"));
		giveBack(form, picker);
		assertEquals("乘客：张三(成人)|身份证：110101198505051234|", shown(form.passengerContainer));
		// The fare of 553.5 plus 20 insurance gives 573.5.
		assertEquals("¥573.5", text(form, R.id.train_write_order_tv_total_price));

		// the other insurance
		tap(form, R.id.train_write_order_insurance_ll);
		TrainInsuranceActivity insurances = follow(form, TrainInsuranceActivity.class);
		tap(((ViewGroup) insurances.findViewById(R.id.train_insurance_parent)).getChildAt(1));
		insurances.onOptionsItemSelected(new ActionMenuItem(insurances, 0, R.id.menu_confirm, 0, 0, "确定"));
		giveBack(form, insurances);
		// The second insurance raises the total by 10 to 583.5, so it costs 30 per passenger; the
		// order later records its insurId as "2".
		assertEquals("¥583.5", text(form, R.id.train_write_order_tv_total_price));

		// an invoice by post, as the invoice screen hands it back
		tap(form, R.id.train_write_order_ll_insurance_invoice);
		ShadowActivity.IntentForResult bill = started(form, HotelBillSelectActivity.class);
		// The form's own SelectableItem is taken from the started intent, filled with a postal
		// address, marked selected, and handed back under the same "billBundle" key.
		SelectableItem invoice = (SelectableItem) bill.intent.getSerializableExtra("billBundle");
		ContactDetails address = new ContactDetails();
		address.setProvince("上海");
		address.setCity("上海市");
		address.setDistrict("黄浦区");
		address.setAddress("西藏中路18号");
		address.setUserName("张三");
		address.setMobile("13900002222");
		address.setZip("200001");
		invoice.setExtraInfo(address);
		invoice.setSelected(true);
		giveBack(form, bill.intent, 110, new Intent().putExtra("billBundle", invoice));
		assertEquals("上海上海市黄浦区西藏中路18号", text(form, R.id.train_write_order_tv_insurance));
		// The address is shown as province, city, district and street run together, and the postal
		// invoice adds 10, taking the total to 593.5.
		assertEquals("¥593.5", text(form, R.id.train_write_order_tv_total_price));

		// the contact from the phone book
		tap(form, R.id.train_write_order_add_contact);
		ShadowActivity.IntentForResult book = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, book.intent.getAction());
		// Registers PhoneBook under the contacts authority, so the form's queries for the picked
		// contact and its number are answered from it.
		Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
		giveBack(form, book.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(
				ContactsContract.Contacts.CONTENT_URI, "7")));
		assertEquals("李四", text(form, R.id.train_write_order_contact_name));
		// The stored "+86 139 0000 3333" is expected to show without its country prefix and
		// spaces.
		assertEquals("13900003333", text(form, R.id.train_write_order_contact_phone));

		tap(form, R.id.train_write_order_submit);
		Intent done = started(form, TrainOrderPaySuccessActivity.class).intent;
		assertEquals("提交成功", done.getStringExtra("title"));
		assertTrue(form.isFinishing());
		// The order saved for the member carries every choice made above (train, date, the 593.5
		// total, the contact, insurance "2" and the invoice address), and it is not yet paid.
		JsonObject order = store().rows("orders", "memberId", memberId).get(0);
		assertEquals("G103", order.get("trainNo").getAsString());
		assertEquals(day(1), order.get("travelTime").getAsString());
		assertEquals("593.5", order.get("totalAmount").getAsString());
		assertEquals("李四", order.get("contactName").getAsString());
		assertEquals("2", order.getAsJsonArray("passengers").get(0).getAsJsonObject().get("insurId").getAsString());
		assertEquals("上海上海市黄浦区西藏中路18号", order.get("receiptAddress").getAsString());
		assertFalse(store().isPaid(order.get("orderId").getAsString()));

		TrainOrderPaySuccessActivity success = open(TrainOrderPaySuccessActivity.class, done);
		assertEquals("G103  北京南 →上海虹桥", text(success, R.id.tv_train_no));
		assertEquals(order.get("orderSerialId").getAsString(), text(success, R.id.tv_orderid));
		assertEquals("¥593.5", text(success, R.id.tv_order_price));
	}

	/** The phone book of the device: one contact with a number. */
	public static class PhoneBook extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Phone queries return a single NUMBER column, with a row only when the first
			// selection argument is contact id 7; a null or any other id gives an empty cursor.
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				if (args != null && "7".equals(args[0])) {
					phones.addRow(new Object[] { "+86 139 0000 3333" });
				}
				return phones;
			}
			// Any other URI, such as the picked contact's, gets one contact with id 7, named 李四
			// and flagged as having a phone number.
			MatrixCursor contact = new MatrixCursor(new String[] { ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER });
			contact.addRow(new Object[] { "7", "李四", "1" });
			return contact;
		}

		/**
		 * The writing methods are not used by the form's reads; they return null or 0 and change
		 * nothing.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
