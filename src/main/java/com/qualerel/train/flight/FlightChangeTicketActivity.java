/*
 * Lets the user request a date change on a flight order. The order detail in the extras supplies
 * the passengers and the departure date, a multi-choice list lets the user mark passengers, and a
 * calendar screen returns the new date. OK checks that at least one passenger is marked and that a
 * date is shown, then passes the passengers, the marked positions, the date and the order detail
 * to the change-ticket list screen.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

/**
 * 机票改期
 * 
 */
public class FlightChangeTicketActivity extends MyBaseActivity implements View.OnClickListener {
	private MyListView passengerList;
	private TextView tipsText;
	private TextView dateText;
	private RelativeLayout dateLayout;
	private Button btnOk;

	private FlightObj flight;
	ArrayList<PassegerObject> passengers = new ArrayList<PassegerObject>();
	private Calendar flyDate;
	ChangePassengerAdapter passengerAdapter;
	HashSet<Integer> checkedPassengers = new HashSet<Integer>();// 选中的乘客位置
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private GetFlightOrderDetailResBody orderDetail;

	private void initialize() {
		orderDetail = (GetFlightOrderDetailResBody) this.getIntent().getExtras()
				.getSerializable("flightOrderDetail");
		passengers = orderDetail.getFlightCnOrderPassengerList();
		flight = orderDetail.getFlight();
		// If the departure date fails to parse, flyDate stays null and is passed on as null to the
		// calendar and to the list screen.
		try {
			Date date = dateFormat.parse(flight.getDepDate());
			flyDate = Calendar.getInstance();
			flyDate.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	private void showDate(Calendar cal) {
		dateText.setText(ToastUtil.formatDate(cal));
	}

	private void initViews() {
		passengerAdapter = new ChangePassengerAdapter(this);
		passengerList = (MyListView) findViewById(R.id.lv_passenger_list);
		passengerList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		passengerList.setAdapter(passengerAdapter);
		passengerList.setOnItemClickListener(new ChangeTicketItemClickListener(this));
		
		dateText = (TextView) findViewById(R.id.tv_date);
		// Only the hint is set here: the departure date seeds flyDate but is never displayed, so
		// OK still needs a date picked in the calendar.
		dateText.setHint("请选择日期");
		tipsText = (TextView) findViewById(R.id.tv_tips);
		tipsText.setText(Html.fromHtml("友情提示：目前客户端只支持同等舱位的改期，如果您需要另外付费的升舱改签服务，请联系客服<font color=#46d264>4000-000-000</font>。"));
		tipsText.setOnClickListener(this);
		btnOk = (Button) findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(this);
		dateLayout = (RelativeLayout) findViewById(R.id.rl_date);
		dateLayout.setOnClickListener(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The result code is not checked; any intent returned for request 1000 replaces flyDate
		// and the displayed date.
		if (requestCode == 1000 && intent != null) {
			this.flyDate = (Calendar) intent.getSerializableExtra("reqData");
			showDate(flyDate);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == btnOk) {
			if (checkedPassengers.size() == 0) {
				ToastUtil.showToast("请选择要改期的乘机人", mContext);
			} else if (TextUtils.isEmpty(dateText.getText())) {
				ToastUtil.showToast("请选择改期日期", mContext);
			} else {
				Intent intent = new Intent(mContext, FlightChangeTicketListActivity.class);
				intent.putExtra("passengerList", passengers);
				intent.putExtra("checkSet", checkedPassengers);
				intent.putExtra("flyDate", flyDate);
				intent.putExtra("orderDetail", orderDetail);
				startActivity(intent);
			}
		} else if (v == dateLayout) {
			Intent intent = new Intent(mContext, ScrollCalendarActivity.class);
			// Code 33 and the current flyDate go to the calendar, and its answer comes back in
			// onActivityResult under request 1000.
			intent.putExtra("activityCode", 33);
			intent.putExtra("flyDate", flyDate);
			startActivityForResult(intent, 1000);
		} else if (v == tipsText) {
			AppUtils.showServiceDialog(mContext);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_change_ticket);
		setActionBarTitle("申请改期");
		initialize();
		initViews();
	}

}
