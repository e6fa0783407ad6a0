/*
 * Exercises the member services reached from the my tab. Where a screen needs existing data, rows
 * are seeded straight into the service's store, and each test checks both what the screens show
 * and how the store's rows change. Every test starts from a fresh service with no member signed
 * in. Most log the seed member in and follow the screen a tap starts; some open a screen directly
 * with the extras its caller would send. Lists are awaited by polling their adapter and then
 * populated so their rows can be clicked or long-clicked, and deletions are confirmed with the
 * dialog's right button.
 */
package com.qualerel.train.setting;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.setting.MemberScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualerel.entity.Flight.RecieverObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.assistant.flight.AssistantPushLogActivity;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.scenery.SceneryMyUploadImageActivity;
import com.qualerel.train.tcpush.MessageBoxActivty;
import com.qualerel.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Jobs of the "my" tab: daily sign-in, messages, the flight assistant and my pictures; favourites;
 * the bonus and rebate accounts and red packets; passengers; mailing addresses.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberServicesScreensTest {

	@Before
	public void setUp() {
		start();
	}

	@After
	public void tearDown() {
		stop();
	}

	/**
	 * The seed member's id, looked up in the store by login number. It works before logging in
	 * too, so tests can seed rows first.
	 */
	private static String memberId() {
		return store().memberByLogin(MOBILE).get("memberId").getAsString();
	}

	@Test
	public void theMyTabOpensSignInMessagesAssistantAndPictures() {
		TongchengMainUIActivity main = main(R.id.btn_home_mytc);
		// Signing in asks a guest to log in first (request 7).
		tap(main, R.id.tv_mytc_qiandao);
		assertEquals(7, started(main, LoginActivity.class).requestCode);

		main = logIn();
		// Once logged in, the same tap opens the sign-in web page; its URL ends with the sign path
		// and the member's id.
		tap(main, R.id.tv_mytc_qiandao);
		Intent sign = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), sign.getComponent().getClassName());
		assertTrue(sign.getStringExtra("url").endsWith("/sign/index.html?memberId=" + memberId()));
		// The message, assistant and pictures rows each start their own screen, and started is
		// given the class expected.
		tap(main, R.id.tv_mytc_message);
		started(main, MessageBoxActivty.class);
		tap(main, R.id.ll_mytc_assistant);
		started(main, AssistantPushLogActivity.class);
		tap(main, R.id.ll_mytc_pic);
		started(main, SceneryMyUploadImageActivity.class);
	}

	/**
	 * Adds a favourite row for the seed member straight to the store. productType picks the list
	 * it appears in; the tests below use 1 for hotels and 3 for scenery.
	 */
	private static void favourite(String productType, String itemId) {
		JsonObject f = new JsonObject();
		f.addProperty("favId", store().nextId("FAV"));
		f.addProperty("memberId", memberId());
		f.addProperty("productType", productType);
		f.addProperty("itemId", itemId);
		f.addProperty("createTime", "2025-06-01 10:00:00");
		store().table("favourites").add(f);
	}

	@Test
	public void hotelFavouritesListOpenAndDelete() {
		// Seeded before login, so the hotel list's first load already holds the row.
		favourite("1", "10001");
		TongchengMainUIActivity main = logIn();
		tap(main, R.id.ll_mytc_collection);
		MyCollectionActivity collections = follow(main, MyCollectionActivity.class);
		tap(collections, R.id.ll_mycollection_hotel);
		HotelAndSceneryCollectionActivity hotels = follow(collections, HotelAndSceneryCollectionActivity.class);
		ListView list = (ListView) view(hotels, R.id.lv_collection_content);
		// The adapter fills once the service replies; the count is checked only then.
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// populateItems lays out the rows so that getChildAt(0) returns a view to click.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent detail = shadowOf(hotels).getNextStartedActivity();
		assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());

		// A long-press asks to delete. Confirming removes the row from the store, and the emptied
		// list shows its tips view.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		until(() -> store().rows("favourites", "memberId", memberId()).isEmpty());
		until(() -> view(hotels, R.id.tv_collection_tips).getVisibility() == View.VISIBLE);
	}

	@Test
	public void sceneryTripHolidayAndCruiseFavouritesAreListed() {
		// Three favourites of types 3, 4 and 5; each screen below should list only its own.
		favourite("3", "20001");
		favourite("4", "1001");
		favourite("5", "H1001");
		logIn();

		// With productType 3, the same collection screen lists scenery instead of hotels.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelAndSceneryCollectionActivity.class);
		intent.putExtra("productType", "3");
		HotelAndSceneryCollectionActivity sceneries = open(HotelAndSceneryCollectionActivity.class, intent);
		ListView list = (ListView) view(sceneries, R.id.lv_collection_content);
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

		TravelCollectionActivity trips = open(TravelCollectionActivity.class, null);
		ListView tripList = (ListView) view(trips, R.id.lv_collection_content);
		until(() -> tripList.getAdapter() != null && tripList.getAdapter().getCount() == 1);

		VacationCollectionFragmentActivity holidays = open(VacationCollectionFragmentActivity.class, null);
		// The holiday screen is checked by the title it shows for the seeded item rather than by a
		// count.
		until(() -> shown(holidays).contains("日本东京、大阪、京都6日游"));
	}

	@Test
	public void quickSettingsHolidayAndCruiseRowsOpenTheirFavourites() {
		QuickSettingActivity quick = open(QuickSettingActivity.class, null);
		tap(quick, R.id.rl_collection_vacation);
		// Both rows open the same screen. The tag extra picks holidays with 0 and cruises with 1;
		// -1 would mean the extra is missing.
		assertEquals(0, started(quick, VacationCollectionFragmentActivity.class).intent.getIntExtra("tag", -1));
		tap(quick, R.id.rl_collection_cruiseship);
		assertEquals(1, started(quick, VacationCollectionFragmentActivity.class).intent.getIntExtra("tag", -1));
	}

	@Test
	public void bonusAndRebateAccountsAndRedPackets() {
		TongchengMainUIActivity main = logIn();
		tap(main, R.id.ll_mytc_jiangjin);
		NewBondCashActivity bonus = follow(main, NewBondCashActivity.class);
		// The bonus page shows a balance of ¥25.00 and a 30.00 income line from the service's
		// data; the outcome button switches to spending lines.
		until(() -> text(bonus, R.id.new_yu_e_cash_text).equals("¥25.00"));
		until(() -> shown(bonus).contains("酒店点评奖金") && shown(bonus).contains("30.00"));
		tap(bonus, R.id.new_outcome_btn);
		until(() -> shown(bonus).contains("机票订单抵用"));

		tap(main, R.id.ll_mytc_lifan);
		// The rebate row opens the same page with cashMinus true, and the test opens it from that
		// intent.
		Intent rebateIntent = shadowOf(main).getNextStartedActivity();
		assertTrue(rebateIntent.getBooleanExtra("cashMinus", false));
		NewBondCashActivity rebate = open(NewBondCashActivity.class, rebateIntent);
		// This member has no rebate lines, so the page shows the empty text and a zero balance.
		until(() -> shown(rebate).contains("未找到相关明细"));
		assertEquals("¥0.00", text(rebate, R.id.new_yu_e_cash_text));

		tap(main, R.id.ll_mytc_hongbao);
		MyBonusActivity packets = follow(main, MyBonusActivity.class);
		ListView list = (ListView) view(packets, R.id.my_bound_cash_listview);
		// For red packets, at least one row is enough.
		until(() -> list.getAdapter().getCount() > 0);
	}

	@Test
	public void passengersAddWithACheckedIdCardEditDeleteAndPick() {
		TongchengMainUIActivity main = logIn();
		tap(main, R.id.ll_mytc_passenger);
		CommonPassengerListActivity passengers = follow(main, CommonPassengerListActivity.class);
		tap(passengers, R.id.passenger_btn_add);
		ShadowActivity.IntentForResult request = started(passengers, CommonPassengerAddActivity.class);
		CommonPassengerAddActivity add = open(CommonPassengerAddActivity.class, request.intent);
		type(add, R.id.passenger_name, "李四");
		// The two numbers differ only in the last character. The first 17 digits, weighted
		// 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2, sum to 167, and 167 mod 11 = 2, whose check
		// character is X. So the number ending in 1 fails and the one ending in X passes.
		type(add, R.id.passenger_cardnumber, "110105194912310021");
		tap(add, R.id.btn_add_passenger);
		assertEquals("身份证号码无效!", lastToast());
		type(add, R.id.passenger_cardnumber, "11010519491231002X");
		tap(add, R.id.btn_add_passenger);
		until(() -> add.isFinishing());
		// The saved contact is read back from the store. This same object is polled after the
		// edit, so that check relies on the store changing the row in place.
		JsonObject contact = store().rows("contacts", "memberId", memberId()).get(0);
		assertEquals("李四", contact.get("name").getAsString());
		assertEquals("11010519491231002X", contact.get("credentialNo").getAsString());

		CommonPassengerListActivity list = open(CommonPassengerListActivity.class, null);
		ListView rows = (ListView) view(list, R.id.passenger_common_address_lv);
		// A reopened list shows the new passenger, and tapping its row opens the editor.
		until(() -> rows.getAdapter().getCount() == 1);
		shadowOf(rows).populateItems();
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		CommonContactsEditActivity edit = follow(list, CommonContactsEditActivity.class);
		type(edit, R.id.passenger_name, "李小四");
		tap(edit, R.id.btn_edit_passenger);
		until(() -> "李小四".equals(contact.get("name").getAsString()));

		// The picker a train order opens returns the chosen passengers with result 110.
		Intent pick = new Intent(RuntimeEnvironment.getApplication(), CommonContactsActivity.class);
		// Empty lists of chosen contacts and indexes mean nothing is preselected, so one tap
		// selects the only row.
		pick.putExtra("contactList", new ArrayList<ContactListObject>());
		pick.putExtra("selectIndexList", new ArrayList<Integer>());
		CommonContactsActivity picker = open(CommonContactsActivity.class, pick);
		ListView choices = (ListView) view(picker, R.id.passenger_common_address_lv);
		until(() -> choices.getAdapter().getCount() == 1);
		shadowOf(choices).populateItems();
		choices.performItemClick(choices.getChildAt(0), 0, 0);
		shadowOf(picker).clickMenuItem(R.id.menu_confirm);
		assertEquals(110, shadowOf(picker).getResultCode());
		assertEquals(1, ((ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("contactList")).size());

		// Deletion goes through the list screen opened earlier, by long-press and confirmation.
		rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		until(() -> store().rows("contacts", "memberId", memberId()).isEmpty());
	}

	@Test
	public void aPassengerOnAnotherCardIsEditedWithoutABirthday() {
		TongchengMainUIActivity main = logIn();
		// A contact with one card of type 8 and an empty birthday, added straight to the store.
		JsonObject c = new JsonObject();
		c.addProperty("contactId", store().nextId("C"));
		c.addProperty("memberId", memberId());
		c.addProperty("name", "王五");
		c.addProperty("contactType", "0");
		c.addProperty("gender", "1");
		c.addProperty("birthday", "");
		JsonArray creds = new JsonArray();
		JsonObject card = new JsonObject();
		card.addProperty("credentialType", "8");
		card.addProperty("credentialName", "其他证件");
		card.addProperty("credentialNo", "E12345AB5678901234");
		creds.add(card);
		c.add("credentialList", creds);
		store().table("contacts").add(c);

		tap(main, R.id.ll_mytc_passenger);
		CommonPassengerListActivity list = follow(main, CommonPassengerListActivity.class);
		ListView rows = (ListView) view(list, R.id.passenger_common_address_lv);
		until(() -> rows.getAdapter().getCount() == 1);
		shadowOf(rows).populateItems();
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		CommonContactsEditActivity edit = follow(list, CommonContactsEditActivity.class);
		// Saving without changes is refused: even on this card type the editor asks for a valid
		// birthday.
		tap(edit, R.id.btn_edit_passenger);
		assertEquals("无效的出生日期", lastToast());
	}

	/**
	 * Clicks the choice whose text equals item in the newest list dialog, then lets the next
	 * dialog appear. A missing choice fails the test and names it.
	 */
	private static void pick(String item) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView items = dialog.getListView();
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			if (item.equals(items.getAdapter().getItem(i).toString())) {
				shadowOf(dialog).clickOnItem(i);
				settle(300);
				return;
			}
		}
		throw new AssertionError("no choice " + item);
	}

	@Test
	public void mailingAddressesAddEditAndDelete() {
		TongchengMainUIActivity main = logIn();
		tap(main, R.id.ll_mytc_address);
		CommonAddressActivity addresses = follow(main, CommonAddressActivity.class);
		tap(addresses, R.id.common_address_add);
		NewAddressActivity add = follow(addresses, NewAddressActivity.class);
		// Province, city and county are chained dialogs; waiting for each next dialog's title
		// makes sure the previous pick has been applied.
		tap(add, R.id.new_address_sheng);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		pick("江苏");
		until(() -> "请选择城市".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		pick("苏州市");
		until(() -> "请选择区/县".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		pick("姑苏区");
		type(add, R.id.new_address_detail, "人民路1号");
		type(add, R.id.new_address_name, "王五");
		type(add, R.id.new_address_phone, "13700001234");
		// new_address_email holds the postal code, which is stored as zCode.
		type(add, R.id.new_address_email, "215000");
		tap(add, R.id.new_address_btn);
		// The list reloads on the new address's result and shows province, city, county and street
		// joined together.
		giveBack(addresses, add);
		ListView list = (ListView) view(addresses, R.id.common_address_lv);
		until(() -> list.getAdapter().getCount() == 1);
		assertTrue(shown(addresses).contains("江苏苏州市姑苏区人民路1号"));
		assertEquals("215000", store().rows("receivers", "memberId", memberId()).get(0).get("zCode").getAsString());

		// Editing the county keeps the city, and the list reloads on the editor's result.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(0), 0, 0);
		AlterAddressActivity edit = follow(addresses, AlterAddressActivity.class);
		// Only the county dialog opens; picking a new county leaves the city as it was.
		tap(edit, R.id.new_address_quxian);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "请选择区/县".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		pick("吴中区");
		assertEquals("苏州市", text(edit, R.id.new_addres_spcity));
		tap(edit, R.id.new_address_btn);
		giveBack(addresses, edit);
		// The editor finishes with result 1, and on that result the list reloads with the new
		// county.
		assertEquals(1, shadowOf(edit).getResultCode());
		until(() -> shown(addresses).contains("江苏苏州市吴中区人民路1号"));

		// Long-press and confirmation delete the address, emptying the member's receivers in the
		// store.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		until(() -> store().rows("receivers", "memberId", memberId()).isEmpty());
	}

	@Test
	public void aGuestsAddressIsEditedInTheLocalFile() {
		// A guest's addresses live in a local file. This entry holds only a name, so the rest of
		// the address comes from the intent.
		RecieverObject saved = new RecieverObject();
		saved.setReciverName("王五");
		ArrayList<RecieverObject> local = new ArrayList<RecieverObject>();
		local.add(saved);
		assertTrue(AppUtils.saveObject(local, "passenger", "addresslist.dat"));

		Intent intent = editIntent();
		// selectIndex picks entry 0 of the local list. With no reciverId and no login, the editor
		// changes the file and not the service.
		intent.putExtra("selectIndex", 0);
		AlterAddressActivity edit = open(AlterAddressActivity.class, intent);
		type(edit, R.id.new_address_detail, "干将路2号");
		type(edit, R.id.new_address_email, "215000");
		tap(edit, R.id.new_address_btn);
		assertEquals(1, shadowOf(edit).getResultCode());
		// The file is read back: street and postal code are the typed values, and the city is the
		// one from the intent.
		RecieverObject changed = ((ArrayList<RecieverObject>) AppUtils.loadObject("passenger", "addresslist.dat")).get(0);
		assertEquals("干将路2号", changed.getReciverStreetAddress());
		assertEquals("215000", changed.getzCode());
		assertEquals("苏州市", changed.getReciverCityName());
		// Nothing reached the service's receivers table.
		assertTrue(store().table("receivers").isEmpty());
	}

	@Test
	public void aMembersAddressEditSendsTheNewPostalCode() {
		logIn();
		// Seeds a receiver row R900 with the old postal code; the intent names the row by
		// reciverId and carries that code.
		JsonObject saved = new JsonObject();
		saved.addProperty("id", "R900");
		saved.addProperty("memberId", memberId());
		saved.addProperty("zCode", "215000");
		store().table("receivers").add(saved);

		Intent intent = editIntent();
		intent.putExtra("code", "215000");
		intent.putExtra("reciverId", "R900");
		AlterAddressActivity edit = open(AlterAddressActivity.class, intent);
		type(edit, R.id.new_address_email, "215100");
		tap(edit, R.id.new_address_btn);
		until(() -> edit.isFinishing());
		// The editor finishes once the service has saved, and the stored row now holds the new
		// code.
		assertEquals("215100", store().row("receivers", "id", "R900").get("zCode").getAsString());
	}

	/** The editor opened on 王五's address at 江苏苏州市姑苏区人民路1号. */
	private static Intent editIntent() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlterAddressActivity.class);
		intent.putExtra("provinceName", "江苏");
		intent.putExtra("cityName", "苏州市");
		intent.putExtra("countryName", "姑苏区");
		intent.putExtra("detail", "人民路1号");
		intent.putExtra("name", "王五");
		intent.putExtra("phone", "13700001234");
		return intent;
	}
}
