package com.qualerel.train.vacation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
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
		OrderListCruiseship list = JobScreens.open(OrderListCruiseship.class, JobScreens.intent());
		final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_cruiseship_order_list))
				.getRefreshableView();
		JobScreens.await(() -> JobScreens.text(list).contains("皇家加勒比海洋量子号"));
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		final OrderCruiseShipDetail detail = JobScreens.follow(list, OrderCruiseShipDetail.class);
		JobScreens.await(() -> JobScreens.text(detail).contains("分2次支付"));
		assertTrue(JobScreens.text(detail).contains("待付款"));
	}

	@Test
	public void aFinishedTourIsReviewedOnce() throws Exception {
		final OrderVacationDetail detail = JobScreens.open(OrderVacationDetail.class,
				JobScreens.intent().putExtra("orderId", "900101").putExtra("orderSerialId", "HD900101"));
		JobScreens.await(() -> JobScreens.text(detail).contains("已结束"));
		detail.findViewById(R.id.btn_comment).performClick();
		VacationSubmitCommentActivity review = JobScreens.follow(detail, VacationSubmitCommentActivity.class);

		((EditText) review.findViewById(R.id.vacation_comments_content)).setText("行程安排很好，导游热情周到。");
		review.onOptionsItemSelected(new ActionMenuItem(RuntimeEnvironment.getApplication(), 0,
				R.id.hotel_comment_submit, 0, 0, "提交"));
		JobScreens.follow(review, CommentSuccessActivity.class);

		assertEquals(1, TravelServiceStub.running().store().rows("holidayComments", "lineId", "H1002").size());
		final OrderVacationDetail after = JobScreens.open(OrderVacationDetail.class,
				JobScreens.intent().putExtra("orderId", "900101").putExtra("orderSerialId", "HD900101"));
		JobScreens.await(() -> JobScreens.text(after).contains("已结束"));
		assertTrue(!JobScreens.text(after).contains("点评"));
	}
}
