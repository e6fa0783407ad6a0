/*
 * Checks the order form's submit checks, the package count limits and the duplicate-order page.
 * Forms come from TravelBookingTest helpers or from the book button of a loaded detail. commitSays
 * taps submit and compares the latest toast. Orders are read back through TravelScreens.store to
 * show what reached the order table.
 */
package com.qualerel.train.travel;

import static com.qualerel.train.travel.TravelBookingTest.pickFirstDay;
import static com.qualerel.host.AppScreens.follow;
import static com.qualerel.host.AppScreens.shows;
import static com.qualerel.host.AppScreens.tap;
import static com.qualerel.host.AppScreens.until;
import static com.qualerel.train.travel.TravelScreens.onTop;
import static com.qualerel.train.travel.TravelScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerel.train.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The order form's checks, the flash-sale count limit, the tips by count and the duplicate order. */
@RunWith(RobolectricTestRunner.class)
public class TravelOrderFormRulesTest {

	@Before
	public void setUp() {
		TravelScreens.start();
	}

	@After
	public void tearDown() {
		TravelScreens.stop();
	}

	private static void commitSays(TravelWriteOrderActivity form, String toast) throws Exception {
		tap(form, R.id.btn_travel_order_commit);
		// A failed check shows a toast and keeps the form open, so checks can run one after
		// another, each after the field the last one named has been filled.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void formAsksForTheDatesAndAValidTravellerBeforeSubmitting() throws Exception {
		TravelScreens.signIn("13900000001");
		TravelWriteOrderActivity form = TravelBookingTest.orderForm("迪士尼", "迪士尼亲子2日游");
		// The checks come in a fixed order: the hotel date, then the scenery date, the traveller
		// name and the mobile. Each must be met before the next message can appear.
		commitSays(form, "请选择日期");
		tap(form, R.id.ll_hotel_start_date);
		pickFirstDay(form);
		commitSays(form, "请选择景点游玩日期");
		tap(form, R.id.ll_scenery_date);
		pickFirstDay(form);
		((EditText) form.findViewById(R.id.et_tourist_name)).setText("");
		commitSays(form, "请输入出游人姓名");
		((EditText) form.findViewById(R.id.et_tourist_name)).setText("张三");
		((EditText) form.findViewById(R.id.et_tourist_mobile)).setText("12345");
		commitSays(form, "请输入正确的手机号");
		// None of the failed submits stored an order for this mobile.
		assertTrue(store().rows("orders", "linkMobile", "13900000001").isEmpty());
	}

	@Test
	public void flashSaleIsLimitedToItsOrderCountAndTipsFollowTheCount() throws Exception {
		TravelScreens.signIn("13900000001");
		final TravelDetailActivity detail = TravelLineDetailTest.detail("迪士尼", "迪士尼亲子2日游");
		until(() -> shows(detail, "距离结束"));
		tap(detail, R.id.ll_book);
		TravelWriteOrderActivity form = follow(detail, TravelWriteOrderActivity.class);
		assertTrue(shows(form, "秒杀套餐"));
		until(() -> shows(form, "1份起订，最多可订10份。"));

		tap(form, R.id.btn_packages_add);
		assertEquals("2", ((EditText) form.findViewById(R.id.et_packages)).getText().toString());
		assertTrue(shows(form, "订2份及以上请确保每份有一位出游人信息。"));
		// Two copies cost 1198, so one copy of this flash-sale package is 599.
		assertEquals("订单总额：¥1198", ((TextView) form.findViewById(R.id.tv_total_price)).getText().toString());

		// The tip says up to 10, but this flash sale stops at 2: a third tap shows the limit
		// message and leaves the count at 2.
		tap(form, R.id.btn_packages_add);
		assertNotNull(onTop("亲,本套餐最多购买2份"));
		assertEquals("2", ((EditText) form.findViewById(R.id.et_packages)).getText().toString());
	}

	@Test
	public void theSameOrderTwiceOpensTheDuplicateOrderPage() throws Exception {
		// booked places one order first. The same line, name and mobile then lead to the repeat
		// page instead of payment, and the table still holds a single order for the mobile.
		TravelBookingTest.booked();
		TravelWriteOrderActivity form = TravelBookingTest.orderForm("迪士尼", "迪士尼亲子2日游");
		TravelBookingTest.fillIn(form, "张三", "13900000001");
		final Activity repeat = TravelBookingTest.submit(form, TravelOrderRepeatActivity.class);
		assertEquals(TravelOrderRepeatActivity.class, repeat.getClass());
		until(() -> shows(repeat, "张三"));
		assertEquals(1, store().rows("orders", "linkMobile", "13900000001").size());
	}
}
