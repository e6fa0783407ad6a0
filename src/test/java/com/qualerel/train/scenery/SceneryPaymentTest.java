/*
 * Tests the payment choice screen for one guest order. setUp submits that order on the order form,
 * opens SceneryChoosePaymentActivity with the very intent the form started, and waits until three
 * pay ways are listed. The tests click list positions 0, 1 and 2 and check the toast, the web
 * cashier intent, and the UnionPay plug-in round trip that unionPay drives. The static
 * PluginHelper paid flag, which the second test sets, is reset in tearDown so each test starts
 * with the plug-in unpaid.
 */
package com.qualerel.train.scenery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.unionpay.upomp.lthj.util.PluginHelper;
import com.unionpay.upomp.lthj.util.UpompPluginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Paying a ticket order: the pay ways, each answered unpaid by its stand-in, and the result page once paid. */
@RunWith(RobolectricTestRunner.class)
public class SceneryPaymentTest {
	/**
	 * The payment screen and its order are set in setUp and shared by every step of the test.
	 */
	private SceneryChoosePaymentActivity payment;
	private GetNewSceneryOrderDetailResBody order;

	@Before
	public void setUp() throws Exception {
		SceneryTestKit.startService();
		SceneryOrderSubmitActivity form = SceneryOrderTest.guestForm("20001", "东方明珠广播电视塔", "200011");
		((EditText) form.findViewById(R.id.new_et_name_at_order)).setText("张三");
		((EditText) form.findViewById(R.id.new_et_phone_number_at_order)).setText("13800138000");
		form.findViewById(R.id.new_btn_submit_order).performClick();
		AppScreens.until(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
		Intent pay = AppScreens.started(form, SceneryChoosePaymentActivity.class).intent;
		// The order is kept so that its serial id can be matched in the Alipay URL, the UnionPay
		// XML and the store.
		order = (GetNewSceneryOrderDetailResBody) pay.getSerializableExtra("detailData");
		// Opened with the same intent the form started, so the screen gets the extras the form
		// sent.
		payment = AppScreens.open(SceneryChoosePaymentActivity.class, pay);
		// The clicks below address pay ways by list position, so the list must first hold all
		// three.
		AppScreens.until(() -> ways().getAdapter().getCount() == 3);
	}

	@After
	public void tearDown() {
		// setPaid is static and outlives the test, so it goes back to false before the service
		// stops.
		PluginHelper.setPaid(false);
		SceneryTestKit.stopService();
	}

	/**
	 * Looked up on each call, because the list belongs to the current payment screen.
	 */
	private ListView ways() {
		return (ListView) payment.findViewById(R.id.lv_choose);
	}


	@Test
	public void weChatAndAlipayAreAnsweredUnpaid() throws Exception {
		assertEquals("产品名称：  东方明珠成人票(二球联票)", AppScreens.text(payment, R.id.ticketName));
		// The price is shown as "¥160" for one ticket of this product.
		assertEquals("¥160", AppScreens.text(payment, R.id.price));

		// WeChat: no client on the device.
		ways().performItemClick(null, 0, 0);
		// Position 0 answers only with a toast and starts no screen.
		assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());

		// Alipay without its plug-in: the web cashier, which takes no payment.
		ways().performItemClick(null, 1, 1);
		// Position 1 starts its screen asynchronously, so the test waits for it before reading the
		// intent.
		AppScreens.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null);
		Intent web = AppScreens.started(payment, AlipayPaymentActivity.class).intent;
		// The URL must end with the serial; for serial S1 it ends in "/pay/alipay/S1.html".
		assertTrue(web.getStringExtra("url").endsWith("/pay/alipay/" + order.getOrderSerialId() + ".html"));
		// The default of 0 means a missing mode extra fails this check as well as a wrong one.
		assertEquals(2, web.getIntExtra("mode", 0));
	}

	@Test
	public void unionPayIsAnsweredUnpaidAndThePaidOrderLeadsToTheResultPage() throws Exception {
		// UnionPay: its plug-in answers without paying, and the screen says the payment was cancelled.
		unionPay();
		// After an unpaid answer, the screen shows a MessageDialog.
		assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
		// The payment screen stays open and starts nothing further after the plug-in's unpaid
		// answer.
		assertTrue(payment.getWindow() != null && shadowOf(payment).peekNextStartedActivityForResult() == null);
		// The order's row is still in the store after the unpaid answer.
		assertTrue(TravelServiceStub.running().store().row("sceneryOrders", "orderSerialId", order.getOrderSerialId()) != null);

		// Paid (the test's own calls: the plug-in pays, the service records it): the result page,
		// with its order, sharing and hotels nearby.
		PluginHelper.setPaid(true);
		// With the flag now true, the same plug-in round trip answers paid.
		unionPay();
		// The service is marked paid here, because the plug-in's answer alone does not change the
		// store.
		TravelServiceStub.running().store().setPaid(order.getOrderSerialId(), true);
		SceneryOrderSuccessActivity result = AppScreens.follow(payment, SceneryOrderSuccessActivity.class);
		// The nearby-hotel block is loaded after opening; hotel names are read only once it is
		// visible.
		AppScreens.until(() -> result.findViewById(R.id.ll_tuijian_all).getVisibility() == android.view.View.VISIBLE);
		assertEquals("支付成功", AppScreens.text(result, R.id.actionbar_title));
		assertEquals("东方明珠广播电视塔(东方明珠成人票(二球联票))", AppScreens.text(result, R.id.tv_hotelname));
		// Collects the texts under ll_tuijian; the sample hotel must be among them.
		List<String> hotels = AppScreens.texts(result.findViewById(R.id.ll_tuijian));
		assertTrue(hotels.contains("示例浦东大酒店"));
		result.findViewById(R.id.scenery_order_share_sm).performClick();
		// The SMS share starts an ACTION_SENDTO intent whose sms_body names the spot.
		Intent sms = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").contains("东方明珠广播电视塔"));
		result.findViewById(R.id.ll_hotel_order_view).performClick();
		Intent detail = AppScreens.started(result, OrderSceneryDetail.class).intent;
		// The order link opens the order detail with the serial in the OrderID extra.
		assertEquals(order.getOrderSerialId(), detail.getStringExtra("OrderID"));
	}

	/** UnionPay: the order's XML from the service, the plug-in, and its answer handed back. */
	private void unionPay() throws Exception {
		// Position 2 starts the plug-in only after the service has returned the order's XML, hence
		// the wait.
		ways().performItemClick(null, 2, 2);
		AppScreens.until(() -> shadowOf(payment).peekNextStartedActivityForResult() != null);
		Intent plugin = AppScreens.started(payment, UpompPluginActivity.class).intent;
		// The plug-in's xml extra is bytes; decoded as UTF-8 it must contain the order serial.
		assertTrue(new String(plugin.getByteArrayExtra("xml"), "UTF-8").contains(order.getOrderSerialId()));
		// The plug-in screen is opened with the same intent, and its result code and result intent
		// are handed back to the payment screen as its activity result, the way a real return
		// would deliver them.
		UpompPluginActivity answer = AppScreens.open(UpompPluginActivity.class, plugin);
		shadowOf(payment).receiveResult(plugin, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
		AppScreens.close(answer);
	}
}
