/*
 * Collects the guest contact, arrival time and room count for a room booking passed in the intent,
 * prices the stay and submits the order as a logged-in member or as a non-member. onCreate finds
 * the views, reads the booking, builds the arrival and room-count choices, computes the totals and
 * renders the payment tip. When the price policy asks for a guarantee, it fetches the booking
 * policy, and that reply re-renders the tip and may replace the arrival choices. On submit,
 * guarantee or prepay orders go to a credit card page (members first fetch their saved cards),
 * while other orders are posted directly. setData and setErrData route each reply to the success,
 * duplicate-order or failure page. Fields such as totalPrice, cashCoupons, exchangeRate and
 * paymentData are shared across these steps, so calculatePrice must run before refreshPaymentTip.
 */
package com.qualerel.train.hotel;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.database.HotelOrderDao;
import com.qualerel.database.HotelOrderKeywordDao;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Hotel.HotelInfoInRoomObject;
import com.qualerel.entity.Hotel.HotelOrderKeyWordObject;
import com.qualerel.entity.Hotel.HotelRoomObject;
import com.qualerel.entity.Hotel.PricePolicyInfoObject;
import com.qualerel.entity.ReqBodyHotel.GetCommonCreditCardListReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelBookingPolicyReqBody;
import com.qualerel.entity.ReqBodyHotel.NonMemberSubmitHotelOrderReqBody;
import com.qualerel.entity.ReqBodyHotel.SubmitHotelOrderReqBody;
import com.qualerel.entity.ResBodyFlight.GetMemberAllCouponResBody;
import com.qualerel.entity.ResBodyHotel.GetCommonCreditCardListResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelBookingPolicyResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelOrderDetailResBody;
import com.qualerel.entity.ResBodyHotel.NewNonMemberSubmitHotelOrderResBody;
import com.qualerel.entity.ResBodyHotel.NewSubmitHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.dialog.CashTipPopup;
import com.qualerel.train.model.HotelBookingInfo;
import com.qualerel.train.model.CodeTable;
import com.qualerel.train.model.QueryCondition;
import com.qualerel.train.model.SelectableItem;
import com.qualerel.train.model.TicketOptions;
import com.qualerel.train.model.TrainOrderInfo;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.train.setting.LoginHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Both type arguments are Object, so every reply that reaches setData, setDataMore or setErrData
 * is cast by hand to ResponseTObject, based on methodName. The activity itself is the click
 * listener for each clickable view registered in initViews.
 */
public class HotelWriteOrderActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {

    private LinearLayout couponTipLayout;
    private LinearLayout invoiceLayout;
    private TextView totalPriceView;
    private TextView guaranteeAmountView;
    private TextView totalPriceTipView;
    private TextView hotelNameView;
    private TextView couponTag;
    private TextView payTipView;
    private Button submitButton;
    private ImageView contactAddIcon; // 添加联系人
    private ImageView answerAddIcon; // 显示说明对话框
    private EditText contactNameEdit;
    private EditText contactNumberEdit;
    private TextView roomNameView;
    private TextView daysView;
    private TextView comeDateView;
    private TextView leaveDateView;
    private TextView tipView;
    private TextView fanView;
    private TextView needBillView;

    private HotelBookingInfo hotelOrderInfo; // 酒店订单详情
    /**
     * Price policy taken from the booking. Its semicolon-separated price and prize lists and its
     * currency string drive calculatePrice, and its ids go into every request.
     */
    private PricePolicyInfoObject pricePolicy;
    /**
     * Built by submitOrder for members and handed to the credit card pages, so it must be set
     * before openCreditCardPage or the member branch of openPaymentPage runs.
     */
    private SubmitHotelOrderReqBody submitOrderReq;
    /**
     * Built by submitOrder for non-members. setData later reads its contact mobile for the
     * automatic login.
     */
    private NonMemberSubmitHotelOrderReqBody nonMemberSubmitReq;
    /**
     * Check-in day. refreshPaymentTip clones it rather than changing it, and initTimeOptions tests
     * it against today.
     */
    private Calendar comeCalendar;
    private Calendar leaveCalendar;
    /**
     * The day after check-in as yyyy-MM-dd, recomputed on every refreshPaymentTip and quoted in
     * the guarantee and prepay tips.
     */
    private String nextDayDate;
    /**
     * Format of comeDate and leaveDate sent to the server, also used to compare the check-in day
     * with today in submitOrder.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
    /**
     * Pattern without zero padding, used to parse the policy's cancel, change and over times. It
     * also stamps the creation time of the local order record.
     */
    private SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-M-d HH:mm:ss", Locale.CHINA);
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
    /**
     * Parses today's date joined with the room's latest-booking time (HH:mm) in submitOrder.
     */
    private SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
    /**
     * The myPreferences_pro store: read in initViews for the last contact and in submitOrder for
     * the member's true name and mobile, written in savePreferences.
     */
    private SharedPreferences preferences;
    /**
     * Sum over all price entries of entry times roomCount, in the policy currency before
     * exchangeRate is applied.
     */
    private int totalPrice;
    /**
     * First price entry times roomCount. Guarantees with the first-day flag are based on it.
     */
    private int firstDayPrice;
    /**
     * Sum of the non-empty prize entries times roomCount.
     */
    int prizeTotal;
    /**
     * Set equal to prizeTotal. Prepay with cash back type 1 subtracts it from the amount due, and
     * both request bodies send it.
     */
    int cashCoupons;
    /**
     * Multiplier for every price in calculatePrice and the roomNum sent in requests. It starts at
     * 1.
     */
    int roomCount = 1; // 房间预订数量
    /**
     * getBookingNumber lowers this to the surplus room count when the policy gives a positive one.
     */
    private int maxRooms = 10; // 最大预订房间数量
    /**
     * Index into both timeLabels and timeValues. It is reset to 0 whenever those arrays are
     * rebuilt, since an old index could exceed a shorter array.
     */
    int selectedComeTimeIndex = 0;
    int selectedRoomIndex = 0;
    /**
     * Set on the first booking policy reply, so updateLatestTime replaces the arrival options only
     * once.
     */
    private boolean timesLoaded = false;
    private HotelOrderKeyWordObject keyWordObj = new HotelOrderKeyWordObject();
    /**
     * Starts true and turns false only when the booking policy request fails with a header error.
     * submitOrder then refetches the policy instead of submitting.
     */
    private boolean policyLoaded = true;
    private LinearLayout latestComeTimeLayout;
    private LinearLayout bookingNumberLayout;
    TextView latestComeTimeView;
    TextView bookingNumberView;

    /**
     * Check-in as yyyy-MM-dd, used in the policy and order requests, the same-day cut-off check
     * and the deadline arithmetic.
     */
    private String comeDate;
    private String leaveDate;

    private String hotelId;

    /**
     * Choices "1" up to maxRooms, built by getBookingNumber and shown in the room count dialog.
     */
    String[] roomCountOptions;
    /**
     * Pairs of hour value and label. initTimeOptions keeps, in table order, the pairs whose hour
     * is above the current hour. refreshPaymentTip reads the value as an hour, so values above 24
     * select the early-morning text.
     */
    private String[][] timeTable = {{"18", "18:00"}, {"20", "20:00"}, {"22", "22:00"}, {"24", "24:00"},
            {"29", "次日5:00"},};

    /**
     * Parallel to timeValues: the label appears in the arrival dialog and the value at the same
     * index is sent as the arrive time. Both arrays are always rebuilt together with equal length.
     */
    String[] timeLabels;
    private String[] timeValues;
    /**
     * Entries of the room advice amount split on ';'. String.split drops trailing empty entries,
     * so "300;320;" gives two prices.
     */
    private String[] roomAdvicePrices;
    private String[] roomAmountPrizes;
    /**
     * Number after the colon in the policy currency. It stays 1.0 for "0:1" or a null currency,
     * and comparing with 1.0 decides whether the approximate yuan amount and the HK$ symbol are
     * shown.
     */
    private float exchangeRate = 1.0f;
    /**
     * Makes the pay-mode event log only once per page, although refreshPaymentTip runs several
     * times.
     */
    private boolean trackedPayment;
    /**
     * Phone number read at submit time and forwarded to the payment page and, for non-members, to
     * the success page.
     */
    private String contactPhone = "";
    /**
     * Invoice choice. It is created in initialize only for guarantee type 3 and replaced by the
     * invoice page result (request code 110).
     */
    private SelectableItem invoiceInfo;
    /**
     * Null until the booking policy reply arrives. While null, refreshPaymentTip shows the
     * pay-at-hotel texts and submitOrder skips the guarantee path.
     */
    private GetHotelBookingPolicyResBody bookingPolicy;
    /**
     * Local copy of the order, passed to the card pages and, for a non-member pay-at-hotel order,
     * saved through HotelOrderDao.
     */
    private GetHotelOrderDetailResBody orderDetail = new GetHotelOrderDetailResBody();
    /**
     * Carries the pay decision between methods: selected marks a guarantee or prepay, startStation
     * holds the pay type, seatCount the rounded amount due and passengerCount the cash coupons.
     */
    private TrainOrderInfo paymentData = new TrainOrderInfo();

