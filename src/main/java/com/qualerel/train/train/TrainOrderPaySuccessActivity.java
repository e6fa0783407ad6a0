/*
 * Shows the result screen after a train order is submitted or paid, filling its headings and order
 * summary from the launching Intent's extras. onCreate sets the layout and then calls initialize,
 * which must run after setContentView so that the findViewById lookups find the views. initialize
 * also stores pageTitle, which onBackPressed later reads to choose which event to log before it
 * returns to the order list.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.ResBodyTrain.GetTrainOrderDetailsResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderTrainList;
import com.qualerel.util.AppUtils;

public class TrainOrderPaySuccessActivity extends MyBaseActivity<Object, Object> {

	private TextView trainNoView, orderIdView, orderPriceView;

	/**
	 * 页面标题 *
	 */
	String pageTitle;
	private void initialize() {
		trainNoView = (TextView) findViewById(R.id.tv_train_no);
		orderIdView = (TextView) findViewById(R.id.tv_orderid);
		orderPriceView = (TextView) findViewById(R.id.tv_order_price);

        Intent intent = getIntent();

        // Kept in a field because onBackPressed compares it against the submit-success title when
        // the user leaves.
        pageTitle = intent.getStringExtra("title");
        setActionBarTitle(pageTitle);
        TextView v = (TextView) findViewById(R.id.tv_order_success_ti1);

        v.setText(intent.getStringExtra("t1"));
        // The size falls back to 16 when the caller passes no "t1size" extra.
        v.setTextSize(intent.getIntExtra("t1size", 16));
        
        String t2 = intent.getStringExtra("t2");
        v = (TextView) findViewById(R.id.tv_order_success_ti2);
        // A null second line hides the view entirely rather than leaving an empty gap.
        if(t2 != null) {
        	v.setText(t2);
        } else {
        	v.setVisibility(View.GONE);
        }

		orderDetails = (GetTrainOrderDetailsResBody) getIntent()
		.getSerializableExtra("GetTrainOrderDetailsResBody");
		
		// Without the serialized order, the three summary views keep whatever the layout defines.
		if (orderDetails != null) {
			// For train G1 from A to B this gives "G1  A →B": two spaces after the number and no
			// space after the arrow.
			trainNoView.setText(orderDetails.getTrainNo() + "  "
					+ orderDetails.getFromCn() + " →" + orderDetails.getToCn());
			orderIdView.setText(orderDetails.getOrderSerId());
			orderPriceView.setText("¥" + orderDetails.getPayPrice());
		}
		

		
		LinearLayout ll_show_order_detail = (LinearLayout) findViewById(R.id.ll_train_order_view);
		ll_show_order_detail.setOnClickListener(new PaySuccessDetailClickListener(this));
	}

	
	
	GetTrainOrderDetailsResBody orderDetails;

	@Override
	public void onBackPressed() {
		if ("提交成功".equals(pageTitle)) {
			AppUtils.logEventType3(this, 7012, null);
		}else {

			AppUtils.logEventType3(this, 7016, null);
		}
		// CLEAR_TOP with SINGLE_TOP reuses an order list already in the task and drops the
		// activities above it instead of stacking a new copy; super.onBackPressed then finishes
		// this screen.
		Intent orderListIntent = new Intent(this, OrderTrainList.class);
		orderListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		orderListIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(orderListIntent);
		super.onBackPressed();

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_order_pay_success);
		initialize();
	}

	
}
