/*
 * Drives the credit-card payment or guarantee step of a hotel order and routes the server reply to
 * the next screen. paymentInit must run after the content view is set, because it looks up views
 * by id and then fills them from the launching intent's extras. submitPayBase picks one of four
 * requests from the login state and the "tag" argument, and it stores submitArgs and orderInfo for
 * the callbacks to read. setData and the two setErrData overloads match the request tag to open
 * the success, duplicate-order or failure activity. The card request bodies are shared state:
 * submitPayBase either sends them as they are or copies their card fields into the
 * order-submission bodies.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qualerel.database.HotelOrderDao;
import com.qualerel.database.HotelOrderKeywordDao;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Hotel.HotelOrderKeyWordObject;
import com.qualerel.entity.ReqBodyHotel.CreditCardPaymentReqBody;
import com.qualerel.entity.ReqBodyHotel.NonMemberCreditCardPaymentReqBody;
import com.qualerel.entity.ReqBodyHotel.NonMemberSubmitHotelOrderReqBody;
import com.qualerel.entity.ReqBodyHotel.SubmitHotelOrderReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelOrderDetailResBody;
import com.qualerel.entity.ResBodyHotel.NewNonMemberSubmitHotelOrderResBody;
import com.qualerel.entity.ResBodyHotel.NewSubmitHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.model.CodeTable;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.model.TicketOptions;
import com.qualerel.train.model.TrainOrderInfo;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.DesEncryptor;
import com.qualerel.util.StreamUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;

/**
 * Both type parameters are Object, so each callback casts its result by hand according to the
 * request tag it receives.
 */
