/*
 * Shows a failure screen after a booking submission or a payment fails. The int extra "type"
 * chooses which case it is, and the extra "productId" chooses which analytics events are logged.
 * initialize binds the three clickable views, then initFailureView reads the extras and sets the
 * title, the tip text and which retry button is visible. Both retry buttons close the screen
 * through onBackPressed, which also calls finish.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

public class VacationSumbitOrPaymentFailureActivity extends MyBaseActivity implements View.OnClickListener {

	private TextView tipsView, submitAgainButton, payAgainButton;
	private LinearLayout dialTcLayout;
	
	/**
	 * Product ids matched against the "productId" extra; only SCENERY, TRAVEL and VACATION appear
	 * in the switches here.
	 */
	public static final int VACATION = 5;
	public static final int TRAVEL = 4;
	public static final int SCENERY = 3;
	public static final int FLIGHT = 2;
	
	/**提交失败*/
	public static int submitOrder = 1;
	
	/**支付失败*/
	public static int pay = 0;
	/**
	 * Failure kinds are matched against the "type" extra. pay is 0, which is also the default when
	 * the extra is absent, so a launch without "type" shows the payment failure view.
	 */
	protected static int submitCriuse = 2;
	
	protected static int submitMobileOrder = 3;
	
	/**
	 * productId defaults to 0, which matches no product case, so no product-specific event is
	 * logged.
	 */
	private int failureType, productId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_order_failure);
		
		initialize();
		initFailureView();
	}

	private void initialize() {
		dialTcLayout = (LinearLayout)findViewById(R.id.ll_vacation_failure_dialTC);
		tipsView = (TextView)findViewById(R.id.tv_vacation_failure_tips);
		submitAgainButton = (TextView)findViewById(R.id.tv_vacation_submit_again);
		payAgainButton = (TextView)findViewById(R.id.tv_vacation_pay_again);
		
		dialTcLayout.setOnClickListener(this);
		submitAgainButton.setOnClickListener(this);
		payAgainButton.setOnClickListener(this);
	}

	private void initFailureView() {
		Intent intent = getIntent();
		failureType = intent.getIntExtra("type", 0);
		productId = intent.getIntExtra("productId", 0);
		
		// Each branch sets the title, the tip text and one visible retry button; a type matching
		// no branch leaves the layout as inflated.
		if (pay == failureType) {
			setActionBarTitle("支付失败");
			tipsView.setText(this.getResources().getString(R.string.vacation_pay_failure));
			submitAgainButton.setVisibility(View.GONE);
			payAgainButton.setVisibility(View.VISIBLE);
		} else if (submitOrder == failureType) {
			setActionBarTitle("提交失败");
			tipsView.setText(this.getResources().getString(R.string.vacation_submit_failure));
			submitAgainButton.setText("重新预订");
			submitAgainButton.setVisibility(View.VISIBLE);
			payAgainButton.setVisibility(View.GONE);
			// Product events are logged here only for an order submission failure, and only for
			// these three products.
			switch (productId) {
			case SCENERY:
				AppUtils.logEventType0(activity, 4151, null);
				break;
			case TRAVEL:
				AppUtils.logEventType0(activity, 5085, null);
				break;
			case VACATION:
				AppUtils.logEventType1(this, 6094, null);
				break;
			}

		} else if (submitCriuse == failureType) {
			AppUtils.logEventType3(this, 6081, null);
			setActionBarTitle("提交失败");
			tipsView.setText(this.getResources().getString(R.string.vacation_submit_failure_cruise));
			submitAgainButton.setText("重新预约");
			submitAgainButton.setVisibility(View.VISIBLE);
			payAgainButton.setVisibility(View.GONE);
		} else if (submitMobileOrder == failureType) {
			AppUtils.logEventType3(this, 6080, null);
			setActionBarTitle("提交失败");
			tipsView.setText(this.getResources().getString(R.string.vacation_submit_failure_mobile));
			submitAgainButton.setText("重新预订");
			submitAgainButton.setVisibility(View.VISIBLE);
			payAgainButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The dial row logs an event only for TRAVEL, but opens the service dialog for every
		// product.
		case R.id.ll_vacation_failure_dialTC:
			switch (productId) {
			case TRAVEL:
				AppUtils.logEventType0(activity, 5089, null);
				break;
			}
			AppUtils.showServiceDialog(this);
			break;

		case R.id.tv_vacation_submit_again:
			switch (productId) {
			case TRAVEL:
				AppUtils.logEventType0(activity, 6044, null);
				break;
			case VACATION:
				AppUtils.logEventType0(activity, 5087, null);
				break;
			}
			// Retrying does not resubmit from here; it returns to the previous screen so the user
			// can try again there.
			this.onBackPressed();
			break;

		case R.id.tv_vacation_pay_again:
			switch (productId) {
			case SCENERY:
				AppUtils.logEventType0(activity, 4152, null);
				break;
			case TRAVEL:
				AppUtils.logEventType0(activity, 5090, null);
				break;

			}
			this.onBackPressed();
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// finish is called after the default back handling so the screen is always closed.
		super.onBackPressed();
		finish();
	}

}
