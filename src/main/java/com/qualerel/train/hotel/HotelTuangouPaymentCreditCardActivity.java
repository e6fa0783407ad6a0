/*
 * Collects credit card details for a hotel group-buy order, encrypts the sensitive fields and
 * submits them as a payment request. onCreate reads the order extras into paymentInfo and
 * orderInfo, then fills the form. Tapping the bank row fetches or reuses the bank list and opens a
 * selector, whose result returns through onActivityResult. The expiry row opens a calendar dialog,
 * and the document row picks an index into two parallel arrays. submitOrder checks every field in
 * a fixed order, builds the request body and sends it; setData opens the success screen and
 * setErrData the failure screen, while setDataMore and setErrDataMore handle the bank-list
 * request.
 */
package com.qualerel.train.hotel;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.CalendarDialog;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.GetPayBankReqBody;
import com.qualerel.entity.ReqBodyHotel.SubmitCreditCardInfoReqBody;
import com.qualerel.entity.ResBody.GetPayBankResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.BankObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.DateCountHolder;
import com.qualerel.train.model.CodeTable;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.model.TrainOrderInfo;
import com.qualerel.train.myWidget.DivisionEditText;
import com.qualerel.train.payment.CardIntroduceActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.StreamUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HotelTuangouPaymentCreditCardActivity extends MyBaseActivity<Object, Object> implements
		View.OnClickListener {

	private LinearLayout ll_hotel_payment_creditcard;

	private LinearLayout ll_hotel_payment_doc;

	private LinearLayout ll_payment_creditcard_yxq;

	private TextView tv_creditcard;

	TextView tv_payment_doc;

	private TextView tv_price_tip;

	private TextView tv_hotel_order_total_price;

	private EditText et_yzm;

	private EditText et_name;

	private EditText et_phonenumber;

	private EditText et_number;

	private TextView tv_cardtip;

	private TextView tv_yxq;

	private Button btn_hotel_order_booking;

	private CheckBox cb_save_card;

	private TextView tv_save_card;

	private CalendarDialog dialog;

	private String cardTypeId;

	private DivisionEditText et_creditcard;

	private ArrayList<BankObject> bankCardList;

	/**
	 * Labels shown in the document chooser; each position pairs with the code at the same index in
	 * docTypeQuery, so the first label is sent as "1" and the last as "8".
	 */
	String[] docTypeArray = {"身份证", "护照", "军官证", "台胞证", "其他证件"};
	private String[] docTypeQuery = {"1","2","4","7","8"};
	/**
	 * 选择的银行卡索引
	 */
	private int selectBankIndex = -1;

	/**
	 * 证件类型索引
	 */
	int docType = -1;

	/**
	 * Stays empty until setExpiry runs, which sets it together with year; submitOrder treats both
	 * being empty as no expiry chosen.
	 */
	private String month = "";

	private String year = "";

	private TrainOrderInfo paymentInfo;

	// 酒店详细信息!
	private QueryCondition orderInfo;

	/**
	 * Created on the first submit that passes every check and reused on later submits, with each
	 * field set again before sending.
	 */
	private SubmitCreditCardInfoReqBody submitCreditCardInfoReqBody;

	/**
	 * 对字段进行加密传输
	 */
	private String getDataSecurity(String oldData) {
		// DES-encrypts the value with a fixed key and returns the Base64 text of the cipher bytes.
		// Any exception is printed and an empty string is returned, so that field is sent empty
		// and the submit goes ahead.
		String str = "";
		try {
			byte[] key = DesEncryptor.encrypt(oldData, "CHANGE_ME_KEY_16");
			str = new String(StreamUtils.encodeBase64(key));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	private void initialize() {
		// Both extras are put by HotelTuangouSelectPaymentActivity; paymentInfo must be present
		// because initViews reads it straight away.
		paymentInfo = (TrainOrderInfo) getIntent().getSerializableExtra("paymentData");
		orderInfo = (QueryCondition) getIntent().getSerializableExtra("orderData");
	}

	/**
	 * Shows a sample card image in a dialog that closes on an outside tap: type 1 shows the CVV
	 * picture, any other value the expiry picture.
	 */
	private void showLargeImageView(final int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		ImageView imageView = new ImageView(this);
		if (type == 1) {
			imageView.setImageResource(R.drawable.bg_cardcvv);
		} else {
			imageView.setImageResource(R.drawable.bg_cardvalid);
		}
		builder.setView(imageView);
		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Callback target for the calendar dialog. It stores the raw values for submitOrder and shows
	 * an MM/YY label, padding a one-digit month and keeping the last two year digits, e.g. y
	 * "2031" and m "7" show "07/31"; y needs at least two characters or substring throws.
	 */
	final void setExpiry(String y, String m) {
		year = y;
		month = m;

		if (m.length() == 1) {
			m = "0" + m;
		}

		String expiredDate = m + "/" + y.substring(2);

		tv_yxq.setText(expiredDate);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// 110 is the result code the bank selector returns. The chosen index later picks the card
		// name out of bankCardList, so the index and the list must stay in step.
		if (110 == resultCode && null != data) {

			selectBankIndex = data.getIntExtra("selKey", -1);

			String selStr = data.getStringExtra("selValue");

			cardTypeId = data.getStringExtra("bankCardId");

			tv_creditcard.setText(selStr);
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not leave at once; it shows a confirmation dialog whose buttons are handled by
		// CreditCardDialogListener.
		new MessageDialog2(this, new CreditCardDialogListener(this), View.VISIBLE, "订单要支付完成了哦，您确定返回吗？", "继续填写", "确定")
				.showCenteredHideClose();
	}

	private void initViews() {
		setActionBarTitle("订单支付");
		ll_hotel_payment_creditcard = (LinearLayout) findViewById(R.id.ll_hotel_payment_creditcard);
		ll_hotel_payment_doc = (LinearLayout) findViewById(R.id.ll_hotel_payment_doc);
		ll_hotel_payment_creditcard.setOnClickListener(this);
		ll_hotel_payment_doc.setOnClickListener(this);

		tv_creditcard = (TextView) findViewById(R.id.tv_creditcard);
		et_creditcard = (DivisionEditText) findViewById(R.id.et_creditcard);
		tv_payment_doc = (TextView) findViewById(R.id.tv_payment_doc);

		tv_price_tip = (TextView) findViewById(R.id.tv_price_tip);
		tv_hotel_order_total_price = (TextView) findViewById(R.id.tv_hotel_order_total_price);

		et_yzm = (EditText) findViewById(R.id.et_yzm);
		et_name = (EditText) findViewById(R.id.et_name);
		et_number = (EditText) findViewById(R.id.et_number);
		et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);

		ll_payment_creditcard_yxq = (LinearLayout) findViewById(R.id.ll_payment_creditcard_yxq);
		ll_payment_creditcard_yxq.setOnClickListener(this);
		tv_yxq = (TextView) findViewById(R.id.tv_yxq);

		tv_cardtip = (TextView) findViewById(R.id.tv_cardtip);
		tv_cardtip.setOnClickListener(this);

		btn_hotel_order_booking = (Button) findViewById(R.id.btn_hotel_order_booking);
		btn_hotel_order_booking.setOnClickListener(this);

		cb_save_card = (CheckBox) findViewById(R.id.cb_save_card);
		tv_save_card = (TextView) findViewById(R.id.tv_save_card);

		// Saving the card is offered only to a logged-in user.
		if (!AppConfig.loggedIn) {
			cb_save_card.setVisibility(View.GONE);
			tv_save_card.setVisibility(View.GONE);
		}
		// Prefills the form from the order extras: the cardholder name from endStation, the phone
		// from trainNo, and the total from the integer held in seatCount.
		et_name.setText(paymentInfo.getEndStation());
		et_phonenumber.setText(paymentInfo.getTrainNo());
		tv_price_tip.setText("订单金额:¥");
		tv_hotel_order_total_price.setText("" + paymentInfo.getSeatCount());
	}

	/**
	 * 校验输入并提交支付
	 * */
	private void submitOrder() {

		// Checks run in this order and only the first failure is shown as a toast; nothing is sent
		// until all of them pass. The card number must be 15 to 17 digits, the CVV exactly 3
		// characters and the phone 11, and when the document label reads the first entry the ID
		// number must be 18.
		if (selectBankIndex == -1) {
			ToastUtil.show("请选择信用卡所属银行", getApplicationContext());
		} else if (et_creditcard.getResult().length() == 0) {
			ToastUtil.show("请输入正确的信用卡", getApplicationContext());
		} else if (!(et_creditcard.getResult().length() >= 15 && et_creditcard.getResult().length() <= 17)) {
			ToastUtil.show("请输入正确的信用卡", getApplicationContext());
		} else if (month.equals("") && year.equals("")) {
			ToastUtil.show("请选择有效期", getApplicationContext());
		} else if (et_yzm.getText().length() != 3) {
			ToastUtil.show("请输入正确的验证码", getApplicationContext());
		} else if (et_name.getText().length() == 0) {
			ToastUtil.show("请输入持卡人姓名", getApplicationContext());
		} else if (!(et_phonenumber.getText().length() == 11)) {
			ToastUtil.show("请输入正确的手机号", getApplicationContext());
		} else if (docType == -1) {
			ToastUtil.show("请选择持卡人证件类型", getApplicationContext());
		} else if (et_number.getText().length() == 0) {
			ToastUtil.show("请输入证件号码", getApplicationContext());
		} else if (tv_payment_doc.getText().toString().equals("身份证") && (et_number.getText().length() != 18)) {
			ToastUtil.show("请输入正确的身份证号码", getApplicationContext());
		} else {

			if (!cb_save_card.isChecked()) {
			}

			// Reaching this point means selectBankIndex is a real selection, so bankCardList was
			// already loaded when the selector returned that index.
			if (submitCreditCardInfoReqBody == null) {
				submitCreditCardInfoReqBody = new SubmitCreditCardInfoReqBody();
			}

			// 渠道号！
			submitCreditCardInfoReqBody.setChannelId("20");

			// 订单类型
			submitCreditCardInfoReqBody.setOrderType("1");

			// 订单编号
			submitCreditCardInfoReqBody.setOrderId(paymentInfo.getDate());

			// 银行卡类型
			submitCreditCardInfoReqBody.setBankCardType("0");

			// 卡种号
			if (!TextUtils.isEmpty(cardTypeId)) {
				submitCreditCardInfoReqBody.setCardTypeId(cardTypeId);
			}

			// 卡种名称
			submitCreditCardInfoReqBody.setCardName(this.bankCardList.get(selectBankIndex).getCardName());

			// 信用卡号
			submitCreditCardInfoReqBody.setCardNo(getDataSecurity(et_creditcard.getResult()));

			// cvv 加密！
			String cvvCode = et_yzm.getText().toString();
			// The card number, CVV, expiry, cardholder name and ID number each pass through
			// getDataSecurity, while both phone numbers go as plain text.
			submitCreditCardInfoReqBody.setCvv(getDataSecurity(cvvCode));

			// 有效期，格式 yyyy-MM-01
			String expiredDate = year + "-" + (month.length() == 1 ? "0" + month : month) + "-01";
			// The expiry is sent as the first day of its month, e.g. year "2031" and month "7"
			// become "2031-07-01" before encryption.
			submitCreditCardInfoReqBody.setExpiredDate(getDataSecurity(expiredDate)); // 过期时间加密

			// 持卡人姓名
			String cardHdname = et_name.getText().toString();
			submitCreditCardInfoReqBody.setCardHdname(getDataSecurity(cardHdname));

			// 证件类型
			if (docType >= 0 && docType <= docTypeQuery.length) {
				// docType is the chooser index and maps to the server code at the same position in
				// docTypeQuery.
				submitCreditCardInfoReqBody.setIdType(docTypeQuery[docType]);
			} else {
				submitCreditCardInfoReqBody.setIdType("1");
			}

			// 证件编号
			String cardhdId = et_number.getText().toString();
			submitCreditCardInfoReqBody.setIdNo(getDataSecurity(cardhdId));

			// 持卡人手机号
			submitCreditCardInfoReqBody.setPhone(et_phonenumber.getText().toString());

			// The callback phone is the contact number carried in the order extras, not the number
			// typed into the form.
			submitCreditCardInfoReqBody.setCallBackPhone(paymentInfo.getTrainNo());

			SubmitCreditCardInfoToken token = new SubmitCreditCardInfoToken(this);
			Type type = token.getType();
			// The first element of hotelApiTable[14] is the method name that setData and
			// setErrData compare against to route the response.
			getData(AppConfig.hotelApiTable[14], submitCreditCardInfoReqBody, type,
					R.string.d_c_hotel_submit_order, RequestMode.DIALOG);
		}
	}

	/**
	 * 创建选择的窗口
	 */
	private void openBankCardSelect() {

		// Passes the cached bank list with request code 110; the chosen index, label and card type
		// id are read back in onActivityResult.
		Intent bankIntent = new Intent(getApplicationContext(), HotelOrderCreditCardSelectActivity.class);

		bankIntent.putExtra("bankCardList", this.bankCardList);
		bankIntent.putExtra("bCanDel", false);
		startActivityForResult(bankIntent, 110);
	}

	private void showDateSelect() {
		// The calendar dialog is built once and reused, and a tap while it is already showing does
		// nothing.
		if (dialog == null || !dialog.isShowing()) {
			if (dialog == null) {
				dialog = new CalendarDialog(this, new CreditCardCallbackListener(this), new DateCountHolder());

				dialog.setOnDismissListener(new CreditCardDismissListener(this));
			}

			dialog.showCenter();
		}
	}

	public void getCardType() {

		// A cached, non-empty list opens the selector at once. Otherwise the list is requested
		// without a dialog, and setDataMore opens the selector when it arrives; an empty reply
		// leaves the selector closed, so the next tap asks again.
		if (this.bankCardList != null && this.bankCardList.size() > 0) {
			openBankCardSelect();
		} else {
			GetPayBankReqBody getPayBankReqBody = new GetPayBankReqBody();
			getPayBankReqBody.setProductId("1");

			GetPayBankToken getPayBankToken = new GetPayBankToken(this);
			Type type = getPayBankToken.getType();
			getDataNoDialog(AppConfig.creditCardApiTable[7], getPayBankReqBody, type);
		}

	}

	/**
	 * 选择证件类型
	 */
	public void getCredentialType() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Preselects the current docType, so -1 shows no item checked; PayBankSelectListener
		// handles the choice.
		builder.setTitle("选择持卡人证件类型").setSingleChoiceItems(docTypeArray, docType, new PayBankSelectListener(this));
		builder.show();
	}

	@Override
	public void onClick(View v) {
		if (ll_hotel_payment_doc == v) {
			getCredentialType();
		} else if (ll_hotel_payment_creditcard == v) {
			getCardType();
		} else if (btn_hotel_order_booking == v) {
			submitOrder();
		} else if (ll_payment_creditcard_yxq == v) {
			showDateSelect();
		} else if (tv_cardtip == v) {
			Intent cardIntroduceIntent = new Intent(getApplicationContext(), CardIntroduceActivity.class);
			cardIntroduceIntent.putExtra("bFromHotel", true);
			startActivity(cardIntroduceIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hotel_order_payment_creditcard);
		initialize();
		initViews();
	}

	@Override
	public void setData(Object rspObject, String method) {
		super.setData(rspObject, method);

		// On a successful card submit, order data is copied from paymentInfo into a new
		// QueryCondition for the success screen. The hotel id comes from orderInfo's distance
		// field, where the select-payment screen stored it.
		if (AppConfig.hotelApiTable[14][0].equals(method)) {

			Intent hotelOrderSuccessIntent = new Intent(getApplicationContext(),
					HotelOrderSuccessActivity.class);

			QueryCondition queryCondition = new QueryCondition();
			queryCondition.setDate(QueryCondition.CODE_1);
			queryCondition.setOriginCode(paymentInfo.getDate());

			queryCondition.setAirline(paymentInfo.getDepartureTime());

			// 总费用
			queryCondition.setMinPrice(paymentInfo.getArrivalTime());

			queryCondition.setMaxPrice(paymentInfo.getSeatCount() + "");

			queryCondition.setProvider(paymentInfo.getStatus());

			queryCondition.setStars(paymentInfo.getOperator());

			queryCondition.setPriceLevel(paymentInfo.getRemark());

			queryCondition.setPageIndex(paymentInfo.getStartStation());

			queryCondition.setIncludeTransfers(true);

			hotelOrderSuccessIntent.putExtra("orderdata", queryCondition);

			hotelOrderSuccessIntent.putExtra("hotelId", orderInfo.getDistance());

			hotelOrderSuccessIntent.putExtra("from", "tuangouPay");
			hotelOrderSuccessIntent.putExtra("activity_tag", "jiudian_tuangou");
			startActivity(hotelOrderSuccessIntent);

		}
	}

	@Override
	public void setDataMore(Object rspObject, final String method) {
		super.setData(rspObject, method);

		// 获取银行列表
		if (method.equals(AppConfig.creditCardApiTable[7][0])) {

			// The cast relies on the type from GetPayBankToken having produced a ResponseTObject
			// of GetPayBankResBody.
			ResponseTObject<GetPayBankResBody> bankObj = (ResponseTObject<GetPayBankResBody>) rspObject;

			GetPayBankResBody payBankRes = bankObj.getResBodyTObject();

			// Caches the list so that later taps on the bank row skip the request.
			this.bankCardList = payBankRes.getBank();

			if (this.bankCardList != null && this.bankCardList.size() > 0) {
				openBankCardSelect();
			}

		}

	}

	@Override
	public void setErrData(ResponseHeaderObject resobj, String method) {
		super.setErrData(resobj, method);
		// Only a failed card submit opens the failure screen with a message asking to pay again;
		// other methods get only the base handling.
		if (AppConfig.hotelApiTable[14][0].equals(method)) {
			ToastUtil.show("订单支付失败", getApplicationContext());
			
			
			Intent intent=new Intent(this,HotelOrderFailureActivity.class);
			
			CodeTable codeTable = new CodeTable();
			codeTable.setValue(CodeTable.CODE_1);
			codeTable.setLabel("对不起，订单支付失败，请重新支付。");
			codeTable.setEnabled(true);
			
			intent.putExtra("data", codeTable);
			
			startActivity(intent);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject resobj, String method) {

		super.setErrDataMore(resobj, method);

		// A bank-list failure only shows a toast and leaves bankCardList unchanged, so the next
		// tap on the bank row retries.
		if (method.equals(AppConfig.creditCardApiTable[7][0])) { // 获取银行列表错误信息
			ToastUtil.show("获取信用卡列表失败", getApplicationContext());
		}

	}

	/**
	 * Has the single View parameter that an android:onClick layout attribute requires, and shows
	 * the CVV sample.
	 */
	public void showLargeImageViewCVV2(View view) {
		showLargeImageView(1);
	}

	public void showLargeImageViewValidity(View view) {
		showLargeImageView(2);
	}
}
