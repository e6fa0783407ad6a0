/*
 * Collects contact details, passengers and an insurance choice for an international flight
 * booking, shows the itinerary and fares, and submits the order. onCreate reads the intent extras,
 * binds the views, and fills in the itinerary, the price rows and the saved contact fields. The
 * passenger picker (221), the phone contact picker (222) and the insurance screen (223) report
 * back through onActivityResult, which recounts adults and children and refreshes the insurance
 * line and the total. The next button validates the form, saves the contact, fills the reused
 * request body and sends it; setData and setErrData then open the payment page, a price-change
 * dialog or a failure page. Passenger counts, insurancePrice and segmentCount are shared fields
 * that refreshTotalPrice reads, so counting and the insurance refresh must run before the total is
 * refreshed.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerel.dialog.FlightNoticeDialog;
import com.qualerel.dialog.HtmlNoticeDialog;
import com.qualerel.dialog.MessageDialog;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Flight.FareInfoObject;
import com.qualerel.entity.Flight.FlightInterObject;
import com.qualerel.entity.Flight.FlightSegmentObject;
import com.qualerel.entity.Flight.InsuranceProductObject;
import com.qualerel.entity.Flight.InterInsuranceObject;
import com.qualerel.entity.Flight.InterPassengerObject;
import com.qualerel.entity.Flight.RoomObject;
import com.qualerel.entity.ReqBodyFlight.CreateInterOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCancelFlightOrderReqBody;
import com.qualerel.entity.ResBodyFlight.CreateInterOrderResBody;
import com.qualerel.entity.ResBodyFlight.GetCreateFlightOrderResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.entity.setting.CredentialListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.view.PassengerItemView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.IdCardValidator;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 国际机票填写订单页
 */
public class FlightInterOrderWriteActivity extends MyBaseActivity {
    /** 重复订单 */
    public static final String INTER_REPEAT_CODE = "521";
    /** 成人票总价 */
    private int adultTotalPrice;
    /** 儿童票总价 */
    private int childTotalPrice;
    /** 订单总价 */
    private int orderTotalPrice;
    /** 航班起飞日期 */
    private TextView flyDateText;
    /** 出发-到达城市 */
    private TextView companyNameText;
    /** 保险 */
    private TextView insuranceText;
    /** 飞机舱位等信息 */
    private TextView flightInfoText;
    /** 起飞时间 */
    private TextView startTimeText;
    /** 降落时间 */
    private TextView arriveTimeText;
    /** 第几天到达 */
    private TextView arriveAddDayText;
    /** 出发机场 */
    private TextView startAirportText;
    /** 到达机场 */
    private TextView startArrivePortText;
    /** 成人票价 */
    private TextView adultTicketText;
    /** 成人基建燃油税费 */
    private TextView adultOilTaxText;
    /** 成人小计 */
    private TextView adultSumText;
    /** 儿童票价 */
    private TextView childTicketText;
    /** 儿童基建燃油税费 */
    private TextView childOilTaxText;
    /** 儿童小计 */
    private TextView childSumText;
    /** 预订须知 */
    private TextView orderNoticeText;
    /** 出发城市 */
    private TextView departureCityText;
    /** 降落城市 */
    private TextView arrivalCityText;
    /** 价格 */
    private TextView priceText;
    /** 航班信息布局 */
    private RelativeLayout flightInfoLayout;
    /**
     * Row that opens the dialog with the visa description and the change-rule text; the dialog is
     * built on the first tap and reused afterwards.
     */
    private RelativeLayout changeRuleLayout;
    /** 保险布局 */
    private RelativeLayout insureLayout;
    /** 报销布局 */
    private RelativeLayout reimbursementLayout;
    /** 航空航线的布局 */
    private LinearLayout segmentListLayout;
    /**
     * Expandable per-segment detail panel. It starts hidden, is toggled by taps on
     * flightInfoLayout, and collapses when it is tapped itself.
     */
    private LinearLayout flightDetailLayout;
    /** 乘客布局 */
    private LinearLayout passengerLayout;
    /** 详情图标 */
    private ImageView detailArrowImage;
    /** 联系人图标 */
    private ImageView contactImage;
    /**
     * Made visible by bindOrderData when a stop falls before the middle of a multi-segment trip,
     * or when a single-segment flight has a stop.
     */
    private ImageView stopLeftImage;
    /**
     * Visible only when the trip has more than one segment.
     */
    private ImageView changeImage;
    /** 中转图标 */
    private ImageView stopRightImage;
    /** 联系人 */
    private EditText contactNameEdit;
    /** 联系人手机号码 */
    private EditText contactPhoneEdit;
    /** 联系人Email */
    private EditText emailEdit;
    /** 添加乘客 */
    private Button selectPassengerButton;
    /** 下一步 */
    private Button nextButton;

    /** 传递过来的参数 */
    private FlightInterObject flightObject;
    /** 订单请求对象 */
    private CreateInterOrderReqBody orderRequestBody;
    /** 本地存储 */
    private SharedPreferences preferences;
    /**
     * Set from a successful create-order response and forwarded to the payment page together with
     * orderId.
     */
    String orderSerialId;
    /**
     * Set together with orderSerialId in setData, before openPaymentPage reads it.
     */
    String orderId;
    /** 联系人列表 */
    ArrayList<ContactListObject> contactList = new ArrayList<ContactListObject>();
    /** 选中的联系人索引集合 */
    private ArrayList<Integer> selectIndexList = new ArrayList<Integer>();
    /** 成人 */
    private int adultCount = 0;
    /** 儿童 */
    private int childCount = 0;
    /** 航段数 */
    private int segmentCount = 1;
    /**
     * Read from the "guid" extra and copied into every order request.
     */
    private String guid;
    /** 退改签对话框 */
    private FlightNoticeDialog changeRuleDialog;
    /** 日期格式化 */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd EE");
    /** 日期时间格式化 */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /** 最小票量 */
    private String ticketMinNum;
    /** 保险 */
    ArrayList<InsuranceProductObject> insuranceProductList = new ArrayList<InsuranceProductObject>();
    /** 当前选择的保险索引 */
    private int insuranceIndex = 0;
    /** 当前选择的保险价格 */
    private int insurancePrice;
    /** 退改签说明 */
    private String changeRuleText;

