/*
 * Shows the confirmation screen after a travel order is paid or submitted, driven by a PaymentInfo
 * and a pay-type code taken from the launching Intent. onCreate binds the views in initialize,
 * then fillData fills the order fields and picks the tip text by matching the pay type against the
 * static code strings. The code lsd ("3") switches the page to a submitted-order layout that shows
 * the amount instead of a payment status. For users who are not logged in, trackOrderFlag writes a
 * local order status. Back navigation and the itinerary click both branch on the same pay type.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.database.EntityDbUtil;
import com.qualerel.entity.Travel.TravelOrderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.common.OrderTravelDetail;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

public class TravelOrderSuccessActivity extends MyBaseActivity implements View.OnClickListener {
	/**
	 * 信用卡支付
	 */
	public static String xyk = "1";
	/**
	 * 支付宝等快捷支付
	 */
	public static String zfb = "2";
	/**
	 * 待支付
	 */
	public static String lsd = "3";
	/**
	 * 银联储蓄卡支付
	 */
	public static String ylzf = "4";
	/**
	 * 银联到付
	 */
	public static String ylzffk = "5";
	/**
	 * 微信支付
	 */
	public static String wxzf = "6";
	private TextView successTipsView;
	private LinearLayout travelIntroLayout;
	private LinearLayout orderIdLayout;
	private TextView orderIdView;
	private TextView nameView;
	private TextView dateView;
	private TextView peopleView;
	private TextView statusView;
	private TextView statusLabelView;
	private ImageView rightImageView;
	private TextView warmTipsView;
	private PaymentInfo paymentInfo;
	/**
	 * Starts as "" but fillData overwrites it with getStringExtra, which can leave it null, so
	 * later checks call equals on the constant rather than on this field.
	 */
	private String payType = "";

	private void initialize() {
		setActionBarTitle("支付成功");
		successTipsView = (TextView) findViewById(R.id.tv_success_tips);
		travelIntroLayout = (LinearLayout) findViewById(R.id.ll_travel_order_introduce);
		orderIdLayout = (LinearLayout) findViewById(R.id.ll_order_id);
		travelIntroLayout.setOnClickListener(this);
		rightImageView = (ImageView) findViewById(R.id.img_right);
		orderIdView = (TextView) findViewById(R.id.tv_orderId);
		nameView = (TextView) findViewById(R.id.tv_name);
		dateView = (TextView) findViewById(R.id.tv_date);
		peopleView = (TextView) findViewById(R.id.tv_people);
		statusView = (TextView) findViewById(R.id.tv_stauts);
		statusLabelView = (TextView) findViewById(R.id.tv_status_label);
		warmTipsView = (TextView) findViewById(R.id.tv_success_warm_tips);
	}

	private void fillData() {
		paymentInfo = (PaymentInfo) getIntent().getSerializableExtra("TravelPaymentBundle");
		payType = getIntent().getStringExtra("payType");
		// Without a PaymentInfo the order fields keep their layout defaults, but the pay-type text
		// below is still chosen.
		if (null != paymentInfo) {
			orderIdView.setText(paymentInfo.getOrderId());
			nameView.setText(paymentInfo.getProductName());
			dateView.setText(paymentInfo.getTravelDate());
			// A child count of exactly "0" drops the child part, e.g. adults "2", children "0"
			// gives "2成人", while children "1" gives "2成人+1儿童".
			peopleView.setText(paymentInfo.getAdultCount() + "成人" + ("0".equals(paymentInfo.getChildCount())
					? "" : "+" + paymentInfo.getChildCount() + "儿童"));
			statusView.setText("付款中");
		}
		if (!TextUtils.isEmpty(payType)) {
			if (payType.equals(zfb)) {
				// 快捷支付成功
				successTipsView.setText("恭喜您，支付宝支付成功，扣款中。我们会尽快确认您的预订，稍后您将收到确认短信。");
			}
			else if (payType.equals(xyk)) {
				// 支付成功
				successTipsView.setText("恭喜您，信用卡信息提交成功，扣款中。我们会尽快确认您的预订，稍后您将收到确认短信。");
			}
			else if (payType.equals(lsd)) {
				// 提交成功，显示订单金额
				setActionBarTitle("提交成功");
				// Making the row unclickable and hiding its arrow matches onClick, which also
				// ignores taps for this pay type.
				travelIntroLayout.setClickable(false);
				orderIdLayout.setVisibility(View.GONE);
				rightImageView.setVisibility(View.GONE);
				statusLabelView.setText("订单金额");
				statusView.setText("¥" + paymentInfo.getTotalAmount());
				successTipsView.setText("恭喜您，成功提交订单，我们会尽快确认您的预订。");
			}
			else if (payType.equals(ylzf)) {
				// 银联储蓄卡支付成功
				successTipsView.setText("恭喜您，储蓄卡信息提交成功，扣款中。我们会尽快确认您的预订，稍后您将收到确认短信。");
			}
			else if (payType.equals(ylzffk)) {
				// 到付
				successTipsView.setText("您的支付信息已提交，正在确认，请您耐心等待，在此期间请不要重复支付。");
			}
			else if (payType.equals(wxzf)) {
				// 微信支付
				successTipsView.setText("您的支付信息已提交，正在确认，请您耐心等待，在此期间请不要重复支付。");
			}
		}
	}

	/**
	 * Records a local status for the order: credit card stays "付款中", and every other pay type
	 * except lsd (including an empty one) becomes "已付款"; lsd writes nothing.
	 */
	private void trackOrderFlag() {
		if (null != paymentInfo) {
			if (!lsd.equals(payType)) {
				if (xyk.equals(payType))
					EntityDbUtil.updateOrderField(mContext, new TravelOrderObject(), paymentInfo.getOrderId(), "orderFlagDesc", "付款中");
				else
					EntityDbUtil.updateOrderField(mContext, new TravelOrderObject(), paymentInfo.getOrderId(), "orderFlagDesc", "已付款");
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Reopens the next screen instead of only returning: lsd goes to the travel home page,
		// every other pay type goes to the travel order list.
		Intent intent = new Intent();
		if (lsd.equals(payType))
			intent.setClass(getApplicationContext(), TravelMainActivity.class);
		else
			intent.setClass(getApplicationContext(), OrderListTravel.class);
		// CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task and
		// removes the screens stacked above it, so the payment flow is not left on the back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		// Opens the order detail only when there is a real order to show, that is a non-lsd pay
		// type and a PaymentInfo.
		if (travelIntroLayout == v && !lsd.equals(payType) && null != paymentInfo) {
			// 行程介绍
			AppUtils.logEventType0(activity, 5083, null);
			Intent intent1 = new Intent(getApplicationContext(), OrderTravelDetail.class);
			intent1.putExtra("orderId", paymentInfo.getOrderId());
			intent1.putExtra("linkMobile", paymentInfo.getLinkMobile());
			intent1.putExtra("isFromChoosePayment", true);
			startActivity(intent1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_order_success);
		initialize();
		fillData();
		// The local status update runs only for users who are not logged in.
		if (!AppConfig.loggedIn)
			trackOrderFlag();
		AppUtils.logEventType1(this, 5086, null);
		// The bind-phone prompt is skipped for orders that were only submitted and not paid.
		if (!lsd.equals(payType))
			LoginHelper.showBindPhoneDialog(this);
	}
}
