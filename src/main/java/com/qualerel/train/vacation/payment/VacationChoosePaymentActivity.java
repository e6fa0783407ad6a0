/*
 * Shows the payment options for a vacation order and hands each one off to its external payment
 * flow. onCreate reads the OrderInfo bundle and the entry tag from the launching intent, then
 * shows only the rows whose pay type the bundle lists. A click logs an event and sends a request
 * through the base class getData. The base class then calls setData or setErrData with the service
 * tag, and that tag picks the next step: another screen, the Alipay connector, the WeChat SDK or
 * the UnionPay plugin. Results come back through onActivityResult for UnionPay, through the
 * handler for Alipay secure pay, and through onNewIntent with AppConfig.lastWxResp for WeChat.
 */
package com.qualerel.train.vacation.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.CreditCardTypeListObject;
import com.qualerel.entity.ReqBodyFlight.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ResBodyFlight.FlightunionpayResBody;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.HolidayAliSecurePayReqBody;
import com.qualerel.entity.reqbodyvacation.HolidayAlipayPaymentReqBody;
import com.qualerel.entity.reqbodyvacation.HolidayWeixinPaymentReqBody;
import com.qualerel.entity.reqbodyvacation.HolidaydepositcardpayReqBody;
import com.qualerel.entity.resbodyvacation.HolidayAliSecurePayResBody;
import com.qualerel.entity.resbodyvacation.HolidayAlipayPaymentResBody;
import com.qualerel.entity.resbodyvacation.HolidayWeixinPaymentResBody;
import com.qualerel.entity.vacation.PaymentObject;
import com.qualerel.train.R;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.AlipayServiceConnector;
import com.qualerel.train.helper.PaymentPluginInstaller;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.train.payment.PayResultHelpActivity;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;
import com.unionpay.upomp.lthj.util.PluginHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 假期-选择支付方式
 */

