/*
 * Collects credit card details for a vacation order, checks them, encrypts the sensitive fields
 * with DesEncryptor plus Base64, and sends a payment request. onCreate reads the OrderInfo bundle,
 * builds the form, then requests the bank list; setDataMore turns that reply into the names shown
 * in the bank picker. On submit, onClick validates fields in a fixed order, may send a save-card
 * request for a logged-in user who ticked the box, applies a minute-based resubmit gate through
 * lastSubmitTime, then calls submitCreditCard. setData opens the success screen for the payment
 * reply, and setErrData clears the gate and opens the failure screen.
 */
package com.qualerel.train.vacation.payment;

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
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBody.GetPayBankReqBody;
import com.qualerel.entity.ReqBodyFlight.SaveCommonCreditCardReqBody;
import com.qualerel.entity.ResBody.GetPayBankResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.BankObject;
import com.qualerel.entity.reqbodyvacation.HolidayCreditCardPayReqBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.train.model.DateCountHolder;
import com.qualerel.train.payment.CardIntroduceActivity;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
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
 * 度假信用卡支付界面
 */
public class VacationCreditCardActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Read from the "vacationPaymentBundle" extra and stays null if that read throws; its getters
     * carry vacation values, for example getTrainNo() is shown as the amount and getFromStation()
     * is sent as the order id.
     */
    private OrderInfo paymentBundle;
    private EditText cardNumberEdit;
    private EditText codeEdit;
    private EditText nameEdit;
    EditText idCardNoEdit;
    private EditText phoneEdit;
    private Button submitButton;
    private ImageView cvv2ImageView;
    private ImageView validityImageView;
    private TextView totalPriceView, expiryView, introduceView;
    TextView creditCardTypeView, idCardTypeView;
    private CalendarDialog datePickerDialog;
    private LinearLayout creditCardLayout, idCardLayout, dateLayout;
    private RelativeLayout commonCardLayout;
    private CheckBox saveCardCheckBox;
    /**
     * One request object reused across submits; each submit sets all of the fields listed below
     * again, so no earlier values survive.
     */
    private HolidayCreditCardPayReqBody payReqBody = new HolidayCreditCardPayReqBody();
    /**
     * Parallel resource arrays: the id at index i belongs to the name at index i.
     */
    String[] credentialTypeIds, credentialTypeNames;
    /**
     * Filled in setDataMore with one card name per bank, in bankList order, so an index in the
     * picker lines up with an index in bankList.
     */
    private ArrayList<String> cardTypeNames = new ArrayList<String>();
    ArrayList<BankObject> bankList = new ArrayList<BankObject>();
    /**
     * "0" means nothing chosen and blocks submit; initialize replaces it with the first resource
     * id.
     */
    String credentialType = "0";
    String bankId = "0";

    /**
     * Both stay empty until setExpiry sets them together, and onClick refuses to submit only while
     * both are empty.
     */
    private String month = "";
    private String year = "";
    /**
     * Time of the last submit that got past the gate; null means no pending submit, and setErrData
     * resets it so a failed payment can be retried at once.
     */
    Calendar lastSubmitTime = null;

    /**
     * 初始化界面
     */
    private void initialize() {
        setActionBarTitle("信用卡支付");
        credentialTypeIds = getResources().getStringArray(R.array.contactCredentialTypeId);
        credentialTypeNames = getResources().getStringArray(R.array.contactCredentialType);

        expiryView = (TextView) findViewById(R.id.tv_yxq);

        creditCardTypeView = (TextView) findViewById(R.id.tv_creditcard);
        creditCardTypeView.setOnClickListener(this);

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
        dateLayout = (LinearLayout) findViewById(R.id.ll_date);
        dateLayout.setOnClickListener(this);
        cardNumberEdit = (EditText) findViewById(R.id.et_creditcard_no);
        codeEdit = (EditText) findViewById(R.id.et_code);
        nameEdit = (EditText) findViewById(R.id.et_name);
        idCardNoEdit = (EditText) findViewById(R.id.et_idcard_no);
        idCardNoEdit.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        saveCardCheckBox = (CheckBox) findViewById(R.id.creditcard_check);
        commonCardLayout = (RelativeLayout) findViewById(R.id.rl_creditcard_common);

        // Shown only when logged in with a non-empty token; onClick applies the same check before
        // honouring the checkbox.
        if (canSaveCard()) {
            commonCardLayout.setVisibility(View.VISIBLE);
        } else {
            commonCardLayout.setVisibility(View.GONE);
        }

        try {
            // The amount text is parsed as a float and cut to an int, so "199.9" displays as ¥199;
            // if parsing throws, the raw text is shown instead.
            int price = (int) Float.parseFloat(paymentBundle.getTrainNo());
            totalPriceView.setText("支付金额：¥" + price);
        } catch (Exception e) {
            totalPriceView.setText("支付金额：¥" + paymentBundle.getTrainNo());
        }

        idCardTypeView.setText(credentialTypeNames[0]);
        credentialType = credentialTypeIds[0];

        cvv2ImageView = (ImageView) findViewById(R.id.imageView_cvv2);
        validityImageView = (ImageView) findViewById(R.id.imageView_validity);

        cvv2ImageView.setOnClickListener(this);
        validityImageView.setOnClickListener(this);
    }

    /**
     * 显示信用卡图片
     *
     * @param flag 1:CVV2安全码 2:有效期
     */
    private void showCardImage(int flag) {
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
        ImageView image = new ImageView(this);
        if (flag == 1) {
            image.setImageResource(R.drawable.bg_cardcvv);
        } else {
            image.setImageResource(R.drawable.bg_cardvalid);
        }
        imageDialog.setView(image);
        AlertDialog dialog = imageDialog.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 设置信用卡有效期
     *
     * @param year  年
     * @param month 月
     */
    final void setExpiry(String year, String month) {
        this.year = year;
        this.month = month;
        // Pads a one-digit month and keeps the year from its third character on, so month "3" with
        // a four-digit year ending in 31 shows "03/31"; a year shorter than two characters throws.
        expiryView.setText((month.length() == 1 ? "0" + month : month) + "/" + year.substring(2));
    }

    /**
     * 读取支付信息
     */
    private void loadPaymentBundle() {
        try {
            paymentBundle = (OrderInfo) getIntent().getExtras().getSerializable("vacationPaymentBundle");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 弹出日期对话框
     */
    private void showDatePicker() {
        // The dialog is built once and reused; a click while it is already showing does nothing.
        if (datePickerDialog == null || !datePickerDialog.isShowing()) {
            if (datePickerDialog == null) {
                datePickerDialog = new CalendarDialog(this, new CreditCardCallbackBridge(this),
                        new DateCountHolder());
                datePickerDialog.setOnDismissListener(new CreditCardDismissListener(this));
            }
            datePickerDialog.showCenter();
        }
    }

    /**
     * 询问是否离开
     */
    private void showLeaveConfirm() {
        // onBackPressed calls this instead of super, so Back never closes the screen directly;
        // what happens next is left to CreditCardCloseListener.
        new MessageDialog2(this, new CreditCardCloseListener(this), View.VISIBLE, "支付就要完成了，您确定要离开吗？",
                "继续支付", "确定").showCenteredHideClose();
    }

    /**
     * 是否为登录状态
     */
    private boolean canSaveCard() {
        // Saving a card needs both the logged-in flag and a non-empty user token.
        return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
    }

    /**
     * 获取银行信息
     */
    public void getCardType() {
        GetPayBankReqBody body = new GetPayBankReqBody();
        body.setProductId("5");
        // The reply comes back in setDataMore, keyed by the first element of the same table row
        // (index 7).
        Type type = new BankListTypeToken(this).getType();
        getDataNoDialog(AppConfig.HOLIDAY_CREDIT_CARD_API_TABLE[7], body, type);
    }

    /**
     * 单独加密
     */
    protected String getEncryptedString(String source) {
        // Encrypts with DesEncryptor and Base64-encodes the bytes; if anything throws, the trace
        // is printed and "" is returned instead.
        String str = "";
        try {
            byte[] myEBytesNumber = DesEncryptor.encrypt(source, "DES_KEY_PLACEHOLDER");
            str = new String(StreamUtils.encodeBase64(myEBytesNumber));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return str;
    }


    @Override
    public void onBackPressed() {
        showLeaveConfirm();
    }


    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String cardNumber = cardNumberEdit.getText().toString();
            String cvv2 = codeEdit.getText().toString();
            // Built as year, a slash, then the month padded to two digits, so month "3" becomes
            // "03".
            String cardExpiry = year + "/" + (month.length() == 1 ? "0" + month : month);
            String idNumber = idCardNoEdit.getText().toString();
            String name = nameEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            String cardTypeName = creditCardTypeView.getText().toString();

            // Checks run in a fixed order (bank, card number, CVV2, expiry, name, phone,
            // credential type, id number); the first failure shows a toast and returns without
            // sending anything.
            if ("0".equals(bankId)) {
                ToastUtil.show("请选择信用卡所属银行!", this);
                return;
            }

            if ("".equals(cardNumber)) {
                ToastUtil.show("信用卡号不能为空!", this);
                return;
            } else if (cardNumber.length() != 15 && cardNumber.length() != 16) {
                ToastUtil.show("请输入15位或16位信用卡号", this);
                return;
            } else if (!AppUtils.isValidLuhn(cardNumber)) {
                ToastUtil.show("请输入正确的信用卡号", this);
                return;
            }
            if ("".equals(cvv2)) {
                ToastUtil.show("验证码不能为空!", this);
                return;
            }
            if (month.equals("") && year.equals("")) {
                ToastUtil.show("请选择有效期！", getApplicationContext());
                return;
            }
            if ("".equals(name)) {
                ToastUtil.show("姓名不能为空!", this);
                return;
            }
            if ("".equals(phone)) {
                ToastUtil.show("手机号码不能为空!", this);
                return;
            } else if (!Validator.isMobileNumber(phone)) {
                ToastUtil.show("请输入正确的手机号码！", this);
                return;
            }
            if ("0".equals(credentialType)) {
                ToastUtil.show("请选择证件类型!", this);
                return;
            }
            if ("".equals(idNumber)) {
                ToastUtil.show("证件号码不能为空!", this);
                return;
            } else if ("1".equals(credentialType)
                    && !new IdCardValidator().isValid(idNumber)) {
                ToastUtil.show("身份证号码无效!", this);
                return;
            }

            // Card number, card type name, holder name, expiry, CVV2 and id number are each
            // encrypted and then Base64-encoded, while phone, bankId and credentialType are sent
            // as they are.
            byte[] myEBytesNumber = DesEncryptor.encrypt(cardNumber.toString(),
                    "DES_KEY_PLACEHOLDER");
            cardNumber = new String(StreamUtils.encodeBase64(myEBytesNumber));

            byte[] myEBytesTypeName = DesEncryptor.encrypt(cardTypeName,
                    "DES_KEY_PLACEHOLDER");
            cardTypeName = new String(StreamUtils.encodeBase64(myEBytesTypeName));

            byte[] myEBytesUserName = DesEncryptor.encrypt(name.toString(),
                    "DES_KEY_PLACEHOLDER");
            name = new String(StreamUtils.encodeBase64(myEBytesUserName));

            byte[] myEBytesValueDate = DesEncryptor.encrypt(
                    cardExpiry.toString(), "DES_KEY_PLACEHOLDER");
            cardExpiry = new String(StreamUtils.encodeBase64(myEBytesValueDate));

            byte[] myEBytesCode = DesEncryptor.encrypt(cvv2.toString(),
                    "DES_KEY_PLACEHOLDER");
            cvv2 = new String(StreamUtils.encodeBase64(myEBytesCode));

            byte[] myEBytesCertificate = DesEncryptor.encrypt(
                    idNumber.toString(), "DES_KEY_PLACEHOLDER");
            idNumber = new String(StreamUtils.encodeBase64(myEBytesCertificate));

            // The order identifiers come from OrderInfo getters: contact phone becomes the batch
            // id, from-station the order id, and contact name the pay order id.
            payReqBody.setBatchId(paymentBundle.getContactPhone());
            payReqBody.setOrderId(paymentBundle.getFromStation());
            payReqBody.setPayOrderId(paymentBundle.getContactName());
            payReqBody.setMemberId(AppConfig.userToken);
            payReqBody.setBankId(bankId);
            payReqBody.setCardNumber(cardNumber);
            payReqBody.setCardUserName(name);
            payReqBody.setCardValueCode(cvv2);
            payReqBody.setCardValueDate(cardExpiry);
            payReqBody.setCredentialNumber(idNumber);
            payReqBody.setCredentialType(credentialType);
            payReqBody.setCardTypeName(cardTypeName);
            payReqBody.setMobile(phone);
            // "1" only when the card is also being saved below; otherwise "0".
            payReqBody.setShowTag(
                    canSaveCard() && saveCardCheckBox.isChecked() ? "1" : "0");
            payReqBody.setIsUseReserveCreditCard("0");

            // 存储信用卡信息
            if (canSaveCard() && saveCardCheckBox.isChecked()) {
                // Reuses the card number, holder name, id number and type name that were already
                // encrypted above; expiry and credential type name go through getEncryptedString,
                // and the security code is sent empty.
                SaveCommonCreditCardReqBody body = new SaveCommonCreditCardReqBody();
                body.setProductId("5");
                body.setMemberId(AppConfig.userToken);
                body.setCardTypeName(cardTypeName);
                body.setCreditCardNumber(cardNumber);
                body.setExpiryDate(getEncryptedString(year + "/" + (month.length() == 1 ? "0" + month : month)));
                body.setSecurityCode("");
                body.setCardHolder(name);
                body.setIdCardTypeName(getEncryptedString(idCardTypeView
                        .getText().toString()));
                body.setIdNumber(idNumber);
                body.setCardPhone(phone);

                Type type = new SaveCreditCardTypeToken(this).getType();
                getDataNoDialog(AppConfig.HOLIDAY_CREDIT_CARD_API_TABLE[2], body, type);
            }

            // This runs after the save-card request, so that request is sent even when the gate
            // then refuses the payment. It compares whole minutes since the epoch: with the last
            // submit at minute 1000, minute 1003 gives 999 < 1000 and is refused, while minute
            // 1004 gives 1000 < 1000, which is false, so the submit goes ahead.
            if (lastSubmitTime == null) {
                lastSubmitTime = Calendar.getInstance();
            } else {
                Calendar currentTime = Calendar.getInstance();
                long currentMinute = currentTime.getTimeInMillis() / 1000 / 60;
                long lastMinute = lastSubmitTime.getTimeInMillis() / 1000 / 60;
                if (currentMinute - 4 < lastMinute) {
                    showToast("您已点击提交付款，为了防止重复提交，请在五分钟后重试。", false);
                    return;
                } else {
                    lastSubmitTime = Calendar.getInstance();
                }
            }

            submitCreditCard(payReqBody);
        } else if (v == creditCardLayout || v == creditCardTypeView) {
            // The list stays empty until the bank reply arrives, so an earlier tap opens a dialog
            // with no items.
            String[] name = cardTypeNames.toArray(new String[0]);
            new AlertDialog.Builder(this).setTitle("信用卡类型")
                    .setItems(name, new BankSelectDialogListener(this, name)).show();
        } else if (v == idCardLayout || v == idCardTypeView) {
            new AlertDialog.Builder(this)
                    .setTitle("证件类型")
                    .setItems(credentialTypeNames,
                            new CardTypeDialogListener(this)).show();
        } else if (dateLayout == v || v == expiryView) {
            showDatePicker();
        } else if (v == idCardNoEdit) {
            // The length limit is set when the field is tapped: 18 characters for credential type
            // "1", and 100 for any other type.
            if ("1".equals(credentialType)) {
                idCardNoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                        18)});
            } else {
                idCardNoEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                        100)});
            }
        } else if (v == introduceView) {
            Intent intent = new Intent(this, CardIntroduceActivity.class);
            intent.putExtra("bFromTravel", true);
            startActivity(intent);
        } else if (v == cvv2ImageView) {
            new HintImageDialog(this, "cvv2", new CreditCardDialogListener(this)).showCenter();
        } else if (v == validityImageView) {
            new HintImageDialog(this, "validity", new CreditCardActionListener(this)).showCenter();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_creditcard);
        // The bundle must load before initialize, which reads the amount from it; the bank request
        // goes out last, once the views exist.
        loadPaymentBundle();
        initialize();
        getCardType();
    }


    @Override
    public void setData(Object resObj, String parseKey) {
        super.setData(resObj, parseKey);
        // Restores cancelability, which submitCreditCard turned off, and dismisses the loading
        // dialog for every reply.
        alertDialog.setCancelable(true);
        alertDialog.dismiss();

        // Only the payment reply opens the success screen, with payType xyk and the same bundle
        // passed along; the screen then finishes.
        if (parseKey.equals(AppConfig.HOLIDAY_API_TABLE[16][0])) {
            Intent intent = new Intent(this,
                    VacationSubmitOrPaymentSuccessActivity.class);
            intent.putExtra("payType", VacationSubmitOrPaymentSuccessActivity.xyk);
            intent.putExtra("activity_tag", "vacation_Payment_xyk");
            intent.putExtra("vacationPaymentBundle", paymentBundle);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void setDataMore(Object resObj, String parseKey) {
        super.setDataMore(resObj, parseKey);
        if (parseKey.equals(AppConfig.HOLIDAY_CREDIT_CARD_API_TABLE[7][0])) {
            // Replaces bankList with the reply's bank list and appends each card name to
            // cardTypeNames.
            bankList = ((GetPayBankResBody) ((ResponseTObject<?>) resObj).getResBodyTObject()).getBank();
            for (BankObject obj : bankList) {
                cardTypeNames.add(obj.getCardName());
            }
        }
    }

    @Override
    public void setErrData(ResponseHeaderObject resObj, String parseKey) {
        super.setErrData(resObj, parseKey);
        alertDialog.setCancelable(true);
        alertDialog.dismiss();
        // Clears the resubmit gate for any error reply, but only an error on the payment call
        // opens the failure screen, with productId 5.
        lastSubmitTime = null;
        if (parseKey.equals(AppConfig.HOLIDAY_API_TABLE[16][0])) {
            Intent intent = new Intent(this, VacationSumbitOrPaymentFailureActivity.class);
            intent.putExtra("type",VacationSumbitOrPaymentFailureActivity.pay);
            intent.putExtra("productId",5);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 显示CVV2图片
     */
    public void showLargeImageViewCVV2(View view) {
        // Flag 1 selects the CVV2 image in showCardImage.
        showCardImage(1);
    }

    /**
     * 显示信用卡有效期图片
     */
    public void showLargeImageViewValidity(View view) {
        // Any flag other than 1 selects the validity image.
        showCardImage(2);
    }

    public void submitCreditCard(HolidayCreditCardPayReqBody body) {
        // Makes the loading dialog non-cancelable while payment is in progress; setData and
        // setErrData make it cancelable again. The row HOLIDAY_API_TABLE[16] passed here has as
        // its first element the key those callbacks compare against.
        alertDialog.setCancelable(false);
        Type type = new GenericResponseTypeToken(this).getType();
        getData(AppConfig.HOLIDAY_API_TABLE[16], body, type,
                R.string.loading_flight_pay_order, RequestMode.DEFAULT);
    }
}
