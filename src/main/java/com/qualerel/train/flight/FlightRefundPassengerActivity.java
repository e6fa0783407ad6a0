/*
 * Lets the user pick which passengers of a flight order to refund, then opens the refund ticket
 * screen. onCreate reads the order detail and order id from the intent before initialize sets up
 * the confirm button and a multiple-choice passenger list backed by RefundPassengerAdapter.
 * Confirming with no checked position shows a notice dialog. Otherwise the order detail,
 * selectedSet and order id are passed on.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;

public class FlightRefundPassengerActivity extends MyBaseActivity implements View.OnClickListener{

	private Button confirmButton;
	private MyListView passengerListView;
	
	private GetFlightOrderDetailResBody orderDetail;
	private String orderId;
	RefundPassengerAdapter adapter;
	
	ArrayList<PassegerObject> passengers = new ArrayList<PassegerObject>(); 
	HashSet<Integer> selectedSet;
	
	private void initialize() {
		confirmButton = (Button) findViewById(R.id.refund_ticket_confirm);
		confirmButton.setOnClickListener(this);
		
		passengerListView = (MyListView) findViewById(R.id.flight_refund_passenger_lv);
		adapter = new RefundPassengerAdapter(this, this);
		passengerListView.setAdapter(adapter);
		passengerListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		passengerListView.setOnItemClickListener(new RefundPassengerClickListener(this));
	}
	
	private void showToast2(String msg) {
		// Uses no callback and hidden buttons, so the dialog acts as a plain notice.
		new MessageDialog2(this, null, View.GONE, msg, "", "").showCentered();
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.refund_ticket_confirm) {
			AppUtils.logEventType0(this, 3115, null);
			// The adapter's checked positions decide whether anything is selected. A count of zero
			// keeps the user on this screen.
			if(adapter.getCheckedPositions().size() <= 0) {
				showToast2("请选择要退票的乘机人");
			} else {
				Intent intent = new Intent(FlightRefundPassengerActivity.this, FlightRefundTicketActivity.class);
				intent.putExtra("flightOrderDetail", orderDetail);
				intent.putExtra("selectCheckBoxSet", selectedSet);
				intent.putExtra("strOrderId", orderId);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_refund_ticket);
		setActionBarTitle("退票申请");
		
		// The "flightOrderDetail" extra must be present, because its passenger list is read right
		// away.
		orderDetail = (GetFlightOrderDetailResBody) getIntent().getSerializableExtra("flightOrderDetail");
		passengers = orderDetail.getFlightCnOrderPassengerList();
		orderId = getIntent().getStringExtra("strOrderId");
		
		initialize();
		
	}
}
