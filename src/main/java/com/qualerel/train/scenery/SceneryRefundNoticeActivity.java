/*
 * Refund notice screen for a scenery order, driven by the isCanRefund and isHaveInsurance flags
 * and the order detail passed in the intent. The submit button is shown only when the pay state
 * starts with "P". Tapping it opens SceneryRefundFailureActivity in dial mode for an insured
 * refundable order, SceneryRefundActivity with the order detail for an uninsured refundable order,
 * and a not-refundable dialog otherwise. Tapping the tips text opens the service dialog.
 * initIntent runs before findView, which reads the order detail.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

/**
 * 退款说明页
 *
 */
public class SceneryRefundNoticeActivity extends MyBaseActivity implements View.OnClickListener{
	
	private boolean isCanRefund;
	private boolean isHaveInsurance;
	private TextView mTvNotice;
	private Button mBtnSubmit;
	private GetNewSceneryOrderDetailResBody body;
	private TextView mTvHot;
	
	private void initIntent(){
		Bundle bundle = getIntent().getExtras();
		// Both flags default to false, so a missing extra treats the order as not refundable and
		// uninsured.
		isCanRefund = bundle.getBoolean("isCanRefund", false);
		isHaveInsurance = bundle.getBoolean("isHaveInsurance", false);
		body = (GetNewSceneryOrderDetailResBody) getIntent().getSerializableExtra("GetNewSceneryOrderDetailResBody");
	}
	
	private void findView(){
		mTvNotice = (TextView) findViewById(R.id.tv_notice);
		mBtnSubmit = (Button) findViewById(R.id.btn_submit);
		mTvHot = (TextView) findViewById(R.id.tv_hottips);
		mBtnSubmit.setOnClickListener(this);
		
		if (body.getPayState().startsWith("P")) {
			mBtnSubmit.setVisibility(View.VISIBLE);
		}else {
			mBtnSubmit.setVisibility(View.GONE);
		}
		
		// Only refundable orders get the selector background; the button still responds for other
		// orders and shows the not-refundable dialog.
		if (isCanRefund) {
			mBtnSubmit.setBackgroundResource(R.drawable.selector_btn_add);
		}
		mTvNotice.setText(body.getNoticeContent());
		mTvHot.setText(Html.fromHtml("<p>温馨提示：客户端暂时不支持含保险的订单退改，请电话咨询  <font color=\"#46d264\">400-000-0000</font> 客服为您服务。</p>"));
		mTvHot.setOnClickListener(this);
	}
	
	private void showNotRefundDialog(){
		MessageDialog2 dialog = new MessageDialog2(this, new SceneryRefundNoticeDialogListener(this), View.GONE, "您的订单不符合退款规定，无法进行退款，详情请查看退改说明","", "申请退款");
		dialog.showWithGravity(Gravity.CENTER);
	}
	
	private void goNextPage(){
		Intent intent = new Intent();
		intent.setClass(SceneryRefundNoticeActivity.this,SceneryRefundActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("GetNewSceneryOrderDetailResBody", body);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	private void goFailurePage(){
		Intent intent = new Intent();
		intent.setClass(SceneryRefundNoticeActivity.this,SceneryRefundFailureActivity.class);
		Bundle bundle = new Bundle();
		// FAILURE puts SceneryRefundFailureActivity in dial mode, so it needs no request body or
		// order detail.
		bundle.putString("TAG", "FAILURE");
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId()==mBtnSubmit.getId()) {//申请退款
			// The insurance check is reached only for refundable orders; a non-refundable order
			// gets the dialog whatever its insurance.
			if (isCanRefund) {//判断订单是否能退款
				if (isHaveInsurance) {//判断订单是否有保险
					goFailurePage();
				}else {
					goNextPage();
				}
			}else {
				showNotRefundDialog();
			}
		}
		
		if (v.getId() == R.id.tv_hottips) {
			AppUtils.showServiceDialog(this);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_refund_notice);
		setActionBarTitle("退改说明");
		initIntent();
		findView();
	}
}
