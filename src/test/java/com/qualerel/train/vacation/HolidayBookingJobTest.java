/*
 * Books holiday lines through the app's forms and checks the orders that the service stub's store
 * ends up with. orderForm opens a line's detail, waits for its data and taps book to reach the
 * order form, and submit fills a contact and commits, so a test calls orderForm before submit or
 * its own field entry. Booking the same line twice with the same contact leads to the repeat-order
 * screen instead of a second order, and a contact name of digits is stopped with a toast.
 */
package com.qualerel.train.vacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.train.vacation.payment.VacationSubmitOrPaymentSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job: book a tour, send a cruise reservation request, a duplicate order. */
@RunWith(RobolectricTestRunner.class)
public class HolidayBookingJobTest {

	@Before
	public void setUp() {
		JobScreens.start();
	}

	@After
	public void tearDown() {
		JobScreens.stop();
	}

	/**
	 * detailTag 0 opens the line as a tour, and the wait on lineDetail makes sure the line's data
	 * has arrived before book is tapped.
	 */
	private static VacationWriteOrderActivity orderForm(String lineId) throws Exception {
		final VacationDetailActivity detail = AppScreens.open(VacationDetailActivity.class,
				AppScreens.intent(VacationDetailActivity.class).putExtra("detailTag", 0)
						.putExtra("selectVacationLineId", lineId));
		AppScreens.until(() -> detail.lineDetail != null);
		detail.findViewById(R.id.tv_vacation_detail_book).performClick();
		return AppScreens.follow(detail, VacationWriteOrderActivity.class);
	}

	private static void submit(VacationWriteOrderActivity form) {
		((EditText) form.findViewById(R.id.et_vacation_contact_name)).setText("张三");
		((EditText) form.findViewById(R.id.et_vacation_contact_mobile)).setText("13900001111");
		form.findViewById(R.id.tv_travel_order_commit).performClick();
	}

	@Test
	public void aBookedTourIsPlacedAndShownThenRepeatingItIsRefused() throws Exception {
		VacationWriteOrderActivity form = orderForm("H1001");
		submit(form);
		VacationSubmitOrPaymentSuccessActivity success = AppScreens.follow(form,
				VacationSubmitOrPaymentSuccessActivity.class);
		OrderInfo placed = (OrderInfo) success.getIntent().getSerializableExtra("vacationPaymentBundle");
		// Looks the order up by the id the success screen received, so the count checks that
		// exactly one row was written for it.
		List<JsonObject> orders = TravelServiceStub.running().store().rows("orders", "orderId", placed.getOrderId());
		assertEquals(1, orders.size());
		// Two adults at 5999, less the 100 coupon and the 50 phone-only offer each, as the form showed.
		assertEquals("11698", orders.get(0).get("totalAmount").getAsString());
		assertEquals("11698", placed.getTotalAmount());
		assertTrue(AppScreens.shown(success).contains("日本东京、大阪、京都6日游"));

		// The second booking uses the same line and contact as the first, and the app answers with
		// the repeat screen naming the first order's id.
		VacationWriteOrderActivity again = orderForm("H1001");
		submit(again);
		VacationRepeatOrderActivity repeat = AppScreens.follow(again, VacationRepeatOrderActivity.class);
		assertTrue(AppScreens.shown(repeat).contains(placed.getOrderId()));
	}

	@Test
	public void aContactNameOfDigitsOnlyIsRefused() throws Exception {
		VacationWriteOrderActivity form = orderForm("H1001");
		((EditText) form.findViewById(R.id.et_vacation_contact_name)).setText("12345");
		((EditText) form.findViewById(R.id.et_vacation_contact_mobile)).setText("13900001111");
		form.findViewById(R.id.tv_travel_order_commit).performClick();
		// There is no screen change to follow, so queued work is run for 1500 ms before the last
		// toast is read.
		AppScreens.settle(1500);
		assertEquals("联系人姓名只能为中文或英文", AppScreens.lastToast());
		// No stored order has this mobile, so the refused form left nothing in the store.
		assertTrue(TravelServiceStub.running().store().rows("orders", "contactMobile", "13900001111").isEmpty());
	}

	@Test
	public void aCruiseReservationRequestBecomesACruiseOrder() throws Exception {
		// Opened directly with the extras a cruise line would pass, tag 1 marking it as a cruise;
		// the request is then found in the store by its contact mobile.
		VacationBookWriteOrderActivity form = AppScreens.open(VacationBookWriteOrderActivity.class,
				AppScreens.intent(VacationBookWriteOrderActivity.class).putExtra("lineTitle", "海洋量子号")
						.putExtra("linePrice", "4599")
						.putExtra("lineId", "C2001").putExtra("destination", "福冈").putExtra("beginCity", "上海")
						.putExtra("tag", 1));
		((EditText) form.findViewById(R.id.new_et_name_at_order)).setText("李四");
		((EditText) form.findViewById(R.id.new_et_phone_number_at_order)).setText("13900002222");
		form.findViewById(R.id.new_btn_submit_order).performClick();
		AppScreens.follow(form, VacationSubmitOrPaymentSuccessActivity.class);
		assertEquals(1, TravelServiceStub.running().store().rows("orders", "contactMobile", "13900002222").size());
	}
}
