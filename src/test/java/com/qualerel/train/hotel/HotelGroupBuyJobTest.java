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
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Job 9: hotel group-buy: the city's deals with filters, a deal, buying vouchers, paying, the orders and vouchers. */
@RunWith(RobolectricTestRunner.class)
public class HotelGroupBuyJobTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		HotelDetailJobTest.signOut();
		RuntimeEnvironment.getApplication().getSharedPreferences("hoteltuangoucity.dat", 0).edit().clear().commit();
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		HotelDetailJobTest.signOut();
	}

	private static String names(HotelTuanGouActivity deals) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; deals.groupBuyList != null && i < deals.groupBuyList.size(); i++) {
			out.append(i > 0 ? "," : "").append(deals.groupBuyList.get(i).getPriceNew());
		}
		return out.toString();
	}

	/** The group-buy list as the hotel home's tile opens it, switched to the city. */
	private static HotelTuanGouActivity deals(String city) throws Exception {
		HotelActivity home = HotelSearchJobTest.home().get();
		Screens.tap(home, R.id.ll_hotel_main_tuangou);
		final HotelTuanGouActivity deals = Screens.open(home, HotelTuanGouActivity.class);
		Screens.settle();
		Screens.tap(deals, R.id.rl_title);
		ShadowActivity.IntentForResult request = Screens.startedForResult(deals, CitySelectHotelTuangouActivity.class);
		CitySelectHotelTuangouActivity cities = Screens.open(CitySelectHotelTuangouActivity.class, request.intent);
		Screens.settle();
		Screens.tapText(cities, city);
		Screens.handBack(deals, request, cities);
		return deals;
	}

	@Test
	public void theCitysDealsAreSortedAndFiltered() throws Exception {
		final HotelTuanGouActivity deals = deals("上海");
		Screens.await("Shanghai's deals", () -> "568,159,1088,798".equals(names(deals)), deals);
		assertEquals("上海", HotelBookingJobTest.text(deals, R.id.actionbar_title));

		// Sort: price low to high.
		Screens.tap(deals, R.id.scenery_list_ll_02);
		ListView sorts = (ListView) deals.sortPopup.getContentView().findViewById(R.id.lv_dialog);
		sorts.performItemClick(null, 2, 2);
		Screens.await("the cheapest first", () -> "159,568,798,1088".equals(names(deals)), deals);

		// Filter: five stars.
		Screens.tap(deals, R.id.scenery_list_ll_03);
		Screens.tapText(deals, "星级");
		Screens.tapText(deals, "五星级/豪华型");
		Screens.tap(deals, R.id.hotel_tuangou_filter_ok);
		Screens.await("the five-star deal", () -> "1088".equals(names(deals)), deals);

		// The business area of the People's Square.
		Screens.tap(deals, R.id.hotel_tuangou_filter_reset);
		Screens.tap(deals, R.id.hotel_tuangou_filter_ok);
		Screens.await("all deals again", () -> names(deals).split(",").length == 4, deals);
		Screens.tap(deals, R.id.scenery_list_ll_01);
		Screens.tap(deals.cityPopup.getContentView().findViewById(R.id.shangquan));
		Screens.tapText(deals.cityPopup.getContentView(), "人民广场");
		Screens.await("the area's deal", () -> "159".equals(names(deals)), deals);
	}

	/** A deal of the list, opened and bought by the signed-in member: the payment choice. */
	private static HotelTuangouSelectPaymentActivity buy(String price, int count) throws Exception {
		final HotelTuanGouActivity deals = deals("上海");
		Screens.await("Shanghai's deals", () -> names(deals).contains(price), deals);
		ListView rows = ((PullToRefreshListView) deals.findViewById(R.id.lv_hotel)).getRefreshableView();
		int index = names(deals).split(",").length;
		for (int i = 0; i < deals.groupBuyList.size(); i++) {
			if (price.equals(deals.groupBuyList.get(i).getPriceNew())) {
				index = i;
			}
		}
		rows.performItemClick(null, index + rows.getHeaderViewsCount(), 0);
		final HotelTuanGouDetailActivity deal = Screens.open(deals, HotelTuanGouDetailActivity.class);
		Screens.await("the deal", () -> Screens.shows(deal, "示例如家快捷酒店 标准间1晚"), deal);
		assertTrue(Screens.shows(deal, "上海市黄浦区西藏中路200号"));
		Screens.tap(deal, R.id.tuan_book_now);
		HotelTuanGouWriteOrderActivity order = Screens.open(deal, HotelTuanGouWriteOrderActivity.class);
		for (int i = 1; i < count; i++) {
			Screens.tap(order, R.id.hotel_tuangou_ticket_add);
		}
		((EditText) order.findViewById(R.id.et_hotel_order_contact_number)).setText("13800138000");
		Screens.tap(order, R.id.btn_hotel_order_booking);
		return Screens.open(order, HotelTuangouSelectPaymentActivity.class);
	}

	private static List<JsonObject> groupOrders() {
		return HotelDetailJobTest.store().rows("hotelGroupOrders", "memberId",
				com.qualerel.util.AppConfig.userToken);
	}

	@Test
	public void aMemberBuysVouchersAndEachPaymentIsAnsweredUnpaid() throws Exception {
		HotelDetailJobTest.signIn();
		HotelTuangouSelectPaymentActivity pay = buy("159", 2);
		JsonObject order = groupOrders().get(0);
		assertEquals("2", order.get("couponCount").getAsString());
		assertEquals("318", pay.getIntent().getStringExtra("totalPrice"));

		// Alipay web: the cashier page, where nothing is paid.
		Screens.tap(pay, R.id.ll_hotel_payment_alipay);
		Intent cashier = Screens.started(pay, AlipayPaymentActivity.class);
		assertEquals(5, cashier.getIntExtra("mode", 0));
		assertTrue(cashier.getStringExtra("url").endsWith("/pay/alipay/" + order.get("serial").getAsString() + ".html"));
		AlipayPaymentActivity alipay = Screens.open(AlipayPaymentActivity.class, cashier);
		assertEquals(cashier.getStringExtra("url"), shadowOf((WebView) alipay.findViewById(R.id.web)).getLastLoadedUrl());

		// A debit card: the bank, then the same cashier with the bank's code.
		pay = Screens.open(HotelTuangouSelectPaymentActivity.class, pay.getIntent());
		Screens.tap(pay, R.id.ll_hotel_payment_debitCard);
		ShadowActivity.IntentForResult bankRequest = Screens.startedForResult(pay, HotelDepositCardActivity.class);
		HotelDepositCardActivity banks = Screens.open(HotelDepositCardActivity.class, bankRequest.intent);
		ListView bankList = (ListView) banks.findViewById(R.id.lv_choose);
		Screens.await("the banks", () -> bankList.getAdapter() != null && bankList.getAdapter().getCount() > 0, banks);
		bankList.performItemClick(null, 0, 0);
		Screens.handBack(pay, bankRequest, banks);
		Screens.started(pay, AlipayPaymentActivity.class);

		// A credit card: the form, then the service's answer.
		pay = Screens.open(HotelTuangouSelectPaymentActivity.class, pay.getIntent());
		Screens.tap(pay, R.id.ll_hotel_payment_creditCard);
		HotelTuangouPaymentCreditCardActivity card = Screens.open(pay, HotelTuangouPaymentCreditCardActivity.class);
		Screens.tap(card, R.id.ll_hotel_payment_creditcard);
		ShadowActivity.IntentForResult cardBanks = Screens.startedForResult(card, HotelOrderCreditCardSelectActivity.class);
		HotelOrderCreditCardSelectActivity cardBankList = Screens.open(HotelOrderCreditCardSelectActivity.class,
				cardBanks.intent);
		Screens.tapText(cardBankList, "中国建设银行");
		Screens.handBack(card, cardBanks, cardBankList);
		((EditText) card.findViewById(R.id.et_creditcard)).setText("6227 0012 3456 7890");
		Screens.tap(card, R.id.ll_payment_creditcard_yxq);
		Dialog expiry = Screens.dialog();
		Screens.tap(expiry.findViewById(R.id.imgbtn_right));
		Screens.tap(expiry.findViewById(R.id.tv_month3));
		Screens.tap(expiry.findViewById(R.id.btn_ok));
		((EditText) card.findViewById(R.id.et_yzm)).setText("123");
		((EditText) card.findViewById(R.id.et_name)).setText("张三");
		((EditText) card.findViewById(R.id.et_phonenumber)).setText("13800138000");
		HotelBookingJobTest.choose(card, R.id.ll_hotel_payment_doc, 0);
		((EditText) card.findViewById(R.id.et_number)).setText("310101199001011234");
		Screens.tap(card, R.id.btn_hotel_order_booking);
		HotelOrderFailureActivity failed = Screens.open(card, HotelOrderFailureActivity.class);
		assertTrue(Screens.shows(failed, "订单支付失败"));
	}

	@Test
	public void theGroupBuyOrdersAndTheirVouchers() throws Exception {
		HotelDetailJobTest.signIn();
		buy("159", 2);
		final String serial = groupOrders().get(0).get("serial").getAsString();

		// The member centre's hotel orders, group-buy tab.
		final OrderListHotel list = Screens.open(OrderListHotel.class, new Intent(RuntimeEnvironment.getApplication(),
				OrderListHotel.class));
		Screens.tap(list, R.id.tv_order_tuangou);
		final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.order_hotel_list)).getRefreshableView();
		Screens.await("the group-buy order", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, list);
		assertTrue(Screens.shows(list, "待支付"));
		rows.performItemClick(null, 0, 0);
		final OrderTuanGouHotelDetail unpaid = Screens.open(list, OrderTuanGouHotelDetail.class);
		Screens.await("the order", () -> Screens.shows(unpaid, "立即支付"), unpaid);
		assertTrue(Screens.shows(unpaid, "示例如家快捷酒店 标准间1晚"));
		assertTrue(Screens.shows(unpaid, "¥318"));
		Screens.tap(unpaid, R.id.btn_hotel_order_pay);
		assertEquals(serial, Screens.started(unpaid, HotelTuangouSelectPaymentActivity.class)
				.getStringExtra("orderSerialId"));

		// Paid (by a test's own call): the list says so and the vouchers carry their codes.
		TravelServiceStub.running().store().setPaid(serial, true);
		final OrderListHotel again = Screens.open(OrderListHotel.class, new Intent(RuntimeEnvironment.getApplication(),
				OrderListHotel.class).putExtra("type", 2));
		final ListView paidRows = ((PullToRefreshListView) again.findViewById(R.id.order_hotel_list)).getRefreshableView();
		Screens.await("the paid order", () -> Screens.shows(again, "已支付"), again);
		paidRows.performItemClick(null, 0, 0);
		final OrderTuanGouHotelDetail paid = Screens.open(again, OrderTuanGouHotelDetail.class);
		Screens.await("the vouchers", () -> Screens.shows(paid, serial + "1"), paid);
		assertTrue(Screens.shows(paid, serial + "2"));
		assertEquals(View.GONE, paid.findViewById(R.id.btn_hotel_order_pay).getVisibility());
	}

	@Test
	public void aDealShowsItsOtherDealsAndTips() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), HotelTuanGouDetailActivity.class)
				.putExtra("groupBuyId", "50001");
		final HotelTuanGouDetailActivity deal = Screens.open(HotelTuanGouDetailActivity.class, open);
		Screens.await("the deal", () -> Screens.shows(deal, "示例外滩酒店 高级双床房1晚"), deal);
		assertEquals(View.VISIBLE, deal.findViewById(R.id.hotel_tuangou_recommend_others).getVisibility());
		assertTrue(Screens.shows(deal, "示例外滩酒店 江景大床房1晚"));
		Screens.tap(deal, R.id.tuan_special_notice);
		Intent tips = Screens.started(deal, HotelTuanGouTipsActivity.class);
		assertEquals("团购券不可兑换现金。", tips.getStringExtra("specTipsContent"));

		// A guest is asked to sign in before buying.
		Screens.tap(deal, R.id.tuan_book_now);
		assertEquals(110, Screens.startedForResult(deal, com.qualerel.train.setting.LoginActivity.class).requestCode);
	}
}
