/*
 * Shows the results of an international flight search, lets the user step or pick the departure
 * date, sort and filter the results, and start booking the chosen flight. Search input arrives as
 * a TrainSchedule in the "data" extra, and its fields are reused for cities, airport codes and
 * cabin grade. getFlightInterList sends list request 85. setDataMore stores the result in
 * flightList, filterFlights copies the matching flights into filteredFlightList, sortFlights
 * orders that list, and collectAirCompanies feeds airline names to the filter menu. Filter state
 * lives in one shared PassengerCount whose fields are reused as filter slots. Booking is a chain:
 * a 555 activity result triggers request 86, and setData then sends request 87 and opens the
 * order-write screen.
 */
package com.qualerel.train.flight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Flight.FareInfoObject;
import com.qualerel.entity.Flight.FlightInterObject;
import com.qualerel.entity.Flight.FlightSegmentObj;
import com.qualerel.entity.Flight.FlightSegmentObject;
import com.qualerel.entity.Flight.RoomObject;
import com.qualerel.entity.ReqBodyFlight.CreateTempOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightInternationalListReqBody;
import com.qualerel.entity.ReqBodyFlight.GetTempOrderReqbody;
import com.qualerel.entity.ResBodyFlight.CreateTempOrderResBody;
import com.qualerel.entity.ResBodyFlight.GetTempOrderResBody;
import com.qualerel.entity.ResBodyFlight.QueryFlightInterResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseSlideMenuActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.airport.FlightInternationalFilterFragment;
import com.qualerel.train.flight.airport.FlightInternationalListFragment;
import com.qualerel.train.model.PassengerCount;
import com.qualerel.train.model.TrainSchedule;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Hosts a filter menu fragment and a list content fragment, and handles clicks on both. initUI
 * must run before any list request, because getFlightInterList and the callbacks use the views it
 * looks up.
 */
public class FlightInternationalListActivity extends MyBaseSlideMenuActivity implements OnClickListener {

    /**
     * Booking GUID from the create-temp-order response; it is sent as the query GUID of request 87
     * and passed on as "guid".
     */
    private String bookGuid;
    private String orderSerialId;
    private String backOrderSerialId;

    /**
     * Search input from the launching Intent. stopCount holds the cabin grade, trainNo and
     * trainType hold the city names, and departStation and arriveStation hold the airport codes.
     */
    private TrainSchedule searchParams;
    private String departureCode;
    private String arrivalCode;
    private String departureCity;
    private String arrivalCity;

    /**
     * "0" makes the retry button finish the activity and "1" makes it toggle the filter menu; the
     * shown code only ever sets "0".
     */
    private String errorState;
    private LoadStateHelper errorView;
    /**
     * Airline names from every segment of the current flightList, without duplicates, handed to
     * filterBundle as the airline choices.
     */
    private ArrayList<String> airCompanyNames = new ArrayList<String>();

    /**
     * Flight the user picked; submitTempOrder and the order-write Intent read it, so it must be
     * set before a 555 result arrives.
     */
    FlightInterObject selectedFlight;
    private Calendar leaveDate;
    private Calendar backDate;
    private SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd EE");
    // 起飞日期筛选列表适配器
    private FlightInternationalListAdapter leaveAdapter;
    private ListView leaveListView;
    /**
     * Flights from flightList that pass the current filters; sortFlights reorders this list in
     * place.
     */
    ArrayList<FlightInterObject> filteredFlightList = new ArrayList<FlightInterObject>();
    /**
     * -1 means no flight is selected; it is reset whenever the list is reloaded or refiltered.
     */
    int selectedIndex = -1;

    // 返回日期筛选列表适配器
    private FlightInternationalListAdapter backAdapter;
    private ListView backListView;
    private TextView leaveFlightInfo;
    private TextView backFlightInfo;

    private LinearLayout previousDayLayout;
    private TextView previousDayText;
    private ImageView previousIcon;
    private LinearLayout nextDayLayout;
    private TextView nextDayText;
    private ImageView nextIcon;
    private LinearLayout dateLayout;
    private TextView dateText;
    private LinearLayout backFlightLayout;
    private LinearLayout topLayout;
    private LinearLayout sortByPriceLayout;
    private LinearLayout sortByTimeLayout;
    private RelativeLayout loadingLayout;
    private RelativeLayout filterLayout;
    private ImageView priceSortIcon;
    private ImageView timeSortIcon;

    /**
     * Shared filter state. children is the cabin grade, infants the stop type, adults the
     * time-slot index, seatCount the 1-based airline index, and passengerNames the airline
     * choices.
     */
    private PassengerCount filterBundle = new PassengerCount();
    /**
     * True for a round trip; this decides whether a return date is sent and whether the next-day
     * arrow is limited by backDate.
     */
    private boolean hasBackDate = false;
    /**
     * When true, a back press hides the return-flight panel instead of leaving the activity.
     */
    private boolean showingBackFlight = false;
    // 按时间排序
    private boolean timeSortUp = false;
    // 按价格排序
    private boolean priceSortUp = true; // 默认按价格从低到高排序

    private SimpleDateFormat minuteDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 排序标记：0价格从低到高、4价格从高到低、1起飞时间从早到晚、3起飞时间从晚到早
     */
    private int sortType = 0;
    /**
     * Cabin grade sent with the list request: 1 maps to "C", 2 to "F", and anything else to "Y".
     */
    private int roomGradeType = 0;
    
