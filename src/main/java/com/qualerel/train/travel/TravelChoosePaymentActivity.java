/*
 * Shows a booked travel order and lets the user pay for it through the payment channels its pay
 * list offers. The order arrives as a PaymentInfo extra and drives the summary views, the list
 * adapter and four channel flags. A tap on a list row sends a background or foreground request
 * through getData, and setData routes each response by its action key to a payment activity, the
 * Alipay service connector or the WeChat API. WeChat results come back through onNewIntent via the
 * shared AppConfig.lastWxResp, and the Payeco receiver and WeChat registration are released in
 * onDestroy.
 */
package com.qualerel.train.travel;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payeco.android.plugin.PayecoPluginLoadingActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.entity.ReqBodyFlight.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ReqBodyTravel.SelfTripAliSecurePayReqBody;
import com.qualerel.entity.ReqBodyTravel.SelfTripAlipayPaymentReqBody;
import com.qualerel.entity.ReqBodyTravel.SelfTripWeixinPaymentReqBody;
import com.qualerel.entity.ReqBodyTravel.YilianpayReqBody;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResBodyTravel.SelfTripAliSecurePayResBody;
import com.qualerel.entity.ResBodyTravel.SelfTripAlipayPaymentResBody;
import com.qualerel.entity.ResBodyTravel.SelfTripWeixinPaymentResBody;
import com.qualerel.entity.ResBodyTravel.SelfTripYilianPayResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.PayObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.common.OrderTravelDetail;
import com.qualerel.train.helper.AlipayServiceConnector;
import com.qualerel.train.helper.PaymentPluginInstaller;
import com.qualerel.train.model.PaymentInfo;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.train.payment.PayResultHelpActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TravelChoosePaymentActivity extends MyBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	static String appName = "Yuetu";

	PaymentInfo paymentInfo;
	private RelativeLayout introduceLayout;
	private LinearLayout warmPromptLayout;
	private MyListView paymentListView;

	private TextView nameView;
	private TextView dateView;
	private TextView peopleView;
	private TextView numView;
	private TextView priceView;
	private TextView paymentStatusView;
	private TextView warmPromptView;

	private TravelChoosePaymentPayecoBroadcastReceiver payecoReceiver;

	// 微信支付
	private IWXAPI wxApi;

	/**
	 * Filled from the common-card list response; its size decides which card-entry activity opens.
	 */
	private ArrayList<CreditCardTypeListObject> creditCardTypes = new ArrayList<CreditCardTypeListObject>();

	/**
	 * Set by checkPaymentTypes from the pay list; both the warm prompt and the status badge read
	 * these flags.
	 */
	boolean hasSecurePayType = false;
	boolean hasCommonCardType = false;
	boolean hasYilianType = false;
	boolean hasWeixinType = false;

	/**
	 * Matches the case 1 in onCreateDialog.
	 */
	private final int progressDialogId = 1;
	private ProgressDialog progressDialog = null;

	Handler handler = new PayResultHandler(this);

	/**
	 * Returns the text between <tag> and </tag>, or null when the tag text does not occur at all;
	 * e.g. xml "<a><b>x</b></a>" with tag "b" gives start 3+1+2=6 and end 7, so the result is "x".
	 */
	final String getXmlTagValue(String xml, String tag) {
		String value;
		if (!xml.contains(tag))
			value = null;
		else {
			String endTag = tag;
			Object tagText = "<" + endTag + ">";
			// Skips the opening tag itself: its length is the tag length plus the two angle
			// brackets.
			int i = xml.indexOf((String) tagText)
					+ tag.length() + 2;
			tagText = "</" + endTag + ">";
			value = xml.substring(i, xml.indexOf((String) tagText));
		}
		return value;
	}

	/**
	 * Must run before initViews and fillOrderInfo, which read paymentInfo.
	 */
	private void initialize() {
		Intent intent = getIntent();
		paymentInfo = (PaymentInfo) intent
				.getSerializableExtra("TravelPaymentBundle");
	}

	/**
	 * Hands the pay URL to the Payeco plugin under the "upPay.Req" extra; a null or empty URL
	 * opens nothing and only shows a toast asking the user to fetch the order again.
	 */
	private void startYilianPay(String payUrl) {
		Intent intent = new Intent();

		intent.setClass(this, PayecoPluginLoadingActivity.class);
		if (!TextUtils.isEmpty(payUrl)) {
			intent.putExtra("upPay.Req", payUrl);
			startActivity(intent);
		} else
			ToastUtil.show("请重新获取订单", this);
	}

	private void initViews() {
		// actionbar
		setActionBarTitle("选择支付方式");
		introduceLayout = (RelativeLayout) this
				.findViewById(R.id.rl_travel_order_introduce);
		introduceLayout.setOnClickListener(this);
		warmPromptLayout = (LinearLayout) this
				.findViewById(R.id.ll_warm_prompt);
		paymentListView = (MyListView) this.findViewById(R.id.lv_travel_payment);

		nameView = (TextView) this.findViewById(R.id.tv_name);
		dateView = (TextView) this.findViewById(R.id.tv_date);
		peopleView = (TextView) this.findViewById(R.id.tv_people);
		numView = (TextView) this.findViewById(R.id.tv_num);
		priceView = (TextView) this.findViewById(R.id.tv_price);
		paymentStatusView = (TextView) this
				.findViewById(R.id.tv_choose_payment_status);
		warmPromptView = (TextView) this.findViewById(R.id.tv_warm_prompt);

		// The prompt is clickable; onClick opens the service dialog for it.
		warmPromptView
				.setText(Html
						.fromHtml("您的订单已预订成功，其它支付方式（微信、支付宝、储蓄卡）将在30分钟内审核后为您开启！如需立即支付，请拨打<font color='#46d264'>悦途服务热线。"));
		warmPromptView.setOnClickListener(this);

	}

	/**
	 * Does nothing when no order was passed, so the list stays without an adapter and no flags are
	 * set.
	 */
	private void fillOrderInfo() {
		if (paymentInfo != null) {
			nameView.setText(paymentInfo.getProductName());
			dateView.setText(paymentInfo.getTravelDate());
			String peopleText = paymentInfo.getAdultCount() + "成人";
			// Children are appended only when the count string is not "0"; e.g. adult "2", child
			// "1" gives "2成人+1儿童", while child "0" gives "2成人".
			if (!paymentInfo.getChildCount().equals("0")) {
				peopleText += "+" + paymentInfo.getChildCount() + "儿童";
			}
			peopleView.setText(peopleText);
			numView.setText(paymentInfo.getTicketCount() + "份");
			priceView.setText("¥" + paymentInfo.getTotalAmount());
			paymentListView.setAdapter(new PaymentMethodAdapter(this));
			paymentListView.setOnItemClickListener(this);
			// The flags must be set before updatePaymentStatus reads them.
			checkPaymentTypes();
			updatePaymentStatus();
		}
	}

	/**
	 * The dialog is indeterminate and cannot be dismissed with back, so code has to close it.
	 */
	public static ProgressDialog createProgressDialog(Context ctx,
			String message) {
		ProgressDialog oProgressDialog = new ProgressDialog(ctx);
		oProgressDialog.setTitle("");
		oProgressDialog.setMessage(message);
		oProgressDialog.setIndeterminate(true);
		oProgressDialog.setCancelable(false);
		return oProgressDialog;
	}

	/**
	 * Sets one flag per recognised pay-type code and ignores any other code; duplicate entries
	 * only set the same flag again.
	 */
	private void checkPaymentTypes() {
		for (int i = 0; i < this.paymentInfo.getPayList().size(); i++) {
			PayObject payObject = (PayObject) paymentInfo.getPayList()
					.get(i);
			if ("230".equals(payObject.getPayType())) {
				hasWeixinType = true;
			} else if ("8".equals(payObject.getPayType())) {
				hasCommonCardType = true;
			} else if ("16".equals(payObject.getPayType())) {
				hasSecurePayType = true;
			} else if ("90".equals(payObject.getPayType())) {
				hasYilianType = true;
			}
		}
		// The prompt appears only when the common card is the sole recognised channel.
		if (hasCommonCardType && !hasSecurePayType && !hasYilianType
				&& !hasWeixinType) {
			warmPromptLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Uses the same condition as checkPaymentTypes: card-only orders show one label and
	 * background, and every other mix shows the other.
	 */
	private void updatePaymentStatus() {
		if (hasCommonCardType && !hasSecurePayType && !hasYilianType
				&& !hasWeixinType) {
			paymentStatusView.setText("确认中");
			paymentStatusView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_personal_paymentlanse));
		} else {
			paymentStatusView.setText("待付款");
			paymentStatusView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.bg_personal_payment));
		}
	}

	private void payByYilian() {
		YilianpayReqBody tcReqBCCOrder = new YilianpayReqBody();
		tcReqBCCOrder.setOrderId(paymentInfo.getOrderId());
		tcReqBCCOrder.setOrderSerialId(paymentInfo.getOrderSerialId());
		tcReqBCCOrder.setTotalAmount(paymentInfo.getTotalAmount());

		// The type token tells getData how to parse the response body; setData later matches this
		// request by selfTripApiTable[24][0].
		Type type = new YilianPayTypeToken(this).getType();
		getData(AppConfig.selfTripApiTable[24], tcReqBCCOrder, type, 0,
				RequestMode.BACKGROUND);
	}

	/**
	 * The reply goes to setData, or to setErrData on failure, and either one chooses the
	 * card-entry screen.
	 */
	private void requestCommonCreditCards() {
		GetCommonCreditCardListReqBody reqBody = new GetCommonCreditCardListReqBody();
		reqBody.setProductId("4");
		reqBody.setMemberId(AppConfig.userToken);
		Type type = new CreditCardListTypeToken(this).getType();
		getData(AppConfig.flightApiTable[47], reqBody, type, 0,
				RequestMode.BACKGROUND);
	}

	/**
	 * Web Alipay path: the response's pay URL is opened in AlipayPaymentActivity by setData.
	 */
	private void payByAlipay() {
		SelfTripAlipayPaymentReqBody reqBody = new SelfTripAlipayPaymentReqBody();
		reqBody.setOrderId(paymentInfo.getOrderId());
		reqBody.setOrderSerialId(paymentInfo.getOrderSerialId());
		reqBody.setAmount(paymentInfo.getTotalAmount());
		reqBody.setGoodsDesc(paymentInfo.getProductName());
		reqBody.setGoodsName(paymentInfo.getProductName());
		reqBody.setTickets(paymentInfo.getTicketCount());
		reqBody.setReturnUrl(AppConfig.selfTripAlipayCallbackUrl);

		Type type = new AlipayPaymentTypeToken(this).getType();
		getData(AppConfig.selfTripApiTable[13], reqBody, type,
				R.string.loading_public_order_alipay, RequestMode.FOREGROUND);
	}

	/**
	 * Uses the three-argument getData, so no loading text or mode is passed; setData signs and
	 * starts the payment from the response.
	 */
	private void payByAlipaySecure() {
		SelfTripAliSecurePayReqBody reqBody = new SelfTripAliSecurePayReqBody();
		reqBody.setOrderId(paymentInfo.getOrderId());
		reqBody.setOrderSerialId(paymentInfo.getOrderSerialId());
		reqBody.setTotalAmount(paymentInfo.getTotalAmount());
		reqBody.setGoodsDesc(paymentInfo.getProductName());
		reqBody.setGoodsName(paymentInfo.getProductName());

		Type type = new AliSecurePayTypeToken(this).getType();
		getData(AppConfig.selfTripApiTable[14], reqBody, type);
	}

	/**
	 * Appended after the server-supplied content and sign when the order string is built in
	 * setData.
	 */
	private String getSignTypeParam() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * Falls back to the web flow when the secure plugin is missing and uses the plugin flow when
	 * it is present; each branch logs its own event.
	 */
	private void choosePayChannel() {
		PaymentPluginInstaller installer = new PaymentPluginInstaller(this);
		if (!installer.hasSecurePlugin()) {
			AppUtils.logEventType0(this.activity, 5074, null);
			payByAlipay();
		} else {
			AppUtils.logEventType0(this.activity, 5072, null);
			payByAlipaySecure();
		}
	}

	/**
	 * Nulls the field after dismissing so a second call does nothing.
	 */
	final void dismissProgressDialog() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Orders opened straight from order entry go to the travel order list; CLEAR_TOP with
	 * SINGLE_TOP reuses an existing list activity and removes those above it, and other callers
	 * just finish.
	 */
	private void goBackToOrders() {
		if ("TravelWriteOrderActivity".equals(paymentInfo.getFromActivity())) {
			Intent intent = new Intent(this, OrderListTravel.class);
			intent.putExtra("isShowOver", false);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			this.finish();
		} else {
			this.finish();
		}
	}

	private void payByWeixin() {
		SelfTripWeixinPaymentReqBody reqBody = new SelfTripWeixinPaymentReqBody();
		reqBody.setOrderId(paymentInfo.getOrderId());
		reqBody.setOrderSerialId(paymentInfo.getOrderSerialId());
		reqBody.setTotalAmount(paymentInfo.getTotalAmount());
		reqBody.setGoodsName("悦途周边游支付");

		// A logged-in user is identified by token; a guest is identified by the order's contact
		// mobile.
		if (AppConfig.loggedIn) {
			reqBody.setMemberId(AppConfig.userToken);
		} else {
			reqBody.setLinkMobile(paymentInfo.getLinkMobile());
		}

		Type type = new WeixinPaymentTypeToken(this).getType();
		getData(AppConfig.selfTripApiTable[30], reqBody, type,
				R.string.loading_public_order_weixin, RequestMode.FOREGROUND);
	}

	@Override
	public void onBackPressed() {
		// Back is routed the same way as leaving after payment, instead of the default finish.
		goBackToOrders();
	}

	@Override
	public void onClick(View v) {
		// Opening the detail page passes the contact mobile only for guests, because logged-in
		// users are known by token.
		if (v.getId() == introduceLayout.getId()) {
			AppUtils.logEventType0(this.activity, 5073, null);
			Intent intent = new Intent(this, OrderTravelDetail.class);
			intent.putExtra("orderId", paymentInfo.getOrderId());
			intent.putExtra("isFromChoosePayment", true);
			if (!AppConfig.loggedIn) {
				intent.putExtra("linkMobile", paymentInfo.getLinkMobile());
			}
			startActivity(intent);
		} else if (v.getId() == warmPromptView.getId()) {
			AppUtils.showServiceDialog(this.activity);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_choose_payment);
		// Views must exist before fillOrderInfo writes to them, hence this order.
		initialize();
		initViews();
		fillOrderInfo();
		payecoReceiver = new TravelChoosePaymentPayecoBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		// The receiver hears the Payeco plugin's end-of-payment broadcast; it is unregistered in
		// onDestroy.
		filter.addAction("com.payeco.plugin.payend.broadcast");
		registerReceiver(payecoReceiver, filter);
		AppUtils.logEventType1(this, 5085, null);
	}

	@Override
	protected Dialog onCreateDialog(int dialogId) {
		ProgressDialog dialog;
		switch (dialogId) {
		default:
			dialog = null;
			break;
		case 1:
			dialog = createProgressDialog(this, "正在支付");
			break;
		}
		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both cleanups null their fields so a second pass does nothing; clearing pendingToken
		// undoes the value set before a WeChat request.
		if (payecoReceiver != null) {
			unregisterReceiver(payecoReceiver);
			payecoReceiver = null;
		}
		if (wxApi != null) {
			wxApi.unregisterApp();
			wxApi = null;
			AppConfig.pendingToken = "";
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows map by position to the pay list, since the adapter is built over the same order.
		PayObject payObject = (PayObject) paymentInfo.getPayList().get(
				position);
		if ("230".equals(payObject.getPayType())) {
			AppUtils.logEventType1(this, 5080, null);
			// This API object is only used to check the WeChat client; the one that sends the
			// payment is created in setData with the server's app id.
			IWXAPI msgApi = WXAPIFactory.createWXAPI(this,
					"YOUR_WEIXIN_APP_ID");
			boolean isPaySupported = false;
			if (msgApi.isWXAppInstalled()) {
				// Payment is offered only when the installed client reports an API level at or
				// above this constant; lower versions get an upgrade toast.
				isPaySupported = (msgApi.getWXAppSupportAPI() >= 0x22000001);
				if (!isPaySupported) {
					ToastUtil.show("您的微信版本不支持支付，请升级至最新版本", this);
				} else {
					// Set before the request so the global token marks this payment as a travel
					// one.
					AppConfig.pendingToken = "travel";
					payByWeixin();
				}
			} else {
				ToastUtil.show("未安装微信客户端", this);
			}
		} else if ("8".equals(payObject.getPayType())) {
			AppUtils.logEventType0(this.activity, 5071, null);
			requestCommonCreditCards();
		} else if ("16".equals(payObject.getPayType())) {
			// Starts the payment first and then checks the plugin and installs it if needed.
			choosePayChannel();
			PaymentPluginInstaller installer = new PaymentPluginInstaller(this);
			installer.checkAndInstall();
		} else if ("90".equals(payObject.getPayType())) {
			AppUtils.logEventType0(this.activity, 5095, null);
			payByYilian();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only intents flagged isWXpay with a stored WeChat response are handled here, so other
		// new intents are ignored.
		if (intent != null && AppConfig.lastWxResp != null
				&& intent.getBooleanExtra("isWXpay", false)) {
			if (AppConfig.lastWxResp.getType() == 5) {// 支付请求
				// Code 0 opens the success page with the order, -2 asks the user to pay again in a
				// dialog, and any other code opens the payment help page.
				switch (AppConfig.lastWxResp.errCode) {
				case 0:
					Intent intent1 = new Intent();
					intent1.putExtra("TravelPaymentBundle", paymentInfo);
					intent1.putExtra("payType",
							TravelOrderSuccessActivity.wxzf);
					intent1.putExtra("activity_tag",
							"travel_choosePayment_wxzf");
					intent1.setClass(mContext, TravelOrderSuccessActivity.class);
					this.startActivity(intent1);
					break;
				case -2:
					new MessageDialog(this, new PaymentDialogListener(this), View.VISIBLE,
							"支付取消,请您重新支付！", "取消", "确认", "2").showCenter();
					break;
				default:
					Intent intent2 = new Intent();
					intent2.setClass(mContext, PayResultHelpActivity.class);
					this.startActivity(intent2);
					break;

				}
			}
			// Cleared after handling, whatever the response type, so the same response is not
			// processed again by a later intent.
			AppConfig.lastWxResp = null;
		}
	}

	@Override
	public void setData(Object data, String keyAction) {
		super.setData(data, keyAction);
		// Each branch matches the first element of the table entry used when the request was sent.
		if (keyAction.equals(AppConfig.flightApiTable[47][0])) {
			creditCardTypes = ((GetCommonCreditCardListResBody) ((ResponseTObject) data)
					.getResponse().getBody()).getCreditCardTypeList();
			if (creditCardTypes.size() > 0) {
				// Reuses the incoming intent, so the TravelPaymentBundle extra reaches the card
				// activity as well.
				Intent intent = getIntent();
				intent.setClass(getApplicationContext(),
						TravelCommonCreditCardActivity.class);
				startActivity(intent);
			} else {
				Intent intent = getIntent();
				intent.setClass(getApplicationContext(),
						TravelCreditCardActivity.class);
				startActivity(intent);
			}
		} else if (keyAction.equals(AppConfig.selfTripApiTable[13][0])) {
			ResponseTObject oResponseTObject = (ResponseTObject) data;
			if (oResponseTObject != null) {

				SelfTripAlipayPaymentResBody resBody = (SelfTripAlipayPaymentResBody) oResponseTObject
						.getResponse().getBody();
				Intent intent = getIntent();
				intent.setClass(getApplicationContext(),
						AlipayPaymentActivity.class);
				intent.putExtra("mode", 3);
				intent.putExtra("url", resBody.getPayUrl());
				startActivity(intent);
			}
		} else if (keyAction.equals(AppConfig.selfTripApiTable[14][0])) {
			ResponseTObject oResponseTObject = (ResponseTObject) data;
			if (oResponseTObject != null) {
				SelfTripAliSecurePayResBody resBodyTObject = (SelfTripAliSecurePayResBody) oResponseTObject
						.getResBodyTObject();
				// Builds content&sign="<sign>"&sign_type="RSA" for the Alipay service; results
				// come back to handler with what value 1.
				final String orderDetail = resBodyTObject.getContent() + "&"
						+ "sign" + "=\"" + resBodyTObject.getSign() + "\"" + "&"
						+ getSignTypeParam();
				final AlipayServiceConnector serviceConnector = new AlipayServiceConnector();
				final boolean isPaymentStarted = serviceConnector
						.startPayment(orderDetail, handler, 1,
								TravelChoosePaymentActivity.this);
				// A progress dialog is shown only when the service accepted the order, and any
				// dialog already showing is replaced so just one stays open.
				if (isPaymentStarted) {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					progressDialog = AppUtils.showProgressDialog(this, null,
							"正在支付", false, true);
				}
			}
		} else if (keyAction.equals(AppConfig.selfTripApiTable[24][0])) {
			SelfTripYilianPayResBody payResBody = (SelfTripYilianPayResBody) ((ResponseTObject) data)
					.getResponse().getBody();
			startYilianPay(payResBody.getPayUrl());
		} else if (keyAction.equals(AppConfig.selfTripApiTable[30][0])) {
			SelfTripWeixinPaymentResBody paymentResBody = (SelfTripWeixinPaymentResBody) ((ResponseTObject) data)
					.getResponse().getBody();
			String appId = paymentResBody.getAppId();
			String partnerId = paymentResBody.getPartnerId();
			String prepayId = paymentResBody.getPrepayId();
			String nonceStr = paymentResBody.getNonceStr();
			String sign = paymentResBody.getSign();
			String timeStamp = paymentResBody.getTimeStamp();
			String packageValue = paymentResBody.getPackageValue();

			// The app id comes from the server response; keeping wxApi lets onDestroy unregister
			// it later.
			wxApi = WXAPIFactory.createWXAPI(this, appId);
			wxApi.registerApp(appId);

			// Every PayReq field is copied unchanged from the server response, so the signature
			// covers exactly these values.
			PayReq request = new PayReq();
			request.appId = appId;
			request.partnerId = partnerId;
			request.prepayId = prepayId;
			request.nonceStr = nonceStr;
			request.timeStamp = timeStamp;
			request.packageValue = packageValue;
			request.sign = sign;
			wxApi.sendReq(request);
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject oResponseTHeader, String keyAction) {
		super.setErrData(oResponseTHeader, keyAction);
		if (keyAction.equals(AppConfig.flightApiTable[47][0])) {
			Intent intent = getIntent();
			intent.setClass(getApplicationContext(),
					TravelCreditCardActivity.class);
			startActivity(intent);
		} else if (keyAction.equals(AppConfig.selfTripApiTable[24][0])) {
			ToastUtil.show("网络不给力哦,请重试", this);
		}
	}

}
