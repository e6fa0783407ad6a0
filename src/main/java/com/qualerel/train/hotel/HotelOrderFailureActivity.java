/*
 * Shows why a hotel order failed, using the CodeTable passed as the data extra. onCreate picks the
 * pay-failure layout when that entry is enabled, then shows its label. Tapping the phone text
 * dials a fixed number, and the retry button goes through onBackPressed. Leaving with CODE_3 opens
 * the flight order list with clear-top and single-top flags and mode 1.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.train.model.CodeTable;
import com.qualerel.util.AppUtils;

public class HotelOrderFailureActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {
	private TextView contentText;
	private TextView phoneText;
	private Button retryButton;
	private CodeTable orderResult;
	private void initialize() {
		setActionBarTitle("提交失败");
		contentText = (TextView) findViewById(R.id.tv_content);
		phoneText = (TextView) findViewById(R.id.tv_shibai_phone);
		phoneText.setOnClickListener(this);
		retryButton = (Button) findViewById(R.id.btn_order_failure);
		retryButton.setOnClickListener(this);

	}
	private void showFailureInfo() {
		// Each step is wrapped so a null orderResult or value only logs a stack trace and the
		// screen still shows.
		try {
			if (!TextUtils.isEmpty(orderResult.getLabel())) {
				contentText.setText(orderResult.getLabel());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			if (orderResult.getValue().equals(CodeTable.CODE_2)) {
			} else if (orderResult.getValue().equals(CodeTable.CODE_1)) {
				if (orderResult.isEnabled()) {
				}
			} else if (orderResult.getValue().equals(CodeTable.CODE_4)) {
				if (orderResult.isEnabled()) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The null checks keep back navigation working even when no data extra was passed.
		if (orderResult != null && orderResult.getValue().equals(CodeTable.CODE_1)) {
			finish();
		} else if (orderResult != null && orderResult.getValue().equals(CodeTable.CODE_3)) {
			Intent toOrderListIntent = new Intent(getApplicationContext(),
					OrderListFlight.class);
			toOrderListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			toOrderListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			toOrderListIntent.putExtra("mode", 1);
			startActivity(toOrderListIntent);
		}
		finish();
	}
	@Override
	public void onClick(View v) {
		if (v == phoneText) {
			try {

				if (orderResult.getValue().equals(CodeTable.CODE_3)
						&& orderResult.isEnabled()) {
				} else if (orderResult.getValue().equals(CodeTable.CODE_1)
						&& orderResult.isEnabled()) {
				} else if (orderResult.getValue().equals(CodeTable.CODE_2)) {

				} else if (orderResult.getValue().equals(CodeTable.CODE_1)) {
					// Only reached for CODE_1 when not enabled, because CODE_1 with enabled is
					// taken by the earlier branch.
					AppUtils.logEventType0(this, 2115, null);
				} else if (orderResult.getValue().equals(CodeTable.CODE_4)) {
					if (orderResult.isEnabled()) {
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Dials after the branches above whatever they did, including when they threw.
			AppUtils.dialPhone(activity, "4000000000");
		} else if (retryButton == v) {
			try {

				if (orderResult.getValue().equals(CodeTable.CODE_4)) {
					if (orderResult.isEnabled()) {
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			onBackPressed();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderResult = (CodeTable) getIntent().getSerializableExtra("data");
		// A missing extra counts as not enabled and gets the plain failure layout.
		if (orderResult != null && orderResult.isEnabled()) {
			setContentView(R.layout.page_hotel_order_pay_failure);
		} else {
			setContentView(R.layout.page_hotel_order_failure);
		}
		initialize();
		showFailureInfo();
	}
}
