/*
 * Loads the flights of one day for a route, filters and sorts them into the list the adapter
 * shows, and leads from a picked cabin to an order. flightList keeps the service's answer, and
 * filterFlights rebuilds displayFlightList from it using filterData, which the filter fragment
 * also reads and writes; the two selected-position fields index displayFlightList. Service answers
 * come back through setData, setDataMore and setErrData, told apart by the first entry of their
 * flightApiTable row. Booking goes through goToLogin, onActivityResult and bookSelectedCabin, then
 * either the return-leg calendar or the temporary order request, whose answer opens
 * FlightOrderWriteActivity.
 */
package com.qualerel.train.flight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.dialog.HtmlNoticeDialog;
import com.qualerel.entity.Flight.CabinObject;
import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.entity.Flight.LowestPriceObject;
import com.qualerel.entity.ReqBodyFlight.GetCreateFlightTempOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightPriceReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightStopInfoReqBody;
import com.qualerel.entity.ReqBodyFlight.GetLowestPriceCalendarReqBody;
import com.qualerel.entity.ResBodyFlight.GetCreateFlightTempOrderResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightPriceResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightStopInfoResBody;
import com.qualerel.entity.ResBodyFlight.GetLowestPriceCalendarResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseSlideMenuActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.flight.airport.FlightFilterFragment;
import com.qualerel.train.flight.airport.FlightListFragment;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.train.model.TicketQuery;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.LoginMode;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Domestic flight list for one route and day, with a slide-out filter menu (airline, time,
 * aircraft size). The "data" extra is a TicketOrderParams: fromStation and toStation hold the
 * airport codes, trainNo and seatClass the city names, date the day and ticketIds the time slots
 * picked on the search screen. A row opens its cabins; booking a cabin (after login) creates the
 * temporary order and opens the order form, and the round-trip specials (shape 8 and 9) go to the
 * return-leg calendar first.
 */
public class FlightListActivity extends MyBaseSlideMenuActivity implements OnClickListener {

	private TicketOrderParams searchParams;
	private String originAirportCode;
	private String arriveAirportCode;
	private String originCityName;
	private String arriveCityName;
	/**
	 * The day being searched. changeDay shifts this same Calendar, and a calendar pick replaces
	 * it; the list is requested again after either.
	 */
	private Calendar flyDate;
	/**
	 * Arrives with each flight-list answer and is passed on to the temporary order, the order form
	 * and the return-leg calendar. It is null before the first answer.
	 */
	private String guid;

	/**
	 * Used both for request dates and for the lowestPrices keys, so lookups and requests share the
	 * yyyy-MM-dd form.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd EE");

	/** The flights of the day as the service sent them. */
	private ArrayList<FlightObject> flightList = new ArrayList<FlightObject>();
	/** The flights left after the filter, in the chosen order. */
	ArrayList<FlightObject> displayFlightList = new ArrayList<FlightObject>();
	/** The row whose cabins are open, -1 for none. */
	int expandedPosition = -1;
	/**
	 * Position of the flight in displayFlightList and of the cabin in its getCabins. Both must
	 * still point at the chosen cabin when login returns and when the temporary order answer
	 * arrives, because both steps read them again.
	 */
	int selectedFlightPosition = -1;
	int selectedCabinPosition = -1;
	/**
	 * Bound to displayFlightList, so each change to that list needs notifyDataSetChanged.
	 */
	FlightListAdapter flightListAdapter;

	/**
	 * Filter state shared with FlightFilterFragment: stationNames holds the airline codes of the
	 * day and seatMap their names, sortOrder the airline index (0 all), filterType and ticketPrices
	 * the time slot indexes of R.array.main_time (0 all), maxResults the aircraft size index of
	 * R.array.flight_filter_equipmentName (0 all).
	 */
	private TicketQuery filterData = new TicketQuery();
	/** Lowest price of each day (yyyy-MM-dd) of the route, for the date bar. */
	private HashMap<String, String> lowestPrices = new HashMap<String, String>();

