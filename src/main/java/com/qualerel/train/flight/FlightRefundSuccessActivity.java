/*
 * Shows the result of a successful flight refund: the route as departure and arrival city names,
 * the order serial id and the amount. The order detail comes from the intent, and city names are
 * looked up by airport code in the local flight city database. The button returns to the flight
 * main screen, the order row opens the order detail by order number, and back leads to the flight
 * order list.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.database.FlightCityDatabase;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderFlightDetail;
import com.qualerel.train.common.OrderListFlight;

public class FlightRefundSuccessActivity extends MyBaseActivity implements View.OnClickListener {

	private Button orderButton;
	private LinearLayout hotelOrderLayout;
	
	private TextView flightNameText;
	private TextView orderIdText;
	private TextView priceText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_refund_success);
		setActionBarTitle("退票成功");
		
		initialize();
		loadOrderDetail();
	}
	
	private GetFlightOrderDetailResBody orderDetail;
	
	/**
	 * Opens the flight city database for one lookup and closes it before returning. An unknown
	 * code gives an empty string, so the route title then begins or ends with a bare "-".
	 */
	private String getCachedValue(String cityCode){
		FlightCityDatabase flightCityDatabase = new FlightCityDatabase(getApplicationContext());
		String name = flightCityDatabase.getCityNameByAirportCode(cityCode);
		
		flightCityDatabase.close();
		if(name == null) {
			return "";
		} else {
			return name;
		}
	}
	
	private void initialize() {
		orderButton = (Button) findViewById(R.id.btn_order);
		orderButton.setOnClickListener(this);
		hotelOrderLayout = (LinearLayout) findViewById(R.id.ll_hotel_order_view);
		hotelOrderLayout.setOnClickListener(this);
		
		flightNameText = (TextView) findViewById(R.id.tv_flightname);
		orderIdText = (TextView) findViewById(R.id.tv_orderid);
		priceText = (TextView) findViewById(R.id.tv_order_price);
	}
	
	/**
	 * Fills the views only when the extra is present. Without it, the text views keep their layout
	 * defaults and the order row ignores clicks.
	 */
	private void loadOrderDetail() {
		orderDetail = (GetFlightOrderDetailResBody) getIntent().getSerializableExtra("flightOrderDetail");
		if (orderDetail != null) {
			String startCity = getCachedValue(orderDetail.getFlight().getDep());
			String endCity = getCachedValue(orderDetail.getFlight().getArr());
			
			flightNameText.setText(startCity + "-" + endCity);
			orderIdText.setText(orderDetail.getFlightCnOrder().getTcOrderSerialId());
			// Drops the decimal part without rounding: "1200.50" shows as "¥1200".
			String price = orderDetail.getFinance().getAccount().getAccountShouldGet();
			if(price.contains(".")){
			price = price.substring(0, price.indexOf("."));
			}
			priceText.setText("¥" + price);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.actionbar_home, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.home:
			Intent intent = new Intent(this, TongchengMainUIActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public void onClick(View v) {
		// Matches on view ids, so the button and the order row need different ids in the layout.
		if (v.getId() == orderButton.getId()) {
			Intent intent = new Intent(this, FlightMainFragmentActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else if (v.getId() == hotelOrderLayout.getId() && orderDetail != null) {
			Intent intent = new Intent(this, OrderFlightDetail.class);
			// The detail screen receives the order number from getOrderNo, not the serial id shown
			// in orderIdText.
			intent.putExtra("orderId", orderDetail.getFlightCnOrder().getOrderNo());
			startActivity(intent);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), OrderListFlight.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}
}
