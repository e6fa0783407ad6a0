/*
 * Lets the user request a refund for part or all of a scenery ticket order passed in the intent.
 * onCreate reads the order detail and works out the per-ticket price, then lists the selectable
 * refund counts and shows the current refund amount. A choice dialog on the date row lists the
 * counts 1 to ticketCount. checkRefundCount checks the chosen count against the order's refund
 * rule before submitRefund sends the refund bill. A successful reply opens the refund progress
 * page, a failed one opens the failure page with the same request, and this page finishes in both
 * cases.
 */
package com.qualerel.train.scenery;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBodyScenery.GetCreateRefundBillReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.Scenery.RefundRule;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SceneryRefundActivity extends MyBaseActivity {

	private TextView nameView, dateView, numView, priceView, insuranceView,
			hintView;
	private String orderId, orderSerialId;
	private RelativeLayout dateLayout;
	private Button submitButton;
	GetNewSceneryOrderDetailResBody orderDetail;
	private RefundPeopleAdapter adapter;
	private ListView peopleList;
	private int ticketCount;// 总票数
	/**
	 * Starts at 0, so submitting before a count is chosen is rejected by checkRefundCount.
	 */
	int refundCount = 0;// 退票数量
	private double ticketPrice;// 票单价
	private RefundRule refundRule;
	private double refundMoney;// 退款金额
	private String[] numberItems;
	/**
	 * With no extras, every field keeps its default and orderDetail stays null.
	 */
	private void readIntentData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			orderDetail = (GetNewSceneryOrderDetailResBody) bundle
					.getSerializable("GetNewSceneryOrderDetailResBody");
			ticketCount = Integer.parseInt(orderDetail.getTickets());
			// The unit price is the order total divided by the ticket count. An amount of "300"
			// for tickets "3" gives 100.0.
			ticketPrice = Double.parseDouble(orderDetail.getAmount())
					/ ticketCount;
			refundRule = orderDetail.getRefundRule();
			orderId = orderDetail.getOrderId();
			orderSerialId = orderDetail.getOrderSerialId();
		}
	}

	private void initViews() {
		nameView = (TextView) findViewById(R.id.tv_name);
		dateView = (TextView) findViewById(R.id.tv_date);
		numView = (TextView) findViewById(R.id.tv_num);
		priceView = (TextView) findViewById(R.id.tv_price);
		insuranceView = (TextView) findViewById(R.id.tv_insurance);
		hintView = (TextView) findViewById(R.id.tv_hint);
		dateLayout = (RelativeLayout) findViewById(R.id.rl_date);
		peopleList = (ListView) findViewById(R.id.lv_people);
		submitButton = (Button) findViewById(R.id.btn_submit);
		dateLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		adapter = new RefundPeopleAdapter(this);
		peopleList.setAdapter(adapter);
	}

	private void showOrderInfo() {
		if (orderDetail != null) {
			nameView.setText(orderDetail.getSceneryName() + "+"
					+ orderDetail.getTicketTypeName());
			dateView.setText("出行时间：" + orderDetail.getTravelDate());
	        List<String> tempList = new ArrayList<String>();//退款数量选项
	        // Count options run from 1 to ticketCount. For 3 tickets the dialog offers "1", "2"
	        // and "3".
	        for (int i = 0; i < ticketCount; i++){
	        	tempList.add(String.valueOf(i+1));
	        }
	        numberItems = tempList.toArray(new String[tempList.size()]);
			updateRefundMoney();
		}
	}

	/**
	 * The charge type decides how the fee is applied. With a unit price of 100, 2 tickets and a
	 * charge of 5, type "1" gives 200 - 5*2 = 190 and any other type gives 200 - 5 = 195. An empty
	 * charge leaves refundMoney at its earlier value.
	 */
	final void updateRefundMoney() {
		if (!TextUtils.isEmpty(refundRule.getCharge())) {
			double charge = Double.parseDouble(refundRule.getCharge());
			if ("1".equals(refundRule.getChargeType())) {
				// 按张收费
				refundMoney = ticketPrice * refundCount - charge * refundCount;
			} else {
				// 固定收费
				refundMoney = ticketPrice * refundCount - charge;
			}
		}
		// With no count chosen, the count label is left as is and the price shows ¥0.
		if (refundCount != 0) {
			numView.setText(String.valueOf(refundCount) + "张");
			priceView.setText("¥" + AppUtils.formatDecimal(refundMoney));
		} else {
			priceView.setText("¥0");
		}
	}

	/**
	 * Zero is always refused. Refunding every ticket needs canRefund "1", and any smaller count
	 * needs canPartRefund "1".
	 */
	private boolean checkRefundCount() {
		if (refundCount == 0) {
			showToast("请选择退款数量", false);
			return false;
		} else if (refundCount == ticketCount) {
			if ("1".equals(refundRule.getCanRefund())) {
				return true;
			} else {
				showToast("该景点不支持全部退款，请修改退票数量", false);
				return false;
			}
		} else {
			if ("1".equals(refundRule.getCanPartRefund())) {
				return true;
			} else {
				showToast("该景点不支持部分退款，请修改退票数量", false);
				return false;
			}
		}
	}

	/**
	 * Kept in a field because setErrData passes this exact request on to the failure page.
	 */
	private GetCreateRefundBillReqBody refundRequest;

	private void submitRefund() {
		String type = "";
		// Type "1" marks a full refund and "2" a partial one, matching the rule checked in
		// checkRefundCount.
		if (ticketCount == refundCount) {
			type = "1";
		} else {
			type = "2";
		}
		refundRequest = new GetCreateRefundBillReqBody();
		refundRequest.setOrderId(orderId);
		refundRequest.setSerialId(orderSerialId);
		refundRequest.setType(type);
		refundRequest.setOperatorId(AppConfig.userToken); // 操作人ID(usr)
		refundRequest.setOperatorName(AppConfig.authCode); // 操作人名称
		refundRequest.setTickets(String.valueOf(refundCount));
		// The amount is sent as the formatted string that the price label shows, not as the raw
		// double.
		refundRequest.setRefundMoney(AppUtils.formatDecimal(refundMoney));
		Type responseType = new SceneryRefundBillResponseType(this).getType();
		getData(AppConfig.sceneryApiTable[44], refundRequest, responseType);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.rl_date:
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择退款数量");
            builder.setItems(numberItems, new SceneryRefundTypeChoiceListener(this));
            builder.show();
			break;
		case R.id.btn_submit:
			AppUtils.logEventType2(this, 4197, null);//退款
			if (checkRefundCount()) {
				submitRefund();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// readIntentData must run first, because showOrderInfo needs ticketCount, refundRule and
		// the views created by initViews.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_refund_layout);
		setCanFlip(false);
		setActionBarTitle("申请退款");
		readIntentData();
		initViews();
		showOrderInfo();
	}

	@Override
	public void setData(Object data, String methodName) {
		super.setData(data, methodName);
		if (methodName.equals(AppConfig.sceneryApiTable[44][0])) {
			Intent intent = new Intent(this, SceneryRefundProgressActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("GetNewSceneryOrderDetailResBody",orderDetail);
			bundle.putString("TAG","1");	
			// isShowOver is true only when every ticket in the order is being refunded.
			bundle.putBoolean("isShowOver", refundCount == ticketCount ? true :false);	
			intent.putExtras(bundle);
			startActivity(intent);
			this.finish();
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject resHeader, String methodName) {
		super.setErrData(resHeader, methodName);
		if (methodName.equals(AppConfig.sceneryApiTable[44][0])) {
			// Receives the original request and the order detail; this page then finishes.
			Intent intent = new Intent();
			intent.setClass(this, SceneryRefundFailureActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("reqBody", refundRequest);
			bundle.putSerializable("GetNewSceneryOrderDetailResBody",orderDetail);
			intent.putExtras(bundle);
			startActivity(intent);
			this.finish();
		}
	}

}
