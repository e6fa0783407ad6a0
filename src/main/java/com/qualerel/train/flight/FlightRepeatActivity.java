/*
 * Shows a duplicate-order notice built from the RepeatResultObject in the launch intent and offers
 * the next step. onCreate copies the object's fields into strings, then initialize binds views and
 * picks one of two layouts. With a flight number and a logged-in member, the order row opens order
 * detail and payable is set. Otherwise the row is not clickable and the button reads as a new
 * search. onClick routes the button by payable, and the action bar menu offers a service-call
 * dialog or the main screen.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.Flight.RepeatResultObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderFlightDetail;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

/**
 * 功能：重复Activity
 */
public class FlightRepeatActivity extends MyBaseActivity implements
		View.OnClickListener {

	private RepeatResultObject repeatResult;
	private TextView contentText;
	private TextView bottomContentText;
	private TextView dateText;
	private TextView routeText;
	private TextView orderIdText;
	private LinearLayout contentLayout;
	private LinearLayout orderLayout;
	private LinearLayout topLayout;
	private Button failureButton;
	private TextView peopleText;
	private TextView priceText;
	private TextView flightNoText;
	private TextView bottomText;
	private String flightDate;
	private String originCity;
	private String destCity;
	private String flightNo;
	private String orderId;
	private String serialId;
	private String repeatMsg;
	private String shouldPay;
	/**
	 * Set only by initialize. onClick uses it to send failureButton either to payment or back to
	 * the flight main screen.
	 */
	private boolean payable = false;

	private void initialize() {
		contentText = (TextView) findViewById(R.id.tv_order_repeat_content); // 文案
		contentLayout = (LinearLayout) findViewById(R.id.ll_order_repeat_content);
		routeText = (TextView) findViewById(R.id.tv_flight_repeat_name); // 航路
		orderIdText = (TextView) findViewById(R.id.tv_order_repeat_orderid); // 订单编号
		dateText = (TextView) findViewById(R.id.tv_order_repeat_date);
		orderLayout = (LinearLayout) findViewById(R.id.ll_flight_order_repeat);
		topLayout = (LinearLayout) findViewById(R.id.ll_repeat_top);
		bottomContentText = (TextView) findViewById(R.id.tv_order_repeat_content_bottom);
		orderLayout.setOnClickListener(this);
		failureButton = (Button) findViewById(R.id.btn_order_repeat_failure);
		failureButton.setOnClickListener(this);
		peopleText = (TextView) findViewById(R.id.tv_people);
		flightNoText = (TextView) findViewById(R.id.tv_flightno);
		priceText = (TextView) findViewById(R.id.tv_price);
		bottomText = (TextView) findViewById(R.id.tv_bottom);
		if (!TextUtils.isEmpty(flightNo) && isLoggedIn()) {
			payable = true;
			topLayout.setVisibility(View.VISIBLE);
			contentText.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.VISIBLE);
			orderLayout.setBackgroundResource(R.drawable.selector_cell_bottom);
			bottomContentText.setVisibility(View.GONE);
			bottomText.setVisibility(View.VISIBLE);
			failureButton.setText("立即支付");
			// The setClickable calls must stay after setOnClickListener, because
			// setOnClickListener makes the view clickable again.
			orderLayout.setClickable(true);
			failureButton.setVisibility(View.GONE);
		} else {
			payable = false;
			topLayout.setVisibility(View.GONE);
			contentText.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			orderLayout.setBackgroundResource(R.drawable.selector_cell_dan);
			orderLayout.setClickable(false);
			bottomContentText.setVisibility(View.VISIBLE);
			bottomText.setVisibility(View.GONE);
			failureButton.setText("重新查询");

		}

		// With no server message, the fallback text goes to contentText only; bottomContentText
		// keeps its layout text.
		if (repeatMsg != null && !"".equals(repeatMsg)) {
			contentText.setText(repeatMsg);
			bottomContentText.setText(repeatMsg);
		} else {
			contentText.setText("您产生了重复订单");
		}

		// Route and flight number are shown only when origin, destination and flight number are
		// all non-empty; otherwise both are cleared.
		if (null == originCity || "".equals(originCity) || null == destCity
				|| "".equals(destCity) || null == flightNo || "".equals(flightNo)) {
			routeText.setText("");
			flightNoText.setText("");
		} else {
			routeText.setText(originCity + "-" + destCity);
			flightNoText.setText(flightNo);
		}

		// 订单编号
		if (null == serialId || "".equals(serialId)) {
			orderIdText.setText(" ");
		} else {
			orderIdText.setText(serialId);
		}
		// 航班日期
		if (null == flightDate || "".equals(flightDate)) {
			dateText.setText(" ");
		} else {
			dateText.setText(flightDate);
		}
		// repeatResult stays null when onCreate could not read it.
		if (repeatResult != null && !TextUtils.isEmpty(repeatResult.getPassengerName())) {
			peopleText.setText(repeatResult.getPassengerName());
		}
		if (!TextUtils.isEmpty(shouldPay)) {
			priceText.setText("¥" + shouldPay);
		}
	}

	private boolean isLoggedIn() {
		return AppConfig.loggedIn
				&& !TextUtils.isEmpty(AppConfig.userToken);
	}

	@Override
	public void onClick(View v) {
		if (v == orderLayout) {
			// Without a flight number there is no order to open, so the tap is ignored.
			if (null == flightNo || "".equals(flightNo)) {
				return;
			}
			Intent intent = new Intent(this, OrderFlightDetail.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("tag", "FlightRepeatActivity");
			startActivity(intent);
		} else if (v == failureButton) {
			// 失败按钮
			if (!payable) {
				Intent i = new Intent(FlightRepeatActivity.this,
						FlightMainFragmentActivity.class);
				// CLEAR_TOP with SINGLE_TOP brings an existing FlightMainFragmentActivity forward
				// and removes the activities above it. The intent is delivered to that instance
				// instead of creating another.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
				finish();
			} else {
				Intent intent = new Intent(this,
						FlightChoosePaymentActivity.class);
				// The incoming extras are forwarded with the order id, serial id and bFrom added,
				// so the payment screen also receives everything this screen was launched with.
				Bundle bundle = getIntent().getExtras();
				bundle.putString("orderId", orderId);
				bundle.putString("orderSerialId", serialId);
				bundle.putString("bFrom", "OrderFlightDetail");
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_repeat_activity);
		setActionBarTitle("重复订单");
		// A missing bundle or wrong type is caught here. repeatResult and every copied field then
		// stay null, which makes initialize choose the non-payable layout.
		try {
			repeatResult = (RepeatResultObject) getIntent().getExtras()
					.getSerializable("RepeatResultObject");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (repeatResult != null) {
			orderId = repeatResult.getOrderId();
			serialId = repeatResult.getSerialId();
			flightDate = repeatResult.getFdate();
			originCity = repeatResult.getoCity();
			destCity = repeatResult.getaCity();
			flightNo = repeatResult.getfNo();
			repeatMsg = repeatResult.getRepeatMsg();
			shouldPay = repeatResult.getRepeatShouldPay();

		}

		// initialize must run after the copy, because its layout choice reads flightNo and its
		// texts read the other fields.
		initialize();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.action_bar_flight_refund_failure, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Both menu items pass on to super after acting. The home item starts the main UI with
		// CLEAR_TOP and SINGLE_TOP but does not finish this screen.
		switch (item.getItemId()) {
		case R.id.menu_phone:
			AppUtils.showServiceDialog(this);
			break;
		case R.id.menu_home:
			Intent i = new Intent(FlightRepeatActivity.this,
					TongchengMainUIActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(i);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

}
