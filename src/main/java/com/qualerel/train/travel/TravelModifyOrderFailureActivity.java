/*
 * Shows a failure message for a change or refund request, chosen by the "type" extra (5 for
 * refund, 6 for change, default 6), and dials the service line when the message is tapped.
 * initialize must run before initViews because initViews reads modifyType.
 */
package com.qualerel.train.travel;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

/**
 * 变更说明_失败
 */
public class TravelModifyOrderFailureActivity extends MyBaseActivity implements View.OnClickListener {
	private TextView hintText;
	private int modifyType; 

	/** 初始化 **/
	private void initialize() {
		modifyType = getIntent().getIntExtra("type", 6);
	}
	
	/** 初始化控件 **/
	private void initViews() {
		hintText = (TextView)findViewById(R.id.tv_hint);
		String hintString = null;
		// Any type other than 5 or 6 leaves hintString null.
		if (modifyType == 5) {
			hintString = "很抱歉，退款提交失败，您可以尝试返回重新提交或者拨打4001-234-567客服电话为您服务~~";
		} else if (modifyType == 6) {
			hintString = "很抱歉，变更提交失败，您可以尝试返回重新提交或者拨打4001-234-567客服电话为您服务~~";
		}
		SpannableString builder = new SpannableString(hintString);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff46d264);
		// Both messages share a 26-character prefix, so characters 26 to 37 colour the same
		// twelve-character phone number in either text.
		builder.setSpan(colorSpan, 26, 38,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		hintText.setText(builder);
		hintText.setOnClickListener(this);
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
		setContentView(R.layout.travel_modify_order_failure_layout);
		setActionBarTitle("变更/退款申请失败"); //设置标题
		initialize();
		initViews();
	}
}
