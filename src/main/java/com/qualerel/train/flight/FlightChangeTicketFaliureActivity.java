/*
 * Shows why a ticket change submission failed, with a tappable customer-service tip, and leads the
 * user back to the flight order list. The reason arrives as the failureStr extra, so initialize
 * must run before fillViews. The OK button and the back key both go through backToOrderList.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.util.AppUtils;

/**
 * 提交失败
 * @ClassName: FlightChangeTicketFaliureActivity
 */
public class FlightChangeTicketFaliureActivity extends MyBaseActivity implements View.OnClickListener{
	
	private String failureReason;
	private TextView reasonView;
	private TextView tipsView;
	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_change_ticket_faliure);
		setActionBarTitle("提交失败");
		initialize();
		bindViews();
		fillViews();
	}

	private void initialize() {
		Bundle bundle = getIntent().getExtras();
		failureReason = bundle.getString("failureStr");
	}

	private void bindViews() {
		reasonView = (TextView)findViewById(R.id.tv_failure_reason);
		tipsView = (TextView)findViewById(R.id.tv_tips);
		tipsView.setOnClickListener(this);
		okButton = (Button)findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
	}
	
	private void fillViews() {
		// Html.fromHtml renders the font tag, so the hotline number inside the tip appears in
		// colour.
		tipsView.setText(Html.fromHtml("如果客户端无法提交成功，您可以拨打我们24小时客服热线" + "<font color=#46d264>4000-000-000</font>" + "，由我们的客服协助帮您完成退改期。"));
		reasonView.setText(failureReason);
	}
	
	/**
	 * CLEAR_TOP with SINGLE_TOP brings an existing order list to the front and removes the screens
	 * above it instead of stacking a new copy. isShowOver is passed as false.
	 */
	private void backToOrderList(){
		Intent intent = new Intent(mContext, OrderListFlight.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("isShowOver", false);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// super finishes this screen first, then backToOrderList starts the order list.
		super.onBackPressed();
		backToOrderList();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == okButton){
			backToOrderList();
		}
		else if(v == tipsView){
			AppUtils.showServiceDialog(mContext);
		}
	}
}
