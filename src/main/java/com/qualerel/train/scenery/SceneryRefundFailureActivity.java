/*
 * Screen shown when a scenery refund cannot go through; it runs in one of two modes chosen from
 * the launch extras. With no TAG it is in relaunch mode: it keeps the refund request and order
 * detail it was passed, and its main button resubmits the request. A successful reply then opens
 * SceneryRefundProgressActivity with the order detail. With TAG equal to FAILURE it is in dial
 * mode, and the main button opens the phone dialog. onCreate reads the extras before findView and
 * initData because initData picks its texts from the mode.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualerel.entity.ReqBodyScenery.GetCreateRefundBillReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;

/**
 * 
 * 景点申请失败
 *
 */
public class SceneryRefundFailureActivity extends MyBaseActivity {

	private TextView mTvRelaunchOrDail;
	private TextView mTvHint;
	private GetCreateRefundBillReqBody reqBody;
	private final String failure ="FAILURE";
	private String tag;
	/**
	 * Holds RELAUNCH_STATUE or DIAL_STATUE, or stays 0 when neither case matched; at 0, initData
	 * sets no texts and the main button does nothing.
	 */
	private int type;
	private GetNewSceneryOrderDetailResBody body;
	private static final int DIAL_STATUE = 1;
	private static final int RELAUNCH_STATUE = 2;
	
	private void initIntent(){
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			tag = bundle.getString("TAG");
			// A missing or empty TAG selects relaunch mode. Any TAG other than FAILURE leaves type
			// at 0.
			if (TextUtils.isEmpty(tag)) {
				reqBody= (GetCreateRefundBillReqBody) bundle.getSerializable("reqBody");
				body = (GetNewSceneryOrderDetailResBody) bundle.getSerializable("GetNewSceneryOrderDetailResBody");
				type = RELAUNCH_STATUE;
			}else if(tag.equals(failure)){
				type = DIAL_STATUE;
			}
		}
	}
	
	private void findView(){
		mTvRelaunchOrDail = (TextView) findViewById(R.id.tv_reborn);
		mTvHint = (TextView) findViewById(R.id.tv_hint);
		mTvRelaunchOrDail.setOnClickListener(this);
		mTvHint.setOnClickListener(this);
	}
	
	private void initData(){
		// The phone number from resources is wrapped in a coloured font tag, and the whole hint is
		// parsed with Html.fromHtml.
		String phoneNum =getResources().getString(R.string.phone_number_line);
		switch (type) {
		case RELAUNCH_STATUE:
			mTvRelaunchOrDail.setText("重新提交");
			mTvHint.setText(Html.fromHtml("很抱歉，退款提交失败，您可以尝试重新提交或者拨打"+"<font color=#50c3eb>" +phoneNum + "</font> 客服电话为您服务~~"));
			break;
		case DIAL_STATUE:
			mTvRelaunchOrDail.setText("立即拨打");
			mTvHint.setText(Html.fromHtml("申请退款抱歉，暂时不支持含保险的景点退款，您可以拨打"+"<font color=#50c3eb>" +phoneNum + "</font>客服电话为您服务！"));
			break;
		default:
			break;
		}
	}
	
	private void reLaunch(){
		// Nothing is sent when no request body came with the intent. The reply reaches setData
		// under the method name held in the first slot of entry 44.
		if (reqBody != null) {
			Type ty = new SceneryRefundFailureResponseType(this).getType();
			getData(AppConfig.sceneryApiTable[44], reqBody, ty);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_reborn:
			if (type ==RELAUNCH_STATUE) {
				reLaunch();
			}else if(type == DIAL_STATUE){
				displayDialPhoneDialog("");
			}
			break;
		case R.id.tv_hint:
			// Tapping the hint text opens the dial dialog in either mode.
			displayDialPhoneDialog("");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_refund_failure);
		setActionBarTitle("申请退款");
		initIntent();
		findView();
		initData();
	}
	
	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		// Only the resubmit reply is handled. The progress screen receives the order detail but no
		// TAG, so its back press behaves normally.
		if (method.equals(AppConfig.sceneryApiTable[44][0])) {
			Intent intent = new Intent(this, SceneryRefundProgressActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("GetNewSceneryOrderDetailResBody", body);
			intent.putExtras(bundle);
			startActivity(intent);
		}

	}
	
	@Override
	public void setErrData(ResponseHeaderObject resbody, String method) {
		super.setErrData(resbody, method);
	}
}
