/*
 * Drives the order centre and the "more" tab of the main screen under Robolectric, using the
 * helpers statically imported from AppScreens and MemberScreens. setUp calls start before each
 * test and tearDown calls stop after it. Most steps tap a row and then read the intent it started,
 * or build that next screen with follow. Steps that depend on an asynchronous answer from the
 * service wait with until, or with settle, before asserting, because those answers arrive on later
 * looper turns.
 */
package com.qualerel.train.setting;

import static com.qualerel.host.AppScreens.*;
import static com.qualerel.train.setting.MemberScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.qualerel.Zxing.view.CaptureActivity;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.FirstIntroActivity;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.common.MemberWaitCommentActivity;
import com.qualerel.train.common.OrderInterNationalListFlight;
import com.qualerel.train.common.OrderListCruiseship;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.train.common.OrderListHotel;
import com.qualerel.train.common.OrderListScenery;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.common.OrderListVacation;
import com.qualerel.train.common.OrderTrainList;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.scenery.OrderSceneryDetail;
import com.qualerel.train.tcpush.TcPushManager;
import com.qualerel.train.train.TrainSearchActivity;
import com.qualerel.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Jobs: the order centre's lists and the orders awaiting review; the "more" tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderCentreMoreTest {

	@Before
	public void setUp() {
		start();
	}

	@After
	public void tearDown() {
		// Only scanningACodeOpensItsPage sets this property. Clearing it here, before stop, keeps
		// that image away from later tests even when the scan test fails partway through.
		System.clearProperty("sdk.camera.image");
		stop();
	}

	@Test
	public void eachOrderListOpensAndTheOrdersAwaitingReviewAreListed() {
		TongchengMainUIActivity main = logIn();
		tap(main, R.id.btn_home_order);
		// rows and lists are parallel arrays: the row at index i must start lists[i]. Index 2, for
		// example, pairs the international-flight row with OrderInterNationalListFlight. A new
		// product therefore has to be added to both arrays at the same index.
		int[] rows = { R.id.ll_order_hotel, R.id.ll_order_flight, R.id.ll_order_inter_flight, R.id.ll_order_scenery,
				R.id.ll_order_train, R.id.ll_order_travel, R.id.ll_order_vacation, R.id.ll_order_cruiseship };
		Class<?>[] lists = { OrderListHotel.class, OrderListFlight.class, OrderInterNationalListFlight.class,
				OrderListScenery.class, OrderTrainList.class, OrderListTravel.class, OrderListVacation.class,
				OrderListCruiseship.class };
		for (int i = 0; i < rows.length; i++) {
			tap(main, rows[i]);
			// getNextStartedActivity removes the intent it returns from the queue. Each pass
			// therefore sees only the start that its own tap caused.
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(lists[i].getName(), next.getComponent().getClassName());
		}
		// back from either flight order list returns to the main screen
		tap(main, R.id.ll_order_flight);
		OrderListFlight flights = follow(main, OrderListFlight.class);
		// Back on the flight list starts the main screen explicitly instead of only finishing. The
		// assertion reads that start from the list's own queue.
		flights.onBackPressed();
		assertEquals(TongchengMainUIActivity.class.getName(),
				shadowOf(flights).getNextStartedActivity().getComponent().getClassName());
		tap(main, R.id.ll_order_inter_flight);
		OrderInterNationalListFlight inter = follow(main, OrderInterNationalListFlight.class);
		inter.onBackPressed();
		assertEquals(TongchengMainUIActivity.class.getName(),
				shadowOf(inter).getNextStartedActivity().getComponent().getClassName());

		tap(main, R.id.ll_order_waitcomment);
		MemberWaitCommentActivity review = follow(main, MemberWaitCommentActivity.class);
		// The review list loads asynchronously. Waiting for the first hotel order shows the first
		// answer has arrived before the list is scrolled.
		until(() -> shown(review).contains("示例外滩酒店"));
		// 全部 has every product's orders to review: the scenic-spot visit is there from the first call
		ListView orders = ((PullToRefreshListView) view(review, R.id.pullToRefreshListView)).getRefreshableView();
		// Scrolling by a full list height brings the lower rows into view, so the scenic-spot row
		// is laid out and its text can be found and tapped.
		orders.scrollListBy(orders.getHeight());
		until(() -> shown(review).contains("拙政园"));
		tapText(review, "拙政园");
		// The detail screen must receive the order's service id in its OrderID extra.
		assertEquals("ST900501", follow(review, OrderSceneryDetail.class).getIntent().getStringExtra("OrderID"));
	}

	@Test
	public void settingsSwitchPushAndDataSavingAndClearTheCache() {
		// Opens the main screen with the help-tab button pressed; the more-tab rows used below
		// live there.
		TongchengMainUIActivity main = main(R.id.btn_home_help);
		tap(main, R.id.ll_more_set);
		MoreSettingActivity settings = follow(main, MoreSettingActivity.class);
		assertEquals("推送已开启", text(settings, R.id.tv_tuisong));
		// Each switch asks for confirmation in a dialog. Clicking the right button confirms, and
		// settle(200) lets the change land before the label is read.
		tap(settings, R.id.rl_tskg);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		settle(200);
		assertEquals("推送已关闭", text(settings, R.id.tv_tuisong));
		tap(settings, R.id.rl_sllkg);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		settle(200);
		assertEquals("省流量已开启", text(settings, R.id.tv_sll));
		assertTrue(((CheckBox) view(settings, R.id.cb_sll)).isChecked());
		// The data-saving choice is persisted as the saveflow preference. The default passed here
		// is false, so true shows the value was actually written.
		assertTrue(prefs().getBoolean("saveflow", false));
		settings.onBackPressed();
		// Read after leaving the screen, the stored push config holds "0" for the push that was
		// switched off.
		assertEquals("0", TcPushManager.loadConfig(settings).getPushSwitch());

		// A fresh settings screen for the cache clear, opened directly with no intent instead of
		// through the main screen.
		MoreSettingActivity again = open(MoreSettingActivity.class, null);
		tap(again, R.id.ll_qchc);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
		// The toast comes later, so lastToast is checked for null before startsWith is called on
		// it. Only the prefix is matched, so whatever follows it in the message does not affect
		// the check.
		until(() -> lastToast() != null && lastToast().startsWith("已为您成功清除"));
	}

	@Test
	public void scanningACodeOpensItsPage() throws Exception {
		File image = new File(getClass().getResource("/member/train-home-qr.png").toURI());
		// The scanner is given the image through this property, which is set before the capture
		// screen opens; tearDown clears it.
		System.setProperty("sdk.camera.image", image.getPath());
		TongchengMainUIActivity main = main(R.id.btn_home_help);
		tap(main, R.id.ll_more_saoyisao);
		CaptureActivity capture = follow(main, CaptureActivity.class);
		// The capture screen finishes after handling the code. Waiting for that makes the screen
		// it started available to read.
		until(() -> capture.isFinishing());
		assertEquals(TrainSearchActivity.class.getName(),
				shadowOf(capture).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackIsSentOnlyWithItsChecks() {
		TongchengMainUIActivity main = main(R.id.btn_home_help);
		tap(main, R.id.ll_more_yijian);
		ClientFeedBackActivity feedback = follow(main, ClientFeedBackActivity.class);
		// The send checks run in order: first the content length, then the product category. A
		// failed send leaves a toast and keeps the screen open. "很好用" is 3 characters, below the
		// 5-character minimum, so the first send stops at the length check.
		type(feedback, R.id.et_feedback_phone, "13800138000");
		type(feedback, R.id.et_feedback_content, "很好用");
		shadowOf(feedback).clickMenuItem(R.id.menu_tixian);
		assertEquals("意见和建议不能少于5个字", lastToast());
		// This text is 10 characters, so the length check passes and the next send stops at the
		// missing category instead.
		type(feedback, R.id.et_feedback_content, "航班动态很好用，谢谢");
		shadowOf(feedback).clickMenuItem(R.id.menu_tixian);
		assertEquals("请选择产品类别", lastToast());
		tap(feedback, R.id.ll_feedback_select);
		// Picks position 1 of the category dialog; the screen then shows "机票".
		shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("机票", text(feedback, R.id.tv_feedback_text));
		shadowOf(feedback).clickMenuItem(R.id.menu_tixian);
		// With both checks passed, the send succeeds and the screen finishes itself.
		until(() -> feedback.isFinishing());
		assertEquals("意见反馈成功，感谢您的支持", lastToast());
		// The feedback row is read back from the service's store: the category picked at position
		// 1 is saved there as feedbackRoleId "2".
		assertEquals("2", store().table("feedback").get(0).get("feedbackRoleId").getAsString());
	}

	@Test
	public void helpConsultVersionAboutAndInvite() {
		TongchengMainUIActivity main = logIn();
		tap(main, R.id.btn_home_help);
		tap(main, R.id.ll_more_help);
		Intent help = shadowOf(main).getNextStartedActivity();
		// The help row starts a page whose url extra is exactly the configured help URL.
		assertEquals(AppConfig.helpPageUrl, help.getStringExtra("url"));

		// The consulting page is the service's (GetAllTips), signed for the member.
		until(() -> view(main, R.id.ll_more_consulting).getVisibility() == View.VISIBLE);
		tap(main, R.id.ll_more_consulting);
		String consult = shadowOf(main).getNextStartedActivity().getStringExtra("url");
		// The consult URL is AppConfig.adTitle followed by the member's token and a timestamp.
		// Only the part up to "&ts=" is fixed, so only that prefix is compared.
		assertTrue(consult.startsWith(AppConfig.adTitle + "?mid=" + AppConfig.userToken + "&ts="));

		tap(main, R.id.ll_more_update);
		// The version check answers asynchronously and reports an up-to-date app in a toast.
		until(() -> "已是最新版本".equals(lastToast()));

		tap(main, R.id.ll_more_about);
		MoreAboutActivity about = follow(main, MoreAboutActivity.class);
		tap(about, R.id.ll_more_firstintro);
		Intent intro = shadowOf(about).getNextStartedActivity();
		assertEquals(FirstIntroActivity.class.getName(), intro.getComponent().getClassName());
		// The intro must receive frommore set to true; because the default is false, a missing
		// extra fails the check.
		assertTrue(intro.getBooleanExtra("frommore", false));

		// The invite entry is the one the service names (GetAllTips), with its page.
		assertEquals(View.VISIBLE, view(main, R.id.ll_more_invite).getVisibility());
		assertEquals("邀请好友，同享优惠", text(main, R.id.tv_more_invite));
		tap(main, R.id.ll_more_invite);
		Intent invite = shadowOf(main).getNextStartedActivity();
		assertEquals("邀请好友，同享优惠", invite.getStringExtra("title"));
		// The invite page lies under the running service's base URL, so its address comes from the
		// service's answer.
		assertTrue(invite.getStringExtra("url").startsWith(TravelServiceStub.running().baseUrl()));
	}
}
