/*
 * Shows a failed flight refund and lets the user retry it. The error code and message, the
 * original refund request body and the order detail all arrive as intent extras. The retry button
 * resends that same request body, and the reply comes back through setData or setErrData. A
 * success reply opens the refund success screen with the order detail and closes this one. A
 * failure updates the message and, unless the code is "8", opens a cancel/call dialog.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyFlight.RefundOrderReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResBodyFlight.RefundOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

public class FlightRefundFailureActivity extends MyBaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_refund_fail);
		setActionBarTitle("退票失败");
		
		initialize();
	}

	private TextView contentText;
	private TextView failMsgText;
	private Button retryButton;
	
	private GetFlightOrderDetailResBody orderDetail;
	private RefundOrderReqBody refundReqBody;
	
	private void initialize() {
		contentText = (TextView) findViewById(R.id.tv_content);
		
		retryButton = (Button) findViewById(R.id.btn_order_failure);
		retryButton.setText("重试一次");
		retryButton.setOnClickListener(this);
		
		failMsgText = (TextView) findViewById(R.id.tv_failmsg);
		
		Intent intent = getIntent();
		String errorCode = intent.getStringExtra("errorCode");
		String errorMsg = intent.getStringExtra("errorMsg");
		refundReqBody = (RefundOrderReqBody) intent.getSerializableExtra("reqBody");
		orderDetail = (GetFlightOrderDetailResBody) intent.getSerializableExtra("flightOrderDetail");
		
		contentText.setText(getString(R.string.flight_refundfailerrorcontent));
		failMsgText.setText(errorMsg);
		
		// The errorCode extra must be present, since equals is called on it. Code "8" removes the
		// retry button and leaves only the message.
		if (errorCode.equals("8")) {
			retryButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.action_bar_flight_refund_failure, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_phone:
			AppUtils.showServiceDialog(this);
			break;

		case R.id.menu_home:
			Intent intent = new Intent(this, TongchengMainUIActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}
	
	/**
	 * Opens the flight order list with CLEAR_TOP and SINGLE_TOP, so an instance already in the
	 * stack comes forward and the activities above it are removed.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), OrderListFlight.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * The dialog buttons read cancel and call. RefundFailureDialogCallback handles whichever one
	 * is chosen.
	 */
	private void showDialog(String content) {
		new MessageDialog2(this,
				new RefundFailureDialogCallback(this),
				View.VISIBLE, content, "取消", "拨打").showCentered();
	}
	
	private void retryRefund() {
		// Reuses refundReqBody from the intent unchanged, so every retry submits the same refund.
		// The loading dialog shows the refund hint string.
		Type type = new RefundOrderTypeToken(this).getType();
		getData(AppConfig.flightApiTable[63], refundReqBody, type, R.string.loading_flight_refundticket_hint, RequestMode.defaultMode);
	}

	@Override
	public void setErrData(ResponseHeaderObject resHeader, String mark) {
		super.setErrData(resHeader, mark);
		// If this request fails, a toast appears and onBackPressed moves to the order list.
		if (mark.equals(AppConfig.flightApiTable[62][0])) {//查询退票数据接口
			ToastUtil.showToast("加载退票信息失败，请重试！", getApplicationContext());
			onBackPressed();
		} else if (mark.equals(AppConfig.flightApiTable[63][0])) {//提交退票信息接口
			// A failed submission puts the header's description into the message and opens the
			// dialog. The retry button stays visible.
			String errorMsg = resHeader.getRspDesc();
			resHeader.getRspCode();
			
			failMsgText.setText(errorMsg);
			showDialog(getString(R.string.flight_refundfailticketmsg));
		}
	}

	@Override
	public void setData(Object resObj, String mark) {
		super.setData(resObj, mark);
		if (mark.equals(AppConfig.flightApiTable[63][0])) {//提交退票信息接口
			ResponseTObject<RefundOrderResBody> resObject = (ResponseTObject<RefundOrderResBody>) resObj;
			if (resObject != null) {
				RefundOrderResBody refundOrderResBody = resObject.getResBodyTObject();
				String isSuc = refundOrderResBody.getIsSuc();
				// isSuc is compared ignoring case: "T" or "t" means success, "F" or "f" means
				// failure. Any other value leaves the screen unchanged.
				if (isSuc.equalsIgnoreCase("T")) {
					Intent intent = new Intent(this, FlightRefundSuccessActivity.class);
					intent.putExtra("flightOrderDetail", orderDetail);
					startActivity(intent);
					// finish removes this failure screen, so going back from the success screen
					// does not return here.
					finish();
				} else if (isSuc.equalsIgnoreCase("F")) {
					String errorMsg = refundOrderResBody.getErrorMsg();
					String errorCode = refundOrderResBody.getErrorCode();
					
					failMsgText.setText(errorMsg);
					
					// Follows the same rule as initialize: code "8" hides retry and shows no
					// dialog, while other codes keep the button and open the dialog.
					if (errorCode.equals("8")) {
						retryButton.setVisibility(View.GONE);
					} else {
						showDialog(getString(R.string.flight_refundfailticketmsg));
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (retryButton == v) {
			retryRefund();
		}
	}
}
