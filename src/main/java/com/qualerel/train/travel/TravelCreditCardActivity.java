/*
 * Collects credit card details for an already placed self-guided trip order and submits them as a
 * payment request. onCreate reads the PaymentInfo extra, wires the form, and asks for the issuing
 * bank list, which setDataMore turns into names for the bank picker. On submit, onClick checks the
 * fields in a fixed order, DES-encrypts and Base64-encodes the sensitive values, and fills the
 * member or non-member request body depending on AppConfig.loggedIn. It can also save the card,
 * blocks repeat submits for a few minutes, and then sends the payment. setData and setErrData then
 * leave for the success or failure screen.
 */
package com.qualerel.train.travel;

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
import com.qualerel.entity.ReqBody.GetPayBankReqBody;
import com.qualerel.entity.ReqBodyFlight.SaveCommonCreditCardReqBody;
import com.qualerel.entity.ReqBodyTravel.NoMemberSelfTripCreditCardPayReqBody;
import com.qualerel.entity.ReqBodyTravel.SelfTripCreditCardPayReqBody;
import com.qualerel.entity.ResBody.GetPayBankResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.BankObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.model.PaymentInfo;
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
 * 信用卡支付页面
 */
public class TravelCreditCardActivity extends MyBaseActivity implements View.OnClickListener {
    /**
     * Order data from the "TravelPaymentBundle" extra: total amount, order id and serial id, link
     * mobile and the name of the screen that opened this one.
     */
    private PaymentInfo paymentBundle;
    private TextView introduceText, validityText;
    TextView bankNameText, idTypeText;
    private EditText cardNumberEdit, cvvEdit, holderNameEdit, phoneEdit;
    EditText idNumberEdit;
    private Button submitButton;
    private LinearLayout creditCardLayout, idTypeLayout, validityLayout;
    // 自助游信用卡支付请求
    private SelfTripCreditCardPayReqBody selfTripBody = new SelfTripCreditCardPayReqBody();
    /**
     * Only one of the two request bodies is filled and sent per submit, chosen by
     * AppConfig.loggedIn at that moment; both are reused, so each submit overwrites the fields it
     * sets.
     */
    private NoMemberSelfTripCreditCardPayReqBody noMemberBody = new NoMemberSelfTripCreditCardPayReqBody();
    private TextView totalPriceText;
    private RelativeLayout commonCardLayout;
    private CheckBox saveCardCheck;
    private ImageView cvv2Image, validityImage;

    // 发卡银行
    private ArrayList<String> bankNames = new ArrayList<String>();
    ArrayList<BankObject> banks = new ArrayList<BankObject>();
    String[] credentialTypes;
    /**
     * Codes parallel credentialTypes by position; code "1" is the one that turns on ID card
     * validation and the 18-character limit in onClick.
     */
    String[] credentialTypeCodes = new String[] {
            "1", "2", "3", "4", "5", "6", "7", "8"
    };
    /**
     * "0" means no credential type chosen and makes submit stop; initialize replaces it with the
     * first code before the user can submit.
     */
    String credentialType = "0";
    /**
     * "0" means no issuing bank chosen; the submit check refuses to continue while it holds.
     */
    String bankId = "0";
    // 日期对话框
    private CalendarDialog dateDialog;
    /**
     * Raw values from the calendar; both stay empty until updateValidity runs, which the submit
     * check relies on.
     */
    private String month = "", year = "";

