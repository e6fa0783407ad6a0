/*
 * Drives the hotel group-buy screens end to end under Robolectric against TravelServiceStub, which
 * each test starts before it and stops after it, with no member signed in at either end. deals()
 * opens the list from the hotel home's tile and switches it to a city. names() reduces the loaded
 * list to its comma-joined new prices, and the tests poll that string to see a load, sort or
 * filter take effect. buy() goes on from the list to a deal, its order form and the payment
 * choice. groupOrders() then reads the member's orders back from the service's store by the
 * current user token, so the buying tests sign in before calling buy(), which signs no one in.
 */
package com.qualerel.train.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.CitySelectHotelTuangouActivity;
import com.qualerel.train.common.OrderListHotel;
import com.qualerel.train.common.OrderTuanGouHotelDetail;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.payment.AlipayPaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Hotel group-buy: the city's deals with filters, a deal, buying vouchers, paying, the orders and vouchers. */
@RunWith(RobolectricTestRunner.class)
public class HotelGroupBuyJobTest {

	@Before
	public void setUp() {
		// A service run per test; signing out here and again in tearDown keeps a member signed in
		// by one test from leaking into the next.
		TravelServiceStub.start(0);
		HotelDetailJobTest.signOut();
		// Empties this preferences file before each test, so nothing an earlier test saved there
		// can shape the list's first load.
		RuntimeEnvironment.getApplication().getSharedPreferences("hoteltuangoucity.dat", 0).edit().clear().commit();
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		HotelDetailJobTest.signOut();
	}

