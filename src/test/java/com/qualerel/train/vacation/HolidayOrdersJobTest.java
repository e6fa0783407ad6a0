/*
 * Checks the order screens for a cruise order and a holiday order from the data set. One test
 * opens the cruise order list and follows its first row into the detail. The other reviews
 * finished order 900101 from its detail, submits the review, and reopens the detail to see that
 * the review entry is gone.
 */
package com.qualerel.train.vacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.qualerel.host.AppScreens;
import com.qualerel.stub.service.TravelServiceStub;
import com.qualerel.train.R;
import com.qualerel.train.common.CommentSuccessActivity;
import com.qualerel.train.common.OrderCruiseShipDetail;
import com.qualerel.train.common.OrderListCruiseship;
import com.qualerel.train.common.OrderVacationDetail;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: holiday and cruise orders: list, detail; review a finished order. */
@RunWith(RobolectricTestRunner.class)
public class HolidayOrdersJobTest {

	@Before
	public void setUp() {
		JobScreens.start();
	}

	@After
	public void tearDown() {
		JobScreens.stop();
	}

	@Test
	public void theCruiseOrderInProgressIsListedAndOpensItsDetail() throws Exception {
		OrderListCruiseship list = AppScreens.open(OrderListCruiseship.class, null);
		final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_cruiseship_order_list))
				.getRefreshableView();
		AppScreens.until(() -> AppScreens.shown(list).contains("皇家加勒比海洋量子号"));
		// Header views come first in the list, so the first order row sits at position
		// getHeaderViewsCount().
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		final OrderCruiseShipDetail detail = AppScreens.follow(list, OrderCruiseShipDetail.class);
		// The instalment text "分2次支付" (paid in two instalments) appears once the detail's data has
		// loaded, and only then is the status "待付款" (awaiting payment) checked.
		AppScreens.until(() -> AppScreens.shown(detail).contains("分2次支付"));
		assertTrue(AppScreens.shown(detail).contains("待付款"));
	}

	@Test
	public void aFinishedTourIsReviewedOnce() throws Exception {
		final OrderVacationDetail detail = AppScreens.open(OrderVacationDetail.class,
				AppScreens.intent(OrderVacationDetail.class).putExtra("orderId", "900101")
						.putExtra("orderSerialId", "HD900101"));
		AppScreens.until(() -> AppScreens.shown(detail).contains("已结束"));
		detail.findViewById(R.id.btn_comment).performClick();
		VacationSubmitCommentActivity review = AppScreens.follow(detail, VacationSubmitCommentActivity.class);

		((EditText) review.findViewById(R.id.vacation_comments_content)).setText("行程安排很好，导游热情周到。");
		// The submit is sent as a menu item with the hotel_comment_submit id, the way the action
		// bar would deliver it.
		review.onOptionsItemSelected(new ActionMenuItem(RuntimeEnvironment.getApplication(), 0,
				R.id.hotel_comment_submit, 0, 0, "提交"));
		AppScreens.follow(review, CommentSuccessActivity.class);

		// Order 900101 is for line H1002, so exactly one review row is stored under that line.
		assertEquals(1, TravelServiceStub.running().store().rows("holidayComments", "lineId", "H1002").size());
		final OrderVacationDetail after = AppScreens.open(OrderVacationDetail.class,
				AppScreens.intent(OrderVacationDetail.class).putExtra("orderId", "900101")
						.putExtra("orderSerialId", "HD900101"));
		AppScreens.until(() -> AppScreens.shown(after).contains("已结束"));
		// Reopened, the finished order shows no "点评" (review) text at all, so it cannot be
		// reviewed a second time.
		assertTrue(!AppScreens.shown(after).contains("点评"));
	}
}
