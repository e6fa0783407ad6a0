/*
 * Runs the payment screen for an international flight order, from loading the order to handing off
 * to a payment provider. onCreate reads the order ids and requests the order's pay info; that
 * reply fills the header and, if the order can be paid, loads the list of payment methods. Tapping
 * a method stores a pay mode and starts a server price check; once the check passes, the mode is
 * posted to checkHandler, which calls one of the package-level request methods. setData then opens
 * the Alipay, UnionPay, Payeco, WeChat or card flow for the reply. Results return through
 * onActivityResult, payHandler, the Payeco broadcast receiver and onNewIntent, and each sends the
 * user to a success, cancel or help screen.
 */
package com.qualerel.train.flight;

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
import android.widget.AbsListView;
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
import com.qualerel.entity.ReqBody.GetPayNoticeReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightAlisecurePayReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightBeforePayCheckReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightWeixinPaymentReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightYiLianPayReqBody;
import com.qualerel.entity.ReqBodyFlight.FlightunionpayReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightAlipayPaymentReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightOrderdetailReqBody;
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
import com.qualerel.train.common.OrderInterNationalListFlight;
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

/**
 * Screen controller for choosing a payment method; taps on method rows go to onItemClick, and
 * onClick does nothing.
 */