public class VacationChoosePaymentActivity extends MyBaseActivity implements
		View.OnClickListener {

	/**
	 * Rows for each payment option. initViews hides all of them and then shows only those whose
	 * pay type appears in the bundle.
	 */
	private RelativeLayout alipayLayout; // 支付宝
	private RelativeLayout creditCardLayout; // 信用卡
	private RelativeLayout depositCardLayout; // 银联卡
	private RelativeLayout wechatLayout;// 微信  

	/**
	 * Set only once startWeChatPay runs, so onDestroy can unregister it and clear the pending
	 * token.
	 */
	private IWXAPI wxApi; // 微信支付

	/**
	 * Order data copied into every request body and passed to each follow-up screen. initialize
	 * replaces this default with the intent extra.
	 */
	OrderInfo paymentBundle = new OrderInfo(); // 假期 支付bundle
	/**
	 * Read from the intent extra "tag", defaulting to 0. With 0, onClick logs through
	 * logEventType1; any other value logs through logEventType2. requestWeixinPayment picks the
	 * cruise goods name when it is 1.
	 */
	private int entryTag; // 标记从那个入口进入

	/**
	 * Options from the bundle. initViews reads each entry's pay type and remark.
	 */
	private ArrayList<PaymentObject> paymentObjects = new ArrayList<PaymentObject>(); // 返回的支付方式List

	static String appName = "Yuanfan";

	/**
	 * Shown while the Alipay connector runs. dismissProgressDialog closes it and sets it back to
	 * null.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * Passed to AlipayServiceConnector.startPayment in setData as the target for the payment
	 * result.
	 */
	Handler handler = new PaymentResultHandler(this);

	/**
	 * Returns the text between the first <tag> and </tag>. The begin index skips the tag name plus
	 * its two angle brackets. For tag "respCode" in "<respCode>0000</respCode>", beginIndex = 0 +
	 * 8 + 2 = 10 and endIndex = 14, giving "0000". Returns null when the tag name does not appear
	 * at all.
	 */
	private String extractTagValue(String xml, String tag) {
		if (!xml.contains(tag)) {
			return null;
		}
		int beginIndex = xml.indexOf("<" + tag + ">") + tag.length() + 2;
		int endIndex = xml.indexOf("</" + tag + ">");
		return xml.substring(beginIndex, endIndex);
	}

	/**
	 * 初始化 支付bundle
	 */
	private void initialize() {

		// Expects an OrderInfo under "vacationPaymentBundle". getPaymentList is then called on it
		// directly.
		paymentBundle = (OrderInfo) getIntent().getSerializableExtra(
				"vacationPaymentBundle");
		
		entryTag = getIntent().getIntExtra("tag", 0);
		paymentObjects = paymentBundle.getPaymentList();
	}

	/**
	 * 启动微信支付
	 */
	private void startWeChatPay(HolidayWeixinPaymentResBody resBody) {
		// Each prepay field returned by the server is copied into the SDK request as is.
		PayReq req = new PayReq();

		req.appId = resBody.getAppId();

		req.partnerId = resBody.getPartnerId();
		req.prepayId = resBody.getPrepayId();
		req.nonceStr = resBody.getNonceStr();
		req.timeStamp = resBody.getTimeStamp();
		req.packageValue = resBody.getPackageValue();
		req.sign = resBody.getSign();

		// The API is created and registered with the app id from the server, then kept in wxApi.
		// The outcome is handled later in onNewIntent, which reads AppConfig.lastWxResp.
		wxApi = WXAPIFactory.createWXAPI(this, resBody.getAppId());
		wxApi.registerApp(resBody.getAppId());

		wxApi.sendReq(req);
	}

	/**
	 * 启动 银联支付
	 */
	private void launchUnionPay(String responseStr) {
		try {
			// A null or empty xml from the server stops here with a toast instead of launching the
			// plugin.
			if (responseStr == null || responseStr.equals("")) {
				ToastUtil.show("支付信息获取失败，请稍后重试", this);
				return;
			}
			// The plugin receives the order xml as bytes under "xml", along with the
			// "cmd_pay_plugin" command. Its reply comes back through onActivityResult.
			byte[] response = responseStr.getBytes();

			Bundle bundle = new Bundle();
			bundle.putByteArray("xml", response);

			bundle.putString("action_cmd", "cmd_pay_plugin");
			PluginHelper.LaunchPlugin(this, bundle);
		} catch (Exception e) {
		}
	}

	/**
	 * 
	 * 描述：高亮顶部的Cell 
	 * 返回类型：void
	 */
	private void highlightTopCell(ArrayList<RelativeLayout> paymentLists) {

		// Only the first present row in this fixed order (WeChat, deposit card, credit card,
		// Alipay) gets the top-cell background, whatever order the server listed the options in.
		if(paymentLists.contains(wechatLayout)){
			wechatLayout.setBackgroundResource(R.drawable.selector_cell_top);
		}else if(paymentLists.contains(depositCardLayout)) {
			depositCardLayout
					.setBackgroundResource(R.drawable.selector_cell_top);
		} else if (paymentLists.contains(creditCardLayout)) {
			creditCardLayout.setBackgroundResource(R.drawable.selector_cell_top);
		} else if (paymentLists.contains(alipayLayout)) {
			alipayLayout.setBackgroundResource(R.drawable.selector_cell_top);
		}

	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		setActionBarTitle("选择支付方式");
		creditCardLayout = (RelativeLayout) findViewById(R.id.rl_vacation_credit_card);
		alipayLayout = (RelativeLayout) findViewById(R.id.rl_vacation_alipay_client);
		wechatLayout = (RelativeLayout) findViewById(R.id.rl_vacation_wechat_client);
		depositCardLayout = (RelativeLayout) findViewById(R.id.rl_vacation_depositcard);

		creditCardLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		depositCardLayout.setOnClickListener(this);

		// Every row is hidden first, so only types present in paymentObjects become visible. With
		// an empty list no row shows and highlightTopCell changes nothing.
		creditCardLayout.setVisibility(View.GONE);
		alipayLayout.setVisibility(View.GONE);
		wechatLayout.setVisibility(View.GONE);
		depositCardLayout.setVisibility(View.GONE);

		
		
		ArrayList<RelativeLayout> paymentLists = new ArrayList<RelativeLayout>();

		// Pay type "1" maps to the Alipay row, "2" to credit card, "22" to deposit card and "230"
		// to WeChat. Other values are ignored. A non-empty remark replaces the row's hint text.
		for (PaymentObject paymentObject : paymentObjects) {
			if ("1".equals(paymentObject.getPayType())) {
				alipayLayout.setVisibility(View.VISIBLE);
				
				paymentLists.add(alipayLayout);
				
				if (!TextUtils.isEmpty(paymentObject.getPayTypeRemark()))
					// 支付宝描述
					((TextView) findViewById(R.id.tv_vacation_alipay_client))
							.setText(paymentObject.getPayTypeRemark());
			} else if ("2".equals(paymentObject
					.getPayType())) {
				creditCardLayout.setVisibility(View.VISIBLE);
				
				paymentLists.add(creditCardLayout);
				
				if (!TextUtils.isEmpty(paymentObject.getPayTypeRemark()))
					// 信用卡描述
					((TextView) findViewById(R.id.tv_vacation_credit_card))
							.setText(paymentObject.getPayTypeRemark());
			} else if ("22".equals(paymentObject.getPayType())) {
				depositCardLayout.setVisibility(View.VISIBLE);
				
				paymentLists.add(depositCardLayout);
				
				if (!TextUtils.isEmpty(paymentObject.getPayTypeRemark()))
					// 银联描述
					((TextView) findViewById(R.id.tv_vacation_union_hint))
							.setText(paymentObject.getPayTypeRemark());
			} else if ("230".equals(paymentObject.getPayType())) {
				wechatLayout.setVisibility(View.VISIBLE);
				
				paymentLists.add(wechatLayout);
				
				if (!TextUtils.isEmpty(paymentObject.getPayTypeRemark()))
					// 微信描述
					((TextView) findViewById(R.id.tv_vacation_wechat_client_hint))
							.setText(paymentObject.getPayTypeRemark());
			}
		}

		 highlightTopCell(paymentLists);

	}

	// ---------------------请求网络数据/提交相关------------------------------------

	/**
	 * 请求常用信用卡列表
	 */
	private void requestCreditCardList() {
		GetCommonCreditCardListReqBody reqBody = new GetCommonCreditCardListReqBody();
		// Sent silently with no loading message. On success, setData opens the saved-card screen
		// if the returned list is non-empty. On error, setErrData opens the new-card form.
		reqBody.setProductId("5");
		reqBody.setMemberId(AppConfig.userToken);
		Type type = new CommonCreditCardListToken(this).getType();
		getData(AppConfig.flightServices[1], reqBody, type, 0, RequestMode.SILENT);

	}

	/**
	 * 获取假期支付宝支付路径
	 */
	private void requestAlipayPayment() {
		// Web-page Alipay path. The server returns a pay URL, which setData hands to
		// AlipayPaymentActivity together with the bundle.
		HolidayAlipayPaymentReqBody reqBody = new HolidayAlipayPaymentReqBody();
		
		reqBody.setOrderId(paymentBundle.getOrderId());
		reqBody.setPayOrderId(paymentBundle.getPayOrderId());
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setOrderSerialId(paymentBundle.getOrderSerialId());
		reqBody.setAmount(paymentBundle.getTotalAmount());
		reqBody.setGoodsDesc(paymentBundle.getGoodsName()); 
		reqBody.setGoodsName(paymentBundle.getGoodsName());
		reqBody.setTickets(paymentBundle.getTickets());

    	reqBody.setReturnUrl(AppConfig.dujiaAlipayCallbackUrl);

		Type type = new AlipayPaymentToken(this).getType();
		getData(AppConfig.vacationServices[18], reqBody, type,
				R.string.loading_public_order_alipay, RequestMode.DEFAULT);

	}

	/**
	 * 请求支付宝安全支付接口
	 */
	private void requestAliSecurePay() {
		// Secure-plugin Alipay path. The server returns order content and a signature, which
		// setData joins into one order string.
		HolidayAliSecurePayReqBody reqBody = new HolidayAliSecurePayReqBody();
		
		reqBody.setOrderId(paymentBundle.getOrderId());
		reqBody.setPayOrderId(paymentBundle.getPayOrderId());
		reqBody.setOrderSerialId(paymentBundle.getOrderSerialId());
		reqBody.setTotalAmount( paymentBundle.getTotalAmount());
		
		reqBody.setAppoint( "1");
		reqBody.setMemberId(AppConfig.userToken) ; 
		reqBody.setGoodsDesc(paymentBundle.getGoodsName());
		reqBody.setGoodsName(paymentBundle.getGoodsName());

		Type type = new AliSecurePayToken(this).getType();
		// A failure on this tag sends the user to the payment-failure page in setErrData.
		getData(AppConfig.vacationServices[17], reqBody, type);
	}

	/**
	 * 获取签名类型
	 */
	private String getSignType() {
		// Appended as the last field of the order string built in setData.
		String sign_type = "sign_type=\"RSA\"";
		return sign_type;
	}

	/**
	 * 储蓄卡支付请求
	 */
	private void requestDepositCardPay() {
		// The response carries the UnionPay xml that setData passes to launchUnionPay.
		HolidaydepositcardpayReqBody reqBody = new HolidaydepositcardpayReqBody();

		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setOrderId(paymentBundle.getOrderId());
		reqBody.setPayOrderId(paymentBundle.getPayOrderId());
		reqBody.setOrderSerialId(paymentBundle.getOrderSerialId());// 商户订单号
		reqBody.setTotalAmount(paymentBundle.getTotalAmount());
		reqBody.setGoodsName(paymentBundle.getGoodsName());

		Type type = new UnionpayPaymentToken(this).getType();
		getData(AppConfig.vacationServices[23], reqBody, type, R.string.loading_flight_UpompPay_hint,
				RequestMode.DEFAULT);
	}

	/**
	 * 微信支付请求
	 */
	private void requestWeixinPayment() {
		HolidayWeixinPaymentReqBody reqbody = new HolidayWeixinPaymentReqBody();
		
		reqbody.setOrderId(paymentBundle.getOrderId());
		reqbody.setPayOrderId(paymentBundle.getPayOrderId());
		reqbody.setMemberId(AppConfig.userToken);
		reqbody.setOrderSerialId(paymentBundle.getOrderSerialId());
		reqbody.setTotalAmount(paymentBundle.getTotalAmount());
		// Entry tag 1 sends the cruise goods name. Any other tag sends the outbound-tour name.
		if(1 == entryTag){
			reqbody.setGoodsName("远帆旅游邮轮支付");	
		}else{
			reqbody.setGoodsName("远帆旅游出境游支付");
		}
		
		// On success, setData starts the WeChat SDK with the returned body.
		Type type = new WeixinPaymentToken(this).getType();
		getData(AppConfig.vacationServices[22], reqbody, type,
				R.string.loading_public_order_weixin, RequestMode.DEFAULT);

	}

	/**
	 * 处理微信支付返回结果
	 */
	private void handleWeChatResult() {

		// 5: 微信支付回调
		if (AppConfig.lastWxResp.getType() == 5) {
			// errCode 0 opens the success page with the bundle. -2 shows the cancel dialog. Any
			// other code opens the payment-help page.
			switch (AppConfig.lastWxResp.errCode) {
			case 0:
				//支付成功
				Intent toSuccessIntent = new Intent(mContext,
						VacationSubmitOrPaymentSuccessActivity.class);
				toSuccessIntent.putExtra("payType",
						VacationSubmitOrPaymentSuccessActivity.weChat);
				toSuccessIntent.putExtra("activity_tag",
						"vacationChoosePayment_weChat");
				toSuccessIntent.putExtra("vacationPaymentBundle",
						paymentBundle);
				startActivity(toSuccessIntent);
				break;	
			case -2:
				// 用户取消支付
				MessageDialog CancelWeiXinPayDialog = new MessageDialog(
						mContext, new CancelDialogListener(this),
						View.VISIBLE, "支付取消,请您重新支付！",
						"取消", "确认", "2");
				CancelWeiXinPayDialog.showCenter();
				break;
			default:
				//其他情况
				Intent toMoneyHelper = new Intent();
				toMoneyHelper.setClass(mContext, PayResultHelpActivity.class);
				startActivity(toMoneyHelper);
				break;
			}
		}
		// Cleared whatever the response type was, so a later onNewIntent does not handle the same
		// response again.
		AppConfig.lastWxResp = null;
	}

	/**
	 * 启动支付宝安全支付 或者 网页支付
	 */
	private void startAlipayPayment() {
		
		PaymentPluginInstaller pluginInstaller = new PaymentPluginInstaller(this);

		// Without the secure plugin the web-page request runs; with it, the signed-string request
		// runs.
		if (!pluginInstaller.hasSecurePlugin()) {
			requestAlipayPayment();
		} else {
			requestAliSecurePay();
		}
	}

	/**
	 * 消除dialog
	 */
	final void dismissProgressDialog() {

		try {
			// Setting the field to null afterwards lets later calls skip the dismiss. Exceptions
			// from dismissing are only logged.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检查微信客户端是否可用
	 **/
	protected void checkWeChat() {
		// check if phone has wechat app installed
		IWXAPI api2 = WXAPIFactory.createWXAPI(this,
				"YOUR_WECHAT_APP_ID");
		// Stops with a toast if WeChat is not installed or its API level is below 0x22000001.
		// Otherwise it marks the pending token as "vacation" and then requests payment.
		boolean hasInstalled2 = api2.isWXAppInstalled();
		if (!hasInstalled2) {
			ToastUtil.show("未安装微信客户端", this);
			return;
		}

		// check API of the wechat app.
		boolean canPay = api2.getWXAppSupportAPI() >= 0x22000001;
		if (!canPay) {
			ToastUtil.show("您的微信版本不支持支付，请升级至最新版本", this);
		} else {
			// onDestroy resets this token to empty, but only when wxApi was created.
			AppConfig.pendingToken = "vacation";
			requestWeixinPayment();
		}

	}

	/**
	 * 银联卡支付结果处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A return without data is ignored.
		if (data == null) {
			return;
		}

		// The plugin reply is decoded as UTF-8 and its respCode is read. "0000" opens the success
		// page and finishes this screen. Any other non-empty code opens the payment-help page. An
		// empty code shows the cancel dialog.
		byte[] response = data.getExtras().getByteArray("xml");

		try {

			String src = new String(response, "utf-8");

			if (extractTagValue(src, "respCode").equals("0000")) {
				Intent toSuccessIntent = new Intent(this,
						VacationSubmitOrPaymentSuccessActivity.class);
				toSuccessIntent.putExtra("payType",
						VacationSubmitOrPaymentSuccessActivity.unionpay);
				toSuccessIntent.putExtra("activity_tag",
						"vacation_Payment_unionpay");
				toSuccessIntent.putExtra("vacationPaymentBundle",
						paymentBundle);
				startActivity(toSuccessIntent);
				finish();
			} else {

				// 存在错误
				if (extractTagValue(src, "respCode").length() != 0) {
					Intent toMoneyHelper = new Intent(this,
							PayResultHelpActivity.class);
					startActivity(toMoneyHelper);
				} else {
					// 支付取消
					MessageDialog CancelWeiXinPayDialog = new MessageDialog(
							this, new ConfirmDialogListener(this),
							View.VISIBLE, "支付取消,请您重新支付！",
							"取消", "确认", "2");
					CancelWeiXinPayDialog.showCenter();

				}
			}
		} catch (Exception e) {

		}

	}

	// ---------------- 监听网络返回处理-------------------------

	@Override
	public void setData(Object result, String tag) {
		// Each branch is chosen by comparing the tag with the first element of the service entry
		// used in the matching getData call.
		super.setData(result, tag);

		if (tag.equals(AppConfig.flightServices[1][0])) {
			// 获取常用信用卡列表 请求返回处理
			ResponseTObject responseTObject = (ResponseTObject) result;
			GetCommonCreditCardListResBody resBody = (GetCommonCreditCardListResBody) responseTObject
					.getResponse().getBody();

			ArrayList<CreditCardTypeListObject> cardList = resBody
					.getCreditCardTypeList();

			// A non-empty list leads to saved-card selection; an empty list leads to the form for
			// a new card.
			if (cardList.size() > 0) {
				// 常用信用卡 页面
				Intent toCommonCard = new Intent(this,
						VacationCommonCreditCardActivity.class);
				toCommonCard.putExtra("vacationPaymentBundle", paymentBundle);
				startActivity(toCommonCard);
			} else {
				Intent toAddNewCard = new Intent(this,
						VacationCreditCardActivity.class);
				toAddNewCard.putExtra("vacationPaymentBundle", paymentBundle);
				startActivity(toAddNewCard);
			}

		} else if (tag.equals(AppConfig.vacationServices[18][0])) {
			// 支付宝 请求返回处理
			ResponseTObject object = (ResponseTObject) result;
			if (object != null) {
				HolidayAlipayPaymentResBody body = (HolidayAlipayPaymentResBody) object
						.getResponse().getBody();
				Intent intent = new Intent(this, AlipayPaymentActivity.class);
				// Mode 7 is passed to AlipayPaymentActivity along with the bundle and the server's
				// pay URL.
				intent.putExtra("mode", 7);
				intent.putExtra("vacationPaymentBundle", paymentBundle);
				intent.putExtra("url", body.getPayUrl());
				startActivity(intent);
			}
		} else if (tag.equals(AppConfig.vacationServices[17][0])) {
			// 请求支付宝安全支付串
			ResponseTObject object = (ResponseTObject) result;

			if (object != null) {

				HolidayAliSecurePayResBody resBody = (HolidayAliSecurePayResBody) object
						.getResBodyTObject();

				String signedInfo = resBody.getContent(); // 待签名订单信息
				String signValue = resBody.getSign(); // 签名信息

				// 拼接签名后的订单信息
				String orderStr = signedInfo + "&sign=\"" + signValue + "\"&"
						+ getSignType();

				// The order string is content, then the quoted sign, then the sign type. For
				// example, content a=1 with sign xyz gives a=1&sign="xyz"&sign_type="RSA".
				// startPayment receives the handler and code 1. The progress dialog is shown only
				// when startPayment returns true, replacing any dialog already showing.
				AlipayServiceConnector mAlipay = new AlipayServiceConnector();
				boolean ret = mAlipay.startPayment(orderStr, handler, 1, this);

				if (ret) {

					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
						progressDialog = null;
					}

					progressDialog = AppUtils.showProgressDialog(this, null,
							"正在支付", false, true);

				}

			}

		} else if (tag.equals(AppConfig.vacationServices[22][0])) {
			// 请求 微信支付
			ResponseTObject<HolidayWeixinPaymentResBody> stringTObject = (ResponseTObject<HolidayWeixinPaymentResBody>) result;
			if (stringTObject != null) {
				startWeChatPay(stringTObject.getResBodyTObject());
			}
		}

		else if (tag.equals(AppConfig.vacationServices[23][0])) {
			ResponseTObject object = (ResponseTObject) result;
			FlightunionpayResBody body = (FlightunionpayResBody) object
					.getResBodyTObject();
			// launchUnionPay shows a toast instead of launching when the xml is null or empty.
			launchUnionPay(body.getRequestUionXml());
		}

	}

	@Override
	public void setErrData(ResponseHeaderObject header, String tag) {
		super.setErrData(header, tag);

		if (tag.equals(AppConfig.flightServices[1][0])) {
			// 获取常用信用卡失败时，进入用户填写信息页面
			Intent toAddNewCard = new Intent(this,
					VacationCreditCardActivity.class);
			toAddNewCard.putExtra("vacationPaymentBundle", paymentBundle);
			startActivity(toAddNewCard);
		}else if (tag.equals(AppConfig.vacationServices[17][0])) {
			// Opens the failure page with the pay type and product id 5.
			Intent intent = new Intent(VacationChoosePaymentActivity.this,
					VacationSumbitOrPaymentFailureActivity.class);
			intent.putExtra("type",
					VacationSumbitOrPaymentFailureActivity.pay);
			intent.putExtra("productId",
					5);
			startActivity(intent);
		}

	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// Each branch logs first: logEventType1 with 6092 for entry tag 0, otherwise logEventType2
		// with 6120, each with that option's label.
		switch (v.getId()) {
		// 微信支付
		case R.id.rl_vacation_wechat_client:
			if(0 == entryTag){
				AppUtils.logEventType1(activity, 6092,
						"weixin");	
			}else{
				AppUtils.logEventType2(activity, 6120,
						"weixin"); 
			}
		
			// Payment is requested only after checkWeChat confirms the client can pay.
			checkWeChat();
			break;
		case R.id.rl_vacation_depositcard:
			// 储蓄卡支付
			if(0 == entryTag){
				AppUtils.logEventType1(activity, 6092,
						"yinlian");	
			}else{
				AppUtils.logEventType2(activity, 6120,
						"yinlian");
			}
			
			requestDepositCardPay();
			break;
		case R.id.rl_vacation_credit_card:
			// 信用卡支付
			if(0 == entryTag){
				AppUtils.logEventType1(activity, 6092,
						"xinyongka");	
			}else{
				AppUtils.logEventType2(activity, 6120,
						"xinyongka"); 
			}
			
			// Credit card asks for the saved card list first. setData or setErrData then picks the
			// screen.
			requestCreditCardList();
			break;
		case R.id.rl_vacation_alipay_client:
			// 支付宝支付
			if(0 == entryTag){
				AppUtils.logEventType1(activity, 6092,
						"zhifubao");	
			}else{
				AppUtils.logEventType2(activity, 6120,
						"zhifubao");
			}
			
			startAlipayPayment();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_choose_payment);
		// initialize must run before initViews, which reads paymentObjects taken from the bundle.
		initialize();
		initViews();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Runs only if a WeChat payment was started. It also clears the pending token set in
		// checkWeChat.
		if (wxApi != null) {
			wxApi.unregisterApp();
			wxApi = null;
			AppConfig.pendingToken = "";
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Handles only intents flagged isWXpay while a WeChat response is stored.
		if (intent != null && AppConfig.lastWxResp != null
				&& intent.getBooleanExtra("isWXpay", false)) {
			handleWeChatResult();
		}
	}

	/**
	 * Asks before leaving, with "continue paying" and "confirm" buttons.
	 * ChoosePaymentCloseListener receives the choice.
	 */
	protected void showBackTip() {
		MessageDialog2 cancelTipDialog = new MessageDialog2(this,
				new ChoosePaymentCloseListener(this),
				View.VISIBLE, "支付就要完成了，您确定要离开吗？", "继续支付",
				"确定");

		cancelTipDialog.showCenteredHideClose();

	}

}
