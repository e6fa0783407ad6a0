/*
 * Pays a travel order with a saved credit card. The user picks a card type from
 * CommonCardListActivity (request 12, result 15) and types the card's last four digits. Both
 * values are DES-encrypted and Base64-encoded before submitPayment sends them. A success reply
 * opens TravelOrderSuccessActivity and an error opens the failure page. lastSubmitTime blocks
 * repeat submits until an error clears it.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.entity.ReqBodyTravel.SelfTripCreditCardPayReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.payment.CommonCardListActivity;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.StreamUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.Calendar;

public class TravelCommonCreditCardActivity extends MyBaseActivity implements
		View.OnClickListener {

	// 选择常用信用卡布局
	private RelativeLayout cardSelectLayout;

	// 输入其他信用卡布局
	private RelativeLayout otherCardLayout;
	private TextView priceText;

	// 常用卡号后四码
	private EditText cardNumberInput;
	private String cardLastFour;

	private String cardTypeName = "";
	private String bankId = "";

	private CreditCardTypeListObject selectedCard;
	private TextView cardTypeText;
	private Button nextButton;

	Calendar lastSubmitTime = null;

	private PaymentInfo paymentParams;

	/**
	 * Position of the chosen card in the card list, sent back as the "index" extra when the list
	 * is reopened; -1 means none.
	 */
	private int selectedCardIndex = -1;

	private void initialize() {
		// 接受信息
		Intent intent = getIntent();
		// If the extras or the bundle are missing, the exception is caught and paymentParams stays
		// null.
		try {
			paymentParams = (PaymentInfo) intent.getExtras().getSerializable(
					"TravelPaymentBundle");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		this.cardSelectLayout = (RelativeLayout) findViewById(R.id.ll_choose_common_card);
		this.otherCardLayout = (RelativeLayout) findViewById(R.id.ll_other_card);
		this.cardTypeText = (TextView) findViewById(R.id.tv_common_card);
		this.cardNumberInput = (EditText) findViewById(R.id.et_common_card);
		this.nextButton = (Button) findViewById(R.id.btn_common_order_fill_next);
		this.nextButton.setOnClickListener(this);
		this.cardSelectLayout.setOnClickListener(this);
		this.otherCardLayout.setOnClickListener(this);
		priceText = (TextView) this
				.findViewById(R.id.common_order_fill_price);
		try {
			// Drops the fraction, so "128.9" shows as 128; a value that cannot be parsed is shown
			// as the raw string.
			int price = (int) Float.parseFloat(paymentParams.getTotalAmount());
			this.priceText.setText("支付金额：¥" + price);
		} catch (Exception e) {
			this.priceText
					.setText("支付金额：¥" + paymentParams.getTotalAmount());
		}
	}

	private void submitPayment() {
		// The dialog cannot be cancelled while the request runs; setData and setErrData make it
		// cancellable again.
		alertDialog.setCancelable(false);
		SelfTripCreditCardPayReqBody reqBody = new SelfTripCreditCardPayReqBody();
		reqBody.setOrderId(paymentParams.getOrderId());
		reqBody.setOrderSerialId(paymentParams.getOrderSerialId());
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setBankId(bankId);
		// 卡号需要加密
		byte[] desEncBytes = DesEncryptor.encrypt(cardLastFour, "YOUR_ENCRYPTION_KEY");
		reqBody.setCardLastFourNumber(new String(StreamUtils
				.encodeBase64(desEncBytes)));
		reqBody.setIsUseReserveCreditCard("1");
		byte[] desEncBytes2 = DesEncryptor.encrypt(cardTypeName, "YOUR_ENCRYPTION_KEY");
		reqBody.setCardTypeName(new String(StreamUtils
				.encodeBase64(desEncBytes2)));
		Type type = new CommonCreditCardPayTypeToken(this).getType();
		getData(AppConfig.selfTripApiTable[12], reqBody, type,
				R.string.loading_flight_pay_order, RequestMode.TYPE_FIRST);
	}

	/**
	 * 从此页面返回时，按来源页面决定返回位置
	 */
	private void returnToPrevious() {
		// An order that came from the order-filling page goes to OrderListTravel. CLEAR_TOP with
		// SINGLE_TOP reuses an existing instance in the task and closes the screens above it.
		// Every other source simply finishes.
		if ("TravelWriteOrderActivity".equals(paymentParams.getFromActivity())) {
			Intent intent = new Intent(TravelCommonCreditCardActivity.this,
					OrderListTravel.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if ("OrderTravelDetailActivity".equals(paymentParams.getFromActivity())) {
			finish();
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A null intent, such as leaving the list without choosing, keeps the current selection.
		if (intent == null)
			return;
		switch (requestCode) {
		case 12:
			switch (resultCode) {
			case 15:
				selectedCard = (CreditCardTypeListObject) intent.getExtras()
						.getSerializable("CommonCardObject");
				selectedCardIndex = intent.getExtras().getInt("index");
				// The card type id is sent as bankId and its name, encrypted, as cardTypeName.
				bankId = selectedCard.getCreditCardTypeId();
				cardTypeName = selectedCard.getCreditCardTypeName();
				cardTypeText.setText(cardTypeName);
				cardTypeText.setTextColor(getResources().getColor(
						R.color.c_tcolor_dark));
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		returnToPrevious();
	}

	@Override
	public void onClick(View view) {
		if (view == this.cardSelectLayout) {
			com.qualerel.util.AppUtils.logEventType0(this.activity,
			 5075 , null);
			Intent intent = new Intent(TravelCommonCreditCardActivity.this,
					CommonCardListActivity.class);
			intent.putExtra("index", this.selectedCardIndex);
			intent.putExtra("productId", 4);
			startActivityForResult(intent, 12);
		} else if (view == this.otherCardLayout) {
			com.qualerel.util.AppUtils.logEventType0(this.activity,
			 5076 , null);
			// Reuses this screen's intent, which holds the payment bundle, so the other-card page
			// receives the same order data; this screen stays open.
			Intent intent = this.getIntent();
			intent.setClass(this, TravelCreditCardActivity.class);
			startActivity(intent);
		} else if (view == this.nextButton) {
			com.qualerel.util.AppUtils.logEventType0(this.activity,
			 5077 , null);
			cardLastFour = cardNumberInput.getText().toString();
			// Card type is checked before the digits; only empty values are rejected here.
			if ("".equals(cardTypeName))
				ToastUtil.show("请先选择常用信用卡", TravelCommonCreditCardActivity.this);
			else if ("".equals(cardLastFour))
				ToastUtil.show("请先填写卡号后四位", TravelCommonCreditCardActivity.this);
			else {
				int safeInterval = 4;
				// 判断是否防止重复提交
				if (lastSubmitTime == null) {
					lastSubmitTime = Calendar.getInstance();
				} else {
					Calendar curCalendar = Calendar.getInstance();
					// Times are compared in whole minutes. For example, a last submit in minute
					// 100 blocks minutes 100 to 103, because 103-4=99<100, and allows minute 104.
					long curTime = curCalendar.getTimeInMillis() / 60000;
					long lastTime = lastSubmitTime.getTimeInMillis() / 60000;

					if (curTime - safeInterval < lastTime) {
						this.showToast("您已点击提交付款，为了防止重复提交，请在五分钟后重试。", false);
						return;
					}
					lastSubmitTime = Calendar.getInstance();
				}
				submitPayment();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commoncard_payment);
		setActionBarTitle("常用信用卡支付");
		initialize();
		initViews();
	}

	@Override
	public void setData(Object data, String bz) {
		super.setData(data, bz);
		if (bz.equals(AppConfig.selfTripApiTable[12][0])) {
			ResponseTObject responseObj = (ResponseTObject) data;
			if (responseObj != null) {
				alertDialog.setCancelable(true);
				// The incoming intent is forwarded so the payment extras reach the success page,
				// together with the pay type and tag.
				Intent intent = getIntent();
				intent.putExtra("payType",
						TravelOrderSuccessActivity.xyk);
				intent.putExtra("activity_tag", "travel_choosePayment_xyk");
				intent.setClass(TravelCommonCreditCardActivity.this,
						TravelOrderSuccessActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject rhi, String bz) {
		super.setErrData(rhi, bz);
		if (bz.equals(AppConfig.selfTripApiTable[12][0])) {
			Intent intentFail = new Intent(this,
					VacationSumbitOrPaymentFailureActivity.class);
			intentFail.putExtra("productId", 4);
			intentFail.putExtra("type",
					VacationSumbitOrPaymentFailureActivity.pay);
			startActivity(intentFail);
			finish();
		}
		alertDialog.setCancelable(true);
		lastSubmitTime = null;
	}
}
