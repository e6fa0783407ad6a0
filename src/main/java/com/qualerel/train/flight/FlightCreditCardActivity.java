/*
 * Collects credit card details for paying one flight order, checks them locally, encrypts the
 * sensitive fields and sends the payment in two steps: a price-change check, then the payment
 * itself. onClick fills the shared paymentReqBody. It then starts the check, and setData sends
 * that same body once the check reports no change. All server replies come back through setData,
 * setDataMore or setErrData and are told apart by comparing the interface id with the first
 * element of an AppConfig.flightApiTable entry. onCreate must call initialize before initViews,
 * because initViews reads the total price that initialize stores. The bank list is fetched quietly
 * at start; if it has not arrived when the user taps the card type, it is fetched again with a
 * loading dialog and the picker opens on arrival.
 */
package com.qualerel.train.flight;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.CalendarDialog;
import com.qualerel.dialog.HintImageDialog;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.Flight.BankObject;
import com.qualerel.entity.Flight.NewOrderListObject;
import com.qualerel.entity.ReqBodyFlight.FlightBeforePayCheckReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCreditCardListReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightCreditCardPaymentReqBody;
import com.qualerel.entity.ReqBodyFlight.SaveCommonCreditCardReqBody;
import com.qualerel.entity.ResBodyFlight.FlightBeforePayCheckResBody;
import com.qualerel.entity.ResBodyFlight.FlightBrifeObject;
import com.qualerel.entity.ResBodyFlight.GetCreditCardListResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightCreditCardPaymentResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderPayInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.DateCountHolder;
import com.qualerel.train.common.OrderListFlight;
import com.qualerel.train.payment.CardIntroduceActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.IdCardValidator;
import com.qualerel.util.StreamUtils;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * One onClick method serves every registered view and tells them apart by comparing the view
 * reference, not the view id.
 */