    /**
     * Time of the last payment submit that got through; null means none is pending, and setErrData
     * resets it so a failed payment can be retried at once.
     */
    Calendar lastSubmitTime = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_creditcard);
        readPaymentBundle();
        initialize();
        getCardType();

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with a confirm dialog; super is not called, so leaving
        // is decided only by CreditCardDialogCallback.
        new MessageDialog(this, new CreditCardDialogCallback(this), View.VISIBLE, "支付就要完成了，您确定要离开吗？", "继续填写", "离开", "0")
                .showCenter();
        return;
    }

    private void initialize() {
        setActionBarTitle("信用卡支付");
        credentialTypes = getResources().getStringArray(R.array.contactCredentialType);
        // 查找控件
        validityText = (TextView) findViewById(R.id.tv_yxq);
        bankNameText = (TextView) findViewById(R.id.tv_creditcard);
        bankNameText.setOnClickListener(this);
        idTypeText = (TextView) findViewById(R.id.tv_idcard);
        idTypeText.setOnClickListener(this);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        creditCardLayout = (LinearLayout) findViewById(R.id.ll_creditcard);
        creditCardLayout.setOnClickListener(this);
        idTypeLayout = (LinearLayout) findViewById(R.id.ll_idcard);
        idTypeLayout.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.ll_submit);
        submitButton.setOnClickListener(this);
        introduceText = (TextView) findViewById(R.id.creditcard_introduce);
        introduceText.setOnClickListener(this);
        validityLayout = (LinearLayout) findViewById(R.id.ll_date);
        validityLayout.setOnClickListener(this);
        cardNumberEdit = (EditText) findViewById(R.id.et_creditcard_no);
        cvvEdit = (EditText) findViewById(R.id.et_code);
        holderNameEdit = (EditText) findViewById(R.id.et_name);
        idNumberEdit = (EditText) findViewById(R.id.et_idcard_no);
        idNumberEdit.setOnClickListener(this);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        saveCardCheck = (CheckBox) findViewById(R.id.creditcard_check);
        commonCardLayout = (RelativeLayout) findViewById(R.id.rl_creditcard_common);
        // The save-as-common-card row is offered only to a member with a non-empty token, matching
        // the condition used when the save request is built.
        if (isLoggedIn()) {
            commonCardLayout.setVisibility(View.VISIBLE);
        } else {
            commonCardLayout.setVisibility(View.GONE);
        }
        // 初始化支付金额，判断是否只取整
        try {
            // Shows the amount as a whole number, e.g. "128.50" parses to 128.5 and is cut to 128;
            // if parsing throws (null or non-numeric text), the raw amount is shown instead.
            int orderId = (int) Float.parseFloat(paymentBundle.getTotalAmount());
            totalPriceText.setText("支付金额：¥" + orderId);
        } catch (Exception e) {
            totalPriceText.setText("支付金额：¥" + paymentBundle.getTotalAmount());
        }

        // Defaults the credential to the first label and code "1", so ID card rules apply until
        // another type is chosen.
        idTypeText.setText(credentialTypes[0]);
        credentialType = credentialTypeCodes[0];

        cvv2Image = (ImageView) findViewById(R.id.imageView_cvv2);
        validityImage = (ImageView) findViewById(R.id.imageView_validity);
        cvv2Image.setOnClickListener(this);
        validityImage.setOnClickListener(this);

    }

    public void showLargeImageViewCVV2(View v) {
        showSampleImage(1);
    }

    public void showLargeImageViewValidity(View v) {
        showSampleImage(2);
    }

    /**
     * Type 1 shows the CVV sample and any other value shows the validity sample; the dialog closes
     * on a touch outside it.
     */
    private void showSampleImage(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ImageView img = new ImageView(this);
        if (type == 1) {
            img.setImageResource(R.drawable.bg_cardcvv);
        } else {
            img.setImageResource(R.drawable.bg_cardvalid);
        }
        builder.setView(img);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Stores the raw values for submit and shows them as MM/YY: month "3" becomes "03", and
     * substring(2) keeps the last two digits of a four-digit year. year must have at least two
     * characters.
     */
    final void updateValidity(String year, String month) {
        this.year = year;
        this.month = month;
        validityText.setText((month.length() == 1 ? "0" + month : month) + "/" + year.substring(2));
    }

    private void readPaymentBundle() {
        // Any failure (no extras, wrong type) is only printed, leaving paymentBundle null.
        try {
            paymentBundle = (PaymentInfo) getIntent().getExtras().getSerializable("TravelPaymentBundle");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One CalendarDialog is created lazily with its result callback and dismiss listener, then
     * reused; nothing happens while it is already showing, so it never stacks.
     */
    private void showDateDialog() {
        if (dateDialog == null || !dateDialog.isShowing()) {
            if (dateDialog == null) {
                dateDialog = new CalendarDialog(this, new CreditCardResultCallback(this), new DateCountHolder());
                dateDialog.setOnDismissListener(new CreditCardDismissListener(this));
            }
            dateDialog.showCenter();
        }
    }

    final void returnToOrder() {
        // Coming from the order-writing screen, CLEAR_TOP plus SINGLE_TOP returns to an existing
        // order list and drops the screens above it. From any other screen this one just finishes.
        if ("TravelWriteOrderActivity".equals(paymentBundle.getFromActivity())) {
            Intent intent = new Intent(TravelCreditCardActivity.this, OrderListTravel.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else if ("OrderTravelDetailActivity".equals(paymentBundle.getFromActivity())) {

            finish();
        } else {
            finish();
        }
    }

    private boolean isLoggedIn() {
        // Needs both the login flag and a non-empty token; onClick picks the request body by the
        // flag alone but uses this for the save-card choice.
        return AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken);
    }

    /**
     * 获取发卡银行列表
     */
    public void getCardType() {
        // Product id "4" is the same value used for saving the card and for the failure screen
        // extras. The reply comes back through setDataMore under creditCardApiTable[7][0], with no
        // loading dialog.
        GetPayBankReqBody body = new GetPayBankReqBody();
        body.setProductId("4");
        Type type = new PayBankTypeToken(this).getType();
        getDataNoDialog(AppConfig.creditCardApiTable[7], body, type);
    }

    @Override
    public void setDataMore(Object resultObj, String mark) {
        super.setDataMore(resultObj, mark);
        // The mark tells which request answered; only the bank list reply is handled here,
        // replacing banks and adding each card name.
        if (mark.equals(AppConfig.creditCardApiTable[7][0])) {
            banks = ((GetPayBankResBody) ((ResponseTObject) resultObj).getResBodyTObject()).getBank();
            for (BankObject banksn : banks) {
                bankNames.add(banksn.getCardName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // 提交支付
        if (v == submitButton) {
            // 支付按钮点击量统计
            AppUtils.logEventType0(activity, 5081, null);
            String cardNumber = cardNumberEdit.getText().toString();
            String cvv2 = cvvEdit.getText().toString();
            // Formatted as year, slash, two-digit month, e.g. month "7" gives ".../07"; the same
            // shape is rebuilt for the save-card expiry.
            String validityDate = year + "/" + (month.length() == 1 ? "0" + month : month);
            String idNumber = idNumberEdit.getText().toString();
            String cardHolder = holderNameEdit.getText().toString();
            String mobile = phoneEdit.getText().toString();
            // 信用卡所属银行
            String cardBankName = bankNameText.getText().toString();

            // Checks run in this order and only the first failing one shows a toast; nothing is
            // encrypted or sent until every check passes.
            if ("0".equals(bankId)) {
                ToastUtil.show("请选择信用卡所属银行!", this);
            } else if ("".equals(cardNumber)) {
                ToastUtil.show("信用卡号不能为空!", this);
            } else if (cardNumber.length() != 15 && cardNumber.length() != 16) {
                ToastUtil.show("请输入15位或16位信用卡号", this);
            } else if (!com.qualerel.util.AppUtils.isValidLuhn(cardNumber)) {
                ToastUtil.show("请输入正确的信用卡号", this);
            } else if (month.equals("") && year.equals("")) {
                ToastUtil.show("请选择有效期！", getApplicationContext());
            } else if ("".equals(cvv2)) {
                ToastUtil.show("验证码不能为空!", this);
            } else if ("".equals(cardHolder)) {
                ToastUtil.show("姓名不能为空!", this);
            } else if ("0".equals(credentialType)) {
                ToastUtil.show("请选择证件类型!", this);
            } else if ("".equals(idNumber)) {
                ToastUtil.show("证件号码不能为空!", this);
            } else if ("1".equals(credentialType) && !new IdCardValidator().isValid(idNumber)) {
                ToastUtil.show("身份证号码无效!", this);
            } else if ("".equals(mobile)) {
                ToastUtil.show("手机号码不能为空!", this);
            } else if (!Validator.isMobileNumber(mobile)) {
                ToastUtil.show("请输入正确的手机号码！", this);
            } else {
                // 将卡号等信息加密后再编码
                byte[] bad = com.qualerel.util.DesEncryptor.encrypt(cardNumber.toString(), "DES_KEY_PLACEHOLDER");
                String encodecardNumber = new String(StreamUtils.encodeBase64(bad));

                byte[] bank = com.qualerel.util.DesEncryptor.encrypt(cardBankName, "DES_KEY_PLACEHOLDER");
                String encodecardBankName = new String(StreamUtils.encodeBase64(bank));

                byte[] bac2 = com.qualerel.util.DesEncryptor.encrypt(cardHolder.toString(), "DES_KEY_PLACEHOLDER");
                String encodecardHolder = new String(StreamUtils.encodeBase64(bac2));

                byte[] bac3 = com.qualerel.util.DesEncryptor.encrypt(validityDate.toString(), "DES_KEY_PLACEHOLDER");
                String encodecardDate = new String(StreamUtils.encodeBase64(bac3));

                byte[] bac4 = com.qualerel.util.DesEncryptor.encrypt(cvv2.toString(), "DES_KEY_PLACEHOLDER");
                String encodecardcvv2 = new String(StreamUtils.encodeBase64(bac4));

                byte[] bac5 = com.qualerel.util.DesEncryptor.encrypt(idNumber.toString(), "DES_KEY_PLACEHOLDER");
                String encodecardNo = new String(StreamUtils.encodeBase64(bac5));

                // The member body carries userToken as member id, and the non-member body adds the
                // link mobile from the order data.
                if (AppConfig.loggedIn) {
                    // 信用卡支付订单
                    selfTripBody.setOrderId(paymentBundle.getOrderId());
                    selfTripBody.setOrderSerialId(paymentBundle.getOrderSerialId());
                    selfTripBody.setMemberId(AppConfig.userToken);
                    selfTripBody.setBankId(bankId);
                    selfTripBody.setCardNumber(encodecardNumber);
                    selfTripBody.setCardUserName(encodecardHolder);
                    selfTripBody.setCardValueCode(encodecardcvv2);
                    selfTripBody.setCardValueDate(encodecardDate);
                    selfTripBody.setCredentialNumber(encodecardNo);
                    selfTripBody.setCredentialType(credentialType);
                    selfTripBody.setMobile(mobile);
                    // "1" asks for the card to be shown again later, and only when a member ticked
                    // the box.
                    selfTripBody.setShowTag(isLoggedIn() && saveCardCheck.isChecked() ? "1" : "0");
                } else { // 非会员支付
                    noMemberBody.setOrderId(paymentBundle.getOrderId());
                    noMemberBody.setOrderSerialId(paymentBundle.getOrderSerialId());
                    noMemberBody.setBankId(bankId);
                    noMemberBody.setCardNumber(encodecardNumber);
                    noMemberBody.setCardUserName(encodecardHolder);
                    noMemberBody.setCardValueCode(encodecardcvv2);
                    noMemberBody.setCardValueDate(encodecardDate);
                    noMemberBody.setCredentialNumber(encodecardNo);
                    noMemberBody.setCredentialType(credentialType);
                    noMemberBody.setLinkMobile(paymentBundle.getLinkMobile());
                    noMemberBody.setMobile(mobile);
                    noMemberBody.setShowTag(isLoggedIn() && saveCardCheck.isChecked() ? "1" : "0");
                }

                // 保存常用卡到专用接口
                if (isLoggedIn() && saveCardCheck.isChecked()) {
                    SaveCommonCreditCardReqBody reqBody = new SaveCommonCreditCardReqBody();

                    reqBody.setProductId("4");
                    reqBody.setMemberId(AppConfig.userToken);
                    reqBody.setCardTypeName(encodecardBankName);
                    reqBody.setCreditCardNumber(encodecardNumber);
                    reqBody.setExpiryDate(getEncryptedString(year + "/"
                            + (month.length() == 1 ? "0" + month : month)));
                    reqBody.setSecurityCode("");
                    reqBody.setCardHolder(encodecardHolder);
                    reqBody.setIdCardTypeName(getEncryptedString(idTypeText.getText().toString()));
                    reqBody.setIdNumber(encodecardNo);
                    reqBody.setCardPhone(mobile);

                    Type token = new SaveCommonCreditCardTypeToken(this).getType();
                    getDataNoDialog(AppConfig.flightApiTable[49], reqBody, token);
                }

                // 判断重复提交
                Calendar currentTime = null;
                if (lastSubmitTime == null) {
                    lastSubmitTime = Calendar.getInstance();
                } else {
                    currentTime = Calendar.getInstance();
                    long currentMinTime = currentTime.getTimeInMillis() / (60 * 1000);
                    long lastSubmitMinTime = lastSubmitTime.getTimeInMillis() / (60 * 1000);
                    long minDiffTime = 4;
                    if (currentMinTime - minDiffTime < lastSubmitMinTime) {
                        showToast("您已点击提交付款，为了防止重复提交，请在五分钟后重试。", false);
                        return;
                    } else {
                        lastSubmitTime = Calendar.getInstance();
                    }
                }
                // 提交信用卡支付
                if (AppConfig.loggedIn) {
                    submitCreditCard(selfTripBody);
                } else {
                    submitCreditCard(noMemberBody);
                }
            }

        } else if (v == creditCardLayout || v == bankNameText) { // 选择信用卡开户行

            // 信用卡所属银行点击量统计
            AppUtils.logEventType0(activity, 5079, null);

            // The picker lists bankNames, so it is empty until the bank list reply has arrived;
            // the listener gets the same array to map the tapped index.
            String[] banks = bankNames.toArray(new String[0]);
            new AlertDialog.Builder(this).setTitle("选择发卡银行").setItems(banks, new BankSelectListener(this, banks))
                    .show();
        } else if (v == idTypeLayout || v == idTypeText) { // 选择证件类型

            // 证件类型点击量统计
            AppUtils.logEventType0(activity, 5080, null);

            new AlertDialog.Builder(this).setTitle("证件类型").setItems(credentialTypes, new CardTypeSelectListener(this))
                    .show();
        } else if (validityLayout == v || v == validityText) { // 选择信用卡有效期
            showDateDialog();
        } else if (v == idNumberEdit) {
            // The length limit is set when the ID field is clicked: 18 characters for code "1",
            // 100 otherwise. It follows the credential type chosen before that click.
            if ("1".equals(credentialType))
                idNumberEdit.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(18)
                });
            else
                idNumberEdit.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(100)
                });
        } else if (v == introduceText) { // 点击“信用卡支付说明”
            Intent intent = new Intent(this, CardIntroduceActivity.class);
            intent.putExtra("bFromTravel", true);
            startActivity(intent);
        } else if (v == cvv2Image) {
            new HintImageDialog(this, "cvv2", new CreditCardDialogNoopCallback(this)).showCenter();

        } else if (v == validityImage) {
            new HintImageDialog(this, "validity", new CreditCardDialogEmptyCallback(this)).showCenter();
        }

    }

    public void submitCreditCard(SelfTripCreditCardPayReqBody vacationCreditCardPayReqBody) {
        // Makes the loading dialog non-cancelable while the payment is pending; setData and
        // setErrData make it cancelable again.
        alertDialog.setCancelable(false);
        Type type = new SelfTripCreditCardPayTypeToken(this).getType();
        getData(AppConfig.selfTripApiTable[12], vacationCreditCardPayReqBody, type, R.string.loading_flight_pay_order,
                RequestMode.DEFAULT);
    }

    public void submitCreditCard(NoMemberSelfTripCreditCardPayReqBody noMemberBody) {
        alertDialog.setCancelable(false);
        Type type = new NoMemberSelfTripCreditCardPayTypeToken(this).getType();
        getData(AppConfig.selfTripApiTable[31], noMemberBody, type, R.string.loading_flight_pay_order,
                RequestMode.DEFAULT);
    }

    @Override
    public void setData(Object resultObj, String mark) {
        super.setData(resultObj, mark);
        // On success the current intent is reused, so its existing extras go along to the success
        // screen; activity_tag tells member and non-member payments apart.
        if (mark.equals(AppConfig.selfTripApiTable[12][0])) {
            ResponseTObject rspObject = (ResponseTObject) resultObj;
            if (rspObject != null) {
                rspObject.getResponse();
                alertDialog.setCancelable(true);
                Intent intent = getIntent();
                intent.putExtra("payType", TravelOrderSuccessActivity.xyk);
                intent.putExtra("activity_tag", "travel_huiyuan_xyk");
                intent.setClass(TravelCreditCardActivity.this, TravelOrderSuccessActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (AppConfig.selfTripApiTable[31][0].equals(mark)) {
            ResponseTObject rspObject = (ResponseTObject) resultObj;
            if (rspObject != null) {
                rspObject.getResponse();
                alertDialog.setCancelable(true);
                Intent intent = getIntent();
                intent.putExtra("payType", TravelOrderSuccessActivity.xyk);
                intent.putExtra("activity_tag", "travel_feihuiyuan_xyk");
                intent.setClass(TravelCreditCardActivity.this, TravelOrderSuccessActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void setErrData(ResponseHeaderObject errHeader, String mark) {
        super.setErrData(errHeader, mark);
        // Either payment failure goes to the shared failure screen with product id 4.
        if (mark.equals(AppConfig.selfTripApiTable[12][0])) {
            Intent intent = new Intent(TravelCreditCardActivity.this, VacationSumbitOrPaymentFailureActivity.class);
            intent.putExtra("type", VacationSumbitOrPaymentFailureActivity.pay);
            intent.putExtra("productId", 4);
            startActivity(intent);
            finish();

        } else if (AppConfig.selfTripApiTable[31][0].equals(mark)) {
            Intent intent = new Intent(TravelCreditCardActivity.this, VacationSumbitOrPaymentFailureActivity.class);
            intent.putExtra("type", VacationSumbitOrPaymentFailureActivity.pay);
            intent.putExtra("productId", 4);
            startActivity(intent);
            finish();
        }
        // These run for any failed request, including the bank list and save-card calls, so any
        // error also clears the repeat-submit timer.
        alertDialog.setCancelable(true);
        lastSubmitTime = null;
    }

    /**
     * Same DES plus Base64 steps as onClick, but an exception yields "" instead of propagating.
     */
    protected String getEncryptedString(String value) {
        String encodevalue = "";
        try {
            byte[] bad = com.qualerel.util.DesEncryptor.encrypt(value, "DES_KEY_PLACEHOLDER");
            encodevalue = new String(StreamUtils.encodeBase64(bad));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodevalue;
    }

}