    /**
     * 读取传入的参数
     */
    private void initialize() {
        Intent intent = getIntent();
        // bindOrderData reads index 0 of this object's fare list and segment list, so both are
        // expected to be non-empty.
        flightObject = (FlightInterObject) intent.getSerializableExtra("flightInterObject");
        // Change-rule text stored under the "TGQ" key; if it is empty, the dialog shows a
        // placeholder instead.
        changeRuleText = (String) intent.getSerializableExtra("TGQ");
        // Replaces the empty default list. refreshInsuranceText reads the product at
        // insuranceIndex from it when the list is non-empty.
        insuranceProductList = (ArrayList<InsuranceProductObject>) intent.getSerializableExtra("insuranceProductList");
        guid = (String) intent.getSerializableExtra("guid");
    }

    /** 显示改变价格的对话框 */
    private void showChangePriceDialog(CreateInterOrderResBody createInterOrderResBody) {
        // The listener receives the whole response, so the choice between "取消下单" and "继续下单" can
        // act on the order the server just reported.
        MessageDialog bookingMessageDialog =
                new MessageDialog(this, new OrderCreatedResultListener(this, createInterOrderResBody), View.VISIBLE, createInterOrderResBody.getChangeDesc(),
                        "取消下单", "继续下单", "0");
        bookingMessageDialog.showPersistent();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        // Must run before bindOrderData, which writes into every one of these fields.
        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        startAirportText = (TextView) findViewById(R.id.tv_start_airport);
        arriveTimeText = (TextView) findViewById(R.id.tv_arrive_time);
        arriveAddDayText = (TextView) findViewById(R.id.tv_arrive_addday);
        startArrivePortText = (TextView) findViewById(R.id.tv_start_arrive_port);
        flightInfoText = (TextView) findViewById(R.id.tv_flightinfo);
        adultTicketText = (TextView) findViewById(R.id.tv_flightback_adult_ticket);
        adultOilTaxText = (TextView) findViewById(R.id.tv_adult_oiltax);
        adultSumText = (TextView) findViewById(R.id.tv_flight_adult_sum);
        childTicketText = (TextView) findViewById(R.id.tv_flightback_child_ticket);
        childOilTaxText = (TextView) findViewById(R.id.tv_child_oiltax);
        childSumText = (TextView) findViewById(R.id.tv_flight_child_sum);
        departureCityText = (TextView) findViewById(R.id.tv_departure_city);
        arrivalCityText = (TextView) findViewById(R.id.tv_arrival_city);
        stopLeftImage = (ImageView) findViewById(R.id.iv_stop_left);
        stopRightImage = (ImageView) findViewById(R.id.iv_stop_right);
        changeImage = (ImageView) findViewById(R.id.iv_change);
        segmentListLayout = (LinearLayout) findViewById(R.id.ll_segment_list);
        flightInfoLayout = (RelativeLayout) findViewById(R.id.rl_flight_info);
        // Several views register the activity itself as their click listener; onClick tells them
        // apart by object identity.
        flightInfoLayout.setOnClickListener(this);
        flightDetailLayout = (LinearLayout) findViewById(R.id.ll_flight_detail);
        flightDetailLayout.setOnClickListener(this);
        // The detail panel stays hidden until the flight row is tapped.
        flightDetailLayout.setVisibility(View.GONE);
        detailArrowImage = (ImageView) findViewById(R.id.iv_detail);
        contactImage = (ImageView) findViewById(R.id.iv_contact);
        contactImage.setOnClickListener(this);
        contactNameEdit = (EditText) findViewById(R.id.tv_contact_name);
        contactNameEdit.setOnClickListener(this);
        contactPhoneEdit = (EditText) findViewById(R.id.tv_contact_name_phone);
        contactPhoneEdit.setOnClickListener(this);
        emailEdit = (EditText) findViewById(R.id.et_email);
        emailEdit.setOnClickListener(this);
        changeRuleLayout = (RelativeLayout) findViewById(R.id.flight_tuigaiqian);
        changeRuleLayout.setOnClickListener(this);
        insureLayout = (RelativeLayout) findViewById(R.id.flight_insure);
        insureLayout.setOnClickListener(this);
        reimbursementLayout = (RelativeLayout) findViewById(R.id.flight_reimbursement);
        reimbursementLayout.setOnClickListener(this);
        selectPassengerButton = (Button) findViewById(R.id.bt_select_passenger);
        selectPassengerButton.setOnClickListener(this);
        passengerLayout = (LinearLayout) findViewById(R.id.flight_passenger);
        orderNoticeText = (TextView) findViewById(R.id.tv_order_notice);
        orderNoticeText.setOnClickListener(this);
        flyDateText = (TextView) findViewById(R.id.new_detail_tv_fly_date);
        companyNameText = (TextView) findViewById(R.id.new_detail_tv_flight_company_name);
        nextButton = (Button) findViewById(R.id.btn_order_fill_next);
        nextButton.setOnClickListener(this);
        insuranceText = (TextView) findViewById(R.id.tv_insure_name);
        priceText = (TextView) findViewById(R.id.order_fill_price);
    }

