/*
 * Opens the shared dialogs on a bare Activity, taps their buttons and checks the text shown, the
 * close-mark visibility, the dismissal and the button names the listener receives. pressed
 * collects those names in order across one test. Each test gets a new instance, so the list starts
 * empty. The card-expiry CalendarDialog depends on today's date, so its assertions are computed
 * from Calendar.getInstance.
 */
package com.qualerel.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.model.DateCountHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/** Job: the shared dialogs as the screens open them, and what their buttons hand back. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
	/**
	 * A plain Activity, built and set up, hosts every dialog.
	 */
	private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * The test asserts the whole sequence, so an extra or missing callback fails it.
	 */
	private final ArrayList<String> pressed = new ArrayList<String>();
	private final ButtonClickListener listener = new ButtonClickListener() {
		@Override
		public void onButtonClick(String button) {
			pressed.add(button);
		}
	};

	/**
	 * Casts the view with this id inside the dialog to TextView and returns its text.
	 */
	private static String text(android.app.Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void messageConfirmSingleButtonAndLoadingDialogsReportTheirButtonsAndClose() {
		// A payment screen asks whether to leave: two buttons, no close mark (mode "0").
		MessageDialog message = new MessageDialog(screen, listener, View.VISIBLE, "支付取消,是否重新支付?", "取消", "重新支付", "0");
		message.showCenter();
		assertEquals("支付取消,是否重新支付?", text(message, R.id.tv_dialog_content));
		assertEquals("重新支付", text(message, R.id.btn_dialog_right));
		// Mode "0" hides the close mark as INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, message.findViewById(R.id.imgbtn_guanbi).getVisibility());
		message.findViewById(R.id.btn_dialog_right).performClick();
		assertFalse(message.isShowing());

		MessageDialog2 question = new MessageDialog2(screen, listener, View.VISIBLE, "是否删除此记录?", "取消", "确认");
		question.showCentered();
		// The left button reports BTN_LEFT.
		question.findViewById(R.id.btn_dialog_left).performClick();
		assertFalse(question.isShowing());

		SingleButtonDialog single = new SingleButtonDialog(screen, listener, "该套餐已售完\n请选择其他套餐", "知道了");
		single.showCentered();
		assertEquals("该套餐已售完\n请选择其他套餐", text(single, R.id.tv_dialog_content));
		// This dialog's single button, tv_dialog_right, reports BTN_RIGHT.
		single.findViewById(R.id.tv_dialog_right).performClick();
		assertFalse(single.isShowing());

		ConfirmDialog confirm = new ConfirmDialog(screen, listener);
		confirm.showCentered();
		confirm.findViewById(R.id.btn_dialog).performClick();
		assertFalse(confirm.isShowing());
		// Four taps in order: message right, question left, single button, confirm button.
		assertEquals("[BTN_RIGHT, BTN_LEFT, BTN_RIGHT, BTN_RIGHT]", pressed.toString());

		// The loading dialog of a request: its text, and its close mark cancels it.
		LoadingDialog loading = new LoadingDialog(screen);
		loading.setMessage("正在加载...");
		loading.show();
		assertEquals("正在加载...", text(loading, R.id.top_process_promot));
		// The loading dialog takes no listener, so its close mark dismisses it without adding to
		// pressed.
		loading.findViewById(R.id.imgbtn_guanbi).performClick();
		assertFalse(loading.isShowing());
	}

	@Test
	public void noticeAndHintDialogsShowTheirContentAndCloseOnATap() {
		HtmlNoticeDialog notice = new HtmlNoticeDialog(screen);
		notice.setTitleText("经停信息");
		notice.setContentText("经停<b>合肥</b>\n停留45分钟");
		notice.show();
		assertEquals("经停信息", text(notice, R.id.tv_title));
		// The HTML tags are dropped and the newline stays, so "经停<b>合肥</b>\n停留45分钟" shows as
		// "经停合肥\n停留45分钟".
		assertEquals("经停合肥\n停留45分钟", text(notice, R.id.tv_content));
		// A tap on the background layout dismisses the notice.
		notice.findViewById(R.id.ll_bg).performClick();
		assertFalse(notice.isShowing());

		HintImageDialog hint = new HintImageDialog(screen, "cvv2", listener);
		hint.showCenter();
		hint.findViewById(R.id.img_search_hint).performClick();
		assertFalse(hint.isShowing());
		// Only the image tap is in this test's list, because pressed starts empty for each test.
		assertEquals("[BTN_LEFT]", pressed.toString());
	}

	@Test
	public void cardExpiryCalendarRefusesPastMonthsAndHandsBackYearAndMonth() {
		// An array lets the anonymous callback write the picked year and month.
		final String[] picked = new String[2];
		CalendarDialog calendar = new CalendarDialog(screen, new ResultCallback() {
			@Override
			public void onResult(String year, String month) {
				picked[0] = year;
				picked[1] = month;
			}
		}, new DateCountHolder());
		calendar.showCenter();
		Calendar now = Calendar.getInstance();
		int thisYear = now.get(Calendar.YEAR);
		assertEquals(thisYear + "年", text(calendar, R.id.current_month_textview));

		// This year's past months are refused; the current month is picked at first.
		if (now.get(Calendar.MONTH) > 0) {
			calendar.findViewById(R.id.tv_month1).performClick();
			assertEquals("该时间已无效！", ShadowToast.getTextOfLatestToast());
		}
		// OK without a pick returns the current month, one-based: March has Calendar.MONTH 2 and
		// gives "3".
		calendar.findViewById(R.id.btn_ok).performClick();
		assertEquals(String.valueOf(thisYear), picked[0]);
		assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), picked[1]);
		assertFalse(calendar.isShowing());

		// Next year every month can be picked.
		calendar = new CalendarDialog(screen, new ResultCallback() {
			@Override
			public void onResult(String year, String month) {
				picked[0] = year;
				picked[1] = month;
			}
		}, new DateCountHolder());
		calendar.showCenter();
		// The right arrow moves the calendar forward one year.
		calendar.findViewById(R.id.imgbtn_right).performClick();
		assertEquals((thisYear + 1) + "年", text(calendar, R.id.current_month_textview));
		calendar.findViewById(R.id.tv_month1).performClick();
		calendar.findViewById(R.id.btn_ok).performClick();
		assertEquals(String.valueOf(thisYear + 1), picked[0]);
		// Next year's January is accepted, and the month comes back as "1" without zero padding.
		assertEquals("1", picked[1]);
	}
}