	/**
	 * Joins getPriceNew of each deal in list order, for example "568,159,1088,798". A null list
	 * gives "", and "".split(",") has length 1, so the count checks below stay false until the
	 * deals have arrived.
	 */
	private static String names(HotelTuanGouActivity deals) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; deals.groupBuyList != null && i < deals.groupBuyList.size(); i++) {
			out.append(i > 0 ? "," : "").append(deals.groupBuyList.get(i).getPriceNew());
		}
		return out.toString();
	}

	/** The group-buy list as the hotel home's tile opens it, switched to the city. */
	private static HotelTuanGouActivity deals(String city) throws Exception {
		HotelActivity home = HotelSearchJobTest.home();
		AppScreens.tap(home, R.id.ll_hotel_main_tuangou);
		final HotelTuanGouActivity deals = AppScreens.follow(home, HotelTuanGouActivity.class);
		// Lets the list screen's pending start-up work run before the title is tapped.
		AppScreens.settle(600);
		// Tapping the title opens the city picker that deals() follows.
		AppScreens.tap(deals, R.id.rl_title);
		CitySelectHotelTuangouActivity cities = AppScreens.follow(deals, CitySelectHotelTuangouActivity.class);
		AppScreens.settle(600);
		AppScreens.tapText(cities, city);
		// Hands the picker's result back to the list, which loads the city's deals afterwards;
		// that is why every caller still polls names().
		AppScreens.giveBack(deals, cities);
		return deals;
	}

	@Test
	public void theCitysDealsAreSortedAndFiltered() throws Exception {
		final HotelTuanGouActivity deals = deals("上海");
		// The city's deals in the order the service returns them. The poll waits for the load
		// before anything is tapped.
		AppScreens.until(() -> "568,159,1088,798".equals(names(deals)), deals);
		assertEquals("上海", AppScreens.text(deals, R.id.actionbar_title));

		// Sort: price low to high.
		AppScreens.tap(deals, R.id.scenery_list_ll_02);
		// The sort choices sit in a popup's list, not in the activity's views, so the row is
		// clicked there directly.
		ListView sorts = (ListView) deals.sortPopup.getContentView().findViewById(R.id.lv_dialog);
		// Row 2 sorts by price, low to high: 568,159,1088,798 becomes 159,568,798,1088.
		sorts.performItemClick(null, 2, 2);
		AppScreens.until(() -> "159,568,798,1088".equals(names(deals)), deals);

		// Filter: five stars.
		AppScreens.tap(deals, R.id.scenery_list_ll_03);
		// Opens the star group in the filter, then picks five stars; of the four deals only the
		// 1088 one remains.
		AppScreens.tapText(deals, "星级");
		AppScreens.tapText(deals, "五星级/豪华型");
		AppScreens.tap(deals, R.id.hotel_tuangou_filter_ok);
		AppScreens.until(() -> "1088".equals(names(deals)), deals);

		// The business area of the People's Square, the filter reset first.
		AppScreens.tap(deals, R.id.scenery_list_ll_03);
		AppScreens.tap(deals, R.id.hotel_tuangou_filter_reset);
		AppScreens.tap(deals, R.id.hotel_tuangou_filter_ok);
		// Waiting for all four again confirms the reset took effect, so the business-area filter
		// below starts from the full list.
		AppScreens.until(() -> names(deals).split(",").length == 4, deals);
		AppScreens.tap(deals, R.id.scenery_list_ll_01);
		// Switches the city popup to its business-area tab, whose entries load separately.
		AppScreens.tap(deals.cityPopup.getContentView().findViewById(R.id.shangquan));
		final View areas = deals.cityPopup.getContentView();
		// The area names arrive after the tab switch, so the test polls for the entry before
		// tapping it.
		AppScreens.until(() -> AppScreens.findText(areas, "人民广场") != null, deals);
		AppScreens.tap(AppScreens.findText(areas, "人民广场"));
		// Of the four deals, only the 159 one lies in that area.
		AppScreens.until(() -> "159".equals(names(deals)), deals);
	}

	@Test
	public void aResetFilterDropsThePriceRange() throws Exception {
		final HotelTuanGouActivity deals = deals("上海");
		AppScreens.until(() -> names(deals).split(",").length == 4, deals);
		AppScreens.tap(deals, R.id.scenery_list_ll_03);
		AppScreens.tapText(deals, "价格");
		AppScreens.tapText(deals, "300元以下");
		AppScreens.tap(deals, R.id.hotel_tuangou_filter_ok);
		// Below 300 only 159 qualifies among 568, 159, 1088 and 798.
		AppScreens.until(() -> "159".equals(names(deals)), deals);
		AppScreens.tap(deals, R.id.scenery_list_ll_03);
		AppScreens.tap(deals, R.id.hotel_tuangou_filter_reset);
		AppScreens.tap(deals, R.id.hotel_tuangou_filter_ok);
		// All four are back, so the reset clears the price range as well as the star choice.
		AppScreens.until(() -> names(deals).split(",").length == 4, deals);
	}

	@Test
	public void aTapOnTheListsFooterRowOpensNoDeal() throws Exception {
		final HotelTuanGouActivity deals = deals("上海");
		AppScreens.until(() -> names(deals).split(",").length == 4, deals);
		ListView rows = ((PullToRefreshListView) deals.findViewById(R.id.lv_hotel)).getRefreshableView();
		// Positions count the header rows first. With h headers and 4 deals, position h + 4 is the
		// first row after the deals, which must start no activity.
		rows.performItemClick(null, rows.getHeaderViewsCount() + deals.groupBuyList.size(), 0);
		assertEquals(null, shadowOf(deals).getNextStartedActivity());
	}

	/** A deal of the list, opened and bought by the signed-in member: the payment choice. */
	private static HotelTuangouSelectPaymentActivity buy(String price, int count) throws Exception {
		final HotelTuanGouActivity deals = deals("上海");
		// Polls until the wanted price appears, since the city's list loads after the switch.
		AppScreens.until(() -> names(deals).contains(price), deals);
		ListView rows = ((PullToRefreshListView) deals.findViewById(R.id.lv_hotel)).getRefreshableView();
		// The index starts just past the last deal, at the row that opens nothing, so a price that
		// is not found leads to no deal screen.
		int index = names(deals).split(",").length;
		// If a price appears twice, the last matching deal wins.
		for (int i = 0; i < deals.groupBuyList.size(); i++) {
			if (price.equals(deals.groupBuyList.get(i).getPriceNew())) {
				index = i;
			}
		}
		// The adapter position includes the header rows, so they are added to the deal's index.
		rows.performItemClick(null, index + rows.getHeaderViewsCount(), 0);
		final HotelTuanGouDetailActivity deal = AppScreens.follow(deals, HotelTuanGouDetailActivity.class);
		AppScreens.until(() -> AppScreens.shows(deal, "示例如家快捷酒店 标准间1晚"), deal);
		assertTrue(AppScreens.shows(deal, "上海市黄浦区西藏中路200号"));
		AppScreens.tap(deal, R.id.tuan_book_now);
		HotelTuanGouWriteOrderActivity order = AppScreens.follow(deal, HotelTuanGouWriteOrderActivity.class);
		// The loop starts at 1: the form starts at one voucher and each tap adds one. For count 2
		// there is one tap, matching the couponCount "2" checked below.
		for (int i = 1; i < count; i++) {
			AppScreens.tap(order, R.id.hotel_tuangou_ticket_add);
		}
		((EditText) order.findViewById(R.id.et_hotel_order_contact_number)).setText("13800138000");
		AppScreens.tap(order, R.id.btn_hotel_order_booking);
		return AppScreens.follow(order, HotelTuangouSelectPaymentActivity.class);
	}

	/**
	 * Only orders whose memberId equals the current user token. After signIn these are the
	 * signed-in member's orders.
	 */
	private static List<JsonObject> groupOrders() {
		return HotelDetailJobTest.store().rows("hotelGroupOrders", "memberId",
				com.qualerel.util.AppConfig.userToken);
	}

	@Test
	public void aMemberBuysVouchersAndEachPaymentIsAnsweredUnpaid() throws Exception {
		HotelDetailJobTest.signIn();
		HotelTuangouSelectPaymentActivity pay = buy("159", 2);
		// The first row is taken as the order buy() just placed.
		JsonObject order = groupOrders().get(0);
		assertEquals("2", order.get("couponCount").getAsString());
		// 2 vouchers at 159 each make 318.
		assertEquals("318", pay.getIntent().getStringExtra("totalPrice"));

		// Alipay web: the cashier page, where nothing is paid.
		AppScreens.tap(pay, R.id.ll_hotel_payment_alipay);
		Intent cashier = AppScreens.started(pay, AlipayPaymentActivity.class).intent;
		// The web cashier is started with mode 5. The test pins the value as it is passed.
		assertEquals(5, cashier.getIntExtra("mode", 0));
		// The cashier URL ends with the new order's serial, which ties the payment page to this
		// order.
		assertTrue(cashier.getStringExtra("url").endsWith("/pay/alipay/" + order.get("serial").getAsString() + ".html"));
		AlipayPaymentActivity alipay = AppScreens.open(AlipayPaymentActivity.class, cashier);
		// The Alipay screen loads exactly the URL it was given into its web view.
		assertEquals(cashier.getStringExtra("url"), shadowOf((WebView) alipay.findViewById(R.id.web)).getLastLoadedUrl());

		// A debit card: the bank, then the same cashier with the bank's code.
		pay = AppScreens.open(HotelTuangouSelectPaymentActivity.class, pay.getIntent());
		AppScreens.tap(pay, R.id.ll_hotel_payment_debitCard);
		HotelDepositCardActivity banks = AppScreens.follow(pay, HotelDepositCardActivity.class);
		ListView bankList = (ListView) banks.findViewById(R.id.lv_choose);
		// The bank list is filled after the screen opens, so the test polls until it has rows
		// before clicking the first one.
		AppScreens.until(() -> bankList.getAdapter() != null && bankList.getAdapter().getCount() > 0, banks);
		bankList.performItemClick(null, 0, 0);
		// Returning the chosen bank makes the choice screen start the same Alipay cashier again.
		AppScreens.giveBack(pay, banks);
		AppScreens.started(pay, AlipayPaymentActivity.class);

		// A credit card: the form, then the service's answer.
		pay = AppScreens.open(HotelTuangouSelectPaymentActivity.class, pay.getIntent());
		AppScreens.tap(pay, R.id.ll_hotel_payment_creditCard);
		HotelTuangouPaymentCreditCardActivity card = AppScreens.follow(pay, HotelTuangouPaymentCreditCardActivity.class);
		AppScreens.tap(card, R.id.ll_hotel_payment_creditcard);
		HotelOrderCreditCardSelectActivity cardBankList = AppScreens.follow(card, HotelOrderCreditCardSelectActivity.class);
		AppScreens.tapText(cardBankList, "中国建设银行");
		AppScreens.giveBack(card, cardBankList);
		((EditText) card.findViewById(R.id.et_creditcard)).setText("6227 0012 3456 7890");
		AppScreens.tap(card, R.id.ll_payment_creditcard_yxq);
		Dialog expiry = AppScreens.dialog();
		// The expiry picker is paged right once before a month and OK are picked.
		AppScreens.tap(expiry.findViewById(R.id.imgbtn_right));
		AppScreens.tap(expiry.findViewById(R.id.tv_month3));
		AppScreens.tap(expiry.findViewById(R.id.btn_ok));
		((EditText) card.findViewById(R.id.et_yzm)).setText("123");
		((EditText) card.findViewById(R.id.et_name)).setText("张三");
		((EditText) card.findViewById(R.id.et_phonenumber)).setText("13800138000");
		// Takes the first entry of the document-type choice.
		HotelBookingJobTest.choose(card, R.id.ll_hotel_payment_doc, 0);
		((EditText) card.findViewById(R.id.et_number)).setText("310101199001011234");
		AppScreens.tap(card, R.id.btn_hotel_order_booking);
		// The service answers this card payment as failed, so the failure screen follows with its
		// message.
		HotelOrderFailureActivity failed = AppScreens.follow(card, HotelOrderFailureActivity.class);
		assertTrue(AppScreens.shows(failed, "订单支付失败"));
	}

	@Test
	public void theGroupBuyOrdersAndTheirVouchers() throws Exception {
		HotelDetailJobTest.signIn();
		buy("159", 2);
		// The serial is read back from the store because the order list, the pay intent and the
		// voucher codes below are all checked against it.
		final String serial = groupOrders().get(0).get("serial").getAsString();

		// The member centre's hotel orders, group-buy tab.
		final OrderListHotel list = AppScreens.open(OrderListHotel.class, new Intent(RuntimeEnvironment.getApplication(),
				OrderListHotel.class));
		// Switches the member's order list to its group-buy tab.
		AppScreens.tap(list, R.id.tv_order_tuangou);
		final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.order_hotel_list)).getRefreshableView();
		// Exactly one row: the one order placed above.
		AppScreens.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, list);
		assertTrue(AppScreens.shows(list, "待支付"));
		rows.performItemClick(null, 0, 0);
		final OrderTuanGouHotelDetail unpaid = AppScreens.follow(list, OrderTuanGouHotelDetail.class);
		AppScreens.until(() -> AppScreens.shows(unpaid, "立即支付"), unpaid);
		assertTrue(AppScreens.shows(unpaid, "示例如家快捷酒店 标准间1晚"));
		// The total is again 2 × 159.
		assertTrue(AppScreens.shows(unpaid, "¥318"));
		AppScreens.tap(unpaid, R.id.btn_hotel_order_pay);
		// The pay button hands the order's serial to the payment choice as orderSerialId.
		assertEquals(serial, AppScreens.started(unpaid, HotelTuangouSelectPaymentActivity.class).intent
				.getStringExtra("orderSerialId"));

		// Paid (by a test's own call): the list says so and the vouchers carry their codes.
		TravelServiceStub.running().store().setPaid(serial, true);
		final OrderListHotel again = AppScreens.open(OrderListHotel.class, new Intent(RuntimeEnvironment.getApplication(),
				OrderListHotel.class).putExtra("type", 2));
		final ListView paidRows = ((PullToRefreshListView) again.findViewById(R.id.order_hotel_list)).getRefreshableView();
		AppScreens.until(() -> AppScreens.shows(again, "已支付"), again);
		paidRows.performItemClick(null, 0, 0);
		final OrderTuanGouHotelDetail paid = AppScreens.follow(again, OrderTuanGouHotelDetail.class);
		// Each voucher's code is the serial followed by its number, so two vouchers show serial +
		// "1" and serial + "2".
		AppScreens.until(() -> AppScreens.shows(paid, serial + "1"), paid);
		assertTrue(AppScreens.shows(paid, serial + "2"));
		// A paid order no longer offers the pay button.
		assertEquals(View.GONE, paid.findViewById(R.id.btn_hotel_order_pay).getVisibility());
	}

	@Test
	public void aDealShowsItsOtherDealsAndTips() throws Exception {
		// Opens a deal directly by its groupBuyId, without going through the list.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), HotelTuanGouDetailActivity.class)
				.putExtra("groupBuyId", "50001");
		final HotelTuanGouDetailActivity deal = AppScreens.open(HotelTuanGouDetailActivity.class, open);
		AppScreens.until(() -> AppScreens.shows(deal, "示例外滩酒店 高级双床房1晚"), deal);
		// This deal's recommendation block is shown, with another deal of the same hotel.
		assertEquals(View.VISIBLE, deal.findViewById(R.id.hotel_tuangou_recommend_others).getVisibility());
		assertTrue(AppScreens.shows(deal, "示例外滩酒店 江景大床房1晚"));
		AppScreens.tap(deal, R.id.tuan_special_notice);
		Intent tips = AppScreens.started(deal, HotelTuanGouTipsActivity.class).intent;
		// The special-notice tap passes the deal's tips text as an extra.
		assertEquals("团购券不可兑换现金。", tips.getStringExtra("specTipsContent"));

		// A guest is asked to sign in before buying.
		AppScreens.tap(deal, R.id.tuan_book_now);
		// With no one signed in, buying starts the login screen for a result with request code
		// 110.
		assertEquals(110, AppScreens.started(deal, com.qualerel.train.setting.LoginActivity.class).requestCode);
	}
}
