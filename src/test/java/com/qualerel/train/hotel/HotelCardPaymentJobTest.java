/*
 * Covers paying for a hotel order by credit card against the stub service, which answers both
 * charges in these tests as not paid. A guest guarantee runs through the order form, the bank list
 * and the card form's own field checks to the failure screen. A member's prepayment uses the one
 * saved card, then reopens the unpaid order, pays again and deletes that card from the card list.
 * The stub's log lines show what the charge request carried. setUp and tearDown reset the stub,
 * sign-in and preferences as the booking tests do.
 */
package com.qualerel.train.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.OrderHotelDetail;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A guarantee or prepayment by credit card (new card, saved card, deleting a saved card), answered unpaid. */
@RunWith(RobolectricTestRunner.class)
public class HotelCardPaymentJobTest {

	@Before
	public void setUp() {
		TravelServiceStub.start(0);
		HotelDetailJobTest.signOut();
		RuntimeEnvironment.getApplication().getSharedPreferences("myPreferences_pro", 0).edit().clear().commit();
	}

	@After
	public void tearDown() {
		TravelServiceStub.stop();
		HotelDetailJobTest.signOut();
	}

	/**
	 * True when any stub log line contains the text. The log is how these tests see which card
	 * details the service could read.
	 */
	private static boolean logged(String part) {
		for (String line : TravelServiceStub.running().logLines()) {
			if (line.contains(part)) {
				return true;
			}
		}
		return false;
	}

	/** The guarantee-after-18:00 room, arriving late, as a guest: the form asks for a card. */
	private static HotelOrderPaymentCreditCardActivity guaranteeCardForm() throws Exception {
		final HotelWriteOrderActivity form = HotelBookingJobTest.orderForm("上海", "示例外滩酒店", "高级双床房担保价");
		// The arrival labels load after the form opens. The last one, ending in 之后, is the late
		// arrival that turns the button into 担保 (guarantee).
		AppScreens.until(() -> form.timeLabels.length > 0
				&& form.timeLabels[form.timeLabels.length - 1].endsWith("之后"));
		HotelBookingJobTest.choose(form, R.id.ll_hotel_latest_come_time, form.timeLabels.length - 1);
		assertEquals("担保", AppScreens.text(form, R.id.btn_hotel_order_booking));
		// 658 is the guarantee policy's price for one room.
		assertEquals("658", AppScreens.text(form, R.id.tv_hotel_order_total_price2));
		HotelBookingJobTest.fillContact(form, "李四", "13900000001");
		AppScreens.tap(form, R.id.btn_hotel_order_booking);
		return AppScreens.follow(form, HotelOrderPaymentCreditCardActivity.class);
	}

	/** Fills the card form as the user does: bank from the service's list, number, expiry, code, ID. */
	static void fillCard(final HotelOrderPaymentCreditCardActivity card, String number, String idNumber)
			throws Exception {
		AppScreens.tap(card, R.id.ll_hotel_payment_creditcard);
		HotelOrderCreditCardSelectActivity bankList = AppScreens.follow(card, HotelOrderCreditCardSelectActivity.class);
		// The bank list opened from a new-card form shows no delete hint, unlike the one opened
		// from the saved-card screen.
		assertFalse(AppScreens.shows(bankList, "长按可删除"));
		AppScreens.tapText(bankList, "中国建设银行");
		AppScreens.giveBack(card, bankList);
		assertEquals("中国建设银行", AppScreens.text(card, R.id.tv_creditcard));

		((EditText) card.findViewById(R.id.et_creditcard)).setText(number);
		AppScreens.tap(card, R.id.ll_payment_creditcard_yxq);
		Dialog expiry = AppScreens.dialog();
		// On the expiry picker, the right arrow is tapped once, then month 3, then OK, so the
		// shown expiry starts with 03/.
		AppScreens.tap(expiry.findViewById(R.id.imgbtn_right));
		AppScreens.tap(expiry.findViewById(R.id.tv_month3));
		AppScreens.tap(expiry.findViewById(R.id.btn_ok));
		assertTrue(AppScreens.text(card, R.id.tv_yxq).startsWith("03/"));
		((EditText) card.findViewById(R.id.et_yzm)).setText("123");
		// The first document type is picked before the ID number is typed.
		HotelBookingJobTest.choose(card, R.id.ll_hotel_payment_doc, 0);
		((EditText) card.findViewById(R.id.et_number)).setText(idNumber);
	}

	@Test
	public void aGuestGuaranteesWithANewCardAndIsToldItIsUnpaid() throws Exception {
		HotelOrderPaymentCreditCardActivity card = guaranteeCardForm();
		assertEquals("658", AppScreens.text(card, R.id.tv_hotel_order_total_price));
		assertEquals("李四", ((EditText) card.findViewById(R.id.et_name)).getText().toString());
		assertEquals("13900000001", ((EditText) card.findViewById(R.id.et_phonenumber)).getText().toString());

		// A card number and an ID number of the wrong length are refused on the screen.
		fillCard(card, "6227 0012 3456", "310101199001011234");
		AppScreens.tap(card, R.id.btn_hotel_order_booking);
		assertEquals("请输入正确的信用卡", ShadowToast.getTextOfLatestToast());
		((EditText) card.findViewById(R.id.et_creditcard)).setText("6227 0012 3456 7890");
		((EditText) card.findViewById(R.id.et_number)).setText("3101011990");
		AppScreens.tap(card, R.id.btn_hotel_order_booking);
		assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());