public class FlightCreditCardActivity extends MyBaseActivity implements
		OnClickListener {
	private TextView totalPriceText, validityText;
	TextView cardTypeText, idCardTypeText;
	private LinearLayout cardTypeLayout, idCardTypeLayout, validityLayout;
	private EditText cardNoEdit, cvvEdit, holderNameEdit, phoneEdit;
	EditText idNumberEdit;
	private RelativeLayout commonCardLayout;
	private ImageView cvv2Icon, validityIcon;
	private Button submitButton;
	private CheckBox commonCardCheck;
	private TextView introduceText;

	/**
	 * Created on first use in showDatePicker and reused after that, so its listeners are attached
	 * only once.
	 */
	private CalendarDialog datePickerDialog;
	/**
	 * Raw text from the launching intent; initViews shows it truncated to an integer when it
	 * parses as a number.
	 */
	private String totalPrice;
	private String orderId;

	/**
	 * Forwarded unchanged to the success screen after a payment reply or a payment error.
	 */
	GetFlightOrderPayInfoResBody orderPayInfo;

	/**
	 * Read only by backToOrder, to choose between returning to the order list and simply closing.
	 */
	private String sourceTag;

	/**
	 * Filled by onClick and sent later by submitCreditCard, so it keeps the last validated input
	 * between the price check and the payment.
	 */
	GetFlightCreditCardPaymentReqBody paymentReqBody = new GetFlightCreditCardPaymentReqBody();;

	/**
	 * Kept in step with banks, so entry i names bank i; both are rebuilt together in setData and
	 * setDataMore.
	 */
	private ArrayList<String> cardTypeNames = new ArrayList<String>();
	ArrayList<BankObject> banks = new ArrayList<BankObject>();

	String[] credentialTypeIds;

	/**
	 * "0" in credentialType means no document type was picked yet, and submit refuses it; "1"
	 * switches on ID-card number validation. idCardType "1" limits the number field to 18
	 * characters.
	 */
	String idCardType, credentialType;

	/**
	 * "0" means no bank chosen, and submit stops at the first check.
	 */
	String bankId;

	/**
	 * Both stay empty until setExpiryDate runs, which the submit check relies on.
	 */
	private String expiryYear, expiryMonth;

	/**
	 * Null means no submission is pending; setErrData resets it so a failed attempt can be retried
	 * at once.
	 */
	private Calendar lastSubmitTime;

	public FlightCreditCardActivity() {
		credentialType = "0";
		bankId = "0";
		expiryMonth = "";
		expiryYear = "";
		lastSubmitTime = null;
	}

	/**
	 * When opened from the order-writing screen, CLEAR_TOP together with SINGLE_TOP brings back an
	 * existing order list and drops the screens above it; every other tag just finishes this
	 * screen.
	 */
	final void backToOrder() {
		if ("FlightOrderWriteActivity".equals(this.sourceTag)) {
			Intent intent = new Intent(this,
					OrderListFlight.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if ("OrderFlightDetail".equals(this.sourceTag)) {
			finish();
		} else {
			finish();
		}
	}

	/**
	 * The progress dialog is made non-cancelable while the check runs; setData and setErrData make
	 * it cancelable again. Guests have no auth code, so the contact mobile of the cached order is
	 * sent as the handler instead.
	 */
	private void checkPriceChange() {
		this.alertDialog.setCancelable(false);
		FlightBeforePayCheckReqBody requestBody = new FlightBeforePayCheckReqBody();
		requestBody.setOrderId(this.orderId);
		String authCode = AppConfig.authCode;
		if (!isLoggedIn())
			authCode = getMobileByOrderId(this.orderId);
		requestBody.setHandler(authCode);
		requestBody.setPayType(5);
		Type type = new BeforePayCheckCreditType(this).getType();
		getData(AppConfig.flightApiTable[45],
				requestBody, type,
				R.string.flight_checkPriceChange, RequestMode.DEFAULT);
	}

	/**
	 * DES-encrypts the text, then Base64-encodes it. If anything throws, the stack trace is
	 * printed and an empty string is returned, so the caller sends an empty field.
	 */
	protected String getEncryptedString(String string) {
		String encryptString = "";
		try {
			byte[] encryBytes = DesEncryptor.encrypt(string,
					"ENCRYPT_KEY_HERE");
			encryptString = new String(StreamUtils.encodeBase64(encryBytes));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryptString;
	}

	/**
	 * Scans the order list cached on the device and returns the link mobile of the first order
	 * whose id matches. It returns an empty string when the file is missing, is not a list, or has
	 * no match.
	 */
	private String getMobileByOrderId(String orderId) {
		String phoneNumber = "";
		Object savedOrders = AppUtils.loadObject("passenger",
				"orderflightlist.dat");
		if ((savedOrders != null) && ((savedOrders instanceof ArrayList))) {
			savedOrders = (ArrayList<NewOrderListObject>) savedOrders;
			for (int i = 0; i < ((ArrayList<NewOrderListObject>) savedOrders)
					.size(); i++) {
				NewOrderListObject flightOrderDTO = ((ArrayList<NewOrderListObject>) savedOrders)
						.get(i);
				if (flightOrderDTO.getTcOrderId().equals(orderId)) {
					phoneNumber = flightOrderDTO.getLinkMobile();
					break;
				}
			}
		}
		return phoneNumber;
	}

	/**
	 * Looks up and wires every view, decides whether the save-as-common-card option appears, and
	 * renders the amount to pay.
	 */
	private void initViews() {
		this.credentialTypeIds = getResources().getStringArray(
				R.array.contactCredentialTypeId);
		this.validityText = ((TextView) findViewById(R.id.tv_yxq));

		this.cardTypeText = (TextView) findViewById(R.id.tv_creditcard);
		this.cardTypeText.setOnClickListener(this);
		this.idCardTypeText = (TextView) findViewById(R.id.tv_idcard);
		this.idCardTypeText.setOnClickListener(this);
		this.totalPriceText = ((TextView) findViewById(R.id.tv_total_price));

		this.cardTypeLayout = (LinearLayout) findViewById(R.id.ll_creditcard);
		this.cardTypeLayout.setOnClickListener(this);
		this.idCardTypeLayout = (LinearLayout) findViewById(R.id.ll_idcard);
		this.idCardTypeLayout.setOnClickListener(this);

		this.submitButton = (Button) findViewById(R.id.ll_submit);
		this.submitButton.setOnClickListener(this);
		this.introduceText = ((TextView) findViewById(R.id.creditcard_introduce));
		this.introduceText.setOnClickListener(this);

		this.validityLayout = (LinearLayout) findViewById(R.id.ll_date);
		this.validityLayout.setOnClickListener(this);

		this.cardNoEdit = ((EditText) findViewById(R.id.et_creditcard_no));
		this.cvvEdit = ((EditText) findViewById(R.id.et_code));
		this.holderNameEdit = ((EditText) findViewById(R.id.et_name));
		this.idNumberEdit = (EditText) findViewById(R.id.et_idcard_no);
		this.idNumberEdit.setOnClickListener(this);

		this.phoneEdit = ((EditText) findViewById(R.id.et_phone));
		this.commonCardCheck = ((CheckBox) findViewById(R.id.creditcard_check));

		this.commonCardLayout = (RelativeLayout) findViewById(R.id.rl_creditcard_common);
		// Saving a common card needs a member token, so the option is shown only to logged-in
		// users.
		if (isLoggedIn()) {
			this.commonCardLayout.setVisibility(View.VISIBLE);
		} else {
			this.commonCardLayout.setVisibility(View.GONE);
		}

		// A value such as "1234.56" shows as 1234 because the cast truncates. If parsing throws,
		// for example on null or non-numeric text, the raw text is appended as it is.
		float price = 0;
		try {
			price = Float.parseFloat(this.totalPrice);
			this.totalPriceText.setText("支付金额：¥" + (int) price);
		} catch (Exception e) {
			TextView totalPriceView = this.totalPriceText;
			StringBuilder totalBuilder = new StringBuilder("支付金额：¥");
			String priceText = this.totalPrice;
			totalPriceView.setText(totalBuilder.append(priceText).toString());
		}

		this.cvv2Icon = ((ImageView) findViewById(R.id.imageView_cvv2));
		this.validityIcon = ((ImageView) findViewById(R.id.imageView_validity));

		this.cvv2Icon.setOnClickListener(this);
		this.validityIcon.setOnClickListener(this);
	}

	/**
	 * Keeps the raw year and month for submission and shows them as MM/YY. For example, month "3"
	 * is shown as "03", followed by the year without its first two characters. The year must
	 * therefore have at least two characters, or substring throws.
	 */
	final void setExpiryDate(String year, String month) {
		this.expiryYear = year;
		this.expiryMonth = month;
		String rMonth = month;
		if (month.length() == 1) {
			rMonth = "0" + this.expiryMonth;
		}

		TextView dateView = this.validityText;
		StringBuilder dateBuilder = new StringBuilder(String
				.valueOf(rMonth));
		String separator = "/";
		String yearSuffix = year.substring(2);

		String text = dateBuilder.append(separator).append(yearSuffix)
				.toString();
		dateView.setText(text);
		return;
	}

	/**
	 * orderId comes from the first flight brief. Any failure, such as missing extras or an empty
	 * list, is only printed, and the fields stay null.
	 */
	private void initialize() {
		try {
			Bundle extras = getIntent().getExtras();
			this.orderPayInfo = ((GetFlightOrderPayInfoResBody) extras
					.getSerializable("getFlightOrderPayInfoResBody"));
			this.orderId = this.orderPayInfo
					.getFlightBrifeList().get(0).getOrderId();
			this.totalPrice = extras.getString("totalPrice");
			this.sourceTag = extras.getString("tag");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both the login flag and a non-empty token are required; a stale flag without a token counts
	 * as a guest.
	 */
	private boolean isLoggedIn() {
		return (AppConfig.loggedIn)
				&& (!TextUtils.isEmpty(AppConfig.userToken));
	}

	/**
	 * The same item array is given to BankPickListener, so a chosen index can be matched against
	 * the names in the order shown.
	 */
	private void showCardTypeDialog() {
		String[] items = this.cardTypeNames
				.toArray(new String[0]);
		new AlertDialog.Builder(this).setTitle("信用卡类型")
				.setItems(items, new BankPickListener(this, items)).show();
	}

	/**
	 * Returns early while the dialog is visible so it cannot be stacked.
	 */
	private void showDatePicker() {
		if (((this.datePickerDialog != null) && (this.datePickerDialog
				.isShowing()))) {
			return;
		}
		if (this.datePickerDialog == null) {
			this.datePickerDialog = new CalendarDialog(this,
					new CreditCardInputListener(this),
					new DateCountHolder());
			this.datePickerDialog
					.setOnDismissListener(new CreditCardDismissListener(
							this));
		}
		this.datePickerDialog.showCenter();
	}

	/**
	 * Called from onCreate to preload the bank list for product "2" without a progress dialog.
	 */
	public void getCardType() {
		GetCreditCardListReqBody reqBody = new GetCreditCardListReqBody();
		reqBody.setProductId("2");
		Type type = new CreditCardListType(this).getType();
		this.getDataNoDialog(AppConfig.flightApiTable[29], reqBody, type);
	}

	/**
	 * Same request as getCardType but with a loading dialog; used when the user taps the card type
	 * before any bank names are known.
	 */
	public void getCardTypeDialog() {
		GetCreditCardListReqBody reqBody = new GetCreditCardListReqBody();
		reqBody.setProductId("2");
		Type type = new CreditCardListType(this).getType();
		this.getData(AppConfig.flightApiTable[29],
				reqBody, type, R.string.loading_public_default,
				RequestMode.DEFAULT);
	}

	/**
	 * Leaving is not immediate: a confirmation dialog appears, and CreditCardRetryListener handles
	 * the choice.
	 */
	@Override
	public void onBackPressed() {
		MessageDialog messageDialog = new MessageDialog(this,
				new CreditCardRetryListener(this),
				View.VISIBLE, "支付就要完成了，您确定要离开吗？", "继续填写", "离开", "0");
		messageDialog.showCenter();
	}

	@Override
	public void onClick(View v) {
		// The checks run in a fixed order, and only the first failure is shown as a toast; nothing
		// is sent until all of them pass.
		if (v == this.submitButton) {
			String cardNo = this.cardNoEdit.getText().toString();
			String cvv = this.cvvEdit.getText().toString();
			// Payment format is year-dash-two-digit-month; month "3" gives the year followed by
			// "-03".
			String expTime = expiryYear + "-"
					+ (this.expiryMonth.length() == 1 ? "0" + expiryMonth
							: expiryMonth);
			String idNum = this.idNumberEdit.getText().toString();
			String holderName = this.holderNameEdit.getText().toString();
			String phone = this.phoneEdit.getText().toString();
			String cardType = this.cardTypeText.getText().toString();

			if ("0".equals(this.bankId))
				ToastUtil.show("请选择信用卡所属银行!", this);
			else if ("".equals(cardNo))
				ToastUtil.show("信用卡号不能为空!", this);
			else if ((cardNo.length() != 15) && (cardNo.length() != 16))
				ToastUtil.show("请输入15位或16位信用卡号", this);
			else if (!AppUtils.isValidLuhn(cardNo))
				ToastUtil.show("请输入正确的信用卡号", this);
			else if (expiryMonth.equals("") && expiryYear.equals("")) {
				ToastUtil.show("请选择有效期", getApplicationContext());
			} else if ("".equals(cvv))
				ToastUtil.show("验证码不能为空", this);
			else if ("".equals(holderName))
				ToastUtil.show("姓名不能为空", this);
			else if ("0".equals(this.credentialType)) {
				ToastUtil.show("请选择证件类型", this);
			} else if ("".equals(idNum))
				ToastUtil.show("证件号码不能为空", this);
			else if (("1".equals(this.credentialType))
					&& (!new IdCardValidator().isValid(idNum)))
				ToastUtil.show("身份证号码无效", this);
			else if ("".equals(phone))
				ToastUtil.show("手机号码不能为空", this);
			else if (!Validator.isMobileNumber(phone))
				ToastUtil.show("请输入正确的手机号码", this);
			else {
				// Each sensitive field is DES-encrypted and Base64-encoded with the same key. The
				// phone number goes into the request as typed.
				byte[] encryBytes = DesEncryptor.encrypt(cardNo.toString(),
						"ENCRYPT_KEY_HERE");
				String cardNoEncrypted = new String(StreamUtils
						.encodeBase64(encryBytes));

				encryBytes = DesEncryptor.encrypt(cardType,
						"ENCRYPT_KEY_HERE");
				String cardTypeEncrypted = new String(StreamUtils
						.encodeBase64(encryBytes));

				encryBytes = DesEncryptor.encrypt(holderName.toString(),
						"ENCRYPT_KEY_HERE");
				String holderNameEncrypted = new String(StreamUtils
						.encodeBase64(encryBytes));

				encryBytes = DesEncryptor.encrypt(expTime.toString(),
						"ENCRYPT_KEY_HERE");
				String expTimeEncrypted = new String(StreamUtils
						.encodeBase64(encryBytes));

				encryBytes = DesEncryptor.encrypt(cvv.toString(),
						"ENCRYPT_KEY_HERE");
				String cvvEncrypted = new String(StreamUtils
						.encodeBase64(encryBytes));

				encryBytes = DesEncryptor.encrypt(
						this.credentialType.toString(), "ENCRYPT_KEY_HERE");
				String credentialTypeEncrypted = new String(StreamUtils
						.encodeBase64(encryBytes));

				encryBytes = DesEncryptor.encrypt(idNum.toString(),
						"ENCRYPT_KEY_HERE");

				byte[] idNumBytes = encryBytes;
				String idNumberEncrypted = new String(StreamUtils
						.encodeBase64(idNumBytes));

				this.paymentReqBody.setCardNO(cardNoEncrypted);
				this.paymentReqBody.setCardType(cardTypeEncrypted);
				this.paymentReqBody.setCardMasterName(holderNameEncrypted);
				this.paymentReqBody.setCardPeriod(expTimeEncrypted);
				this.paymentReqBody.setCardValCode(cvvEncrypted);
				this.paymentReqBody.setCredentialsType(credentialTypeEncrypted);
				this.paymentReqBody.setCredentialsNO(idNumberEncrypted);
				this.paymentReqBody.setCardPhone(phone);

				String authCode = AppConfig.authCode;
				if (!isLoggedIn())
					authCode = getMobileByOrderId(this.orderId);
				this.paymentReqBody.setHandler(authCode);
				this.paymentReqBody.setOrderId(this.orderId);
				// Saving the card is a separate quiet request through table entry 49. It does not
				// wait for or affect the payment flow.
				if ((isLoggedIn()) && (this.commonCardCheck.isChecked())) {
					SaveCommonCreditCardReqBody saveCommonCredit = new SaveCommonCreditCardReqBody();

					saveCommonCredit.setProductId("2");
					saveCommonCredit.setMemberId(AppConfig.userToken);
					saveCommonCredit.setCardTypeName(cardTypeEncrypted);
					saveCommonCredit.setCreditCardNumber(cardNoEncrypted);
					// The variable is reused to hold plain year/two-digit-month text with a slash,
					// not a dash. getEncryptedString then encrypts it.
					expTimeEncrypted = this.expiryYear
							+ "/"
							+ (this.expiryMonth.length() == 1 ? "0"
									+ this.expiryMonth : this.expiryMonth);

					saveCommonCredit.setExpiryDate(getEncryptedString(expTimeEncrypted));
					// The security code is always stored empty, so the CVV is never saved with the
					// card.
					saveCommonCredit.setSecurityCode("");
					saveCommonCredit.setCardHolder(holderNameEncrypted);
					saveCommonCredit.setIdCardTypeName(getEncryptedString(this.idCardTypeText
							.getText().toString()));
					saveCommonCredit.setIdNumber(idNumberEncrypted);
					saveCommonCredit.setCardPhone(phone);

					Type type = new SaveCommonCardType(this).getType();
					this.getDataNoDialog(AppConfig.flightApiTable[49],
							saveCommonCredit, type);
				}

				// Refuse a repeated submission within a few minutes of the last one
				if (this.lastSubmitTime == null) {
					this.lastSubmitTime = Calendar.getInstance();
				} else {
					// Times are compared as whole minutes since the epoch. With the last
					// submission at minute 100, a tap at minute 103 is refused, and one at minute
					// 104 passes and restarts the window.
					long now = Calendar.getInstance().getTimeInMillis() / 60000L;
					long last = this.lastSubmitTime.getTimeInMillis() / 60000L;

					if (now < 4L + last) {
						this.showToast("您已点击提交付款，为了防止重复提交，请在五分钟后重试。", false);
						return;
					}
					this.lastSubmitTime = Calendar.getInstance();
				}

				// The payment itself is not sent here; setData sends paymentReqBody once the price
				// check comes back unchanged.
				this.checkPriceChange();
			}

		} else if ((v != this.cardTypeLayout) && (v != this.cardTypeText)) {
			if ((v != this.idCardTypeLayout) && (v != this.idCardTypeText)) {
				if ((this.validityLayout == v) || (v == this.validityText)) {
					showDatePicker();
				} else if (v == this.idNumberEdit) {
					// The length filter is chosen when the field is tapped, based on the document
					// type current at that moment.
					if ("1".equals(this.idCardType))
						this.idNumberEdit
								.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
										18) });
					else
						this.idNumberEdit
								.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
										100) });
				} else if (v == this.introduceText) {
					startActivity(new Intent(this, CardIntroduceActivity.class));
				} else if (v == this.cvv2Icon) {
					new HintImageDialog(this, "cvv2",
							new CreditCardDialogCloseListener(this))
							.showCenter();
				} else if (v == this.validityIcon) {
					new HintImageDialog(this, "validity",
							new CreditCardDialogCloseListener(this))
							.showCenter();
		
				}
			} else {
				// The id and name arrays are matched by index, and both go to CardTypePickListener
				// so a picked row maps to its id.
				String[] ss = getResources().getStringArray(
						R.array.contactCredentialTypeId);
				String[] strings = getResources().getStringArray(
						R.array.contactCredentialType);
				new AlertDialog.Builder(this).setTitle("证件类型").setItems(strings,
						new CardTypePickListener(this, strings, ss)).show();
			}
		} else {
			// An empty list means the preload has not finished or failed, so it is fetched with a
			// dialog and setData opens the picker.
			if (this.cardTypeNames.size() == 0)
				getCardTypeDialog();
			else
				showCardTypeDialog();
		}
	}

	/**
	 * initialize must run before initViews, which parses totalPrice; getCardType then starts the
	 * quiet bank-list preload.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_creditcard);
		setActionBarTitle("信用卡支付");
		initialize();
		initViews();
		getCardType();
	}

	@Override
	public void setData(Object object, String ifId) {
		super.setData(object, ifId);

		// Payment reply: a null object stops here. Otherwise the screen moves to the success page
		// with the pay info and the credit-card flag, then finishes.
		if (ifId.equals(AppConfig.flightApiTable[30][0])) {
			ResponseTObject responseTObject = (ResponseTObject) object;
			if (responseTObject == null)
				return;
			responseTObject.getResponse();
			GetFlightCreditCardPaymentResBody creditCredResBody = (GetFlightCreditCardPaymentResBody) responseTObject
					.getResBodyTObject();
			this.alertDialog.setCancelable(true);
			Intent intent = new Intent(FlightCreditCardActivity.this,
					FlightQuickAlipaySuccessActivity.class);
			intent.putExtra("getFlightOrderPayInfoResBody",
					this.orderPayInfo);
			intent.putExtra("isCreditCard", true);
			startActivity(intent);
			finish();
		} else if (ifId.equals(AppConfig.flightApiTable[45][0])) {
			ResponseTObject responseTObject = (ResponseTObject) object;
			this.alertDialog.setCancelable(true);
			if (responseTObject != null) {
				FlightBeforePayCheckResBody priceChangeResBody = (FlightBeforePayCheckResBody) responseTObject
						.getResBodyTObject();
				if (priceChangeResBody.getIsChange().equals("0")) {
					this.submitCreditCard(this.paymentReqBody);
					return;
				}
				MessageDialog messageDialog = new MessageDialog(this,
						new CreditCardBeforePayListener(this,
								priceChangeResBody),
						View.VISIBLE,
						priceChangeResBody.getChangeDesc(), "暂不支付", "确认支付",
						"0");
				messageDialog.showPersistent();
			}
		} else if (AppConfig.flightApiTable[29][0]
				.equals(ifId)) {
			ResponseTObject responseTObject = (ResponseTObject) object;
			this.banks = ((GetCreditCardListResBody) responseTObject
					.getResBodyTObject()).getBank();
			this.cardTypeNames.clear();
			for (BankObject bankObject : this.banks) {
				this.cardTypeNames.add(bankObject.getCardName());
			}
			showCardTypeDialog();
		}
	}

	/**
	 * Same rebuild as setData for the bank list, but without opening the picker.
	 */
	@Override
	public void setDataMore(Object object, String ifId) {
		super.setDataMore(object, ifId);

		if (ifId.equals(AppConfig.flightApiTable[29][0])) {
			ResponseTObject tObject = (ResponseTObject) object;
			this.banks = ((GetCreditCardListResBody) tObject
					.getResBodyTObject()).getBank();
			this.cardTypeNames.clear();
			for (BankObject bank : this.banks) {
				this.cardTypeNames.add(bank.getCardName());
			}
		}
	}

	/**
	 * A payment error still leads to the success screen with the same extras. For every error, the
	 * dialog becomes cancelable again and the repeat-submit window is cleared.
	 */
	@Override
	public void setErrData(ResponseHeaderObject oHeader, String ifId) {
		super.setErrData(oHeader, ifId);
		if (ifId.equals(AppConfig.flightApiTable[30][0])) {
			Intent intent = new Intent(this,
					FlightQuickAlipaySuccessActivity.class);
			intent.putExtra("getFlightOrderPayInfoResBody",
					this.orderPayInfo);
			intent.putExtra("isCreditCard", true);
			startActivity(intent);
			finish();
		}
		this.alertDialog.setCancelable(true);
		this.lastSubmitTime = null;
	}

	/**
	 * Public so other handlers can send the stored body. The dialog cannot be cancelled while the
	 * payment request through table entry 30 is running.
	 */
	public void submitCreditCard(GetFlightCreditCardPaymentReqBody reqBody) {
		this.alertDialog.setCancelable(false);
		Type type = new GetCreditCardPaymentType(this).getType();
		getData(AppConfig.flightApiTable[30],
				reqBody, type, R.string.loading_flight_pay_order,
				RequestMode.DEFAULT);
	}
}
