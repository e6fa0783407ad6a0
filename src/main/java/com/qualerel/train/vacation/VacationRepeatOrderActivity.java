/*
 * Shows an order the member already holds for the same trip and lets the member open it or reach
 * customer service. The order is the OrderInfo passed in the vacationPaymentBundle extra, and
 * every text on the screen is filled from it. Tapping the detail block starts OrderVacationDetail
 * with the order id and closes this screen. Tapping the phone line opens the service dialog.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderVacationDetail;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.util.AppUtils;

/**
 * 重复订单: the order form found the same line already booked for that date. Shows the existing
 * order from vacationPaymentBundle (filled from the server's reply) and opens it, where it can be
 * paid.
 */
public class VacationRepeatOrderActivity extends MyBaseActivity implements View.OnClickListener {
	/**
	 * The existing order, set in onCreate from the extra before initViews runs; with no extra it
	 * is null and the first getter call throws.
	 */
	private OrderInfo paymentBundle;
	private TextView phoneText;
	private LinearLayout detailLayout;

	private void initViews() {
		setActionBarTitle("重复订单");
		((TextView) findViewById(R.id.tv_message)).setText("本次预订为重复订单，您已经预订了"
				+ paymentBundle.getArriveTime() + "出游的此线路。");
		((TextView) findViewById(R.id.tv_name)).setText(paymentBundle.getGoodsName());
		((TextView) findViewById(R.id.tv_orderId)).setText(paymentBundle.getOrderId());
		((TextView) findViewById(R.id.tv_date)).setText("出发日期：" + paymentBundle.getArriveTime());
		((TextView) findViewById(R.id.tv_city)).setText("出发城市：" + paymentBundle.getPaymentMethod());
		((TextView) findViewById(R.id.tv_people)).setText("出游人数：" + paymentBundle.getTickets());
		((TextView) findViewById(R.id.tv_amount)).setText("订单金额：¥" + paymentBundle.getTotalAmount());
		detailLayout = (LinearLayout) findViewById(R.id.ll_order_detail);
		// This screen is the listener for both the detail block and the phone line; onClick tells
		// them apart by view id.
		detailLayout.setOnClickListener(this);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		phoneText.setText(Html.fromHtml("如有疑问请致电<font color='#46d264'>客服电话</font>，我们竭诚为您服务。"));
		phoneText.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == phoneText.getId()) {
			AppUtils.showServiceDialog(activity);
		} else if (view.getId() == detailLayout.getId()) {
			Intent intent = new Intent(this, OrderVacationDetail.class);
			intent.putExtra("orderId", paymentBundle.getOrderId());
			startActivity(intent);
			// Finishing here means that pressing back from the order detail skips this screen.
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_repeat_order);
		paymentBundle = (OrderInfo) getIntent().getSerializableExtra("vacationPaymentBundle");
		initViews();
	}
}
