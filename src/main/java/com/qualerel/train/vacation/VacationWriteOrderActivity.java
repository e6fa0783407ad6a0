/*
 * Collects what is needed to book one vacation line (departure date, ticket and service
 * quantities, contact name and mobile), prices it and submits the order. Price options arrive as
 * intent extras and are split by their isRP flag into ticket types and other services. Each group
 * has a parallel count array that the count popup and a PersonCountWatcher work on, and
 * calculateAmount reads those arrays to rebuild priceList and the totals. Picking a new date in
 * the calendar refilters the options and resets the counts. The submit response is routed in
 * setData and setErrData to the success, repeat-order or failure screens, carrying an OrderInfo
 * filled by fillPaymentBundle.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.reqbodyvacation.HolidaySubmitOrderReqBody;
import com.qualerel.entity.resbodyvacation.CruiseshipObject;
import com.qualerel.entity.vacation.HolidayPriceObject;
import com.qualerel.entity.vacation.HolidaySubmitOrderResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.train.dialog.CountPopupWindow;
import com.qualerel.train.model.OrderInfo;
import com.qualerel.train.myWidget.MyListView;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.train.vacation.payment.VacationSubmitOrPaymentSuccessActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.PrefsHelper;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.Validator;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class VacationWriteOrderActivity extends MyBaseActivity implements View.OnClickListener {

    public static final int CHOOSE_DATE_CODE = 1024;
    /**
     * Static, so it is created once when the class loads, from the application context rather than
     * from this activity.
     */
    private static PrefsHelper preferences = PrefsHelper.getInstance(TongChengApplication.getInstance().getApplicationContext(),
            "myPreferences_pro");
    private TextView vacationName;
    private TextView dateView;
    private LinearLayout dateLayout;
    private TextView amountView;
    private MyListView ticketList;
    private MyListView serviceList;
    private EditText contactName;
    private EditText contactMobile;
    TextView countView;
    private LinearLayout popupBackground;
    private TextView commitButton;
    private VacationTicketTypeAdapter ticketAdapter;
    private VacationTicketTypeAdapter serviceAdapter;

    /**
     * Index i of ticketCounts matches rpCruises.get(i), and index j of serviceCounts matches
     * otherCruises.get(j). splitCruises reallocates both arrays whenever those lists are refilled.
     */
    private int[] ticketCounts;
    private int[] serviceCounts;
    private int tag = 0;
    private String lineTitle;
    private String lineId;
    private String beginCity;
    private String destination;
    private String startDate;
    private String customerName;
    private String customerMobile;
    private String phoneKey, nameKey;
    private String activityCount;
    private String activityId;
    private int totalPrice;
    private int allPersons;
    private HashMap<String, Integer> datePriceMap = new HashMap<String, Integer>();
    private Calendar bookDate;
    private Calendar bookStartDate;
    private Calendar bookEndDate;
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd E");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private ArrayList<CruiseshipObject> selectedCruises = new ArrayList<CruiseshipObject>();
    private ArrayList<CruiseshipObject> allCruises = new ArrayList<CruiseshipObject>();
    ArrayList<CruiseshipObject> rpCruises = new ArrayList<CruiseshipObject>();
    ArrayList<CruiseshipObject> otherCruises = new ArrayList<CruiseshipObject>();
    private ArrayList<HolidayPriceObject> priceList = new ArrayList<HolidayPriceObject>();
    CountPopupWindow pricePopup;
    String bookingTitle;
    ArrayList<String> countLabels = new ArrayList<String>();
    /**
     * Position in ticketCounts or serviceCounts last chosen through bindCountWatcher;
     * hasSingleSelection checks it against ticketCounts.
     */
    int selectedIndex;
    int selectedCount = -1;
    private final int maxPerson = 2;
    private int couponValue = 0;
    private int couponToSubmit = 0;
    private RelativeLayout couponLayout;
    private TextView couponView;

    /**
     * OrderInfo is reused as the carrier for the order summary passed to the next screen;
     * fillPaymentBundle decides which field holds which value.
     */
    private OrderInfo paymentBundle = new OrderInfo();
    private boolean isRepeatOrder = false;
    private boolean isVip = false;

    /**
     * Each call empties and rebuilds priceList with one entry per ticket type, then one per
     * service type, so priceList matches the counts at the latest call. All five figures are
     * computed every time, and type only picks which one is returned.
     */
    private int calculateAmount(PriceType type) {
        if (priceList.size() != 0) {
            priceList.clear();
        }
        int additional = 0;
        // The activity bonus is parsed from activityCount and added to every ticket type's coupon.
        // A null or non-numeric value throws inside the try and leaves the bonus at 0.
        if (isVip || !TextUtils.isEmpty(activityCount)) {
            try {
                additional = Integer.parseInt(activityCount);
            } catch (Exception e) {
            }
        }

        int max = 0;
        int total = 0;
        int count = 0, couponValue = 0, counNoVip = 0;
        // Worked example: ticket types priced 3000 and 1500, with counts 2 and 1, personCount 2
        // and 1, coupon 100 each and a bonus of 50. These give total 7500, max 5, count 3,
        // couponValue 450 and counNoVip 300.
        for (int i = 0; i <= ticketCounts.length - 1; i++) {
            // Price, coupon and person count are numeric strings; parseInt throws on any other
            // content.
            int price = Integer.parseInt(rpCruises.get(i).getDirectPrice());
            int coupon = Integer.parseInt(rpCruises.get(i).getCouponAmount());
            int personCount = Integer.parseInt(rpCruises.get(i).getPersonCount());

            total += price * ticketCounts[i];
            max += personCount * ticketCounts[i];
            // count adds each type's personCount once, whatever quantity is chosen, while max
            // multiplies it by the quantity.
            count += personCount;
            couponValue += (coupon + additional) * ticketCounts[i];
            counNoVip += coupon * ticketCounts[i];
            addPriceItem(rpCruises, ticketCounts, i);
        }

        int otherTotal = 0;
        for (int j = 0; j < otherCruises.size(); j++) {
            int otherPrice = Integer.parseInt(otherCruises.get(j).getDirectPrice());
            // Services only add to the price; they contribute no coupon or person count here.
            otherTotal += otherPrice * serviceCounts[j];
            addPriceItem(otherCruises, serviceCounts, j);
        }

        // A type not handled by the switch returns 0.
        int result = 0;
        switch (type) {
            case CouponValue:
                result = couponValue;
                break;
            case couponValueToSubmit:
                result = counNoVip;
                break;
            case AllCount:
                result = count;
                break;
            case AllPerson:
                result = max;
                break;
            case TotalPrice:
                result = total + otherTotal;
                break;
        }
        return result;
    }

    /**
     * Reads everything from the launching intent. The activity fields are read only when isVIP is
     * true, so for other users activityCount and activityId stay null.
     */
    private void initialize() {
        Intent intent = getIntent();
        lineTitle = intent.getStringExtra("lineTitle");
        lineId = intent.getStringExtra("lineId");
        destination = intent.getStringExtra("destination");
        beginCity = intent.getStringExtra("beginCity");
        tag = intent.getIntExtra("tag", 0);
        // bookDate seeds the date label and the calendar; datePriceMap and the booking bounds are
        // only forwarded to the calendar.
        bookDate = (Calendar) intent.getSerializableExtra("bookDate");
        datePriceMap = (HashMap<String, Integer>) intent.getSerializableExtra("datePriceMap");
        bookStartDate = (Calendar) intent.getSerializableExtra("bookStartDate");
        bookEndDate = (Calendar) intent.getSerializableExtra("bookEndDate");
        selectedCruises = (ArrayList<CruiseshipObject>) intent
                .getSerializableExtra("cruiseshipSelectedObjectList");
        allCruises = (ArrayList<CruiseshipObject>) intent
                .getSerializableExtra("cruiseshipAllPriceObjectList");

        isVip = intent.getBooleanExtra("isVIP", false);
        if (isVip) {
            activityCount = intent.getStringExtra("activityCount");
            activityId = intent.getStringExtra("activityId");
        }

    }

    /**
     * For a fresh order, the summary comes from this screen's own state: line title, persons
     * counted at submit, departure city, date text and total. For a repeat order, every field
     * except seatType comes from the response instead. seatType is set to this class's name in
     * both cases.
     */
    private void fillPaymentBundle(HolidaySubmitOrderResBody resBodyObj) {
        paymentBundle.setSeatType("VacationWriteOrderActivity");
        if (isRepeatOrder) {
            paymentBundle.setFromStation(resBodyObj.getCustomerSerialid());
            paymentBundle.setDepartTime(resBodyObj.getLineName());

            paymentBundle.setDuration(resBodyObj.getNum());
            paymentBundle.setPaymentMethod(resBodyObj.getStartCity());
            paymentBundle.setArriveTime(resBodyObj.getStartTime());
            paymentBundle.setTrainNo(resBodyObj.getAccount());

        } else {
            paymentBundle.setFromStation(resBodyObj.getOrderId());
            paymentBundle.setDepartTime(lineTitle);
            // allPersons and totalPrice were set by submitOrder and refreshPrices before the
            // request went out.
            paymentBundle.setDuration(String.valueOf(allPersons));
            paymentBundle.setPaymentMethod(beginCity);
            paymentBundle.setArriveTime(startDate);

            paymentBundle.setTrainNo(String.valueOf(totalPrice));
        }
    }

    /**
     * Builds ten labels for 0 to 9 persons, each showing price times count; for example, price
     * 1999 at index 3 gives "3人    ¥5997". It then preselects the number currently shown in
     * countView.
     */
    private void showCountPopup(String title, String price, boolean isGreater) {
        if (countLabels.size() != 0) {
            countLabels.clear();
        }
        for (int i = 0; i < 10; i++) {
            countLabels.add(i + "人" + "    ¥" + Integer.parseInt(price) * i);
        }
        // countView must already hold text in the form formatPackageNum expects, or parseInt
        // fails.
        selectedCount = Integer.parseInt(formatPackageNum(countView.getText().toString()));
        // the only selected ticket type may not be reduced to zero
        if (isGreater && hasSingleSelection()) {
            countLabels.remove(0);
            selectedCount -= 1;
        }
        // The popup is built once around countLabels and itemClickListener. Later calls only move
        // the selection and title, and notifyDataSetChanged below picks up the labels rebuilt in
        // place.
        if (pricePopup == null) {
            pricePopup = new CountPopupWindow(countLabels, title, selectedCount, popupBackground,
                    itemClickListener);
        } else {
            pricePopup.setSelectedIndex(selectedCount);
            pricePopup.setTitle(title);
        }
        pricePopup.showAtLocation(findViewById(R.id.rl_vacation_write_order_main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        pricePopup.getAdapter().notifyDataSetChanged();
    }

    /**
     * Clears and refills the existing list objects rather than replacing them, because the
     * adapters built in initAdapters hold these same lists. The count arrays are reset afterwards,
     * so previous quantities are lost.
     */
    private void splitCruises(ArrayList<CruiseshipObject> list) {
        if (rpCruises.size() != 0) {
            rpCruises.clear();
        }
        if (otherCruises.size() != 0) {
            otherCruises.clear();
        }
        for (CruiseshipObject obj : list) {
            // Only an isRP value of exactly "1" counts as a ticket type; null or any other value
            // goes to services.
            if ("1".equals(obj.getIsRP())) {
                rpCruises.add(obj);
            } else {
                otherCruises.add(obj);
            }
        }
        initCounts();
    }

    /**
     * isGreater true pairs the tapped row with ticketCounts and the ticket rules in
     * showCountPopup; false pairs it with serviceCounts.
     */
    final void onCountSelected(ArrayList<CruiseshipObject> list, AdapterView<?> parent,
                               int position, boolean isGreater) {
        String title = list.get(position).getPriceName();
        String price = list.get(position).getDirectPrice();
        ViewGroup rl = (ViewGroup) parent.getChildAt(position);
        // The row's second child is taken as the count label. It becomes the field that
        // showCountPopup reads and that the watcher is attached to.
        countView = (TextView) rl.getChildAt(1);
        if (isGreater) {
            bindCountWatcher(ticketCounts, position);
        } else {
            bindCountWatcher(serviceCounts, position);
        }

        showCountPopup(title, price, isGreater);
    }

    /**
     * Records the chosen quantity for one option under its price id; zero quantities are recorded
     * too.
     */
    private void addPriceItem(ArrayList<CruiseshipObject> list, int[] counts, int index) {
        HolidayPriceObject priceItem = new HolidayPriceObject();
        priceItem.setPersonCount(String.valueOf(counts[index]));
        priceItem.setPriceId(list.get(index).getPriceId());
        priceList.add(priceItem);
    }

    private void showDate(Calendar date) {
        dateView.setText(ToastUtil.formatDate(date));
    }

    /**
     * Each call attaches one more PersonCountWatcher to countView, passing it a reference to the
     * given array. selectedIndex is set first, so it names the entry being edited.
     */
    private void bindCountWatcher(int counts[], int selectIndex) {
        selectedIndex = selectIndex;
        PersonCountWatcher watcher = new PersonCountWatcher(this, counts);
        countView.addTextChangedListener(watcher);
    }

    /**
     * refreshPrices can run only after couponLayout, couponView and amountView are found. It also
     * needs the count arrays that splitCruises creates in onCreate.
     */
    private void initViews() {
        setActionBarTitle("填写订单");
        vacationName = (TextView) findViewById(R.id.tv_vacation_name);
        dateView = (TextView) findViewById(R.id.tv_vacation_write_order_choose_date);
        dateLayout = (LinearLayout) findViewById(R.id.ll_vacation_write_order_choose_date);
        amountView = (TextView) findViewById(R.id.tv_vacation_write_order_amount);
        popupBackground = (LinearLayout) findViewById(R.id.ll_popupbg_vacation);
        ticketList = (MyListView) findViewById(R.id.mlv_vacation_order_ticket_type);
        serviceList = (MyListView) findViewById(R.id.mlv_vacation_order_service_type);
        contactName = (EditText) findViewById(R.id.et_vacation_contact_name);
        contactMobile = (EditText) findViewById(R.id.et_vacation_contact_mobile);
        commitButton = (TextView) findViewById(R.id.tv_travel_order_commit);
        couponLayout = (RelativeLayout) findViewById(R.id.rl_vacation_write_order_coupon);
        couponView = (TextView) findViewById(R.id.tv_vacation_write_order_coupon);

        dateLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        vacationName.setText(lineTitle);
        showDate(bookDate);
        refreshPrices();
        initListeners();

        nameKey = "orderName";
        phoneKey = "orderPhone";

        // Saved contact details are used only when both name and phone were stored. Otherwise, a
        // logged-in user gets just the stored mobile prefilled.
        if (preferences.getString(nameKey).isEmpty() || preferences.getString(phoneKey).isEmpty()) {
            if (AppConfig.loggedIn) {
                String mobileString = preferences.getString("mobile");
                contactMobile.setText(mobileString);
            }
        } else {
            contactName.setText(preferences.getString(nameKey));
            contactMobile.setText(preferences.getString(phoneKey));
        }

        TextView tvVip = (TextView) findViewById(R.id.tv_vacation_wireless_vip);
        if (isVip) {
            tvVip.setVisibility(View.VISIBLE);
        } else {
            tvVip.setVisibility(View.GONE);
        }

    }

    private void initListeners() {
        ticketList.setOnItemClickListener(new WriteOrderTicketItemClickListener(this));
        serviceList.setOnItemClickListener(new WriteOrderPassengerItemClickListener(this));

        initAdapters();
    }

    /**
     * The first ticket type starts at 2 and every other count at 0; with no ticket types, the
     * array is empty.
     */
    private void initCounts() {
        ticketCounts = new int[rpCruises.size()];
        if (rpCruises.size() > 0) {
            ticketCounts[0] = 2;
        }
        serviceCounts = new int[otherCruises.size()];
    }

    /**
     * True only when exactly one ticket type has a non-zero count and it is the one at
     * selectedIndex. For counts {2, 0}, selectedIndex 0 gives true and selectedIndex 1 gives
     * false.
     */
    private boolean hasSingleSelection() {
        int count = 0;
        for (int singleCount : ticketCounts) {
            if (singleCount > 0) {
                ++count;
            }
        }
        return (count == 1 && ticketCounts[selectedIndex] > 0);
    }

    private void initAdapters() {
        // The service list is hidden when there are no non-RP options.
        if (otherCruises.size() != 0) {
            serviceList.setVisibility(View.VISIBLE);
        } else {
            serviceList.setVisibility(View.GONE);
        }
        ticketAdapter = new VacationTicketTypeAdapter(this, rpCruises);
        serviceAdapter = new VacationTicketTypeAdapter(this, otherCruises);

        ticketList.setAdapter(ticketAdapter);
        serviceList.setAdapter(serviceAdapter);
    }

    /**
     * allPersons is computed here because that call also rebuilds priceList from the current
     * counts just before it is attached. The coupon sent is the amount without the activity bonus.
     * The reply arrives in setData or setErrData, matched by the method name in
     * holidayApiTable[19][0].
     */
    private void submitOrder() {
        HolidaySubmitOrderReqBody reqBody = new HolidaySubmitOrderReqBody();
        reqBody.setMemberId(AppConfig.userToken);
        reqBody.setMemberName(AppConfig.authCode);
        reqBody.setLineId(lineId);
        reqBody.setCustomerName(customerName);
        reqBody.setCustomerMobile(customerMobile);
        reqBody.setCouponAmount(String.valueOf(couponToSubmit));
        reqBody.setStartDate(startDate);
        reqBody.setIsHaveInsurance("0");
        allPersons = calculateAmount(PriceType.AllPerson);
        reqBody.setAllPersons(String.valueOf(allPersons));
        reqBody.setPrices(priceList);
        if (isVip) {
            reqBody.setActivityId(activityId);
            reqBody.setActivityTypeId("8");
        }

        Type type = new HolidaySubmitOrderTypeToken(this).getType();
        getData(AppConfig.holidayApiTable[19], reqBody, type, R.string.vacation_submit_order,
                RequestMode.DEFAULT);
    }

    /**
     * bookDate goes out as reqData, and the chosen date is read back under the same key in
     * onActivityResult.
     */
    private void openCalendar() {
        Intent intent = new Intent();
        intent.setClass(mContext, ScrollCalendarActivity.class);
        intent.putExtra("title", "出境游价格日历");
        intent.putExtra("reqData", bookDate);
        intent.putExtra("datePriceMap", datePriceMap);
        intent.putExtra("bookStartDate", bookStartDate);
        intent.putExtra("bookEndDate", bookEndDate);
        intent.putExtra("activityCode", CHOOSE_DATE_CODE);
        startActivityForResult(intent, CHOOSE_DATE_CODE);
    }

    /**
     * Shows the coupon line only when the coupon including the bonus is non-zero, and displays the
     * total minus that coupon. With the calculateAmount example and no services, 7500 minus 450
     * shows 7050.
     */
    final void refreshPrices() {
        couponValue = calculateAmount(PriceType.CouponValue);
        couponToSubmit = calculateAmount(PriceType.couponValueToSubmit);
        if (couponValue == 0) {
            couponLayout.setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            couponView.setText(Html.fromHtml("立减 <font color=#ff8400>¥</font><font color=#ff8400>"
                    + couponValue + "</font>"));
        }

        totalPrice = calculateAmount(PriceType.TotalPrice);
        totalPrice -= couponValue;
        amountView.setText(getResources().getString(R.string.vacation_write_order_amount) + "¥"
                + totalPrice);
    }

    private void showLeaveDialog() {
        MessageDialog2 leaveDialog = new MessageDialog2(this, new WriteOrderDialogCallback(this), View.VISIBLE, "订单就要完成了，您确定要离开吗？", "继续填写", "确定");
        leaveDialog.showCenteredHideClose();
    }

    /**
     * Returns the text between the first "(" and the first "人". For "(2人)", start is 0 and end is
     * 2, giving substring(1, 2) = "2". With no "(", the text from the start up to "人" is returned.
     */
    protected String formatPackageNum(String ticket) {
        int start = ticket.indexOf("(");
        int end = ticket.indexOf("人");
        return ticket.substring(start + 1, end);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_DATE_CODE:
                if (data != null) {

                    bookDate = (Calendar) data
                            .getSerializableExtra("reqData");
                    showDate(bookDate);

                    // The options for the new date are rebuilt from allCruises by matching each
                    // trimmed lineDate against the date in yyyy-MM-dd form.
                    selectedCruises.clear();
                    String selectedDate = dateFormat.format(bookDate.getTime());
                    for (int i = 0; i < allCruises.size(); i++) {
                        CruiseshipObject obj = allCruises.get(i);
                        if (selectedDate.equals(obj.getLineDate().trim())) {
                            selectedCruises.add(obj);
                        }
                    }
                    // selectedIndex is reset because the old index may not exist in the new lists;
                    // splitCruises then resets every quantity to its default.
                    selectedIndex = 0;
                    splitCruises(selectedCruises);
                    ticketAdapter.notifyDataSetChanged();
                    serviceAdapter.notifyDataSetChanged();
                    refreshPrices();
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; a confirmation dialog is shown instead.
        showLeaveDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_vacation_write_order_choose_date:
                AppUtils.logEventType0(this, 6040, null);
                openCalendar();
                break;
            case R.id.tv_travel_order_commit:
                AppUtils.logEventType1(this, 6091, null);
                customerName = contactName.getText().toString();
                customerMobile = contactMobile.getText().toString();
                startDate = dateView.getText().toString();

                // Keeps the text up to two characters after the last hyphen, so a label that
                // starts with yyyy-MM-dd and has more text after it is cut to the date alone.
                startDate = startDate.substring(0, startDate.lastIndexOf("-") + 3).trim();

                // Checks run in this order and stop at the first failure: date, name and mobile
                // present, then name made of Chinese or Latin letters without repeated characters,
                // then mobile format.
                if (TextUtils.isEmpty(startDate)) {
                    showToast(getResources()
                            .getString(R.string.vacation_write_order_no_date_hint), false);
                } else if (TextUtils.isEmpty(customerName)) {
                    showToast(getResources()
                            .getString(R.string.vacation_write_order_no_name_hint), false);
                } else if (TextUtils.isEmpty(customerMobile)) {
                    showToast(getResources().getString(
                            R.string.vacation_write_order_no_mobile_hint), false);
                } else if (!Validator.isChineseOrAlpha(customerName)
                        || Validator.hasRepeatedChars(customerName)) {
                    showToast(getResources().getString(
                            R.string.vacation_write_order_wrong_name_hint), false);
                } else if (!Validator.isMobileNumber(customerMobile)) {
                    showToast(getResources().getString(
                            R.string.vacation_write_order_wrong_mobile_hint), false);
                } else {

                    // Contact details are saved before the request, so they prefill the form next
                    // time even if the submission fails; the stored id card value is cleared.
                    preferences.putString2(nameKey, customerName);
                    preferences.putString2(phoneKey, customerMobile);
                    preferences.putString2("orderIdCard", "");
                    submitOrder();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initialize loads the extras, splitCruises builds the lists and count
        // arrays, and only then can initViews compute prices.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vacation_write_order);
        initialize();
        splitCruises(selectedCruises);
        initViews();

        AppUtils.logEventType3(this, 6141, null);
    }

    @Override
    public void setData(Object resultObj, String methodName) {
        super.setData(resultObj, methodName);
        // Only the reply to the submit request is handled, and the screen closes after moving on
        // to the success screen. A missing response body still opens that screen, with
        // paymentBundle left as it was.
        if (methodName.equals(AppConfig.holidayApiTable[19][0])) {
            if (resultObj != null) {
                ResponseTObject<HolidaySubmitOrderResBody> obj = (ResponseTObject<HolidaySubmitOrderResBody>) resultObj;
                if (obj != null) {
                    HolidaySubmitOrderResBody resBodyObj = obj.getResBodyTObject();
                    if (resBodyObj != null) {

                        isRepeatOrder = false;
                        fillPaymentBundle(resBodyObj);
                    }

                    Intent intent = new Intent(this, VacationSubmitOrPaymentSuccessActivity.class);
                    intent.putExtra("payType",
                            VacationSubmitOrPaymentSuccessActivity.submitOrder);
                    intent.putExtra("activity_tag", "vacation_tijiaodingdan");
                    intent.putExtra("vacationPaymentBundle", paymentBundle);

                    EventTracker.track(VacationWriteOrderActivity.this, "11", "1", "orderId",
                            paymentBundle.getFromStation());
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void setErrData(Object resultObj, String methodName, String errCode) {
        super.setErrData(resultObj, methodName, errCode);
        if (methodName.equals(AppConfig.holidayApiTable[19][0])) {
            if (resultObj != null) {
                ResponseTObject<HolidaySubmitOrderResBody> obj = (ResponseTObject<HolidaySubmitOrderResBody>) resultObj;
                if (obj != null) {
                    ResponseHeaderObject headObj = obj.getResHeaderObject();
                    // Code "1100" fills the summary from the response and opens the repeat-order
                    // screen without closing this one. Code "1101" opens the failure screen in its
                    // mobile mode and closes this one. Any other code opens the failure screen and
                    // keeps this screen open.
                    if (headObj.getRspCode().equals("1100")) {

                        HolidaySubmitOrderResBody resBodyObj = obj.getResBodyTObject();
                        if (resBodyObj != null) {

                            isRepeatOrder = true;
                            fillPaymentBundle(resBodyObj);
                        }
                        Intent intent = new Intent(this, VacationRepeatOrderActivity.class);
                        intent.putExtra("vacationPaymentBundle", paymentBundle);
                        startActivity(intent);
                    } else if (headObj.getRspCode().equals("1101")) {
                        Intent intent = new Intent(this,
                                VacationSumbitOrPaymentFailureActivity.class);
                        intent.putExtra("type",
                                VacationSumbitOrPaymentFailureActivity.submitMobileOrder);
                        intent.putExtra("productId", 5);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this,
                                VacationSumbitOrPaymentFailureActivity.class);
                        intent.putExtra("type",
                                VacationSumbitOrPaymentFailureActivity.submitOrder);
                        intent.putExtra("productId", 5);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Created when the activity object is constructed, so it already exists when showCountPopup
     * first builds the popup.
     */
    private AdapterView.OnItemClickListener itemClickListener = new WriteOrderCitySelectListener(this);

}
