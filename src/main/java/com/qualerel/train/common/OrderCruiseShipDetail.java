/*
 * Shows one cruise-ship order's details and lets the user pay for it, comment on it, or open the
 * line and boarding-guide pages. onCreate reads the order ids from the launching intent, binds the
 * views with the section controls disabled, and requests the order detail. setData dispatches each
 * response by its method name from the API tables; fillOrderData renders the detail, enables the
 * controls and copies order fields into the shared paymentBundle. Each payment entry point builds
 * its request from paymentBundle and continues in setData when the response arrives. Payment
 * results come back through onActivityResult for the deposit-card plugin, onNewIntent for WeChat,
 * and paymentHandler for the Alipay secure plugin.
 */
package com.qualerel.train.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.entity.ReqBodyCruiseShip.GetCruiseShipOrderDetailReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ResBodyCruiseShip.GetCruiseShipOrderDetailResBody;
import com.qualerel.entity.ResBodyFlight.FlightunionpayResBody;
import com.qualerel.entity.ResBodyFlight.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.cruiseship.CruiseShipCustomerObject;
import com.qualerel.entity.reqbodyvacation.HolidayAliSecurePayReqBody;
import com.qualerel.entity.reqbodyvacation.HolidayAlipayPaymentReqBody;
import com.qualerel.entity.reqbodyvacation.HolidayWeixinPaymentReqBody;
import com.qualerel.entity.reqbodyvacation.HolidaydepositcardpayReqBody;
import com.qualerel.entity.resbodyvacation.HolidayAliSecurePayResBody;
import com.qualerel.entity.resbodyvacation.HolidayAlipayPaymentResBody;
import com.qualerel.entity.resbodyvacation.HolidayWeixinPaymentResBody;
import com.qualerel.entity.resbodyvacation.VacationInsuranceObject;
import com.qualerel.entity.vacation.PaymentTimesObject;
import com.qualerel.entity.vacation.TipsDownloadObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.helper.AlipayServiceConnector;
import com.qualerel.train.helper.PaymentPluginInstaller;
import com.qualerel.train.model.ContactInfo;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.train.payment.AlipayPaymentActivity;
import com.qualerel.train.payment.PayResultHelpActivity;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.train.vacation.VacationDetailActivity;
import com.qualerel.train.vacation.VacationSubmitCommentActivity;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.train.vacation.payment.VacationChoosePaymentActivity;
import com.qualerel.train.vacation.payment.VacationCommonCreditCardActivity;
import com.qualerel.train.vacation.payment.VacationCreditCardActivity;
import com.qualerel.train.vacation.payment.VacationSubmitOrPaymentSuccessActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;
import com.unionpay.upomp.lthj.util.PluginHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The single onClick serves the pay and comment buttons, the three section labels, the line link
 * and the guide row, telling them apart by view id.
 */
