/*
 * Collects and checks credit card details to pay an international flight order, then sends them in
 * two steps. A submit tap runs the field checks in order and stops at the first failure with a
 * toast. If all pass, it DES-encrypts and Base64-encodes the sensitive fields into payReqBody and
 * runs a pre-payment check (API index 93). Only when setData reports no change, or the user
 * confirms, does submitCreditCard send the payment (index 94). The bank list comes from index 29,
 * and lastSubmitTime throttles repeat submits until an error response clears it.
 */
package com.qualerel.train.flight;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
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
import com.qualerel.train.common.OrderInterNationalListFlight;
import com.qualerel.train.model.DateCountHolder;
import com.qualerel.train.payment.CardIntroduceActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.IdCardValidator;
import com.qualerel.util.StreamUtils;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 类别：国际机票-支付-信用卡页面
 */
public class FlightInterCreditCardActivity extends MyBaseActivity implements View.OnClickListener {

	/*
	 * 成人国际机票_确认单支付页_填写信用卡信息
	 */

	private RelativeLayout commonCardLayout;
	private CheckBox saveCardCheckBox;
	/**
	 * Time of the last submit that passed every check; null means no submit is pending, and
	 * setErrData resets it to null.
	 */
	private Calendar lastSubmitTime = null;

	private LinearLayout creditCardLayout; // 信用卡类型点击区
	private LinearLayout idCardLayout; // 证件类型点击区
	private LinearLayout expiryLayout; // 有效期点击区

	TextView cardTypeView; // 信用卡类型
	TextView idCardTypeView; // 证件类型
	private TextView expiryDateView;
	private EditText cardNumberEdit; // 信用卡编辑框
	private EditText cvvEdit; // 信用卡cvv码编辑框
	private EditText holderNameEdit; // 姓名编辑框
	EditText idNumberEdit; // 证件号码编辑框
	private EditText phoneEdit; // 手机号码编辑框
	private ImageView cvv2HelpIcon; // 验证码帮助按钮
	private ImageView validityHelpIcon; // 有效期帮助按钮

	private TextView introduceView; // 查看信用卡说明

	private TextView totalPriceView; // 订单金额
	GetFlightOrderPayInfoResBody payInfoResBody;
	private CalendarDialog cardTypeDialog;
	private Button submitButton;// 提交按钮

	// 传递参数区
	private String orderId;
	private String orderSerialId;
	/**
	 * Built up in onClick and read again when the pre-payment check answers, so it must be filled
	 * before submitBeforePayCheck runs.
	 */
	GetFlightCreditCardPaymentReqBody payReqBody = new GetFlightCreditCardPaymentReqBody();
	private String totalPrice;
	private String tag;

	// 数据
	private ArrayList<String> cardTypeNames = new ArrayList<String>();// 信用卡名称
	/**
	 * Kept in the same order as cardTypeNames, so a position in the bank chooser maps to the same
	 * position here.
	 */
	ArrayList<BankObject> bankList = new ArrayList<BankObject>();

	/**
	 * onClick refuses to submit while this is still "0".
	 */
	String selectedBankId = "0"; // "0" 表示未选择银行
	private String credentialsType; // 证件类型代码
	/**
	 * Both stay empty until setExpiryDate runs; the submit check fails only when both are empty.
	 */
	private String expiryMonth = "";
	private String expiryYear = "";

	/**
	 * Looks up the order's contact phone in the locally saved order list by matching getTcOrderId
	 * against orderId. It returns "" if the file is missing, is not an ArrayList, or holds no
	 * match. Each element is cast to NewOrderListObject.
	 */
	private String findLinkMobile(String orderId) {
		Object savedOrders = AppUtils.loadObject("passenger", "orderflightlist.dat");
		if (savedOrders != null && savedOrders instanceof ArrayList) {
			ArrayList orderList = (ArrayList) savedOrders;
			for (int i = 0; i < orderList.size(); i++) {
				NewOrderListObject order = (NewOrderListObject) orderList.get(i);
				if (order.getTcOrderId().equals(orderId)) {
					return order.getLinkMobile();
				}
			}
		}
		return "";
	}

