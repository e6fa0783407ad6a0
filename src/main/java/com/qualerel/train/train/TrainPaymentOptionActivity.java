/*
 * Lets the user pay a submitted train order through the Alipay client, a web cashier, or a credit
 * or debit card chosen on another screen. onCreate logs an event and calls initialize, which
 * detects the secure-pay plugin and reads the order from the Intent. A click then sends one of two
 * server requests through getData, and setData tells the answers apart by tag: it either opens a
 * web payment page or starts the client payment. A card choice comes back through onActivityResult
 * with a cashier code, which feeds the same web-cashier request.
 */
package com.qualerel.train.train;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyTrain.GetTrainAlipayPaymentReqBody;
import com.qualerel.entity.ResBodyTrain.GetTrainAliSecurepayPaymentResBody;
import com.qualerel.entity.ResBodyTrain.GetTrainAlipayPaymentResBody;
import com.qualerel.entity.ResBodyTrain.GetTrainOrderDetailsResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.AlipayServiceConnector;
import com.qualerel.train.helper.PaymentPluginInstaller;
import com.qualerel.train.hotel.HotelDepositCardActivity;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;

/**
 * 选择支付方式页面</br> 下单成功后用户通过该页面来选择支付方式进行火车票支付
 * */
public class TrainPaymentOptionActivity extends MyBaseActivity<Object, Object> implements
		View.OnClickListener {
	
	GetTrainOrderDetailsResBody  orderDetails;

	private LinearLayout alipayLayout;
	private LinearLayout debitCardLayout;
	private LinearLayout creditCardLayout;
	/**
	 * Decided once in initialize; it both relabels the Alipay row and decides which request that
	 * row sends.
	 */
	private boolean alipayClientInstalled;

	private void initialize() {
		setActionBarTitle("支付方式选择");
		alipayClientInstalled = checkAlipayClient();
		alipayLayout = (LinearLayout) findViewById(R.id.ll_train_payment_alipay);
		creditCardLayout = (LinearLayout) findViewById(R.id.ll_train_payment_alipay_creditCard);
		debitCardLayout = (LinearLayout) findViewById(R.id.ll_train_payment_alipay_debitCard);

		alipayLayout.setOnClickListener(this);
		creditCardLayout.setOnClickListener(this);
		debitCardLayout.setOnClickListener(this);

		if (alipayClientInstalled) {
			TextView tv = (TextView) findViewById(R.id.title);
			tv.setText("支付宝客户端支付");
			ImageView iv = (ImageView) findViewById(R.id.ll_train_payment_alipay_icon);
			iv.setImageResource(R.drawable.icon_zfbapp);
		}

		// May be null when the caller passed no order, which is why both pay methods check it
		// before building a request.
		orderDetails = (GetTrainOrderDetailsResBody) this.getIntent().getSerializableExtra("GetTrainOrderDetailsResBody");
	}

	/**
	 * cashierCode is null for plain Alipay web payment and is the code returned by the card screen
	 * otherwise. The response comes back to setData under the tag trainApiTable[14][0].
	 */
	private void payWithCashier(String cashierCode) {
		if (orderDetails == null) {
			showToast("未获取订单详情，请返回刷新", false);
		} else {
			GetTrainAlipayPaymentReqBody requestBody = new GetTrainAlipayPaymentReqBody();
			requestBody.setMemberId(AppConfig.userToken);
			requestBody.setOrderId(orderDetails.getOrderId());
			requestBody.setOrderSerId(orderDetails.getOrderSerId());
			requestBody.setPayPrice(orderDetails.getPayPrice());
			requestBody.setReturnUrl("http://m.shop.example/deal/flightalipaycallback.html");
			requestBody.setCashierCode(cashierCode);
			Type type = new TrainPaymentAlipayTypeToken(this).getType();// 解析该api返回的类型
			getData(AppConfig.trainApiTable[14], requestBody, type);//采用此接口去请求
		}
	}

	/**
	 * Created when the field is initialized and handed to the client payment in setData, so it
	 * already exists when a payment is started.
	 */
	Handler paymentHandler = new PayResultHandler(this);

	private boolean checkAlipayClient() {
		return new PaymentPluginInstaller(this).hasSecurePlugin();
	}

	/**
	 * Sends the same order fields as payWithCashier, but without a return URL or cashier code;
	 * setData handles the answer under the tag trainApiTable[15][0].
	 */
	private void payWithAlipayClient() {
		if (orderDetails == null) {
			showToast("未获取订单详情，请返回刷新", false);
		} else {

			GetTrainAlipayPaymentReqBody requestBody = new GetTrainAlipayPaymentReqBody();
			requestBody.setMemberId(AppConfig.userToken);
			requestBody.setOrderId(orderDetails.getOrderId());
			requestBody.setOrderSerId(orderDetails.getOrderSerId());
			requestBody.setPayPrice(orderDetails.getPayPrice());
			Type type = new AliSecurepayPaymentTypeToken(this).getType();//采用此接口去请求
			getData(AppConfig.trainApiTable[15], requestBody, type);

		}

	}

	private String getSignTypeParam(){
		return "sign_type=\"RSA\"";
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 200 matches both card launches in onClick. When data is null, nothing is
		// sent.
		if ((requestCode == 200) && (data != null)) {
			String code = data.getStringExtra("cashiercode");
			payWithCashier(code);
	
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_train_payment_alipay:
			if (alipayClientInstalled) {
				payWithAlipayClient();
			} else {
				payWithCashier(null);
			}
			break;

		case R.id.ll_train_payment_alipay_creditCard:
			// The two card rows differ only in the "type" extra, 1 here and 0 for debit; both
			// results return through onActivityResult with request code 200.
			Intent creditCardIntent = new Intent(this,HotelDepositCardActivity.class);
			creditCardIntent.putExtra("id","7");
			creditCardIntent.putExtra("type",1);
			startActivityForResult(creditCardIntent, 200);
			break;
			
		case R.id.ll_train_payment_alipay_debitCard:
			Intent debitCardIntent = new Intent(this,HotelDepositCardActivity.class);
			debitCardIntent.putExtra("id","7");
			debitCardIntent.putExtra("type",0);
			startActivityForResult(debitCardIntent, 200);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.logEventType3(this, 7014, null);
		setContentView(R.layout.train_payment_option);

		initialize();
	}

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);

		// setData compares the tag with the first element of the same table entries passed to
		// getData, which is how the two payment responses are told apart.
		if (tag.equals(AppConfig.trainApiTable[14][0])) {
			ResponseTObject resTObject = (ResponseTObject) result;
			ResponseTBaseObject resTBaseObject = resTObject.getResponse();
			// An empty or missing pay URL only shows a toast and keeps this screen open.
			if (!TextUtils.isEmpty(((GetTrainAlipayPaymentResBody)resTBaseObject.getBody()).getPayUrl())) {//是否有值
				Intent intent = new Intent(this, AlipayPaymentActivity.class);
				intent.putExtra("mode", 8);
				intent.putExtra("url", ((GetTrainAlipayPaymentResBody)resTBaseObject.getBody()).getPayUrl());
				intent.putExtra("orderId", orderDetails.getOrderId());
				intent.putExtra("GetTrainOrderDetailsResBody", orderDetails);
				startActivity(intent);
				// finish removes the option screen, so pressing back on the payment page does not
				// return here.
				finish();
			} else {
				showToast("抱歉，跳转支付失败", false);
			}
		} else if (tag.equals(AppConfig.trainApiTable[15][0])) {
			ResponseTObject resTObject = (ResponseTObject) result;
			ResponseTBaseObject resTBaseObject = resTObject.getResponse();
			GetTrainAliSecurepayPaymentResBody body = (GetTrainAliSecurepayPaymentResBody) resTBaseObject.getBody();
			// The content, sign and sign type are joined into one payment string. For example,
			// content "a=1" and sign "xyz" give a=1&sign="xyz"&sign_type="RSA".
			String str = body.getContent() + "&sign=\"" + body.getSign() + "\"&" + getSignTypeParam();
			AlipayServiceConnector connector = new AlipayServiceConnector();
			String s = body.getPriceCheck();
			// Any priceCheck other than "0", including null, first shows the header's description
			// in a dialog whose listener holds the connector and the payment string. Only "0"
			// starts the payment at once.
			if (!"0".equals(s)) {
				ResponseHeaderObject header = resTObject.getResHeaderObject();
				new MessageDialog2(this, new PaymentOptionDialogListener(
						this, connector, str), View.VISIBLE, header.getRspDesc(), "取消",
						"确定").showCenteredHideClose();
			} else {
				connector.startPayment(str, paymentHandler, 1, this);
			}
		}

	}
}
