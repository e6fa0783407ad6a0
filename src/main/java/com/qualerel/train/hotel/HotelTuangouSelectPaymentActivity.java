/*
 * Lets the user choose how to pay for a hotel group-buy order: directly by Alipay, by credit card
 * or by deposit card. onCreate reads the order id, contact number, total and group-buy detail from
 * the launching intent. A direct Alipay tap and a cashier code returned from the deposit-card
 * screen both go through payByAlipay, whose response in setData opens the Alipay page and closes
 * this screen. The credit-card choice instead packs the order into a QueryCondition and a
 * TrainOrderInfo for HotelTuangouPaymentCreditCardActivity.
 */
package com.qualerel.train.hotel;

import java.math.BigDecimal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.qualerel.entity.ReqBodyHotel.GroupbuyAlipayPaymentReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyInfoResBody;
import com.qualerel.entity.ResBodyHotel.GroupbuyAlipayPaymentResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.OrderListHotel;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.model.TrainOrderInfo;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;

public class HotelTuangouSelectPaymentActivity extends MyBaseActivity<Object, Object> implements
		View.OnClickListener {

	private LinearLayout ll_hotel_payment_alipay;

	private LinearLayout ll_hotel_payment_creditCard;

	private LinearLayout ll_hotel_payment_debitCard;

	private String orderSerialId;

	private GetHotelGroupBuyInfoResBody hotelDetail;

	private String totalPrice;

	private String phoneNumber;

	private void initialize() {
		orderSerialId = getIntent().getStringExtra("orderSerialId");
		phoneNumber = getIntent().getStringExtra("contact_number");
		totalPrice = getIntent().getStringExtra("totalPrice");
		hotelDetail = (GetHotelGroupBuyInfoResBody) getIntent().getSerializableExtra(
				"HotelTuangouDetail");
	}

	/**
	 * cashierCode is null for a plain Alipay payment and holds the deposit-card screen's code
	 * otherwise; the response comes back in setData under the first element of hotelApiTable[15].
	 */
	private void payByAlipay(String cashierCode) {
		GroupbuyAlipayPaymentReqBody reqBody = new GroupbuyAlipayPaymentReqBody();
		reqBody.setOrderSerialId(orderSerialId);
		reqBody.setGroupBuyId(hotelDetail.getGroupBuyId());
		reqBody.setGoodsName(hotelDetail.getName());
		reqBody.setGoodsDesc(hotelDetail.getContent());
		reqBody.setCashierCode(cashierCode);
		reqBody.setAmount(totalPrice);
		reqBody.setReturnUrl(AppConfig.groupBuyAlipayCallbackUrl);
		GroupbuyAlipayPaymentToken token = new GroupbuyAlipayPaymentToken(this);
		Type type = token.getType();
		getData(AppConfig.hotelApiTable[15], reqBody, type);
	}

	private void initViews() {
		setActionBarTitle("选择支付方式");
		ll_hotel_payment_alipay = (LinearLayout) findViewById(R.id.ll_hotel_payment_alipay);
		ll_hotel_payment_creditCard = (LinearLayout) findViewById(R.id.ll_hotel_payment_creditCard);
		ll_hotel_payment_debitCard = (LinearLayout) findViewById(R.id.ll_hotel_payment_debitCard);

		ll_hotel_payment_alipay.setOnClickListener(this);
		ll_hotel_payment_creditCard.setOnClickListener(this);
		ll_hotel_payment_debitCard.setOnClickListener(this);

	}

	private void goCreditCardPayment() {

		// The hotel data is spread over existing QueryCondition and TrainOrderInfo fields, and the
		// credit card screen reads it back from the same fields, e.g. the hotel id from distance
		// and the order id from date.
		QueryCondition queryCondition = new QueryCondition();
		queryCondition.setDate(QueryCondition.CODE_1);

		// 酒店名称
		queryCondition.setAirline(hotelDetail.getHotelName());
		// 总费用
		queryCondition.setMinPrice(totalPrice);

		queryCondition.setProvider(hotelDetail.getLatitude());

		queryCondition.setStars(hotelDetail.getLongitude());

		queryCondition.setPriceLevel(phoneNumber);

		// 酒店编号！
		queryCondition.setDistance(hotelDetail.getHotelId());

		// seatCount gets the whole-number part of totalPrice, e.g. "128.50" becomes 128; a total
		// that is not numeric makes the BigDecimal constructor throw.
		TrainOrderInfo trainOrderInfo = new TrainOrderInfo();

		// The card screen reads startStation back into the success data and uses endStation to
		// prefill the cardholder name, which therefore starts blank.
		trainOrderInfo.setStartStation("2");

		trainOrderInfo.setEndStation("");

		// 电话
		trainOrderInfo.setTrainNo(phoneNumber);

		// 总费用
		trainOrderInfo.setSeatCount(new BigDecimal(totalPrice).intValue());

		// 订单号
		trainOrderInfo.setDate(orderSerialId);

		// userToken
		trainOrderInfo.setNote(AppConfig.userToken);

		// 酒店名称
		trainOrderInfo.setDepartureTime(hotelDetail.getHotelName());

		// 总费用
		trainOrderInfo.setArrivalTime(totalPrice);

		// 电话
		trainOrderInfo.setRemark(phoneNumber);

		trainOrderInfo.setStatus(hotelDetail.getLatitude());

		trainOrderInfo.setOperator(hotelDetail.getLongitude());

		Intent intent = new Intent(getApplicationContext(), HotelTuangouPaymentCreditCardActivity.class);
		intent.putExtra("paymentData", trainOrderInfo);
		intent.putExtra("orderData", queryCondition);
		intent.putExtra("contact_number", phoneNumber);
		startActivity(intent);
	}

	private void goDepositCard() {
		Intent intent = new Intent(this, HotelDepositCardActivity.class);
		// Request code 200 links the deposit-card screen's result to onActivityResult.
		startActivityForResult(intent, 200);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code is accepted as long as data came back, and its cashier code starts an
		// Alipay payment.
		if (requestCode == 200 && data != null) {
			payByAlipay(data.getStringExtra("cashiercode"));
		}
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, the hotel order list is brought forward with
		// FLAG_ACTIVITY_CLEAR_TOP and type 2.
		super.onBackPressed();
		Intent intent = new Intent(this, OrderListHotel.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("type", 2);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// The event is logged on every click, before the click is sent to its branch.
		AppUtils.logEventType1(this, 2158, null);
		if (v == ll_hotel_payment_alipay) {
			payByAlipay(null);
		} else if (v == ll_hotel_payment_creditCard) {
			goCreditCardPayment();
		} else if (v == ll_hotel_payment_debitCard) {
			goDepositCard();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_tuangou_select_payment);
		initialize();
		initViews();
	}

	@Override
	public void setData(Object rspObject, String method) {
		super.setData(rspObject, method);

		// Opens the Alipay page with the returned pay URL and mode 5, passes the order data along,
		// then finishes this screen.
		if (method.equals(AppConfig.hotelApiTable[15][0])) {

			GroupbuyAlipayPaymentResBody obj = ((ResponseTObject<GroupbuyAlipayPaymentResBody>) rspObject)
					.getResBodyTObject();

			Intent intent = new Intent();
			intent.setClass(this, AlipayPaymentActivity.class);
			intent.putExtra("url", obj.getPayUrl());
			intent.putExtra("mode", 5);
			intent.putExtra("HotelTuangouDetail", hotelDetail);
			intent.putExtra("orderSerialId", orderSerialId);
			intent.putExtra("totalPrice", totalPrice);
			intent.putExtra("phoneNumber", phoneNumber);
			startActivity(intent);
			finish();
		}

	}

}