	/**
	 * 初始化数据源
	 */
	private void initialize() {
		// Any failure here, such as missing extras or an empty flight list, is only logged, so
		// orderId, totalPrice and tag can be left null.
		try {
			Intent mIntent = getIntent();
			Bundle extra = mIntent.getExtras();
			payInfoResBody = (GetFlightOrderPayInfoResBody) extra.getSerializable("getFlightOrderPayInfoResBody");
			orderId = payInfoResBody.getFlightBrifeList().get(0).getOrderId();
			orderSerialId = extra.getString("orderSerialId");
			totalPrice = extra.getString("totalPrice");
			tag = extra.getString("tag");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the raw values and shows them as MM/YY. For example, year "2027" and month "3" show
	 * "03/27". The year must have at least two characters or substring(2) throws.
	 */
	final void setExpiryDate(String year, String month) {
		expiryYear = year;
		expiryMonth = month;
		String strMonth = "";

		if (month.length() == 1) {
			strMonth = "0" + month;
		} else {
			strMonth = month;
		}

		String strExpiryDate = strMonth + "/" + year.substring(2);
		expiryDateView.setText(strExpiryDate);
	}

	private void initViews() {
		expiryDateView = (TextView) findViewById(R.id.tv_yxq);

		cardTypeView = (TextView) findViewById(R.id.tv_creditcard);
		cardTypeView.setOnClickListener(this);

		idCardTypeView = (TextView) findViewById(R.id.tv_idcard);
		idCardTypeView.setOnClickListener(this);

		totalPriceView = (TextView) findViewById(R.id.tv_total_price);

		creditCardLayout = (LinearLayout) findViewById(R.id.ll_creditcard);
		creditCardLayout.setOnClickListener(this);

		idCardLayout = (LinearLayout) findViewById(R.id.ll_idcard);
		idCardLayout.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.ll_submit);
		submitButton.setOnClickListener(this);

		introduceView = (TextView) findViewById(R.id.creditcard_introduce);
		introduceView.setOnClickListener(this);

		expiryLayout = (LinearLayout) findViewById(R.id.ll_date);
		expiryLayout.setOnClickListener(this);

		cardNumberEdit = (EditText) findViewById(R.id.et_creditcard_no);
		cvvEdit = (EditText) findViewById(R.id.et_code);
		holderNameEdit = (EditText) findViewById(R.id.et_name);
		idNumberEdit = (EditText) findViewById(R.id.et_idcard_no);
		idNumberEdit.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		saveCardCheckBox = (CheckBox) findViewById(R.id.creditcard_check);

		commonCardLayout = (RelativeLayout) findViewById(R.id.rl_creditcard_common);

		// The saved-card option is shown only when isCommonCardEnabled is true, the same test that
		// later decides whether the card is saved.
		if (isCommonCardEnabled()) {
			commonCardLayout.setVisibility(View.VISIBLE);
		} else {
			commonCardLayout.setVisibility(View.GONE);
		}

		// Shows the amount truncated to whole yuan, so "1234.56" shows as 1234. If parsing fails,
		// for a non-numeric or null totalPrice, the raw string is shown instead.
		try {
			int total = (int) Float.parseFloat(totalPrice);
			totalPriceView.setText("支付金额：¥" + total);
		} catch (Exception e) {
			totalPriceView.setText("支付金额：¥" + totalPrice);
		}

		cvv2HelpIcon = (ImageView) findViewById(R.id.imageView_cvv2);
		validityHelpIcon = (ImageView) findViewById(R.id.imageView_validity);

		cvv2HelpIcon.setOnClickListener(this);
		validityHelpIcon.setOnClickListener(this);
	}

	/**
	 * 支付前预支付校验
	 */
	private void submitBeforePayCheck() {
		// Keeps the loading dialog from being dismissed while the check runs; setData and
		// setErrData make it cancelable again.
		alertDialog.setCancelable(false);
		FlightBeforePayCheckReqBody reqBodyFlight = new FlightBeforePayCheckReqBody();
		reqBodyFlight.setOrderId(orderId);

		// The handler is the auth code for a signed-in user with a token, otherwise the order's
		// contact phone, which may be "".
		String handler = "";
		if (isCommonCardEnabled()) {
			handler = AppConfig.authCode;
		} else {
			handler = findLinkMobile(orderId);
		}
		reqBodyFlight.setHandler(handler);
		int payType = 5;
		reqBodyFlight.setPayType(payType);
		// The reply arrives in setData under the tag flightApiTable[93][0].
		getData(AppConfig.flightApiTable[93], reqBodyFlight, new FlightBeforePayCheckResponseType(this).getType(), R.string.flight_checkPriceChange,
				RequestMode.NORMAL);
	}

	/**
	 * 显示有效期选择
	 */
	private void showCardTypePicker() {
		// Creates the CalendarDialog only once and reuses it. A tap while it is already showing
		// does nothing.
		if (cardTypeDialog == null || !cardTypeDialog.isShowing()) {
			if (cardTypeDialog == null) {
				cardTypeDialog = new CalendarDialog(this, new InterCreditCardInputListener(this), new DateCountHolder());
				cardTypeDialog.setOnDismissListener(new InterCreditCardDismissListener(this));
			}
			cardTypeDialog.showCenter();
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not call super, so pressing it only opens this confirm dialog.
		MessageDialog dialog = new MessageDialog(this, new CreditCardResultDialogListener(this), View.VISIBLE, "支付就要完成了，您确定要离开吗？", "继续填写", "离开", "0");
		dialog.showCenter();
	}

	/**
	 * 返回前一个页面
	 */
	final void returnToPrevious() {
		// When opened from the order-write flow, it returns to the international order list.
		// CLEAR_TOP with SINGLE_TOP removes the activities above an existing list instance instead
		// of stacking a new one. Every other tag just finishes.
		if("FlightInterOrderWriteActivity".equals(tag)) {
			Intent intent = new Intent(this, OrderInterNationalListFlight.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		} else if("OrderInterFlightDetailActivity".equals(tag)) {
			finish();
		} else {
			finish();
		}
	}

	/**
	 * True only when the user is logged in and has a non-empty user token. It controls the
	 * saved-card UI, the handler value and card saving.
	 */
	private boolean isCommonCardEnabled() {
		return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
	}

	/*******************************************************************************
	 * 常用信用卡
	 */

	private void showBankChoice() {
		// The chooser lists cardTypeNames in order, which matches the order of bankList.
		String[] types = cardTypeNames.toArray(new String[0]);

		new AlertDialog.Builder(this).setTitle("信用卡类型").setItems(types, new BankSelectListener(this, types)).show();
	}

	/**
	 * Fetches the bank list with no loading dialog, as called from onCreate. The tag-29 branch of
	 * setDataMore fills the names without opening the chooser.
	 */
	public void getCardType() {
		GetCreditCardListReqBody reqBody = new GetCreditCardListReqBody();
		reqBody.setProductId("2");
		getDataNoDialog(AppConfig.flightApiTable[29], reqBody, new CreditCardListResponseType(this).getType());
	}

	/**
	 * Same request with a loading dialog. It is used when the user taps the card type before any
	 * names have loaded, and the tag-29 branch of setData opens the chooser.
	 */
	public void getCardTypeDialog() {
		GetCreditCardListReqBody reqBody = new GetCreditCardListReqBody();
		reqBody.setProductId("2");
		getData(AppConfig.flightApiTable[29], reqBody, new CreditCardListResponseTypeAlt(this).getType(), R.string.loading_public_default,
				RequestMode.NORMAL);
	}

	/**
	 * DES-encrypts with the fixed key, then Base64-encodes. It returns "" if encryption throws.
	 */
	protected String getEncryptedString(String input) {
		String resultString = "";
		try {
			byte[] encryptbt = DesEncryptor.encrypt(input, "YOUR_DES_KEY");
			resultString = new String(StreamUtils.encodeBase64(encryptbt));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return resultString;
	}

	/*******************************************************************************
	 * 事件处理
	 */

	@Override
	public void onClick(View view) {
		// 提交
		if (view == submitButton) {
			// The payment request gets the expiry as yyyy-MM; for example, year 2027 and month 3
			// give "2027-03".
			String cardNo = cardNumberEdit.getText().toString();
			String cvv = cvvEdit.getText().toString();
			String yxqStr = expiryYear + "-" + (expiryMonth.length() == 1 ? "0" + expiryMonth : expiryMonth);
			String idCard = idNumberEdit.getText().toString();
			String name = holderNameEdit.getText().toString();
			String phone = phoneEdit.getText().toString();
			String creditCardName = cardTypeView.getText().toString();
			if ("0".equals(selectedBankId)) {
				ToastUtil.show("请选择信用卡所属银行!", this);
			} else if ("".equals(cardNo)) {
				ToastUtil.show("信用卡号不能为空!", this);
			} else if (cardNo.length() != 15 && cardNo.length() != 16) {
				ToastUtil.show("请输入15位或16位信用卡号", this);
			} else if (!AppUtils.isValidLuhn(cardNo)) {
				ToastUtil.show("请输入正确的信用卡号", this);
			} else if (expiryMonth.equals("") && expiryYear.equals("")) {
				ToastUtil.show("请选择有效期", getApplicationContext());
			} else if ("".equals(cvv)) {
				ToastUtil.show("验证码不能为空", this);
			} else if ("".equals(name)) {
				ToastUtil.show("姓名不能为空", this);
			} else if (TextUtils.isEmpty(idCardTypeView.getText().toString())) {
				ToastUtil.show("请选择证件类型", this);
			} else if ("".equals(idCard)) {
				ToastUtil.show("证件号码不能为空", this);
			} else if ("身份证".equals(idCardTypeView.getText().toString()) && !new IdCardValidator().isValid(idCard)) {
				ToastUtil.show("身份证号码无效", this);
			} else if ("".equals(phone)) {
				ToastUtil.show("手机号码不能为空", this);
			} else if (!Validator.isMobileNumber(phone)) {
				ToastUtil.show("请输入正确的手机号码", this);
			} else {
				String resultCardNo = "";
				String resultCreditCardName = "";
				String resultYxq = "";
				String resultCvv = "";
				String resultIdCardTypeView = "";
				String resultName = "";
				String resultidCard = "";

				// 对要传输的字段进行加密
				byte[] encryptBt = DesEncryptor.encrypt(cardNo.toString(), "YOUR_DES_KEY");
				resultCardNo = new String(StreamUtils.encodeBase64(encryptBt));

				// 对信用卡类型加密
				byte[] cardTpeTemp = DesEncryptor.encrypt(creditCardName, "YOUR_DES_KEY");
				resultCreditCardName = new String(StreamUtils.encodeBase64(cardTpeTemp));

				byte[] nameTemp = DesEncryptor.encrypt(name.toString(), "YOUR_DES_KEY");
				resultName = new String(StreamUtils.encodeBase64(nameTemp));

				byte[] yxqTemp = DesEncryptor.encrypt(yxqStr.toString(), "YOUR_DES_KEY");
				resultYxq = new String(StreamUtils.encodeBase64(yxqTemp));

				byte[] cvvTemp = DesEncryptor.encrypt(cvv.toString(), "YOUR_DES_KEY");
				resultCvv = new String(StreamUtils.encodeBase64(cvvTemp));

				byte[] idCardTypeViewTemp = DesEncryptor.encrypt(idCardTypeView.getText().toString(), "YOUR_DES_KEY");
				resultIdCardTypeView = new String(StreamUtils.encodeBase64(idCardTypeViewTemp));

				byte[] idTemp = DesEncryptor.encrypt(idCard.toString(), "YOUR_DES_KEY");
				resultidCard = new String(StreamUtils.encodeBase64(idTemp));

				payReqBody.setCardNO(resultCardNo);
				payReqBody.setCardType(resultCreditCardName);
				payReqBody.setCardMasterName(resultName);
				payReqBody.setCardPeriod(resultYxq);
				payReqBody.setCardValCode(resultCvv);
				payReqBody.setCredentialsType(resultIdCardTypeView);
				payReqBody.setCredentialsNO(resultidCard);
				payReqBody.setCardPhone(phone);
				String handler = "";
				// Same handler rule as submitBeforePayCheck, so both requests carry the same
				// value.
				if (isCommonCardEnabled()) {
					handler = AppConfig.authCode;
				} else {
					handler = findLinkMobile(orderId);
				}
				payReqBody.setHandler(handler);
				payReqBody.setOrderId(orderId);
				payReqBody.setPayId(payInfoResBody.getPayId());
				payReqBody.setOrderSerialId(orderSerialId);

				// The card is saved only for a signed-in user with the box checked. The expiry
				// here is encoded as yyyy/MM, and the security code is sent empty. The request
				// goes out before the resubmit check below, so it is sent even when that check
				// returns early.
				if (isCommonCardEnabled() && saveCardCheckBox.isChecked()) {
					SaveCommonCreditCardReqBody reqBody = new SaveCommonCreditCardReqBody();
					reqBody.setProductId("2");
					reqBody.setMemberId(AppConfig.userToken);
					reqBody.setCardTypeName(resultCreditCardName);
					reqBody.setCreditCardNumber(resultCardNo);
					reqBody.setExpiryDate(getEncryptedString(expiryYear + "/" + (expiryMonth.length() == 1 ? "0" + expiryMonth : expiryMonth)));
					reqBody.setSecurityCode("");
					reqBody.setCardHolder(resultName);
					reqBody.setIdCardTypeName(getEncryptedString(idCardTypeView.getText().toString()));
					reqBody.setIdNumber(resultidCard);
					reqBody.setCardPhone(phone);
					getDataNoDialog(AppConfig.flightApiTable[49], reqBody, new SaveCommonCreditCardResponseType(this).getType());
				}

				// Whole-minute counts are compared. With the last submit at minute 100, a tap at
				// minute 103 gives 99 < 100 and is blocked, while a tap at minute 104 gives 100 <
				// 100, which is false, so it proceeds. The first submit only records the time.
				if (lastSubmitTime == null) {
					lastSubmitTime = Calendar.getInstance();
				} else {
					Calendar current = Calendar.getInstance();
					if (current.getTimeInMillis() / 60000 - 4 < lastSubmitTime.getTimeInMillis() / 60000) {
						showToast("您已点击提交付款，为了防止重复提交，请在五分钟后重试。", false);
						return;
					}

					lastSubmitTime = Calendar.getInstance();
				}

				submitBeforePayCheck();
			}
		} else if (view == creditCardLayout || view == cardTypeView) {
			// With no names loaded yet, it fetches with a dialog, and setData then opens the
			// chooser. Otherwise it shows the chooser at once.
			if (cardTypeNames.size() == 0) {
				getCardTypeDialog();
			} else {
				showBankChoice();
			}
			// 选择证件类型
		} else if (view == idCardLayout || view == idCardTypeView) {
			final String[] types = getResources().getStringArray(R.array.interCreditContactType);
			new AlertDialog.Builder(this).setTitle("证件类型").setItems(types, new CardTypeSelectListener(this, types)).show();

		} else if (expiryLayout == view || view == expiryDateView) {
			showCardTypePicker();
		} else if (view == idNumberEdit) {
			// 证件类型代码为1时，长度最大18
			if ("1".equals(credentialsType)) {
				InputFilter[] filter = new InputFilter[1];
				filter[0] = new InputFilter.LengthFilter(18);
				idNumberEdit.setFilters(filter);
			} else {
				InputFilter[] filter = new InputFilter[1];
				filter[0] = new InputFilter.LengthFilter(100);
				idNumberEdit.setFilters(filter);
			}
			// 查看信用卡说明
		} else if (view == introduceView) {
			Intent intent = new Intent(this, CardIntroduceActivity.class);
			startActivity(intent);
		} else if (view == cvv2HelpIcon) {
			// Both help icons open the same hint dialog, differing only in the key passed.
			new HintImageDialog(this, "cvv2", new CreditCardNoOpListener(this)).showCenter();
		} else if (view == validityHelpIcon) {

			new HintImageDialog(this, "validity", new CreditCardNoOpListener(this)).showCenter();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.flight_creditcard);
		setActionBarTitle("信用卡支付");

		// initialize must run before initViews, because initViews reads totalPrice.
		initialize();
		initViews();
		// Loads the bank names in the background so the first tap on card type can open the
		// chooser at once.
		getCardType();
	}

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);

		// Any non-null payment response opens the success screen with the pay info, marked as
		// credit card and international, and then this screen closes.
		if (tag.equals(AppConfig.flightApiTable[94][0])) {
			ResponseTObject<GetFlightCreditCardPaymentResBody> json = (ResponseTObject<GetFlightCreditCardPaymentResBody>) result;
			if (json != null) {
				ResponseHeaderObject header = json.getResHeaderObject();
				GetFlightCreditCardPaymentResBody responseBody = json.getResBodyTObject();
				alertDialog.setCancelable(true);
				Intent mIntent = new Intent(this, FlightQuickAlipaySuccessActivity.class);
				mIntent.putExtra("getFlightOrderPayInfoResBody", payInfoResBody);
				mIntent.putExtra("isCreditCard", true);
				mIntent.putExtra("isInter", true);
				startActivity(mIntent);
				finish();
			}
		} else if (tag.equals(AppConfig.flightApiTable[93][0])) {
			// Make the dialog cancelable again before anything else, so it is restored even when
			// json is null.
			ResponseTObject<FlightBeforePayCheckResBody> json = (ResponseTObject<FlightBeforePayCheckResBody>) result;
			alertDialog.setCancelable(true);

			if (json != null) {
				FlightBeforePayCheckResBody responseBody = json.getResBodyTObject();

				if (responseBody.getIsChange().equals("0")) {
					// 信息没有变化，进行提交
					submitCreditCard(payReqBody);
				} else {
					// 信息已经变化，提示用户重新操作
					MessageDialog dialog = new MessageDialog(this, new CreditCardPayCheckResultListener(this, responseBody), View.VISIBLE, responseBody.getChangeDesc(),
							"暂不支付", "确认支付", "0");
					// The listener gets the check result. payReqBody was already filled in onClick
					// for when the user confirms.
					dialog.showPersistent();
				}
			}
		} else if (AppConfig.flightApiTable[29][0].equals(tag)) {
			ResponseTObject<GetCreditCardListResBody> json = (ResponseTObject<GetCreditCardListResBody>) result;
			// This replaces the list and rebuilds the names in the same order, then opens the
			// chooser for the user.
			bankList = json.getResBodyTObject().getBank();
			cardTypeNames.clear();

			for (BankObject temp : bankList) {
				cardTypeNames.add(temp.getCardName());
			}
			showBankChoice();
		}
	}

	@Override
	public void setDataMore(Object result, String tag) {
		super.setDataMore(result, tag);

		// This fills the same data as the tag-29 branch of setData but opens no chooser.
		if (tag.equals(AppConfig.flightApiTable[29][0])) {
			ResponseTObject<GetCreditCardListResBody> json = (ResponseTObject<GetCreditCardListResBody>) result;
			bankList = json.getResBodyTObject().getBank();

			cardTypeNames.clear();

			for (BankObject temp : bankList) {
				cardTypeNames.add(temp.getCardName());
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject responseHead, String tag) {
		super.setErrData(responseHead, tag);

		// A failed payment call also goes to the same success activity with the same extras and
		// then finishes.
		if (tag.equals(AppConfig.flightApiTable[94][0])) {
			Intent mIntent = new Intent(this, FlightQuickAlipaySuccessActivity.class);
			mIntent.putExtra("getFlightOrderPayInfoResBody", payInfoResBody);
			mIntent.putExtra("isCreditCard", true);
			mIntent.putExtra("isInter", true);
			startActivity(mIntent);
			finish();
		}

		// For any failed request, the loading dialog becomes cancelable again, and clearing
		// lastSubmitTime lets the user submit again right away without the five-minute block.
		alertDialog.setCancelable(true);
		lastSubmitTime = null;
	}

	/**
	 * 信用卡支付
	 */
	public void submitCreditCard(GetFlightCreditCardPaymentReqBody payReqBody) {
		// The dialog is locked while paying and unlocked in setData or setErrData. The request
		// uses RequestMode.PAYMENT, and the reply comes back under flightApiTable[94][0].
		alertDialog.setCancelable(false);
		getData(AppConfig.flightApiTable[94], payReqBody, new FlightCreditCardPaymentResponseType(this).getType(), R.string.loading_flight_pay_order,
				RequestMode.PAYMENT);
	}
}
