/*
 * Collects credit-card details for a hotel order, checks them, and submits the order through the
 * inherited payment base. Tapping the bank row opens the bank selection page at once when a bank
 * list is cached; otherwise it first requests the list, and the response in setData fills
 * cardNames and opens the page. The chosen bank index returns in onActivityResult, the calendar
 * feeds setExpiryDate, and the ID-type dialog sets selectedIdTypeIndex. The booking button runs
 * showLeaveDialog, which writes encrypted fields into the member or non-member request (chosen by
 * AppConfig.loggedIn) before submitPayBase. A later response for entries 5 or 6 of
 * creditCardApiTable triggers cacheOrderData to save the card.
 */
package com.qualerel.train.hotel;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.dialog.CalendarDialog;
import com.qualerel.entity.Hotel.CreditCardBankObject;
import com.qualerel.entity.ReqBodyHotel.GetCreditCardTypeListReqBody;
import com.qualerel.entity.ReqBodyHotel.NonMemberSubmitHotelOrderReqBody;
import com.qualerel.entity.ReqBodyHotel.SaveCommonCreditCardReqBody;
import com.qualerel.entity.ReqBodyHotel.SubmitHotelOrderReqBody;
import com.qualerel.entity.ResBodyHotel.GetCreditCardTypeListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.model.DateCountHolder;
import com.qualerel.train.myWidget.DivisionEditText;
import com.qualerel.train.payment.CardIntroduceActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

