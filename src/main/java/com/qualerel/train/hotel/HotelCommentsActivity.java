/*
 * Collects ratings, a trip type and text for a hotel review, then posts it. onCreate binds the
 * views in initialize, shows what the bundle already holds, and fills gaps from the server. With
 * no hotel name it fetches the order detail, whose answer fills commentBundle and then requests
 * the top-up reward; with a name but no reward it asks only for the reward. Each answer redraws
 * the screen through showOrder. submitComment validates and sends the review, and on success the
 * updated bundle is passed to HotelCommentsSuccessActivity.
 */
package com.qualerel.train.hotel;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.CommentHotelOrderReqBody;
import com.qualerel.entity.ReqBody.GetHotelOrderLevelPriceReqBody;
import com.qualerel.entity.ReqBodyHotel.NewGetHotelOrderDetailReqBody;
import com.qualerel.entity.ResBody.GetHotelOrderLevelPriceResBody;
import com.qualerel.entity.ResBodyHotel.NewGetHotelOrderDetailResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.model.TicketDetail;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;

/**
 * Writes the review of a stayed hotel order (CommentHotelOrder). The order comes in
 * "hotelCommentBundle", a TicketDetail whose fields OrderHotelDetail fills: fromStation = member
 * token, orderId = hotel name, toStation/departDate = contact name/mobile, departTime = serial id,
 * orderStatus = review reward, arriveTime = top-up reward, passengerName = isAbleSubmitCheckInfo,
 * idNumber/ticketPrice = stay dates, insurance = room name, refundFee = rooms. A deep link brings
 * only the member and the serial id: the order detail and its top-up reward are fetched then.
 */
public class HotelCommentsActivity extends MyBaseActivity<Object, Object> {

	/** Fewest characters of a review. */
	private static final int MIN_CONTENT_LENGTH = 10;

	/**
	 * Holds both the data shown and the data sent; setData and setDataMore write into it, and
	 * showOrder is run again after each.
	 */
	TicketDetail commentBundle;

	/**
	 * Index into choiceItems; it starts at 0, so the first trip type is preselected.
	 */
	int choiceIndex;
	String[] choiceItems = { "商务出差", "朋友出游", "情侣出游", "家庭出游", "独自旅行", "其他" };
	TextView choiceTextView;

