/*
 * Shows why submitting a flight order failed, with a customer-service phone dialog and a retry
 * button that takes the back path. The message comes from the intent extras: errorCode "33" gets
 * fixed text about the server not responding, any other non-empty errorDesc is shown as is, and an
 * empty or missing description gets a generic apology. On back, errorCode "521" also reopens the
 * flight main activity with CLEAR_TOP plus SINGLE_TOP, which reaches its onNewIntent and selects
 * its first page.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

/**
 * 提交订单失败页面
 * 
 * */
public class FlightOrderFailureActivity extends MyBaseActivity implements View.OnClickListener{
	private TextView messageView;
	private TextView phoneView;
	private Button retryButton;
	private String errorCode;

	private void initialize() {
		AppUtils.logEventType0(this, 3073, null);
		messageView = (TextView) findViewById(R.id.tv_content);
		phoneView = (TextView) findViewById(R.id.tv_shibai_phone);
		phoneView.setOnClickListener(this);
		retryButton = (Button) findViewById(R.id.btn_order_failure);
		retryButton.setOnClickListener(this);
		Intent watch = this.getIntent();
		// The intent must carry extras; a null bundle would throw here.
		String errDesc = watch.getExtras().getString("errorDesc");
		errorCode = watch.getExtras().getString("errorCode");
		if (errDesc != null && !"".equals(errDesc)) {
			// errorCode must be non-null whenever errorDesc is non-empty, or this comparison
			// throws NullPointerException.
			if (errorCode.equals("33")) {
				messageView
						.setText("服务器暂无响应，请稍后再试(订单可能已经成功生成，若再次提交依旧失败，请至机票订单列表查询)。");
			} else {
				messageView.setText(errDesc);
			}
		} else {
			messageView.setText("对不起！订单提交失败，请您重新预订");
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// errorCode is compared again on every back press, so it must be non-null even when
		// errorDesc was empty.
		if (errorCode.equals("521")) {
			// 进入首页
			Intent intent = new Intent(this,FlightMainFragmentActivity.class); 
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v == phoneView) {
			// 客服电话
			AppUtils.showServiceDialog(this);
		} else if (retryButton == v) {
			// 重试
			AppUtils.logEventType0(this, 3072, null);
			// Retry takes the same route as the back key, including the "521" jump to the flight
			// main page.
			onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_fail_result);
		setActionBarTitle("提交失败");
		initialize();
	}
}