// 信用卡页面
public class HotelOrderPaymentCreditCardActivity extends
		HotelOrderPaymentBaseActivity implements View.OnClickListener {
	private LinearLayout creditCardLayout, paymentDocLayout;// 信用卡开户行、证件类型
	private TextView cardBankText;
	private DivisionEditText cardNumberInput;
	TextView paymentDocText;
	private EditText securityCodeInput;// cvv
	private EditText holderNameInput, idNumberInput, phoneInput;// 持卡人姓名、证件号、手机号
	private TextView validityText;
	private LinearLayout validityLayout; // 授权有效期
	private TextView cardTipText;
	private CheckBox saveCardCheckBox;
	private TextView saveCardText;

	private CalendarDialog validityPicker;

	// 证件类型选择窗口的内容列表
	String[] idTypeNames = { "身份证", "护照", "军官证", "台胞证", "其他证件" };

	/**
	 * Bank display names in the same order as bankList, so an index into one matches the other;
	 * rebuilt on every bank-list response.
	 */
	private String[] cardNames;
	/**
	 * Every extra of the launching intent, handed unchanged to submitPayBase when the form passes
	 * validation.
	 */
	private Bundle mBundle;

	private ArrayList<CreditCardBankObject> bankList;
	/**
	 * Filled from cardNames only the first time the selection page opens, then reused as is.
	 */
	private ArrayList<String> cardNameList;
	/**
	 * Index into bankList returned by the selection page; -1 until a bank is chosen, and
	 * validation blocks submission while it is -1.
	 */
	private int selectedBankIndex = -1;
	/**
	 * Index into idTypeNames; -1 means none chosen, and it is also passed to the dialog so no item
	 * starts checked.
	 */
	int selectedIdTypeIndex = -1;
	/**
	 * Raw calendar values, empty until a date is picked; the month may be one digit and is
	 * zero-padded wherever it is formatted.
	 */
	private String expiryMonth = "", expiryYear = "";

	/**
	 * Looks up the views and routes their clicks to onClick. It also uses btn_hotel_order_booking,
	 * so that inherited field must be assigned before this runs.
	 */
	private void initialize() {
		creditCardLayout = (LinearLayout) this
				.findViewById(R.id.ll_hotel_payment_creditcard);
		paymentDocLayout = (LinearLayout) this
				.findViewById(R.id.ll_hotel_payment_doc);// 证件类型

		creditCardLayout.setOnClickListener(this);
		paymentDocLayout.setOnClickListener(this);

		//开户行列表内容
		cardBankText = (TextView) this.findViewById(R.id.tv_creditcard);
		cardNumberInput = (DivisionEditText) this
				.findViewById(R.id.et_creditcard);

		paymentDocText = (TextView) this.findViewById(R.id.tv_payment_doc);
		securityCodeInput = (EditText) this.findViewById(R.id.et_yzm);
		holderNameInput = (EditText) this.findViewById(R.id.et_name);
		idNumberInput = (EditText) this.findViewById(R.id.et_number);
		phoneInput = (EditText) this.findViewById(R.id.et_phonenumber);
		validityLayout = (LinearLayout) this
				.findViewById(R.id.ll_payment_creditcard_yxq);
		validityLayout.setOnClickListener(this);
		validityText = (TextView) this.findViewById(R.id.tv_yxq);
		cardTipText = (TextView) this.findViewById(R.id.tv_cardtip);
		cardTipText.setOnClickListener(this);
		btn_hotel_order_booking.setOnClickListener(this);
		saveCardCheckBox = (CheckBox) findViewById(R.id.cb_save_card);
		saveCardText = (TextView) findViewById(R.id.tv_save_card);
		// The save-card checkbox and label are made visible only for a logged-in user, matching
		// the loggedIn condition in cacheOrderData; otherwise they keep the layout's visibility.
		if (AppConfig.loggedIn) {
			saveCardCheckBox.setVisibility(View.VISIBLE);
			saveCardText.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Shows a sample picture in a dialog that closes on an outside touch: type 1 shows the CVV
	 * sample, and any other value shows the validity sample.
	 */
	private void showSampleImage(int type){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		ImageView iv = new ImageView(this);
		if (type == 1){
			iv.setImageResource(R.drawable.bg_cardcvv);
		}else{
			iv.setImageResource(R.drawable.bg_cardvalid);
		}
		builder.setView(iv);
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	public void showLargeImageViewCVV2(View v){
		showSampleImage(1);
	}
	
	public void showLargeImageViewValidity(View v){
		showSampleImage(2);
	}

	/**
	 * Routes responses by method name. A bank-list response replaces bankList, rebuilds cardNames
	 * in the same order and opens the selection page. Responses for entries 5 and 6 of
	 * creditCardApiTable lead to cacheOrderData.
	 */
	@Override
	public void setData(Object resObj, String methodName) {
		super.setData(resObj, methodName);
		if (methodName.equals(AppConfig.creditCardApiTable[0][0])) {
			GetCreditCardTypeListResBody resBody = (GetCreditCardTypeListResBody) ((ResponseTObject) resObj)
					.getResBodyTObject();
			bankList = resBody.getBank();
			cardNames = new String[bankList.size()];
			for (int i = 0; i < bankList.size(); i++) {
				CreditCardBankObject obj = bankList.get(i);
				cardNames[i] = obj.getCardName();
			}
			saveContactInfo();
		}else if (AppConfig.creditCardApiTable[5][0].equals(methodName) || AppConfig.creditCardApiTable[6][0].equals(methodName)){
			cacheOrderData();
		}
	}

	/**
	 * Keeps the raw year and month for submission and shows them as MM/YY: month 3 with a
	 * four-digit year ending in 31 displays 03/31. The year needs at least two characters or
	 * substring throws.
	 */
	final void setExpiryDate(String year, String month) {
		expiryYear = year;
		expiryMonth = month;
		String str = (month.length() == 1 ? ("0" + month) : month) + "/" + year.substring(2);
		validityText.setText(str);
	}

	/**
	 * 验证信用卡表单数据，通过后提交支付
	 */
	private void showLeaveDialog() {
		// The checks run in order and only the first failing one shows a toast, so submission
		// happens only when every check passes.
		if (selectedBankIndex == -1) {
			ToastUtil.show("请选择信用卡所属银行", this.getApplicationContext());
		} else if (cardNumberInput.getResult().length() == 0) {
			ToastUtil.show("请输入正确的信用卡", this.getApplicationContext());
		} else if (cardNumberInput.getResult().length() < 15
				|| cardNumberInput.getResult().length() > 17) {
			// Reached when the value from getResult has fewer than 15 or more than 17 characters;
			// a 16-character number passes.
			ToastUtil.show("请输入正确的信用卡", this.getApplicationContext());
		} else if (expiryMonth.equals("") && expiryYear.equals("")) {
			// Blocks only when month and year are both still empty.
			ToastUtil.show("请选择有效期", this.getApplicationContext());
		} else if (securityCodeInput.getText().length() != 3) {
			// The security code must be exactly three characters long.
			ToastUtil.show("请输入正确的验证码", this.getApplicationContext());
		} else if (holderNameInput.getText().length() == 0) {
			ToastUtil.show("请输入持卡人姓名", this.getApplicationContext());
		} else if (phoneInput.getText().length() != 11) {
			// The phone number must be exactly 11 characters long.
			ToastUtil.show("请输入正确的手机号", this.getApplicationContext());
		} else if (selectedIdTypeIndex == -1) {
			ToastUtil.show("请选择持卡人证件类型", this.getApplicationContext());
		} else if (idNumberInput.getText().length() == 0) {
			ToastUtil.show("请输入证件号码", this.getApplicationContext());
		} else if (paymentDocText.getText().toString().equals("身份证")
				&& idNumberInput.getText().length() != 18) {
			// The 18-character rule applies only when the displayed ID type text is 身份证; the other
			// types only need a non-empty number.
			ToastUtil.show("请输入正确的身份证号码", this.getApplicationContext());
		} else {

			// Logged-in users fill newReqBody and others fill nonMemberCreditCardReqBody, with the
			// same fields; both get IsUseReserveCreditCard set to 0.
			if (AppConfig.loggedIn) {
				newReqBody.setIsUseReserveCreditCard("0");
				newReqBody.setCreditCardNumber(getEncryptedString(cardNumberInput.getResult()));
				newReqBody.setCardTypeName(getEncryptedString(
						bankList.get(selectedBankIndex).getCardName()));
				newReqBody.setCardHolder(getEncryptedString(holderNameInput.getText().toString()));
				// The submitted expiry puts the year first, so month 3 becomes the full year
				// followed by /03, unlike the MM/YY shown on screen.
				newReqBody.setExpiryDate(getEncryptedString(expiryYear
						+ "/"
						+ (expiryMonth.length() == 1 ? ("0" + expiryMonth) : expiryMonth)));
				newReqBody.setSecurityCode(getEncryptedString(securityCodeInput.getText().toString()));
				newReqBody.setIdCardTypeName(getEncryptedString(idTypeNames[selectedIdTypeIndex]));
				newReqBody.setIdNumber(getEncryptedString(idNumberInput.getText().toString()));
				// The card phone is the one field in this request that is not passed through
				// getEncryptedString.
				newReqBody.setCardPhone(phoneInput.getText().toString());
			}else{
				nonMemberCreditCardReqBody.setIsUseReserveCreditCard("0");
				nonMemberCreditCardReqBody.setCreditCardNumber(getEncryptedString(cardNumberInput.getResult()));
				nonMemberCreditCardReqBody.setCardTypeName(getEncryptedString(
						bankList.get(selectedBankIndex).getCardName()));
				nonMemberCreditCardReqBody.setCardHolder(getEncryptedString(holderNameInput.getText().toString()));
				nonMemberCreditCardReqBody.setExpiryDate(getEncryptedString(expiryYear
						+ "/"
						+ (expiryMonth.length() == 1 ? ("0" + expiryMonth) : expiryMonth)));
				nonMemberCreditCardReqBody.setSecurityCode(getEncryptedString(securityCodeInput.getText().toString()));
				nonMemberCreditCardReqBody.setIdCardTypeName(getEncryptedString(idTypeNames[selectedIdTypeIndex]));
				nonMemberCreditCardReqBody.setIdNumber(getEncryptedString(idNumberInput.getText().toString()));
				nonMemberCreditCardReqBody.setCardPhone(phoneInput.getText().toString());
			}
			
			// Event 2104 is logged when the user left the save-card box unticked.
			if (!saveCardCheckBox.isChecked()) {
				AppUtils.logEventType0(HotelOrderPaymentCreditCardActivity.this, 2104, null);
			}
			submitPayBase(mBundle);
		}

	}
	
	
	
	/**
	 * Saves the card as a common card only when the box is ticked and the user is logged in. It
	 * indexes bankList and idTypeNames with the selected indexes, so these must still hold the
	 * values that passed validation before submission.
	 */
	private void cacheOrderData() {
		if (saveCardCheckBox.isChecked() && AppConfig.loggedIn) {
			SaveCommonCreditCardReqBody reqBody = new SaveCommonCreditCardReqBody();
			reqBody.setMemberId(AppConfig.userToken);
			reqBody.setProductId("1");
			
			reqBody.setCreditCardNumber(getEncryptedString(cardNumberInput.getResult().toString()));
			reqBody.setCardTypeName(getEncryptedString(bankList.get(
					selectedBankIndex).getCardName()));
			reqBody.setCardHolder(getEncryptedString(holderNameInput.getText().toString()));
			reqBody.setExpiryDate(getEncryptedString(expiryYear
					+ "/"
					+ (expiryMonth.length() == 1 ? ("0" + expiryMonth)
							: expiryMonth)));
			// The save request always carries an empty security code rather than the one typed in
			// the form.
			reqBody.setSecurityCode("");
			reqBody.setIdCardTypeName(getEncryptedString(idTypeNames[selectedIdTypeIndex]));
			reqBody.setIdNumber(getEncryptedString(idNumberInput.getText().toString()));
			reqBody.setCardPhone(getEncryptedString(phoneInput.getText().toString()));
			
			// Guarantee type is 1 when paymentData's start station is 1, and 2 otherwise, the same
			// rule getCardType applies.
			if (paymentData.getStartStation().equals("1")) {
				reqBody.setHotelGuanranteeType("1");
			}else {
				reqBody.setHotelGuanranteeType("2");
			}
			
			Type type = new PaymentCreditCardStringTypeToken(this).getType();
			getDataNoDialog(AppConfig.creditCardApiTable[2], reqBody, type);		
		}
	}

	/**
	 * 打开开户行选择页面
	 */
	private void saveContactInfo() {

		// Despite its name, this method opens the bank selection page; the name list is copied
		// from cardNames only when it is still null.
		if (cardNameList == null) {
			cardNameList = new ArrayList<String>();
			for (int i = 0; i < cardNames.length; i++) {
				cardNameList.add(cardNames[i]);
			}
		}

		Intent creditCardSelectIntent = new Intent(getApplicationContext(),
				HotelOrderCreditCardSelectActivity.class);
		creditCardSelectIntent.putStringArrayListExtra("ltCardName",cardNameList);
		creditCardSelectIntent.putExtra("bCanDel", false);
		// Opened with request code 110 and bCanDel false; the choice is read back in
		// onActivityResult.
		startActivityForResult(creditCardSelectIntent, 110);
	}

	/**
	 * 显示有效期选择日历
	 */
	private void showExpiryPicker() {
		// One calendar dialog is created lazily and reused, with its dismiss listener attached
		// once at creation; a tap while it is showing does nothing.
		if (validityPicker == null || !validityPicker.isShowing()) {
			if (validityPicker == null) {
				validityPicker = new CalendarDialog(this, 
						new CreditCardResultCallback(this), new DateCountHolder());
				validityPicker
						.setOnDismissListener(new CardTypeDismissListener(this));
			}
			validityPicker.showCenter();

		}
	}

	/**
	 * 开户行选择：已有列表时直接打开，否则先请求列表
	 */
	public void getCardType() {
		// A non-empty cached bankList skips the network request. Otherwise the response reaches
		// setData, which opens the selection page itself.
		if (bankList != null && bankList.size() > 0) {
			saveContactInfo();
		} else {
			// 开户行列表API
			GetCreditCardTypeListReqBody reqBody = new GetCreditCardTypeListReqBody();
			reqBody.setProductId("1");

			if (paymentData.getStartStation().equals("1")) {
				reqBody.setHotelGuanranteeType("1");
			} else {
				reqBody.setHotelGuanranteeType("2");
			}

			Type type = new CreditCardTypeListTypeToken(this).getType();
			getData(AppConfig.creditCardApiTable[0], reqBody, type);
		}
	}

	/**
	 * 证件类型
	 */
	public void getCredentialType() {
		// The dialog pre-checks selectedIdTypeIndex so an earlier choice stays marked, while -1
		// checks nothing; taps go to CardTypeClickListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择持卡人证件类型").setSingleChoiceItems(idTypeNames,
				selectedIdTypeIndex, new CardTypeClickListener(this));
		builder.show();
	}

	// Result Callback
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The bank choice is recognized by result code 110, the same number used as the request
		// code. A null data intent keeps the previous choice.
		if (110 == resultCode) {
			if (data == null) {
				return;
			}
			// selKey is the index into bankList, -1 when absent; selValue is only displayed.
			selectedBankIndex = data.getIntExtra("selKey", -1);
			String str = data.getStringExtra("selValue");
			cardBankText.setText(str);
		}
	}

	
	@Override
	public void onClick(View v) {
		// Views are matched by identity, and a click on any other view does nothing.
		if (paymentDocLayout == v) {
			getCredentialType();
		} else if (creditCardLayout == v) {
			AppUtils.logEventType0(this, 2101, null);
			getCardType();
			
		} else if (btn_hotel_order_booking == v) {
			showLeaveDialog();

		} else if (validityLayout == v) {
			showExpiryPicker();

		} else if (cardTipText == v) {
			// 点击信用卡知识
			AppUtils.logEventType0(this, 2105, null);
			Intent intent = new Intent(getApplicationContext(), CardIntroduceActivity.class);
			intent.putExtra("bFromHotel", true);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Call order matters: paymentInit runs before initialize, which uses the inherited booking
		// button. loadIntentData runs last because it writes into inputs that initialize looked up
		// and reads paymentData.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_hotel_order_payment_creditcard);
		paymentInit();
		initialize();
		loadIntentData();
	}

	//获取intent传递过来的数据，显示在页面上
	private void loadIntentData() {
		// Both order requests come from extras, and either is null when its key is absent from the
		// intent.
		reqBody = (SubmitHotelOrderReqBody) getIntent().getSerializableExtra("SubmitHotelOrderReqBody");
		nonMemberReqBody = (NonMemberSubmitHotelOrderReqBody) getIntent().getSerializableExtra("NonMemberSubmitHotelOrderReqBody");
		mBundle = getIntent().getExtras();
		// 自动填充信用卡持卡人姓名
		holderNameInput.setText(paymentData.getContactName());
		// 自动填充信用卡持卡人手机
		phoneInput.setText(paymentData.getTrainNo());
	}
}