	private TextView hotelNameView;
	private TextView stayView;
	private TextView rewardView;
	private RatingBar facilityRating;
	private RatingBar hygieneRating;
	private RatingBar locationRating;
	private RatingBar valueRating;
	private CheckBox satisfiedCheck;
	private CheckBox recommendCheck;
	private EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_comments);
		setActionBarTitle("酒店点评");
		commentBundle = (TicketDetail) getIntent().getSerializableExtra("hotelCommentBundle");
		if (commentBundle == null) {
			commentBundle = new TicketDetail();
		}
		// initialize runs before showOrder, which writes to the views it looks up.
		initialize();
		showOrder();
		// An empty hotel name marks a bundle that holds only the member and the serial id, as from
		// a deep link.
		if (TextUtils.isEmpty(commentBundle.getOrderId())) {
			requestOrderDetail();
		} else if (TextUtils.isEmpty(commentBundle.getArriveTime())) {
			requestLevelPrice();
		}
	}

	private void initialize() {
		hotelNameView = (TextView) findViewById(R.id.tv_hotel_comments_name);
		stayView = (TextView) findViewById(R.id.tv_hotel_comments_stay);
		rewardView = (TextView) findViewById(R.id.tv_hotel_comments_reward);
		facilityRating = (RatingBar) findViewById(R.id.rb_hotel_comments_sheshi);
		hygieneRating = (RatingBar) findViewById(R.id.rb_hotel_comments_weisheng);
		locationRating = (RatingBar) findViewById(R.id.rb_hotel_comments_weizhi);
		valueRating = (RatingBar) findViewById(R.id.rb_hotel_comments_xingjia);
		// One listener instance serves all four bars.
		RatingMinimumListener minimumListener = new RatingMinimumListener(this);
		facilityRating.setOnRatingBarChangeListener(minimumListener);
		hygieneRating.setOnRatingBarChangeListener(minimumListener);
		locationRating.setOnRatingBarChangeListener(minimumListener);
		valueRating.setOnRatingBarChangeListener(minimumListener);
		satisfiedCheck = (CheckBox) findViewById(R.id.cb_hotel_comments_manyi);
		recommendCheck = (CheckBox) findViewById(R.id.cb_hotel_comments_tuijian);
		contentEdit = (EditText) findViewById(R.id.et_hotel_comments_content);
		choiceTextView = (TextView) findViewById(R.id.tv_hotel_comments_chuxin);
		choiceTextView.setText(choiceItems[choiceIndex]);
		findViewById(R.id.rl_hotel_comments_chuxin).setOnClickListener(this);
		((Button) findViewById(R.id.btn_hotel_comments_submit)).setOnClickListener(this);
	}

	private void showOrder() {
		hotelNameView.setText(commentBundle.getOrderId());
		// The stay line, with the room name and both dates, is set only when a check-in date is
		// known; otherwise the layout's text stays.
		if (!TextUtils.isEmpty(commentBundle.getIdNumber())) {
			stayView.setText(commentBundle.getInsurance() + "  " + commentBundle.getIdNumber() + " 至 "
					+ commentBundle.getTicketPrice());
		}
		StringBuilder reward = new StringBuilder();
		// Empty and "0" mean no reward. For example, orderStatus "20" and arriveTime "5" give
		// "点评成功可获返现¥20，置顶奖励¥5"; with orderStatus "0", only "置顶奖励¥5" is shown, without the leading
		// comma.
		if (!TextUtils.isEmpty(commentBundle.getOrderStatus()) && !"0".equals(commentBundle.getOrderStatus())) {
			reward.append("点评成功可获返现¥").append(commentBundle.getOrderStatus());
		}
		if (!TextUtils.isEmpty(commentBundle.getArriveTime()) && !"0".equals(commentBundle.getArriveTime())) {
			reward.append(reward.length() > 0 ? "，" : "").append("置顶奖励¥").append(commentBundle.getArriveTime());
		}
		rewardView.setText(reward.toString());
		rewardView.setVisibility(reward.length() > 0 ? View.VISIBLE : View.GONE);
	}

	private String memberId() {
		// Used both for the detail request and for the submitted review.
		return TextUtils.isEmpty(commentBundle.getFromStation()) ? AppConfig.userToken : commentBundle.getFromStation();
	}

	private void requestOrderDetail() {
		NewGetHotelOrderDetailReqBody body = new NewGetHotelOrderDetailReqBody();
		body.setMemberId(memberId());
		body.setOrderSerialId(commentBundle.getDepartTime());
		Type type = new HotelOrderDetailType(this).getType();
		// The first element of hotelOrderApiTable[4] is the tag setData checks.
		getData(AppConfig.hotelOrderApiTable[4], body, type);
	}

	private void requestLevelPrice() {
		GetHotelOrderLevelPriceReqBody body = new GetHotelOrderLevelPriceReqBody();
		body.setOrderSerialId(commentBundle.getDepartTime());
		Type type = new HotelOrderLevelPriceType(this).getType();
		// Sent without a progress dialog; its answer arrives in setDataMore, not setData.
		getDataNoDialog(AppConfig.hotelApiTable[8], body, type);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_hotel_comments_chuxin:
			new AlertDialog.Builder(this).setTitle("出行类型")
					.setSingleChoiceItems(choiceItems, choiceIndex, new HotelCommentsChoiceListener(this)).show();
			break;
		case R.id.btn_hotel_comments_submit:
			submitComment();
			break;
		default:
			break;
		}
	}

	private void submitComment() {
		String content = contentEdit.getText().toString().trim();
		String message = null;
		// Lengths are counted in Java chars after trimming, so 10 to 500 inclusive pass. The
		// checks run in order, and only the first failing one is shown.
		if (content.length() < MIN_CONTENT_LENGTH) {
			message = "点评内容不能少于" + MIN_CONTENT_LENGTH + "个字";
		} else if (content.length() > 500) {
			message = "点评内容不能超过500个字";
		} else if (TextUtils.isEmpty(commentBundle.getDepartTime())) {
			message = "未获取订单号";
		}
		if (message != null) {
			new MessageDialog2(this, new HotelCommentsNoOpListener(this), View.VISIBLE, message, "确定").showCentered();
			return;
		}
		CommentHotelOrderReqBody body = new CommentHotelOrderReqBody();
		body.setMemberId(memberId());
		body.setMemberName(AppConfig.memberName);
		// The contact mobile is kept in departDate of the bundle.
		body.setMobileNum(commentBundle.getDepartDate());
		body.setOrderSerialid(commentBundle.getDepartTime());
		body.setRefId(AppConfig.getServerUrl());
		body.setClientIP(AppConfig.lastOrderNo);
		// Each bar is sent as a whole number of at least 1, while the overall point keeps one
		// decimal.
		body.setSheShi(score(facilityRating));
		body.setWeiSheng(score(hygieneRating));
		body.setWeiZhi(score(locationRating));
		body.setXingJia(score(valueRating));
		// For example, 4, 5, 3 and 4.5 stars average 4.125; times 10 gives 41.25, which rounds to
		// 41, and dividing by 10f gives "4.1". Raw ratings are used here, so a bar at 0 counts as
		// 0 although score sends it as 1.
		float average = (facilityRating.getRating() + hygieneRating.getRating() + locationRating.getRating()
				+ valueRating.getRating()) / 4;
		body.setCommentPoint(String.valueOf(Math.round(average * 10) / 10f));
		body.setChuXin(choiceItems[choiceIndex]);
		body.setManYi(satisfiedCheck.isChecked() ? "1" : "0");
		body.setTuiJian(recommendCheck.isChecked() ? "1" : "0");
		// The top-up reward; it may still be empty if the price request has not answered yet.
		body.setLevelPrice(commentBundle.getArriveTime());
		body.setCommentContent(content);
		Type type = new HotelCommentsOrderType(this).getType();
		getData(AppConfig.hotelApiTable[7], body, type);
	}

	/** A bar's stars as a whole number, at least 1. */
	private static String score(RatingBar ratingBar) {
		// Math.round rounds halves up: 3.5 stars give "4", while 0 or 0.4 give "1".
		return String.valueOf(Math.max(1, Math.round(ratingBar.getRating())));
	}

	@Override
	public void setData(Object result, String action) {
		super.setData(result, action);
		if (AppConfig.hotelOrderApiTable[4][0].equals(action)) {
			NewGetHotelOrderDetailResBody order = (NewGetHotelOrderDetailResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			// A non-commentable order only gets a warning; the form stays open and the fields are
			// still copied.
			if (!"1".equals(order.getIsAbleComment())) {
				showToast("该订单暂不能点评", false);
			}
			// The copy follows the slot layout in the class comment; the success screen reads
			// orderStatus and passengerName from this bundle.
			commentBundle.setOrderId(order.getHotelName());
			commentBundle.setToStation(order.getContactName());
			commentBundle.setDepartDate(order.getContactMobile());
			commentBundle.setOrderStatus(order.getCommentPrice());
			commentBundle.setTrainNo(order.getCopywriter());
			commentBundle.setSeatType(order.getReturnCashMoneyAll());
			commentBundle.setSeatNo(order.getIsProcess());
			commentBundle.setPassengerName(order.getIsAbleSubmitCheckInfo());
			commentBundle.setIdNumber(order.getComeDate());
			commentBundle.setTicketPrice(order.getLeaveDate());
			commentBundle.setInsurance(order.getRoomName());
			commentBundle.setRefundFee(order.getRooms());
			commentBundle.setPhoneNumber(order.getCurrency());
			commentBundle.setPayStatus(order.getTotalPrice());
			showOrder();
			// The top-up reward is requested after the detail, so showOrder runs twice on this
			// path.
			requestLevelPrice();
		} else if (AppConfig.hotelApiTable[7][0].equals(action)) {
			Intent intent = new Intent(this, HotelCommentsSuccessActivity.class);
			intent.putExtra("hotelCommentBundle", commentBundle);
			startActivity(intent);
			// finish removes the form, so going back from the success screen does not return to a
			// review already posted.
			finish();
		}
	}

	@Override
	public void setDataMore(Object result, String action) {
		super.setDataMore(result, action);
		if (AppConfig.hotelApiTable[8][0].equals(action)) {
			GetHotelOrderLevelPriceResBody res = (GetHotelOrderLevelPriceResBody) ((ResponseTObject) result)
					.getResBodyTObject();
			// Replaces arriveTime, which submitComment sends as the level price.
			commentBundle.setArriveTime(res.getTotalLevelPrice());
			showOrder();
		}
	}
}
