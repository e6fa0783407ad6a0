/*
 * Collects one check-in record per booked room and posts them in a single request. onCreate reads
 * the order bundle, shows getOrderId and the stay dates, and inflates one item view per room into
 * roomsLayout, keeping them in roomViews. submitFeedback reads those views back in the same order.
 * setData confirms success with a dialog that cannot be cancelled, and back is intercepted by a
 * confirmation dialog.
 */
package com.qualerel.train.hotel;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ResBodyHotel.CommentHotelCheckInReqBody;
import com.qualerel.entity.ResBodyHotel.CommentHotelFeedbackReqBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.TicketDetail;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Check-in feedback after a review (SubmitHotelOrderCheckInfo): for each room of the order
 * ("hotelCommentBundle": refundFee = rooms, idNumber/ticketPrice = stay dates, departTime = serial
 * id) the guest's name, the room number and a remark.
 */
public class HotelCommentFeedbackActivity extends MyBaseActivity<Object, Object> {

	TicketDetail commentBundle;
	private LinearLayout roomsLayout;
	/**
	 * The per-room views in display order; index i is shown as room i + 1 in titles and messages.
	 */
	private final ArrayList<View> roomViews = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_comment_feedback);
		setActionBarTitle("入住反馈");
		commentBundle = (TicketDetail) getIntent().getSerializableExtra("hotelCommentBundle");
		if (commentBundle == null) {
			commentBundle = new TicketDetail();
		}
		((TextView) findViewById(R.id.tv_hotel_feedback_hotel)).setText(commentBundle.getOrderId());
		((TextView) findViewById(R.id.tv_hotel_feedback_stay)).setText(TextUtils.isEmpty(commentBundle.getIdNumber()) ? ""
				: commentBundle.getIdNumber() + " 至 " + commentBundle.getTicketPrice());
		roomsLayout = (LinearLayout) findViewById(R.id.ll_hotel_feedback_rooms);
		int rooms = 1;
		// For example, refundFee "3" gives three rooms, and "0" or "-1" is raised to 1; null or
		// text such as "two" makes parseInt throw, and one room is shown.
		try {
			rooms = Math.max(1, Integer.parseInt(commentBundle.getRefundFee()));
		} catch (NumberFormatException e) {
			rooms = 1;
		}
		for (int i = 0; i < rooms; i++) {
			View roomView = layoutInflater.inflate(R.layout.hotel_comment_feedback_item, null);
			((TextView) roomView.findViewById(R.id.tv_hotel_feedback_room_title)).setText("房间" + (i + 1));
			roomsLayout.addView(roomView);
			roomViews.add(roomView);
		}
		findViewById(R.id.btn_hotel_feedback_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_hotel_feedback_submit) {
			submitFeedback();
		}
	}

	private void submitFeedback() {
		ArrayList<CommentHotelCheckInReqBody> checkIns = new ArrayList<CommentHotelCheckInReqBody>();
		for (int i = 0; i < roomViews.size(); i++) {
			View roomView = roomViews.get(i);
			String name = ((EditText) roomView.findViewById(R.id.et_hotel_feedback_name)).getText().toString().trim();
			String roomNo = ((EditText) roomView.findViewById(R.id.et_hotel_feedback_roomno)).getText().toString().trim();
			String remark = ((EditText) roomView.findViewById(R.id.et_hotel_feedback_remark)).getText().toString().trim();
			// The first room without a name stops the whole submission with a dialog naming that
			// room, and nothing is sent. Room number and remark may be empty.
			if (TextUtils.isEmpty(name)) {
				new MessageDialog2(this, new CommentFeedbackNoOpListener(this), View.VISIBLE, "请填写房间" + (i + 1) + "的入住人姓名",
						"确定").showCentered();
				return;
			}
			CommentHotelCheckInReqBody checkIn = new CommentHotelCheckInReqBody();
			checkIn.setCheckInName(name);
			checkIn.setCheckInRoomNo(roomNo);
			checkIn.setCheckInRemark(remark);
			// Every room carries the same stay dates, taken from idNumber and ticketPrice of the
			// bundle.
			checkIn.setComeDate(commentBundle.getIdNumber());
			checkIn.setLeaveDate(commentBundle.getTicketPrice());
			checkIns.add(checkIn);
		}
		CommentHotelFeedbackReqBody body = new CommentHotelFeedbackReqBody();
		// The bundle's member (fromStation) wins; the logged-in token is used only when it is
		// empty.
		body.setMemberId(TextUtils.isEmpty(commentBundle.getFromStation()) ? AppConfig.userToken : commentBundle.getFromStation());
		body.setMemberName(AppConfig.memberName);
		body.setOrderSerialid(commentBundle.getDepartTime());
		// The room count sent is the number of item views, at least 1, not the raw refundFee.
		body.setOrderrooms(String.valueOf(roomViews.size()));
		body.setCheckininfodetaillist(checkIns);
		Type type = new CommentHotelOrderFeedbackType(this).getType();
		getData(AppConfig.hotelApiTable[19], body, type);
	}

	@Override
	public void setData(Object result, String action) {
		super.setData(result, action);
		if (AppConfig.hotelApiTable[19][0].equals(action)) {
			// Not cancelable, so the user has to press the button, which
			// CommentFeedbackDialogClickListener handles.
			new AlertDialog.Builder(this).setMessage("入住信息提交成功，感谢您的反馈！")
					.setPositiveButton("确定", new CommentFeedbackDialogClickListener(this)).setCancelable(false).show();
		}
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes the screen directly; leaving is handled by
		// CommentFeedbackOrderListListener.
		new MessageDialog2(this, new CommentFeedbackOrderListListener(this), View.VISIBLE, "放弃填写入住信息，返回订单列表？", "取消", "确定")
				.showCentered();
	}
}