    /**
     * Reads the booking passed as "data" and fills the header views. initViews must have run
     * first, since every view written here is found there.
     */
    private void initialize() {
        hotelOrderInfo = (HotelBookingInfo) getIntent().getSerializableExtra("data");
        if (getIntent().getBooleanExtra("isMinPrice", false)) {
            findViewById(R.id.page_hotel_write_order_minprice_ll).setVisibility(View.VISIBLE);
        }
        // Without booking data the views stay empty and only a toast is shown.
        if (hotelOrderInfo != null) {
            TrainRoute trainRoute = hotelOrderInfo.getExtraInfo();
            HotelRoomObject roomObject = hotelOrderInfo.getRoom();
            pricePolicy = hotelOrderInfo.getPricePolicy();
            // The route's start station supplies the hotel id that is later sent to the reserve
            // card page and orderDetail.
            hotelId = trainRoute.getStartStation();
            String roomTypeName = roomObject.getRoomName();
            String roomPricePolicyName = pricePolicy.getPolicyName();
            // Example: room "Twin" with policy "Twin Breakfast" shows the policy name alone, while
            // policy "Breakfast" gives "TwinBreakfast". An empty policy name leaves the room name
            // unchanged.
            if (!TextUtils.isEmpty(roomPricePolicyName)) {
                if (roomPricePolicyName.startsWith(roomTypeName)) {
                    roomTypeName = roomPricePolicyName;
                } else {
                    roomTypeName = roomTypeName + roomPricePolicyName;
                }
            }
            // Route status "Y" appends the mobile-exclusive suffix to the room title.
            if ("Y".equals(trainRoute.getStatus())) {
                roomTypeName += "(手机专享)";
            }
            roomNameView.setText(roomTypeName);
            comeCalendar = trainRoute.getStartDate();
            leaveCalendar = trainRoute.getEndDate();
            // Each setter stores both the Calendar and the yyyy-MM-dd string that later requests
            // use.
            setComeDate(comeCalendar);
            setLeaveDate(leaveCalendar);
            // The hotel name comes from the route's start time field and falls back to the hotel
            // info when that is null.
            String hotelName = trainRoute.getStartTime();
            if (hotelName == null && hotelOrderInfo.getHotelInfo() != null) {
                hotelName = hotelOrderInfo.getHotelInfo().getHotelName();
            }
            hotelNameView.setText(hotelName);
            // Nights are counted between the starts of the two days, so the time of day on either
            // calendar does not change the count.
            daysView.setText(String.valueOf(DateUtils.daysBetweenStartOfDay(comeCalendar, leaveCalendar)));
            // 初始化预定数量
            getBookingNumber();

            String roomAdviceAmounts = pricePolicy.getRoomAdviceAmount();
            String roomAmountPrizes = pricePolicy.getRoomAmountPrize();
            // The price and prize arrays must be ready before calculatePrice runs in onCreate.
            roomAdvicePrices = roomAdviceAmounts.split(";");
            this.roomAmountPrizes = roomAmountPrizes.split(";");
            // Guarantee type 3 shows the invoice row and changes the contact row background.
            // invoiceInfo is created only when absent, so an existing selection is kept.
            if ("3".equals(pricePolicy.getGuaranteeType())) {
                invoiceLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.hotel_write_order_contact_layout).setBackgroundResource(
                        R.drawable.cell_searchmiddle_up);
                if (invoiceInfo == null) {
                    initInvoice();
                }
            } else {
                invoiceLayout.setVisibility(View.GONE);
            }
        } else {
            showToast("暂无相关数据", false);
        }
    }

    /**
     * Passes the member's order request, the saved card list and the display data to the reserve
     * credit card page, then closes this page so the order continues there. It is reached from
     * setData after the card list reply.
     */
    private void openCreditCardPage(GetCommonCreditCardListResBody commonCreditCardListResBody) {
        QueryCondition queryCondition = new QueryCondition();
        queryCondition.setDate(QueryCondition.CODE_1);
        queryCondition.setAirline(hotelOrderInfo.getHotelInfo().getHotelName());
        // The total is converted with exchangeRate and truncated: for example, 1240 at 0.85 gives
        // 1054.
        queryCondition.setMinPrice((int) (totalPrice * exchangeRate) + "");
        queryCondition.setProvider(hotelOrderInfo.getHotelInfo().getLatitude());
        queryCondition.setStars(hotelOrderInfo.getHotelInfo().getLongitude());
        queryCondition.setDistance(hotelId);
        Intent intent = new Intent(getApplicationContext(), HotelUseReserveCreditCardActivity.class);
        intent.putExtra("paymentData", paymentData);
        intent.putExtra("orderData", orderDetail);
        intent.putExtra("keyWordObj", keyWordObj);
        intent.putExtra("commonCreditCardList", commonCreditCardListResBody);
        intent.putExtra("SubmitHotelOrderReqBody", submitOrderReq);
        intent.putExtra("orderdata", queryCondition);
        intent.putExtra("contact_name", contactNameEdit.getText().toString());
        intent.putExtra("contact_number", contactNumberEdit.getText().toString());
        startActivity(intent);
        // finish() removes this form, so pressing back on the card page does not return to it.
        finish();
    }

    /**
     * Keeps comeCalendar, comeDate and the date label in step. Every later computation reads
     * comeDate rather than the view.
     */
    private void setComeDate(Calendar calendar) {
        this.comeCalendar = calendar;
        comeDate = dayFormat.format(calendar.getTime());
        comeDateView.setText("入住时间    " + shortDateFormat.format(calendar.getTime()));
    }

    /**
     * Finds each view, registers this activity as click listener and prefills the contact fields
     * from the last saved order contact.
     */
    private void initViews() {
        setActionBarTitle("订单填写");
        totalPriceView = (TextView) findViewById(R.id.tv_hotel_order_total_price2);
        totalPriceTipView = (TextView) findViewById(R.id.tv_total_price_tip);
        guaranteeAmountView = (TextView) findViewById(R.id.tv_danbao_allprice);
        hotelNameView = (TextView) findViewById(R.id.tv_hotel_name);
        answerAddIcon = (ImageView) findViewById(R.id.iv_hotel_order_add_answer);
        contactAddIcon = (ImageView) findViewById(R.id.iv_hotel_order_add_contact);
        answerAddIcon.setOnClickListener(this);
        contactAddIcon.setOnClickListener(this);
        couponTag = (TextView) findViewById(R.id.iv_fantip);
        payTipView = (TextView) findViewById(R.id.iv_tip);
        contactNameEdit = (EditText) findViewById(R.id.et_hotel_order_contact_name);
        contactNumberEdit = (EditText) findViewById(R.id.et_hotel_order_contact_number);
        submitButton = (Button) findViewById(R.id.btn_hotel_order_booking);
        submitButton.setOnClickListener(this);
        roomNameView = (TextView) findViewById(R.id.tv_hotel_order_room_name);
        latestComeTimeView = (TextView) findViewById(R.id.tv_hotel_latest_come_time);
        bookingNumberView = (TextView) findViewById(R.id.tv_hotel_booking_number);
        daysView = (TextView) findViewById(R.id.tv_hotel_order_days);
        comeDateView = (TextView) findViewById(R.id.tv_hotel_order_comedate);
        leaveDateView = (TextView) findViewById(R.id.tv_hotel_order_leavedate);
        latestComeTimeLayout = (LinearLayout) findViewById(R.id.ll_hotel_latest_come_time);
        latestComeTimeLayout.setOnClickListener(this);
        bookingNumberLayout = (LinearLayout) findViewById(R.id.ll_hotel_booking_number);
        bookingNumberLayout.setOnClickListener(this);
        couponTipLayout = (LinearLayout) findViewById(R.id.ll_xjq_tip);
        tipView = (TextView) findViewById(R.id.tv_hotel_order_tip1);
        fanView = (TextView) findViewById(R.id.tv_fan);
        invoiceLayout = (LinearLayout) findViewById(R.id.ll_real_bill);
        invoiceLayout.setOnClickListener(this);
        needBillView = (TextView) findViewById(R.id.tv_need_bill);
        preferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
        String name = preferences.getString("orderName", "");
        String phone = preferences.getString("orderPhone", "");
        // Only when no earlier order contact was saved and a user is logged in does the saved
        // mobile fill the phone field, with the name left empty.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) && AppConfig.loggedIn) {
            name = "";
            phone = preferences.getString("mobile", "");
        }
        contactNameEdit.setText(name);
        contactNumberEdit.setText(phone);
    }

    private void setLeaveDate(Calendar calendar) {
        this.leaveCalendar = calendar;
        leaveDate = dayFormat.format(calendar.getTime());
        leaveDateView.setText("离店时间    " + shortDateFormat.format(calendar.getTime()));
    }

    /**
     * Rebuilds totalPrice, firstDayPrice and prizeTotal from the policy strings times roomCount,
     * so it must run again whenever roomCount changes. Example: prices 300;320 with 2 rooms give
     * firstDayPrice 600 and totalPrice 1240.
     */
    final void calculatePrice() {
        // Resetting first is needed because every sum below accumulates with +=.
        totalPrice = 0;
        prizeTotal = 0;
        firstDayPrice = 0;
        // An empty price array ends the page with an error toast. Non-numeric entries throw
        // NumberFormatException.
        if (roomAdvicePrices.length > 0) {
            firstDayPrice = Integer.valueOf(roomAdvicePrices[0]).intValue() * roomCount;
            totalPrice += firstDayPrice;
            for (int i = 1; i < roomAdvicePrices.length; i++) {
                totalPrice += Integer.valueOf(roomAdvicePrices[i]).intValue() * roomCount;
            }
            // The currency has the form a:b, and the text after the first colon becomes
            // exchangeRate, e.g. "1:0.85" gives 0.85. "0:1" leaves the rate untouched, and a value
            // without a colon is ignored.
            if (pricePolicy.getCurrency() != null && !"0:1".equals(pricePolicy.getCurrency())) {
                int index = pricePolicy.getCurrency().indexOf(":");
                if (index != -1) {
                    exchangeRate = Float.parseFloat(pricePolicy.getCurrency().substring(index + 1));
                }
            }
        } else {
            showToast("价格信息有误", false);
            finish();
        }
        // Empty prize entries are skipped and the others are multiplied by roomCount, e.g. "20;20"
        // with 2 rooms gives 80.
        for (int i = 0; i < roomAmountPrizes.length; i++) {
            if (roomAmountPrizes[i].length() > 0) {
                prizeTotal += Integer.valueOf(roomAmountPrizes[i]).intValue() * roomCount;
            }
        }
        // Coupons start equal to the prize total. setDataMore resets them the same way.
        cashCoupons = prizeTotal;
        // A rate other than 1 appends the truncated yuan estimate, e.g. "1240  (约¥1054)".
        if (exchangeRate != 1.0f) {
            totalPriceView.setText(totalPrice + "  (约¥" + (int) (totalPrice * exchangeRate) + ")");
        } else {
            totalPriceView.setText(totalPrice + "");
        }
    }

    /**
     * Builds the HTML tip, the submit label and the amount shown, and records the pay decision in
     * paymentData. It reads the arrays at selectedComeTimeIndex plus firstDayPrice and totalPrice,
     * so initTimeOptions and calculatePrice must have run. It runs again after the policy reply,
     * the invoice result and the coupon reply.
     */
    final void refreshPaymentTip() {
        StringBuffer buffer = new StringBuffer();
        // Label and value are read at the same index of the parallel arrays.
        String time = timeLabels[selectedComeTimeIndex];
        String timeValue = timeValues[selectedComeTimeIndex];
        String monthDayString = monthDayFormat.format(comeCalendar.getTime());
        String comeDateString = dayFormat.format(comeCalendar.getTime());
        // Cloning keeps comeCalendar unchanged. Setting the day plus one relies on the lenient
        // Calendar rolling over month ends, so day 31 becomes the first of the next month.
        Calendar calendar = (Calendar) comeCalendar.clone();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        nextDayDate = dayFormat.format(calendar.getTime());
        // The arrive value is read as an hour. 12 or less picks the text with the hotline, 13 to
        // 24 the plain reminder, and above 24 (29, or 36 from updateLatestTime) the early-morning
        // date warning.
        int hour = Integer.parseInt(timeValue);

        String discountTip = "";
        // Defaults mean no guarantee and pay type "1". Only the guarantee and prepay branch below
        // overwrites them.
        paymentData.setSelected(false);
        paymentData.setStartStation("1");
        // With no policy yet the order is pay-at-hotel. The trackedPayment flag keeps this event
        // from being logged again.
        if (bookingPolicy == null) {
            payTipView.setVisibility(View.GONE);
            submitButton.setText("提交订单");
            if (!trackedPayment) {
                trackedPayment = true;
                AppUtils.logEventType1(this, 2145, "daofu");
            }
            if (hour <= 12) {
                buffer.append("如果<font size=5 color=#ff8400>"
                        + monthDayString
                        + " "
                        + time
                        + "</font>之前不能到酒店，请您事先联系示例公司，协商房间的保留事宜，以免房间被过时取消。如有疑问请致电示例公司24小时客服热线:400-000-0000。");
            } else if (hour > 12 && hour <= 24) {
                buffer.append("" + "如果" + "<font color=#ff8400>" + monthDayString + " " + time + "</font>"
                        + "之前不能到酒店，请您事先联系示例公司，协商房间的保留事宜，以免房间被过时取消。");
            } else if (hour > 24) {
                buffer.append("凌晨入住酒店，一般都算作前一晚的用房，例如9月9日凌晨1点到店，入住日期应选择9月8日。您当前的入住日期为："
                        + "<font size=5 color=#ff8400>" + comeDateString + "</font>" + "，请再次核对日期，谢谢！");
            }
        } else if (!bookingPolicy.getFullDayFlag().equals("1") && bookingPolicy.getPayType().equals("1")
                && selectedComeTimeIndex == timeLabels.length - 2
                && bookingPolicy.getOverRoomsFlag().equals("0")) {
            // Reached for pay type 1 without the full-day flag, with room threshold "0", when the
            // chosen arrival is the second-last option. With the two options built by
            // updateLatestTime that is the "before" entry at index 0, so only a reminder is shown
            // and paymentData stays unselected.
            buffer.append("如果" + monthDayString + " " + time + "不能到酒店，请您事先联系酒店，协商房间的保留事宜，以免房间被过时取消。");
            submitButton.setText("提交订单");
        } else if (bookingPolicy.getPayType().equals("1") || bookingPolicy.getPayType().equals("2")
                || bookingPolicy.getPayType().equals("3")) {
            // Guarantee (1) or prepay (2, 3): the payment is marked selected and the pay type is
            // stored in startStation. Later steps read it to choose texts, the card guarantee type
            // and the order status.
            paymentData.setSelected(true);
            paymentData.setStartStation(bookingPolicy.getPayType());
            if (!trackedPayment) {
                trackedPayment = true;
                AppUtils.logEventType1(this, 2145, "danbao");
            }
            if (bookingPolicy.getPayType().equals("1")) {
                submitButton.setText("担保");
            } else {
                submitButton.setText("支付");
            }
            String priceLabel = "";
            String discountString = "";
            String timeDesc = "";
            // Full-day policies describe the arrival as all day instead of the chosen time.
            if (bookingPolicy.getFullDayFlag().equals("1")) {
                timeDesc = "全天";
            } else {
                timeDesc = time;
            }
            // PayRate is a whole percentage. A value that is not an integer makes Integer.valueOf
            // throw.
            int percentRate = Integer.valueOf(bookingPolicy.getPayRate());
            float price = 0;
            // The first-day flag bases the amount on firstDayPrice: rate 50 with 600 gives 300.
            if (bookingPolicy.getPayFirstDayFlag().equals("1")) {
                priceLabel = "首日";
                price = (float) (percentRate * firstDayPrice / 100.0);
            } else if (bookingPolicy.getPayType().equals("2") || bookingPolicy.getPayType().equals("3")) {
                priceLabel = "全额";
                // Cash back type 1 deducts the coupons up front: rate 100, total 1240 and coupons
                // 80 give 1160, and the note shows the deduction.
                if ("1".equals(pricePolicy.getCashBackType())) {
                    price = (float) (percentRate * totalPrice / 100.0) - cashCoupons;
                    if (cashCoupons != 0)
                        discountString = "（已减¥" + cashCoupons + ")";
                } else {
                    price = (float) (percentRate * totalPrice / 100.0);
                }
                // 发票费用
                if (bookingPolicy.getPayType().equals("3") && invoiceInfo.isSelected()) {
                    price += Integer.parseInt(hotelOrderInfo.getRoomInfo().getInvoiceAmount());
                }
            } else {
                priceLabel = "全额";
                price = (float) (percentRate * totalPrice / 100.0);
            }
            // Rounds half up to whole units: 299.5 gives 300 and 299.4 gives 299.
            price = (int) (price + 0.5);
            // seatCount holds the amount due in the policy currency. submitOrder later scales it
            // by exchangeRate.
            paymentData.setSeatCount((int) price);
            paymentData.setPassengerCount(cashCoupons);
            // The displayed amount is converted and truncated, in the same way as the total.
            String priceString = (int) (price * exchangeRate) + "";
            String overRoomTip = "";
            // A non-zero room threshold prefixes the text with the minimum room count, and it also
            // suppresses the arrival opening further down.
            if (bookingPolicy.getOverRoomsFlag() != null && bookingPolicy.getOverRoomsFlag().length() > 0) {
                if (!bookingPolicy.getOverRoomsFlag().equals("0")) {
                    overRoomTip = "预订间数≥" + bookingPolicy.getOverRoomsFlag() + "间，";
                }
            }
            String cancelTip = "";
            // Cancel deadline: take the time of day from CancelTime, put it on comeDate, then move
            // back CancelDays days, or one day fewer when that time is midnight. Example: 2 days
            // at 18:00 gives two days before check-in at 18:00, while 2 days at 00:00:00 gives one
            // day before at 00:00.
            if (bookingPolicy.getCancelDays().length() > 0) {
                String cancelDays = bookingPolicy.getCancelTime();
                // The sentinel time string together with zero days means no cancel deadline is
                // shown.
                if (cancelDays.equals("1900-1-1 0:00:00") && bookingPolicy.getCancelDays().equals("0")) {
                    cancelTip = "";
                } else {
                    int cancelTime = 0;
                    int cancelDay = Integer.valueOf(bookingPolicy.getCancelDays());
                    Calendar calendar2 = DateUtils.today();
                    String cancelTimeString = "";
                    try {
                        calendar2.setTime(fullDateFormat.parse(cancelDays));
                        cancelTimeString = timeFormat.format(calendar2.getTime());
                        if (cancelTimeString.equals("00:00:00") || cancelTimeString.equals("0:00:00")) {
                            cancelTime = 1;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    cancelDays = comeDate + " " + cancelTimeString;
                    try {
                        calendar2.setTime(dateTimeFormat.parse(cancelDays));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    calendar2.set(Calendar.DAY_OF_MONTH,
                            calendar2.get(Calendar.DAY_OF_MONTH) - (cancelDay - cancelTime));
                    // Deadlines that have already passed are left out of the tip.
                    if (calendar2.after(Calendar.getInstance())) {
                        cancelTip = "最晚取消时间" + monthDayTimeFormat.format(calendar2.getTime());
                    }
                }
            }
            String changeTip = "";
            // The change deadline follows the same steps using ChangeTime and ChangeDays.
            if (bookingPolicy.getChangeDays().length() > 0) {
                String changeDays = bookingPolicy.getChangeTime();
                if (changeDays.equals("1900-1-1 0:00:00") && bookingPolicy.getChangeDays().equals("0")) {
                    changeTip = "";
                } else {
                    int changeTime = 0;
                    int changeDay = Integer.valueOf(bookingPolicy.getChangeDays());
                    Calendar calendar2 = DateUtils.today();
                    String changeTimeString = "";
                    try {
                        calendar2.setTime(fullDateFormat.parse(changeDays));
                        changeTimeString = timeFormat.format(calendar2.getTime());
                        if (changeTimeString.equals("00:00:00") || changeTimeString.equals("0:00:00")) {
                            changeTime = 1;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String modifyString = comeDate + " " + changeTimeString;
                    try {
                        calendar2.setTime(dateTimeFormat.parse(modifyString));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) - (changeDay - changeTime));
                    if (calendar2.after(Calendar.getInstance())) {
                        changeTip = "最晚修改时间" + monthDayTimeFormat.format(calendar2.getTime());
                    }
                }
            }
            // Joins the two deadlines. A cancel deadline alone ends with a full stop, both
            // together are joined by a comma, and a change deadline alone stands by itself.
            String timeTip = cancelTip;
            if (timeTip.equals("")) {
                timeTip = "";
            }
            if (changeTip.equals("")) {
                if (!timeTip.equals("")) {
                    timeTip += "。";
                }
            } else {
                if (!timeTip.equals("")) {
                    timeTip += "，";
                }
                timeTip += changeTip + "。";
            }
            // When no deadline remains, a notice that the order cannot be changed or cancelled
            // takes their place.
            if (timeTip.equals("")) {
                if (bookingPolicy.getPayType().equals("1")) {
                    timeTip = "订单一经确认不接受变更或取消。";
                } else {
                    timeTip = "订单一经确认不接受变更或取消。";
                }
            }
            timeTip = "<br>" + timeTip;

            // 描述开始
            if (overRoomTip.equals("")) {
                // The opening names either the whole day or the chosen arrival time, and it is
                // left out when the room threshold text leads instead.
                if (bookingPolicy.getFullDayFlag().equals("1")) {
                    buffer.append("入住该酒店，");
                } else {
                    buffer.append(timeDesc + "到达酒店，");
                }
            }
            // The guarantee text explains the hold on the card and its release, while the prepay
            // text says the fee is not refunded. Both quote the converted amount.
            if (bookingPolicy.getPayType().equals("1")) {
                payTipView.setBackgroundResource(R.color.lable_green);
                payTipView.setText("担保");
                buffer.append(overRoomTip + "需要您提供" + priceLabel + "房费的" + bookingPolicy.getPayRate()
                        + "%作为信用卡担保（担保金额:<font color=#ff8400>¥" + priceString + "</font>）"
                        + "。实际入住后，担保金额会在您入住后3-5个工作日内解冻。");
                buffer.append("<br>如未入住，将扣除相应的担保房费作为违约金。" + timeTip);
                if (!overRoomTip.equals("") || bookingPolicy.getFullDayFlag().equals("1")) {
                    buffer.append("<br>如果" + nextDayDate + " 12:00之前不能到酒店，请您事先联系示例公司。");
                }
            } else {
                payTipView.setBackgroundResource(R.color.totel_icon_order);
                payTipView.setText("预付");
                buffer.append(overRoomTip + "需要您预付全额房费（预付金额:<font color=#ff8400>¥" + priceString
                        + discountString + "</font>）。<br>如未入住，房费将不予退还。" + "" + timeTip + "<br>如果"
                        + nextDayDate + " 12:00之前不能到酒店，请您事先联系示例公司。");
            }
        } else if ("".equals(bookingPolicy.getPayType())) {
            // An empty pay type from the policy falls back to the pay-at-hotel texts and leaves
            // paymentData unselected.
            submitButton.setText("提交订单");
            if (hour <= 12) {
                buffer.append("如果<font size=5 color=#ff8400>"
                        + monthDayString
                        + " "
                        + time
                        + "</font>之前不能到酒店，请您事先联系示例公司，协商房间的保留事宜，以免房间被过时取消。如有疑问请致电示例公司24小时客服热线:400-000-0000。");
            } else if (hour > 12 && hour <= 24) {
                buffer.append("" + "如果" + "<font color=#ff8400>" + monthDayString + " " + time + "</font>"
                        + "之前不能到酒店，请您事先联系示例公司，协商房间的保留事宜，以免房间被过时取消。");
            } else if (hour > 24) {
                buffer.append("凌晨入住酒店，一般都算作前一晚的用房，例如9月9日凌晨1点到店，入住日期应选择9月8日。您当前的入住日期为："
                        + "<font color=#ff8400>" + comeDateString + "</font>" + "，请再次核对日期，谢谢！");
            }
        } else {
            buffer.append("cc");
        }

        // Html.fromHtml renders the font colour and break tags built above.
        tipView.setText(Html.fromHtml(buffer.toString()));
        updateCouponTag(); // 刷新返现提示
        String moneySymbol;
        // The symbol depends only on whether a rate other than 1 was parsed.
        if (exchangeRate == 1.0f) {
            moneySymbol = "¥";
        } else {
            moneySymbol = "HK$";
        }
        totalPriceTipView.setText("订单金额:" + moneySymbol);
        // Guarantee (type 1) shows the order total on its own line and the guarantee amount as the
        // main figure. Prepay (types 2 and 3) shows only the amount due, and pay-at-hotel shows
        // the total.
        if (paymentData.isSelected() && paymentData.getStartStation().equals("1")) {
            if (exchangeRate != 1.0f) {
                guaranteeAmountView.setText("订单金额：" + moneySymbol + totalPrice + "  (约¥"
                        + (int) (totalPrice * exchangeRate) + ")");
            } else {
                guaranteeAmountView.setText("订单金额：" + moneySymbol + totalPrice);
            }
            guaranteeAmountView.setVisibility(View.VISIBLE);
            totalPriceTipView.setText("担保金额:" + moneySymbol);
            if (exchangeRate != 1.0f) {
                totalPriceView.setText(paymentData.getSeatCount() + "  (约¥"
                        + (int) (paymentData.getSeatCount() * exchangeRate) + ")");
            } else {
                totalPriceView.setText(paymentData.getSeatCount() + "");
            }
        } else if (paymentData.isSelected()
                && (paymentData.getStartStation().equals("2") || paymentData.getStartStation().equals("3"))) {
            guaranteeAmountView.setVisibility(View.GONE);
            if (exchangeRate != 1.0f) {
                totalPriceView.setText(paymentData.getSeatCount() + "  (约¥"
                        + (int) (paymentData.getSeatCount() * exchangeRate) + ")");
            } else {
                totalPriceView.setText(paymentData.getSeatCount() + "");
            }
        } else {
            guaranteeAmountView.setVisibility(View.GONE);
            if (exchangeRate != 1.0f) {
                totalPriceView.setText(totalPrice + "  (约¥" + (int) (totalPrice * exchangeRate) + ")");
            } else {
                totalPriceView.setText(totalPrice + "");
            }
        }
    }

    /**
     * Requests the member's saved cards, asking for guarantee type 1 when the pay type is "1" and
     * 2 otherwise. The reply goes to setData, which opens the reserve card page, while a header
     * error goes to openPaymentPage.
     */
    private void requestCreditCardList() {
        GetCommonCreditCardListReqBody body = new GetCommonCreditCardListReqBody();
        body.setProductId("1");
        body.setMemberId(AppConfig.userToken);
        if (paymentData.getStartStation().equals("1")) {
            body.setHotelGuanranteeType("1");
        } else {
            body.setHotelGuanranteeType("2");
        }
        Type token = new CommonCreditCardListToken(HotelWriteOrderActivity.this).getType();
        getData(AppConfig.creditCardServices[1], body, token, 0, RequestMode.DEFAULT);
    }

    /**
     * Shows an instant-discount tag or a review-reward tag for cashCoupons, and hides the tag when
     * the coupons are zero or less. The discount form appears only for prepay types 2 and 3 with
     * cash back type 1.
     */
    private void updateCouponTag() {
        couponTag.setVisibility(View.VISIBLE);
        fanView.setVisibility(View.VISIBLE);
        couponTipLayout.setVisibility(View.VISIBLE);
        if (bookingPolicy != null
                && ("2".equals(bookingPolicy.getPayType()) || "3".equals(bookingPolicy.getPayType()))) {
            if (cashCoupons > 0) {
                if ("1".equals(pricePolicy.getCashBackType())) {
                    // 立减
                    CharSequence content = "立减¥" + cashCoupons;
                    couponTag.setText("减");
                    couponTag.setBackgroundResource(R.color.totel_icon);
                    fanView.setText(content.toString());
                } else {
                    CharSequence content = "点评返奖金¥" + cashCoupons;
                    couponTag.setText("返");
                    couponTag.setBackgroundResource(R.color.totel_icon_order);
                    fanView.setText(content.toString());
                }
            } else {
                couponTag.setVisibility(View.GONE);
            }
        } else {
            if (cashCoupons > 0) {
                CharSequence content = "点评返奖金¥" + cashCoupons;
                couponTag.setText("返");
                couponTag.setBackgroundResource(R.color.totel_icon_order);
                fanView.setText(content.toString());
            } else {
                couponTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only a policy whose IsGuarantee is "1" fetches the booking policy. For the others,
     * bookingPolicy stays null and the pay-at-hotel flow is used.
     */
    final void checkGuarantee() {
        if ("1".equals(pricePolicy.getIsGuarantee())) {
            requestBookingPolicy();
        }
    }

    /**
     * Checks a same-day cut-off, fills paymentData, then builds the member or non-member request.
     * Guarantee or prepay orders go to card entry and the others are posted. The contact fields
     * are expected to have passed the checks in onClick.
     */
    private void submitOrder() {
        // A failed policy fetch blocks submitting. The next tap after the new reply arrives
        // proceeds.
        if (!policyLoaded) {
            requestBookingPolicy();
        }

        else {
            contactPhone = contactNumberEdit.getText().toString();
            HotelRoomObject roomObject = hotelOrderInfo.getRoom();
            HotelInfoInRoomObject roomInfo = hotelOrderInfo.getRoomInfo();
            // Hotels of level "1" that have both a latest booking time and its tip reject same-day
            // orders after that time. Example: with time 20:00, at 21:15 on the check-in day the
            // tip is shown and nothing is sent.
            if (hotelOrderInfo.getHotelInfo().getHotelLevel().equals("1") && roomInfo.getHkLastestbookingTime() != null
                    && (!roomInfo.getHkLastestbookingTime().equals("")) && roomInfo.getHkLastestbookingTip() != null
                    && (!roomInfo.getHkLastestbookingTip().equals(""))) {
                Calendar calendar = Calendar.getInstance();
                String nowDateString = dayFormat.format(calendar.getTime());
                if (nowDateString.equals(comeDate)) {
                    String custorTime = nowDateString + " " + roomInfo.getHkLastestbookingTime();
                    try {
                        Calendar bookingHoursCal = (Calendar) calendar.clone();
                        bookingHoursCal.setTime(dateMinuteFormat.parse(custorTime));
                        if (bookingHoursCal.before(calendar)) {
                            ToastUtil.show(roomInfo.getHkLastestbookingTip(), getApplicationContext());
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            paymentData.setEndStation(hotelOrderInfo.getHotelInfo().getHotelName());
            // Amounts are converted here. seatCount is scaled in place, replacing the unconverted
            // figure left by refreshPaymentTip.
            paymentData.setOrderAmount((int) (totalPrice * exchangeRate) + "");
            paymentData.setSeatCount((int) (paymentData.getSeatCount() * exchangeRate));
            paymentData.setStatus(hotelOrderInfo.getHotelInfo().getLatitude());
            paymentData.setOperator(hotelOrderInfo.getHotelInfo().getLongitude());
            if (AppConfig.loggedIn) {
                submitOrderReq = new SubmitHotelOrderReqBody();
                submitOrderReq.setMemberId(AppConfig.userToken);
                submitOrderReq.setHotelId(roomInfo.getHotelId());
                submitOrderReq.setComeDate(comeDate);
                submitOrderReq.setLeaveDate(leaveDate);
                submitOrderReq.setHotelRoomId(roomObject.getRoomTypeId());
                submitOrderReq.setRoomNum(roomCount + "");
                // Other guests repeat the contact name once per extra room: 3 rooms give
                // "name,name" after the leading comma is dropped.
                if (roomCount > 1) {
                    String s = "";
                    for (int i = 0; i < roomCount - 1; i++) {
                        s += "," + contactNameEdit.getText().toString();
                    }
                    submitOrderReq.setOtherGuests(s.substring(1));
                }
                // The member's saved true name and mobile take priority over the form as the
                // contact, while the form values still fill the guest fields.
                String trueName = preferences.getString("trueName", "").trim();
                if (trueName.equals("")) {
                    trueName = contactNameEdit.getText().toString();
                }
                submitOrderReq.setContactName(trueName);
                String mobile = preferences.getString("mobile", "");
                if (mobile.equals("")) {
                    mobile = contactNumberEdit.getText().toString();
                }
                submitOrderReq.setContactMobile(mobile);
                submitOrderReq.setCardPhone(mobile);
                submitOrderReq.setGuestName(contactNameEdit.getText().toString());
                submitOrderReq.setGuestMobile(contactNumberEdit.getText().toString());
                // Full-day policies or a non-zero room threshold send arrive time "36" whatever
                // was selected. Otherwise the chosen option's value is sent.
                if (bookingPolicy != null
                        && (bookingPolicy.getFullDayFlag().equals("1") || (!bookingPolicy.getOverRoomsFlag().equals(""))
                                && (!bookingPolicy.getOverRoomsFlag().equals("0")))) {
                    submitOrderReq.setArriveTime("36");
                } else {
                    submitOrderReq.setArriveTime(timeValues[selectedComeTimeIndex]);
                }
                // The promotion flag follows whether the policy carries promotion ids.
                if (pricePolicy.getPromoIdStr() != null) {
                    submitOrderReq.setIsPromo("1");
                    submitOrderReq.setPromoIdStr(pricePolicy.getPromoIdStr());
                } else {
                    submitOrderReq.setIsPromo("0");
                }
                submitOrderReq.setRoomPolicyId(pricePolicy.getPolicyId());
                // Starts at "0" and is raised to "1" only on the guarantee or prepay path below.
                submitOrderReq.setIsNeedGuarantee("0");
                submitOrderReq.setRefId(AppConfig.getServerUrl());
                submitOrderReq.setHotelLevel(hotelOrderInfo.getHotelInfo().getHotelLevel());
                submitOrderReq.setCashCoupons(cashCoupons + "");
                submitOrderReq.setClientIP(AppConfig.lastOrderNo);
                paymentData.setContactName(submitOrderReq.getContactName());
                paymentData.setTrainNo(submitOrderReq.getContactMobile());
                paymentData.setNote(AppConfig.userToken);
                // Keyword record of the hotel, saved in setData after a successful member order.
                keyWordObj.setKeywordId(hotelOrderInfo.getHotelInfo().getHotelId());
                keyWordObj.setKeywordName(hotelOrderInfo.getHotelInfo().getHotelName());
                keyWordObj.setKeywordType("33");
                keyWordObj.setMemberId(submitOrderReq.getMemberId());
                Type token = new NewSubmitHotelOrderToken(this).getType();

                // Invoice fields are filled only for pay type 3 with an invoice choice present.
                // With any other setup the flag stays "0".
                submitOrderReq.setIsNeedInvoice("0");
                if (bookingPolicy != null && bookingPolicy.getPayType().equals("3") && invoiceInfo != null) {
                    if (invoiceInfo.isSelected()) {
                        // 选择了发票
                        submitOrderReq.setIsNeedInvoice("1");
                        submitOrderReq.setInvoiceRise(invoiceInfo.getTitle());
                        submitOrderReq.setInvoiceName(invoiceInfo.getExtraInfo().getReceiverName());
                        submitOrderReq.setInvoiceMobile(invoiceInfo.getExtraInfo().getReceiverMobile());
                        submitOrderReq.setInvoiceAddress(invoiceInfo.getExtraInfo().getAddress());
                        submitOrderReq.setInvoicePost(invoiceInfo.getExtraInfo().getPostCode());
                        submitOrderReq.setInvoicePId(invoiceInfo.getExtraInfo().getProvinceId());
                        submitOrderReq.setInvoiceCId(invoiceInfo.getExtraInfo().getCityId());
                        submitOrderReq.setInvoiceSId(invoiceInfo.getExtraInfo().getDistrictId());
                    } else { // 不需要发票
                        submitOrderReq.setIsNeedInvoice("0");
                    }
                }

                // For guarantee or prepay the member order is not posted here: the card list
                // request leads to openCreditCardPage, or to openPaymentPage if it fails.
                if (bookingPolicy != null && paymentData.isSelected()
                        && (bookingPolicy.getPayType().equals("1") || bookingPolicy.getPayType().equals("2") || bookingPolicy
                                .getPayType().equals("3"))) {
                    orderDetail.setBookType(bookingPolicy.getPayType());
                    orderDetail.setGuaranteeAmount(paymentData.getSeatCount() + "");
                    orderDetail.setHotelId(hotelId);

                    submitOrderReq.setIsNeedGuarantee("1");
                    requestCreditCardList();
                } else {
                    // Pay-at-hotel is posted right away, and setData handles the reply by its
                    // method name.
                    orderDetail.setBookType("0");
                    getData(AppConfig.hotelOrderServices[6], submitOrderReq, token, R.string.d_c_hotel_submit_order,
                            RequestMode.DEFAULT);
                }
            }
            else {
                // Non-members use the form's name and phone for both the contact and the guest.
                nonMemberSubmitReq = new NonMemberSubmitHotelOrderReqBody();
                nonMemberSubmitReq.setCashCoupons(cashCoupons + "");
                nonMemberSubmitReq.setHotelId(roomInfo.getHotelId());
                nonMemberSubmitReq.setComeDate(comeDate);
                nonMemberSubmitReq.setLeaveDate(leaveDate);
                nonMemberSubmitReq.setHotelRoomId(roomObject.getRoomTypeId());
                nonMemberSubmitReq.setRoomNum(roomCount + "");
                if (roomCount > 1) {
                    String s = "";
                    for (int i = 0; i < roomCount - 1; i++) {
                        s += "," + contactNameEdit.getText().toString();
                    }
                    nonMemberSubmitReq.setOtherGuests(s.substring(1));
                }
                nonMemberSubmitReq.setContactName(contactNameEdit.getText().toString());
                nonMemberSubmitReq.setContactMobile(contactNumberEdit.getText().toString());
                nonMemberSubmitReq.setCardPhone(contactNumberEdit.getText().toString());
                nonMemberSubmitReq.setGuestName(contactNameEdit.getText().toString());
                nonMemberSubmitReq.setGuestMobile(contactNumberEdit.getText().toString());
                if (bookingPolicy != null
                        && (bookingPolicy.getFullDayFlag().equals("1") || (!bookingPolicy.getOverRoomsFlag().equals(""))
                                && (!bookingPolicy.getOverRoomsFlag().equals("0")))) {
                    nonMemberSubmitReq.setArriveTime("36");
                } else {
                    nonMemberSubmitReq.setArriveTime(timeValues[selectedComeTimeIndex]);
                }
                nonMemberSubmitReq.setRoomPolicyId(pricePolicy.getPolicyId());
                nonMemberSubmitReq.setIsNeedGuarantee("0");

                nonMemberSubmitReq.setRefId(AppConfig.getServerUrl());
                nonMemberSubmitReq.setHotelLevel(hotelOrderInfo.getHotelInfo().getHotelLevel());
                nonMemberSubmitReq.setClientIP(AppConfig.lastOrderNo);
                paymentData.setContactName(nonMemberSubmitReq.getContactName());
                paymentData.setTrainNo(nonMemberSubmitReq.getContactMobile());

                // A local order record with pending status is prepared so that the payment page,
                // the success page and the saved history can show the order.
                orderDetail.setHotelName(roomInfo.getHotelName());
                orderDetail.setStatusName("待确认");
                orderDetail.setOrderTypeDesc("待确认");
                orderDetail.setOrderType("2");
                orderDetail.setStatusValue("11");
                orderDetail.setCreateDate(fullDateFormat.format(Calendar.getInstance().getTime()));
                // 和创建时间一样
                orderDetail.setCreationTime(orderDetail.getCreateDate());
                orderDetail.setHotelLinkPhone("");
                orderDetail.setRoomName(hotelOrderInfo.getRoom().getRoomName());
                orderDetail.setAddress(hotelOrderInfo.getHotelInfo().getAddress());
                orderDetail.setPriceTotal(totalPrice + "");
                orderDetail.setPrizeToMember("");
                orderDetail.setComeDate(nonMemberSubmitReq.getComeDate());
                orderDetail.setLeaveDate(nonMemberSubmitReq.getLeaveDate());
                orderDetail.setRooms(nonMemberSubmitReq.getRoomNum());
                orderDetail.setComeTime("");
                orderDetail.setContactName(nonMemberSubmitReq.getContactName());
                orderDetail.setContactMobile(nonMemberSubmitReq.getContactMobile());
                orderDetail.setYudingName(nonMemberSubmitReq.getGuestName());
                orderDetail.setYudingMobile(nonMemberSubmitReq.getGuestMobile());
                // 用户还没有点评该订单
                orderDetail.setIsCommented("0");
                orderDetail.setIsGuarantee(nonMemberSubmitReq.getIsNeedGuarantee());
                // 订单可以取消
                orderDetail.setIsCancelable("1");
                orderDetail.setGuaranteeAmount("");
                orderDetail.setRemark("");
                // The currency flag is "0" for the policy value "0:1" and "1" otherwise.
                orderDetail.setCurrency("0:1".equals(pricePolicy.getCurrency()) ? "0" : "1");
                nonMemberSubmitReq.setIsNeedInvoice("0");
                if (bookingPolicy != null && bookingPolicy.getPayType().equals("3") && invoiceInfo != null) {
                    if (invoiceInfo.isSelected()) {
                        // 选择了发票
                        nonMemberSubmitReq.setIsNeedInvoice("1");
                        nonMemberSubmitReq.setInvoiceRise(invoiceInfo.getTitle());
                        nonMemberSubmitReq.setInvoiceName(invoiceInfo.getExtraInfo().getReceiverName());
                        nonMemberSubmitReq.setInvoiceMobile(invoiceInfo.getExtraInfo().getReceiverMobile());
                        nonMemberSubmitReq.setInvoiceAddress(invoiceInfo.getExtraInfo().getAddress());
                        nonMemberSubmitReq.setInvoicePost(invoiceInfo.getExtraInfo().getPostCode());
                        nonMemberSubmitReq.setInvoicePId(invoiceInfo.getExtraInfo().getProvinceId());
                        nonMemberSubmitReq.setInvoiceCId(invoiceInfo.getExtraInfo().getCityId());
                        nonMemberSubmitReq.setInvoiceSId(invoiceInfo.getExtraInfo().getDistrictId());
                    } else { // 不需要发票
                        nonMemberSubmitReq.setIsNeedInvoice("0");
                    }
                }
                Type token = new NewNonMemberSubmitHotelOrderToken(this).getType();
                // For guarantee or prepay, non-members go straight to the card payment page with
                // the request still unsent. Otherwise the request is posted under method index 9.
                if (bookingPolicy != null && paymentData.isSelected()
                        && (bookingPolicy.getPayType().equals("1") || bookingPolicy.getPayType().equals("2") || bookingPolicy
                                .getPayType().equals("3"))) {
                    orderDetail.setBookType(bookingPolicy.getPayType());
                    orderDetail.setGuaranteeAmount(paymentData.getSeatCount() + "");

                    nonMemberSubmitReq.setIsNeedGuarantee("1");
                    openPaymentPage();
                } else {
                    orderDetail.setBookType("0");
                    getData(AppConfig.hotelOrderServices[9], nonMemberSubmitReq,
                            token, R.string.d_c_hotel_submit_order, RequestMode.DEFAULT);
                }
            }
        }
    }

    /**
     * Starts the credit card payment page with the request body that matches the login state, then
     * closes this page. The member branch needs submitOrderReq, which submitOrder creates.
     */
    private void openPaymentPage() {
        QueryCondition queryCondition = new QueryCondition();
        queryCondition.setDate(QueryCondition.CODE_1);
        queryCondition.setAirline(hotelOrderInfo.getHotelInfo().getHotelName());
        queryCondition.setMinPrice((int) (totalPrice * exchangeRate) + "");
        queryCondition.setProvider(hotelOrderInfo.getHotelInfo().getLatitude());
        queryCondition.setStars(hotelOrderInfo.getHotelInfo().getLongitude());
        Intent intent = new Intent(getApplicationContext(), HotelOrderPaymentCreditCardActivity.class);
        // contactPhone is attached only for non-members.
        if (!AppConfig.loggedIn) {
            paymentData.setContactPhone(contactPhone);
        }
        intent.putExtra("paymentData", paymentData);
        intent.putExtra("orderData", orderDetail);
        intent.putExtra("keyWordObj", keyWordObj);
        intent.putExtra("orderdata", queryCondition);
        intent.putExtra("contact_name", contactNameEdit.getText().toString());
        intent.putExtra("contact_number", contactNumberEdit.getText().toString());
        if (AppConfig.loggedIn) {
            // Members who reach this page are marked as not using a reserve card.
            submitOrderReq.setIsUseReserveCreditCard("0");
            intent.putExtra("SubmitHotelOrderReqBody", submitOrderReq);
        } else {
            intent.putExtra("NonMemberSubmitHotelOrderReqBody", nonMemberSubmitReq);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Accepts only ideographs of the basic CJK block, ASCII letters, digits, underscore and
     * whitespace. The empty string also matches, so emptiness is checked separately.
     */
    private static final Pattern PATTERN_NAME = Pattern.compile("^[\\u4e00-\\u9fa5\\w\\s]*$");

    /**
     * Whole-string match. A null argument throws.
     */
    public static boolean isValidString(String str) {
        return PATTERN_NAME.matcher(str).matches();
    }

    /**
     * Asks for the booking policy for this room type, policy, dates and the current roomCount.
     * Success lands in setData, and a header error clears policyLoaded.
     */
    private void requestBookingPolicy() {
        GetHotelBookingPolicyReqBody body = new GetHotelBookingPolicyReqBody();
        body.setRoomTypeId(hotelOrderInfo.getRoom().getRoomTypeId());
        body.setPolicyId(pricePolicy.getPolicyId());
        body.setComeDate(comeDate);
        body.setLeaveDate(leaveDate);
        body.setRoomNum(roomCount + "");
        Type token = new HotelBookingPolicyToken(HotelWriteOrderActivity.this).getType();
        getData(AppConfig.hotelServices[2], body, token);
    }

    /**
     * Shows the arrival choice only when the policy has no full-day flag and no room threshold. On
     * the first policy reply it replaces the default hour list with a before/after pair around the
     * policy's OverTime.
     */
    private void updateLatestTime() {
        // 最晚到店时间选项只在首次生成
        boolean isFirst = !timesLoaded;
        timesLoaded = true;

        // ----------start 处理最晚到店时间的选择----------//
        if (!"1".equals(bookingPolicy.getFullDayFlag())
                && ("".equals(bookingPolicy.getOverRoomsFlag()) || bookingPolicy.getOverRoomsFlag().equals("0"))) {
            latestComeTimeLayout.setVisibility(View.VISIBLE);
            if (isFirst && !bookingPolicy.getOverTime().equals("")) {
                String overTimeString = "";
                try {
                    // Parsing and formatting again normalises the time, so an hour written as 8
                    // comes back as 08 and the labels below get two digits.
                    Date overTimeDate = fullDateFormat.parse(bookingPolicy.getOverTime());
                    overTimeString = fullDateFormat.format(overTimeDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String[] array = overTimeString.split(" ");
                String[] timeArray = array[1].split(":");
                int selectHour = Integer.valueOf(timeArray[0]);
                int count = 0;
                // A date part equal to the literal on this line marks a next-day time, and 24 is
                // added: hour 1 becomes 25.
                if (array[0].equals("1900-1-2")) {
                    selectHour += 24;
                }
                // For a check-in today, the "before" option is dropped once the current hour has
                // reached the cut-off, leaving only "after".
                if (DateUtils.isToday(comeCalendar)) {
                    if (selectHour > Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                        timeLabels = new String[2];
                        timeValues = new String[2];
                        timeLabels[count] = timeArray[0] + ":" + timeArray[1] + "之前";
                        timeValues[count] = "" + selectHour;
                        count++;
                    } else {
                        timeLabels = new String[1];
                        timeValues = new String[1];
                    }
                } else {
                    timeLabels = new String[2];
                    timeValues = new String[2];
                    timeLabels[count] = timeArray[0] + ":" + timeArray[1] + "之前";
                    timeValues[count] = "" + selectHour;
                    count++;
                }
                // The last entry is the "after" option with value 36.
                timeLabels[count] = timeArray[0] + ":" + timeArray[1] + "之后";
                timeValues[count] = "36";
                // Example: OverTime 20:00 for a future date gives "20:00之前" and "20:00之后" with
                // values 20 and 36. A next-day 01:00 gives values 25 and 36, with both labels
                // prefixed by the next-day marker.
                if (selectHour >= 24) {
                    for (int i = 0; i < timeLabels.length; i++) {
                        timeLabels[i] = "次日" + timeLabels[i];
                    }
                }
                // The index returns to 0 because the arrays may have shrunk.
                selectedComeTimeIndex = 0;
                latestComeTimeView.setText(timeLabels[selectedComeTimeIndex]);
            }
        } else {
            latestComeTimeLayout.setVisibility(View.GONE);
        }
        // ----------end 最晚到店的选择----------//
    }

    /**
     * Builds the default arrival list from timeTable: only entries later than the current hour
     * when checking in today, all of them otherwise. Example: at hour 19 today the values are 20,
     * 22, 24 and 29. Since HOUR_OF_DAY never exceeds 23, entries 24 and 29 always remain, so the
     * list is never empty.
     */
    private void initTimeOptions() {
        ArrayList<String> list = new ArrayList<String>();
        ArrayList<String> list2 = new ArrayList<String>();
        int nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (!DateUtils.isToday(comeCalendar)) {
            nowHour = 0;
        }
        for (int i = 0; i < timeTable.length; i++) {
            String[] time = timeTable[i];
            if (nowHour < Integer.valueOf(time[0])) {
                list2.add(time[1]);
                list.add(time[0]);
            }
        }
        timeLabels = new String[list.size()];
        timeValues = new String[list.size()];
        for (int i = 0; i < list2.size(); i++) {
            timeLabels[i] = list2.get(i);
            timeValues[i] = list.get(i);
        }
        selectedComeTimeIndex = 0;
        latestComeTimeView.setText(timeLabels[selectedComeTimeIndex]);
    }

    /**
     * Stores orderDetail through HotelOrderDao. Any exception is swallowed, so the success page
     * still opens.
     */
    private void saveOrderRecord() {
        try {
            HotelOrderDao.saveOrderDetail(getApplicationContext(), orderDetail);
        } catch (Exception e) {
        }
    }

    /**
     * Fresh invoice choice whose remark carries the room's invoice tip.
     */
    private void initInvoice() {
        invoiceInfo = new SelectableItem();
        invoiceInfo.setRemark(hotelOrderInfo.getRoomInfo().getInvoiceTip());
    }

    private void updateInvoiceText() {
        if (invoiceInfo.isSelected()) {
            needBillView.setText("我需要发票");
        } else {
            needBillView.setText("我不需要发票");
        }
    }

    /**
     * 显示对话框
     */
    private void showLeaveDialog() {
        // Back opens this confirmation instead of leaving, and WriteOrderDialogListener handles
        // the chosen button.
        final WriteOrderDialogListener deleteListener = new WriteOrderDialogListener(
                HotelWriteOrderActivity.this);
        new MessageDialog2(this, deleteListener, View.VISIBLE,
                "订单就要完成了，你确定要离开吗？", "继续填写", "确定").showCenteredHideClose();
    }

    /**
     * Remembers the contact for the next visit (read back in initViews) and clears the stored id
     * card. commit writes synchronously. It is called only after a successful order reply.
     */
    final void savePreferences() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("orderName", contactNameEdit.getText().toString());
        editor.putString("orderPhone", contactNumberEdit.getText().toString());
        editor.putString("orderIdCard", "");
        editor.commit();
    }

    /**
     * 显示说明对话框
     */
    private void showTipDialog() {
        // The content view is set after show(), so the AlertDialog's own layout, installed during
        // show, does not replace it.
        AlertDialog dialog = new AlertDialog.Builder(HotelWriteOrderActivity.this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.hotel_order_dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    /*
     * 功能:生成可选的预订房间数 参数:无 返回值:无
     */
    public void getBookingNumber() {
        // Example: surplus "3" gives options 1, 2 and 3. An empty, zero or negative surplus keeps
        // the cap of 10, and a non-numeric one throws.
        String surplusRoomString = hotelOrderInfo.getPricePolicy().getSurplusRooms();
        if (!TextUtils.isEmpty(surplusRoomString)) {
            int surplusRoom = Integer.valueOf(surplusRoomString);
            if (surplusRoom > 0) {
                // Clamped between 1 and the current cap, so the cap can only go down.
                maxRooms = Math.max(1, Math.min(surplusRoom, maxRooms));
            }
        }
        String[] items = new String[maxRooms];
        for (int i = 0, count = 1; i < maxRooms; i++, count++) {
            items[i] = "" + count;
        }
        roomCountOptions = items;
    }

    /*
     * 1.处理选择联系人之后从电话本读取数据 2.处理发票选择的结果。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 comes from the contact picker opened by the contact icon, and 110 from
        // the invoice page.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (data != null) {
                try {
                    // managedQuery ties the cursor to the activity lifecycle.
                    Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                    if (cursor.moveToFirst()) {
                        String contactName = cursor.getString(cursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String strHavePhone = cursor.getString(cursor
                                .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        contactNameEdit.setText(contactName);
                        // 查看是否有手机号码
                        boolean hasNum = Boolean.parseBoolean(strHavePhone.equalsIgnoreCase("1") ? "true" : "false");
                        if (hasNum) {
                            Cursor phones = getContentResolver().query(Phone.CONTENT_URI, null,
                                    Phone.CONTACT_ID + "=" + contactId, null, null);
                            String phoneNum = null;
                            // When a contact has several numbers, the loop keeps the last one.
                            while (phones.moveToNext()) {
                                phoneNum = phones.getString(phones.getColumnIndex(Phone.NUMBER));
                            }
                            phones.close();
                            // Strips a +86 prefix and every whitespace character, e.g. "+86 123
                            // 45" becomes "12345".
                            if (phoneNum != null && phoneNum.startsWith("+86")) {
                                phoneNum = phoneNum.substring(3);
                            }
                            String pattern = "\\s*";
                            phoneNum = phoneNum != null ? phoneNum.replaceAll(pattern, "") : phoneNum;
                            contactNumberEdit.setText(phoneNum);
                        }
                    } else {
                        // A result with no row clears the phone field and keeps the name.
                        contactNumberEdit.setText("");
                    }
                    if (Integer.parseInt(Build.VERSION.SDK) < 14) {
                        cursor.close();
                    }

                } catch (Exception e) {
                    // Any failure during lookup, such as a missing column or a refused permission,
                    // asks for manual entry instead.
                    ToastUtil.show("获取姓名和手机号码失败，请手动输入", HotelWriteOrderActivity.this);
                }
            }
        }
        else if (requestCode == 110 && data != null) {
            // A missing result extra is replaced by a fresh choice, so later code finds a non-null
            // invoiceInfo. The tip is rebuilt because an invoice can add its fee to the pay type 3
            // amount.
            invoiceInfo = (SelectableItem) data.getSerializableExtra("billBundle");
            if (invoiceInfo == null) {
                initInvoice();
            }
            updateInvoiceText();
            refreshPaymentTip();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must exist before initialize fills them, comeCalendar before
        // initTimeOptions, and the arrays and prices before refreshPaymentTip. checkGuarantee runs
        // last because its reply re-renders the tip.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_hotel_write_order);
        initViews();
        initialize();
        initTimeOptions();
        calculatePrice();
        refreshPaymentTip();
        checkGuarantee();
        AppUtils.logEventType1(this, 2145, null);
    }

    @Override
    public void onBackPressed() {
        AppUtils.logEventType0(this, 2091, null);
        showLeaveDialog();
    }

    @Override
    public void setData(Object clazzReq, String methodName) {
        // Routes each successful reply by methodName. Each cast assumes the response type
        // requested for that method.
        super.setData(clazzReq, methodName);
        // Member order placed: the id, contact and keyword are stored. A selected payment
        // continues to card entry; otherwise the success page opens and this page closes.
        if (AppConfig.hotelOrderServices[6][0].equals(methodName)) {
            NewSubmitHotelOrderResBody reqOrder = (NewSubmitHotelOrderResBody) ((ResponseTObject) clazzReq)
                    .getResBodyTObject();
            String orderId = reqOrder.getOrderSerialId();
            AppConfig.defaultCityCode = "0";
            AppConfig.defaultCityCode = orderId;
            orderDetail.setOrderId(orderId);
            savePreferences();
            HotelOrderKeywordDao.saveKeywordObject(getApplicationContext(), keyWordObj);
            if (paymentData.isSelected()) {
                paymentData.setDate(orderId);
                if (AppConfig.loggedIn) {
                    requestCreditCardList();
                }
                else {
                    openPaymentPage();
                }
            }
            else {
                Intent intent = new Intent(this, HotelOrderSuccessActivity.class);

                QueryCondition query = new QueryCondition();
                query.setDate(QueryCondition.CODE_1);
                query.setOriginCode(orderId);
                query.setAirline(hotelOrderInfo.getHotelInfo().getHotelName());
                query.setMinPrice((int) (totalPrice * exchangeRate) + "");
                query.setProvider(hotelOrderInfo.getHotelInfo().getLatitude());
                query.setStars(hotelOrderInfo.getHotelInfo().getLongitude());
                intent.putExtra("orderdata", query);
                intent.putExtra("hotelId", hotelOrderInfo.getHotelInfo().getHotelId());
                intent.putExtra("activity_tag", "jiudian_daofu");
                startActivity(intent);
                finish();
            }
        } else if (AppConfig.hotelOrderServices[9][0].equals(methodName)) {
            NewNonMemberSubmitHotelOrderResBody reqOrder = (NewNonMemberSubmitHotelOrderResBody) ((ResponseTObject) clazzReq)
                    .getResBodyTObject();
            String orderId = reqOrder.getOrderSerialId();
            AppConfig.defaultCityCode = "0";
            AppConfig.defaultCityCode = orderId;
            orderDetail.setOrderId(orderId);
            savePreferences();

            // A non-member order logs the user in with the returned binding type and member id,
            // together with the contact mobile that was sent.
            LoginHelper.autoLogin(reqOrder.getBindType(), nonMemberSubmitReq.getContactMobile(),
                    reqOrder.getMemberId(), HotelWriteOrderActivity.this);

            if (paymentData.isSelected()) {
                paymentData.setDate(orderId);

                // Pay type "1" marks the order as awaiting guarantee, and any other pay type as
                // awaiting payment.
                if (!paymentData.getStartStation().equals("1")) {
                    orderDetail.setStatusName("待支付");
                    orderDetail.setOrderTypeDesc("待支付");
                }
                else {
                    orderDetail.setStatusName("待担保");
                    orderDetail.setOrderTypeDesc("待担保");
                }
                openPaymentPage();
            }
            else {
                // Only the non-member pay-at-hotel path saves the local record here.
                saveOrderRecord();
                Intent intent = new Intent(this, HotelOrderSuccessActivity.class);

                QueryCondition query = new QueryCondition();
                query.setDate(QueryCondition.CODE_1);
                query.setOriginCode(orderId);
                query.setAirline(hotelOrderInfo.getHotelInfo().getHotelName());
                query.setMinPrice((int) (totalPrice * exchangeRate) + "");
                query.setProvider(hotelOrderInfo.getHotelInfo().getLatitude());
                query.setStars(hotelOrderInfo.getHotelInfo().getLongitude());
                query.setPriceLevel(contactPhone);
                intent.putExtra("orderdata", query);
                intent.putExtra("YudingMobile", contactPhone);

                intent.putExtra("hotelId", hotelOrderInfo.getHotelInfo().getHotelId());
                startActivity(intent);
                finish();
            }
        } else if (AppConfig.hotelServices[2][0].equals(methodName)) {
            // Policy reply: rebuild the arrival options, re-render the tip and allow submitting
            // again.
            bookingPolicy = (GetHotelBookingPolicyResBody) ((ResponseTObject) clazzReq).getResBodyTObject();
            updateLatestTime();
            refreshPaymentTip();
            policyLoaded = true;
        } else if (AppConfig.creditCardServices[1][0].equals(methodName)) {
            GetCommonCreditCardListResBody commonCreditCardListResBody = (GetCommonCreditCardListResBody) ((ResponseTObject) clazzReq)
                    .getResBodyTObject();
            commonCreditCardListResBody.getCreditCardTypeList();
            openCreditCardPage(commonCreditCardListResBody);
        }
    }

    @Override
    public void setDataMore(Object clazzReq, String methodName) {
        super.setDataMore(clazzReq, methodName);
        // Member coupon reply: cashCoupons returns to prizeTotal and the tip is redrawn.
        if (methodName.equals(AppConfig.memberServices[7][0])) {
            ResponseTObject object = (ResponseTObject) clazzReq;
            GetMemberAllCouponResBody resBodyTObject = (GetMemberAllCouponResBody) object.getResBodyTObject();
            Integer.parseInt(resBodyTObject.getBalance());
            cashCoupons = prizeTotal;
            refreshPaymentTip();
        }
    }

    @Override
    public void setErrData(ResponseHeaderObject responseHeaderObject, String methodName) {
        super.setErrData(responseHeaderObject, methodName);
        // A failed policy fetch clears policyLoaded so the next submit refetches. A failed card
        // list still opens the card payment page.
        if (AppConfig.hotelServices[2][0].equals(methodName)) {
            policyLoaded = false;
        } else if (AppConfig.creditCardServices[1][0].equals(methodName)) {
            openPaymentPage();
        }
    }

    @Override
    public void setErrData(Object clazzReq, String methodName, String errorDesc) {
        super.setErrData(clazzReq, methodName, errorDesc);
        // Rejected member order: response type "1" with code "1000" and a description containing
        // both 重复 and 订单 is treated as a duplicate and opens the duplicate page with the existing
        // order's details. Any other rejection logs an event and opens the failure page with the
        // server description.
        if (AppConfig.hotelOrderServices[6][0].equals(methodName)) {
            ResponseTObject obj = (ResponseTObject) clazzReq;
            NewSubmitHotelOrderResBody orderBody = (NewSubmitHotelOrderResBody) obj.getResBodyTObject();
            if (obj.getResHeaderObject().getRspType().equals("1")
                    && obj.getResHeaderObject().getRspCode().equals("1000")
                    && obj.getResHeaderObject().getRspDesc().indexOf("重复") >= 0
                    && obj.getResHeaderObject().getRspDesc().indexOf("订单") >= 0) {
                Intent i = new Intent(HotelWriteOrderActivity.this, HotelOrderTwiceActivity.class);
                TicketOptions opt = new TicketOptions();
                opt.setSeatType(TicketOptions.CODE_1);
                opt.setTicketType("test");
                i.putExtra("orderdata", opt);

                i.putExtra("OrderId", orderBody.getOrderSerialId());
                i.putExtra("HotelName", orderBody.getHotelName());
                i.putExtra("ComeDate", orderBody.getComeDate());
                i.putExtra("LeaveDate", orderBody.getLeaveDate());
                i.putExtra("Person", orderBody.getGuestName());
                i.putExtra("State", orderBody.getOrderFlagDesc());
                i.putExtra("Desc", orderBody.getRepeatSubmitOrderReson());

                i.putExtra("Mobile", contactNumberEdit.getText().toString());
                startActivity(i);
            } else {
                AppUtils.logEventType0(this, 2115, null);
                Intent i = new Intent(HotelWriteOrderActivity.this, HotelOrderFailureActivity.class);
                CodeTable code = new CodeTable();
                code.setValue(CodeTable.CODE_1);
                code.setLabel(obj.getResHeaderObject().getRspDesc());
                i.putExtra("data", code);
                startActivity(i);
            }
        } else if (AppConfig.hotelOrderServices[9][0].equals(methodName)) {
            // The non-member order follows the same duplicate and failure handling, without
            // logging the failure event.
            ResponseTObject obj = (ResponseTObject) clazzReq;
            NewNonMemberSubmitHotelOrderResBody orderBody = (NewNonMemberSubmitHotelOrderResBody) obj
                    .getResBodyTObject();
            if (obj.getResHeaderObject().getRspType().equals("1")
                    && obj.getResHeaderObject().getRspCode().equals("1000")
                    && obj.getResHeaderObject().getRspDesc().indexOf("重复") >= 0
                    && obj.getResHeaderObject().getRspDesc().indexOf("订单") >= 0) {
                Intent i = new Intent(HotelWriteOrderActivity.this, HotelOrderTwiceActivity.class);
                TicketOptions opt = new TicketOptions();
                opt.setSeatType(TicketOptions.CODE_1);
                opt.setTicketType("test");
                i.putExtra("orderdata", opt);

                i.putExtra("OrderId", orderBody.getOrderSerialId());
                i.putExtra("HotelName", orderBody.getHotelName());
                i.putExtra("ComeDate", orderBody.getComeDate());
                i.putExtra("LeaveDate", orderBody.getLeaveDate());
                i.putExtra("Person", orderBody.getGuestName());
                i.putExtra("State", orderBody.getOrderFlagDesc());
                i.putExtra("Desc", orderBody.getRepeatSubmitOrderReson());

                i.putExtra("Mobile", contactNumberEdit.getText().toString());
                startActivity(i);
            } else {
                Intent i = new Intent(HotelWriteOrderActivity.this, HotelOrderFailureActivity.class);
                CodeTable code = new CodeTable();
                code.setValue(CodeTable.CODE_1);
                code.setLabel(obj.getResHeaderObject().getRspDesc());
                i.putExtra("data", code);
                startActivity(i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The contact icon opens the system contact picker, whose result returns under request
        // code 10.
        if (v == contactAddIcon) {
            AppUtils.logEventType0(this, 2098, null);
            Intent intent = new Intent(Intent.ACTION_PICK, Contacts.CONTENT_URI);
            startActivityForResult(intent, 10);
        } else if (v == answerAddIcon) {
            showTipDialog();
        } else if (v == couponTipLayout) {
            String strHint = "";
            // The hint text comes from the preferences when stored, else from string resources,
            // and the choice depends on whether the pay type is "1".
            if (paymentData.getStartStation().equals("1")) {
                SharedPreferences preferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
                strHint = preferences.getString("HotelCouponTips_fan", "");
                if (strHint == null || "".equals(strHint)) {
                    strHint = getResources().getString(R.string.loading_hotel_cash_hint_fan);
                }
            } else {
                SharedPreferences preferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
                strHint = preferences.getString("HotelCouponTips_jian", "");
                if (strHint == null || "".equals(strHint)) {
                    strHint = getResources().getString(R.string.loading_hotel_cash_hint_jian);
                }
            }
            CashTipPopup popup = new CashTipPopup(couponTag);
            popup.setTipText(strHint);
            popup.show();
        } else if (v == submitButton) {
            // The logged event depends on the button text last set by refreshPaymentTip.
            if (submitButton.getText().toString().contains("担保") || submitButton.getText().toString().contains("预付")) {
                AppUtils.logEventType0(this, 2095, null);
            } else {
                AppUtils.logEventType0(this, 2094, null);
            }
            // Checks run in order and stop at the first failure: empty name, characters outside
            // PATTERN_NAME, empty phone, invalid mobile, one-character name, and names containing
            // 先生 or 小姐.
            if (contactNameEdit.getText().toString().trim().length() == 0) {
                ToastUtil.show("请输入入住人姓名", getApplicationContext());
            } else if (!isValidString(contactNameEdit.getText().toString())) {
                ToastUtil.show("入住人姓名中不能含有特殊字符", getApplicationContext());
            } else if (contactNumberEdit.getText().length() == 0) {
                ToastUtil.show("请输入入住人手机号码", getApplicationContext());
            } else if (!Validator.isMobileNumber(contactNumberEdit.getText().toString())) {
                ToastUtil.show("请输入正确的入住人手机号码", getApplicationContext());
            } else if (contactNameEdit.getText().length() == 1) {
                ToastUtil.show("请输入正确的入住人姓名", getApplicationContext());
            } else if (contactNameEdit.getText().toString().contains("先生")
                    || contactNameEdit.getText().toString().contains("小姐")) {
                ToastUtil.show("入住人姓名不可以是某先生或小姐", getApplicationContext());
            } else {
                // -----------转到下单的操作--------------//
                submitOrder();
                // -----------转到下单的操作--------------//
            }
        } else if (v == latestComeTimeLayout) {
            AppUtils.logEventType0(this, 2093, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(HotelWriteOrderActivity.this);
            // The dialog preselects the current arrival index, and WriteOrderSelectListener
            // receives the choice.
            builder.setTitle("最晚到店时间").setSingleChoiceItems(timeLabels, selectedComeTimeIndex,
                    new WriteOrderSelectListener(this));
            builder.show();
        } else if (v == bookingNumberLayout) {
            AppUtils.logEventType0(this, 2092, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(HotelWriteOrderActivity.this);
            // The dialog preselects selectedRoomIndex among the choices built by getBookingNumber.
            builder.setTitle("预订房间数").setSingleChoiceItems(roomCountOptions, selectedRoomIndex,
                    new StayDurationSelectListener(this));
            builder.show();
        } else if (invoiceLayout == v) {
            // The current invoice choice is sent out and comes back under request code 110.
            Intent intent = new Intent(getApplicationContext(), HotelBillSelectActivity.class);
            intent.putExtra("billBundle", invoiceInfo);
            startActivityForResult(intent, 110);
        }
    }
}
