/*
 * Lets the user pay a flight order with a saved credit card by picking the card in a list screen
 * and typing its last four digits. Pressing next runs a chain of three requests: a card existence
 * check, then a price-change check, then the card payment. All their replies arrive in setData,
 * keyed by the matching API table entry. A changed price opens a confirmation dialog instead of
 * paying at once. The order data comes from the launching intent and is passed on to the success
 * screen or the other-card screen. lastSubmitTime limits repeated submits and is cleared on
 * failures.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.ReqBodyFlight.CheckCreditCardExistReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightBeforePayCheckReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightCreditCardPaymentReqBody;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.entity.ResBodyFlight.FlightBrifeObject;
import com.qualerel.entity.ResBodyFlight.FlightCreditCardPaymentResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderPayInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.train.payment.CommonCardListActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.StreamUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 常用信用卡支付
 */
@SuppressWarnings("deprecation")
public class FlightCommonCardPaymentActivity extends MyBaseActivity implements
		View.OnClickListener {

	private RelativeLayout commonCardLayout;
	private RelativeLayout otherCardLayout;
	private TextView commonCardText;
	private EditText cardNumberEdit;
	private Button nextButton;
	private CreditCardTypeListObject commonCard;
	private String cardLastFour;
	private String cardTypeCode;
	private String cardTypeName = "";

	/**
	 * Order pay info from the launching intent; its first flight brief supplies the order id for
	 * the check and payment requests.
	 */
	GetFlightOrderPayInfoResBody payInfoResBody;
	
	/**
	 * Time of the last accepted submit; null means the next press goes through without waiting.
	 */
	Calendar lastSubmitTime = null;
	private String totalPrice;
	/**
	 * Name of the launching screen, read by goBack to choose where back leads.
	 */
	private String tag;
	private TextView priceText;
	/**
	 * Position of the chosen card in the common card list, -1 until one is picked; it is sent back
	 * to that list when the list is reopened.
	 */
	private int cardIndex = -1;
	
	/**
	 * 从本地缓存的订单列表中查找订单的联系人手机号
	 */
	private String findLinkMobile(String tcOrderId) {
		// A guest has no auth code, so its handler is the contact mobile from the locally cached
		// order list. With no cache, a non-list object or no matching order, the result is the
		// empty string.
		ArrayList<NewOrderListObject> listOrderObject = new ArrayList<NewOrderListObject>();
		Object o = AppUtils.loadObject("passenger", "orderflightlist.dat");
		if (o != null && o instanceof ArrayList<?>)
			listOrderObject = (ArrayList<NewOrderListObject>) o;
		for (int i = 0; i < listOrderObject.size(); i++) {
			if (listOrderObject.get(i).getTcOrderId().equals(tcOrderId)) {
				return listOrderObject.get(i).getLinkMobile();
			}
		}
		return "";
	}
	
	private void initialize() {
		commonCardLayout = (RelativeLayout) findViewById(R.id.ll_choose_common_card);
		otherCardLayout = (RelativeLayout) findViewById(R.id.ll_other_card);
		commonCardText = (TextView) findViewById(R.id.tv_common_card);
		cardNumberEdit = (EditText) findViewById(R.id.et_common_card);
		nextButton = (Button) findViewById(R.id.btn_common_order_fill_next);
		nextButton.setOnClickListener(this);
		commonCardLayout.setOnClickListener(this);
		otherCardLayout.setOnClickListener(this);
		priceText = (TextView) findViewById(R.id.common_order_fill_price);
		Intent intent = getIntent();
		try {
			payInfoResBody = (GetFlightOrderPayInfoResBody) intent.getExtras()
					.getSerializable("getFlightOrderPayInfoResBody");
			totalPrice = intent.getExtras().getString("totalPrice");
			// The cast truncates the amount, so "1234.56" shows as 1234. If reading or parsing
			// fails, the catch shows the raw string instead.
			int price_String = (int)Float.parseFloat(totalPrice);
			priceText.setText("支付金额：¥"+price_String);
			tag = intent.getExtras().getString("tag");
		} catch (Exception e) {
			priceText.setText("支付金额：¥"+totalPrice);
		}
	}
	
	/**
	 * 检测卡是否存在
	 */
	private void checkCreditCardExist() {
		CheckCreditCardExistReqBody reqBody = new CheckCreditCardExistReqBody();
		reqBody.setProductId("2");
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setCardTypeName(cardTypeName);
		reqBody.setCardLastFourNumber(cardLastFour);
		
		Type type = new CheckCardExistResponseType(this).getType();
		// setData receives the reply under the key of table entry 51 and moves on to
		// checkBeforePay.
		getData(AppConfig.flightApiTable[51], reqBody, type);
	}

	/**
	 * 支付前的价格校验
	 */
	private void checkBeforePay() {
		// The dialog can't be dismissed while the request runs; setData or setErrData make it
		// cancelable again.
		alertDialog.setCancelable(false);
		FlightBeforePayCheckReqBody reqBody = new FlightBeforePayCheckReqBody();
		ArrayList<FlightBrifeObject> extraObjects = payInfoResBody.getFlightBrifeList();

		// Only the first flight brief is used; an empty list sends nothing and the payment flow
		// stops here.
		if (extraObjects.size() > 0) {
			FlightBrifeObject extraObject = extraObjects.get(0);
			reqBody.setOrderId(extraObject.getOrderId());
			String token = AppConfig.authCode;
			if (!isLoggedIn()) {
				token = findLinkMobile(extraObject.getOrderId());
			}
			reqBody.setHandler(token);
			reqBody.setPayType(5);
			
			Type type = new BeforePayCheckResponseType(this).getType();
			getData(AppConfig.flightApiTable[45], reqBody, type, R.string.flight_checkPriceChange, RequestMode.SHOW_DIALOG);
		}

	}

	

	/**
	 * 信用卡支付
	 */
	final void payByCreditCard() {
		alertDialog.setCancelable(false);
		FlightCreditCardPaymentReqBody reqBody = new FlightCreditCardPaymentReqBody();
		ArrayList<FlightBrifeObject> extraObjects = payInfoResBody
				.getFlightBrifeList();

		// Same order id and handler rules as checkBeforePay; setData handles the reply under table
		// entry 52.
		if (extraObjects.size() > 0) {
			reqBody.setMemberId(AppConfig.userToken);
			reqBody.setOrderId(extraObjects.get(0).getOrderId());
			reqBody.setCardLastFourNumber(cardLastFour);
			reqBody.setIsUseReserveCreditCard("1");
			String token = AppConfig.authCode;
			if (!isLoggedIn()) {
				token = findLinkMobile(extraObjects.get(0).getOrderId());
			}
			reqBody.setHandler(token);
			// cardTypeCode is the encrypted, Base64-encoded card type name built in
			// onActivityResult.
			reqBody.setCardType(cardTypeCode);

			Type type = new CreditCardPayResponseType(this).getType();
			getData(AppConfig.flightApiTable[52], reqBody, type,
					R.string.loading_flight_pay_order, RequestMode.SHOW_DIALOG);
		}
	}

	private void goBack() {
		// Coming from order commit, back opens the flight order list and clears the screens above
		// it rather than returning to the commit form.
		if ("FlightCommitOrderActivity".equals(tag)) {
			Intent intent = new Intent(this, OrderListFlight.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if ("OrderFlightDetail".equals(tag)) {
			finish();
		} else {
			finish();
		}
	}
	

	private boolean isLoggedIn() {
		return (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		// Request code 12 is the one used to open the common card list in onClick; only result
		// code 15 with data updates the chosen card.
		switch (requestCode) {
		case 12:
			switch (resultCode) {
			case 15:
				commonCard = (CreditCardTypeListObject) data.getExtras()
						.getSerializable("CommonCardObject");
				cardIndex= data.getExtras().getInt("index");
				commonCard.getCreditCardTypeId();
				cardTypeName = commonCard.getCreditCardTypeName();
				commonCardText.setText(cardTypeName);
				commonCardText.setTextColor(getResources().getColor(
						R.color.green));
				// The encrypted name, Base64-encoded, becomes cardTypeCode for the payment
				// request.
				byte[] cardTypeNameBytes = DesEncryptor.encrypt(cardTypeName,
						"CARD_TYPE_KEY_PLACEHOLDER");

				cardTypeCode = new String(StreamUtils
						.encodeBase64(cardTypeNameBytes));
				break;
			}
			break;
		
		}
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	@Override
	public void onClick(View view) {
		if (view == commonCardLayout) {
			Intent intent = new Intent(this, CommonCardListActivity.class);
			intent.putExtra("index", cardIndex);
			intent.putExtra("productId", 2);
			startActivityForResult(intent, 12);
		} else if (view == otherCardLayout) {
			Intent intent = new Intent(this, FlightCreditCardActivity.class);
			intent.putExtra("getFlightOrderPayInfoResBody",
					payInfoResBody);
			intent.putExtra("totalPrice", totalPrice);
			startActivity(intent);
		} else if (view == nextButton) {
			// 判断有效性
			cardLastFour = cardNumberEdit.getText().toString();
			// cardTypeName starts as "" and only onActivityResult fills it, so this blocks a
			// submit before a card is chosen.
			if ("".equals(cardTypeName)) {
				ToastUtil.show("请先选择常用信用卡", FlightCommonCardPaymentActivity.this);
				return;
			}
			if ("".equals(cardLastFour)) {
				ToastUtil.show("请先填写卡号后四位", FlightCommonCardPaymentActivity.this);
				return;
			}
			// 防止用户在短时间多次操作
			if (lastSubmitTime == null) {
				lastSubmitTime = Calendar.getInstance();
			} else {
				Calendar currentTime = Calendar.getInstance();
				long waitMinutes = 4;
				// Compares whole minutes since the epoch. With a last submit at minute 100, a
				// press at minute 103 gives 99 < 100 and is refused. A press at minute 104 gives
				// 100, which is accepted and recorded.
				if ((currentTime.getTimeInMillis() / (1000 * 60) - waitMinutes) < (lastSubmitTime
						.getTimeInMillis() / (1000 * 60))) {
					showToast("您已点击提交付款，为了防止重复提交，请在五分钟后重试。", false);
					return;
				} else {
					lastSubmitTime = Calendar.getInstance();
				}
			}
			// Starts the request chain; each later step runs from setData.
			checkCreditCardExist();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commoncard_payment);
		setActionBarTitle("常用信用卡支付");
		initialize();
	}

	@Override
	public void setData(Object object, String key) {
		super.setData(object, key);
		// Existence check reply; any non-null response moves on to the price check, whatever its
		// content.
		if (key.equals(AppConfig.flightApiTable[51][0])) {
			ResponseTObject response = (ResponseTObject) object;
			if (null != response) {
				checkBeforePay();
			}
		} else if (key.equals(AppConfig.flightApiTable[45][0])) {
			ResponseTObject<FlightBeforePayCheckResBody> response = (ResponseTObject<FlightBeforePayCheckResBody>) object;
			alertDialog.setCancelable(true);
			if (response != null) {
				FlightBeforePayCheckResBody resBody = response
						.getResBodyTObject();
				// 信用卡支付
				if (resBody.getIsChange().equals("0")) { // 未变
					payByCreditCard();
				} else {

					// On a price change the dialog shows the change description, and paying is
					// left to CommonCardBeforePayListener.
					CommonCardBeforePayListener leftListener = new CommonCardBeforePayListener(
							this, resBody);
					final MessageDialog cameraDialog = new MessageDialog(
							this,
							leftListener,View.VISIBLE,
							resBody.getChangeDesc(), "暂不支付", "确认支付", "0");
					cameraDialog.showPersistent();

				}
			}
		} else if (key.equals(AppConfig.flightApiTable[52][0])) {
			ResponseTObject response = (ResponseTObject) object;
			if (null != response) {
				FlightCreditCardPaymentResBody body = (FlightCreditCardPaymentResBody) response
						.getResponse().getBody();

				alertDialog.setCancelable(true);
				// A failed payment clears lastSubmitTime, so the user can retry at once without
				// waiting.
				if (!"1".equals(body.getIsPaySuc())) {
					lastSubmitTime = null;
					showToast("支付失败，请重试", false);
					return;
				}

				Intent intent = new Intent(
						FlightCommonCardPaymentActivity.this,
						FlightQuickAlipaySuccessActivity.class);
				intent.putExtra("getFlightOrderPayInfoResBody",
						payInfoResBody);
				intent.putExtra("isCreditCard", true);
				startActivity(intent);
				FlightCommonCardPaymentActivity.this.finish();
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject responseHeaderObject,
			String key) {
		super.setErrData(responseHeaderObject, key);
		// A payment request error also opens the success screen, the same as a successful reply.
		if (key.equals(AppConfig.flightApiTable[52][0])) {
			Intent intent = new Intent(
					FlightCommonCardPaymentActivity.this,
					FlightQuickAlipaySuccessActivity.class);
			intent.putExtra("getFlightOrderPayInfoResBody",
					payInfoResBody);
			intent.putExtra("isCreditCard", true);
			startActivity(intent);
			FlightCommonCardPaymentActivity.this.finish();

		}
		// Any error makes the dialog cancelable and lifts the resubmit wait.
		alertDialog.setCancelable(true);
		lastSubmitTime = null;
	}
	
}
