/*
 * Lets the user pick how to pay for a scenery ticket order and then runs the chosen payment flow.
 * onCreate reads the order from the intent, fills the summary and requests the allowed payment
 * types. Each reply reaches setData, matched by the first element of the sceneryApiTable entry
 * used for the request. A WeChat result arrives later through onNewIntent and
 * AppConfig.lastWxResp, and a UnionPay result arrives as XML in onActivityResult. A successful
 * payment opens SceneryOrderSuccessActivity with the order data forwarded.
 */
package com.qualerel.train.scenery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.ReqBodyScenery.GetPayListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryunionpayReqBody;
import com.qualerel.entity.ReqBodyScenery.SceneryAlipayPaymentReqBody;
import com.qualerel.entity.ReqBodyScenery.SceneryAlisecurePayReqBody;
import com.qualerel.entity.ReqBodyScenery.SceneryWeixinPaymentReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryOrderDetailResBody;
import com.qualerel.entity.ResBodyScenery.GetPayListResBody;
import com.qualerel.entity.ResBodyScenery.GetSceneryunionpayResBody;
import com.qualerel.entity.ResBodyScenery.SceneryAlipayPaymentResBody;
import com.qualerel.entity.ResBodyScenery.SceneryAlisecurePayResBody;
import com.qualerel.entity.ResBodyScenery.SceneryWeixinPaymentResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.PayListObj;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.OrderListScenery;
import com.qualerel.train.helper.AlipayServiceConnector;
import com.qualerel.train.helper.PaymentPluginInstaller;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.train.payment.PayResultHelpActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;
import com.unionpay.upomp.lthj.util.PluginHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryChoosePaymentActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * Set from the "detailData" extra. initialize and every request builder read it, so it must be
	 * set before onCreate calls them.
	 */
	private GetNewSceneryOrderDetailResBody orderDetail;
	private TextView ticketNameView, dateView, numView, priceView;

	private ListView payTypeListView;

	// 订单数据
	QueryCondition orderData;

	/**
	 * Replaced as a whole by the pay list reply; onItemClick indexes it by the tapped position.
	 */
	ArrayList<PayListObj> payList = new ArrayList<PayListObj>();
	private SceneryPaymentListAdapter payAdapter = new SceneryPaymentListAdapter(this);

	/**
	 * Passed to AlipayServiceConnector.startPayment so that the secure-pay result is posted back
	 * to this screen.
	 */
	Handler handler = new SceneryPaymentResultHandler(this);

	// 景点信息
	Scenery scenery;

	String successTipId;
	
	String ticketMode;

	// 解析xml
	private String parse(String xml, String field) {
		// Only the bare field name is checked. Example: xml "<respCode>0000</respCode>" with field
		// "respCode" gives start 0 + 8 + 2 = 10 and end indexOf("</respCode>") = 14, so the result
		// is "0000". A missing field returns null.
		if (!xml.contains(field)) {
			return null;
		}
		return xml.substring(xml.indexOf("<" + field + ">") + field.length() + 2, xml.indexOf("</" + field + ">"));
	}

	/**
	 * Created only when a WeChat prepay reply arrives, and kept so that onDestroy can unregister
	 * it.
	 */
	private IWXAPI wxApi;

	/**
	 * Must run after readIntentExtras, because it reads orderDetail.
	 */
	private void initialize() {
		setActionBarTitle("支付方式");
		ticketNameView = (TextView) findViewById(R.id.ticketName);
		dateView = (TextView) findViewById(R.id.date);
		numView = (TextView) findViewById(R.id.num);
		priceView = (TextView) findViewById(R.id.price);
		payTypeListView = (ListView) findViewById(R.id.lv_choose);
		payTypeListView.setAdapter(payAdapter);
		payTypeListView.setOnItemClickListener(this);
		ticketNameView.setText("产品名称：  " + orderDetail.getTicketTypeName());
		dateView.setText("出行日期：  " + orderDetail.getTravelDate());
		numView.setText("数量：  " + orderDetail.getTickets() + "张");

		// Postage is added to the price text only when postMoney is non-empty and not "0";
		// otherwise only the amount is shown.
		if (!TextUtils.isEmpty(orderDetail.getPostMoney()) && !"0".equals(orderDetail.getPostMoney())) {
			priceView.setText(Html.fromHtml("¥" + orderDetail.getAmount() + "<font color=#333333>(邮寄费</font>¥" + orderDetail.getPostMoney() + "<font color=#333333>)</font>"));
		} else {
			priceView.setText("¥" + orderDetail.getAmount());
		}
	}

	private void readIntentExtras(Intent intent) {
		themeId = intent.getStringExtra("themeId");
		orderDetail = (GetNewSceneryOrderDetailResBody) intent.getSerializableExtra("detailData");
		orderData = (QueryCondition) intent.getSerializableExtra("orderdata");
		scenery = (Scenery) intent.getSerializableExtra("sceneryObject");
		ticketMode = intent.getStringExtra("ticketMode");
		successTipId = intent.getStringExtra("successTipId");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Handles the UnionPay plugin's result for any request code. The "xml" bytes are decoded
		// as UTF-8, and respCode picks the outcome: "0000" opens the success screen, an empty
		// value shows a cancel dialog, and anything else opens the help page. If the bundle, the
		// bytes or respCode is missing, the exception is swallowed by the empty catch and nothing
		// is shown.
		if (data != null) {
			Bundle bundle = data.getExtras();
			byte[] retByte = bundle.getByteArray("xml");
			String retXml;
			try {
				retXml = new String(retByte, "utf-8");

				if (parse(retXml, "respCode").equals("0000")) {
					Intent successIntent = new Intent();
					successIntent.setClass(this, SceneryOrderSuccessActivity.class);
					successIntent.putExtra("sceneryObject", scenery);
					successIntent.putExtra("orderdata", orderData);
					successIntent.putExtra("themeId", themeId);
					successIntent.putExtra("ticketMode", ticketMode);
					successIntent.putExtra("successTipId", successTipId);
					startActivity(successIntent);
				} else if (parse(retXml, "respCode").length() == 0) {
					new MessageDialog(SceneryChoosePaymentActivity.this, new SceneryChoosePaymentAlertListener(this), View.VISIBLE, "支付取消,请您重新支付！", "取消", "确认", "2").showCenter();
				} else {
					startActivity(new Intent(this, PayResultHelpActivity.class));
				}
			} catch (Exception e) {
			}

		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(mContext, OrderListScenery.class);
		// CLEAR_TOP returns to an existing order list instance and removes the screens above it,
		// rather than stacking a new one; this screen then finishes.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scenery_choose_payment);
		// The order matters: extras are read first, then the views that display them are filled,
		// then the pay list is requested, which also reads orderDetail.
		readIntentExtras(getIntent());
		initialize();
		AppUtils.logEventType0(this, 4181, null);
		requestPayList();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// 释放微信接口
		if (wxApi != null) {
			wxApi.unregisterApp();
			wxApi = null;
			// Clears the flag that onItemClick sets before requesting WeChat pay.
			AppConfig.pendingToken = "";
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each branch compares the server's payType string; an unknown type does nothing.
		PayListObj payObj = payList.get(position);
		if ("230".equals(payObj.getPayType())) {// 微信支付
			IWXAPI msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
			boolean isPaySupported = msgApi.isWXAppInstalled();
			if (!isPaySupported) {
				ToastUtil.show("未安装微信客户端", this);
				return;
			}
			// 判断是否支持微信支付
			int wxSdkVersion = msgApi.getWXAppSupportAPI();
			// The client's reported API level must reach this fixed threshold.
			// AppConfig.pendingToken is set before the request is sent.
			if (wxSdkVersion >= 570425345) {
				AppConfig.pendingToken = "scenery";
				requestWeixinPay();
			} else {
				ToastUtil.show("您的微信版本不支持支付，请升级至最新版本", this);
			}
		} else if ("16".equals(payObj.getPayType())) {// 支付宝支付
			// payByAlipay already requests either secure pay or web pay, depending on the
			// installed plugin. Afterwards, if checkAndInstall returns true, requestAlisecurePay
			// is called as well.
			payByAlipay();
			PaymentPluginInstaller installer = new PaymentPluginInstaller(SceneryChoosePaymentActivity.this);
			if (installer.checkAndInstall()) {
				requestAlisecurePay();
			}
		} else if ("90".equals(payObj.getPayType())) {// 银联支付
			requestUnionPay();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The WeChat result is read from the static AppConfig.lastWxResp; the intent only carries
		// the isWXpay flag. Type 5 is the only response type acted on. errCode 0 opens the success
		// screen, -2 shows the cancel dialog, and any other value opens the help page.
		if (intent != null && AppConfig.lastWxResp != null) {
			if (intent.getBooleanExtra("isWXpay", false)) {
				// 微信支付回调
				if (AppConfig.lastWxResp.getType() == 5) {
					switch (AppConfig.lastWxResp.errCode) {
						case 0:
							Intent successIntent = new Intent();
							successIntent.setClass(this, SceneryOrderSuccessActivity.class);
							successIntent.putExtra("sceneryObject", scenery);
							successIntent.putExtra("orderdata", orderData);
							successIntent.putExtra("themeId", themeId);
							successIntent.putExtra("ticketMode", ticketMode);
							successIntent.putExtra("successTipId", successTipId);
							startActivity(successIntent);
							break;
						case -2:
							new MessageDialog(SceneryChoosePaymentActivity.this, new SceneryChoosePaymentCancelListener(this), View.VISIBLE, "支付取消,请您重新支付！", "取消", "确认", "2").showCenter();
							break;
						default:
							// 支付失败
							Intent failIntent = new Intent();
							failIntent.setClass(mContext, PayResultHelpActivity.class);
							startActivity(failIntent);
					}
				}
				// Cleared after handling, whatever the type, so a later intent cannot act on the
				// same response again.
				AppConfig.lastWxResp = null;
			}
		}
	}

	private ProgressDialog progressDialog = null;

	/**
	 * 
	 * 创建加载对话框
	 */
	public static ProgressDialog createProgressDialog(final Context context, String msg) {
		// Indeterminate and not cancelable with the back key, with an empty title.
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle("");
		dialog.setMessage(msg);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);

		return dialog;
	}

	/**
	 * 获取签名字符串
	 * 
	 */
	private String getSignParam() {
		// Appended after the signature in the secure-pay info string built in setData.
		return "sign_type=\"RSA\"";
	}

	final void dismissProgressDialog() {
		try {
			// Nulling the field makes a repeated call do nothing; any exception from dismiss is
			// only printed.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void payByAlipay() {
		PaymentPluginInstaller installer = new PaymentPluginInstaller(SceneryChoosePaymentActivity.this);
		// If the secure plugin is present, secure-pay data is requested; otherwise the web payment
		// page is requested with no cashier code.
		boolean alreadyHasPlugin = installer.hasSecurePlugin();
		if (alreadyHasPlugin) {
			// 已有安全支付控件
			requestAlisecurePay();
		} else {
			// 没有安全支付控件，走支付宝手机支付
			startAlipayPayment(null);
		}
	}

	/**
	 * 支付宝手机支付
	 */
	private void startAlipayPayment(String cashierCode) {
		SceneryAlipayPaymentReqBody alipayPaymentReqBody = new SceneryAlipayPaymentReqBody();
		alipayPaymentReqBody.setAmount(orderDetail.getAmount());
		alipayPaymentReqBody.setOrderSerialId(orderDetail.getOrderSerialId());
		alipayPaymentReqBody.setReturnUrl(AppConfig.sceneryAlipayCallbackUrl);
		alipayPaymentReqBody.setSceneryName(orderDetail.getSceneryName());
		alipayPaymentReqBody.setTickets(orderDetail.getTickets());
		alipayPaymentReqBody.setTicketTypeName(orderDetail.getTicketTypeName());
		// cashierCode is optional; payByAlipay passes null, so the field is left unset.
		if (cashierCode != null) {
			alipayPaymentReqBody.setCashierCode(cashierCode);
		}
		Type type = new SceneryAlipayPaymentTypeToken(SceneryChoosePaymentActivity.this).getType();
		// The reply, tagged sceneryApiTable[13][0], opens AlipayPaymentActivity with the returned
		// URL.
		getData(AppConfig.sceneryApiTable[13], alipayPaymentReqBody, type);
	}

	private void requestPayList() {
		GetPayListReqBody getPayListReqBody = new GetPayListReqBody();
		// Identifies the order by order id, price id and scenery id; the reply replaces payList in
		// setData.
		getPayListReqBody.setOrderId(orderDetail.getOrderId());
		getPayListReqBody.setPriceId(orderDetail.getPriceId());
		getPayListReqBody.setSceneryId(orderDetail.getSceneryId());

		Type type = new ScenerypayListTypeToken(this).getType();

		getData(AppConfig.sceneryApiTable[47], getPayListReqBody, type);
	}

	/**
	 * 银联支付XML跳转
	 */
	private void launchUnionPay(String xml) {
		// 银联手机支付控件接口调用开始
		try {
			// When the server returns no XML, the user is told and no payment is started.
			if (xml == null || xml.equals("")) {
				showToast("获取银联支付参数失败，请稍后重试", false);
				return;
			}
			// The plugin receives the XML as bytes under "xml", together with the pay command. Its
			// result returns through onActivityResult. Exceptions from the launch are swallowed,
			// so a failed launch shows nothing.
			byte[] xmlByte = xml.getBytes();
			Bundle data = new Bundle();
			data.putByteArray("xml", xmlByte);
			data.putString("action_cmd", "cmd_pay_plugin");
			PluginHelper.LaunchPlugin(SceneryChoosePaymentActivity.this, data);
		} catch (Exception e) {
		}
		// 银联手机支付控件接口调用结束
	}

	private void requestUnionPay() {
		GetSceneryunionpayReqBody unionpayReqBody = new GetSceneryunionpayReqBody();
		// Uses orderData's originCode as the order id. A member token is sent when
		// AppConfig.loggedIn is set; otherwise orderData's priceLevel is sent as the booking
		// mobile. This checks only the flag, unlike isLoggedIn, which also requires a non-empty
		// token.
		unionpayReqBody.setOrderId(orderData.getOriginCode());
		if (AppConfig.loggedIn) {
			unionpayReqBody.setMemberId(AppConfig.userToken);
		} else {
			unionpayReqBody.setBookMobile(orderData.getPriceLevel());
		}
		Type type = new SceneryUnionpayTypeToken(this).getType();

		getData(AppConfig.sceneryApiTable[49], unionpayReqBody, type);
	}

	private void requestAlisecurePay() {
		SceneryAlisecurePayReqBody alisecurePayReqBody = new SceneryAlisecurePayReqBody();
		alisecurePayReqBody.setOrderSerialId(orderDetail.getOrderSerialId());
		alisecurePayReqBody.setTotalAmount(orderDetail.getAmount());
		alisecurePayReqBody.setTicketTypeName(orderDetail.getTicketTypeName());
		alisecurePayReqBody.setSceneryName(orderDetail.getSceneryName());

		Type type = new SceneryAlisecurePayTypeToken(this).getType();

		// With WITH_HINT, the given loading text is shown while the request runs.
		getData(AppConfig.sceneryApiTable[35], alisecurePayReqBody, type, R.string.loading_flight_AlisecurePay_hint, RequestMode.WITH_HINT);
	}

	private static String WX_APP_ID = "YOUR_WECHAT_APP_ID";

	private void requestWeixinPay() {
		SceneryWeixinPaymentReqBody weixinPaymentReqBody = new SceneryWeixinPaymentReqBody();
		weixinPaymentReqBody.setOrderId(orderDetail.getOrderId());
		weixinPaymentReqBody.setOrderSerialId(orderDetail.getOrderSerialId());
		weixinPaymentReqBody.setTotalAmount(orderDetail.getAmount());
		weixinPaymentReqBody.setGoodsName(orderDetail.getSceneryName());
		weixinPaymentReqBody.setGoodsDesc(orderDetail.getTicketTypeName());

		// A member is identified by token, a guest by the booking mobile stored on the order
		// detail.
		if (isLoggedIn()) {
			weixinPaymentReqBody.setMemberId(AppConfig.userToken);
		} else {
			weixinPaymentReqBody.setBookMobile(orderDetail.getBookMobile());
		}

		Type type = new SceneryWeixinPaymentTypeToken(this).getType();

		getData(AppConfig.sceneryApiTable[42], weixinPaymentReqBody, type, R.string.loading_public_order_weixin, RequestMode.WITH_HINT);
	}

	private boolean isLoggedIn() {
		// True only when the logged-in flag is set and the token is non-empty, so a set flag with
		// an empty token counts as a guest.
		return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
	}

	@Override
	public void setData(Object resPonse, String tag) {
		super.setData(resPonse, tag);
		if (tag.equals(AppConfig.sceneryApiTable[13][0])) {// 支付宝手机支付接口请求
			ResponseTObject responseTObject = (ResponseTObject) resPonse;
			// The web page gets mode 2 plus the data the success screen needs, and this screen
			// then finishes.
			SceneryAlipayPaymentResBody alipayPaymentResBody = (SceneryAlipayPaymentResBody) responseTObject.getResBodyTObject();
			Intent intent = new Intent();
			intent.setClass(this, AlipayPaymentActivity.class);
			intent.putExtra("url", alipayPaymentResBody.getPayUrl());
			intent.putExtra("mode", 2);
			// 在支付宝网页支付成功返回后 跳转成功界面 需传递的数据
			intent.putExtra("payOrderData", orderData);
			intent.putExtra("sceneryId", scenery.getSceneryId());
			intent.putExtra("sceneryName", scenery.getSceneryName());
			intent.putExtra("themeId", themeId);
			intent.putExtra("successTipId", successTipId);
			startActivity(intent);
			finish();
		} else if (tag.equals(AppConfig.sceneryApiTable[35][0])) {// 获取安全支付交易信息
			ResponseTObject responseTObject = (ResponseTObject) resPonse;

			if (responseTObject != null) {
				SceneryAlisecurePayResBody alisecurePayResBody = (SceneryAlisecurePayResBody) responseTObject.getResBodyTObject();
				// Any priceCheck other than "0" stops the payment and shows the server's header
				// description in a dialog.
				if (!alisecurePayResBody.getPriceCheck().equals("0")) {
					ResponseHeaderObject resHeaderObject = responseTObject.getResHeaderObject();
					
					new MessageDialog(this, new SceneryChoosePaymentDialogListener(this), View.VISIBLE, resHeaderObject.getRspDesc(), "取消", "确定", "2").showPersistent();
				} else {
					// For content "a=1" and sign "xyz", this yields
					// a=1&sign="xyz"&sign_type="RSA".
					String info = alisecurePayResBody.getContent() + "&sign=\"" + alisecurePayResBody.getSign() + "\"&" + getSignParam();
					AlipayServiceConnector serviceConnector = new AlipayServiceConnector();
					// A progress dialog is shown only when startPayment reports success. Any
					// earlier dialog is dismissed first, so progressDialog holds at most one. The
					// result is delivered to handler with what 1.
					if (serviceConnector.startPayment(info, handler, 1, SceneryChoosePaymentActivity.this)) {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.dismiss();
							progressDialog = null;
						}
						progressDialog = AppUtils.showProgressDialog(SceneryChoosePaymentActivity.this, null, "正在支付", false, true);
					}
				}
			}
		} else if (tag.equals(AppConfig.sceneryApiTable[42][0])) {// 微信支付
			ResponseTObject responseTObject = (ResponseTObject) resPonse;

			SceneryWeixinPaymentResBody appPaymentResBody = (SceneryWeixinPaymentResBody) responseTObject.getResponse().getBody();

			String appId = appPaymentResBody.getAppId();
			String partnerId = appPaymentResBody.getPartnerId();
			String prepayId = appPaymentResBody.getPrepayId();
			String nonceStr = appPaymentResBody.getNonceStr();
			String sign = appPaymentResBody.getSign();
			String timeStamp = appPaymentResBody.getTimeStamp();
			String packageValue = appPaymentResBody.getPackageValue();

			// The app id comes from the server reply, not from WX_APP_ID. The API is registered
			// with it before the signed PayReq, built from the reply's fields, is sent. The
			// payment result comes back through onNewIntent.
			wxApi = WXAPIFactory.createWXAPI(this, appId);
			wxApi.registerApp(appId);
			PayReq request = new PayReq();
			request.appId = appId;
			request.partnerId = partnerId;
			request.prepayId = prepayId;
			request.nonceStr = nonceStr;
			request.timeStamp = timeStamp;
			request.packageValue = packageValue;
			request.sign = sign;
			wxApi.sendReq(request);
		} else if (tag.equals(AppConfig.sceneryApiTable[47][0])) {// 获取支付方式列表

			ResponseTObject responseTObject = (ResponseTObject) resPonse;
			GetPayListResBody payListResBody = (GetPayListResBody) responseTObject.getResponse().getBody();
			// The list object is replaced, not refilled.
			payList = payListResBody.getPayList();
			payAdapter.notifyDataSetChanged();

		} else if (tag.equals(AppConfig.sceneryApiTable[49][0])) {// 获取银联参数
			ResponseTObject responseTObject = (ResponseTObject) resPonse;
			GetSceneryunionpayResBody body = (GetSceneryunionpayResBody) responseTObject.getResponse().getBody();

			// If the XML is null or empty, launchUnionPay shows a toast and starts nothing.
			launchUnionPay(body.getRequestUionXml());

		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);
		// Only a failed Alipay web-pay request gets an extra toast here; every other failure gets
		// only the base class handling.
		if (tag.equals(AppConfig.sceneryApiTable[13][0])) {
			showToast("没有获取支付连接", false);
		}
	}

	/**
	 * Read from the "themeId" extra and forwarded to the success and Alipay screens.
	 */
	String themeId;
}