		((EditText) card.findViewById(R.id.et_number)).setText("310101199001011234");
		AppScreens.tap(card, R.id.btn_hotel_order_booking);
		HotelOrderFailureActivity failed = AppScreens.follow(card, HotelOrderFailureActivity.class);
		AppScreens.until(() -> AppScreens.shows(failed, "未支付"));
		// The service could read the encrypted card.
		assertTrue(logged("card charge (中国建设银行 *7890, holder 李四) for hotel 10001 answered not paid"));
		assertTrue(HotelDetailJobTest.store().rows("orders", "guestName", "李四").isEmpty());
	}

	@Test
	public void aMemberPrepaysWithHisSavedCardAndDeletesItWhenPayingTheOrderAgain() throws Exception {
		HotelDetailJobTest.signIn();
		final HotelWriteOrderActivity form = HotelBookingJobTest.orderForm("上海", "示例外滩酒店", "江景大床房预付价");
		AppScreens.until(() -> "支付".equals(AppScreens.text(form, R.id.btn_hotel_order_booking)));
		HotelBookingJobTest.fillContact(form, "张三", "13800138000");
		AppScreens.tap(form, R.id.btn_hotel_order_booking);
		HotelUseReserveCreditCardActivity saved = AppScreens.follow(form, HotelUseReserveCreditCardActivity.class);
		ListView cards = (ListView) saved.findViewById(R.id.lv_reserve_creditcard);
		// The member's data set holds exactly one saved card, at 招商银行.
		assertEquals(1, cards.getAdapter().getCount());
		assertEquals("招商银行", cards.getAdapter().getItem(0));

		// The wrong last four digits are refused by the service; the right ones charge the card, unpaid.
		((EditText) saved.findViewById(R.id.et_reserve_creditcard_last_four)).setText("1111");
		AppScreens.tap(saved, R.id.btn_hotel_order_booking);
		// Last four digits 1111 match no saved card. The service's refusal arrives as a toast, so
		// the test waits for it rather than asserting at once.
		AppScreens.until(() -> "该常用信用卡不存在，请核对卡号后四位".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) saved.findViewById(R.id.et_reserve_creditcard_last_four)).setText("7890");
		AppScreens.tap(saved, R.id.btn_hotel_order_booking);
		HotelOrderFailureActivity failed = AppScreens.follow(saved, HotelOrderFailureActivity.class);
		AppScreens.until(() -> AppScreens.shows(failed, "未支付"));
		// The saved-card charge is logged with an empty holder name.
		assertTrue(logged("card charge (招商银行 *7890, holder ) for hotel 10001 answered not paid"));

		// The order stays to pay; paying it again offers the saved card, deleted in the card list's delete mode.
		List<JsonObject> toPay = HotelDetailJobTest.store().rows("orders", "orderFlag", "待支付");
		// The unpaid prepaid order stays in the store with the flag 待支付 (to pay), and it is the
		// only such order.
		assertEquals(1, toPay.size());
		Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderHotelDetail.class)
				.putExtra("OrderID", toPay.get(0).get("orderSerialId").getAsString());
		final OrderHotelDetail order = AppScreens.open(OrderHotelDetail.class, open);
		AppScreens.until(() -> order.findViewById(R.id.btn_hotel_order_pay).getVisibility() == View.VISIBLE);
		AppScreens.tap(order, R.id.btn_hotel_order_pay);
		saved = AppScreens.follow(order, HotelUseReserveCreditCardActivity.class);
		cards = (ListView) saved.findViewById(R.id.lv_reserve_creditcard);
		AppScreens.tap(saved, R.id.ll_reserve_creditcard_manage);
		HotelOrderCreditCardSelectActivity list = AppScreens.follow(saved, HotelOrderCreditCardSelectActivity.class);
		final ListView rows = (ListView) list.findViewById(R.id.lv_cardlist);
		assertTrue(AppScreens.shows(list, "长按可删除常用信用卡"));
		// The long press on the first row opens a confirm dialog, and its right button deletes.
		// The list emptying and the member's creditCards rows being gone show that the service
		// removed the card.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
		AppScreens.tap(AppScreens.dialog().findViewById(R.id.btn_dialog_right));
		AppScreens.until(() -> rows.getAdapter().getCount() == 0);
		assertTrue(HotelDetailJobTest.store().rows("creditCards", "memberId", AppConfig.userToken).isEmpty());
		// Going back hands the list's result to the saved-card screen, whose own card list is then
		// empty too.
		list.onBackPressed();
		AppScreens.giveBack(saved, list);
		assertEquals(0, cards.getAdapter().getCount());
	}
}
