/*
 * Thanks the user after a review, names the cash back when orderStatus holds a non-zero amount,
 * and shows a check-in feedback button only when passengerName is "1". Both the orders button and
 * back go through onBackPressed, which asks before leaving via CommentSuccessOrderListListener.
 */
package com.qualerel.train.hotel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.TicketDetail;

/**
 * Shown after a hotel review is posted. Orders that take check-in feedback
 * (commentBundle.passengerName = isAbleSubmitCheckInfo "1") offer it; leaving goes back to the
 * hotel order list.
 */
public class HotelCommentsSuccessActivity extends MyBaseActivity<Object, Object> {

	TicketDetail commentBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_comments_success);
		setActionBarTitle("点评成功");
		// A missing extra leaves commentBundle null; each use below checks for null first.
		commentBundle = (TicketDetail) getIntent().getSerializableExtra("hotelCommentBundle");

		TextView rewardView = (TextView) findViewById(R.id.tv_hotel_comments_success_reward);
		Button feedbackButton = (Button) findViewById(R.id.btn_hotel_comments_success_feedback);
		// For example, orderStatus "20" names ¥20 of cash back, while empty or "0" shows only the
		// thanks.
		if (commentBundle != null && !TextUtils.isEmpty(commentBundle.getOrderStatus())
				&& !"0".equals(commentBundle.getOrderStatus())) {
			rewardView.setText("点评审核通过后，¥" + commentBundle.getOrderStatus() + "返现将返还到您的账户");
		} else {
			rewardView.setText("感谢您的点评~");
		}
		if (commentBundle != null && "1".equals(commentBundle.getPassengerName())) {
			feedbackButton.setVisibility(View.VISIBLE);
			feedbackButton.setOnClickListener(new CommentSuccessFeedbackClickListener(this));
		} else {
			feedbackButton.setVisibility(View.GONE);
		}
		findViewById(R.id.btn_hotel_comments_success_orders).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_hotel_comments_success_orders) {
			// Routed through onBackPressed, so both ways out show the same confirmation dialog.
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so back alone does not close the screen.
		new MessageDialog2(this, new CommentSuccessOrderListListener(this), View.VISIBLE, "点评已提交，返回酒店订单列表？", "取消", "确定")
				.showCentered();
	}
}
