/*
 * Pays an international flight order with a saved credit card. The user picks a card in
 * CommonCardListActivity (request 12, result 15), which sets the card name and its encrypted form,
 * then enters the last four digits. The next button validates and throttles, then starts a chain
 * driven by setData: the card-existence check leads to the price-change check, and an unchanged
 * price leads straight to the payment submission. If the price changed, the chain instead opens a
 * dialog built from the check response. A successful or failed-by-error payment request opens
 * FlightQuickAlipaySuccessActivity, while an unsuccessful result clears the throttle and shows a
 * toast.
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
import com.qualerel.train.common.OrderInterNationalListFlight;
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
public class FlightInterCommonCardPaymentActivity extends MyBaseActivity implements View.OnClickListener {

	private RelativeLayout commonCardLayout, otherCardLayout;

	private TextView commonCardText, priceText;

	private EditText cardNumberEdit;

	/**
	 * cardTypeName stays "" until a card is chosen, and the next button tests for exactly that.
	 */
	private String cardType, cardLastFour, cardTypeName = "";

	private Button nextButton;

	private String tag, orderSerialId;;

	private String totalPrice;
	/**
	 * Throttles repeated submissions; it is cleared on payment failure and in setErrData so a
	 * retry is allowed immediately.
	 */
	Calendar lastSubmitTime = null;

	GetFlightOrderPayInfoResBody payInfo;
	/**
	 * -1 means no card chosen yet; it is passed to the card list so that screen receives the
	 * previous selection.
	 */
	private int selectedCardIndex = -1;

	private CreditCardTypeListObject selectedCard;

	/**
	 * Looks up the cached order list and returns the contact mobile of the order with a matching
	 * id, or "" when the cache is absent or has no match; it serves as the handler for users who
	 * are not logged in.
	 */
	private String findLinkMobile(String orderId) {
		Object object = AppUtils.loadObject("passenger", "orderflightlist.dat");

		if (object != null && object instanceof ArrayList<?>) {

			ArrayList<NewOrderListObject> orderList = (ArrayList<NewOrderListObject>) object;
			for (int i = 0; i < orderList.size(); i++) {
				NewOrderListObject entity = orderList.get(i);

				if (entity.getTcOrderId().equals(orderId)) {
					return entity.getLinkMobile();
				}
			}
		}
		return "";
	}

	/**
	 * 控件初始化
	 */
	private void initialize() {
		commonCardLayout = (RelativeLayout) this.findViewById(R.id.ll_choose_common_card);
		otherCardLayout = (RelativeLayout) this.findViewById(R.id.ll_other_card);
		commonCardText = (TextView) this.findViewById(R.id.tv_common_card);
		cardNumberEdit = (EditText) this.findViewById(R.id.et_common_card);
		nextButton = (Button) this.findViewById(R.id.btn_common_order_fill_next);
		nextButton.setOnClickListener(this);

		commonCardLayout.setOnClickListener(this);
		otherCardLayout.setOnClickListener(this);

		priceText = (TextView) this.findViewById(R.id.common_order_fill_price);

		Intent intent = getIntent();
		try {
			payInfo = (GetFlightOrderPayInfoResBody) intent.getExtras().getSerializable("getFlightOrderPayInfoResBody");
			totalPrice = intent.getExtras().getString("totalPrice");

			// The amount is truncated, not rounded, for display, e.g. "1234.9" shows as 1234. If
			// parsing throws, the raw string is shown instead, and tag and orderSerialId stay null
			// because they are read after the parse.
			int temp = (int) Float.parseFloat(totalPrice);

			priceText.setText("支付金额：¥" + temp);
			tag = intent.getExtras().getString("tag");
			orderSerialId = intent.getExtras().getString("orderSerialId");
		} catch (Exception e) {//如果传过来的数据为空，则显示传过来的totalPrice String类型的值
			priceText.setText("支付金额：¥" + totalPrice);
		}

	}

	/**
	 * 检查信用卡是否已存在
	 */
	private void checkCreditCardExist() {
		CheckCreditCardExistReqBody reqBody = new CheckCreditCardExistReqBody();
		reqBody.setProductId("2");
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setCardTypeName(cardTypeName);
		reqBody.setCardLastFourNumber(cardLastFour);
		Type type = new CheckCardExistInterType(this).getType();
		getData(AppConfig.flightApiTable[51], reqBody, type);
	}

	/**
	 * 检查机票信息是否改变
	 */
	private void checkPriceChange() {
		// alertDialog is made non-cancellable while the request runs; setData and setErrData make
		// it cancellable again.
		alertDialog.setCancelable(false);

		FlightBeforePayCheckReqBody reqBody = new FlightBeforePayCheckReqBody();

		ArrayList<FlightBrifeObject> brifeObjects = payInfo.getFlightBrifeList();
		// Only the first flight brief is used; with an empty list no request is sent and the chain
		// ends here.
		if (brifeObjects.size() > 0) {
			FlightBrifeObject entity = brifeObjects.get(0);
			reqBody.setOrderId(entity.getOrderId());
			// A logged-in member is identified by the auth code, anyone else by the order's cached
			// contact mobile.
			reqBody.setHandler(isMemberLoggedIn() ? AppConfig.authCode : findLinkMobile(entity.getOrderId()));
			reqBody.setPayType(5);
			Type type = new BeforePayCheckInterType(this).getType();
			getData(AppConfig.flightApiTable[93], reqBody, type, R.string.flight_checkPriceChange, RequestMode.DEFAULT);
		}

	}

	/**
	 * 提交信用卡支付信息
	 */
	final void submitCreditCardPayment() {
		alertDialog.setCancelable(false);

		FlightCreditCardPaymentReqBody reqBody = new FlightCreditCardPaymentReqBody();
		ArrayList<FlightBrifeObject> brifeObjects = payInfo.getFlightBrifeList();
		if (brifeObjects.size() > 0) {
			reqBody.setMemberId(AppConfig.userToken);
			reqBody.setOrderId(brifeObjects.get(0).getOrderId());
			reqBody.setCardLastFourNumber(cardLastFour);
			reqBody.setIsUseReserveCreditCard("1");
			reqBody.setHandler(isMemberLoggedIn() ? AppConfig.authCode : findLinkMobile(brifeObjects.get(0).getOrderId()));
			reqBody.setCardType(cardType);
			reqBody.setPayId(payInfo.getPayId());
			reqBody.setOrderSerialId(orderSerialId);
			Type type = new CreditCardPayInterType(this).getType();
			getData(AppConfig.flightApiTable[94], reqBody, type, R.string.loading_flight_pay_order, RequestMode.DEFAULT);
		}
	}

	/**
	 * 返回按钮处理
	 */
	private void handleBack() {
		Intent intent;
		// Coming from order submission, the international order list is brought to the front with
		// the activities above it cleared; every other tag simply finishes.
		if ("FlightCommitOrderActivity".equals(tag)) {
			intent = new Intent(this, OrderInterNationalListFlight.class);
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

	private boolean isMemberLoggedIn() {
		return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent, as when the card list is left without choosing, leaves the current
		// selection unchanged.
		if (data != null) {
			switch (requestCode) {
			case 12: {
				switch (resultCode) {
				case 15:
					selectedCard = (CreditCardTypeListObject) data.getExtras().getSerializable("CommonCardObject");
					selectedCardIndex = data.getExtras().getInt("index");
					selectedCard.getCreditCardTypeId();
					cardTypeName = selectedCard.getCreditCardTypeName();
					commonCardText.setText(cardTypeName);
					commonCardText.setTextColor(getResources().getColor(R.color.green));
					// cardType is the chosen card type name, DES-encrypted and then
					// Base64-encoded, and it is sent with the payment request.
					byte[] bytesKey = DesEncryptor.encrypt(cardTypeName, "DES_KEY_PLACEHOLDER");
					// cardType为加密后随请求上传的卡类型
					cardType = new String(StreamUtils.encodeBase64(bytesKey));

					break;
				}
				break;
			}
			}
		}
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		if (view == commonCardLayout) {
			intent = new Intent(this, CommonCardListActivity.class);
			intent.putExtra("index", selectedCardIndex);
			intent.putExtra("productId", 2);
			startActivityForResult(intent, 12);
		} else if (view == otherCardLayout) {
			intent = new Intent(this, FlightInterCreditCardActivity.class);
			intent.putExtra("getFlightOrderPayInfoResBody", payInfo);
			intent.putExtra("totalPrice", totalPrice);
			intent.putExtra("orderSerialId", orderSerialId);
			startActivity(intent);
		} else if (view == nextButton) {
			//表单验证
			cardLastFour = cardNumberEdit.getText().toString();
			if ("".equals(cardTypeName)) {
				ToastUtil.show("请先选择常用信用卡", this);
				return;
			}
			if ("".equals(cardLastFour)) {
				ToastUtil.show("请先填写卡号后四位", this);
				return;
			}
			// The first click only records the time. Later clicks compare whole-minute counts:
			// with the last count at 100, a click at 103 gives 99 < 100 and is blocked. A click at
			// 104 gives 100, which is allowed and restarts the window.
			if (lastSubmitTime == null) {
				lastSubmitTime = Calendar.getInstance();
			} else {
				Calendar currentSubmitTime = Calendar.getInstance();
				long currSubmitTime = currentSubmitTime.getTimeInMillis() / (1000 * 60L);
				long lastTime = lastSubmitTime.getTimeInMillis() / (1000 * 60L);
				if (currSubmitTime - 4 < lastTime) {
					FlightInterCommonCardPaymentActivity.this.showToast("您已点击提交付款，为了防止重复提交，请在五分钟后重试。", false);
					return;
				} else {
					lastSubmitTime = Calendar.getInstance();
				}
			}
			//检查信用卡是否已存在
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
	public void setData(Object resultObj, String apiName) {
		super.setData(resultObj, apiName);
		// Any non-null response moves on to the price check; its contents are not inspected.
		if (apiName.equals(AppConfig.flightApiTable[51][0])) {
			ResponseTObject existTicketInfo = (ResponseTObject) resultObj;
			if (existTicketInfo != null) {
				//检查机票信息是否改变
				checkPriceChange();
			}
		} else if (apiName.equals(AppConfig.flightApiTable[93][0])) {
			ResponseTObject<FlightBeforePayCheckResBody> changePriceInfo = (ResponseTObject<FlightBeforePayCheckResBody>) resultObj;
			alertDialog.setCancelable(true);
			if (changePriceInfo != null) {
				FlightBeforePayCheckResBody flightChangePriceResBody = changePriceInfo.getResBodyTObject();
				// "0" means the ticket data is unchanged, so payment is submitted at once.
				// Otherwise a persistent dialog shows the change description with two buttons, and
				// its listener is built from this response.
				if (flightChangePriceResBody.getIsChange().equals("0")) {
					//机票信息没有发生变化，提交信用卡支付信息
					submitCreditCardPayment();
				} else {
					//弹出机票信息修改浮层
					MessageDialog commonCardChange = new MessageDialog(this,
							new CommonCardPaymentResultListener(this, flightChangePriceResBody), View.VISIBLE,
							flightChangePriceResBody.getChangeDesc(), "暂不支付", "确认支付", "0");
					commonCardChange.showPersistent();
				}
			}
		} else if (apiName.equals(AppConfig.flightApiTable[94][0])) {
			ResponseTObject<FlightCreditCardPaymentResBody> responseObj = (ResponseTObject<FlightCreditCardPaymentResBody>) resultObj;
			if (responseObj != null) {
				FlightCreditCardPaymentResBody responseBody = responseObj.getResponse().getBody();
				{
					alertDialog.setCancelable(true);
					// Any value other than "1" counts as failure; clearing lastSubmitTime lets the
					// user resubmit without waiting.
					if (!"1".equals(responseBody.getIsPaySuc())) {
						lastSubmitTime = null;
						showToast("支付失败，请重试", false);
						return;
					}
					//跳到支付结果界面
					Intent intent = new Intent(this, FlightQuickAlipaySuccessActivity.class);
					intent.putExtra("getFlightOrderPayInfoResBody", payInfo);
					intent.putExtra("isCreditCard", true);
					intent.putExtra("isInter", true);
					startActivity(intent);
					this.finish();
				}
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject errObj, String apiName) {
		super.setErrData(errObj, apiName);
		// An error from the payment request still opens the result page with the same extras as
		// success; for other requests only the dialog and the throttle are reset.
		if (apiName.equals(AppConfig.flightApiTable[94][0])) {
			//跳到支付结果界面
			Intent intent = new Intent(this, FlightQuickAlipaySuccessActivity.class);
			intent.putExtra("getFlightOrderPayInfoResBody", payInfo);
			intent.putExtra("isCreditCard", true);
			intent.putExtra("isInter", true);
			startActivity(intent);
			this.finish();
		}
		alertDialog.setCancelable(true);
		lastSubmitTime = null;
	}
}
