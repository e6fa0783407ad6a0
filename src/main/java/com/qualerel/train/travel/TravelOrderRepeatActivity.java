/*
 * Reports on a just-submitted order that was either a duplicate or a failure, using the submit
 * response, traveller text and flags passed in the intent. initialize must run first because
 * initViews reads the fields it sets. In the duplicate case, an order detail row opens the order
 * detail screen; both cases offer a tappable service contact line.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyTravel.SelfTripSubmitOrderResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderTravelDetail;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

/**
 * 提交订单的反馈界面
 */
public class TravelOrderRepeatActivity extends MyBaseActivity implements View.OnClickListener {
	private TextView messageText; // 反馈信息
	private TextView nameText; // 产品名称
	private TextView orderIdText; // 单号
	private TextView flagText; // 标志
	private TextView dateText;//出发日期
	private TextView peopleText; // 出游人
	private TextView phoneText; // 客服电话
	private LinearLayout detailLayout; // 订单详情
	
	private SelfTripSubmitOrderResBody submitResult; // 提交订单返回信息
	private String people, linkMobile; 
	private boolean isOrderFailure;
	
	/**
	 * 初始化数据
	 */
	private void initialize(){
		Intent intent = getIntent();
		submitResult = (SelfTripSubmitOrderResBody) intent
				.getSerializableExtra("SelfTripSubmitOrderResBody");
		people = intent.getStringExtra("people");
		isOrderFailure = intent.getBooleanExtra("isOrderFailure", false);
		// linkMobile is read only for guests, and onClick forwards it only under the same
		// logged-in check.
		if (!AppConfig.loggedIn) {
			linkMobile = intent.getStringExtra("linkMobile");
		}
	}
	
	/**
	 * 初始化界面
	 */
	private void initViews(){
		setActionBarTitle("重复订单");
		messageText = (TextView) findViewById(R.id.tv_message);
		nameText = (TextView) findViewById(R.id.tv_name);
		orderIdText = (TextView) findViewById(R.id.tv_orderId);
		flagText = (TextView) findViewById(R.id.tv_flag);
		dateText = (TextView) findViewById(R.id.tv_date);
		peopleText = (TextView) findViewById(R.id.tv_people);
		peopleText.setText(people);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		detailLayout = (LinearLayout) findViewById(R.id.ll_order_detail);
		detailLayout.setOnClickListener(this);
		// On failure the detail row is hidden and the message comes from the "hintString" extra;
		// otherwise the message is built from the response's start date.
		if (isOrderFailure) { // 如果为失败
			detailLayout.setVisibility(View.GONE);
			messageText.setText(getIntent().getStringExtra("hintString"));
		} else {
			//提示文字: 本次预订为重复订单，您已经预订了12月18日出游的此套餐。
			detailLayout.setVisibility(View.VISIBLE);
			messageText.setText("本次预订为重复订单，您已经预订了"
					+ submitResult.getStartDate() + "出游的此套餐。");
		}
		phoneText.setOnClickListener(this);
		// These fields are filled in both cases, so submitResult must be present even when
		// isOrderFailure is true.
		nameText.setText(submitResult.getResourceDetailDesc());
		orderIdText.setText(submitResult.getOrderId());
		flagText.setText(submitResult.getOrderFlagDesc());
		dateText.setText(submitResult.getStartDate());
		phoneText.setText(Html.fromHtml("请致电<font color='#46d264'>星海出行客户电话</font>，我们竭诚为您服务。"));
	}
	
	@Override
	public void onClick(View view) {
		// The detail row can be clicked only in the duplicate case, because it is hidden on
		// failure.
		if (view.getId() == phoneText.getId()) { // 拨打客服电话
			AppUtils.showServiceDialog(activity);
		} else if (detailLayout.getId() == view.getId()) { // 获取到订单详情
			Intent intent = new Intent(this, OrderTravelDetail.class);
			if (!AppConfig.loggedIn) {
				intent.putExtra("linkMobile", linkMobile);
			}
			intent.putExtra("orderId", submitResult.getOrderId());
			startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_order_repeat);
		initialize();
		initViews();
	}
}
