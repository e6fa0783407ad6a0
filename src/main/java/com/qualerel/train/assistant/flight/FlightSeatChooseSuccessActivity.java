/*
 * Shows the result of an online seat selection. It reads seat passengers, flight, order id,
 * passenger list and judge response from the launching Intent, then builds a summary tip, a route
 * and time line, and one row per passenger with seat and result. onCreate must look up the views
 * in initialize before initData fills them. When any passenger failed, a retry button reopens
 * FlightSeatChooseActivity with the same order data. The share menu item composes a text of names,
 * cities, flight number and seats for ShareHelper, which is stopped in onDestroy.
 */
package com.qualerel.train.assistant.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.database.FlightCityDatabase;
import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.entity.Flight.SeatPassenger;
import com.qualerel.entity.ResBodyFlight.JudgeOnlineSeatResponseBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.share.ShareHelper;

import java.util.ArrayList;

/**
 * 在线选座成功Activity
 */
public class FlightSeatChooseSuccessActivity extends
		MyBaseActivity<Object, Object> {

	private ArrayList<SeatPassenger> seatPassengers;
	private FlightObj flightObj;
	private String orderId;
	private ArrayList<PassegerObject> passengers;
	private JudgeOnlineSeatResponseBody judgeOnlineSeatResponse;

	private TextView tipView;
	private TextView planeInfoView;
	private TextView timeView;
	private LinearLayout passengerContainer;
	private Button chooseButton;
	private ShareHelper shareHelper;
	
	private void initialize() {
		tipView = (TextView) getView(R.id.tip);
		planeInfoView = (TextView) getView(R.id.planeInfo);
		timeView = (TextView) getView(R.id.time);
		passengerContainer = (LinearLayout) getView(R.id.passengerContainer);
		
		chooseButton = (Button) getView(R.id.button);
		chooseButton.setOnClickListener(this);
	}

	/**
	 * pList and flightObj must be present, because the loops below dereference seatPassengers and
	 * the route line dereferences flightObj.
	 */
	private void initData() {
		seatPassengers = (ArrayList<SeatPassenger>) getIntent()
				.getSerializableExtra("pList");
		flightObj = (FlightObj) getIntent().getSerializableExtra("flightObj");
		orderId = getIntent().getStringExtra("orderId");
		passengers = (ArrayList<PassegerObject>) getIntent()
				.getSerializableExtra("passengers");
		judgeOnlineSeatResponse = (JudgeOnlineSeatResponseBody) getIntent()
				.getSerializableExtra("jos");
		
		ArrayList<String> fail = new ArrayList<String>();
		// A passenger counts as failed only when its state is exactly "0". The row labels below
		// show 成功 only for "1", so any other state is labelled 失败 without turning the tip into a
		// failure tip.
		for(SeatPassenger passenger: seatPassengers){
			if("0".equals(passenger.getState())){
				fail.add(passenger.getPassengerName());
			}
		}
		
		if(fail.size() == 0){
			String tip = "恭喜您，您已帮";
			for(SeatPassenger passenger: seatPassengers){
				tip += passenger.getPassengerName() + "、";
			}
			// Drops the trailing 、 after the last name, so names A and B give 恭喜您，您已帮A、B选座成功。 With
			// an empty list, no name is added, and this cut removes the last character of the
			// prefix instead.
			tip  = tip.substring(0, tip.length() - 1);
			tip += "选座成功。";
			tipView.setText(tip);
		} else {
			String tip = "很抱歉，";
			for(String passengerName: fail){
				tip += passengerName + "、";
			}
			tip  = tip.substring(0, tip.length() - 1);
			tip += "选座申请提交失败，您可以继续进行选座。";
			tipView.setText(tip);
			// Only this branch makes the retry button visible; its click is handled in onClick.
			chooseButton.setVisibility(View.VISIBLE);
		}
		
		// Gives "departure airport--arrival airport  flight number", with airport names looked up
		// by code in two separate FlightCityDatabase instances.
		String planeInfo = new FlightCityDatabase(mContext)
				.getAirportNameByCode(flightObj.getDep())
				+ "--"
				+ new FlightCityDatabase(mContext).getAirportNameByCode(flightObj
						.getArr()) + "  " + flightObj.getFlightNo();
		planeInfoView.setText(planeInfo);
		String time = flightObj.getDepDate() + "   " + flightObj.getDepTime();
		timeView.setText(time);
		
		for (SeatPassenger passenger : seatPassengers) {
			View passengerItem = layoutInflater.inflate(R.layout.list_item_flight_seat_passenger_success,
					null);
			TextView name = (TextView) passengerItem.findViewById(R.id.name);
			TextView seatInfo = (TextView) passengerItem
					.findViewById(R.id.seat);
			TextView state = (TextView) passengerItem.findViewById(R.id.state);
			name.setText(passenger.getPassengerName());
			seatInfo.setText(passenger.getSeatNo());
			if("1".equals(passenger.getState())){
				state.setText("成功");
			} else {
				state.setText("失败");
			}
			passengerContainer.addView(passengerItem);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button:
			// Reopens the seat chooser with the same order extras this screen received, leaving
			// out pList, and finishes this screen so it is not left on the back stack.
			Intent intent = new Intent(mContext,FlightSeatChooseActivity.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("flightObj", flightObj);
			intent.putExtra("passengers", passengers);
			intent.putExtra("jos", judgeOnlineSeatResponse);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flight_seat_choose_success);

		shareHelper = new ShareHelper(this);
		shareHelper.initShare();
		setActionBarTitle("提交成功");

		// initialize must run first, because initData writes into the views it looks up.
		initialize();

		initData();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_assistant_success, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// shareHelper is created in onCreate, so it is non-null here.
		shareHelper.stopShare();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.share:

			// The text is the names joined with 、, the departure and arrival cities, the flight
			// number, the seat numbers joined with 、, and the guide address. An empty passenger
			// list makes substring(0, -1) throw.
			String shareText = "";
			for (SeatPassenger passenger : seatPassengers) {
				shareText += passenger.getPassengerName() + "、";
			}
			shareText = shareText.substring(0, shareText.length() - 1);
			shareText += "在悦途旅行客户端上预约选座成功，航班";
			shareText += new FlightCityDatabase(mContext).getCityNameByAirportCode(flightObj.getDep())
					+ "--"
					+ new FlightCityDatabase(mContext).getCityNameByAirportCode(flightObj
							.getArr());
			shareText += "，航班号" + flightObj.getFlightNo() + ",座位号为";
			for (SeatPassenger passenger : seatPassengers) {
				shareText += passenger.getSeatNo() + "、";
			}
			shareText = shareText.substring(0, shareText.length() - 1);
			shareText += "。";
			shareText += "http://m.travel.example/guide.aspx";

			// The same text is passed as both of the first two arguments, together with the share
			// image path and the guide address.
			shareHelper.share(shareText, shareText,
					shareHelper.getShareImagePath(), "http://m.travel.example/guide.aspx");

			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
