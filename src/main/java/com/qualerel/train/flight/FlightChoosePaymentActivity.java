/*
 * Drives payment of a flight order once it has been booked. onCreate reads the order ids and
 * registers the Payeco end-of-payment receiver. It then requests the order pay info, whose
 * response fills payInfo and the order rows and triggers loading the pay-notice list. A tap on a
 * payment row stores its route in payType and runs a price check. Once that check passes,
 * delayHandler gets payType as its message code. Each payment request's reply arrives in setData,
 * keyed by the request flag. Results come back through payResultHandler, onActivityResult
 * (UnionPay plugin XML), the Payeco receiver, or onNewIntent (Weixin via AppConfig.lastWxResp).
 */
package com.qualerel.train.flight;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.payeco.android.plugin.PayecoPluginLoadingActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.ReqBody.GetPayNoticeReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightAlisecurePayReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightBeforePayCheckReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightWeixinPaymentReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightYiLianPayReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightunionpayReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightAlipayPaymentReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightOrderPayInfoReqBody;
import com.qualerel.entity.ResBody.GetPayNoticeResBody;
import com.qualerel.entity.ResBodyFlight.FlightAlisecurePayResBody;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.entity.ResBodyFlight.FlightBrifeObject;
import com.qualerel.entity.ResBodyFlight.FlightWeixinPaymentResBody;
import com.qualerel.entity.ResBodyFlight.FlightYiLianPayResBody;
import com.qualerel.entity.ResBodyFlight.FlightunionpayResBody;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightAlipayPaymentResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderPayInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.PayNoticeListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.train.flight.view.FlightPaymentOrderItemLayout;
import com.qualerel.train.helper.AlipayServiceConnector;
import com.qualerel.train.helper.PaymentPluginInstaller;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.train.payment.PayResultHelpActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;
import com.unionpay.upomp.lthj.util.PluginHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FlightChoosePaymentActivity extends MyBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	static String appName = "Acmetrip";

	private TextView activePromptView, totalAmountView, paymentHintView,
			statusView, passengerNameView;
	private LinearLayout orderItemContainer;
	private RelativeLayout activePromptLayout;
	private FlightChoosePaymentPayecoBroadcastReceiver payecoReceiver;
	private IWXAPI wxapi;
	private ListView paymentListView;
	/**
	 * Indexed by list position in onItemClick, so it must hold the same rows, in the same order,
	 * that the adapter shows.
	 */
	ArrayList<PayNoticeListObject> payNoticeList = new ArrayList<PayNoticeListObject>();
	private String orderId, orderSerialId, linkMobile, payActivity, trackTag;
	/**
	 * totalPrice holds the whole-yuan part of the order amount, cut at the decimal point when pay
	 * info arrives. fromTag is the caller's "bFrom" extra and decides where back navigation goes.
	 */
	String totalPrice, fromTag;
	/**
	 * Set by checkPriceBeforePay to one of the state constants below and read when the price-check
	 * reply arrives; it stays 0 until the first tap.
	 */
	int payType = 0;
	/**
	 * Route codes stored in payType and posted as message codes to delayHandler. stateIdle and
	 * stateChecking both lead to Alipay, chosen by whether the secure plugin is installed.
	 */
	private final int stateIdle = 1;
	private final int stateChecking = 2;
	private final int stateCreditCard = 3;
	private final int stateUnionPay = 4;
	private final int stateYiLian = 5;
	private final int stateWeixin = 6;
	private ArrayList<CreditCardTypeListObject> creditCardTypes = new ArrayList<CreditCardTypeListObject>();
	/**
	 * Set only by the Alipay secure path and cleared by dismissPayingDialog. Any dialog still
	 * showing is replaced rather than stacked.
	 */
	private ProgressDialog progressDialog = null;
	private final int payingDialogId = 1;
	private PaymentAdapter paymentAdapter;
	private ArrayList<FlightBrifeObject> flightBriefList = new ArrayList<FlightBrifeObject>();
	/**
	 * Starts empty and is replaced by the pay-info response. Every payment request and result
	 * screen reads it afterwards, so routes used before that reply see empty fields.
	 */
	GetFlightOrderPayInfoResBody payInfo = new GetFlightOrderPayInfoResBody();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_payment);
		setActionBarTitle("订单支付");
		AppUtils.logEventType0(this, 3070, null);

		activePromptView = (TextView) findViewById(R.id.tv_active_prompt);
		activePromptLayout = (RelativeLayout) findViewById(R.id.active_prompt_layout);
		orderItemContainer = (LinearLayout) findViewById(R.id.ll_ordeitem);
		paymentListView = (ListView) findViewById(R.id.flight_payment_lv);
		paymentAdapter = new PaymentAdapter(this, this);
		paymentListView.setAdapter(paymentAdapter);
		paymentListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		paymentListView.setOnItemClickListener(this);
	
		totalAmountView = (TextView) findViewById(R.id.choose_payment_bottom);
		paymentHintView = (TextView) findViewById(R.id.choose_payment_hint);
		statusView = (TextView) findViewById(R.id.choose_payment_status);
		passengerNameView = (TextView) findViewById(R.id.choose_payment_name);
		paymentHintView
				.setText(Html
						.fromHtml("因机票价格变动频繁，请在<font color=#ff8400>30分钟</font>内完成支付。"));
		// If the launching intent has no extras, bundle is null and the first getString throws.
		// The empty catch then leaves all four ids null.
		Bundle bundle = this.getIntent().getExtras();
		try {
			fromTag = bundle.getString("bFrom");
			orderId = bundle.getString("orderId");
			orderSerialId = bundle.getString("orderSerialId");
			trackTag = bundle.getString("trackTag");
		} catch (Exception e) {
		}
		payecoReceiver = new FlightChoosePaymentPayecoBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.payeco.plugin.payend.broadcast");
		// From Android 13 the registration takes an explicit export flag. Older versions fall back
		// to the two-argument overload, which has no such flag. The receiver is unregistered in
		// onDestroy.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.registerReceiver(payecoReceiver, intentFilter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.registerReceiver(payecoReceiver, intentFilter);
		}
		initialize();
	}

	private void initialize() {
		// Logged-in users are identified by their token. Guests are identified by the contact
		// mobile found in the cached order list, which is "" when no cached order matches.
		GetFlightOrderPayInfoReqBody reqBody = new GetFlightOrderPayInfoReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setOrderSerialId(orderSerialId);
		if (isLoggedIn()) {
			reqBody.setMemberId(AppConfig.userToken);
		} else {
			linkMobile = getLinkMobileByOrderId(orderId);
			reqBody.setLinkMobile(linkMobile);
		}

		Type type = new PayInfoToken(this).getType();
		getData(AppConfig.flightApiTable[76], reqBody, type,
				R.string.loading_flight_orderdetail_hint, RequestMode.DEFAULT);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View currentView,
			int position, long id) {
		// Each branch repeats the empty check, so a null or empty id matches nothing. An id
		// outside "1", "4", "5", "6" and "7" does nothing. The second argument to
		// checkPriceBeforePay is the pay type the server check receives: 5 for credit card, 6 for
		// UnionPay, 66 for YiLian and 67 for Weixin. Alipay sends 9 through startAlipayRoute.
		String pay_type_id = payNoticeList.get(position).getPayTypeId();
		if (!TextUtils.isEmpty(pay_type_id) && "1".equals(pay_type_id)) {
			// 信用卡
			AppUtils.logEventType1(this, 3186, "xinyongka");
			checkPriceBeforePay(stateCreditCard, 5);
		} else if (!TextUtils.isEmpty(pay_type_id) && "6".equals(pay_type_id)) {
			// 支付宝
			AppUtils.logEventType1(this, 3186, "zhifubao");
			startAlipayRoute();
		} else if (!TextUtils.isEmpty(pay_type_id) && "4".equals(pay_type_id)) {
			// 银联
			AppUtils.logEventType1(this, 3186, "yinlian");
			checkPriceBeforePay(stateUnionPay, 6);
		} else if (!TextUtils.isEmpty(pay_type_id) && "5".equals(pay_type_id)) {
			// 易联
			AppUtils.logEventType1(this, 3186, "yilian");
			checkPriceBeforePay(stateYiLian, 66);
		} else if (!TextUtils.isEmpty(pay_type_id) && "7".equals(pay_type_id)) {
			// 微信
			AppUtils.logEventType1(this, 3186, "weixin");
			// This local shadows the wxapi field. It is used only for the install and version
			// check, so onDestroy never sees it.
			IWXAPI wxapi = WXAPIFactory
					.createWXAPI(FlightChoosePaymentActivity.this, "YOUR_WX_APP_ID");
			boolean isPaySupported = false;
			if (!wxapi.isWXAppInstalled()) {
				ToastUtil.show("未安装微信客户端", FlightChoosePaymentActivity.this);
			} else {
				// The price check starts only when the installed client reports an API level at or
				// above this threshold. Otherwise the user gets a toast asking for an upgrade.
				isPaySupported = wxapi.getWXAppSupportAPI() >= 0x22000001;
				if (isPaySupported) {
					checkPriceBeforePay(stateWeixin, 67);
				} else {
					ToastUtil.show("您的微信版本不支持支付，请升级至最新版本",
							FlightChoosePaymentActivity.this);
				}
			}
		}
	}

	@Override
	public void setData(Object resultObj, String requestFlag) {
		super.setData(resultObj, requestFlag);
		// Each branch matches the flag in column 0 of the table row its request used. A reply
		// whose flag matches no branch is ignored.
		if(requestFlag.equals(AppConfig.flightApiTable[31][0])) {
			ResponseTObject<GetFlightAlipayPaymentResBody> responseObj = (ResponseTObject<GetFlightAlipayPaymentResBody>) resultObj;
			if (null != responseObj) {
				GetFlightAlipayPaymentResBody resBody = responseObj
						.getResponse().getBody();
				Intent intent = new Intent(this, AlipayPaymentActivity.class);
				intent.putExtra("mode", 1);
				intent.putExtra("url", resBody.getPayUrl());
				intent.putExtra("orderId", orderId);
				intent.putExtra("getFlightOrderPayInfoResBody", payInfo);
				intent.putExtra("tag", "OrderFlightDetail");	
				startActivity(intent);
			}
		}else if (requestFlag.equals(AppConfig.noticeApiTable[2][0])) {
			ResponseTObject<FlightAlisecurePayResBody> responseObj = (ResponseTObject<FlightAlisecurePayResBody>) resultObj;
			if (null != responseObj) {
				FlightAlisecurePayResBody flightAlisecurePayResBody = responseObj
						.getResBodyTObject();
				// Any value other than "0" stops the payment and shows the server's header
				// description in a dialog handled by PaymentDialogListener.
				if (!flightAlisecurePayResBody.getPriceCheck().equals("0")) {
					ResponseHeaderObject header = responseObj.getResHeaderObject();
					new MessageDialog(FlightChoosePaymentActivity.this,
				               new PaymentDialogListener(this),
					               View.VISIBLE, header.getRspDesc(),
					               "取消", "确定",
					               "2")
					               .showPersistent();
					return;
				}
				// The string is assembled as content, then &sign="…", then &sign_type="RSA". For
				// example, content a=1 and sign xyz give a=1&sign="xyz"&sign_type="RSA".
				String responseStrs = flightAlisecurePayResBody.getContent()
						+ "&sign=\""
						+ flightAlisecurePayResBody.getSign() + "\""
						+ "&" + getSignType();
				AlipayServiceConnector connector = new AlipayServiceConnector();
				// The paying dialog is shown only when the connector reports that the payment
				// started. The payment outcome is posted to payResultHandler.
				if (connector.startPayment(responseStrs, payResultHandler, 1,
						FlightChoosePaymentActivity.this)) {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					progressDialog = AppUtils.showProgressDialog(
							FlightChoosePaymentActivity.this, null, "正在支付",
							false, true);
	
				}
			}
		} else if (requestFlag.equals(AppConfig.flightApiTable[45][0])) {
			ResponseTObject<FlightBeforePayCheckResBody> responseObj = (ResponseTObject<FlightBeforePayCheckResBody>) resultObj;
			if (null != responseObj) {
				FlightBeforePayCheckResBody checkInfo = responseObj.getResBodyTObject();
				// "0" means the price is unchanged, so the stored route goes straight to
				// delayHandler. Credit card is posted after 1 ms and every other route after 1000
				// ms. A changed price instead shows its description, and the dialog listener gets
				// checkInfo to continue or stop.
				if (checkInfo.getIsChange().equals("0")) {
					if(payType==stateCreditCard) {
						delayHandler.sendEmptyMessageDelayed(payType, 1);
					}else{
						delayHandler.sendEmptyMessageDelayed(payType, 1000);
					}
				} else {
					new MessageDialog(FlightChoosePaymentActivity.this,
					               new PaymentBeforeCheckDialogListener(this, checkInfo),
					               View.VISIBLE, checkInfo.getChangeDesc(),
					               "暂不支付", "确认支付",
					               "0")
					               .showPersistent();
				}
			}
		} else if (requestFlag.equals(AppConfig.flightApiTable[46][0])) {
			ResponseTObject<FlightunionpayResBody> responseObj = (ResponseTObject<FlightunionpayResBody>) resultObj;
			FlightunionpayResBody unionPayRsp = responseObj.getResBodyTObject();
			launchUpompPlugin(unionPayRsp.getRequestUionXml());
		} else if (requestFlag.equals(AppConfig.noticeApiTable[1][0])) {
			ResponseTObject<GetPayNoticeResBody> responseObj = (ResponseTObject<GetPayNoticeResBody>) resultObj;
			if (null != responseObj) {
				GetPayNoticeResBody noticeRsp = responseObj.getResponse().getBody();
				payNoticeList = noticeRsp.getPayNoticeList();
				payActivity = noticeRsp.getPayActivity();
				if (payActivity != null && !"".equals(payActivity)) {
					activePromptLayout.setVisibility(View.VISIBLE);
					activePromptView.setText(payActivity);
				}
				paymentAdapter.notifyDataSetChanged();
			}
		} else if (requestFlag.equals(AppConfig.flightApiTable[47][0])) {
			ResponseTObject<GetCommonCreditCardListResBody> responseObj = (ResponseTObject<GetCommonCreditCardListResBody>) resultObj;
			GetCommonCreditCardListResBody creditCardRsp = responseObj.getResponse()
					.getBody();
			// A non-empty list opens the saved-card screen, and an empty one opens the card-entry
			// screen. Both receive payInfo, fromTag and the truncated totalPrice.
			creditCardTypes = creditCardRsp.getCreditCardTypeList();

			if (creditCardTypes.size() > 0) {
				Intent intent = new Intent(this, FlightCommonCardPaymentActivity.class);
				intent.putExtra("getFlightOrderPayInfoResBody", payInfo);
				intent.putExtra("tag", fromTag);
				intent.putExtra("totalPrice", totalPrice);
				startActivity(intent);
			} else {				
				Intent intent = new Intent(mContext, FlightCreditCardActivity.class);
				intent.putExtra("getFlightOrderPayInfoResBody",payInfo);
				intent.putExtra("tag", fromTag);
				intent.putExtra("totalPrice", totalPrice);
				startActivity(intent);
			}
		} else if (requestFlag.equals(AppConfig.flightApiTable[53][0])
				|| requestFlag.equals(AppConfig.flightApiTable[60][0])) {
			// nothing to do for these requests
		}else if(requestFlag.equals(AppConfig.flightApiTable[64][0])){//易联
			ResponseTObject<FlightYiLianPayResBody> responseObj=(ResponseTObject<FlightYiLianPayResBody>)resultObj;
			FlightYiLianPayResBody yilianPayRsp=responseObj.getResponse().getBody();
			String upPayReq=yilianPayRsp.getPayUrl();
			launchPayecoPlugin(upPayReq);
		}else if(requestFlag.equals(AppConfig.flightApiTable[75][0])){//weixin
			ResponseTObject<FlightWeixinPaymentResBody> responseObj=(ResponseTObject<FlightWeixinPaymentResBody>)resultObj;
			FlightWeixinPaymentResBody resBody = responseObj.getResponse().getBody();
			String appId = resBody.getAppId();
			String partnerid = resBody.getPartnerId();
			String prepayid = resBody.getPrepayId();
			String noncestr = resBody.getNonceStr();
			String sign = resBody.getSign();
			String timestamp = resBody.getTimeStamp();
			String packageValue = resBody.getPackageValue();
			wxapi = WXAPIFactory.createWXAPI(this, appId);
			wxapi.registerApp(appId);
			PayReq req = new PayReq();
			req.appId = appId;
			req.partnerId = partnerid;
			req.prepayId = prepayid;
			req.nonceStr = noncestr;
			req.timeStamp = timestamp;
			req.packageValue = packageValue;
			req.sign = sign;
			wxapi.sendReq(req);
		}else if (requestFlag.equals(AppConfig.flightApiTable[76][0])) {
			ResponseTObject<GetFlightOrderPayInfoResBody> responseObj = (ResponseTObject<GetFlightOrderPayInfoResBody>) resultObj;
			payInfo = responseObj.getResBodyTObject();
			totalPrice = payInfo.getTotalAmount();
			paymentListView.setVisibility(View.VISIBLE);
			// Drops the fractional part without rounding, so "1234.50" becomes "1234". payInfo
			// keeps the original amount, which the Alipay secure, YiLian and Weixin requests send.
			if (totalPrice.contains(".")) {
				totalPrice = totalPrice.substring(0, totalPrice.indexOf("."));
			}
			String totalPriceStr = "订单金额：<font size=5 color=#ff8400>" + "¥" + totalPrice
					+ "</font>";
			totalAmountView.setText(Html.fromHtml(totalPriceStr));
			passengerNameView.setText("乘机人:" + payInfo.getPassDesc());
			statusView.setText("待付款");

			flightBriefList = payInfo.getFlightBrifeList();
			if (flightBriefList != null) {
				int briefLength = flightBriefList.size();
				// Only the last row gets true; with two flights the first gets false and the
				// second true. Tracking fires once per flight, and only when the caller's trackTag
				// is "flightOrderWriteActivity".
				for (int i = 0; i < briefLength; i++) {
					FlightBrifeObject flightBrife = flightBriefList.get(i);
					OrderDetailClickListener clickListener = new OrderDetailClickListener(
							FlightChoosePaymentActivity.this, flightBrife);
					FlightPaymentOrderItemLayout orderlayout = new FlightPaymentOrderItemLayout(
							FlightChoosePaymentActivity.this,
							flightBrife,
							(i == briefLength - 1) ? true : false, clickListener);
					orderItemContainer.addView(orderlayout);
					if (!TextUtils.isEmpty(trackTag)
							&& "flightOrderWriteActivity".equals(trackTag)) {
						EventTracker.track(this, "8", "1","orderId",flightBriefList.get(i).getOrderSerialId());
					}

				}
			}
			// The pay-notice list is requested only after pay info has arrived, so payInfo is
			// filled before any payment row can be tapped.
			loadPayNotices();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setDataMore(Object resultObj, String requestFlag) {
		super.setDataMore(resultObj, requestFlag);
	}

	@Override
	public void setErrData(ResponseHeaderObject errHeader, String requestFlag) {
		super.setErrData(errHeader, requestFlag);
		// A failed notice request hides only the prompt text, not its surrounding layout.
		if (requestFlag.equals(AppConfig.noticeApiTable[1][0])) {
			activePromptView.setVisibility(View.GONE);
		} else if (requestFlag.equals(AppConfig.flightApiTable[47][0])) {
			Intent intent = new Intent(mContext, FlightCreditCardActivity.class);
			intent.putExtra("getFlightOrderPayInfoResBody", payInfo);
			intent.putExtra("tag", fromTag);		
			intent.putExtra("totalPrice", totalPrice);
			startActivity(intent);
		} else if (requestFlag.equals(AppConfig.flightApiTable[53][0])
				|| requestFlag.equals(AppConfig.flightApiTable[60][0])) {
			paymentListView.setVisibility(View.GONE);
			ToastUtil.show("数据获取失败，请重试", this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (payecoReceiver != null) {
			unregisterReceiver(payecoReceiver);
			payecoReceiver = null;
		}
		// wxapi is non-null only after a Weixin payment request was sent. Only then is
		// AppConfig.pendingToken reset to "".
		if (wxapi != null) {
			wxapi.unregisterApp();
			wxapi = null;
			AppConfig.pendingToken = "";
		}
	}

	private void checkPriceBeforePay(int state, int pay_type) {
		payType = state;
		FlightBeforePayCheckReqBody reqBody = new FlightBeforePayCheckReqBody();
		reqBody.setOrderId(orderId);
		// Logged-in users send AppConfig.authCode here, while initialize sends userToken. Guests
		// send the cached contact mobile, which may be "".
		reqBody.setHandler((isLoggedIn() ? AppConfig.authCode : linkMobile));
		reqBody.setPayType(pay_type);
		Type type = new BeforePayCheckToken(this).getType();
		getData(AppConfig.flightApiTable[45], reqBody, type,
				R.string.flight_checkPriceChange, RequestMode.DEFAULT);
	}

	final void payByAlisecure() {
		FlightAlisecurePayReqBody reqBody = new FlightAlisecurePayReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setCanbinCode(payInfo.getCabinCode());
		reqBody.setFlightNo(payInfo.getFlightNo());
		reqBody.setOrderSerialId(orderSerialId);
		reqBody.setTotalAmount(payInfo.getTotalAmount());
		Type type = new AlisecurePayResponseType(this).getType();
		getData(AppConfig.noticeApiTable[2], reqBody, type,
				R.string.loading_flight_AlisecurePay_hint, RequestMode.DEFAULT);
	}

	final void payByAlipay() {
		GetFlightAlipayPaymentReqBody reqBody = new GetFlightAlipayPaymentReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setPayMethod("directPay");
		reqBody.setHandler((isLoggedIn() ? AppConfig.authCode : linkMobile));
		reqBody.setReturnUrl(AppConfig.flightAlipayCallbackUrl);
		Type type = new AlipayPaymentToken(this).getType();
		getData(AppConfig.flightApiTable[31], reqBody, type,
				R.string.loading_public_order_alipay, RequestMode.DEFAULT);
	}

	final void payByUnionPay() {
		String productDesc = "航班:" + payInfo.getFlightNo() + "   舱位："
				+ payInfo.getCabinCode();
		// With a route "A-B", flight F1 and cabin Y, the description becomes "A-B   航班:F1   舱位：Y".
		if (flightBriefList.size() > 0) {
			String airLinePort = flightBriefList.get(0).getAirLinePort();
			String separator = "   ";
			String prefix = airLinePort + separator;
			productDesc = prefix + productDesc;
		}
		FlightunionpayReqBody reqBody = new FlightunionpayReqBody();
		reqBody.setFlightProductDesc(productDesc);
		reqBody.setOrderSerialId(orderSerialId);
		// totalPrice is already whole after truncation, so for "1234" this sends "1234". Parsing
		// throws if pay info has not arrived and totalPrice is still null.
		int tp = (int) Float.parseFloat(totalPrice);
		reqBody.setTotalAmount(tp + "");
		Type type = new UnionpayResponseType(this).getType();
		getData(AppConfig.flightApiTable[46], reqBody, type,
				R.string.loading_flight_UpompPay_hint, RequestMode.DEFAULT);
	}

	final void payByYiLian() {
		FlightYiLianPayReqBody reqBody = new FlightYiLianPayReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setCanbinCode(payInfo.getCabinCode());
		reqBody.setFlightNo(payInfo.getFlightNo());
		reqBody.setOrderSerialId(orderSerialId);
		reqBody.setTotalAmount(payInfo.getTotalAmount());
		Type type = new YiLianPayResponseType(this).getType();
		getData(AppConfig.flightApiTable[64], reqBody, type,
				R.string.loading_flight_yilian_hint, RequestMode.DEFAULT);
	}

	final void payByWeixin() {
		FlightWeixinPaymentReqBody reqBody=new FlightWeixinPaymentReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setOrderSerialId(orderSerialId);
		reqBody.setTotalAmount(payInfo.getTotalAmount());
		reqBody.setGoodsName("Acmetrip机票");//写死
		Type type = new WeixinPaymentToken(this).getType();
		getData(AppConfig.flightApiTable[75], reqBody, type,
				R.string.loading_public_order_weixin, RequestMode.DEFAULT);
	}

	private void launchUpompPlugin(String requestXml) {
		try {
			// An empty or null XML shows a message instead of launching the plugin.
			if (requestXml != null && !requestXml.equals("")) {
				// getBytes uses the platform default charset, which on Android is UTF-8.
				byte[] orderInfo = requestXml.getBytes();
				Bundle upomp = new Bundle();
				upomp.putByteArray("xml", orderInfo);
				upomp.putString("action_cmd", "cmd_pay_plugin");
				PluginHelper.LaunchPlugin(this, upomp);
			} else {
				ToastUtil.show("支付信息获取失败，请稍后重试", this);
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode and resultCode are not checked, so any returned intent is read as a UnionPay
		// plugin reply. A missing "xml" array fails the String constructor, and the empty catch
		// swallows it.
		if (data != null) {
			Bundle bundle = data.getExtras();
			byte[] respXml = bundle.getByteArray("xml");
			try {
				String xmlStr = new String(respXml, "utf-8");
				// "0000" opens the success screen. An empty respCode element means the user
				// cancelled, and anything else opens the result help screen.
				if (extractXmlValue(xmlStr, "respCode").equals("0000")) {
					Intent payintent = new Intent();
					payintent.putExtra("isSuccess", true);
					payintent.putExtra("getFlightOrderPayInfoResBody", payInfo);
					payintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					payintent.setClass(mContext, FlightQuickAlipaySuccessActivity.class);
					startActivity(payintent);
				} else if (extractXmlValue(xmlStr, "respCode").length() == 0) {
					new MessageDialog(
							FlightChoosePaymentActivity.this,
							new UnionPayCancelDialogListener(this),
							View.VISIBLE,
							"支付取消,请您重新支付！", "取消", "确认",
							"2")
							.showCenter();
				} else {
					startActivity(new Intent(this, PayResultHelpActivity.class));
				}
			} catch (Exception e) {

			}
		}
	}
	
	@Override
	public void onBackPressed() {
		goBackToOrderList();
	}
	
	private void goBackToOrderList() {
		// When the page was opened from the order detail, finishing returns there. Otherwise
		// CLEAR_TOP with SINGLE_TOP brings an existing order list back to the front and closes the
		// screens above it.
		if("OrderFlightDetail".equals(fromTag)){
			finish();
		}else{
			Intent intent=new Intent(this,OrderListFlight.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}
	
	// receives the result of the Alipay secure payment
	Handler payResultHandler = new PaymentResultHandler(this);
	// runs the chosen payment step once the price check has passed
	Handler delayHandler = new PaymentHandler(this);

	final void loadCreditCardList() {
		GetCommonCreditCardListReqBody reqBody = new GetCommonCreditCardListReqBody();
		// Asks for product "2" with the member token, so guests send a null or empty member id.
		// The reply goes to setData under table row 47, or to setErrData on failure.
		reqBody.setProductId("2");
		reqBody.setMemberId(AppConfig.userToken);
		Type type = new CreditCardListToken(this).getType();
		getData(AppConfig.flightApiTable[47], reqBody, type,
				R.string.loading_flight_creditcard_hint, RequestMode.SECONDARY);
	}
	
	private void loadPayNotices() {
		GetPayNoticeReqBody reqBody = new GetPayNoticeReqBody();
		// 设置项目类型
		reqBody.setProjectType("2");
		reqBody.setUseNew("1");
		Type type = new PayNoticeToken(this).getType();
		getData(AppConfig.noticeApiTable[1], reqBody, type,
				R.string.loading_flight_payment_hint, RequestMode.DEFAULT);
	}

	private void startAlipayRoute() {
		PaymentPluginInstaller pluginInstaller = new PaymentPluginInstaller(this);
		
		// Both outcomes send pay type 9. Only the route code stored in payType differs, and
		// delayHandler acts on that code.
		if (!pluginInstaller.hasSecurePlugin()) {
			checkPriceBeforePay(stateChecking, 9);
		} else {
			checkPriceBeforePay(stateIdle, 9);
		}
	}

	private void launchPayecoPlugin(String upPayReq) {
		Intent intent = new Intent(this,PayecoPluginLoadingActivity.class);
		// The plugin's result arrives as the "com.payeco.plugin.payend.broadcast" broadcast
		// registered in onCreate.
		if(!TextUtils.isEmpty(upPayReq)) {
			intent.putExtra("upPay.Req",upPayReq);
			startActivity(intent);
		}else {
			ToastUtil.show("请重新获取订单",this);
		}
	}

	/**
	 * Reads the text between the first open tag and the first close tag. The begin offset adds 2
	 * for "<" and ">". For "<respCode>0000</respCode>", beginIndex is 0 and substring(10, 14)
	 * gives "0000". An empty element gives "". It returns null when the name is absent anywhere.
	 */
	String extractXmlValue(String xmlString, String xmlTagName) {
		if (!xmlString.contains(xmlTagName)) {
			return null;
		}
		String beginTag = "<" + xmlTagName + ">";
		String endTag = "</" + xmlTagName + ">";
		int beginIndex = xmlString.indexOf(beginTag);
		int endIndex = xmlString.indexOf(endTag);
		String value = xmlString.substring(beginIndex
				+ xmlTagName.length()
				+ 2, endIndex);
		return value;
	}

	private String getSignType() {
		String getSignType = "sign_type=" + "\"RSA\"";
		return getSignType;
	}

	private String getLinkMobileByOrderId(String orderId) {
		Object obj = AppUtils.loadObject("passenger",
				"orderflightlist.dat");
		// Returns the contact mobile of the first cached order whose id matches. It returns ""
		// when the cache file is missing, is not a list, or has no match.
		if (null != obj && obj instanceof ArrayList<?>) {
			ArrayList<NewOrderListObject> orderlists = (ArrayList<NewOrderListObject>) obj;
			for (int i = 0; i < orderlists.size(); i++) {
				NewOrderListObject item = orderlists.get(i);
				if (item.getTcOrderId().equals(orderId)) {
					return item.getLinkMobile();
				}
			}
		}
		return "";
	}
	
	final boolean isLoggedIn() {
		// Both the flag and a non-empty token are required, so a stale flag without a token counts
		// as a guest.
		return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Only payingDialogId builds a dialog. Any other id returns null.
		case payingDialogId:
			dialog = createProgressDialog(this, "正在支付");
			break;

		default:
			break;
		}
		return dialog;
	}

	public static ProgressDialog createProgressDialog(Context context, String title) {
		ProgressDialog pd = new ProgressDialog(context);
		pd.setTitle("");
		pd.setMessage(title);
		pd.setIndeterminate(true);
		// The dialog cannot be cancelled, so it closes only through code.
		pd.setCancelable(false);
		return pd;
	}
	
	final void dismissPayingDialog() {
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
	 * 微信支付页面回来
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Acts only on intents flagged "isWXpay" when a stored response exists. Clearing it
		// afterwards keeps a later intent from replaying the same result.
		if(null != intent && null != AppConfig.lastWxResp && intent.getBooleanExtra("isWXpay", false)) {
			if(AppConfig.lastWxResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
				switch(AppConfig.lastWxResp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					//支付成功
					Intent payintent = new Intent();
					payintent.putExtra("isSuccess", true);
					payintent.putExtra("getFlightOrderPayInfoResBody", payInfo);
					payintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					payintent.setClass(mContext, FlightQuickAlipaySuccessActivity.class);
					startActivity(payintent);
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					//支付取消
					new MessageDialog(
							FlightChoosePaymentActivity.this,
							new PaymentNoticeDialogListener(this),
							View.VISIBLE,
							"支付取消,请您重新支付！", "取消", "确认",
							"2")
							.showCenter();
					break;
				// -1 and any unlisted code fall through to the failure screen.
				case -1:
				default:
					//支付失败
					Intent failIntent = new Intent();
					failIntent.setClass(mContext, PayResultHelpActivity.class);
					startActivity(failIntent);
					break;
				}
			}
			AppConfig.lastWxResp = null;
		}
	}
}