public class HotelOrderPaymentBaseActivity extends
        MyBaseActivity<Object, Object> {
    protected TextView tv_hotel_order_total_price;

    protected TextView tv_price_tip;

    protected Button btn_hotel_order_booking;

    /**
     * Read by role rather than by getter name: getNote is the member id, getDate the order serial
     * id, getTrainNo the booking mobile, getStartStation the mode flag ("1" means guarantee) and
     * getSeatCount the amount.
     */
    protected TrainOrderInfo paymentData;

    protected SubmitHotelOrderReqBody reqBody;

    protected GetHotelOrderDetailResBody orderData;

    /**
     * Comes from the "hasUR" extra. While it is false, pressing back asks for confirmation instead
     * of leaving straight away.
     */
    private boolean hasUr = false;

    /**
     * Null until submitPayBase reads it from the "orderdata" argument. The order-submission
     * success branches write the new order id into it and forward it, so those callbacks need
     * submitArgs to have been passed first.
     */
    private QueryCondition orderInfo;

    protected NonMemberSubmitHotelOrderReqBody nonMemberReqBody;

    /**
     * Saved to HotelOrderKeywordDao only after a member order submission succeeds.
     */
    private HotelOrderKeyWordObject keyWordObject;

	/**
	 * Kept from submitPayBase so the card-payment success branches can read the hotel id from the
	 * original submit body.
	 */
	private Bundle submitArgs;

	/**
	 * Holds the last contact name and phone, written by saveContactInfo under "orderName" and
	 * "orderPhone".
	 */
	private SharedPreferences preferences;

	private String contactName;

	private String contactNumber;

	/**
	 * Member card request. loadIntentData fills its ids. It is sent directly on the "xiangqing"
	 * path; on the other path submitPayBase copies its card fields into reqBody.
	 */
	protected CreditCardPaymentReqBody newReqBody = new CreditCardPaymentReqBody();

	/**
	 * Non-member counterpart of newReqBody. It carries the booking mobile and the order serial id,
	 * and its card fields are copied into nonMemberReqBody on the order-submission path.
	 */
	protected NonMemberCreditCardPaymentReqBody nonMemberCreditCardReqBody = new NonMemberCreditCardPaymentReqBody();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opened here so that saveContactInfo always has an editor source by the time any success
		// callback runs.
		preferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
	}

    /**
     * Must run before loadIntentData, which writes text into the three views found here.
     */
    private void initialize() {
        setActionBarTitle("订单支付");
        tv_hotel_order_total_price = (TextView) findViewById(R.id.tv_hotel_order_total_price);
        tv_price_tip = (TextView)findViewById(R.id.tv_price_tip);
        btn_hotel_order_booking = (Button) findViewById(R.id.btn_hotel_order_booking);
    }

    /**
     * paymentData must be present in the intent. Every line after the extras dereferences it and
     * would throw a NullPointerException otherwise.
     */
    private void loadIntentData() {
        paymentData = (TrainOrderInfo) getIntent().getSerializableExtra("paymentData");
        orderData = (GetHotelOrderDetailResBody) getIntent().getSerializableExtra("orderData");
        hasUr = getIntent().getBooleanExtra("hasUR", false);
        keyWordObject = (HotelOrderKeyWordObject) getIntent().getSerializableExtra("keyWordObj");
		contactName = getIntent().getStringExtra("contact_name");
		contactNumber = getIntent().getStringExtra("contact_number");

		// 存储新接口数据
		newReqBody.setMemberId(paymentData.getNote());
		newReqBody.setOrderSerialId(paymentData.getDate());
		nonMemberCreditCardReqBody.setBookMobile(paymentData.getTrainNo());
		nonMemberCreditCardReqBody.setOrderSerialId(paymentData.getDate());

        // Mode switch: a start station of exactly "1" selects the guarantee labels, and any other
        // value selects the payment labels. A null value throws here because equals is called on
        // it.
        if (!paymentData.getStartStation().equals("1")){
        	tv_price_tip.setText("订单金额:¥");
            btn_hotel_order_booking.setText("支付");
            setActionBarTitle("信用卡支付");
        } else {
        	tv_price_tip.setText("担保金额:¥");
            btn_hotel_order_booking.setText("担保");
            setActionBarTitle("信用卡担保");
        }
        // Shows the amount as a string, for example a seat count of 358 becomes "358" after the
        // currency prefix set above.
        tv_hotel_order_total_price.setText(paymentData.getSeatCount() + "");
    }

	@Override
    public void onBackPressed() {
        if(!hasUr)
            showLeaveDialog();
        else
            super.onBackPressed();
    }

    /**
     * The two buttons offer to keep filling in the order or to leave, and PaymentExitListener
     * receives the choice.
     */
    private void showLeaveDialog() {
        new MessageDialog2(
                this,
                new PaymentExitListener(this),
                View.VISIBLE,
                "订单就要完成了，你确定要离开吗？",
                "继续填写", "离开").showCentered();
    }

    /**
     * 将订单详情保存起数据库
     */
    private void cacheOrderData() {
        // Any failure while saving is swallowed, so the success navigation that follows still
        // happens.
        try {
            HotelOrderDao.saveOrderDetail(getApplicationContext(), orderData);
        } catch (Exception e) {
        }
    }

    /**
     * Order matters here: the views must exist before loadIntentData writes labels and the amount
     * into them.
     */
    public void paymentInit() {
        initialize();
        loadIntentData();
    }

    /**
     * 对密码进行 des 加密
     */
    protected String getEncryptedString(String passWd) {
        String encryptedString = "";
        try {
            byte[] keyBytes = DesEncryptor.encrypt(passWd, "DES_KEY_PLACEHOLDER");
            String pw = new String(StreamUtils.encodeBase64(keyBytes));
            encryptedString = pw;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedString;
    }

    /**
     * The base class handles the reply first. Then one of four request tags picks the follow-up:
     * member card payment, non-member card payment, member order submission or non-member order
     * submission. Any other tag does nothing here.
     */
    @Override
    public void setData(Object result, String tag) {
        super.setData(result, tag);
        // Member card payment on an existing order ("xiangqing" path). The success screen gets a
        // QueryCondition copied field by field from paymentData, plus the hotel id from
        // submitArgs' "SubmitHotelOrderReqBody", which must be present or the cast result is null
        // and throws.
        if (AppConfig.creditCardApiTable[5][0].equals(tag)) {
            Intent successIntent = new Intent(getApplicationContext(), HotelOrderSuccessActivity.class);
            QueryCondition orderData = new QueryCondition();
            orderData.setDate(QueryCondition.CODE_1);
            orderData.setOriginCode(paymentData.getDate());
            orderData.setAirline(paymentData.getDepartureTime());
            orderData.setMinPrice(paymentData.getArrivalTime());
            orderData.setMaxPrice(paymentData.getSeatCount() + "");
            orderData.setProvider(paymentData.getStatus());
            orderData.setStars(paymentData.getOperator());
            orderData.setPriceLevel(paymentData.getRemark());
            orderData.setPageIndex(paymentData.getStartStation());
            orderData.setIncludeTransfers(true);
            successIntent.putExtra("orderdata", orderData);
            successIntent.putExtra("activity_tag", "jiudian_huiyuanzhifu");
            successIntent.putExtra("hotelId", ((SubmitHotelOrderReqBody)submitArgs.getSerializable("SubmitHotelOrderReqBody")).getHotelId());
            startActivity(successIntent);
            finish();
        } else if (AppConfig.creditCardApiTable[6][0].equals(tag)) {
            cacheOrderData();
            HotelOrderDao.matchOrderDetail(getApplicationContext(), new GetHotelOrderDetailResBody(), paymentData.getDate(), "orderTypeDesc", "待确认");
            Intent successIntent = new Intent(getApplicationContext(), HotelOrderSuccessActivity.class);
            QueryCondition orderData = new QueryCondition();
            orderData.setDate(QueryCondition.CODE_1);
            orderData.setOriginCode(paymentData.getDate());
            orderData.setAirline(paymentData.getDepartureTime());
            orderData.setMinPrice(paymentData.getArrivalTime());
            orderData.setMaxPrice(paymentData.getSeatCount() + "");
            orderData.setProvider(paymentData.getStatus());
            orderData.setStars(paymentData.getOperator());
            orderData.setPriceLevel(paymentData.getRemark());
            orderData.setPageIndex(paymentData.getStartStation());
            orderData.setIncludeTransfers(true);
            successIntent.putExtra("orderdata", orderData);
            successIntent.putExtra("activity_tag", "jiudian_feihuiyuanzhifu");
            successIntent.putExtra("hotelId", ((NonMemberSubmitHotelOrderReqBody)submitArgs.getSerializable("NonMemberSubmitHotelOrderReqBody")).getHotelId());
            startActivity(successIntent);
            finish();
        } else if (AppConfig.hotelOrderApiTable[6][0].equals(tag)) {
            String orderid = ((NewSubmitHotelOrderResBody) ((ResponseTObject) result).getResBodyTObject())
                    .getOrderSerialId();
            AppConfig.defaultCityCode = "0";
            AppConfig.defaultCityCode = orderid;
            orderInfo.setOriginCode(orderid);
			saveContactInfo();
            HotelOrderKeywordDao.saveKeywordObject(getApplicationContext(), keyWordObject);
            Intent successintent = new Intent(this,
                    HotelOrderSuccessActivity.class);
            successintent.putExtra("orderdata", orderInfo);
            successintent.putExtra("YudingMobile", contactNumber);
            successintent.putExtra("hotelId", orderInfo.getDistance());
            startActivity(successintent);
            finish();
        } else if (AppConfig.hotelOrderApiTable[9][0].equals(tag)) {
            NewNonMemberSubmitHotelOrderResBody resbody = (NewNonMemberSubmitHotelOrderResBody) ((ResponseTObject) result)
                    .getResBodyTObject();
            String orderid = resbody.getOrderSerialId();
            AppConfig.defaultCityCode = "0";
            AppConfig.defaultCityCode = orderid;
            orderData.setOrderId(orderid);
            orderInfo.setOriginCode(orderid);
			saveContactInfo();
            cacheOrderData();
            // 自动登录
			LoginHelper.autoLogin(resbody.getBindType(), nonMemberReqBody.getContactMobile(), resbody.getMemberId(), this);
            Intent successintent = new Intent(this,
                    HotelOrderSuccessActivity.class);
            successintent.putExtra("orderdata", orderInfo);
            successintent.putExtra("YudingMobile", contactNumber);
            successintent.putExtra("hotelId", orderInfo.getDistance());
            startActivity(successintent);
            finish();
        }
    }

	/**
	 * commit writes synchronously, so the contact is stored before the activity finishes.
	 */
	private void saveContactInfo() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("orderName", contactName);
		editor.putString("orderPhone", contactNumber);
		editor.commit();
	}

	@Override
    public void setErrData(ResponseHeaderObject headerObject, String tag) {
        super.setErrData(headerObject, tag);
        if (AppConfig.creditCardApiTable[5][0].equals(tag) || AppConfig.creditCardApiTable[6][0].equals(tag)) {
        	if (headerObject.getRspType().equals("1") && headerObject.getRspCode().equals("1000") && headerObject.getRspDesc().indexOf("重复")>=0 && headerObject.getRspDesc().indexOf("订单")>=0) {
                Intent intent = new Intent(this,
                        HotelOrderTwiceActivity.class);
                TicketOptions orderData = new TicketOptions();
                orderData.setSeatType(TicketOptions.CODE_1);
                orderData.setTicketType("test");
                intent.putExtra("orderdata", orderData);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this,
                        HotelOrderFailureActivity.class);
                CodeTable code = new CodeTable();
                code.setValue(CodeTable.CODE_1);
                code.setLabel(headerObject.getRspDesc());
                code.setEnabled(true);
                intent.putExtra("data", code);
                startActivity(intent);
            }
        }
    }


    @Override
    public void setErrData(Object result, String tag, String errStr) {
        super.setErrData(result, tag, errStr);
        if (AppConfig.hotelOrderApiTable[6][0].equals(tag)) {
            ResponseTObject tResult = ((ResponseTObject) result);
            NewSubmitHotelOrderResBody resBody = (NewSubmitHotelOrderResBody) tResult
                    .getResBodyTObject();
            if (tResult.getResHeaderObject().getRspType().equals("1")
                    && tResult.getResHeaderObject().getRspCode().equals("1000") && tResult.getResHeaderObject().getRspDesc().indexOf("重复")>=0 && tResult.getResHeaderObject().getRspDesc().indexOf("订单")>=0) {
                Intent intent = new Intent(this,
                        HotelOrderTwiceActivity.class);
                TicketOptions orderData = new TicketOptions();
                orderData.setSeatType(TicketOptions.CODE_1);
                orderData.setTicketType("test");
                intent.putExtra("orderdata", orderData);
                intent.putExtra("OrderId", resBody.getOrderSerialId());
                intent.putExtra("HotelName", resBody.getHotelName());
                intent.putExtra("ComeDate", resBody.getComeDate());
                intent.putExtra("LeaveDate", resBody.getLeaveDate());
                intent.putExtra("Person", resBody.getGuestName());
                intent.putExtra("State", resBody.getOrderFlagDesc());
                intent.putExtra("Desc", resBody.getRepeatSubmitOrderReson());
                intent.putExtra("Mobile", contactNumber);
                startActivity(intent);
                finish();
            } else {
                Intent in = new Intent(this, HotelOrderFailureActivity.class);
                CodeTable code = new CodeTable();
                code.setValue(CodeTable.CODE_1);
                code.setLabel(tResult.getResHeaderObject().getRspDesc());
                in.putExtra("data", code);
                startActivity(in);
                finish();
            }

        } else if (AppConfig.hotelOrderApiTable[9][0].equals(tag)) {
            // Same duplicate-or-failure split as above, reading the non-member response body
            // instead.
            final ResponseTObject tResult = ((ResponseTObject) result);
            NewNonMemberSubmitHotelOrderResBody resBody = (NewNonMemberSubmitHotelOrderResBody) tResult
                    .getResBodyTObject();
            if (tResult.getResHeaderObject().getRspType().equals("1")
                    && tResult.getResHeaderObject().getRspCode().equals("1000") && tResult.getResHeaderObject().getRspDesc().indexOf("重复")>=0 && tResult.getResHeaderObject().getRspDesc().indexOf("订单")>=0) {
                Intent intent = new Intent(this,
                        HotelOrderTwiceActivity.class);
                TicketOptions orderData = new TicketOptions();
                orderData.setSeatType(TicketOptions.CODE_1);
                orderData.setTicketType("test");
                intent.putExtra("orderdata", orderData);
                intent.putExtra("OrderId", resBody.getOrderSerialId());
                intent.putExtra("HotelName", resBody.getHotelName());
                intent.putExtra("ComeDate", resBody.getComeDate());
                intent.putExtra("LeaveDate", resBody.getLeaveDate());
                intent.putExtra("Person", resBody.getGuestName());
                intent.putExtra("State", resBody.getOrderFlagDesc());
                intent.putExtra("Desc", resBody.getRepeatSubmitOrderReson());
                intent.putExtra("Mobile", contactNumber);
                startActivity(intent);
                finish();
            } else {
                Intent in = new Intent(this, HotelOrderFailureActivity.class);
                CodeTable code = new CodeTable();
                code.setValue(CodeTable.CODE_1);
                code.setLabel(tResult.getResHeaderObject().getRspDesc());
                in.putExtra("data", code);
                startActivity(in);
                finish();
            }

        }

    }

    /**
     * Four paths: logged in with tag "xiangqing" sends newReqBody as a card payment; logged in
     * otherwise copies card data into reqBody and submits the order. Logged out, the same split
     * uses nonMemberCreditCardReqBody or nonMemberReqBody. A null order body only shows a toast.
     */
    public void submitPayBase(Bundle args) {
    	// Stored before any request so the callbacks can read it, including the hotel id lookups
    	// in setData.
    	this.submitArgs = args;
        orderInfo = (QueryCondition) args.getSerializable("orderdata");
        String useRmark = args.getString("tag");
        if (AppConfig.loggedIn) {
            if (reqBody != null) {
            	if ("xiangqing".equals(useRmark)) {
					Type type = new PaymentBaseStringTypeToken(this).getType();
					getData(AppConfig.creditCardApiTable[5], newReqBody, type,
							R.string.d_c_hotel_submit_order,
							RequestMode.DEFAULT);
            	} else {
            		// With a reserved card ("1" and known last four digits), only the stored-card
            		// reference is sent. Otherwise the full card and identity fields are copied.
            		// The card phone is copied in both cases.
            		if ("1".equals(newReqBody.getIsUseReserveCreditCard())
							&& null != newReqBody.getCardLastFourNumber()) {
						reqBody.setIsUseReserveCreditCard("1");
						reqBody.setCardLastFourNumber(newReqBody.getCardLastFourNumber());
						reqBody.setCardTypeName(newReqBody.getCardTypeName());
					} else {
						reqBody.setCreditCardNumber(newReqBody.getCreditCardNumber());
						reqBody.setCardTypeName(newReqBody.getCardTypeName());
						reqBody.setCardHolder(newReqBody.getCardHolder());
						reqBody.setExpiryDate(newReqBody.getExpiryDate());
						reqBody.setSecurityCode(newReqBody.getSecurityCode());
						reqBody.setIdCardTypeName(newReqBody.getIdCardTypeName());
						reqBody.setIdNumber(newReqBody.getIdNumber());
					}
					reqBody.setCardPhone(newReqBody.getCardPhone());
					Type type = new PaymentSubmitTypeToken(this).getType();
					getData(AppConfig.hotelOrderApiTable[6], reqBody, type,
							R.string.d_c_hotel_submit_order,
							RequestMode.DEFAULT);
				}
            } else {
                ToastUtil.show("参数错误，请返回重试",
                        getApplicationContext());
            }
        } else {
            if (nonMemberReqBody != null) {
				// Written null-safe; it is equivalent to the "xiangqing".equals test used in the
				// member branch.
				if (useRmark != null && useRmark.equals("xiangqing")) {
					nonMemberReqBody.setCardPhone(nonMemberCreditCardReqBody.getCardPhone());
					Type type = new PaymentStringTypeToken(this).getType();
					getData(AppConfig.creditCardApiTable[6], nonMemberCreditCardReqBody, type,
							R.string.d_c_hotel_submit_order,
							RequestMode.DEFAULT);
				} else {
					// Copies every card and identity field, because non-members have no
					// reserved-card option in this path.
					nonMemberReqBody.setCreditCardNumber(nonMemberCreditCardReqBody.getCreditCardNumber());
					nonMemberReqBody.setCardTypeName(nonMemberCreditCardReqBody.getCardTypeName());
					nonMemberReqBody.setCardHolder(nonMemberCreditCardReqBody.getCardHolder());
					nonMemberReqBody.setExpiryDate(nonMemberCreditCardReqBody.getExpiryDate());
					nonMemberReqBody.setSecurityCode(nonMemberCreditCardReqBody.getSecurityCode());
					nonMemberReqBody.setIdCardTypeName(nonMemberCreditCardReqBody.getIdCardTypeName());
					nonMemberReqBody.setIdNumber(nonMemberCreditCardReqBody.getIdNumber());
					nonMemberReqBody.setCardPhone(nonMemberCreditCardReqBody.getCardPhone());
					Type type = new NonMemberSubmitTypeToken(this).getType();
					getData(AppConfig.hotelOrderApiTable[9], nonMemberReqBody, type,
							R.string.d_c_hotel_submit_order, RequestMode.DEFAULT);
				}
            } else {
                ToastUtil.show("参数错误，请返回重试",
                        getApplicationContext());
            }
        }

    }


}
