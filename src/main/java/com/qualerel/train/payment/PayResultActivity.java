/*
 * Shows the outcome of a quick payment and routes the user onward. initialize reads a ToggleState
 * from the intent, whose enabled flag marks success and whose count selects the flight (0) or
 * travel (1) flow, plus the flight order detail. Each of the three clickable views then picks a
 * target screen from those two values; success paths reuse the incoming intent so its extras
 * travel on.
 */
package com.qualerel.train.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.flight.FlightChoosePaymentActivity;
import com.qualerel.train.flight.FlightQuickAlipaySuccessActivity;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.model.ToggleState;
import com.qualerel.train.travel.TravelChoosePaymentActivity;
import com.qualerel.train.travel.TravelOrderSuccessActivity;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;

/**
 * 快速支付结果页面（成功与失败）
 */
public class PayResultActivity extends MyBaseActivity implements
		View.OnClickListener {

	private Button okButton, failButton;
	private TextView otherPayText;
	/**
	 * Replaced in initialize by the intent extra, which must be present or every click throws on
	 * isEnabled.
	 */
	private ToggleState payResult = new ToggleState();
	private GetFlightOrderDetailResBody orderDetail;// 接收从上个页面传递过来的数据

	private void initialize() {
		payResult = (ToggleState) getIntent()
				.getSerializableExtra("payResultBundle");
		orderDetail = (GetFlightOrderDetailResBody) getIntent()
				.getSerializableExtra("orderDetail");
		// Read only to log whether it is null.
		PaymentInfo paymentInfo = (PaymentInfo)getIntent().getSerializableExtra("TravelPaymentBundle");
		Log.v("fdsfasdfsf", (paymentInfo == null) + "");
	}

	private void initViews() {
		okButton = (Button) findViewById(R.id.btn_pay_result_ok);
		failButton = (Button) findViewById(R.id.btn_pay_result_falitue);
		otherPayText = (TextView) findViewById(R.id.tv_choose_other_pay_mode);

		okButton.setOnClickListener(this);
		failButton.setOnClickListener(this);
		otherPayText.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			if (payResult.isEnabled()) {// true表示支付成功；false表示支付失败
				// 跳转到支付完成页面
				Intent intent = getIntent();
				// Reusing getIntent() forwards all original extras; for counts other than 0 or 1
				// the component is left as delivered.
				switch (payResult.getCount()) {
				case 0:// 0表示跳转到航班支付成功页面
					intent.setClass(this, FlightQuickAlipaySuccessActivity.class);
					intent.putExtra("orderDetail", orderDetail);

					break;
				// 1表示跳转到旅游的跳转页面
				case 1:
					intent.putExtra("payType",TravelOrderSuccessActivity.zfb);
					intent.putExtra("activity_tag", "travel_payResult_ok_zfb");
					intent.setClass(this,TravelOrderSuccessActivity.class);

					break;
				default:
					break;
				}
				startActivity(intent);
				finish();
			} else {
				// 跳转到失败页面，并传递对应的ProductId
				Intent intent = new Intent(this,VacationSumbitOrPaymentFailureActivity.class);
				// The failure screen gets productId 2 for flights and 4 for travel; other counts
				// send none.
				intent.putExtra("type", VacationSumbitOrPaymentFailureActivity.submitOrder);
				switch (payResult.getCount()) {
				case 0:
					intent.putExtra("productId", 2);
					break;
				case 1:
					intent.putExtra("productId", 4);
					break;
				default:
					break;
				}
				startActivity(intent);
				finish();

			}

		} else if (v == failButton) {

			// Same routing as the OK button, except that the travel tag marks a payment problem.
			if (payResult.isEnabled()) {// true跳转到支付完成页面；false跳转到失败页面
				// 跳转到支付完成页面
				Intent intent = getIntent();
				switch (payResult.getCount()) {
				case 0:// 0表示跳转到航班支付成功页面
					intent.setClass(this, FlightQuickAlipaySuccessActivity.class);
					intent.putExtra("orderDetail", orderDetail);

					break;
				// 1表示跳转到旅游的跳转页面
				case 1:
					intent.putExtra("payType",TravelOrderSuccessActivity.zfb);
					intent.putExtra("activity_tag", "travel_payResult_problem_zfb");
					intent.setClass(this,TravelOrderSuccessActivity.class);

					break;
				default:
					break;
				}

				startActivity(intent);
				finish();
			} else {
				// 跳转到支付问题帮助页面
				startActivity(new Intent(this, QuickPayProblemActivity.class));
				finish();

			}
		} else if (v == otherPayText) {// 选择其他支付方式
			if (payResult.isEnabled()) {// true,表示已经支付成功
				// The dialog's listener ignores both buttons, so the dialog only informs.
				new MessageDialog(this,
						new PayResultNoopListener(this),
						View.VISIBLE,
						"您已成功支付，无需选择其他支付方式。",
						"取消",
						"确定",
						"2")
						.showCenter();

			} else {

				Intent intent = getIntent();
				switch (payResult.getCount()) {
				case 0:// 跳转到快速支付选择页面
					
					// intent2 is the same object as intent, so these changes reach the
					// startActivity below.
					Intent intent2 = intent;
					intent2.setClass(this, FlightChoosePaymentActivity.class);
					// The incoming extras plus the order number and serial id are put back;
					// orderDetail must be non-null on this path.
					Bundle bundle = getIntent().getExtras();
					bundle.putString("orderId", orderDetail.getFlightCnOrder().getOrderNo());// 传递订单号
					bundle.putString("orderSerialId", orderDetail.getFlightCnOrder().getTcOrderSerialId());
					intent2.putExtras(bundle);
					break;
				// 跳转到旅游选择页面
				case 1:
					intent.setClass(this, TravelChoosePaymentActivity.class);
					break;
				default:
					break;
				}
				
				// CLEAR_TOP brings back an existing instance of the target already in the task and
				// drops the screens above it; unlike the other paths, this one does not finish.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

					
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quick_pay_result_state);
		setActionBarTitle("订单结果");
		// initialize has to run before any click, since every handler reads payResult.
		initialize();
		initViews();

	}

}