public class FlightInternationalChoosePaymentActivity extends MyBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    private IWXAPI wxApi;
    private String orderId;
    private String orderSerialId;
    /**
     * Sent as the handler value in the price check and the Alipay web request when no member is
     * logged in.
     */
    private String handler;
    
    private ListView lv_payments;
    private PaymentMethodAdapter adapter;
    private TextView tv_bottomTotal;
    
    /**
     * Replaced by the payment-notice reply; onItemClick reads it by list position, so row
     * positions must follow this list's order.
     */
    ArrayList<PayNoticeListObject> payNoticeList = new ArrayList<PayNoticeListObject>();
    private RelativeLayout ll_prompt;
    private LinearLayout ll_nopay_intro;
    private TextView tv_active_prompt;
    private String payActivity;
    /**
     * Order total with everything after the decimal point removed, set when the order detail
     * arrives; shown at the bottom and forwarded to the card screens.
     */
    String totalPrice;
    /**
     * The "bFrom" extra; "OrderFlightDetail" makes back just finish this screen, and the value is
     * forwarded to the card screens as "tag".
     */
    String fromSource;

	private LinearLayout ll_orderItem;
	private ArrayList<FlightBrifeObject> flightBriefList = new ArrayList<FlightBrifeObject>();
	private TextView tv_orderStatus;
	private TextView tv_name;
	private TextView tv_hint;
	/**
	 * Set by checkPriceChange and read when the price-check reply arrives, where it becomes the
	 * message code posted to checkHandler.
	 */
	int currentPayMode = 0;
	private final int PAY_MODE_ALI_QUICK = 1;
	private final int PAY_MODE_ALI = 2;
	private final int PAY_MODE_CREDITCARD = 3;
	private final int PAY_MODE_UNION = 4;
	private final int PAY_MODE_PAYECO = 5;
	private final int PAY_MODE_WEIXIN = 6;
	/**
	 * Registered in onCreate for the Payeco end-of-payment broadcast and unregistered in
	 * onDestroy.
	 */
	private FlightInternationalChoosePaymentPayecoBroadcastReceiver receiver;
	private ArrayList<CreditCardTypeListObject> creditCardTypeList=new ArrayList<CreditCardTypeListObject>();

	/**
	 * Progress dialog shown while an Alipay secure payment is under way; dismissProgressDialog and
	 * the Alipay branch of setData both clear it.
	 */
	private ProgressDialog pd = null;
	private final int LOAD_MORE = 1;
	/**
	 * Starts as an empty body until the order-detail reply replaces it; every success, Alipay and
	 * card screen receives it as "getFlightOrderPayInfoResBody".
	 */
	GetFlightOrderPayInfoResBody orderPayInfo = new GetFlightOrderPayInfoResBody();
	
	@Override
	public void onBackPressed() {
		// Logs event 3213 before leaving, so both exit paths are recorded.
		AppUtils.logEventType3(FlightInternationalChoosePaymentActivity.this, 3213, null);
		finishOrGoToOrderList();
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Handles any returned intent whatever the request code. The "xml" extra is decoded as
		// UTF-8: respCode "0000" opens the success screen, an empty respCode shows the cancel
		// dialog, and any other code opens the help screen. Exceptions are swallowed.
		if (intent != null) {
			Bundle extras = intent.getExtras();
			byte[] b = extras.getByteArray("xml");
			try {
				String xmlStr = new String(b, "utf-8");
				if (getXmlTagValue(xmlStr, "respCode").equals("0000")) {
					Intent successIntent = new Intent();
					successIntent.putExtra("isSuccess", true);
					successIntent.putExtra("getFlightOrderPayInfoResBody", orderPayInfo);
					successIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					successIntent.putExtra("isInter", true);
					successIntent.setClass(mContext, FlightQuickAlipaySuccessActivity.class);
					startActivity(successIntent);
				} else if (getXmlTagValue(xmlStr, "respCode").length() == 0) {
					new MessageDialog(FlightInternationalChoosePaymentActivity.this, new ChoosePaymentNoopDialogListener(FlightInternationalChoosePaymentActivity.this), View.VISIBLE, "支付取消,请您重新支付！", "取消", "确认", "2").showCenter();
				} else {
					Intent helpIntent = new Intent(FlightInternationalChoosePaymentActivity.this, PayResultHelpActivity.class);
					startActivity(helpIntent);
				}

			} catch (Exception e) {
			}

		}
	}

	/**
	 * Cuts out the text between the first opening and closing tags with no real XML parsing. For
	 * "<respCode>0000</respCode>", the tag name has 8 characters, so the start is 0+8+2=10 and the
	 * end is 14, which gives "0000". Returns null when the tag name appears nowhere in the string.
	 */
	String getXmlTagValue(String xmlStr,String tagName){
		if (!xmlStr.contains(tagName)) {
			return null;
		}
		int beginIndex = xmlStr.indexOf("<" + tagName + ">") + tagName.length() + 2;
		int endIndex = xmlStr.indexOf("</" + tagName + ">");
		return xmlStr.substring(beginIndex, endIndex);
	}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
 
		setContentView(R.layout.choose_payment);
		setActionBarTitle("订单支付");
		tv_active_prompt = (TextView) findViewById(R.id.tv_active_prompt);
		ll_prompt = (RelativeLayout) findViewById(R.id.active_prompt_layout);
		ll_orderItem = (LinearLayout) findViewById(R.id.ll_ordeitem);

		lv_payments = (ListView) findViewById(R.id.flight_payment_lv);
		adapter = new PaymentMethodAdapter(this, this);
		lv_payments.setAdapter(adapter);
		lv_payments.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		lv_payments.setOnItemClickListener(this);
		// The method list stays hidden until the order-detail reply arrives.
		lv_payments.setVisibility(View.GONE);
		tv_bottomTotal = (TextView) findViewById(R.id.choose_payment_bottom);
		tv_hint = (TextView) findViewById(R.id.choose_payment_hint);
		tv_orderStatus = (TextView) findViewById(R.id.choose_payment_status);
		tv_orderStatus.setText("待付款");
		tv_orderStatus.setVisibility(View.GONE);
		tv_name = (TextView) findViewById(R.id.choose_payment_name);
		tv_hint.setText(Html.fromHtml("因机票价格变动频繁，请在<font color=#ff8400>30分钟</font>内完成支付。"));
		tv_hint.setVisibility(View.GONE);
		ll_nopay_intro = (LinearLayout) findViewById(R.id.ll_nopay_intro);
		ll_nopay_intro.setVisibility(View.GONE);
		
		Bundle extras = getIntent().getExtras();
		// Missing extras are ignored, which leaves orderId, orderSerialId and fromSource null.
		try {
			fromSource = extras.getString("bFrom");
			orderId = extras.getString("orderId");
			orderSerialId = extras.getString("orderSerialId");
			
		} catch (Exception e) {
		}
		// The receiver is registered before any request goes out, so a Payeco end broadcast can be
		// received for the whole life of the screen.
		receiver = new FlightInternationalChoosePaymentPayecoBroadcastReceiver(FlightInternationalChoosePaymentActivity.this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.payeco.plugin.payend.broadcast");
		registerReceiver(receiver, filter);
		initialize();
		AppUtils.logEventType3(FlightInternationalChoosePaymentActivity.this, 3212, null);

	}

	private void loadPayNotice() {
		// Project type "6" and useNew "1" are sent as fixed values; the reply is handled in
		// setData under noticeApiTable[1][0].
		GetPayNoticeReqBody noticeBody = new GetPayNoticeReqBody();
		noticeBody.setProjectType("6");
		noticeBody.setUseNew("1");
		Type cls = new PayNoticeTypeToken(this).getType();
		getData(AppConfig.noticeApiTable[1], noticeBody, cls, R.string.loading_flight_payment_hint, RequestMode.NORMAL);
	}
	
	private String getSignType() {

		// Appended as the last part of the Alipay secure-pay string built in setData.
		String sign_type = "sign_type=\"RSA\"";

		return sign_type;
	}

	final boolean isMemberLoggedIn() {
		// A member counts as logged in only when the global flag is set and the token is
		// non-empty.
		return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
	}

	private void startPayecoPayment() {
		PaymentPluginInstaller pluginInstaller = new PaymentPluginInstaller(
				this);
		// Both paths send payType 9. The pay mode is 2 when the secure plugin is missing and 1
		// when it is installed, so the follow-up step after the check can differ.
		if (!pluginInstaller.hasSecurePlugin()) {
			// 第一次没有安全支付插件，先需要校验是否能提交
			checkPriceChange(2, 9);
		} else {
			checkPriceChange(1, 9);
		}
	}

	// 价格校验通过后按 msg.what 中的支付方式继续支付
	Handler checkHandler = new PaymentFlowHandler(this);

	/**
	 * 获取机票订单支付信息及明细
	 * 
	 * **/
	private void initialize() {
		// The reply is handled in setData under flightApiTable[92][0]; it sets orderPayInfo and
		// totalPrice, which the later payment requests rely on.
		GetFlightOrderdetailReqBody reqBodyObject =new GetFlightOrderdetailReqBody();
		reqBodyObject.setMemberId(AppConfig.userToken);
		reqBodyObject.setOrderId(orderId);
		Type cls = new FlightPayInfoTypeToken(FlightInternationalChoosePaymentActivity.this).getType();
		getData(AppConfig.flightApiTable[92], reqBodyObject, cls,
				R.string.loading_flight_orderdetail_hint, RequestMode.NORMAL);
	}
	
	/**支付前核验价格是否变动***/
	private void checkPriceChange(int currentPayMode,int payType){
		// Stored before the request so the reply handler knows which flow to resume; a second tap
		// before the reply arrives overwrites it.
		this.currentPayMode = currentPayMode;
		FlightBeforePayCheckReqBody flightPriceChangeReqBody=new FlightBeforePayCheckReqBody();
		flightPriceChangeReqBody.setOrderId(orderId);
		// Logged-in members send the member name; guests send the handler field.
		flightPriceChangeReqBody.setHandler(!isMemberLoggedIn() ? handler: AppConfig.memberName);
		flightPriceChangeReqBody.setPayType(payType);
		Type cls = new BeforePayCheckTypeToken(FlightInternationalChoosePaymentActivity.this).getType();
		getData(AppConfig.flightApiTable[93],flightPriceChangeReqBody, cls,R.string.flight_checkPriceChange,RequestMode.NORMAL);
		
	}
	
	/**银联支付参数获取**/
	final void requestUnionPay() {
		// The description is flight number and cabin, with the first flight brief's route put in
		// front when the list is not empty.
		String productDesc = "航班:" + orderPayInfo.getFlightNo() + "   舱位：" + orderPayInfo.getCabinCode();
		if (flightBriefList != null && flightBriefList.size() > 0) {
			String airLinePort = flightBriefList.get(0).getAirLinePort() + "   ";
			productDesc = airLinePort + productDesc;
		}
		FlightunionpayReqBody unionpayReqBody =new FlightunionpayReqBody();
		unionpayReqBody.setFlightProductDesc(productDesc);
		unionpayReqBody.setOrderSerialId(orderSerialId);
		// totalPrice already has its decimals removed, so "1580" parses to 1580.0 and is sent as
		// "1580".
		unionpayReqBody.setTotalAmount("" + (int) Float.parseFloat(totalPrice));
		Type cls = new UnionPayTypeToken(FlightInternationalChoosePaymentActivity.this).getType();
		getData(AppConfig.flightApiTable[46], unionpayReqBody, cls,R.string.loading_flight_UpompPay_hint,RequestMode.NORMAL);
	}

	/** 支付宝安全支付参数获取 (noticeApiTable[2]) **/
	final void payByAlisecure() {
		// The reply is handled in setData under noticeApiTable[2][0], which checks the price flag
		// before starting Alipay.
		FlightAlisecurePayReqBody reqBody = new FlightAlisecurePayReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setCanbinCode(orderPayInfo.getCabinCode());
		reqBody.setFlightNo(orderPayInfo.getFlightNo());
		reqBody.setOrderSerialId(orderSerialId);
		reqBody.setTotalAmount(orderPayInfo.getTotalAmount());
		Type cls = new AlisecurePayInterType(this).getType();
		getData(AppConfig.noticeApiTable[2], reqBody, cls, R.string.loading_flight_AlisecurePay_hint, RequestMode.NORMAL);
	}

	/** 支付宝网页支付参数获取 (flightApiTable[31]) **/
	final void payByAlipay() {
		GetFlightAlipayPaymentReqBody reqBody = new GetFlightAlipayPaymentReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setPayMethod("directPay");
		// The reverse of checkPriceChange: logged-in members send the auth code, and guests send
		// the handler field.
		reqBody.setHandler(isMemberLoggedIn() ? AppConfig.authCode : handler);
		reqBody.setReturnUrl(AppConfig.flightAlipayCallbackUrl);
		Type cls = new AlipayPaymentInterType(this).getType();
		getData(AppConfig.flightApiTable[31], reqBody, cls, R.string.loading_public_order_alipay, RequestMode.NORMAL);
	}

	/** 易联支付参数获取 (flightApiTable[64]) **/
	final void payByYiLian() {
		FlightYiLianPayReqBody reqBody = new FlightYiLianPayReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setCanbinCode(orderPayInfo.getCabinCode());
		reqBody.setFlightNo(orderPayInfo.getFlightNo());
		reqBody.setOrderSerialId(orderSerialId);
		reqBody.setTotalAmount(orderPayInfo.getTotalAmount());
		Type cls = new YiLianPayInterType(this).getType();
		getData(AppConfig.flightApiTable[64], reqBody, cls, R.string.loading_flight_yilian_hint, RequestMode.NORMAL);
	}

	/** 微信支付参数获取 (flightApiTable[75]) **/
	final void payByWeixin() {
		// Set before the request; onDestroy resets it to "" only if a WeChat API object was
		// created.
		AppConfig.pendingToken = "flightInter";
		FlightWeixinPaymentReqBody reqBody = new FlightWeixinPaymentReqBody();
		reqBody.setOrderId(orderId);
		reqBody.setOrderSerialId(orderSerialId);
		reqBody.setTotalAmount(orderPayInfo.getTotalAmount());
		reqBody.setGoodsName("Acmetrip机票");
		Type cls = new WeixinPaymentInterType(this).getType();
		getData(AppConfig.flightApiTable[75], reqBody, cls, R.string.loading_public_order_weixin, RequestMode.NORMAL);
	}

	private void launchUnionPayPlugin(String unionPayXml) {
		try {
			// Null or empty XML shows a toast instead of launching the plugin. The XML is passed
			// as bytes under "xml" with the command "cmd_pay_plugin".
			if (unionPayXml != null && !unionPayXml.equals("")) {
				byte[] xmlByteArray = unionPayXml.getBytes();
				Bundle bundle = new Bundle();
				bundle.putByteArray("xml", xmlByteArray);
				bundle.putString("action_cmd", "cmd_pay_plugin");
				PluginHelper.LaunchPlugin(FlightInternationalChoosePaymentActivity.this, bundle);
			} else {
				// 获取银联支付数据出错
				ToastUtil.show("支付信息获取失败，请稍后重试", this);
			}
		} catch (Exception e) {
		}
	}

	private void launchPayecoPlugin(String payXML) {
		Intent intent = new Intent(FlightInternationalChoosePaymentActivity.this,
				PayecoPluginLoadingActivity.class);
		// The Payeco loading screen receives the pay string under "upPay.Req"; an empty string
		// shows a toast instead.
		if (!TextUtils.isEmpty(payXML)) {
			intent.putExtra("upPay.Req", payXML);
			startActivity(intent);
		} else {
			ToastUtil.showToast("请重新获取订单", FlightInternationalChoosePaymentActivity.this);
		}
	}

	final void dismissProgressDialog() {
		try {
			// Setting the field to null lets later checks treat the dialog as gone.
			if (pd != null) {
				pd.dismiss();
				pd = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Passed to AlipayServiceConnector.startPayment with code 1, so the secure-pay outcome is
	 * delivered here.
	 */
	Handler payHandler=new InternationalPaymentResultHandler(this);

	@Override
	public void setData(Object resObj, String tag) {
		super.setData(resObj, tag);
		// Replies are routed by the first element of the API table entry that started the request;
		// tags that match no branch are ignored.
		if (tag.equals(AppConfig.flightApiTable[31][0])) {
			@SuppressWarnings("unchecked")
			// 跳转支付宝
			ResponseTObject<GetFlightAlipayPaymentResBody> returnObj = (ResponseTObject<GetFlightAlipayPaymentResBody>) resObj;
			if (returnObj != null) {
				GetFlightAlipayPaymentResBody getOrderPaymentResBody = returnObj.getResponse().getBody();
				Intent intent = new Intent(this, AlipayPaymentActivity.class);
				// Opens the Alipay web page screen in mode 1 with the returned pay URL, tagged
				// "OrderFlightDetail".
				intent.putExtra("mode", 1);
				intent.putExtra("url", getOrderPaymentResBody.getPayUrl());
				intent.putExtra("orderId", orderId);
				intent.putExtra("getFlightOrderPayInfoResBody", orderPayInfo);
				intent.putExtra("tag", "OrderFlightDetail");
				startActivity(intent);
			}

		} else if (tag.equals(AppConfig.noticeApiTable[2][0])) {
			// 跳转支付宝安全支付
			@SuppressWarnings("unchecked")
			ResponseTObject<FlightAlisecurePayResBody> returnObj = (ResponseTObject<FlightAlisecurePayResBody>) resObj;
			if (returnObj != null) {
				FlightAlisecurePayResBody resbody = returnObj.getResBodyTObject();
				// Any priceCheck value other than "0" shows the server's header message and does
				// not start payment.
				if (!resbody.getPriceCheck().equals("0")) {
					ResponseHeaderObject header = returnObj.getResHeaderObject();
					new MessageDialog(FlightInternationalChoosePaymentActivity.this, new ChoosePaymentNoopDialogListener(this), View.VISIBLE, header.getRspDesc(), "取消", "确定", "2").showPersistent();
				} else {
					String orderInfo = resbody.getContent();
					String sign = resbody.getSign();
					// 完整的符合支付宝参数规范的订单信息
					final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
					AlipayServiceConnector alipayServiceConnector = new AlipayServiceConnector();
					if (alipayServiceConnector.startPayment(payInfo, payHandler, 1,	FlightInternationalChoosePaymentActivity.this)) {
						// The "paying" dialog appears only if the service accepted the request;
						// any earlier dialog is dismissed first so only one is on screen.
						if (pd != null && pd.isShowing()) {
							pd.dismiss();
							pd = null;
						}
						pd = AppUtils.showProgressDialog(FlightInternationalChoosePaymentActivity.this, null, "正在支付", false, true);
					}
				}
			}
		} else if (tag.equals(AppConfig.flightApiTable[93][0])) {
			@SuppressWarnings("unchecked")
			ResponseTObject<FlightBeforePayCheckResBody> returnObj = (ResponseTObject<FlightBeforePayCheckResBody>) resObj;
			if (returnObj != null) {
				final FlightBeforePayCheckResBody flightPriceChangeResBody = returnObj.getResBodyTObject();
				// isChange "0" means the price is unchanged. The stored mode is posted to
				// checkHandler after 1 ms for credit card and 1000 ms for the other modes. Any
				// other value shows the change description, and PayConfirmDialogListener holds the
				// reply for the user's choice.
				if(flightPriceChangeResBody.getIsChange().equals("0")){
					//不变
					if (currentPayMode == PAY_MODE_CREDITCARD) {
						checkHandler.sendEmptyMessageDelayed(currentPayMode, 1);
					} else {
						checkHandler.sendEmptyMessageDelayed(currentPayMode, 1000);
					}
				}else {
					//变
					new MessageDialog(FlightInternationalChoosePaymentActivity.this, new PayConfirmDialogListener(this,flightPriceChangeResBody), View.VISIBLE, flightPriceChangeResBody.getChangeDesc(), "暂不支付", "确认支付", "0").showPersistent();
				}
			}
			
		} else if (tag.equals(AppConfig.flightApiTable[46][0])) {
			ResponseTObject<?> returnObj = (ResponseTObject<?>) resObj;
			FlightunionpayResBody getOrderPaymentResBody = (FlightunionpayResBody) returnObj.getResBodyTObject();
			launchUnionPayPlugin(getOrderPaymentResBody.getRequestUionXml());
		} else if (tag.equals(AppConfig.noticeApiTable[1][0])) {
			@SuppressWarnings("unchecked")
			ResponseTObject<GetPayNoticeResBody> returnObj = (ResponseTObject<GetPayNoticeResBody>) resObj;
			if (returnObj != null) {
				GetPayNoticeResBody getPayNoticeResBody = returnObj.getResponse().getBody();
				// The notice list replaces the previous one, and the adapter is refreshed. The
				// promotion bar is shown only when payActivity is non-empty.
				payNoticeList = getPayNoticeResBody.getPayNoticeList();
				payActivity = getPayNoticeResBody.getPayActivity();
				if (payActivity != null && !"".equals(payActivity)) {
					ll_prompt.setVisibility(View.VISIBLE);
					tv_active_prompt.setText(payActivity);
				}

				adapter.notifyDataSetChanged();
			}
		} else if (tag.equals(AppConfig.flightApiTable[47][0])) {
			@SuppressWarnings("unchecked")
			ResponseTObject<GetCommonCreditCardListResBody> returnObj = (ResponseTObject<GetCommonCreditCardListResBody>) resObj;
			GetCommonCreditCardListResBody resBodyTObject = returnObj.getResponse().getBody();
			creditCardTypeList = resBodyTObject.getCreditCardTypeList();
			// Members with saved cards go to the saved-card screen, and an empty list goes to the
			// new-card entry screen; both receive the order, source, serial id and total.
			if (creditCardTypeList.size()>0) {
				Intent intent =new Intent(FlightInternationalChoosePaymentActivity.this, FlightInterCommonCardPaymentActivity.class);
				intent.putExtra("getFlightOrderPayInfoResBody", orderPayInfo);
				intent.putExtra("tag", fromSource);
				intent.putExtra("orderSerialId", orderSerialId);
				intent.putExtra("totalPrice", totalPrice);
				startActivity(intent);
			}else {
				Intent intent = new Intent(mContext,
						FlightInterCreditCardActivity.class);
				intent.putExtra("getFlightOrderPayInfoResBody", orderPayInfo);
				intent.putExtra("tag", fromSource);
				intent.putExtra("orderSerialId", orderSerialId);
				intent.putExtra("totalPrice", totalPrice);
				startActivity(intent);
			}
		} else if (tag.equals(AppConfig.flightApiTable[64][0])) {
			// 跳转易联
			@SuppressWarnings("unchecked")
			ResponseTObject<FlightYiLianPayResBody> returnObj = (ResponseTObject<FlightYiLianPayResBody>) resObj;
			FlightYiLianPayResBody getFlightYiLianPayResBody = returnObj.getResponse().getBody();
			// The returned pay URL is passed on as the Payeco plugin request string.
			launchPayecoPlugin(getFlightYiLianPayResBody.getPayUrl());
		} else if (tag.equals(AppConfig.flightApiTable[75][0])) {
			// 跳转微信支付
			@SuppressWarnings("unchecked")
			ResponseTObject<FlightWeixinPaymentResBody> returnObj = (ResponseTObject<FlightWeixinPaymentResBody>) resObj;
			FlightWeixinPaymentResBody resbody = returnObj.getResponse().getBody();
			String appId = resbody.getAppId();
			String paId = resbody.getPartnerId();
			String prId = resbody.getPrepayId();
			String noncestr = resbody.getNonceStr();
			String sign = resbody.getSign();
			String timestamp = resbody.getTimeStamp();
			String packageValue=resbody.getPackageValue();
			  // The API is created and registered with the appId from the reply, and each signed
			  // field is copied one-to-one into the PayReq. onNewIntent later reads the outcome
			  // from AppConfig.lastWxResp.
			  wxApi =WXAPIFactory.createWXAPI(this, appId);
		      wxApi.registerApp(appId);
		      PayReq request=new PayReq();
		      request.appId=appId;
		      request.partnerId=paId;
		      request.prepayId= prId;
		      request.nonceStr=noncestr;
		      request.timeStamp=timestamp;
		      request.packageValue=packageValue;
		      request.sign=sign;
		      wxApi.sendReq(request);

		} else if (tag.equals(AppConfig.flightApiTable[92][0])) {
			orderPayInfo = ((ResponseTObject<GetFlightOrderPayInfoResBody>) resObj)
					.getResBodyTObject();
			// Keeps only the integer part, so "1580.50" becomes "1580" before it is shown and sent
			// to UnionPay.
			totalPrice =orderPayInfo.getTotalAmount();
			lv_payments.setVisibility(View.VISIBLE);
			if (totalPrice.contains(".")) {
				totalPrice = totalPrice.substring(0, totalPrice.indexOf("."));
			}
			String bottomTag = "订单金额：<font size=5 color=#ff8400>¥" + totalPrice + "</font>";
			tv_bottomTotal.setText(Html.fromHtml(bottomTag));
			tv_name.setText("乘机人:" + orderPayInfo.getPassDesc().toUpperCase());
			flightBriefList = orderPayInfo.getFlightBrifeList();
			// Adds one order row per flight brief, and only the last row gets true for its
			// final-item flag. Rows are appended, not replaced.
			if (flightBriefList != null && flightBriefList.size() > 0) {
				int size = flightBriefList.size();
				for (int i = 0; i < size; i++) {
					FlightBrifeObject go = flightBriefList.get(i);
					FlightPaymentOrderItemLayout flightOrderItemLayout = new FlightPaymentOrderItemLayout(
							FlightInternationalChoosePaymentActivity.this, 
							go, 
							i == size - 1, 
							new InternationalOrderDetailClickListener(FlightInternationalChoosePaymentActivity.this, go)
					);
					ll_orderItem.addView(flightOrderItemLayout);
				}
			}
		
			String isFlightOrderCanPay  =orderPayInfo.getIsCanPay();
			// Payment methods are loaded only when isCanPay is "1". Otherwise the cannot-pay
			// notice is shown, and payNoticeList stays empty, so the list has no rows.
			if (!TextUtils.isEmpty(isFlightOrderCanPay) && isFlightOrderCanPay.equals("1")) {
				//可预订
				loadPayNotice();
				tv_hint.setVisibility(View.VISIBLE);
			}else {
				//不可预订
				ll_nopay_intro.setVisibility(View.VISIBLE);
			}

		}
	}

	@Override
	public void setDataMore(Object resObj, String tag) {
		super.setDataMore(resObj, tag);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 1 produces a dialog, a "paying" progress dialog; other ids return null.
		switch (id) {
		case 1:
			String message="正在支付";
			return createProgressDialog(this, message);
		default:
			break;
		}
		return null;
	}

	/**
	 * Makes an indeterminate progress dialog with an empty title that the user cannot cancel.
	 */
	public static ProgressDialog createProgressDialog(Context context, String message) {
		ProgressDialog pd = new ProgressDialog(context);
		pd.setTitle("");
		pd.setMessage(message);
		pd.setIndeterminate(true);
		pd.setCancelable(false);
		return pd;
	}
	
	final void loadCreditCards() {
		// Product id "2" and the member token are sent in SILENT mode; the reply picks the
		// saved-card or new-card screen in setData.
		GetCommonCreditCardListReqBody reqBody = new GetCommonCreditCardListReqBody();
		reqBody.setProductId("2");
		reqBody.setMemberId(AppConfig.userToken);
		Type cls = new CreditCardListTypeToken(this).getType();
		getData(AppConfig.flightApiTable[47], reqBody, cls, R.string.loading_flight_creditcard_hint, RequestMode.SILENT);
	}
	@Override
	public void setErrData(ResponseHeaderObject h, String tag) {
		super.setErrData(h, tag);
		// If the notice request fails, only the promotion text is hidden; the method list stays as
		// it was.
		if (tag.equals(AppConfig.noticeApiTable[1][0])) {
			tv_active_prompt.setVisibility(View.GONE);
		}else if(tag.equals(AppConfig.flightApiTable[47][0])){
			// If the saved-card request fails, the user falls back to new-card entry; unlike the
			// success path, orderSerialId is not forwarded.
			Intent intent = new Intent(mContext, FlightInterCreditCardActivity.class);
			intent.putExtra("getFlightOrderPayInfoResBody", orderPayInfo);
			intent.putExtra("tag", fromSource);
			intent.putExtra("totalPrice", totalPrice);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
	}
	
	private void finishOrGoToOrderList() {
		// Opened from order detail, the screen just closes. Otherwise, the international order
		// list is brought forward, reusing an existing copy above which the stack is cleared, and
		// then this screen closes.
		if("OrderFlightDetail".equals(fromSource)){
			finish();
		} else {
			Intent intent = new Intent(this, OrderInterNationalListFlight.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * 处理微信支付回调结果
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Acts only when the intent has isWXpay=true and a stored WeChat response exists. ERR_OK
		// opens the success screen, a user cancel shows the retry dialog, and any other code opens
		// the help screen.
		if (intent != null && AppConfig.lastWxResp != null) {
			if (intent.getBooleanExtra("isWXpay", false)) {
				// 5 为微信支付回调类型
				if (AppConfig.lastWxResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
					switch (AppConfig.lastWxResp.errCode) {
					case BaseResp.ErrCode.ERR_OK: {
						Intent successIntent = new Intent();
						successIntent.putExtra("isSuccess", true);
						successIntent.putExtra("getFlightOrderPayInfoResBody", orderPayInfo);
						successIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						successIntent.setClass(mContext, FlightQuickAlipaySuccessActivity.class);
						successIntent.putExtra("isInter", true);
						startActivity(successIntent);
						break;
					}
					case BaseResp.ErrCode.ERR_USER_CANCEL:
						new MessageDialog(FlightInternationalChoosePaymentActivity.this, new ChoosePaymentNoopDialogListener(this), View.VISIBLE, "支付取消,请您重新支付！", "取消", "确认", "2").showCenter();
						break;
					default: {
						Intent helpIntent = new Intent();
						helpIntent.setClass(mContext,PayResultHelpActivity.class);
						startActivity(helpIntent);
						break;
					}
					}
				}
				// Cleared after each WeChat-flagged intent so a later intent cannot act on the
				// same response again.
				AppConfig.lastWxResp = null;
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate; the field is nulled so a second call skips
		// unregistering.
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		
		if (wxApi != null) {
			wxApi.unregisterApp();
			wxApi = null;
			AppConfig.pendingToken = "";
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes payNoticeList. Type "1" starts credit card (mode 3, payType 5),
		// "6" goes through startPayecoPayment, "4" starts UnionPay (payType 6), "5" starts Payeco
		// (payType 66), and "7" starts WeChat (payType 67). Other ids do nothing.
		String  Id = payNoticeList.get(position).getPayTypeId();
		if (!TextUtils.isEmpty(Id)&&"1".equals(Id)) {
			AppUtils.logEventType3(FlightInternationalChoosePaymentActivity.this, 3222, null);
			checkPriceChange(3, 5);
		} else  if (!TextUtils.isEmpty(Id)&&"6".equals(Id)) {
			startPayecoPayment();
		} else  if (!TextUtils.isEmpty(Id)&&"4".equals(Id)) {
			checkPriceChange(PAY_MODE_UNION, 6);
		} else if (!TextUtils.isEmpty(Id)&&"5".equals(Id)) {
			checkPriceChange(PAY_MODE_PAYECO, 66);
		} else if (!TextUtils.isEmpty(Id)&&"7".equals(Id)) {
			IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			// The WeChat app must be installed and report a supported API value of at least
			// 0x22000001; if either check fails, only a toast appears and no price check is sent.
			if(!iwxapi.isWXAppInstalled()) {
				ToastUtil.showToast("未安装微信客户端", this);
			}else{
				boolean isPaySupported = iwxapi.getWXAppSupportAPI() >= 0x22000001;
				if(!isPaySupported){
					ToastUtil.showToast("您的微信版本不支持支付，请升级至最新版本", this);
				}else{
					checkPriceChange(PAY_MODE_WEIXIN, 67);
				}
			}
			
		}
	}
}
