/*
 * Shows the result of a submitted date change for the order passed as "orderDetail": the route as
 * city names with the flight number, and the order serial. onCreate reads the extra, binds the
 * views, then fills them. The OK button and the back key both return to the flight order list. The
 * order button opens that order's detail, and the tip text opens the service dialog.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.database.FlightCityDatabase;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderFlightDetail;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.util.AppUtils;

/**
 * 改期申请提交成功: shows the order ("orderDetail") whose date change was sent, and leads back to the
 * flight order list, like its sibling FlightChangeTicketFaliureActivity.
 */
public class FlightChangeTicketSuccessActivity extends MyBaseActivity implements View.OnClickListener {

	private GetFlightOrderDetailResBody orderDetail;
	private TextView flightNameText;
	private TextView orderIdText;
	private TextView tipsView;
	private Button okButton;
	private Button orderButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_change_ticket_success);
		setActionBarTitle("提交成功");
		orderDetail = (GetFlightOrderDetailResBody) getIntent().getSerializableExtra("orderDetail");
		bindViews();
		fillViews();
	}

	private void bindViews() {
		flightNameText = (TextView) findViewById(R.id.tv_flightname);
		orderIdText = (TextView) findViewById(R.id.tv_orderid);
		tipsView = (TextView) findViewById(R.id.tv_tips);
		tipsView.setOnClickListener(this);
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		orderButton = (Button) findViewById(R.id.btn_order);
		orderButton.setOnClickListener(this);
	}

	/**
	 * Looks up the city of an airport code in FlightCityDatabase, opening and closing a database
	 * on each call. An unknown code gives "", so the route text still builds, with only "-"
	 * between two blanks.
	 */
	private String getCityName(String airportCode) {
		FlightCityDatabase database = new FlightCityDatabase(getApplicationContext());
		String name = database.getCityNameByAirportCode(airportCode);
		database.close();
		return name == null ? "" : name;
	}

	private void fillViews() {
		// Without the order or its flight, the order button is hidden, which keeps the orderButton
		// branch of onClick from running with no order. The tip text is set in both cases.
		if (orderDetail != null && orderDetail.getFlight() != null) {
			flightNameText.setText(getCityName(orderDetail.getFlight().getDep()) + "-"
					+ getCityName(orderDetail.getFlight().getArr()) + "  " + orderDetail.getFlight().getFlightNo());
			orderIdText.setText(orderDetail.getFlightCnOrder().getTcOrderSerialId());
		} else {
			orderButton.setVisibility(View.GONE);
		}
		tipsView.setText(Html.fromHtml("您的改期申请已提交，处理结果将以短信通知您。如有疑问请拨打我们24小时客服热线"
				+ "<font color=#46d264>4000-000-000</font>" + "。"));
	}

	private void backToOrderList() {
		// CLEAR_TOP together with SINGLE_TOP reuses an order list that already sits below this
		// screen and drops the screens above it; isShowOver false goes along as an extra.
		Intent intent = new Intent(mContext, OrderListFlight.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("isShowOver", false);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		backToOrderList();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == okButton) {
			backToOrderList();
		} else if (v == orderButton) {
			Intent intent = new Intent(this, OrderFlightDetail.class);
			// getOrderNo is sent as "orderId", while the screen itself shows getTcOrderSerialId.
			intent.putExtra("orderId", orderDetail.getFlightCnOrder().getOrderNo());
			startActivity(intent);
			finish();
		} else if (v == tipsView) {
			AppUtils.showServiceDialog(mContext);
		}
	}
}
