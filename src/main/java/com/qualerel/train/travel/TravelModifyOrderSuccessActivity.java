/*
 * Confirms that a change or refund request was sent, choosing the headline from the "type" extra
 * (5 for refund, 6 for change, default 6), and dials the service line when the hint is tapped.
 * Pressing back goes to the travel order list rather than the form, which the submitting screen
 * has already finished.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.util.AppUtils;

/**
 * 变更说明_成功
 */
public class TravelModifyOrderSuccessActivity extends MyBaseActivity {
	private TextView hintText, successText;
	private int modifyType;
	
	/** 初始化 **/
	private void initialize() {
		modifyType = getIntent().getIntExtra("type", 6);
	}
	
	/** 初始化控件 **/
	private void initViews() {
		hintText = (TextView)findViewById(R.id.tv_hint);
		successText = (TextView)findViewById(R.id.tv_success);
		// The span is applied to the hint's layout-defined text, so characters 34 to 45 must still
		// fall inside that text if it changes.
		SpannableString builder = new SpannableString(hintText.getText());
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff46d264);
		builder.setSpan(colorSpan, 34, 46, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		hintText.setText(builder);
		hintText.setOnClickListener(this);
		
		if (modifyType == 5) {
			successText.setText("退款申请提交成功");
		} else if (modifyType == 6) {
			successText.setText("变更申请提交成功");
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent();
		intent.setClass(this, OrderListTravel.class);
		// CLEAR_TOP together with SINGLE_TOP brings an existing order list instance to the front,
		// closes the activities above it, and delivers this intent to it instead of recreating it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onClick(View view) {
		if (view.getId() == hintText.getId()) {
			AppUtils.dialPhone(this, "4001234567");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_modify_order_success_layout);
		setActionBarTitle("变更/退款申请成功"); //设置标题
		initialize();
		initViews();
	}
}