	/**
	 * 排序标记：0价格从低到高、4价格从高到低、1起飞时间从早到晚、3起飞时间从晚到早
	 */
	private int sortType = 0;
	/**
	 * The start value matches sortType 0 (price ascending). timeSortUp starts false, so the first
	 * time tap sorts ascending.
	 */
	private boolean priceSortUp = true;
	private boolean timeSortUp = false;

	private FlightFilterFragment menuFragment;
	private FlightListFragment contentFragment;

	private LinearLayout previousDayLayout;
	private TextView previousDayText;
	private ImageView previousIcon;
	private LinearLayout nextDayLayout;
	private TextView nextDayText;
	private LinearLayout dateLayout;
	private TextView dateText;
	private LinearLayout sortByPriceLayout;
	private LinearLayout sortByTimeLayout;
	private ImageView priceSortIcon;
	private ImageView timeSortIcon;
	private RelativeLayout filterLayout;
	private RelativeLayout loadingLayout;
	private ListView flightListView;
	private LoadStateHelper errorView;
	/**
	 * Set by showFlights and setErrData, and read when the retry button is tapped.
	 */
	private String errorState = "0";

	/**
	 * calendarRequestCode is also sent to the calendar as its activityCode extra.
	 */
	private final int calendarRequestCode = 77;
	private final int loginRequestCode = 555;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Route, city names and day are set before any fragment is added; the title shows the two
		// cities.
		readParams();
		// The content goes in first, so its initFilterStatus has set the filter before the menu
		// fragment reads it.
		contentFragment = new FlightListFragment(this);
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, contentFragment)
				.commitAllowingStateLoss();
		// After a restore, the fragment manager already holds the filter menu, so it is looked up
		// rather than added twice. The content fragment is replaced in both cases.
		if (savedInstanceState == null) {
			menuFragment = new FlightFilterFragment(this);
			getSupportFragmentManager().beginTransaction().replace(R.id.menu_frame, menuFragment)
					.commitAllowingStateLoss();
		} else {
			menuFragment = (FlightFilterFragment) getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		}
	}

	private void readParams() {
		searchParams = (TicketOrderParams) getIntent().getSerializableExtra("data");
		originAirportCode = searchParams.getFromStation();
		arriveAirportCode = searchParams.getToStation();
		originCityName = searchParams.getTrainNo();
		arriveCityName = searchParams.getSeatClass();
		flyDate = searchParams.getDate();
		// Without a date, the search uses today.
		if (flyDate == null) {
			flyDate = DateUtils.today();
		}
		setActionBarTitle(originCityName + "-" + arriveCityName);
	}

	public TicketQuery getFilterData() {
		return filterData;
	}

	public void initUI() {
		previousDayLayout = (LinearLayout) findViewById(R.id.ll_previous_day);
		previousDayLayout.setOnClickListener(this);
		previousDayText = (TextView) findViewById(R.id.tv_previous_day);
		previousIcon = (ImageView) findViewById(R.id.iv_previous_icon);
		nextDayLayout = (LinearLayout) findViewById(R.id.ll_next_day);
		nextDayLayout.setOnClickListener(this);
		nextDayText = (TextView) findViewById(R.id.tv_next_day);
		dateLayout = (LinearLayout) findViewById(R.id.ll_date);
		dateLayout.setOnClickListener(this);
		dateText = (TextView) findViewById(R.id.tv_date);
		sortByPriceLayout = (LinearLayout) findViewById(R.id.ll_sort_by_price);
		sortByPriceLayout.setOnClickListener(this);
		// Marked as selected from the start to agree with sortType 0.
		sortByPriceLayout.setSelected(true);
		priceSortIcon = (ImageView) findViewById(R.id.iv_price_icon);
		sortByTimeLayout = (LinearLayout) findViewById(R.id.ll_sort_by_time);
		sortByTimeLayout.setOnClickListener(this);
		timeSortIcon = (ImageView) findViewById(R.id.iv_sort_starttime);
		filterLayout = (RelativeLayout) findViewById(R.id.rl_flight_filter);
		filterLayout.setOnClickListener(this);
		loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
		flightListView = (ListView) findViewById(R.id.lv_flight_list);
		flightListAdapter = new FlightListAdapter(this, displayFlightList);
		flightListView.setAdapter(flightListAdapter);
		// The error helper is created only once, so a second initUI keeps the same retry button.
		if (errorView == null) {
			errorView = new LoadStateHelper(findViewById(R.id.rl_err), this);
		}
	}

	/**
	 * The time slots picked on the search screen are the first time filter.
	 */
	public void initFilterStatus() {
		ArrayList<Integer> timeSlots = new ArrayList<Integer>();
		// The list is copied so later filter edits leave searchParams alone. Picked slots [2, 3]
		// give ticketPrices [2, 3] and filterType "2"; with none picked, both mean all times.
		if (searchParams.getTicketIds() != null) {
			timeSlots.addAll(searchParams.getTicketIds());
		}
		filterData.setTicketPrices(timeSlots);
		filterData.setFilterType(timeSlots.size() > 0 ? String.valueOf(timeSlots.get(0)) : "0");
		// The airline and aircraft filters start at 0, which means all.
		filterData.setSortOrder("0");
		filterData.setMaxResults(0);
	}

	public void initData() {
		// The date bar is drawn first without prices and drawn again when the lowest prices
		// arrive.
		showDate();
		getLowestPrices();
	}

	private void showDate() {
		// Shows the day as yyyy-MM-dd with its weekday, followed by " ¥price" when lowestPrices
		// has that day; the two neighbour days get the same suffix.
		dateText.setText(weekDateFormat.format(flyDate.getTime()) + priceText(flyDate));
		// Cloned so that building the neighbour days does not move flyDate.
		Calendar previous = (Calendar) flyDate.clone();
		previous.add(Calendar.DAY_OF_MONTH, -1);
		previousDayText.setText("前一天" + priceText(previous));
		Calendar next = (Calendar) flyDate.clone();
		next.add(Calendar.DAY_OF_MONTH, 1);
		nextDayText.setText("后一天" + priceText(next));
		// Stepping back stops at today.
		boolean canGoBack = DateUtils.daysBetweenStartOfDay(DateUtils.today(), flyDate) > 0;
		previousDayLayout.setEnabled(canGoBack);
		previousIcon.setImageResource(canGoBack ? R.drawable.icon_flightlist_leftarrow
				: R.drawable.icon_flightlist_leftarrowgray);
		previousDayText.setTextColor(getResources().getColor(canGoBack ? R.color.c_tcolor_dark
				: R.color.c_tcolor_light_grey));
	}

	/** " ¥560" for a day whose lowest price is known, "" otherwise. */
	private String priceText(Calendar day) {
		// The lookup only finds a price when the service's queryDate uses the same yyyy-MM-dd form
		// as dateFormat.
		String price = lowestPrices.get(dateFormat.format(day.getTime()));
		return TextUtils.isEmpty(price) ? "" : " ¥" + price;
	}

	/**
	 * Lowest prices of the route from today for two months (FlightFZLowestPrice), for the date
	 * bar.
	 */
	private void getLowestPrices() {
		Calendar start = DateUtils.today();
		Calendar end = (Calendar) start.clone();
		// The window runs from today to the same day two months later, with monthCount 2 to match.
		end.add(Calendar.MONTH, 2);
		GetLowestPriceCalendarReqBody reqBody = new GetLowestPriceCalendarReqBody();
		reqBody.setOriginAirportCode(originAirportCode);
		reqBody.setArriveAirportCode(arriveAirportCode);
		reqBody.setStartDate(dateFormat.format(start.getTime()));
		reqBody.setEndDate(dateFormat.format(end.getTime()));
		reqBody.setMonthCount(2);
		Type type = new LowestPriceCalendarTypeToken(this).getType();
		// No dialog is shown. The answer is handled in setDataMore, which fills lowestPrices and
		// redraws the date bar.
		getDataNoDialog(AppConfig.flightApiTable[3], reqBody, type);
	}

	public void getFlightList() {
		// Closes any open row and makes the day and sort controls unclickable until showFlights or
		// setErrData turns them back on, so a second request cannot start from them while one is
		// pending.
		expandedPosition = -1;
		loadingLayout.setVisibility(View.VISIBLE);
		flightListView.setVisibility(View.GONE);
		errorView.hideStates();
		setItemsClickable(false);

		GetFlightPriceReqBody reqBody = new GetFlightPriceReqBody();
		reqBody.setOriginAirportCode(originAirportCode);
		reqBody.setArriveAirportCode(arriveAirportCode);
		reqBody.setFlyOffTime(dateFormat.format(flyDate.getTime()));
		reqBody.setIsFZ("1");
		// Shapes 0, 8 and 9 are requested; bookSelectedCabin sends 8 and 9 to the return-leg
		// calendar.
		reqBody.setFzShapeTypesFilter("0,8,9");
		reqBody.setRefId(AppConfig.getServerUrl());
		Type type = new FlightPriceTypeToken(this).getType();
		getData(AppConfig.flightApiTable[0], reqBody, type, R.string.loading_public_default, RequestMode.SILENT);
	}

	private void setItemsClickable(boolean clickable) {
		previousDayLayout.setClickable(clickable);
		nextDayLayout.setClickable(clickable);
		dateLayout.setClickable(clickable);
		sortByPriceLayout.setClickable(clickable);
		sortByTimeLayout.setClickable(clickable);
	}

	/**
	 * "yyyy-MM-dd HH:mm" with key " " gives "HH:mm"; a text without the key is shown whole.
	 */
	String extractTime(String time, String key) {
		// A null or empty text also comes back unchanged.
		if (TextUtils.isEmpty(time) || time.indexOf(key) < 0) {
			return time;
		}
		return time.substring(time.indexOf(key) + key.length()).trim();
	}

	final void collapseExpandedItem() {
		expandedPosition = -1;
	}

	/**
	 * The airline names of the day go to the filter menu: codes in stationNames, names in seatMap.
	 */
	private void collectAirCompanies() {
		// Each code appears once, in the order it first shows up in flightList, with the first
		// name seen for it. filterData's sortOrder is an index into this list plus one.
		ArrayList<String> codes = new ArrayList<String>();
		HashMap<String, String> names = new HashMap<String, String>();
		for (FlightObject flight : flightList) {
			if (!codes.contains(flight.getAirCompanyCode())) {
				codes.add(flight.getAirCompanyCode());
				names.put(flight.getAirCompanyCode(), flight.getAirCompanyName());
			}
		}
		filterData.setStationNames(codes);
		filterData.setSeatMap(names);
		if (menuFragment != null) {
			menuFragment.refreshCompanyList();
		}
	}

	/**
	 * Rebuilds displayFlightList from flightList with the filter, then sorts it.
	 */
	private void filterFlights() {
		displayFlightList.clear();
		String airCompanyCode = null;
		// sortOrder "0" keeps all airlines; with three codes, "2" keeps only the second. A value
		// past the end filters no airline. Because it is an index, after a new day's list it picks
		// whichever airline now sits at that position.
		int companyIndex = AppUtils.parseIntSafe(filterData.getSortOrder());
		if (companyIndex > 0 && companyIndex <= filterData.getStationNames().size()) {
			airCompanyCode = filterData.getStationNames().get(companyIndex - 1);
		}
		// Copied so the fallback slot added below never lands in filterData. An empty list falls
		// back to filterType, and a 0 anywhere in the list turns the time filter off.
		ArrayList<Integer> timeSlots = new ArrayList<Integer>(filterData.getTicketPrices());
		if (timeSlots.size() == 0) {
			timeSlots.add(AppUtils.parseIntSafe(filterData.getFilterType()));
		}
		String[] timeNames = getResources().getStringArray(R.array.main_time);
		String[] equipmentNames = getResources().getStringArray(R.array.flight_filter_equipmentName);
		String equipmentName = null;
		// Index 0, or one outside the array, keeps every aircraft size.
		if (filterData.getMaxResults() > 0 && filterData.getMaxResults() < equipmentNames.length) {
			equipmentName = equipmentNames[filterData.getMaxResults()];
		}
		for (FlightObject flight : flightList) {
			if (airCompanyCode != null && !airCompanyCode.equals(flight.getAirCompanyCode())) {
				continue;
			}
			if (equipmentName != null && !equipmentName.equals(flight.getEquipmentName())) {
				continue;
			}
			if (!timeSlots.contains(0)) {
				boolean inSlot = false;
				// The departure clock time is the part after the first space of getFlyOffTime.
				String departTime = extractTime(flight.getFlyOffTime(), " ");
				for (int slot : timeSlots) {
					// A flight is kept when its time fits any one of the picked slots; slot
					// numbers outside the label array match nothing.
					if (slot > 0 && slot < timeNames.length && isInTimeRange(departTime, timeNames[slot])) {
						inSlot = true;
						break;
					}
				}
				if (!inSlot) {
					continue;
				}
			}
			displayFlightList.add(flight);
		}
		// Sorting reuses the static sortFlights of FlightBackScrollCalendarActivity, with the same
		// sortType codes.
		FlightBackScrollCalendarActivity.sortFlights(displayFlightList, sortType);
	}

	/**
	 * The label's first two characters are dropped and the rest split on "—", so "上午06:00—12:00"
	 * gives 06:00 to 12:00, both bounds included.
	 */
	private boolean isInTimeRange(String departTime, String timeItem) {
		String[] range = timeItem.substring(2).split("—");
		// A label with no second bound lets every flight through; a time that can't be parsed as
		// HH:mm drops the flight.
		if (range.length < 2) {
			return true;
		}
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		try {
			Date time = format.parse(departTime);
			// Both bounds are inclusive, so 12:00 falls in 06:00—12:00 and also in any slot that
			// starts at 12:00.
			return !time.before(format.parse(range[0])) && !time.after(format.parse(range[1]));
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * Shows the filtered list, or the empty state with a button back to the filter.
	 */
	private void showFlights() {
		filterFlights();
		// Each rebuild closes any open row, since positions in displayFlightList may have changed.
		expandedPosition = -1;
		flightListAdapter.notifyDataSetChanged();
		loadingLayout.setVisibility(View.GONE);
		setItemsClickable(true);
		if (displayFlightList.size() == 0) {
			flightListView.setVisibility(View.GONE);
			errorView.showResult(null, "抱歉，没有符合条件的机票，换个条件试试吧。");
			// errorState is "0" when the service sent no flights and "1" when flights exist but
			// the filter removed them all. The retry button's text and action follow from it.
			errorState = flightList.size() == 0 ? "0" : "1";
			errorView.retryButton.setText("1".equals(errorState) ? "重新筛选" : "重新搜索");
			errorView.retryButton.setOnClickListener(this);
		} else {
			errorView.hideStates();
			flightListView.setVisibility(View.VISIBLE);
			// Scrolls back to the top after every refresh.
			flightListView.setSelection(0);
		}
	}

	/**
	 * 筛选完成后刷新列表
	 */
	public void refreshFlightListFromFilter() {
		showFlights();
	}

	/**
	 * Only reorders displayFlightList; the filter is not applied again. Types 0 and 4 mark the
	 * price tab, types 1 and 3 the time tab.
	 */
	private void sortBy(int type) {
		sortType = type;
		sortByPriceLayout.setSelected(type == 0 || type == 4);
		sortByTimeLayout.setSelected(type == 1 || type == 3);
		FlightBackScrollCalendarActivity.sortFlights(displayFlightList, sortType);
		expandedPosition = -1;
		flightListAdapter.notifyDataSetChanged();
	}

	/**
	 * 经停信息
	 */
	void showFlightInfo(String flightNo) {
		// Asks for the stops of one flight on the current day and route; setData shows the answer
		// in a dialog.
		GetFlightStopInfoReqBody reqBody = new GetFlightStopInfoReqBody();
		reqBody.setFlightNo(flightNo);
		reqBody.setFlyOffTime(dateFormat.format(flyDate.getTime()));
		reqBody.setOriginAirportCode(originAirportCode);
		reqBody.setArriveAirportCode(arriveAirportCode);
		Type type = new FlightStopInfoTypeToken(this).getType();
		getData(AppConfig.flightApiTable[1], reqBody, type, R.string.loading_public_default, RequestMode.DEFAULT);
	}

	/**
	 * Login first; a member or a guest booking (LoginActivity.NO_MEMBER_FLAG) both come back to
	 * onActivityResult, which books the cabin stored in selectedFlightPosition/selectedCabinPosition.
	 */
	final void goToLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("needLoginType", LoginMode.ELoginForNoMemberOrder);
		intent.putExtra("TAG", "submit");
		startActivityForResult(intent, loginRequestCode);
	}

	/**
	 * The round-trip specials (shape 8 and 9) pick their return flight first.
	 */
	final void bookSpecialCabin(FlightObject flight, CabinObject cabin) {
		Intent intent = new Intent(this, FlightBackScrollCalendarActivity.class);
		// The outbound flight, cabin, day, airports and guid go along as the "go" extras, and the
		// cabin's shape type as "shapeType".
		intent.putExtra("activityCode", 101);
		intent.putExtra("goCalendar", flyDate);
		intent.putExtra("goflightObject", flight);
		intent.putExtra("gocabinObject", cabin);
		intent.putExtra("goOriginAirportCode", flight.getOriginAirportCode());
		intent.putExtra("goArriveAirportCode", flight.getArriveAirportCode());
		intent.putExtra("guid", guid);
		intent.putExtra("shapeType", cabin.getShapeType());
		intent.putExtra("goflightLine", originCityName + "-" + arriveCityName);
		startActivity(intent);
	}

	private void bookSelectedCabin() {
		// Returns without booking when the stored flight position is no longer inside
		// displayFlightList, for instance after a refilter made the list shorter.
		if (selectedFlightPosition < 0 || selectedFlightPosition >= displayFlightList.size()) {
			return;
		}
		FlightObject flight = displayFlightList.get(selectedFlightPosition);
		CabinObject cabin = flight.getCabins().get(selectedCabinPosition);
		// Shape 8 or 9 goes to the return-leg calendar; any other shape requests the temporary
		// order here.
		if ("8".equals(cabin.getShapeType()) || "9".equals(cabin.getShapeType())) {
			bookSpecialCabin(flight, cabin);
		} else {
			getCreateFlightTempOrder();
		}
	}

	/**
	 * 创建暂存订单 (CreateFlightTempOrder) for the stored flight and cabin.
	 */
	final void getCreateFlightTempOrder() {
		FlightObject flight = displayFlightList.get(selectedFlightPosition);
		CabinObject cabin = flight.getCabins().get(selectedCabinPosition);
		GetCreateFlightTempOrderReqBody reqBody = new GetCreateFlightTempOrderReqBody();
		// The member id is sent only when logged in; a guest order goes without it.
		if (AppConfig.loggedIn) {
			reqBody.setMemberId(AppConfig.userToken);
		}
		reqBody.setFlightNo(flight.getFlightNo());
		reqBody.setCabinCode(cabin.getRealRoomCode());
		reqBody.setGuid(guid);
		reqBody.setOrderType("0");
		reqBody.setShapeType(cabin.getShapeType());
		reqBody.setGoFZID(cabin.getfProductID());
		reqBody.setGoPolicyType(cabin.getFlightAgreementType());
		reqBody.setTcAllianceId(AppConfig.getServerUrl());
		Type type = new CreateFlightTempOrderTypeToken(this).getType();
		// The answer arrives in setData, which passes it to openOrderWrite.
		getData(AppConfig.flightApiTable[8], reqBody, type, R.string.loading_public_order_write, RequestMode.DEFAULT);
	}

	private void openOrderWrite(GetCreateFlightTempOrderResBody resBody) {
		// Reads the same stored positions as the request did, so the form gets the flight and
		// cabin the order was made for only while displayFlightList is unchanged.
		FlightObject flight = displayFlightList.get(selectedFlightPosition);
		CabinObject cabin = flight.getCabins().get(selectedCabinPosition);
		Intent intent = new Intent(this, FlightOrderWriteActivity.class);
		intent.putExtra("flightObject", flight);
		intent.putExtra("CabinObject", cabin);
		intent.putExtra("rule", cabin.getRoomRuleId());
		intent.putExtra("flyDayCalendar", flyDate);
		intent.putExtra("guid", guid);
		// The order id and serial come from the temporary order answer.
		intent.putExtra("orderId", resBody.getOrderId());
		intent.putExtra("orderSerialId", resBody.getOrderSerialId());
		intent.putExtra("shapeType", cabin.getShapeType());
		startActivity(intent);
	}

	/**
	 * Both values are "HH:mm"; 10:20 and 11:05 give the 45 minutes of a stop.
	 */
	private String calcDuration(String startTime, String endTime) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		// An unparsable time leaves its Calendar at the current moment.
		Calendar start = Calendar.getInstance();
		Calendar end = Calendar.getInstance();
		try {
			start.setTime(format.parse(startTime));
			end.setTime(format.parse(endTime));
		} catch (ParseException e) {
		}
		return DateUtils.formatSpan(start, end);
	}

	private void changeDay(int days) {
		// Shifts flyDate in place, redraws the date bar with its prices and loads that day's list.
		// showDate disables the back step once the day reaches today.
		flyDate.add(Calendar.DAY_OF_MONTH, days);
		showDate();
		getFlightList();
	}

	@Override
	public void onClick(View view) {
		if (view == previousDayLayout) {
			// Each day step is logged before the day changes.
			AppUtils.logEventType0(this, 3018, null);
			changeDay(-1);
		} else if (view == nextDayLayout) {
			AppUtils.logEventType0(this, 3019, null);
			changeDay(1);
		} else if (view == dateLayout) {
			// The calendar gets the current day and the route; its pick comes back as "reqData"
			// through onActivityResult or onNewIntent.
			Intent intent = new Intent(this, ScrollCalendarActivity.class);
			intent.putExtra("title", "日期选择");
			intent.putExtra("flyDate", flyDate);
			intent.putExtra("activityCode", calendarRequestCode);
			intent.putExtra("originAirportCode", originAirportCode);
			intent.putExtra("arriveAirportCode", arriveAirportCode);
			startActivityForResult(intent, calendarRequestCode);
		} else if (view == sortByPriceLayout) {
			// priceSortUp starts true, so the first tap flips it to false and sorts price high to
			// low (type 4); the next tap returns to type 0.
			priceSortUp = !priceSortUp;
			priceSortIcon.setImageResource(priceSortUp ? R.drawable.icon_listuparrow : R.drawable.icon_listdownarrow);
			sortBy(priceSortUp ? 0 : 4);
		} else if (view == sortByTimeLayout) {
			// timeSortUp starts false, so the first tap sorts earliest first (type 1) and the next
			// latest first (type 3).
			timeSortUp = !timeSortUp;
			timeSortIcon.setImageResource(timeSortUp ? R.drawable.icon_listuparrow : R.drawable.icon_listdownarrow);
			sortBy(timeSortUp ? 1 : 3);
		} else if (view == filterLayout) {
			toggle();
		} else if (errorView != null && view == errorView.retryButton) {
			// "1": flights exist but none passes the filter; "0": none at all, search again.
			if ("1".equals(errorState)) {
				toggle();
			} else {
				finish();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == calendarRequestCode) {
			// Closing the calendar without a pick leaves the day and the list as they were.
			if (data != null && data.getSerializableExtra("reqData") != null) {
				flyDate = (Calendar) data.getSerializableExtra("reqData");
				showDate();
				getFlightList();
			}
		} else if (requestCode == loginRequestCode) {
			// Any result other than RESULT_CANCELED books, which covers both a member login and a
			// guest choice.
			if (resultCode != Activity.RESULT_CANCELED) {
				bookSelectedCabin();
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The calendar may hand its pick back by starting this screen again.
		if (intent != null && intent.getSerializableExtra("reqData") != null) {
			flyDate = (Calendar) intent.getSerializableExtra("reqData");
			showDate();
			getFlightList();
		}
	}

	@Override
	public void setData(Object response, String key) {
		super.setData(response, key);
		if (AppConfig.flightApiTable[8][0].equals(key)) {
			GetCreateFlightTempOrderResBody resBody = (GetCreateFlightTempOrderResBody) ((ResponseTObject) response)
					.getResBodyTObject();
			openOrderWrite(resBody);
		} else if (AppConfig.flightApiTable[0][0].equals(key)) {
			GetFlightPriceResBody resBody = (GetFlightPriceResBody) ((ResponseTObject) response).getResBodyTObject();
			// guid is replaced with each new list.
			guid = resBody.getGuid();
			flightList.clear();
			if (resBody.getFlights() != null) {
				flightList.addAll(resBody.getFlights());
			}
			// Airlines are collected before filtering, so the airline index resolves against this
			// day's codes.
			collectAirCompanies();
			showFlights();
		} else if (AppConfig.flightApiTable[1][0].equals(key)) {
			GetFlightStopInfoResBody rb = (GetFlightStopInfoResBody) ((ResponseTObject) response).getResBodyTObject();
			// The lines are joined with <br> for HtmlNoticeDialog. The stop time is the span from
			// arrival to the next take-off.
			String contentStr = "经停城市：" + rb.getCityName() + "<br>到达时间：" + rb.getArrivalTime() + "<br>起飞时间："
					+ rb.getFlyOffTime() + "<br>经停时长：" + calcDuration(rb.getArrivalTime(), rb.getFlyOffTime());
			HtmlNoticeDialog dialog = new HtmlNoticeDialog(this);
			dialog.setTitleText("经停信息");
			dialog.setContentText(contentStr);
			dialog.show();
		}
	}

	@Override
	public void setDataMore(Object response, String key) {
		super.setDataMore(response, key);
		if (AppConfig.flightApiTable[3][0].equals(key)) {
			GetLowestPriceCalendarResBody resBody = (GetLowestPriceCalendarResBody) ((ResponseTObject) response)
					.getResBodyTObject();
			if (resBody.getLowestPriceList() != null) {
				for (LowestPriceObject price : resBody.getLowestPriceList()) {
					// Prices add up across answers, and a later price for a day replaces the
					// earlier one; nothing clears the map.
					lowestPrices.put(price.getQueryDate(), price.getPrice());
				}
			}
			showDate();
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String key) {
		super.setErrData(header, key);
		if (AppConfig.flightApiTable[0][0].equals(key)) {
			// A failed list clears both lists so no stale flights or positions remain. errorState
			// "0" makes the retry button close the screen so the user can search again.
			flightList.clear();
			displayFlightList.clear();
			flightListAdapter.notifyDataSetChanged();
			loadingLayout.setVisibility(View.GONE);
			flightListView.setVisibility(View.GONE);
			setItemsClickable(true);
			errorView.showResult(header, "抱歉，没有符合条件的机票，换个条件试试吧。");
			errorState = "0";
			errorView.retryButton.setText("重新搜索");
			errorView.retryButton.setOnClickListener(this);
		}
	}
}