public class OrderCruiseShipDetail extends MyBaseActivity
implements View.OnClickListener {
    static String appName = "Lexing";

    private LinearLayout orderMsgLayout, cruiseLineMsgLayout,
            insuranceKindContainer, contactPersonContainer, touristContainer;
    private Button commentButton, payButton;
    private TextView lineNameText, startCityText, startDateText, endDateText,
            memberCountText, lineTotalPriceText, orderStatusText, orderIdText,
            orderDateText, totalPriceText, priceToPayText, cruiseDetailText;
    private RelativeLayout insuranceKindLayout, contactLabelLayout,
            touristLabelLayout, cruiseStrategyLayout, contactPersonLayout,
            touristInfoLayout;

    private ImageView insuranceArrow, contactArrow, touristArrow;
    /**
     * Parsed from ifCanDP in fillOrderData; 0, which is also used when the field is null, hides
     * the comment button, and any other number shows it.
     */
    private int commentFlag;

    /**
     * Both are read from the launching intent and sent unchanged in the detail request.
     */
    private String orderId, orderSerialId;
    /**
     * Starts as an empty body and is replaced by each detail response in setData; fillOrderData
     * runs only when that response body is non-null.
     */
    private GetCruiseShipOrderDetailResBody orderDetail = new GetCruiseShipOrderDetailResBody();

    ScrollView scrollView;
    private LayoutInflater layoutInflater;

    /**
     * Each click on a section label flips one of these flags and swaps its arrow icon between the
     * right and down drawables.
     */
    private boolean contactExpanded, insuranceExpanded, touristExpanded;
    /**
     * Both come from the launching intent and default to false; onBackPressed uses them to decide
     * whether to reopen the order list and with which flag.
     */
    private boolean orderOver, fromWaitComment = false;
    private IWXAPI wxApi;
    private ArrayList<CruiseShipCustomerObject> customerList;
    private ArrayList<VacationInsuranceObject> insuranceList;

    /**
     * OrderInfo's field names do not match what they carry here: fillPaymentBundle stores the
     * order id in fromStation, the serial id in toStation, the total amount in trainNo, the title
     * in departTime and the pay order id in contactName. Every payment request builder reads them
     * back under those names, so both sides must change together.
     */
    com.qualerel.train.model.OrderInfo paymentBundle = new OrderInfo();

    private View gradationPaymentLayout;
    private MyListView gradationPaymentList;
    private TextView totalAmountText, paymentTimesText, gradationPaymentTips;
    /**
     * Set to true once the order has installment entries; while it stays false, toggling sections
     * posts the scroll runnable through mainHandler.
     */
    private boolean gradationLoaded = false;
    /**
     * Created while the activity is being constructed, so it is bound to the main thread's looper
     * and its posted runnables run on the UI thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Passed to AlipayServiceConnector.startPayment in setData as the handler the secure-plugin
     * payment reports to.
     */
    Handler paymentHandler = new AlipayResultHandler(this);

    /**
     * Holds the dialog shown while a secure-plugin payment is running; setData dismisses any
     * earlier one before showing a new one.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Returns the text between the first <tag> and the following </tag>. For source
     * "<respCode>0000</respCode>" and tag "respCode", start is 0 + 8 + 2 = 10, end is 14, giving
     * "0000". It returns null only when the tag name appears nowhere in the source.
     */
    private String extractTag(String source, String tag) {
        int start, end;
        if (!source.contains(tag))
            return null;
        start = source.indexOf("<" + tag + ">") + tag.length() + 2;
        end = source.indexOf("</" + tag + ">");
        return source.substring(start, end);
    }

    /**
     * Missing string extras leave orderId and orderSerialId null; missing boolean extras default
     * to false.
     */
    private void initialize() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        orderSerialId = intent.getStringExtra("orderSerialId");
        orderOver = intent.getBooleanExtra("isOrderOver", false);
        fromWaitComment = intent.getBooleanExtra("isFromWaitComment", false);
    }

    /**
     * Copies the server-signed fields from the payment response into a PayReq one-to-one and sends
     * it to the WeChat app. The outcome arrives later through onNewIntent, which handles it when
     * AppConfig.lastWxResp is set and the intent carries isWXpay.
     */
    private void startWeChatPay(HolidayWeixinPaymentResBody body) {
        String appId = body.getAppId();
        String partnerId = body.getPartnerId();
        String packageStr = body.getPackageValue();
        String prepayId = body.getPrepayId();
        String sign = body.getSign();
        String timestamp = body.getTimeStamp();
        String noncestr = body.getNonceStr();

        // Kept in the field so onDestroy can unregister it and reset AppConfig.pendingToken.
        wxApi = WXAPIFactory.createWXAPI(this, appId);
        wxApi.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = packageStr;
        req.sign = sign;
        wxApi.sendReq(req);
    }

    private void launchUnionPayPlugin(String unionXml) {
        try {
            // An empty or missing plugin XML shows a message instead of launching the plugin.
            // The plugin result comes back through onActivityResult.
            if (unionXml == null || unionXml.equals("")) {
                ToastUtil.showToast("支付信息获取失败，请稍后重试", this);
                return;
            }

            // getBytes uses the platform default charset; the plugin receives the XML as bytes
            // under the key xml together with the pay-plugin command.
            byte[] request = unionXml.getBytes();
            Bundle data = new Bundle();
            data.putByteArray("xml", request);
            data.putString("action_cmd", "cmd_pay_plugin");
            // Any exception thrown while launching falls into the empty catch below, so a failed
            // launch leaves the screen unchanged.
            PluginHelper.LaunchPlugin(this, data);
        } catch (Exception e) {
        }
    }

    /**
     * Fills the installment header with the order total and the entry count, so three entries give
     * a count of 3, then lists the entries. Item clicks go to CruiseShipPayItemClickListener,
     * which gets the same list the adapter shows.
     */
    private void showGradationPayment(ArrayList<PaymentTimesObject> timesList) {
        totalAmountText.setText("订单总价：¥" + orderDetail.getTotalAmount());
        paymentTimesText.setText("分" + timesList.size() + "次支付");

        gradationPaymentList.setAdapter(new PaymentTimesAdapter(this, timesList));
        gradationPaymentList
                .setOnItemClickListener(new CruiseShipPayItemClickListener(this,
                        timesList));
    }

    /**
     * Binds every view once from the layout. Section labels, the line link and the guide row start
     * disabled, and the installment block starts hidden, because their handlers read orderDetail
     * lists that only a detail response fills.
     */
    private void initViews() {
        setActionBarTitle("邮轮详情");
        layoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        scrollView = (ScrollView) findViewById(R.id.order_cruiseship_detail_scrollview);
        cruiseLineMsgLayout = (LinearLayout) findViewById(R.id.ll_cruiseship_line_msg);
        orderStatusText = (TextView) findViewById(R.id.tv_order_status);
        orderIdText = (TextView) findViewById(R.id.tv_orderId);
        orderDateText = (TextView) findViewById(R.id.tv_orderDate);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        priceToPayText = (TextView) findViewById(R.id.tv_price_to_pay);
        orderMsgLayout = (LinearLayout) findViewById(R.id.ll_cruiseship_order_msg);

        lineNameText = (TextView) findViewById(R.id.tv_order_cruiseship_line_name);
        startCityText = (TextView) findViewById(R.id.tv_order_cruiseship_start_city);
        startDateText = (TextView) findViewById(R.id.tv_order_cruiseship_start_date);
        endDateText = (TextView) findViewById(R.id.tv_order_cruiseship_end_date);
        memberCountText = (TextView) findViewById(R.id.tv_order_cruiseship_member_count);
        lineTotalPriceText = (TextView) findViewById(R.id.tv_order_cruiseship_line_total_price);

        payButton = (Button) findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);
        commentButton = (Button) findViewById(R.id.btn_comment);
        commentButton.setOnClickListener(this);

        cruiseDetailText = (TextView) findViewById(R.id.tv_curiseship_to_detail);

        insuranceKindContainer = (LinearLayout) findViewById(R.id.ll_insurance_kind_info);
        contactPersonContainer = (LinearLayout) findViewById(R.id.ll_contact_person_info);
        touristContainer = (LinearLayout) findViewById(R.id.ll_tourist_info);

        insuranceArrow = (ImageView) findViewById(R.id.img_insurance_info_arrow);
        contactArrow = (ImageView) findViewById(R.id.img_contact_into_arrow);
        touristArrow = (ImageView) findViewById(R.id.img_tourist_info_arrow);

        contactPersonLayout = (RelativeLayout) findViewById(R.id.rl_contact_person_info);
        touristInfoLayout = (RelativeLayout) findViewById(R.id.rl_tourist_info);

        contactLabelLayout = (RelativeLayout) findViewById(R.id.rl_label_contact_person);
        touristLabelLayout = (RelativeLayout) findViewById(R.id.rl_label_tourist_info);
        insuranceKindLayout = (RelativeLayout) findViewById(R.id.rl_label_insurance_kind);
        insuranceKindLayout.setOnClickListener(this);
        contactLabelLayout.setOnClickListener(this);
        touristLabelLayout.setOnClickListener(this);
        cruiseDetailText.setOnClickListener(this);

        cruiseStrategyLayout = (RelativeLayout) findViewById(R.id.rl_cruise_strategy);
        cruiseStrategyLayout.setOnClickListener(this);

        // Disabled views deliver no clicks, so taps made before the detail arrives do nothing;
        // fillOrderData enables these and setErrData disables them again.
        insuranceKindLayout.setEnabled(false);
        contactLabelLayout.setEnabled(false);
        touristLabelLayout.setEnabled(false);
        cruiseDetailText.setEnabled(false);
        cruiseStrategyLayout.setEnabled(false);

        gradationPaymentLayout = (LinearLayout) findViewById(R.id.ll_gradation_payment);
        totalAmountText = (TextView) findViewById(R.id.tv_cruise_total_amount);
        paymentTimesText = (TextView) findViewById(R.id.tv_cruise_payment_times);
        gradationPaymentTips = (TextView) findViewById(R.id.tv_gradation_payment_tips);
        gradationPaymentList = (MyListView) findViewById(R.id.mlv_cruise_gradation_payment);

        gradationPaymentLayout.setVisibility(View.GONE);
    }

    /**
     * Renders the whole detail response; called only from setData after a non-null body. The
     * sections are filled in a fixed order, insurance, tourists, guide, then contacts, because
     * each later section checks which earlier labels are visible to decide whether it is the top
     * cell.
     */
    private void fillOrderData() {
        orderStatusText.setText(orderDetail.getOrderFlag());
        orderIdText.setText(orderDetail.getOrderId());
        orderDateText.setText(orderDetail.getCreateDate());
        totalPriceText.setText("¥" + orderDetail.getTotalAmount());

        // The pay button is shown exactly when the response lists at least one payment option.
        if (orderDetail.getPaymentList().size() != 0) {
            payButton.setVisibility(View.VISIBLE);
        } else {
            payButton.setVisibility(View.GONE);
        }
        ArrayList<PaymentTimesObject> gradationTimesList = orderDetail
                .getPayTimesList();

        // A non-empty installment list shows the installment block and sets gradationLoaded, which
        // stops later section toggles from posting the scroll runnable.
        if (gradationTimesList.size() > 0) {
            gradationLoaded = true;
            gradationPaymentLayout.setVisibility(View.VISIBLE);
            showGradationPayment(gradationTimesList);
        } else {
            gradationPaymentLayout.setVisibility(View.GONE);
        }

        if (orderDetail.getIfCanDP() != null) {
            // Integer.valueOf throws NumberFormatException for a non-numeric value, so ifCanDP
            // must be null or an integer string.
            commentFlag = Integer.valueOf(orderDetail.getIfCanDP());
        } else {
            commentFlag = 0;
        }

        if (commentFlag == 0) {
            commentButton.setVisibility(View.GONE);
        } else {
            commentButton.setVisibility(View.VISIBLE);
        }

        // Amounts must be integer strings for Integer.valueOf. For a total of 5000 and a paid
        // amount of 2000 the remaining text is ¥3000 in orange; a paid amount of 5000 gives 0 and
        // shows the completed text in the dark colour.
        int totalPrice = Integer.valueOf(orderDetail.getTotalAmount());
        int priceToPay = totalPrice
                - Integer.valueOf(orderDetail.getPayAmount());
        if (priceToPay == 0) {
            priceToPayText.setText("支付完成");
            priceToPayText.setTextColor(getResources().getColor(
                    R.color.c_tcolor_dark));
        } else {
            priceToPayText.setText("¥" + priceToPay);
            priceToPayText.setTextColor(getResources().getColor(R.color.orange));
        }

        lineNameText.setText(orderDetail.getMainTitle());
        startCityText.setText(orderDetail.getStartCity());
        startDateText.setText(orderDetail.getGoDate());
        endDateText.setText(orderDetail.getBackDate());
        memberCountText.setText(orderDetail.getPersonsCount());
        lineTotalPriceText.setText("¥" + orderDetail.getLineAmount());

        // Clearing the containers first keeps a repeated detail response from stacking duplicate
        // rows.
        contactPersonContainer.removeAllViews();
        insuranceKindContainer.removeAllViews();
        touristContainer.removeAllViews();
        contactPersonContainer.setVisibility(View.GONE);
        insuranceKindContainer.setVisibility(View.GONE);
        touristContainer.setVisibility(View.GONE);
        insuranceKindLayout.setVisibility(View.GONE);

        // Only the tourist and insurance flags are reset to collapsed; contactExpanded keeps its
        // value, and loadContactInfo overwrites the contact arrow set here with the down arrow.
        touristExpanded = false;
        insuranceExpanded = false;
        insuranceArrow.setImageBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.icon_rightarrow));
        contactArrow.setImageBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.icon_rightarrow));
        touristArrow.setImageBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.icon_rightarrow));

        // 险种信息
        loadInsuranceKindInfo();
        // 旅客信息
        loatTouristInfo();
        // 乘船注意事项
        if (TextUtils.isEmpty(orderDetail.getTipsUrl())) {
            // An empty or null guide URL hides the guide row, so openCruiseStrategy can only run
            // when a URL is present.
            cruiseStrategyLayout.setVisibility(View.GONE);
        } else {
            cruiseStrategyLayout.setVisibility(View.VISIBLE);

            // With neither the insurance nor the tourist label showing, the guide row is the first
            // cell and takes the top-cell background.
            if (insuranceKindLayout.getVisibility() == View.GONE
                    && touristLabelLayout.getVisibility() == View.GONE) {
                cruiseStrategyLayout
                        .setBackgroundResource(R.drawable.selector_cell_top);
            }

        }
        // 联系人信息
        loadContactInfo();
        // Enabling happens only after all sections are filled, so any click from here on finds the
        // lists it reads.
        cruiseDetailText.setEnabled(true);
        insuranceKindLayout.setEnabled(true);
        contactLabelLayout.setEnabled(true);
        touristLabelLayout.setEnabled(true);
        cruiseDetailText.setEnabled(true);
        cruiseStrategyLayout.setEnabled(true);
        // 支付参数
        fillPaymentBundle();
        // 支付期限提示
        gradationPaymentTips
                .setText("温馨提示：请您务必在" + orderDetail.getGoDate()
                        + "前将订单支付完成，逾时订单将会被取消。如有其它问题，请致电乐行客服");
    }

    /**
     * Copies order fields into paymentBundle, which the pay button, every payment request and
     * every result page receive. Status is fixed at "1" and seatType carries a fixed marker
     * string.
     */
    private void fillPaymentBundle() {
        paymentBundle.setStatus("1");
        paymentBundle.setFromStation(orderDetail.getOrderId());
        paymentBundle.setToStation(orderDetail.getOrderSerialId());
        paymentBundle.setTrainNo(orderDetail.getTotalAmount());
        paymentBundle.setDepartTime(orderDetail.getMainTitle());
        paymentBundle.setPaymentMethod(orderDetail.getStartCity());
        paymentBundle.setSeatType("OrderVacationDetail");

        paymentBundle.setPayments(orderDetail.getPaymentList());
        paymentBundle.setContactName(orderDetail.getPayOrderId());
        paymentBundle.setArriveTime(orderDetail.getGoDate());
        paymentBundle.setDuration(orderDetail.getPersonsCount());
    }

    /** 乘船注意事项 **/
    private void openCruiseStrategy() {
        // Only the first download entry is read; the row is shown only when tipsUrl is non-empty,
        // so that list must then hold at least one entry.
        TipsDownloadObject tipsDetail = orderDetail.getTipsDownloadList()
                .get(0);
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", tipsDetail.getShipName());
        bundle.putString("url", orderDetail.getTipsUrl());

        ContactInfo zipDownloadBundle = new ContactInfo();
        zipDownloadBundle.setLastName(tipsDetail.getZipName());// zipName
        zipDownloadBundle.setEmail(tipsDetail.getZipSize());// zipsize
        zipDownloadBundle.setPhone(tipsDetail.getZipUrl());// zipurl
        // shipName
        zipDownloadBundle.setFirstName(tipsDetail.getShipName());

        // The guide page receives the ship name as its title, the guide URL, and the zip details
        // twice: inside the ContactInfo bundle and again as plain extras.
        intent.putExtra("isFromCruiseStrategy", true);
        intent.putExtra("zipDownLoadBundle", zipDownloadBundle);
        // The guide page starts the download with these two.
        intent.putExtra("downloadUrl", tipsDetail.getZipUrl());
        intent.putExtra("fileName", tipsDetail.getZipName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    // ---------------支付宝专用---------------
    final void startPay() {
        // Uses the web Alipay flow when the secure plugin is not installed and the plugin flow
        // when it is; each response continues in setData under its own method name.
        PaymentPluginInstaller installer = new PaymentPluginInstaller(this);

        if (!installer.hasSecurePlugin()) {
            startAlipayPayment();
        } else {
            startAliSecurePay();
        }
    }

    // 支付宝支付
    private void startAlipayPayment() {
        // Amount, order id, serial id and pay order id come from paymentBundle as
        // fillPaymentBundle stored them; the order title from departTime serves as both goods name
        // and description.
        HolidayAlipayPaymentReqBody bodyParam = new HolidayAlipayPaymentReqBody();

        bodyParam.setBatchId(paymentBundle.getContactPhone());
        bodyParam.setOrderId(paymentBundle.getFromStation());

        bodyParam.setPayOrderId(paymentBundle.getContactName());// 支付子订单号

        bodyParam.setMemberId(AppConfig.userToken);
        bodyParam.setOrderSerialId(paymentBundle.getToStation());

        bodyParam.setAmount(paymentBundle.getTrainNo());

        bodyParam.setGoodsDesc(paymentBundle.getDepartTime());
        bodyParam.setGoodsName(paymentBundle.getDepartTime());

        bodyParam.setTickets(paymentBundle.getPrice());

        bodyParam.setReturnUrl(AppConfig.dujiaAlipayCallbackUrl);// callbackUrl

        // The response reaches setData under holidayApiTable[18][0], which opens
        // AlipayPaymentActivity with the returned pay URL and mode 7; a loading dialog shows
        // meanwhile.
        Type type = new HolidayAlipayTypeToken(this).getType();
        getData(AppConfig.holidayApiTable[18], bodyParam, type,
                R.string.loading_public_order_alipay, RequestMode.WITH_DIALOG);
    }

    // 支付宝安全支付
    private void startAliSecurePay() {
        // Appoint is always "1" here. Success continues in setData, which signs and starts the
        // plugin payment; failure reaches setErrData, which opens the failure page.
        HolidayAliSecurePayReqBody bodyParam = new HolidayAliSecurePayReqBody();

        bodyParam.setBatchId(paymentBundle.getContactPhone());
        bodyParam.setOrderId(paymentBundle.getFromStation());
        bodyParam.setPayOrderId(paymentBundle.getContactName());
        bodyParam.setOrderSerialId(paymentBundle.getToStation());
        bodyParam.setTotalAmount(paymentBundle.getTrainNo());
        bodyParam.setAppoint("1");
        bodyParam.setMemberId(AppConfig.userToken);
        bodyParam.setGoodsDesc(paymentBundle.getDepartTime());
        bodyParam.setGoodsName(paymentBundle.getDepartTime());

        Type type = new HolidayAliSecurePayTypeToken(this).getType();
        getData(AppConfig.holidayApiTable[17], bodyParam, type);
    }

    /**
     * Nulling the field after dismissing makes a second call do nothing; an exception from dismiss
     * is printed and not rethrown.
     */
    final void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appended last to the secure-plugin payment string: for content a=1 and sign xyz, setData
     * builds a=1&sign="xyz"&sign_type="RSA".
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    // ---------------银联和信用卡专区------------
    final void requestCreditCardList() {
        // The product id 5 sent here is the same value setErrData passes as productId to the
        // failure page.
        GetCommonCreditCardListReqBody bodyParam = new GetCommonCreditCardListReqBody();
        bodyParam.setProductId("5");
        bodyParam.setMemberId(AppConfig.userToken);

        Type type = new CreditCardListTypeToken(this).getType();
        // Sent with no dialog and no loading text. setData opens the saved-card page when the card
        // type list is non-empty and the new-card page otherwise; setErrData also falls back to
        // the new-card page.
        getData(AppConfig.creditCardApiTable[1], bodyParam, type, 0,
                RequestMode.NO_DIALOG);
    }

    // 银联专用支付
    final void startDepositCardPay() {
        // The response reaches setData under holidayApiTable[23][0], which passes the returned XML
        // to launchUnionPayPlugin; the plugin's result then comes back in onActivityResult.
        HolidaydepositcardpayReqBody bodyParam = new HolidaydepositcardpayReqBody();
        bodyParam.setMemberId(AppConfig.userToken);
        bodyParam.setOrderId(paymentBundle.getFromStation());

        bodyParam.setBatchId(paymentBundle.getContactPhone());

        bodyParam.setPayOrderId(paymentBundle.getContactName());
        bodyParam.setOrderSerialId(paymentBundle.getToStation());
        bodyParam.setTotalAmount(paymentBundle.getTrainNo());
        bodyParam.setGoodsName(paymentBundle.getDepartTime());

        Type type = new UnionPayTypeToken(this).getType();
        getData(AppConfig.holidayApiTable[23], bodyParam, type,
                R.string.loading_flight_UpompPay_hint, RequestMode.WITH_DIALOG);
    }

    // ---------------微信支付专用--------------
    private void startWeixinPay() {
        // Unlike the Alipay requests, the goods name is a fixed text rather than the order title.
        HolidayWeixinPaymentReqBody bodyParam = new HolidayWeixinPaymentReqBody();

        bodyParam.setOrderId(paymentBundle.getFromStation());

        bodyParam.setBatchId(paymentBundle.getContactPhone());

        bodyParam.setPayOrderId(paymentBundle.getContactName());
        bodyParam.setMemberId(AppConfig.userToken);
        bodyParam.setOrderSerialId(paymentBundle.getToStation());

        bodyParam.setTotalAmount(paymentBundle.getTrainNo());
        bodyParam.setGoodsName("乐行邮轮支付");

        Type type = new HolidayWeixinPaymentTypeToken(this).getType();
        // The response reaches setData under holidayApiTable[22][0], which hands it to
        // startWeChatPay.
        getData(AppConfig.holidayApiTable[22], bodyParam, type,
                R.string.loading_public_order_weixin, RequestMode.WITH_DIALOG);
    }

    /**
     * 微信支付返回result
     * */
    private void handleWeixinResult() {
        // Only responses whose type is 5 are acted on: errCode 0 opens the WeChat success page
        // with paymentBundle, -2 shows the cancel dialog, and any other code opens the payment
        // help page. The stored response is cleared in every case, so each one is handled at most
        // once.
        if (AppConfig.lastWxResp.getType() == 5) {
            switch (AppConfig.lastWxResp.errCode) {
                case 0:
                    Intent intent = new Intent(mContext,
                            VacationSubmitOrPaymentSuccessActivity.class);
                    intent.putExtra("payType",
                            VacationSubmitOrPaymentSuccessActivity.weChat);
                    intent.putExtra("activity_tag", "vacationChoosePayment_weChat");
                    intent.putExtra("vacationPaymentBundle", paymentBundle);
                    startActivity(intent);
                    break;
                case -2:
                    new MessageDialog(mContext,
                            new CruiseShipDialogCallback(this), View.VISIBLE, "支付取消,请您重新支付！",
                            "取消", "确认", "2").showCenter();
                    break;
                default:
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, PayResultHelpActivity.class);
                    startActivity(intent1);
                    break;
            }
        }
        AppConfig.lastWxResp = null;// 清除缓存
    }

    /**
     * Posting runs the scroll runnable on a later turn of the main message queue rather than
     * inside onClick.
     */
    private void scheduleGradationLoad() {
        mainHandler.post(new CruiseShipScrollRunnable(this));
    }

    /**
     * Checks that the WeChat app is installed and that its supported API level reaches the
     * threshold, showing a toast when either check fails; only when both pass does it start the
     * payment request.
     */
    protected void checkWeChat() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        boolean installed = wxapi.isWXAppInstalled();
        if (!installed) {
            ToastUtil.showToast("未安装微信客户端", this);
        } else {
            // 微信支付所需的最低版本
            boolean wxSupported = wxapi.getWXAppSupportAPI() >= 570425345;
            if (!wxSupported) {
                ToastUtil.showToast("您的微信版本不支持支付，请升级至最新版本", this);
            } else {
                // Set before the payment request; onDestroy resets it to empty once wxApi has been
                // created.
                AppConfig.pendingToken = "cruiseGradation";
                startWeixinPay();
            }
        }
    }

    /**
     * Sends the member token and the two ids from the intent. Success is rendered through setData
     * and fillOrderData; failure reaches setErrData, which hides the comment button and keeps the
     * section controls disabled.
     */
    public void downloadData() {
        GetCruiseShipOrderDetailReqBody bodyParam = new GetCruiseShipOrderDetailReqBody();
        bodyParam.setMemberId(AppConfig.userToken);
        bodyParam.setOrderId(orderId);
        bodyParam.setOrderSerialId(orderSerialId);

        Type type = new CruiseShipDetailTypeToken(this).getType();
        getData(AppConfig.holidayApiTable[10], bodyParam, type);
    }

    /**
     * Adds one contact row per call, so it relies on fillOrderData clearing the container first.
     * It shows the section expanded with the down arrow, matching contactExpanded being true from
     * onCreate.
     */
    public void loadContactInfo() {
        LinearLayout contactInfoItem = (LinearLayout) layoutInflater.inflate(
                R.layout.vacation_contact_info_detail, null);
        TextView mobileNo = (TextView) contactInfoItem
                .findViewById(R.id.tv_mobile_no);
        TextView contactName = (TextView) contactInfoItem
                .findViewById(R.id.tv_contact_person_name);

        // When insurance, tourist and guide rows are all hidden, the contact row is the first cell
        // and takes the top-cell background.
        if (insuranceKindLayout.getVisibility() == View.GONE
                && touristLabelLayout.getVisibility() == View.GONE
                && cruiseStrategyLayout.getVisibility() == View.GONE) {
            contactPersonLayout.setBackgroundResource(R.drawable.selector_cell_top);
        }

        mobileNo.setText(orderDetail.getContactMobile());
        contactName.setText(orderDetail.getContactName());

        contactPersonContainer.addView(contactInfoItem);

        contactArrow.setImageBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.icon_arrow_new_down));
        contactPersonContainer.setVisibility(View.VISIBLE);

    }

    /**
     * An empty insurance list hides the label and returns before insuranceList is assigned;
     * onClick reads insuranceList only on that label's click, which a hidden label never delivers.
     * Rows are added to a container that fillOrderData left collapsed.
     */
    public void loadInsuranceKindInfo() {
        if (orderDetail.getInsuranceList().size() <= 0) {
            insuranceKindLayout.setVisibility(View.GONE);
            return;
        } else {
            insuranceKindLayout.setVisibility(View.VISIBLE);
        }

        insuranceList = orderDetail.getInsuranceList();
        for (int i = 0; i < insuranceList.size(); i++) {
            VacationInsuranceObject vacationInsurance = insuranceList.get(i);
            LinearLayout insuranceInfoItem = (LinearLayout) layoutInflater
                    .inflate(R.layout.vacation_insurance_info, null);
            TextView insuranceDate = (TextView) insuranceInfoItem
                    .findViewById(R.id.tv_insurance_deadline);
            TextView insuranceName = (TextView) insuranceInfoItem
                    .findViewById(R.id.tv_insurance_name);
            TextView insuranceCardKind = (TextView) insuranceInfoItem
                    .findViewById(R.id.tv_insurance_card_kind);
            TextView insuranceCardNo = (TextView) insuranceInfoItem
                    .findViewById(R.id.tv_insurance_card_no);
            TextView insuranceKind = (TextView) insuranceInfoItem
                    .findViewById(R.id.tv_insurance_kind);
            TextView insurancePrice = (TextView) insuranceInfoItem
                    .findViewById(R.id.tv_insurance_price);
            TextView insuranceNo = (TextView) insuranceInfoItem
                    .findViewById(R.id.tv_insurance_no);
            TextView insuranceStatus = (TextView) insuranceInfoItem
                    .findViewById(R.id.tv_insurance_status);

            // Only the last row hides its divider; with three entries, only the row at i == 2
            // does.
            if (i == insuranceList.size() - 1) {
                insuranceInfoItem.findViewById(
                        R.id.tv_cruiseship_insurance_line).setVisibility(
                        View.GONE);
            }

            insuranceDate.setText(vacationInsurance.getBeginDate() + "至"
                    + vacationInsurance.getEndDate());
            insuranceName.setText(vacationInsurance.getName());
            insuranceCardKind.setText(vacationInsurance.getCardType());
            insuranceCardNo.setText(vacationInsurance.getCardNo());
            insuranceKind.setText(vacationInsurance.getRiskType());
            insurancePrice.setText("¥" + vacationInsurance.getInsurancePrice());
            insuranceNo.setText(vacationInsurance.getInsuranceNo());
            insuranceStatus.setText(vacationInsurance.getInsuranceFlag());
            insuranceKindContainer.addView(insuranceInfoItem);
        }

    }

    /**
     * Mirrors loadInsuranceKindInfo: an empty customer list hides the label and leaves
     * customerList unassigned, and onClick reads that list only from this label's click.
     */
    public void loatTouristInfo() {
        if (orderDetail.getCustomerList().size() <= 0) {
            touristLabelLayout.setVisibility(View.GONE);
            return;
        } else {
            touristLabelLayout.setVisibility(View.VISIBLE);
        }

        customerList = orderDetail.getCustomerList();
        for (int i = 0; i < customerList.size(); i++) {
            CruiseShipCustomerObject customer = customerList.get(i);
            LinearLayout touristInfoItem = (LinearLayout) layoutInflater
                    .inflate(R.layout.cruiseship_customer_info_item, null);

            // Without an insurance label the tourist row is the first cell; this is set on each
            // pass with the same result.
            if (insuranceKindLayout.getVisibility() == View.GONE) {
                touristInfoLayout
                        .setBackgroundResource(R.drawable.selector_cell_top);
            }

            TextView customerName = (TextView) touristInfoItem
                    .findViewById(R.id.tv_cruiseship_customer_info_name);
            TextView customerMobileNo = (TextView) touristInfoItem
                    .findViewById(R.id.tv_cruiseship_customer_info_mobileno);
            TextView customerCardKind = (TextView) touristInfoItem
                    .findViewById(R.id.tv_cruiseship_customer_info_cert);
            TextView customerCardNo = (TextView) touristInfoItem
                    .findViewById(R.id.tv_cruiseship_customer_info_certno);

            // As with insurance, only the last customer row hides its divider.
            if (i == customerList.size() - 1) {
                touristInfoItem.findViewById(R.id.tv_cruiseship_customer_line)
                        .setVisibility(View.GONE);
            }

            customerName.setText(customer.getCustomerName());
            customerMobileNo.setText(customer.getCustomerMobile());
            customerCardKind.setText(customer.getCustomerCert());
            customerCardNo.setText(customer.getCustomerCertNo());
            touristContainer.addView(touristInfoItem);
        }
    }

    /**
     * Handles the deposit-card plugin result for any request code whenever data is returned.
     * respCode "0000" opens the success page and finishes this screen, an empty code shows the
     * cancel dialog, and any other code opens the help page. A missing extra or tag ends in the
     * empty catch, which shows nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            byte[] retCode;
            String xml = "";
            retCode = bundle.getByteArray("xml");
            try {
                // The plugin returns its XML as bytes, decoded here as UTF-8.
                xml = new String(retCode, "utf-8");
                String respCode = extractTag(xml, "respCode");

                if (respCode.equals("0000")) {
                    Intent pay = new Intent(this,
                            VacationSubmitOrPaymentSuccessActivity.class);
                    pay.putExtra("payType",
                            VacationSubmitOrPaymentSuccessActivity.unionpay);
                    pay.putExtra("activity_tag", "vacation_Payment_unionpay");
                    pay.putExtra("vacationPaymentBundle", paymentBundle);
                    startActivity(pay);
                    finish();
                } else if (extractTag(xml, "respCode").length() == 0) {
                    new MessageDialog(this, new CruiseShipEmptyCallback(this), View.VISIBLE,
                            "支付取消,请您重新支付！", "取消", "确认", "2").showCenter();
                } else {
                    startActivity(new Intent(this, PayResultHelpActivity.class));
                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * Unless the screen was opened from the wait-for-comment flow, it reopens the cruise order
     * list with CLEAR_TOP and SINGLE_TOP so an existing list instance is brought forward, passing
     * orderOver back. This screen finishes in both cases.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (fromWaitComment != true) {
            Intent intent = new Intent(this, OrderListCruiseship.class);
            intent.putExtra("isOrderOver", orderOver);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Each branch except the detail and guide links logs or toggles state first. Toggling
     * insurance or tourists posts the scroll runnable only when no installment block is shown and
     * the list has more than two entries; toggling contacts posts it whenever no installment block
     * is shown.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == payButton.getId()) {
            AppUtils.logEventType2(this, 6118, null);
            Intent intent = new Intent(this, VacationChoosePaymentActivity.class);
            // The payment chooser receives paymentBundle, so fillOrderData must have run before
            // the pay button is shown, which it is only from there.
            intent.putExtra("vacationPaymentBundle", paymentBundle);
            activity.startActivity(intent);

        } else if (v.getId() == commentButton.getId()) {
            AppUtils.logEventType2(this, 6119, null);
            Intent intent = new Intent();
            intent.putExtra("fromWhere", "OrderCruiseShip");
            // The comment page receives the pay order id under the orderId key, not the order id.
            intent.putExtra("orderId", orderDetail.getPayOrderId());
            intent.putExtra("orderTitle", orderDetail.getMainTitle());
            intent.putExtra("coupon", orderDetail.getCoupon());
            intent.putExtra("tag", 1);
            intent.setClass(activity, VacationSubmitCommentActivity.class);
            activity.startActivity(intent);
        } else if (v.getId() == insuranceKindLayout.getId()) {
            if (insuranceExpanded == false) {
                insuranceKindContainer.setVisibility(View.VISIBLE);
                insuranceArrow.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_arrow_new_down));
                insuranceExpanded = true;
            } else {
                insuranceKindContainer.setVisibility(View.GONE);
                insuranceArrow.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_rightarrow));
                insuranceExpanded = false;
            }
            if (!gradationLoaded) {
                if (insuranceList.size() > 2) {
                    scheduleGradationLoad();
                }
            }
        } else if (v.getId() == contactLabelLayout.getId()) {
            AppUtils.logEventType2(this, 6117, null);
            if (contactExpanded == false) {
                contactPersonContainer.setVisibility(View.VISIBLE);
                contactArrow.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_arrow_new_down));
                contactExpanded = true;
            } else {
                contactPersonContainer.setVisibility(View.GONE);
                contactArrow.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_rightarrow));
                contactExpanded = false;
            }
            if (!gradationLoaded) {
                scheduleGradationLoad();
            }
        } else if (v.getId() == touristLabelLayout.getId()) {
            if (touristExpanded == false) {
                touristContainer.setVisibility(View.VISIBLE);
                touristArrow.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_arrow_new_down));
                touristExpanded = true;
            } else {
                touristContainer.setVisibility(View.GONE);
                touristArrow.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_rightarrow));
                touristExpanded = false;
            }
            if (!gradationLoaded) {
                if (customerList.size() > 2) {
                    scheduleGradationLoad();
                }
            }
        } else if (v.getId() == cruiseDetailText.getId()) {
            Intent intent = new Intent(this, VacationDetailActivity.class);
            intent.putExtra("selectVacationLineId", orderDetail.getLineId());
            intent.putExtra("activity_tag", "order_cruise_activity");
            intent.putExtra("fromOrder", true);
            startActivity(intent);
        } else if (v.getId() == cruiseStrategyLayout.getId()) {
            openCruiseStrategy();
        }
    }

    /**
     * initialize must run before downloadData, because the request sends the ids it reads, and
     * initViews must run before any response, because setData writes into the bound views.
     * contactExpanded starts true because loadContactInfo shows contacts expanded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_cruiseship_detail_layout);

        initialize();

        insuranceExpanded = false;
        contactExpanded = true;// 默认显示联系人信息

        initViews();
        downloadData();
    }

    /**
     * Only a WeChat payment creates wxApi, so the token reset happens only after one was started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi = null;
            AppConfig.pendingToken = "";
        }
    }

    /**
     * The WeChat result arrives as a new intent to this instance; it is handled only when the
     * intent carries isWXpay and a response is stored in AppConfig.lastWxResp.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null && AppConfig.lastWxResp != null) {

            if (intent.getBooleanExtra("isWXpay", false))
                handleWeixinResult();
        }
    }

    /**
     * Dispatches on the first entry of each API table row, so each request builder and its branch
     * here must use the same table index. Detail, credit-card list, Alipay, Alipay secure, WeChat
     * and deposit-card responses each have one branch.
     */
    @Override
    public void setData(Object object, String methodName) {
        super.setData(object, methodName);
        if (methodName.equals(AppConfig.holidayApiTable[10][0])) {
            orderDetail = (GetCruiseShipOrderDetailResBody) ((ResponseTObject<?>) object)
                    .getResBodyTObject();
            // A null body leaves the screen in its initial state, with controls still disabled.
            if (orderDetail != null)
                fillOrderData();
        } else if (methodName.equals(AppConfig.creditCardApiTable[1][0])) {
            GetCommonCreditCardListResBody bodyParam = (GetCommonCreditCardListResBody) ((ResponseTObject<?>) object)
                    .getResponse().getBody();
            if (bodyParam.getCreditCardTypeList().size() > 0) {
                Intent intent = new Intent(this,
                        VacationCommonCreditCardActivity.class);
                intent.putExtra("vacationPaymentBundle", paymentBundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, VacationCreditCardActivity.class);
                intent.putExtra("vacationPaymentBundle", paymentBundle);
                startActivity(intent);
            }
        } else if (methodName.equals(AppConfig.holidayApiTable[18][0])) {
            ResponseTObject<?> response = (ResponseTObject<?>) object;
            if (response != null) {
                HolidayAlipayPaymentResBody body = (HolidayAlipayPaymentResBody) response
                        .getResponse().getBody();
                Intent intent = new Intent(this, AlipayPaymentActivity.class);
                intent.putExtra("mode", 7);
                intent.putExtra("vacationPaymentBundle", paymentBundle);
                intent.putExtra("url", body.getPayUrl());
                startActivity(intent);
            }
        } else if (methodName.equals(AppConfig.holidayApiTable[17][0])) {
            ResponseTObject<?> response = (ResponseTObject<?>) object;
            if (response != null) {
                HolidayAliSecurePayResBody resBodyTObject = (HolidayAliSecurePayResBody) response
                        .getResBodyTObject();
                // Builds the plugin's payment string as content, then the quoted sign, then the
                // sign type, joined with &.
                String payInfo = resBodyTObject.getContent() + "&sign=\""
                        + resBodyTObject.getSign() + "\"&" + getSignType();
                AlipayServiceConnector paymentService = new AlipayServiceConnector();

                // The progress dialog appears only when the connector reports that the payment
                // started; any earlier dialog is dismissed first so two never stack.
                if (paymentService.startPayment(payInfo, paymentHandler,
                        1, this)) {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    progressDialog = AppUtils.showProgressDialog(this, null,
                            "正在支付", false, true);
                }
            }
        } else if (methodName.equals(AppConfig.holidayApiTable[22][0])) {
            ResponseTObject<?> response = (ResponseTObject<?>) object;
            if (response != null) {
                HolidayWeixinPaymentResBody resBodyTObject = (HolidayWeixinPaymentResBody) response
                        .getResBodyTObject();
                startWeChatPay(resBodyTObject);
            }
        } else if (methodName.equals(AppConfig.holidayApiTable[23][0])) {
            // The deposit-card response carries the plugin request XML, which launchUnionPayPlugin
            // checks for empty before launching.
            FlightunionpayResBody body = (FlightunionpayResBody) ((ResponseTObject<?>) object)
                    .getResBodyTObject();
            String xml = body.getRequestUionXml();
            launchUnionPayPlugin(xml);
        }
    }

    /**
     * Only three request kinds get extra handling beyond the base class. A detail failure hides
     * the comment button and disables the section controls, a card-list failure falls back to the
     * new-card page, and a secure-pay failure opens the failure page with productId 5.
     */
    @Override
    public void setErrData(Object errData, String methodName, String errMsg) {
        super.setErrData(errData, methodName, errMsg);
        if (methodName.equals(AppConfig.holidayApiTable[10][0])) {
            commentButton.setVisibility(View.GONE);
            cruiseDetailText.setEnabled(false);
            insuranceKindLayout.setEnabled(false);
            contactLabelLayout.setEnabled(false);
            touristLabelLayout.setEnabled(false);
            cruiseStrategyLayout.setEnabled(false);
        } else if (methodName.equals(AppConfig.creditCardApiTable[1][0])) {
            Intent intent = new Intent(this, VacationCreditCardActivity.class);
            intent.putExtra("vacationPaymentBundle", paymentBundle);
            startActivity(intent);
        } else if (methodName.equals(AppConfig.holidayApiTable[17][0])) {
            Intent intent = new Intent(this, VacationSumbitOrPaymentFailureActivity.class);
            intent.putExtra("type", VacationSumbitOrPaymentFailureActivity.submitOrder);
            intent.putExtra("productId", 5);
            startActivity(intent);
        }
    }
}