    private Activity activity;

    private FlightInternationalFilterFragment menuFragment;
    private FlightInternationalListFragment contentFragment;

    /**
     * Replaced by the server list on each successful request 85.
     */
    private ArrayList<FlightInterObject> flightList = new ArrayList<FlightInterObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first, because it fills filterBundle and the dates that the fragments
        // and initUI read.
        initData();

        // On a fresh start a new filter fragment is added. On restore the existing one is found by
        // id, so two are not stacked in the menu frame.
        if (savedInstanceState == null) {
            FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
            menuFragment = new FlightInternationalFilterFragment(this);
            t.replace(R.id.menu_frame, menuFragment);
            t.commitAllowingStateLoss();
        } else {
            menuFragment = (FlightInternationalFilterFragment) this.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
        }

        // set the Above View
        contentFragment = new FlightInternationalListFragment(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, contentFragment).commitAllowingStateLoss();

        AppUtils.logEventType3(this, 3191, null);

    }

    private void initData() {
        // A missing "data" extra gives null, and the next line would then throw.
        searchParams = (TrainSchedule) getIntent().getSerializableExtra("data");
        // The initial cabin grade is copied into filterBundle, so the filter menu starts on the
        // searched grade and refreshListFromFilter sees no change.
        roomGradeType = searchParams.getStopCount();

        filterBundle.setChildren(roomGradeType);

        leaveDate = searchParams.getDepartDate();
        backDate = searchParams.getArriveDate();

        // Only the text before the first "(" is kept, so "Tokyo(HND)" becomes "Tokyo".
        departureCity = stripCityBracket(searchParams.getTrainNo());
        arrivalCity = stripCityBracket(searchParams.getTrainType());

        departureCode = searchParams.getDepartStation();
        arrivalCode = searchParams.getArriveStation();

        // A non-null return date marks a round trip, and the title then gets the outbound suffix.
        if (backDate != null) {
            hasBackDate = true;
            setActionBarTitle(departureCity + "-" + arrivalCity + "（去程）");
        } else {
            setActionBarTitle(departureCity + "-" + arrivalCity);
        }

    }

    /**
     * 设置价格、起飞时间排序
     * 
     * @param sortType_
     *            排序标记:<br>
     *            0价格从低到高、<br>
     *            4价格从高到低、<br>
     *            1起飞时间从早到晚、<br>
     *            3起飞时间从晚到早
     */
    private void sortBy(int sortType_) {
        // The mode is stored even when the list is not built yet, so setDataMore later sorts with
        // it.
        sortType = sortType_;
        if (leaveAdapter == null)
            return;
        // Modes 0 and 4 highlight the price tab and modes 1 and 3 the time tab. Any other value is
        // only stored and does not reorder the list.
        switch (sortType_) {

        case 0:
            sortByPriceLayout.setSelected(true);
            sortByTimeLayout.setSelected(false);
            filteredFlightList = sortFlights(filteredFlightList, sortType);
            leaveAdapter.notifyDataSetChanged();
            break;
        case 1:
            sortByPriceLayout.setSelected(false);
            sortByTimeLayout.setSelected(true);
            filteredFlightList = sortFlights(filteredFlightList, sortType);
            leaveAdapter.notifyDataSetChanged();
            break;
        case 3:
            sortByPriceLayout.setSelected(false);
            sortByTimeLayout.setSelected(true);
            filteredFlightList = sortFlights(filteredFlightList, sortType);
            leaveAdapter.notifyDataSetChanged();
            break;
        case 4:
            sortByPriceLayout.setSelected(true);
            sortByTimeLayout.setSelected(false);
            filteredFlightList = sortFlights(filteredFlightList, sortType);
            leaveAdapter.notifyDataSetChanged();
            break;

        default:
            break;
        }

    }

    /**
     * @param oldFlightInterObjects
     *            被排序的List
     * @param sortType
     *            排序标记:<br>
     *            0价格从低到高、4价格从高到低、1起飞时间从早到晚、3起飞时间从晚到早
     * @return 排序后的List
     **/
    private ArrayList<FlightInterObject> sortFlights(ArrayList<FlightInterObject> oldFlightInterObjects, int sortType) {
        // Lists with 0 or 1 items are returned untouched.
        int number = oldFlightInterObjects.size();
        if (number > 1) {
            FlightInterObject[] queryFlightObjectList = new FlightInterObject[number];
            for (int i = 0; i < number; i++) {
                queryFlightObjectList[i] = oldFlightInterObjects.get(i);
            }
            // 交换排序
            FlightInterObject temp;
            // Exchange sort: each position i is compared with every later j, and they swap when
            // compareByMode returns true. Example, mode 0 with prices 500, 300, 400: i=0 swaps 500
            // with 300 to give 300, 500, 400, and 300 against 400 does not swap; i=1 swaps 500
            // with 400 to give 300, 400, 500. Cost grows with the square of the list size.
            for (int i = 0; i < (number - 1); i++) {
                boolean flag = true;
                for (int j = i + 1; j < number; j++) {
                    flag = compareByMode(queryFlightObjectList[i], queryFlightObjectList[j], sortType);
                    if (flag) {
                        temp = queryFlightObjectList[i];
                        queryFlightObjectList[i] = queryFlightObjectList[j];
                        queryFlightObjectList[j] = temp;
                    }
                }
            }

            // The same list object is refilled and returned, so a caller that assigns the result
            // back keeps the same reference.
            oldFlightInterObjects.clear();
            for (int i = 0; i < number; i++) {
                oldFlightInterObjects.add(queryFlightObjectList[i]);
            }
        }
        return oldFlightInterObjects;
    }

    /**
     * 从 Intent 中读取往返日期并刷新日期栏
     */
    private void refreshDates(Intent e) {
        try {
            // Both dates come from the "calendar_leave" and "calendar_back" extras; a null return
            // date turns the search into one-way.
            leaveDate = (Calendar) e.getSerializableExtra("calendar_leave");
            backDate = (Calendar) e.getSerializableExtra("calendar_back");

            if (backDate == null) {
                hasBackDate = false;
            } else
                hasBackDate = true;

            showLeaveDate(leaveDate);
            updatePreviousDayArrow();
            if (hasBackDate) {
                updateNextDayArrow();
            } else {
                // On a one-way trip there is no later limit, so the next-day arrow is always
                // enabled.
                nextDayLayout.setEnabled(true);
                nextIcon.setImageResource(R.drawable.icon_flightlist_rightarrow);
                nextDayText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
            }
        } catch (Exception e2) {
        }
    }

    private void setErrorButtonText(String errorState) {
        this.errorState = errorState;
        // Only "1" and "0" change the label; a null argument would throw on equals.
        if (errorState.equals("1")) {
            errorView.retryButton.setText("重新筛选");
        } else if (errorState.equals("0")) {
            errorView.retryButton.setText("重新搜索");
        }
    }

    private void showLeaveDate(Calendar leaveDate) {
        // Shows the date plus the weekday name of the default locale; a null date leaves the old
        // text in place.
        if (leaveDate != null)
            dateText.setText(weekDateFormat.format(leaveDate.getTime()));
    }

    /**
     * The filter layout is not in this set, so the filter menu stays reachable while loading.
     */
    private void setItemsClickable(boolean clickable) {
        previousDayLayout.setClickable(clickable);
        nextDayLayout.setClickable(clickable);
        dateLayout.setClickable(clickable);
        sortByPriceLayout.setClickable(clickable);
        sortByTimeLayout.setClickable(clickable);
    }

    // 比较第一个航班是否在第二个航班的起飞时间之后
    private boolean isDepartureAfter(FlightInterObject tempBackFlightInfoObject, FlightInterObject backFlightInfoObject) {
        // Returns true only when the first flight's first segment departs strictly later. A
        // departure that fails to parse keeps the current time from new Date(), so it compares as
        // "now".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // 比较起飞时间的早晚
        String tempBackLeaveTime = tempBackFlightInfoObject.getFlightSegmentList().get(0).getDepartureDate();
        Date tempBackLeaveDate = new Date();
        try {
            tempBackLeaveDate = sdf.parse(tempBackLeaveTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long tempBackInTime = tempBackLeaveDate.getTime();

        String backLeaveTime = backFlightInfoObject.getFlightSegmentList().get(0).getDepartureDate();
        Date backLeaveDate = new Date();
        try {
            backLeaveDate = sdf.parse(backLeaveTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long backInTime = backLeaveDate.getTime();
        if (tempBackInTime > backInTime) {
            return true;
        } else
            return false;

    }

    // 根据不同的排序标记进行不同的比较
    private boolean compareByMode(FlightInterObject tempFlightInfoObject, FlightInterObject flightInfoObject, int sortType) {
        // Returns true when the pair must swap in sortFlights. The price modes read the adult
        // price of the first fare; a non-numeric price or an empty fare list throws. Modes other
        // than 0, 1, 3 and 4 never swap.
        boolean flag = true;
        if (sortType == 0) {
            String tempprice = tempFlightInfoObject.getFareInfoList().get(0).getPriceAudlt();
            String price = flightInfoObject.getFareInfoList().get(0).getPriceAudlt();

            Double tempPriceDouble = Double.parseDouble(tempprice);
            Double priceDouble = Double.parseDouble(price);

            int tempPrice = tempPriceDouble.intValue();
            int Price = priceDouble.intValue();
            // Prices count as tied when their integer parts match, for example 1200.4 and 1200.9
            // are both 1200, and the earlier departure then goes first.
            if (tempPrice == Price) {
                flag = isDepartureAfter(tempFlightInfoObject, flightInfoObject);
            } else {
                // In ascending price mode the dearer flight moves later.
                flag = tempPriceDouble.doubleValue() > priceDouble.doubleValue();
            }
        } else if (sortType == 1) {

            // Ascending departure time: the later-departing flight moves later.
            flag = isDepartureAfter(tempFlightInfoObject, flightInfoObject);

        } else if (sortType == 3) {
            // 比较起飞时间的早晚
            String tempBackLeaveTime = tempFlightInfoObject.getFlightSegmentList().get(0).getDepartureDate();
            Date tempBackLeaveDate = new Date();
            try {
                tempBackLeaveDate = minuteDateFormat.parse(tempBackLeaveTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            

            String backLeaveTime = flightInfoObject.getFlightSegmentList().get(0).getDepartureDate();
            Date backLeaveDate = new Date();
            try {
                backLeaveDate = minuteDateFormat.parse(backLeaveTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Descending departure time: swap when the second flight leaves later. An unparseable
            // time compares as the current time.
            if (backLeaveDate.getTime() > tempBackLeaveDate.getTime()) {
                flag = true;
            } else {
                flag = false;
            }
        } else if (sortType == 4) {
            String tempprice = tempFlightInfoObject.getFareInfoList().get(0).getPriceAudlt();
            String price = flightInfoObject.getFareInfoList().get(0).getPriceAudlt();

            Double tempPriceDouble = Double.parseDouble(tempprice);
            Double priceDouble = Double.parseDouble(price);

            int tempPrice = tempPriceDouble.intValue();
            int Price = priceDouble.intValue();

            // In descending price mode a tie on integer price still puts the earlier departure
            // first.
            if (tempPrice == Price) {
                flag = isDepartureAfter(tempFlightInfoObject, flightInfoObject);
            } else {
                // The cheaper flight moves later, so prices run from high to low.
                if (priceDouble.doubleValue() > tempPriceDouble.doubleValue()) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        }

        else {
            flag = false;
        }
        return flag;

    }

    /**
     * true 时间有效，false【时间标签不在操作时间之内】
     * 
     * @param departTime
     *            飞机起飞时间HH:mm
     * @param mainTimeItem
     *            时间标签，前两个字符之后为“开始—结束”时间
     * @return 是否在范围之内
     **/
    private boolean isInTimeRange(String departTime, String mainTimeItem) {
        boolean flag = true;
        // The first two characters of the time item are dropped, and the rest is split on the em
        // dash. For example, "AM06:00—12:00" gives 06:00 to 12:00. An item without "—" throws at
        // index 1.
        String typeTime = mainTimeItem.substring(2);

        String startTime = typeTime.split("—")[0];
        String endTime = typeTime.split("—")[1];

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        Date depaTime = new Date();
        Date startTime_ = new Date();
        Date endTime_ = new Date();

        try {
            depaTime = format.parse(departTime);
            startTime_ = format.parse(startTime);
            endTime_ = format.parse(endTime);
        } catch (ParseException e) {
            // A time that fails to parse counts as out of range, so that flight is filtered out.
            return false;
        }

        // Both ends are inclusive: a departure of exactly 06:00 or 12:00 passes.
        if (depaTime.before(startTime_) || depaTime.after(endTime_)) {
            flag = false;
        }
        return flag;
    }

    /**
     * 出发到达地加括号，截取括号前面的部分
     * 
     * @param message
     *            原字符串
     * @return 截取后的字符串
     **/
    private String stripCityBracket(String message) {
        int indexOfBracket = 0;
        // Null or empty input gives "". Only the ASCII "(" is looked for.
        if (!TextUtils.isEmpty(message)) {
            indexOfBracket = message.indexOf("(");
            if (indexOfBracket >= 0) {
                message = message.substring(0, indexOfBracket);
            }
        } else {
            message = "";
        }
        return message;
    }

    /**
     * 按筛选条件过滤航班列表
     */
    private void filterFlights() {
        // The output is cleared first. Each cached flight then has to pass three checks in order:
        // stop type, departure time slot and airline.
        filteredFlightList.clear();
        int chirdFlightType = 0;
        int timeType = 0;
        int filterFlightType = 0;
        String airCompanyName = "";

        chirdFlightType = filterBundle.getInfants();
        timeType = filterBundle.getAdults();
        filterFlightType = filterBundle.getSeatCount();

        ArrayList<String> names = filterBundle.getPassengerNames();
        if (filterFlightType > 0) {
            // seatCount is 1-based and 0 means any airline; for example, 2 selects names.get(1).
            airCompanyName = names.get(filterFlightType - 1);
        }

        // The time slot index points straight into this array, so index 0 means no time filter and
        // is never parsed.
        String[] timeArray = getResources().getStringArray(R.array.main_time);

        int flightNumber = flightList.size();
        FlightInterObject flightList_;
        ArrayList<FlightSegmentObject> segmentList;
        int segmentNumber;

        String departTime;

        boolean satisfy;

        for (int i = 0; i < flightNumber; i++) {
            flightList_ = flightList.get(i);

            segmentList = flightList_.getFlightSegmentList();
            segmentNumber = segmentList.size();

            // 过滤飞机类型
            if (chirdFlightType == 1) {
                // 过滤掉经停飞机
                if (segmentNumber > 1) {
                    continue;
                }
            } else if (chirdFlightType == 2) {
                // 只显示经停飞机
                if (segmentNumber == 1) {
                    continue;
                }
            }

            // 过滤起飞时间段
            departTime = (com.qualerel.util.DateUtils.toTimeOfDay(segmentList.get(0).getDepartureDate()));
            if (timeType > 0) {
                if (!isInTimeRange(departTime, timeArray[timeType])) {
                    continue;
                }
            }

            // 过滤航空公司
            if (filterFlightType > 0) {
                // Every segment must be on the chosen airline; one leg on another airline removes
                // the flight.
                satisfy = true;
                for (int j = 0; j < segmentNumber; j++) {
                    if (!airCompanyName.equals(segmentList.get(j).getAirCompanyName())) {
                        satisfy = false;
                        break;
                    }
                }
                if (!satisfy) {
                    continue;
                }
            }

            filteredFlightList.add(flightList_);
        }

        // When nothing matches, the sort tabs are disabled and the retry button is set to state
        // "0", which finishes the activity.
        if (filteredFlightList.size() == 0) {
            errorView.showResult(null, "抱歉，没有符合条件的机票，换个条件试试吧。");
            errorView.retryButton.setOnClickListener(this);
            sortByPriceLayout.setClickable(false);
            sortByTimeLayout.setClickable(false);
            setErrorButtonText("0");
        } else {
            // When flights remain, the error view is hidden and all date and sort controls are
            // enabled again.
            errorView.hideStates();
            setItemsClickable(true);
        }
    }

    /**
     * 收集航空公司列表并刷新筛选菜单
     */
    private void collectAirCompanies() {
        // Names are kept in order of first appearance; a repeated name, null included, is added
        // once.
        airCompanyNames.clear();
        for (int i = 0; i < flightList.size(); i++) {
            ArrayList<FlightSegmentObject> airLegInfoList = flightList.get(i).getFlightSegmentList();
            for (int j = 0; j < airLegInfoList.size(); j++) {
                String airCompanyName = airLegInfoList.get(j).getAirCompanyName();
                if (!airCompanyNames.contains(airCompanyName)) {
                    airCompanyNames.add(airCompanyName);
                }
            }
        }
        filterBundle.setPassengerNames(airCompanyNames);
        // The menu fragment is refreshed so its airline list matches the new names.
        menuFragment.refreshCompanyAdapter();
    }

    /**
     * Enabled only when the leave date is after today by calendar day: a later year, or the same
     * year with a later month, or the same month with a later day. Leaving today or earlier greys
     * it out.
     */
    private void updatePreviousDayArrow() {
        if (leaveDate != null) {
            boolean healp = false;
            Calendar today = Calendar.getInstance();
            if (leaveDate.get(Calendar.YEAR) < today.get(Calendar.YEAR))
                healp = false;
            else if (leaveDate.get(Calendar.YEAR) > today.get(Calendar.YEAR))
                healp = true;
            else if (leaveDate.get(Calendar.MONTH) > today.get(Calendar.MONTH))
                healp = true;
            else if (leaveDate.get(Calendar.MONTH) < today.get(Calendar.MONTH))
                healp = false;
            else if (leaveDate.get(Calendar.DAY_OF_MONTH) > today.get(Calendar.DAY_OF_MONTH))
                healp = true;

            if (healp) {
                previousDayLayout.setEnabled(true);
                previousIcon.setImageResource(R.drawable.icon_flightlist_leftarrow);
                previousDayText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
            } else {
                previousDayLayout.setEnabled(false);
                previousIcon.setImageResource(R.drawable.icon_flightlist_leftarrowgray);
                previousDayText.setTextColor(getResources().getColor(R.color.c_tcolor_light_grey));
            }
        }
    }

    /**
     * Enabled only when the leave day is strictly before the return day, so stepping forward can
     * never pass the return date. backDate must be non-null, and callers check hasBackDate first.
     */
    private void updateNextDayArrow() {
        if (leaveDate != null) {
            boolean healp = false;
            if (leaveDate.get(Calendar.YEAR) < backDate.get(Calendar.YEAR))
                healp = true;
            else if (leaveDate.get(Calendar.YEAR) > backDate.get(Calendar.YEAR))
                healp = false;
            else if (leaveDate.get(Calendar.MONTH) > backDate.get(Calendar.MONTH))
                healp = false;
            else if (leaveDate.get(Calendar.MONTH) < backDate.get(Calendar.MONTH))
                healp = true;
            else if (leaveDate.get(Calendar.DAY_OF_MONTH) >= backDate.get(Calendar.DAY_OF_MONTH))
                healp = false;
            else if (leaveDate.get(Calendar.DAY_OF_MONTH) < backDate.get(Calendar.DAY_OF_MONTH))
                healp = true;

            if (healp) {
                nextDayLayout.setEnabled(true);
                nextIcon.setImageResource(R.drawable.icon_flightlist_rightarrow);
                nextDayText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
            } else {
                // When disabled, the arrow keeps the same icon and only the text turns grey.
                nextDayLayout.setEnabled(false);
                nextIcon.setImageResource(R.drawable.icon_flightlist_rightarrow);
                nextDayText.setTextColor(getResources().getColor(R.color.c_tcolor_light_grey));
            }
        }
    }

    /**
     * Views are found through the content fragment's host activity, so the fragment must be
     * attached with its views inflated. errorView is created only once across calls.
     */
    public void initUI() {
        activity = contentFragment.getActivity();
        
        topLayout = (LinearLayout) activity.findViewById(R.id.ll_top);
        previousDayLayout = (LinearLayout) activity.findViewById(R.id.ll_previous_day);
        previousDayLayout.setOnClickListener(this);
        previousDayText = (TextView) activity.findViewById(R.id.tv_previous_day);
        previousIcon = (ImageView) activity.findViewById(R.id.iv_previous_icon);
        nextDayLayout = (LinearLayout) activity.findViewById(R.id.ll_next_day);
        nextDayLayout.setOnClickListener(this);
        nextDayText = (TextView) activity.findViewById(R.id.tv_next_day);
        nextIcon = (ImageView) activity.findViewById(R.id.iv_next_icon);
        dateLayout = (LinearLayout) activity.findViewById(R.id.ll_date);
        dateLayout.setOnClickListener(this);
        dateText = (TextView) activity.findViewById(R.id.tv_date);
        showLeaveDate(leaveDate);
        // Both adapters are built over the flightList object held at this moment.
        leaveAdapter = new FlightInternationalListAdapter(this, flightList);
        leaveListView = (ListView) activity.findViewById(R.id.lv_international_leave);
        leaveListView.setOnItemClickListener(new FlightListItemClickListener(this));
        leaveListView.setAdapter(leaveAdapter);
        backFlightLayout = (LinearLayout) contentFragment.getActivity().findViewById(R.id.ll_flight_back);
        backAdapter = new FlightInternationalListAdapter(this, flightList);
        backListView = (ListView) backFlightLayout.findViewById(R.id.lv_international_back);
        backListView.setAdapter(backAdapter);
        leaveFlightInfo = (TextView) backFlightLayout.findViewById(R.id.tv_leave_flight_info);
        backFlightInfo = (TextView) backFlightLayout.findViewById(R.id.tv_back_flight_info);
        sortByPriceLayout = (LinearLayout) contentFragment.getActivity().findViewById(R.id.ll_sort_by_price);
        sortByPriceLayout.setOnClickListener(this);
        // Starts with the price tab selected, matching the default sortType 0.
        sortByPriceLayout.setSelected(true);
        priceSortIcon = (ImageView) activity.findViewById(R.id.iv_price_icon);
        sortByTimeLayout = (LinearLayout) contentFragment.getActivity().findViewById(R.id.ll_sort_by_time);
        sortByTimeLayout.setOnClickListener(this);
        timeSortIcon = (ImageView) activity.findViewById(R.id.iv_sort_starttime);
        filterLayout = (RelativeLayout) contentFragment.getActivity().findViewById(R.id.rl_flight_filter);
        filterLayout.setOnClickListener(this);
        loadingLayout = (RelativeLayout) contentFragment.getActivity().findViewById(R.id.rl_loading);
        if (errorView == null) {
            View errView = contentFragment.getActivity().findViewById(R.id.rl_err);
            errorView = new LoadStateHelper(errView, this);
        }
        updatePreviousDayArrow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            if (intent != null) {
                // A new Intent clears the selection, rereads both dates and reloads the list;
                // exceptions are swallowed.
                selectedIndex = -1;
                refreshDates(intent);
                getFlightInterList();
            }
            super.onNewIntent(intent);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 33 is the calendar request. The picked leave date returns as "reqData" and a reload
        // follows; the return date is left unchanged.
        if (requestCode == 33) {
            if (data != null) {
                leaveDate = (Calendar) data.getSerializableExtra("reqData");
                showLeaveDate(leaveDate);
                updatePreviousDayArrow();
                getFlightInterList();
            }
        } else if (requestCode == 555) {
            // Any result of request 555 other than cancel or 1245 starts creating the temporary
            // order.
            if (resultCode != Activity.RESULT_CANCELED && resultCode != 1245) {
                submitTempOrder();
            }
        }
    }

    // 自定义返回上级按钮事件
    @Override
    public void onBackPressed() {
        AppUtils.logEventType3(this, 3198, null);
        // While the return panel is showing, a back press closes it and restores the top bar and
        // outbound list. The title here uses the raw city fields, without stripping the bracket.
        if (showingBackFlight) {
            backFlightLayout.setVisibility(View.GONE);
            topLayout.setVisibility(View.VISIBLE);
            leaveListView.setVisibility(View.VISIBLE);
            setActionBarTitle(searchParams.getTrainNo() + "-" + searchParams.getTrainType() + "（去程）");
            showingBackFlight = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View view) {
        if (view == previousDayLayout) {
            AppUtils.logEventType3(this, 3193, null);
            // Calendar is lenient by default, so day 1 minus 1 rolls over to the last day of the
            // previous month.
            leaveDate.set(Calendar.DAY_OF_MONTH, leaveDate.get(Calendar.DAY_OF_MONTH) - 1);
            showLeaveDate(leaveDate);
            updatePreviousDayArrow();
            if (hasBackDate)
                updateNextDayArrow();

            // The airline filter is cleared and seatCount set to 0, meaning any airline, because
            // the new date's flights may have other airlines.
            airCompanyNames.clear();
            filterBundle.setSeatCount(0);
            filterBundle.setPassengerNames(airCompanyNames);
            menuFragment.refreshCompanyAdapter();

            getFlightInterList();
            // The reset happens after the request is sent; the response arrives later through
            // setDataMore.
            selectedIndex = -1;
        } else if (view == nextDayLayout) {
            AppUtils.logEventType3(this, 3194, null);
            leaveDate.set(Calendar.DAY_OF_MONTH, leaveDate.get(Calendar.DAY_OF_MONTH) + 1);
            showLeaveDate(leaveDate);
            updatePreviousDayArrow();
            if (hasBackDate)
                updateNextDayArrow();

            airCompanyNames.clear();
            filterBundle.setSeatCount(0);
            filterBundle.setPassengerNames(airCompanyNames);
            menuFragment.refreshCompanyAdapter();

            getFlightInterList();
            selectedIndex = -1;
        } else if (view == dateLayout) {
            AppUtils.logEventType3(this, 3192, null);
            // The calendar opens on the current leave date, and its result comes back under
            // request code 33.
            Intent pIntent = new Intent(this, ScrollCalendarActivity.class);
            pIntent.putExtra("title", "日期选择");
            pIntent.putExtra("flyDate", leaveDate);
            pIntent.putExtra("activityCode", 33);
            startActivityForResult(pIntent, 33);
        } else if (view == sortByPriceLayout) {
            AppUtils.logEventType3(this, 3195, null);
            // priceSortUp starts true while the list is already ascending, so the first tap
            // switches to high-to-low (mode 4).
            if (priceSortUp) {
                priceSortUp = false;
                sortBy(4);
                priceSortIcon.setImageResource(R.drawable.icon_listdownarrow);
            } else {
                priceSortUp = true;
                sortBy(0);
                priceSortIcon.setImageResource(R.drawable.icon_listuparrow);
            }
        } else if (view == sortByTimeLayout) {
            AppUtils.logEventType3(this, 3196, null);
            // timeSortUp starts false, so the first tap sorts by earliest departure (mode 1).
            if (timeSortUp) {
                timeSortUp = false;
                sortBy(3);
                timeSortIcon.setImageResource(R.drawable.icon_listdownarrow);
            } else {
                timeSortUp = true;
                sortBy(1);
                timeSortIcon.setImageResource(R.drawable.icon_listuparrow);
            }

        } else if (view == filterLayout) {
            toggle();

        }

        else if (errorView != null && view == errorView.retryButton) {

            // In state "0" the activity finishes; in state "1" the filter menu is toggled.
            if ("0".equals(errorState))
                finish();
            else if ("1".equals(errorState))
                toggle();
        }
    }

    /**
     * 接口列表筛选后重新刷新不需要传参
     */
    public void refreshListFromFilter() {
        // A cabin grade change needs a new request, because the grade is sent to the server. Other
        // filter changes are applied to the cached flightList and then re-sorted.
        selectedIndex = -1;
        roomGradeType = filterBundle.getChildren();
        if (filterVersion == roomGradeType) {
            filterFlights();// 过滤航班列表
            sortBy(sortType);
            leaveAdapter.notifyDataSetChanged();
        } else {
            getFlightInterList();
        }
    }

    // 上次请求航班列表时的舱位等级
    private int filterVersion = 0;

    public void getFlightInterList() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Dates are sent as yyyy-MM-dd, and the return date stays null on a one-way trip.
        String leave = format.format(leaveDate.getTime());
        String back = null;
        if (hasBackDate)
            back = format.format(backDate.getTime());

        filterVersion = filterBundle.getChildren();

        // Loading is shown and the controls are disabled until setDataMore or setErrDataMore runs.
        loadingLayout.setVisibility(View.VISIBLE);
        leaveListView.setVisibility(View.GONE);
        errorView.hideStates();
        setItemsClickable(false);

        GetFlightInternationalListReqBody tempReq = new GetFlightInternationalListReqBody();
        tempReq.setDeparture(departureCode);
        tempReq.setArrival(arrivalCode);
        tempReq.setDepartureDate(leave);
        tempReq.setReturnDate(back);

        // Uses the roomGradeType field; refreshListFromFilter updates that field from filterBundle
        // before calling here.
        String roomGrade = "Y";
        if (1 == roomGradeType) {
            roomGrade = "C";
        } else if (2 == roomGradeType) {
            roomGrade = "F";
        }
        tempReq.setRoomGrade(roomGrade);

        Type type = new QueryFlightInterTypeToken(this).getType();
        // The response is routed to setDataMore or setErrDataMore under the key
        // flightApiTable[85][0].
        getDataNoDialog(AppConfig.flightApiTable[85], tempReq, type);

    }

    // 创建临时订单
    final void submitTempOrder() {
        // Needs queryFlightInterResBody from the last list response and a non-null selectedFlight.
        // The GUID and travel type come from the list response.
        CreateTempOrderReqBody requestBody = new CreateTempOrderReqBody();
        requestBody.setQueryGuid(queryFlightInterResBody.getGuid());
        String travelType = queryFlightInterResBody.getTravelType();
        requestBody.setTravelType(travelType);

        ArrayList<FlightSegmentObject> airLegInfoList = selectedFlight.getFlightSegmentList();
        int number = airLegInfoList.size();
        // Room codes are matched to segments by index, so the first fare's room list must have at
        // least as many entries as there are segments.
        ArrayList<RoomObject> flightRoomInfoList = selectedFlight.getFareInfoList().get(0).getFlightRoomList();
        ArrayList<FlightSegmentObj> flightSegmentsList = new ArrayList<FlightSegmentObj>();
        flightSegmentsList.clear();
        FlightSegmentObject leg;
        FlightSegmentObj flightSegments;
        for (int i = 0; i < number; i++) {
            leg = airLegInfoList.get(i);
            flightSegments = new FlightSegmentObj();
            flightSegments.setAirCompanyCode(leg.getAirCompanyCode());
            flightSegments.setArrival(leg.getArrivalCityCode());
            flightSegments.setArrivalDate(leg.getArrivalDate());
            flightSegments.setDeparture(leg.getDepartureCityCode());
            flightSegments.setDepartureDate(leg.getDepartureDate());
            flightSegments.setFlightNo(leg.getFlightNo());
            flightSegments.setProductId(leg.getProductId());
            flightSegments.setDirection(leg.getAirDirection());
            flightSegments.setRealRoomCode(flightRoomInfoList.get(i).getRealRoomCode());
            // Travel type "2" numbers the segments 1, 2, 3 and so on; any other type gives every
            // segment index 1.
            if (!TextUtils.isEmpty(travelType) && travelType.equals("2")) {
                flightSegments.setSegmentIndex("" + (i + 1));
            } else {
                flightSegments.setSegmentIndex("" + 1);
            }

            flightSegmentsList.add(flightSegments);
        }

        requestBody.setSegmentsList(flightSegmentsList);

        Type type = new CreateTempOrderTypeToken(this).getType();

        // The response comes back to setData under the key flightApiTable[86][0].
        getData(AppConfig.flightApiTable[86], requestBody, type, R.string.loading_public_order_write, RequestMode.DEFAULT);
    }

    // 查询临时订单详情
    private void queryTempOrder() {
        GetTempOrderReqbody tempOrderReqbody = new GetTempOrderReqbody();
        // bookGuid must already be set by the create response handled in setData.
        tempOrderReqbody.setQueryGuid(bookGuid);
        Type tempType = new GetTempOrderTypeToken(this).getType();
        getData(AppConfig.flightApiTable[87], tempOrderReqbody, tempType, R.string.loading_public_order_write, RequestMode.DEFAULT);
    }

    @Override
    public void setData(Object response, String key) {
        super.setData(response, key);
        // Request 86 stores the booking ids and then sends request 87. The response to 87 opens
        // the order-write screen with the selected flight, the insurance list, the rules text as
        // "TGQ" and the booking GUID.
        if (key.equals(AppConfig.flightApiTable[86][0])) {
            CreateTempOrderResBody objectInfo = (CreateTempOrderResBody) ((ResponseTObject) response).getResBodyTObject();

            bookGuid = objectInfo.getBookGuid();
            orderSerialId = objectInfo.getOrderSerialId();
            backOrderSerialId = objectInfo.getBackOrderSerialId();

            queryTempOrder();
        } else if (key.equals(AppConfig.flightApiTable[87][0])) {
            GetTempOrderResBody objectInfo = (GetTempOrderResBody) ((ResponseTObject) response).getResBodyTObject();
            Intent intent = new Intent(FlightInternationalListActivity.this, FlightInterOrderWriteActivity.class);
            intent.putExtra("flightInterObject", selectedFlight);
            intent.putExtra("insuranceProductList", objectInfo.getInsuranceProductList());
            intent.putExtra("TGQ", objectInfo.getRuleWrite());
            intent.putExtra("guid", bookGuid);
            startActivity(intent);
        }

    }

    /**
     * Last list response; submitTempOrder reads its GUID and travel type.
     */
    private QueryFlightInterResBody queryFlightInterResBody;

    /**
     * 航班列表接口数据回调
     */
    @Override
    public void setDataMore(Object response, String key) {
        super.setDataMore(response, key);

        if (key.equals(AppConfig.flightApiTable[85][0])) {
            // flightList is replaced first, because filterFlights and collectAirCompanies both
            // read it.
            queryFlightInterResBody = (QueryFlightInterResBody) ((ResponseTObject) response).getResBodyTObject();

            flightList = queryFlightInterResBody.getInterQueryInfoList();
            errorView.hideStates();
            filterFlights();
            // The filtered list is sorted with the stored sortType, so the chosen order survives
            // reloads.
            filteredFlightList = sortFlights(filteredFlightList, sortType);

            collectAirCompanies();

            loadingLayout.setVisibility(View.GONE);
            leaveListView.setVisibility(View.VISIBLE);
            setItemsClickable(true);

            leaveAdapter.notifyDataSetChanged();
        }

    }

    public void setFilterBundle(PassengerCount _filterBundle) {
        // Replaces the shared filter object; later filtering, requests and the cabin-grade check
        // read the new one.
        filterBundle = _filterBundle;
    }

    public PassengerCount getFilterBundle() {
        return filterBundle;
    }

    @Override
    public void setErrData(ResponseHeaderObject header, String key) {
        super.setErrData(header, key);

    }

    @Override
    public void setErrDataMore(ResponseHeaderObject header, String key) {
        super.setErrDataMore(header, key);
        // A failed list request hides the loading view and the list and enables the controls,
        // except the sort tabs, which have nothing to sort.
        if (key.equals(AppConfig.flightApiTable[85][0])) {
            loadingLayout.setVisibility(View.GONE);
            leaveListView.setVisibility(View.GONE);
            setItemsClickable(true);
            sortByPriceLayout.setClickable(false);
            sortByTimeLayout.setClickable(false);
            errorView.showResult(header, "抱歉，没有符合条件的机票，换个条件试试吧。");
            int rspType = 0;
            try {
                // A missing or non-numeric response type stays 0.
                rspType = Integer.parseInt(header.getRspType());
            } catch (Exception e) {
            }
            // Response type 55 leaves the retry button without this activity as its click
            // listener; any other type makes it finish the activity, through state "0".
            if (rspType != 55) {
                errorView.retryButton.setOnClickListener(this);
            }
            setErrorButtonText("0");
        }
    }
}
