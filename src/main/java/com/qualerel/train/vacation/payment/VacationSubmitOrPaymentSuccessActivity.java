/*
 * Shows the result screen after a vacation or cruise order is submitted or paid. onCreate binds
 * the views first; then readIntentAndShowResult picks the title and tip text from the "payType"
 * extra and, for every type except cruise submission, fills the order fields from the
 * "vacationPaymentBundle" OrderInfo. Back opens an order list and tapping the order row opens an
 * order detail; both finish this screen, and an OrderInfo status of "1" selects the cruise list or
 * detail.
 */
package com.qualerel.train.vacation.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderCruiseShipDetail;
import com.qualerel.train.common.OrderListCruiseship;
import com.qualerel.train.common.OrderListVacation;
import com.qualerel.train.common.OrderVacationDetail;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.util.AppUtils;

/**
 * 度假产品提交或支付成功的界面
 *
 */
public class VacationSubmitOrPaymentSuccessActivity extends MyBaseActivity implements View.OnClickListener
{
	// 信用卡支付
	public static String xyk = "1";
	// 支付宝支付
	public static String zfb = "2";
	// 提交订单成功
	public static String submitOrder = "3";
	// 邮轮
	public static String submitCruise = "4";
	// 微信
	public static String weChat = "5";
	// 银联
	public static String unionpay = "6";

	private TextView nameView;
	private TextView timeView;
	private TextView personCountView;
	private TextView cityView;
	private TextView amountView;
	private TextView successTipsView;
	private RelativeLayout orderLayout;
	private TextView warmTipsView;

	/**
	 * Stays "" when the extra is missing; an empty or unknown value leaves the layout's default
	 * text and fills no order fields.
	 */
	private String payType = "";

	/**
	 * Replaced in readIntentAndShowResult by the object from the intent extra.
	 */
	private OrderInfo paymentBundle = new OrderInfo();

	private void initialize()
	{
		successTipsView = (TextView) findViewById(R.id.tv_vacation_success_tips);
		orderLayout = (RelativeLayout) findViewById(R.id.rl_vacation_order);
		orderLayout.setOnClickListener(this);

		nameView = (TextView) findViewById(R.id.tv_vaction_name);

		timeView = (TextView) findViewById(R.id.tv_vaction_time);

		personCountView = (TextView) findViewById(R.id.tv_vaction_person_count);

		cityView = (TextView) findViewById(R.id.tv_vaction_city);

		amountView = (TextView) findViewById(R.id.tv_vaction_amount);

		warmTipsView = (TextView) findViewById(R.id.tv_vacation_success_warm_tips);
	}

	private void readIntentAndShowResult()
	{
		paymentBundle = (OrderInfo) getIntent().getSerializableExtra("vacationPaymentBundle");
		payType = getIntent().getStringExtra("payType");
		// The six constants above are compared in turn, and only the first match applies its
		// title, tip text and warm-tip visibility.
		if (!TextUtils.isEmpty(payType))
		{
			if (payType.equals(zfb))
			{
				setActionBarTitle("支付成功");
				successTipsView.setText(getResources().getString(R.string.vacation_payment_success_alipay));
				warmTipsView.setVisibility(View.GONE);
				fillOrderInfo();
			}
			else if (payType.equals(xyk))
			{
				setActionBarTitle("提交成功");
				successTipsView.setText(getResources().getString(R.string.vacation_payment_success_credit_card));
				warmTipsView.setVisibility(View.GONE);
				fillOrderInfo();
			}
			else if (payType.equals(submitOrder))
			{
				// Only the plain order submission logs an event, with id 6093.
				AppUtils.logEventType1(this,6093,null);
				setActionBarTitle("提交成功");
				successTipsView.setText(getResources().getString(R.string.vacation_submit_order_success));
				warmTipsView.setVisibility(View.VISIBLE);
				fillOrderInfo();
			}
			else if (payType.equals(submitCruise))
			{
				setActionBarTitle("提交成功");
				successTipsView.setText(getResources().getString(R.string.vacation_submit_cruise_order_success));
				warmTipsView.setVisibility(View.VISIBLE);
				// Cruise submission hides the order row and skips fillOrderInfo, so the row cannot
				// be tapped and its fields stay unset.
				orderLayout.setVisibility(View.GONE);
			}
			else if(payType.equals(weChat)) {
				setActionBarTitle("支付成功");
				successTipsView.setText(getResources().getString(R.string.vacation_payment_success_wechat));
				warmTipsView.setVisibility(View.GONE);
				fillOrderInfo();
			}
			else if(payType.equals(unionpay)) {
				setActionBarTitle("支付成功");
				successTipsView.setText(getResources().getString(R.string.vacation_payment_success_unionpay));
				warmTipsView.setVisibility(View.GONE);
				fillOrderInfo();
			}
		}
	}

	private void fillOrderInfo()
	{
		// OrderInfo getters are reused here: departure time fills the name, arrival time the date,
		// duration the person count, payment method the city, and train number the amount.
		nameView.setText(paymentBundle.getDepartTime());
		timeView.setText(paymentBundle.getArriveTime());
		personCountView.setText(paymentBundle.getDuration());
		cityView.setText(paymentBundle.getPaymentMethod());
		amountView.setText("¥" + paymentBundle.getTrainNo());
	}

	@Override
	public void onBackPressed()
	{

		// super runs first; the new intent then uses CLEAR_TOP with SINGLE_TOP, so if the list is
		// already on the back stack it is brought to the front and everything above it is removed.
		super.onBackPressed();
		if (submitCruise.equals(payType))
		{
			Intent intent = new Intent(getApplicationContext(), OrderListCruiseship.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
		else
		{
			Intent intent = new Intent();
			// Status "1" selects the cruise order list; any other value, or an empty one, selects
			// the vacation list.
			if (!TextUtils.isEmpty(paymentBundle.getStatus()) && paymentBundle.getStatus().equals("1"))
			{
				intent.setClass(getApplicationContext(), OrderListCruiseship.class);
			}
			else
			{
				intent.setClass(getApplicationContext(), OrderListVacation.class);
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}

	}

	@Override
	public void onClick(View v)
	{
		if (orderLayout == v)
		{
			AppUtils.logEventType0(this,6042,null);
			Intent intent = new Intent();
			if (!TextUtils.isEmpty(paymentBundle.getStatus()) && paymentBundle.getStatus().equals("1"))
			{
				intent.setClass(getApplicationContext(), OrderCruiseShipDetail.class);
			}
			else
			{
				intent.setClass(getApplicationContext(), OrderVacationDetail.class);
			}
			// From-station is passed as the order id, matching the credit card screen, which sends
			// getFromStation() as its order id; to-station is passed as the serial id.
			intent.putExtra("isRealTimeData", 1);
			intent.putExtra("orderId", paymentBundle.getFromStation());
			intent.putExtra("orderSerialId", paymentBundle.getToStation());
			startActivity(intent);
			finish();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_order_success);
		// initialize must run first, because readIntentAndShowResult writes to the views it binds.
		initialize();
		readIntentAndShowResult();
	}
}