    /**
     * 绑定订单数据
     */
    private void bindOrderData() {
        // Starts at zero; the real total appears only once refreshTotalPrice runs after passengers
        // or insurance come back.
        priceText.setText("订单总价:¥0 ");
        if (flightObject != null) {
            // The first fare entry supplies both the prices and the cabin list. The cabin list is
            // indexed by segment position further down.
            FareInfoObject fareInfoObject = flightObject.getFareInfoList().get(0);
            ArrayList<FlightSegmentObject> flightSegmentObjects = flightObject.getFlightSegmentList();
            // segmentCount drives the last-segment lookups, the per-segment rows and the insurance
            // multiplier in refreshTotalPrice.
            segmentCount = flightSegmentObjects.size();
            ArrayList<RoomObject> flightRoomObjects = fareInfoObject.getFlightRoomList();
            try {
                // The start time is parsed as "yyyy-MM-dd HH:mm" and shown as a date plus a
                // weekday abbreviation. If parsing fails, the date label is left unset and binding
                // continues.
                Date StartDate = dateTimeFormat.parse(flightObject.getFlightStartTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(StartDate);
                String dateString = dateFormat.format(calendar.getTime());
                flyDateText.setText(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String departureCn = flightSegmentObjects.get(0).getDepartureCityName();
            // The overall route runs from the first segment's departure city to the last segment's
            // arrival city; with three segments these are read from index 0 and index 2.
            String arrivalCn = flightSegmentObjects.get(segmentCount - 1).getArrivalCityName();
            companyNameText.setText(departureCn + "-" + arrivalCn);
            departureCityText.setText("从" + departureCn + "出发");
            arrivalCityText.setText("到达" + arrivalCn);
            // Kept for the passenger picker, which receives it as a limit unless it is empty or
            // "A".
            ticketMinNum = flightObject.getTicketMinNum();// 余票张数
            String dateSpanStr = flightObject.getFlightDaySpan();
            // A span of "0" or empty shows nothing. Any other value is shown as given, without the
            // "+…天" form used in the segment rows.
            if (TextUtils.isEmpty(dateSpanStr) || dateSpanStr.equals("0"))
                dateSpanStr = "";
            arriveAddDayText.setText(dateSpanStr);
            startTimeText.setText(DateUtils.toTimeOfDay(flightObject.getFlightStartTime()));
            arriveTimeText.setText(DateUtils.toTimeOfDay(flightObject.getFlightEndTime()));
            FlightSegmentObject firstStartSegment = flightSegmentObjects.get(0);
            FlightSegmentObject lastArrivalSegment = flightSegmentObjects.get(segmentCount - 1);
            startAirportText.setText(firstStartSegment.getDepartureAirportName() + firstStartSegment.getDepartureTerminal());
            startArrivePortText.setText(lastArrivalSegment.getArrivalAirportName() + lastArrivalSegment.getArrivalTerminal());
            flightInfoText.setText(firstStartSegment.getAirCompanyName() + "  " + firstStartSegment.getFlightNo() + "  " + flightRoomObjects.get(0).getRoomDesc() + "  飞行时长" + firstStartSegment.getFlyTime());
            // 显示参考税费
            String priceAudltStr = fareInfoObject.getPriceAudlt();
            adultTicketText.setText("¥" + priceAudltStr);
            String taxPriceAudltStr = fareInfoObject.getTaxPriceAudlt();
            // The per-person adult subtotal is fare plus tax: "2000" and "500" give 2500. Both
            // strings must be plain integers or parseInt throws.
            adultTotalPrice = Integer.parseInt(priceAudltStr) + Integer.parseInt(taxPriceAudltStr);
            adultOilTaxText.setText("参考税费¥" + taxPriceAudltStr);
            adultSumText.setText("¥" + adultTotalPrice);
            int priceChildInt = Integer.parseInt(fareInfoObject.getPriceChild());
            int cabinetFuelTaxChildInt = Integer.parseInt(fareInfoObject.getTaxPriceChild());
            // The child subtotal is built the same way, for example 1500 plus 300 gives 1800.
            childTotalPrice = priceChildInt + cabinetFuelTaxChildInt;
            childTicketText.setText("¥" + priceChildInt);
            childSumText.setText("¥" + childTotalPrice);
            childOilTaxText.setText("参考税费¥" + cabinetFuelTaxChildInt);
            // 记录有经停的航段
            ArrayList<Integer> stopArriveCity = new ArrayList<Integer>();
            // Records the index of every segment that has a stop city; the arrow icons below are
            // chosen from these indexes.
            for (int i = 0; i < segmentCount; i++) {
                String stopArrivalCn = flightSegmentObjects.get(i).getStopCityName();
                if (!TextUtils.isEmpty(stopArrivalCn)) {
                    stopArriveCity.add(i);
                }
            }
            // Multi-segment or stopping flights hide the one-line summary and build a per-segment
            // list behind the clickable flight row. A single nonstop segment takes the else
            // branch.
            if (stopArriveCity.size() > 0 || segmentCount > 1) {
                if (segmentCount > 1) {
                    changeImage.setVisibility(View.VISIBLE);
                } else {
                    changeImage.setVisibility(View.GONE);
                }
                flightInfoText.setVisibility(View.GONE);
                detailArrowImage.setVisibility(View.VISIBLE);
                flightInfoLayout.setClickable(true);
                for (int i = 0; i < segmentCount; i++) {
                    FlightSegmentObject flightSegment = flightSegmentObjects.get(i);
                    // One row is inflated per segment and appended to segmentListLayout at the end
                    // of the loop.
                    View stopView = layoutInflater.inflate(R.layout.flight_stop_info_layout, null);
                    TextView startTimeText = (TextView) stopView.findViewById(R.id.tv_start_time);
                    TextView startAirportNameText = (TextView) stopView.findViewById(R.id.tv_start_airport);
                    TextView arriveTimeText = (TextView) stopView.findViewById(R.id.tv_arr_time);
                    TextView arriveAirportText = (TextView) stopView.findViewById(R.id.tv_arr_airport);
                    TextView flightInfoText = (TextView) stopView.findViewById(R.id.tv_flight_info);
                    TextView staytimeText = (TextView) stopView.findViewById(R.id.tv_total_time);
                    LinearLayout stopLayout = (LinearLayout) stopView.findViewById(R.id.ll_stop_info);
                    TextView stopAirportText = (TextView) stopView.findViewById(R.id.tv_stop_city);
                    TextView stopText = (TextView) stopView.findViewById(R.id.tv_stop);
                    View stopListener = stopView.findViewById(R.id.v_stop);
                    // Every row except the last gets a connection note, built from that segment's
                    // arrival city and its layover time.
                    if (i == segmentCount - 1) {// 判断是否是中转
                        stopLayout.setVisibility(View.GONE);
                    } else {
                        stopAirportText.setText("在" + flightSegment.getArrivalCityName() + "停留" + flightSegment.getTransferStopTime());
                        stopLayout.setVisibility(View.VISIBLE);
                    }
                    // 设置起降时间
                    String flyTimeOut = flightSegmentObjects.get(i).getFlyTime();
                    String strOutTime = flightSegmentObjects.get(i).getDepartureDate();
                    String strInTime = flightSegmentObjects.get(i).getArrivalDate();
                    strOutTime = DateUtils.toTimeOfDay(strOutTime);
                    strInTime = DateUtils.toTimeOfDay(strInTime);
                    startTimeText.setText(strOutTime);// 航班起飞时间
                    // Per-segment arrival spans get a suffix: "1" becomes "+1天" after the arrival
                    // time, while "0" or empty adds nothing.
                    String dateSpan = flightSegmentObjects.get(i).getArrivalSpanDays();
                    if (TextUtils.isEmpty(dateSpan) || dateSpan.equals("0")) {
                        dateSpan = "";
                    } else {
                        dateSpan = "+" + flightSegmentObjects.get(i).getArrivalSpanDays() + "天";
                    }
                    arriveTimeText.setText(strInTime + dateSpan);
                    // Only segments with a stop city show the stop label and get a click target,
                    // which opens stop details through StopInfoClickListener.
                    if (TextUtils.isEmpty(flightSegmentObjects.get(i).getStopCityName())) {// 判断是否经停
                        stopText.setVisibility(View.GONE);
                        stopListener.setVisibility(View.GONE);
                    } else {
                        stopListener.setVisibility(View.VISIBLE);
                        stopText.setVisibility(View.VISIBLE);
                        stopListener.setOnClickListener(new StopInfoClickListener(this, flightSegment));
                    }

                    // The terminal word is appended only when a terminal is present; otherwise the
                    // label is the airport name followed by two spaces.
                    String strDateOutTerm = flightSegmentObjects.get(i).getDepartureTerminal();
                    if (!TextUtils.isEmpty(strDateOutTerm)) {
                        strDateOutTerm = strDateOutTerm + "航站楼";
                    }

                    startAirportNameText.setText(flightSegmentObjects.get(i).getDepartureAirportName() + "  " + strDateOutTerm);
                    String strArriveTerm = flightSegmentObjects.get(i).getArrivalTerminal();
                    if (!TextUtils.isEmpty(strArriveTerm)) {
                        strArriveTerm = strArriveTerm + "航站楼";
                    }
                    arriveAirportText.setText(flightSegmentObjects.get(i).getArrivalAirportName() + "  " + strArriveTerm);
                    staytimeText.setText("飞行时长" + flyTimeOut);
                    // 航司、航班号及舱位
                    flightInfoText.setText(flightSegmentObjects.get(i).getAirCompanyName() + " " + flightSegmentObjects.get(i).getFlightNo() + " " + flightRoomObjects.get(i).getRoomDesc());
                    segmentListLayout.addView(stopView);
                }
                // Both arrows start hidden, and the branches below turn one or both on.
                stopRightImage.setVisibility(View.INVISIBLE);
                stopLeftImage.setVisibility(View.INVISIBLE);
                if (segmentCount > 1) {
                    // Each stop index is compared with half the segment count, using integer
                    // division. Earlier stops light the left arrow; the first stop at or past half
                    // lights the right arrow and ends the loop. With 3 segments and stops at 0 and
                    // 2, half is 1: index 0 lights left, then index 2 lights right.
                    for (int i = 0, len = stopArriveCity.size(); i < len; i++) { // 如果中间停留经过一半,显示右箭头,否则显示左箭头
                        if (stopArriveCity.get(i) >= (segmentCount / 2)) {
                            stopRightImage.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            stopLeftImage.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // With a single segment this block is entered only because that segment has a
                    // stop, so the left arrow is shown.
                    if (stopArriveCity.size() > 0) {
                        stopLeftImage.setVisibility(View.VISIBLE);
                        stopRightImage.setVisibility(View.INVISIBLE);
                    } else {
                        stopLeftImage.setVisibility(View.INVISIBLE);
                        stopRightImage.setVisibility(View.INVISIBLE);
                    }

                }
            } else {
                // Single nonstop segment: the summary line stays visible, no detail arrow is
                // shown, and the row is not clickable.
                String strTerm = firstStartSegment.getStopCityName();
                stopRightImage.setVisibility(View.INVISIBLE);
                stopLeftImage.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(strTerm)) {
                    stopLeftImage.setVisibility(View.VISIBLE);
                }
                flightInfoText.setVisibility(View.VISIBLE);
                detailArrowImage.setVisibility(View.GONE);
                flightInfoLayout.setClickable(false);
                changeImage.setVisibility(View.GONE);
            }
        }
        // Contact fields are prefilled from the values saveContactInfo stored on an earlier
        // submit. The email falls back to the "email" key when no flight email was saved.
        preferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
        String linkName = preferences.getString("orderName", "");
        String linkMobile = preferences.getString("orderPhone", "");
        String linkEmail = preferences.getString("flight_link_email", "");
        if (TextUtils.isEmpty(linkEmail)) {
            linkEmail = preferences.getString("email", "");
        }
        emailEdit.setText(linkEmail); // 添加默认邮箱信息
        // Only when both the saved name and the saved phone are empty does a logged-in member's
        // phone fill the phone field. Otherwise both saved values are used, even if one of them is
        // empty.
        if ("".equals(linkName) && "".equals(linkMobile)) {
            if (AppConfig.loggedIn)
                contactPhoneEdit.setText(AppConfig.memberPhone);
        } else {
            contactNameEdit.setText(linkName);
            contactPhoneEdit.setText(linkMobile);
        }
        // 预订须知提示，高亮【】部分
        SpannableStringBuilder noticeBuilder = new SpannableStringBuilder("请在提交前确认您已阅读【国际机票预订须知】");
        ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(Color.parseColor("#ff46d264"));
        // Indices 11 to 21 span 【 through 】 in the 21-character notice, so the bracketed title,
        // brackets included, is coloured.
        noticeBuilder.setSpan(foreColorSpan, 11, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        orderNoticeText.setText(noticeBuilder);
        // Sets the insurance label and insurancePrice before any passenger has been chosen.
        refreshInsuranceText();
    }

    /** 保存联系人信息 */
    private void saveContactInfo() {
        // Whitespace is stripped from the name, matching the emptiness check in onClick. The phone
        // is saved exactly as typed.
        String contactname = replaceBlank(contactNameEdit.getText().toString());
        String phoneNum = contactPhoneEdit.getText().toString();
        preferences = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("orderName", contactname);
        editor.putString("orderPhone", phoneNum);
        editor.putString("flight_link_email", emailEdit.getText().toString());
        editor.putString("orderIdCard", ""); // 首先都设置为空
        // commit writes synchronously, so the values are stored before the request is built and
        // sent.
        editor.commit();
    }

    /** 打开选择支付页面 */
    final void openPaymentPage() {
        // Forwards every extra this screen received, plus the two order ids from the create-order
        // response.
        Intent intent = new Intent(this, FlightInternationalChoosePaymentActivity.class);
        Bundle bundle = getIntent().getExtras();
        bundle.putString("orderId", orderId); // 将订单号放入bundle中传递下去
        bundle.putString("orderSerialId", orderSerialId);
        intent.putExtras(bundle);
        startActivity(intent);
        // finish removes this screen, so going back from the payment page does not return to the
        // submitted form.
        finish();
    }

    /**
     * 创建订单参数
     */
    private void buildOrderRequest() {
        // The body is created once and reused. Every field is overwritten on each call, so a
        // retried submit reflects the current form.
        if (orderRequestBody == null) {
            orderRequestBody = new CreateInterOrderReqBody();
        }
        orderRequestBody.setAdultNum(adultCount + "");
        orderRequestBody.setChildNum(childCount + "");
        orderRequestBody.setGuid(guid);
        // Insurance is included only when the chosen product costs more than zero: one entry,
        // quantity "1", of the product at insuranceIndex.
        if (insurancePrice != 0) {
            ArrayList<InterInsuranceObject> insuranceObjects = new ArrayList<InterInsuranceObject>();
            InsuranceProductObject insuranceProduct = insuranceProductList.get(insuranceIndex);
            InterInsuranceObject insuranceObject = new InterInsuranceObject();
            int length = insuranceProductList.size();
            insuranceObject.setInsuranceNum("1"); // 购买数量
            insuranceObject.setInsurancePrice(insuranceProduct.getInsurancePrice()); // 购买价格
            insuranceObject.setInsuranceType(insuranceProduct.getInsuracneTypeId()); // 险种
            insuranceObjects.add(insuranceObject);
            // The flag is "1" unless any offered product has type "-1", which makes it "0"; for
            // example, types "-1" and "A" give "0".
            String isForceBind = "1";
            for (int i = 0; i < length; i++) {
                String type = insuranceProductList.get(i).getInsuracneTypeId();
                if ("-1".equals(type)) {
                    isForceBind = "0";
                    break;
                }
            }
            insuranceObject.setIsForceBindInsurance(isForceBind);
            orderRequestBody.setInsuranceList(insuranceObjects);
        } else {
            // The request body is reused across submissions, so a list set by an earlier one is
            // cleared.
            orderRequestBody.setInsuranceList(null);
        }
        orderRequestBody.setLinkEmail(emailEdit.getText().toString());
        orderRequestBody.setLinkMobile(contactPhoneEdit.getText().toString());
        orderRequestBody.setLinkName(contactNameEdit.getText().toString());
        String loginName = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).getString("loginName", "");
        orderRequestBody.setLoginName(loginName);
        orderRequestBody.setMemberId(AppConfig.userToken);
        ArrayList<InterPassengerObject> passengerList = new ArrayList<InterPassengerObject>();
        int passengerLen = contactList.size();
        // Each selected contact becomes one passenger, in the same order as contactList.
        for (int i = 0; i < passengerLen; i++) {
            ContactListObject contact = contactList.get(i);
            InterPassengerObject interPassenger = new InterPassengerObject();
            String contactName = contact.getName();
            // Names written as "SURNAME/GIVEN" are split at the slash: "ZHANG/SAN" gives first
            // name "ZHANG" and last name "SAN". A name without a slash fills only the first name.
            if (contactName.contains("/")) { // 分拆姓名
                String[] names = contactName.split("/");
                interPassenger.setFirstName(names[0]);
                interPassenger.setLastName(names[1]);
            } else {
                interPassenger.setFirstName(contactName);
            }
            interPassenger.setBirthday(contact.getBirthday());
            interPassenger.setCertNum(contact.getCredentialNo());
            interPassenger.setGender(contact.getGender());
            interPassenger.setNational(contact.getNation());
            interPassenger.setPassType(contact.getContactType());
            interPassenger.setCertType(contact.getCredentialType());
            passengerList.add(interPassenger);
        }
        orderRequestBody.setPassengerList(passengerList);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The helper type makes the response parse into a ResponseTObject carrying a
        // CreateInterOrderResBody. The reply arrives in setData or setErrData under the key
        // flightApiTable[88][0].
        Type type = new CreateInterOrderResponseType(this).getType();
        getData(AppConfig.flightApiTable[88], orderRequestBody, type, R.string.loading_flight_submit_order,
                RequestMode.DEFAULT);
    }

    /** 刷新保险的值 */
    final void refreshInsuranceText() {
        // Defaults to "0" when no products were offered, which sets insurancePrice to 0 and shows
        // the opt-out text.
        String priceInsure = "0";
        if (insuranceProductList.size() != 0) {
            priceInsure = insuranceProductList.get(insuranceIndex).getInsurancePrice();
        }
        // The decimal part is dropped before parsing, since parseInt rejects a dot: "30.00"
        // becomes 30.
        if (priceInsure.contains(".")) {
            priceInsure = priceInsure.substring(0, priceInsure.indexOf("."));
        }
        insurancePrice = Integer.parseInt(priceInsure);
        int sum = adultCount + childCount;
        if (insurancePrice == 0) {
            insuranceText.setText("我不需要购买保险");
        } else {
            // Shows the price per segment times the segment count times the passenger count, for
            // example "¥30/航段 ×2航段 x3份".
            insuranceText.setText("¥" + insurancePrice + "/航段 ×" + segmentCount + "航段 x" + sum + "份");
        }
    }

    /**
     * 刷新总价
     */
    final void refreshTotalPrice() {
        // Total is adults × adult subtotal + children × child subtotal + passengers × insurance ×
        // segments. For 2 adults at 2500, 1 child at 1800, insurance 30 and 2 segments: 5000 +
        // 1800 + 180 = 6980.
        orderTotalPrice = adultCount * adultTotalPrice + childTotalPrice * childCount + (adultCount + childCount)
                * insurancePrice * segmentCount;
        // A negative result is displayed as ¥0 instead of its value.
        if (orderTotalPrice < 0) {
            priceText.setText("订单总价：" + "¥" + 0);
        } else {
            priceText.setText("订单总价：" + "¥" + orderTotalPrice);
        }
    }

    /**
     * 统计乘机人数
     */
    final void countPassengers() {
        // Counts are rebuilt from zero on every call, so repeated calls do not accumulate.
        adultCount = 0;
        childCount = 0;
        for (int i = 0; i < contactList.size(); i++) {
            String contactType = contactList.get(i).getContactType();
            String birthday = contactList.get(i).getBirthday();
            // With no birthday, type "0" counts as an adult and "1" as a child; any other type is
            // not counted at all.
            if (TextUtils.isEmpty(birthday)) { // 生日不存在,根据传回来的类型判断
                if ("0".equals(contactType)) {
                    adultCount++; // 成人
                } else if ("1".equals(contactType)) {
                    childCount++; // 儿童
                }
            } else {
                birthday = DateUtils.toDateOnly(birthday);
                IdCardValidator idCardValidator = new IdCardValidator();
                // With a birthday, trimmed to its date part, an age of 12 or more from
                // IdCardValidator.getAge counts as an adult; anything younger counts as a child.
                if (idCardValidator.getAge(birthday) >= 12) {
                    adultCount++;
                } else {
                    childCount++;
                }
            }
        }
        refreshPassengerViews();
    }

    /**
     * 刷新乘客视图
     */
    private void refreshPassengerViews() {
        // The first child of passengerLayout is kept. Every later child is a passenger row from
        // the previous refresh and is removed before rebuilding.
        int count = passengerLayout.getChildCount();
        if (count > 1) {
            passengerLayout.removeViews(1, count - 1);
        }
        for (int i = 0; i < contactList.size(); i++) {
            int index = i;
            // For guests, each row carries its entry from selectIndexList instead of its display
            // position, and onActivityResult maps it back with indexOf. Logged-in rows carry their
            // display position.
            if (!isLoggedIn() && i < selectIndexList.size()) {
                index = selectIndexList.get(i);
            }
            PassengerItemView item = new PassengerItemView(this, contactList.get(i), index);
            passengerLayout.addView(item);
        }
    }

    /** 检测是否有儿童乘机人在起飞时已满12周岁 */
    private boolean hasOverAgeChild() {
        try {
            // Age is measured at the departure time rather than now, so a child who turns 12
            // before the flight is caught. A parse failure skips the check and returns false.
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String createDate = flightObject.getFlightStartTime();// 起飞时间
            Date startDate = dateTimeFormat.parse(createDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            IdCardValidator idCardValidator = new IdCardValidator();
            if (contactList != null && contactList.size() > 0) {
                for (int i = 0; i < contactList.size(); i++) {
                    ContactListObject contact = contactList.get(i);
                    String contactType = contact.getContactType();// 乘机人类型
                    // Only contacts of type "1" are checked, using their birthday trimmed to the
                    // date part.
                    if (contactType.equals("1")) {// 儿童
                        String corrDate = contact.getBirthday();// 获取生日
                        corrDate = DateUtils.toDateOnly(corrDate);
                        int age = idCardValidator.getAgeAt(corrDate, calendar);
                        if (age >= 12) {
                            return true;
                        }

                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 显示离开确认
     */
    private void showLeaveConfirm() {
        // Offers "继续填写" and "离开"; OrderWriteDismissListener receives the choice.
        MessageDialog2 messageDialog = new MessageDialog2(this, new OrderWriteDismissListener(this), View.VISIBLE, "订单就要完成了，你确定要离开吗？", "继续填写", "离开");
        messageDialog.showCenteredHideClose();
    }

    /** 判断用户是否登陆 */
    private boolean isLoggedIn() {
        // Counts as logged in only when the flag is set and the token is non-empty.
        return (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken));
    }

    /** 取消订单 */
    public void cancelOrder(String orderNo) {
        // The cancel request carries the order id, the member token and the auth code. It is sent
        // only for logged-in users, and its reply is handled in setData.
        GetCancelFlightOrderReqBody getCancelFlightOrderReqBody = new GetCancelFlightOrderReqBody();
        getCancelFlightOrderReqBody.setOrderId(orderNo);
        getCancelFlightOrderReqBody.setMemberId(AppConfig.userToken);
        getCancelFlightOrderReqBody.setHandler(AppConfig.authCode);
        Type type = new StringResponseType(this).getType();
        if (isLoggedIn()) {
            getData(AppConfig.flightApiTable[95], getCancelFlightOrderReqBody, type);
        }
    }

    /**
     * Dispatches on request code: 24 is an edited passenger, 221 the passenger picker, 222 the
     * phone contact picker, 223 the insurance screen. Results with no data intent are ignored.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            int details = -1;
            ContactListObject contact = null;
            switch (requestCode) {
                case 24:
                    details = data.getIntExtra("editIndex", -1);
                    contact = (ContactListObject) data.getSerializableExtra("contactListObject");
                    // For 501 the returned editIndex is the value the row got from
                    // selectIndexList, so indexOf turns it back into the row position. 502 keeps
                    // editIndex as the row position, and any other code discards the edit.
                    if (resultCode == 501) { // 501，非登录状态保存，需要维护selectIndexList
                        details = selectIndexList.indexOf(details);
                    } else if (resultCode != 502) { // 502 保留原索引，其余结果不处理
                        details = -1;
                    }
                    if (details != -1 && contact != null) {
                        // Finds the first credential whose type equals the contact's current
                        // credential type and copies its name. For 502 the credential takes the
                        // edited number; for 501 the contact takes the credential's number.
                        ArrayList<CredentialListObject> list = contact.getCredentialList();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                CredentialListObject ceredntial = list.get(i);
                                if (!TextUtils.isEmpty(ceredntial.getCredentialType())
                                        && !TextUtils.isEmpty(contact.getCredentialType())
                                        && ceredntial.getCredentialType().equals(contact.getCredentialType())) {
                                    contact.setCredentialName(ceredntial.getCredentialName());
                                    if (resultCode == 502) { // 修改编号
                                        ceredntial.setCredentialNo(contact.getCredentialNo());
                                    } else if (resultCode == 501) { // 非登录状态，返回的对象取用原证件信息
                                        contact.setCredentialName(ceredntial.getCredentialName());
                                        contact.setCredentialNo(ceredntial.getCredentialNo());
                                    }
                                    break;
                                }
                            }
                        }
                        // Replaces the edited row in place, keeping the order of contactList.
                        contactList.set(details, contact);
                    }
                    // Recounting and rebuilding the rows runs even when no edit was applied.
                    countPassengers();
                    break;
                case 221:
                    switch (resultCode) {
                        // Only result 21 carries a new selection. Both lists are replaced
                        // wholesale, then counts, total and insurance text are refreshed.
                        case 21:
                            contactList = (ArrayList<ContactListObject>) data.getExtras().getSerializable("contactList");
                            selectIndexList = (ArrayList<Integer>) data.getExtras().getSerializable("selectIndexList");
                            countPassengers();
                            refreshTotalPrice();
                            refreshInsuranceText();
                            break;
                    }
                    break;
                case 222:
                    Cursor cursor = null;
                    try {
                        Uri uri = data.getData();
                        // Reads the picked contact's display name, id and has-phone flag from the
                        // first row.
                        cursor = managedQuery(uri, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            String name =
                                    cursor.getString(cursor
                                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            String sifhaveP =
                                    cursor.getString(cursor
                                            .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            contactNameEdit.setText(name);
                            // A HAS_PHONE_NUMBER of "1" triggers a phone query by contact id.
                            // Every phone row is read and the last one wins.
                            if (Boolean.parseBoolean(sifhaveP.equalsIgnoreCase("1") ? "true" : "false")) {
                                Cursor phonecursor =
                                        getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                                                new String[] {id}, null);
                                String phoneNum = null;
                                while (phonecursor.moveToNext()) {
                                    phoneNum =
                                            phonecursor.getString(phonecursor
                                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                }
                                phonecursor.close();
                                // The "+86" prefix is removed and all whitespace stripped, so "+86
                                // 12 34" becomes "1234".
                                if (phoneNum != null && phoneNum.startsWith("+86")) {
                                    phoneNum = phoneNum.substring(3);
                                }
                                if (phoneNum != null) {
                                    phoneNum = phoneNum.replaceAll("\\s*", "");
                                }
                                contactPhoneEdit.setText(phoneNum);
                            } else {
                                contactPhoneEdit.setText("");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception shows a toast asking for manual entry; a name set before
                        // the failure stays in the field.
                        ToastUtil.show("获取姓名和手机号码失败，请手动输入", this);
                    } finally {
                        if (cursor != null) {
                            if (Integer.parseInt(Build.VERSION.SDK) < 14) { // 低于API 14时需手动关闭游标
                                cursor.close();
                            }
                        }
                    }
                    break;
                case 223:
                    // The insurance text is refreshed before the total because the text refresh
                    // sets insurancePrice, which the total reads.
                    insuranceIndex = data.getExtras().getInt("index");
                    refreshInsuranceText();
                    refreshTotalPrice();
                    break;
            }
        }
    }

    /**
     * 界面返回按钮处理，提示确认离开
     */
    @Override
    public void onBackPressed() {
        // Back is not allowed to finish directly; it logs the event and asks for confirmation
        // instead.
        AppUtils.logEventType3(this, 3208, null);
        showLeaveConfirm();
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the branches below match the clicked view by identity.
        super.onClick(v);
        // Tapping the open detail panel collapses it and turns the arrow back up.
        if (v == flightDetailLayout) {
            flightDetailLayout.setVisibility(View.GONE);
            detailArrowImage.setImageResource(R.drawable.btn_flightlist_up);
        } else if (v == flightInfoLayout) {
            AppUtils.logEventType3(this, 3205, null);
            // Tapping the flight row toggles the panel and flips the arrow to match.
            if (flightDetailLayout.getVisibility() == View.GONE) {
                flightDetailLayout.setVisibility(View.VISIBLE);
                detailArrowImage.setImageResource(R.drawable.btn_flightlist_down);
            } else {
                flightDetailLayout.setVisibility(View.GONE);
                detailArrowImage.setImageResource(R.drawable.btn_flightlist_up);
            }
        } else if (v == contactImage) {// 通讯录
            try {
                Intent intent =
                        new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // The system contact picker's reply is handled by case 222 in onActivityResult.
                startActivityForResult(intent, 222);
            } catch (Exception e) {
                ToastUtil.show("获取通讯录失败，请手动输入", getApplicationContext());
            }
        } else if (v == changeRuleLayout) {
            AppUtils.logEventType0(this, 3207, null);
            // The dialog is built once with the visa text, both titles and the rule text, then
            // reused on later taps.
            if (changeRuleDialog != null) { // 如果已经创建过dialog，直接显示
                changeRuleDialog.show();
            } else { // 没创建过dialog，创建进行显示
                changeRuleDialog = new FlightNoticeDialog(this, false);
                if (TextUtils.isEmpty(changeRuleText)) {
                    changeRuleText = "暂无退改签信息";
                }
                changeRuleDialog.setTgqNotice(flightObject.getVisaDes());
                changeRuleDialog.setGoTitle("过境签说明");
                changeRuleDialog.setIntroTitle("退改签规则");
                changeRuleDialog.setBuyNotice(changeRuleText);
                changeRuleDialog.show();
            }
        } else if (v == insureLayout) {// 设置保险
            AppUtils.logEventType3(this, 3211, null);
            // The insurance screen receives this screen's extras plus the product list and the
            // current index; its reply lands in case 223.
            Intent intent = new Intent(this, FlightInterInsureActivity.class);
            Bundle bundle = getIntent().getExtras();
            bundle.putSerializable("insuranceList", insuranceProductList);
            bundle.putSerializable("Insure_index", insuranceIndex);
            bundle.putString("delayContent", "");
            bundle.putBoolean("delayResult", false);
            bundle.putBoolean("isBack", false);
            intent.putExtras(bundle);
            startActivityForResult(intent, 223);
        } else if (v == reimbursementLayout) {// 设置报销

        } else if (v == selectPassengerButton) {// 选择乘机人
            AppUtils.logEventType3(this, 3209, null);
            Intent intent = new Intent(this, FlightInterPassengerListActivity.class);
            intent.putExtra("contactList", contactList);
            intent.putExtra("selectIndexList", selectIndexList);
            // ticketMinNum is passed as the picker's limit unless it is empty or "A" in any case.
            if (ticketMinNum != null && !"".equals(ticketMinNum) && !"A".equals(ticketMinNum.toUpperCase())) {
                intent.putExtra("ticketNum", ticketMinNum);
            }
            startActivityForResult(intent, 221);
        } else if (v == orderNoticeText) {
            String contentString = getString(R.string.flight_inter_order_notice);
            // Shows the booking notice from a string resource under the same title highlighted in
            // orderNoticeText.
            HtmlNoticeDialog htmlNoticeDialog = new HtmlNoticeDialog(activity);
            htmlNoticeDialog.setTitleText("国际机票预订须知");
            htmlNoticeDialog.setContentText(contentString);
            htmlNoticeDialog.show();
        } else if (v == nextButton) {
            AppUtils.logEventType3(this, 3206, null);
            // Checks run in order, and the first failure shows a toast and stops. After the
            // contact fields, passengers must number 1 to 9, include an adult, and have at most
            // two children per adult (1 adult with 3 children fails since 2 < 3). No child may be
            // 12 at departure.
            if ("".equals(replaceBlank(contactNameEdit.getText().toString()))) {
                ToastUtil.show("请填写联系人姓名", this);
            } else if ("".equals(contactPhoneEdit.getText().toString())) {
                ToastUtil.show("请填写联系人手机号码", this);
            } else if ("".equals(emailEdit.getText().toString().trim())) {
                ToastUtil.show("请填写联系人邮箱", this);
            } else if (!Validator.isMobileNumber(contactPhoneEdit.getText().toString())) {
                ToastUtil.show("请填写正确的联系人手机号码", getApplicationContext());
            } else if (!Validator.isEmail(emailEdit.getText().toString().trim())) {
                ToastUtil.show("请填写正确的联系人邮箱", getApplicationContext());
            } else if (adultCount + childCount == 0) {
                ToastUtil.show("请添加乘机人", this);
            } else if (adultCount + childCount > 9) {
                ToastUtil.show("一张订单乘机人数不能大于9", this);
            } else if (this.adultCount == 0) {
                ToastUtil.show("友情提醒您，儿童乘坐飞机需成人全程陪同", this);
            } else if (this.adultCount * 2 < (this.childCount)) {
                ToastUtil.show("一个大人最多携带两名儿童", this);
            } else if (hasOverAgeChild()) {
                ToastUtil.show("系统检测到有儿童乘机人已经超过12周岁，请您核实修改后重新提交订单", this);
            } else {
                // Order matters: the contact is saved, then the request is built from the current
                // fields, then sent.
                saveContactInfo();
                buildOrderRequest();
                submitOrder();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews. initialize must run before bindOrderData, which
        // reads flightObject and insuranceProductList.
        super.onCreate(savedInstanceState);
        setActionBarTitle("订单填写");
        setContentView(R.layout.flight_inter_order_write);
        initialize();
        initViews();
        bindOrderData();
        AppUtils.logEventType3(this, 3204, null);
    }

    /**
     * Removal goes through a confirmation dialog whose listener receives the contact to remove.
     */
    public void removePassenger(ContactListObject object) {
        MessageDialog2 messageDialog = new MessageDialog2(this, new ContactRemoveListener(this, object),
                View.VISIBLE, "确定要删除乘机人" + object.getName() + "吗？", "取消", "确认");
        messageDialog.showCenteredHideClose();
    }

    /**
     * 去除字符串中空格，回车，换行符，制表符
     */
    public String replaceBlank(String str) {
        // The pattern removes every run of whitespace, so " Li Lei\n" becomes "LiLei"; a null
        // input gives an empty string.
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 数据回调用
     */
    @Override
    public void setData(Object result, String key) {
        super.setData(result, key);
        // Replies are told apart by comparing the key with the first element of the table row used
        // for each request.
        if (key.equals(AppConfig.flightApiTable[88][0])) {
            ResponseTObject responseObj = (ResponseTObject) result;
            CreateInterOrderResBody createInterOrderResBody = (CreateInterOrderResBody) responseObj.getResBodyTObject();
            // "1" means the price held. A repeat flag of "1" then opens the failure page with
            // INTER_REPEAT_CODE; otherwise the ids are stored and payment opens. "2" shows the
            // price-change dialog, and any other value does nothing.
            if (createInterOrderResBody.getIsChangePrice().equals("1")) { // 1.提交订单后价格未变，订单提交成功
                if (createInterOrderResBody.getIsRepeatOrder().equals("1")) { // 是否重复下单
                    Intent intent = new Intent(this, FlightOrderFailureActivity.class);
                    intent.putExtra("errorDesc", createInterOrderResBody.getChangeDesc());
                    intent.putExtra("errorCode", INTER_REPEAT_CODE);
                    startActivity(intent);
                } else {
                    orderId = createInterOrderResBody.getOrderId();
                    orderSerialId = createInterOrderResBody.getOrderSerialId();
                    openPaymentPage();
                }
            } else if (createInterOrderResBody.getIsChangePrice().equals("2")) {// 2.价格有变，下单提示价格有变，给出提示
                showChangePriceDialog(createInterOrderResBody);
            }
        } else if (key.equals(AppConfig.flightApiTable[95][0])) { // 取消订单回调
            ResponseTObject responseObj = (ResponseTObject) result;
            // Only rspType "0" counts as a successful cancel; the screen then shows a toast and
            // closes.
            if (responseObj.getResHeaderObject().getRspType().equals("0")) {
                Toast.makeText(getApplicationContext(), "取消订单成功", Toast.LENGTH_LONG).show();
                this.finish();
            }
        }
    }

    /**
     * 数据回调错误处理
     */
    @Override
    public void setErrData(Object result, String key, String message) {
        super.setErrData(result, key, message);
        // A null result does nothing here beyond the base handler.
        if (key.equals(AppConfig.flightApiTable[88][0])) {
            ResponseTObject responseObj = (ResponseTObject) result;
            if (responseObj != null) {
                ResponseTBaseObject tBaseObject = responseObj.getResponse();
                ResponseHeaderObject headerObject = responseObj.getResponse().getHeader();
                GetCreateFlightOrderResBody flightOrderResBody = (GetCreateFlightOrderResBody) tBaseObject.getBody();
                // Codes "1000" and "2000" only toast the server's description and keep the form
                // open. Any other code opens the failure page with the code and description.
                if (headerObject.getRspCode().equals("1000") || headerObject.getRspCode().equals("2000")) {
                    ToastUtil.show(headerObject.getRspDesc(), this);
                } else {// 提交失败返回到失败页面
                    Intent intent = new Intent(this, FlightOrderFailureActivity.class);
                    intent.putExtra("errorDesc", headerObject.getRspDesc());
                    intent.putExtra("errorCode", headerObject.getRspCode());
                    startActivity(intent);
                }
            }
        }
    }
}
