/*
 * Pays a vacation order with one of the member's saved credit cards. The user picks a card type in
 * CommonCreditCardListActivity (request 12, result 15), types the card's last four digits, and
 * taps next. The card name and digits are DES-encrypted, Base64-encoded and sent with the order
 * ids through getData. setData for that service tag opens the success page. setErrData makes the
 * dialog cancellable again, clears the resubmit timer and shows the error. The other-card row
 * forwards this screen's own intent to the full card form.
 */
package com.qualerel.train.vacation.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.HolidayCreditCardPayReqBody;
import com.qualerel.train.R;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.train.common.payment.CommonCreditCardListActivity;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.StreamUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.Calendar;

/**
 * 假期-常用信用卡支付
 *
 */
public class VacationCommonCreditCardActivity extends MyBaseActivity implements
 View.OnClickListener {

	// 常用信用卡
	private RelativeLayout chooseCardLayout;
	/**
	 * Shows the chosen card name, turned green once a card is picked.
	 */
	private TextView cardTypeText;
	private RelativeLayout otherCardLayout;
	private EditText cardNumberEdit;
	private TextView priceText;

	/**
	 * Set from the list screen's result. Its id and name fill bankId and cardTypeName.
	 */
	private CreditCardTypeListObject selectedCardType;

	// 确认下单
	private Button nextButton;

	/**
	 * Empty until a card is picked; onClick refuses to submit while it is empty.
	 */
	private String cardTypeName = "";
	private String bankId = "";
	/**
	 * Read from the edit box on each click of the next button.
	 */
	private String lastFourDigits;// 卡号后4位

	/**
	 * Time of the last accepted submit; null means none yet. setErrData resets it so a failed
	 * request can be retried at once.
	 */
	Calendar lastSubmitTime = null;

	/**
	 * Index of the chosen card, -1 before any choice. It is sent back to the list screen as
	 * "index".
	 */
	private int selectedIndex = -1;

	private OrderInfo paymentBundle = new OrderInfo();

	// ---------------- 初始化界面-------开始----------------

	/**
	 * 初始化参数
	 */
	private void initialize() {

		paymentBundle = (OrderInfo) getIntent().getSerializableExtra(
				"vacationPaymentBundle");
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		setActionBarTitle("信用卡支付");
		chooseCardLayout = (RelativeLayout) findViewById(R.id.ll_choose_common_card);
		otherCardLayout = (RelativeLayout) findViewById(R.id.ll_other_card);
		cardTypeText = (TextView) findViewById(R.id.tv_common_card);
		cardNumberEdit = (EditText) findViewById(R.id.et_common_card);

		nextButton = (Button) findViewById(R.id.btn_common_order_fill_next);
		nextButton.setOnClickListener(this);

		chooseCardLayout.setOnClickListener(this);
		otherCardLayout.setOnClickListener(this);

		priceText = (TextView) findViewById(R.id.common_order_fill_price);
		try {
			// The amount is cut to whole units for display, so "1299.50" shows as 1299. If parsing
			// fails, the raw string is shown instead.
			int intPrice = (int) Float.parseFloat(paymentBundle
					.getTotalAmount());
			priceText.setText("支付金额：¥" + intPrice);
		} catch (Exception e) {
			
			priceText.setText("支付金额：¥" + paymentBundle
					.getTotalAmount());
			
		}

	}

	// ---------------- 初始化界面------结束----------------

	// ---------------- 请求网络数据/提交相关--------------------

	/**
	 * 
	 * 描述：提交 信用卡支付请求
	 * 返回类型：void
	 */
	private void submitCardPayment() {
		// The loading dialog stays non-cancellable during the request. Both setData and setErrData
		// make it cancellable again.
		alertDialog.setCancelable(false);

		HolidayCreditCardPayReqBody reqBody = new HolidayCreditCardPayReqBody();

		reqBody.setBatchId(paymentBundle.getBatchId());
		reqBody.setOrderId(paymentBundle.getOrderId());
		reqBody.setPayOrderId(paymentBundle.getPayOrderId());
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setBankId(bankId);
		// The last four digits and the card name are each DES-encrypted with the same key and
		// Base64-encoded before sending.
		byte[] reslut = DesEncryptor.encrypt( lastFourDigits,
				"YOUR_DES_KEY");
		reqBody.setCardLastFourNumber(new String(StreamUtils.encodeBase64(reslut)));
		reqBody.setIsUseReserveCreditCard("1");
		byte[] reslut2 = DesEncryptor.encrypt( cardTypeName,
				"YOUR_DES_KEY");
		reqBody.setCardTypeName(new String(StreamUtils.encodeBase64(reslut2)));
		Type type = new SelfTripCreditCardPayToken(this).getType();
		getData(AppConfig.vacationServices[16], reqBody, type,
				R.string.loading_flight_pay_order, RequestMode.DEFAULT);
	}

	// ---------------- 处理 去往支付成功页/回退-------------------------

	/**
	 * 去往支付成功界面
	 */
	private void gotoSuccessPage() {
		Intent toSuccessIntent = new Intent(this,
				VacationSubmitOrPaymentSuccessActivity.class);
		toSuccessIntent.putExtra("payType",
				VacationSubmitOrPaymentSuccessActivity.xyk);
		toSuccessIntent.putExtra("activity_tag", "vacation_common_xyk");
		toSuccessIntent.putExtra("vacationPaymentBundle", paymentBundle);

		startActivity(toSuccessIntent);
		// finish removes this screen, so going back from the success page does not return here.
		finish();
	}

	/**
	 * 回退到上一级页面
	 */
	private void goBackToOrigin() {
		// Coming from the flight commit screen, this returns to the flight order list, clearing
		// activities above it. Any other origin just closes this screen.
		if ("FlightCommitOrderActivity".equals(
				paymentBundle.getFromActivity())) {
			// 去往订单列表

			Intent intent = new Intent(this, OrderListFlight.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();

		} else if ("OrderVacationDetail".equals(
				paymentBundle.getFromActivity())) {
			finish();
		} else {
			finish();
		}
	}

	// ---------------- 监听网络返回处理-------------------------

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);

		if (tag.equals(AppConfig.vacationServices[16][0])) {
			// 提交支付请求成功
			ResponseTObject responseTObject = (ResponseTObject) result;

			if (responseTObject != null) {
				alertDialog.setCancelable(true);
				gotoSuccessPage();
			}
		}

	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);

		if (tag.equals(AppConfig.vacationServices[16][0])) {
			// 提交支付请求错误
			alertDialog.setCancelable(true);
			// Resetting the timer lets the user submit again immediately after a failure.
			lastSubmitTime = null;
			showToast(tag, false);
		}

	}

	// ---------------- 界面控件------开始--------------

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (data == null) {
			return;
		}

		// Only request 12 with result code 15 from the card list is handled. Other results are
		// ignored.
		switch (requestCode) {
		case 12:
			switch (resultCode) {

			case 15:
				// 选择信用卡返回
				selectedCardType = (CreditCardTypeListObject) data.getExtras()
						.getSerializable("CommonCardObject");
				selectedIndex = data.getExtras().getInt("index");
				bankId = selectedCardType.getCreditCardTypeId();
				cardTypeName = selectedCardType.getCreditCardTypeName();
				cardTypeText.setText(cardTypeName);
				cardTypeText.setTextColor(getResources().getColor(
						R.color.green));

				break;
			}
			break;

		}
	}

	@Override
	public void onBackPressed() {
		goBackToOrigin();

	}

	@Override
	public void onClick(View v) {
		if (v == chooseCardLayout) {
			// 选择信用卡类型
			Intent toCommonCredit = new Intent(this,
					CommonCreditCardListActivity.class);
			toCommonCredit.putExtra("index", selectedIndex);
			toCommonCredit.putExtra("TYPE", CommonCreditCardListActivity.VACATION);
			startActivityForResult(toCommonCredit, 12);
		} else if (v == otherCardLayout) {
			// 其他信用卡 跳转到填写信息界面
			Intent toCreditCard = getIntent();
			toCreditCard.setClass(this, VacationCreditCardActivity.class);
			startActivity(toCreditCard);
		} else if (v == nextButton) {
			// 确认支付
			lastFourDigits = cardNumberEdit.getText().toString();

			if ("".equals(cardTypeName)) {
				ToastUtil.show("请先选择常用信用卡", VacationCommonCreditCardActivity.this);
			} else if ("".equals(lastFourDigits)) {
				ToastUtil.show("请先填写卡号后四位", VacationCommonCreditCardActivity.this);
			} else {

				// Compares whole minutes: a submit is blocked while the current minute minus 4 is
				// below the last submit's minute. With the last submit at minute 100, a click at
				// minute 104 gives 100 < 100, which is false, so it goes through. A click at
				// minute 103 gives 99 < 100 and is blocked.
				if (lastSubmitTime == null) {
					lastSubmitTime = Calendar.getInstance();
				} else {
					Calendar currectTime = Calendar.getInstance();
					if ((currectTime.getTimeInMillis() / 1000 / 60) - 4 < (lastSubmitTime
							.getTimeInMillis() / 1000 / 60)) {
						// 如果时间差小于4分钟
						// 不发送请求，提示用户
						showToast("您已点击提交付款，为了防止重复提交，请在五分钟后重试。", false);
						return;
					} else {
						lastSubmitTime = Calendar.getInstance();
					}
				}
				submitCardPayment();
			}

		}
	}

	// ---------------- 界面控件------结束----------------

	// ------------生命周期------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_common_creditcard_payment);
		// initialize must run before initViews, which reads the amount from the bundle.
		initialize();
		initViews();
	}

}
