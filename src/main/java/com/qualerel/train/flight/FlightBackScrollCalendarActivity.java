/*
 * Handles the return-date step of a round trip. It reads the chosen outbound flight, cabin and
 * date from the launching intent, shows a three-month calendar that starts after the outbound
 * date, and loads holidays into it. When a date arrives through onNewIntent, it queries return
 * flights between the swapped airports and replaces the calendar with a sortable list. sortType
 * and the two direction flags move together, and sortFlights reorders the flights list in place.
 * createTempOrder posts both legs as a temporary order, and the response opens the order form.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.Flight.CabinObject;
import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ReqBodyFlight.GetCreateFlightTempOrderReqBody;
import com.qualerel.entity.ReqBodyFlight.GetFlightPriceReqBody;
import com.qualerel.entity.ResBody.CalendarHolidayResBody;
import com.qualerel.entity.ResBodyFlight.GetCreateFlightTempOrderResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightPriceResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.common.HolidayObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.scrollcalendar.view.CalendarPickerView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class FlightBackScrollCalendarActivity extends MyBaseActivity implements
		View.OnClickListener {
	private CalendarPickerView calendarView;
	private TextView goDateText;
	private TextView backDateText;
	private LinearLayout modifyCalLayout;
	private ImageView sortPriceIcon, sortTimeIcon;
	private LinearLayout sortPriceLayout, sortTimeLayout, flightBackLayout;
	private TextView goFlightNoText;
	ListView backFlightList;// 可返程的航班列表
	LinearLayout sortTabLayout;
	private int activityCode;
	private String goArriveAirportCode;
	private String goOriginAirportCode;
	private String shapeType;
	private Calendar goCalendar = Calendar.getInstance();// 启程日期
	private Calendar backCalendar = Calendar.getInstance();// 返回日期
	private String guid;
	FlightObject goFlight;// 所选去程航班
	FlightObject backFlight;// 所选返程航班
	private CabinObject cabin;
	private String backGuid;
	private FlightBackListAdapter flightAdapter;
	private TextView introText;

	private int monthCount = 3;
	private String goFlightLine; // 去程航线

	private ArrayList<FlightObject> flights = new ArrayList<FlightObject>();

	/**
	 * Besides 0 and 1, applySort also takes 3 (latest departure first) and 4 (highest price
	 * first); the value lasts until resetSort sets it back to 0.
	 */
	private int sortType = 0;// 排序类型
							/**
							 * 0价格正序 1时间
							 */

	private Calendar monthStart;
	private Calendar monthEnd;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * True while the calendar is visible; onBackPressed reads it so that back leaves the flight
	 * list for the calendar instead of closing the screen.
	 */
	private boolean calendarShown = true;
	/**
	 * A tap on the price tab flips this flag, so from the reset state the first tap sorts highest
	 * price first (type 4) and the next returns to type 0.
	 */
	private boolean priceAscending = true; // 0:正序
	/**
	 * While false, the next tap on the time tab applies type 1 (earliest first); while true, it
	 * applies type 3 (latest first).
	 */
	private boolean timeReversed = false; // 1:时间

	@Override
	public void onBackPressed() {
		if (!calendarShown) {
			showCalendar(true);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_back_calendar_picker);

		initialize();
		initViews();
		initCalendar();
		loadHolidays();
	}

	private void initialize() {
		Intent data = getIntent();
		// 101 is the default, and it is the only code for which initCalendar builds a calendar.
		activityCode = data.getIntExtra("activityCode", 101);
		goArriveAirportCode = data.getStringExtra("goArriveAirportCode");
		goOriginAirportCode = data.getStringExtra("goOriginAirportCode");
		// This replaces the field's default instance; initCalendar clones it, so the launcher must
		// supply it.
		goCalendar = (Calendar) data.getSerializableExtra("goCalendar");
		guid = data.getStringExtra("guid");
		goFlight = (FlightObject) data.getSerializableExtra("goflightObject");
		cabin = (CabinObject) data.getSerializableExtra("gocabinObject");
		shapeType = data.getStringExtra("shapeType");
		goFlightLine = data.getStringExtra("goflightLine");
	}

	private void initViews() {
		calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);

		goDateText = (TextView) findViewById(R.id.tv_go_flight);
		backDateText = (TextView) findViewById(R.id.tv_back_flight);
		modifyCalLayout = (LinearLayout) findViewById(R.id.ll_modify_cal);
		modifyCalLayout.setOnClickListener(this);
		backFlightList = (ListView) findViewById(R.id.lv_backflight);
		introText = (TextView) findViewById(R.id.tv_intro);
		flightBackLayout = (LinearLayout) findViewById(R.id.ll_flightback);
		goFlightNoText = (TextView) findViewById(R.id.tv_go_flight_no);
		sortTabLayout = (LinearLayout) findViewById(R.id.ll_sort_tab);

		// 价格排序
		sortPriceLayout = (LinearLayout) findViewById(R.id.ll_sort_by_price);
		sortPriceLayout.setOnClickListener(this);
		sortPriceLayout.setSelected(true);

		// 时间排序
		sortTimeLayout = (LinearLayout) findViewById(R.id.ll_sort_by_time);
		sortTimeLayout.setOnClickListener(this);

		sortPriceIcon = (ImageView) findViewById(R.id.iv_sort_by_price);
		sortTimeIcon = (ImageView) findViewById(R.id.iv_sort_starttime);

		Animation showAnim = AnimationUtils.loadAnimation(mContext,
				R.anim.alpha_flight_sort_in);
		Animation hideAnim = AnimationUtils.loadAnimation(mContext,
				R.anim.flight_sort_top_to_bottom);
		showAnim.setAnimationListener(new FlightBackScrollShowAnimationListener(
				this, showAnim));
		hideAnim.setAnimationListener(new FlightBackScrollHideAnimationListener(
				this, hideAnim));
		backFlightList.setOnScrollListener(new FlightBackScrollListener(this,
				showAnim, hideAnim));
		showCalendar(true);
	}

	private void clearTime(Calendar cal) {
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	private void initCalendar() {
		setActionBarTitle(cabin.getfProductName());
		goFlightNoText.setText(goFlightLine + "   " + goFlight.getFlightNo());
		// For any other code the calendar is not initialised, and monthStart and monthEnd stay
		// null.
		if (activityCode == 101) {
			monthStart = (Calendar) goCalendar.clone();// 日历起始月份(返回日期)
			// Example: an outbound on the last day of a month moves to the 1st of the next month
			// here, so the calendar opens on that next month; any other outbound day keeps the
			// outbound month.
			monthStart.add(Calendar.DATE, 1);// 默认返程日期从去程日期后一天开始
			monthStart.set(Calendar.DAY_OF_MONTH,
					monthStart.getActualMinimum(Calendar.DAY_OF_MONTH));// 将日期设置为该月第一天
			clearTime(monthStart);

			monthCount = 3;
			goDateText
					.setText("去程日期：" + dateFormat.format(goCalendar.getTime()));
			// The initial selection is the first day of the start month, not the earliest allowed
			// return day.
			backCalendar = (Calendar) monthStart.clone();
			monthEnd = (Calendar) monthStart.clone();// 返程截止月份在开始月份后monthCount - 1个月
			// With monthCount 3 this covers the start month and the two after it, ending on the
			// last day of the third month.
			monthEnd.add(Calendar.MONTH, monthCount - 1);
			monthEnd.set(Calendar.DAY_OF_MONTH,
					monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));// 将日期设置为该月最后1天
			// This is not passed through clearTime, so the earliest usable return day keeps the
			// outbound time of day.
			Calendar canbackcalendar = (Calendar) goCalendar.clone();
			canbackcalendar.add(Calendar.DATE, 1);// 默认返程日期从去程日期后一天开始
			calendarView.setCanUseStartDate(canbackcalendar.getTime());// 设置最近可返程日期
			calendarView.init(backCalendar.getTime(), monthStart.getTime(),
					monthEnd.getTime(), activityCode, this);
		}
	}

	private void loadHolidays() {
		// No dialog is shown, and the result comes back through setDataMore under the holiday
		// table's tag.
		Type token = new CalendarHolidayTypeToken(this).getType();
		getDataNoDialog(AppConfig.noticeApiTable[3], new EmptyReqBody(), token);
	}

	@Override
	public void onClick(View v) {
		// Going back to the calendar also resets the sort state, so the flights for the next date
		// are sorted by ascending price.
		if (v == modifyCalLayout) {
			resetSort();
			showCalendar(true);
		} else if (v == sortPriceLayout) {
			sortPriceLayout.setSelected(true);
			sortTimeLayout.setSelected(false);
			if (priceAscending) {
				priceAscending = false;
				sortPriceIcon.setImageResource(R.drawable.icon_listdownarrow);
				applySort(4);
			} else {
				priceAscending = true;
				sortPriceIcon.setImageResource(R.drawable.icon_listuparrow);
				applySort(0);
			}

		} else if (v == sortTimeLayout) {
			sortTimeLayout.setSelected(true);
			sortPriceLayout.setSelected(false);
			if (timeReversed == false) {
				timeReversed = true;
				sortTimeIcon.setImageResource(R.drawable.icon_listuparrow);
				applySort(1);
			} else {
				timeReversed = false;
				sortTimeIcon.setImageResource(R.drawable.icon_listdownarrow);
				applySort(3);
			}
		}
	}

	/**
	 * Switches between the two modes by flipping the visibility of the calendar and the five
	 * list-mode views, and records the mode for onBackPressed.
	 */
	private void showCalendar(boolean show) {
		calendarShown = show;
		if (show) {
			introText.setText(R.string.flight_intro_selectcal);
			calendarView.setVisibility(View.VISIBLE);
			backFlightList.setVisibility(View.GONE);
			backDateText.setVisibility(View.GONE);
			modifyCalLayout.setVisibility(View.GONE);
			flightBackLayout.setVisibility(View.GONE);
			sortTabLayout.setVisibility(View.GONE);
		} else {
			introText.setText(R.string.flight_intro_selectflight);
			calendarView.setVisibility(View.GONE);
			backFlightList.setVisibility(View.VISIBLE);
			backDateText.setVisibility(View.VISIBLE);
			modifyCalLayout.setVisibility(View.VISIBLE);
			flightBackLayout.setVisibility(View.VISIBLE);
			sortTabLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent == null)
			return;
		// Only an intent that carries a non-zero activityCode counts as a date choice; any other
		// intent is ignored.
		int activityCodeReceived = intent.getIntExtra("activityCode", 0);
		if (activityCodeReceived == 0)
			return;
		backCalendar = (Calendar) intent.getSerializableExtra("reqData");
		if (backCalendar != null) {
			String dateStr = dateFormat.format(backCalendar.getTime());
			backDateText.setText("返程日期：" + dateStr);
			// The old results are emptied before the new query, and resetSort leaves sortType at
			// 0, which setData applies when it handles this query's response.
			flights.clear();
			queryBackFlights(dateStr);
			resetSort();
		}
	}

	/**
	 * Builds the return-leg price query for the chosen date, sending the outbound guid, flight
	 * number, cabin code, product id and policy id with it; the response is handled in setData.
	 */
	private void queryBackFlights(String flyOffTime) {
		GetFlightPriceReqBody reqBody = new GetFlightPriceReqBody();
		// The return leg flies from the outbound arrival airport back to its origin, hence the
		// swap.
		reqBody.setArriveAirportCode(goFlight.getOriginAirportCode());
		reqBody.setOriginAirportCode(goFlight.getArriveAirportCode());
		reqBody.setIsFZ("1");
		reqBody.setFzShapeTypesFilter("0,8,9");
		reqBody.setIfBackQuery("1");
		reqBody.setShapeType(shapeType);
		reqBody.setfProductID(cabin.getfProductID());
		reqBody.setPolicyId(cabin.getPolicyId());
		reqBody.setGoflightGUId(guid);
		reqBody.setGoFlightNO(goFlight.getFlightNo());
		reqBody.setGoFlightCabinCode(cabin.getRealRoomCode());
		reqBody.setFlyOffTime(flyOffTime);
		reqBody.setRefId(AppConfig.getServerUrl());

		Type token = new FlightPriceToken(this).getType();
		getData(AppConfig.flightApiTable[0], reqBody, token,
				R.string.loading_flight_search, RequestMode.TYPE_SECOND);
	}

	@Override
	public void setData(Object data, String tag) {
		super.setData(data, tag);
		// Each tag is the first element of the API table entry that was passed to getData.
		if (tag.equals(AppConfig.flightApiTable[0][0])) {
			GetFlightPriceResBody resBody = (GetFlightPriceResBody) ((ResponseTObject) data)
					.getResBodyTObject();
			backGuid=resBody.getGuid();
			flights = resBody.getFlights();
			// The new adapter wraps the list first, so applySort sorts it in place in the order of
			// the selected tab, on the first response as on later ones.
			flightAdapter = new FlightBackListAdapter(this, flights);
			applySort(sortType);
			flightAdapter.notifyDataSetChanged();
			backFlightList.setAdapter(flightAdapter);
			// List mode opens only after a successful response; an error keeps the calendar
			// showing, and setErrData shows a toast.
			showCalendar(false);
		}else if (AppConfig.flightApiTable[8][0].equals(tag)) {// 创建暂存订单
			GetCreateFlightTempOrderResBody resBody = (GetCreateFlightTempOrderResBody) ((ResponseTObject) data)
					.getResBodyTObject();
			openOrderWrite(resBody.getOrderSerialId(), resBody.getOrderId(),resBody.getBackOrderId(),resBody.getBackSerialId());
		}
	}

	/**
	 * The type is stored even when there is no adapter yet, so a tap before the first response
	 * still sets the order that setData applies. Each case calls sortFlights, which refills the
	 * same list object, and then refreshes the adapter; an unknown type only updates sortType.
	 */
	private void applySort(int type) {
		sortType = type;
		if (flightAdapter==null) {
		    return;	
		}
		switch (sortType) {
		case 0:// 正序价格 升序 0-9
			flights = sortFlights(flights, sortType);
			flightAdapter.notifyDataSetChanged();
			break;
		case 1:
			flights = sortFlights(flights, sortType);
			flightAdapter.notifyDataSetChanged();
			break;
		case 3:
			flights = sortFlights(flights, sortType);
			flightAdapter.notifyDataSetChanged();
			break;
		case 4:
			flights = sortFlights(flights, sortType);
			flightAdapter.notifyDataSetChanged();
			break;
		}

	}

	@Override
	public void setErrData(Object tObject, String tag, String errorMsg) {
		super.setErrData(tObject, tag, errorMsg);
		if (tag.equals(AppConfig.flightApiTable[0][0])) {
			ToastUtil.showToast("暂无返程航班信息,请重新选择", FlightBackScrollCalendarActivity.this);
		}
	}

	@Override
	public void setDataMore(Object data, String tag) {
		super.setDataMore(data, tag);
		if (tag.equals(AppConfig.noticeApiTable[3][0])) {
			try {
				ArrayList<HolidayObject> holidays = ((CalendarHolidayResBody) ((ResponseTObject) data)
						.getResBodyTObject()).getCalendarHolidayList();
				// Keys come from ToastUtil.toDateKey on the parsed day and values are the holiday
				// names; a later entry with the same key overwrites an earlier one.
				HashMap<Integer, String> holidayMap = new HashMap<Integer, String>();
				if (holidays != null) {
					for (int i = 0; i < holidays.size(); i++) {
						HolidayObject holiday = holidays.get(i);
						if (holiday == null || holiday.getHolidayDate() == null)
							continue;
						// A ParseException here jumps to the outer catch, so one malformed date
						// drops the whole map and the calendar is not refreshed.
						Date date = dateFormat.parse(holiday.getHolidayDate());
						if (date == null)
							continue;
						holidayMap.put(ToastUtil.toDateKey(date),
								holiday.getHolidayName());
					}
					// Reached only when the list is non-null; an empty list still installs an
					// empty map and redraws the calendar.
					calendarView.setHolidayObjectMap(holidayMap);
					calendarView.refresh(backCalendar.getTime(),
							monthStart.getTime(),
							monthEnd.getTime());
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 排序
	 * 
	 * @param mFlights
	 * @param st
	 *            排序类型
	 * @return 排序结果
	 */
	static ArrayList<FlightObject> sortFlights(ArrayList<FlightObject> mFlights,
			int st) {
		// Copies the list into an array and runs an exchange sort: each position i is compared
		// with every later j and swapped whenever shouldSwap asks. It then refills the caller's
		// list in place and returns that same list. A list of zero or one element comes back
		// untouched, the cost grows with the square of the size, and equal elements may change
		// their relative order.
		int size = mFlights.size();
		if (size > 1) {
			FlightObject tm = null;
			FlightObject[] arr = new FlightObject[size];
			for (int i = 0; i < size; i++) {
				arr[i] = mFlights.get(i);
			}
			for (int i = 0; i < size - 1; i++) {
				for (int j = i + 1; j < size; j++) {
					if (shouldSwap(arr[i], arr[j], st)) {
						tm = arr[i];
						arr[i] = arr[j];
						arr[j] = tm;
					}
				}
			}
			mFlights.clear();
			for (int i = 0; i < size; i++) {
				mFlights.add(arr[i]);
			}
		}
		return mFlights;
	}

	/**
	 * 排序具体方法
	 * 
	 * @param o
	 *            第一个参数
	 * @param o1
	 *            第二个参数
	 * @param st
	 *            排序类型
	 * @return 是否需要交换位置
	 */
	private static boolean shouldSwap(FlightObject o, FlightObject o1, int st) {
		// Returns true when o must move after o1. Types 0 and 4 compare the first cabin's client
		// ticket price: type 0 swaps when o costs more, type 4 when o costs less. Prices with the
		// same integer part count as equal and fall back to departsAfter; for example, 520.3 and
		// 520.9 both give 520, so the earlier flight goes first in either direction. If either
		// flight has no cabin, there is no swap. Type 1 swaps when o departs later, type 3 when o
		// departs earlier, and any other type never swaps.
		boolean isNeed = false;

		CabinObject cabinObject = null;
		if (o.getCabins() != null && o.getCabins().size() > 0) {
			cabinObject = o.getCabins().get(0);
		}
		CabinObject cabinObject1 = null;
		if (o1.getCabins() != null && o1.getCabins().size() > 0) {
			cabinObject1 = o1.getCabins().get(0);
		}
		if (st == 0) {
			// 将String类型转换量，将price转换成double类型，好比较大小
			if (cabinObject != null && cabinObject1 != null) {
				String p = cabinObject.getClientTicketPrice();
				String p1 = cabinObject1.getClientTicketPrice();
				// Double.parseDouble throws NumberFormatException on non-numeric text and
				// NullPointerException on null, and neither is caught here.
				Double price0 = Double.parseDouble(p);
				Double price1 = Double.parseDouble(p1);
				if (price0.intValue() == price1.intValue()) {
					isNeed = departsAfter(o, o1);
				} else {
					isNeed = price0 > price1;
				}
			}
		} else if (st == 1) {
			isNeed = departsAfter(o, o1);
		} else if (st == 3) {
			// Times are parsed to the minute; a side whose text fails to parse keeps new Date(),
			// the current time, and is compared as such.
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String time0 = o.getFlyOffTime();
			Date date0 = new Date();
			try {
				date0 = f.parse(time0);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String time1 = o1.getFlyOffTime();
			Date date1 = new Date();
			try {
				date1 = f.parse(time1);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			isNeed = date1.getTime() <= date0.getTime() ? false : true;
		} else if (st == 4) {

			if (cabinObject != null && cabinObject1 != null) {
				String p = cabinObject.getClientTicketPrice();
				String p1 = cabinObject1.getClientTicketPrice();
				Double price0 = Double.parseDouble(p);
				Double price1 = Double.parseDouble(p1);
				if (price0.intValue() == price1.intValue()) {
					isNeed = departsAfter(o, o1);
				} else {
					isNeed = price1 > price0;
				}
			}
		}
		return isNeed;
	}

	/**
	 * 判断起飞时间
	 * 
	 * @param o
	 *            第一个参数
	 * @param o1
	 *            第二个参数
	 * @return 第一个参数是否比第二个参数晚
	 */
	private static boolean departsAfter(FlightObject o, FlightObject o1) {
		// Returns true only when o departs strictly later, so equal times never cause a swap. A
		// time that fails to parse is replaced by the current moment; for example, an unparseable
		// o compared with any past departure counts as later.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String time0 = o.getFlyOffTime();
		Date date0 = new Date();
		try {
			date0 = f.parse(time0);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String time1 = o1.getFlyOffTime();
		Date date1 = new Date();
		try {
			date1 = f.parse(time1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date0.getTime() > date1.getTime();
	}

	/**
	 * Resets only the state and both tab icons; the list is not reordered here, and setData sorts
	 * it again when it handles the next price response.
	 */
	private void resetSort() {
		sortType = 0;
		priceAscending = true;
		timeReversed = false;
		sortPriceLayout.setSelected(true);
		sortTimeLayout.setSelected(false);
		sortPriceIcon.setImageResource(R.drawable.icon_listuparrow);
		sortTimeIcon.setImageResource(R.drawable.icon_listuparrow);
	}
	
	private void openOrderWrite(String orderSerialId, String orderId,String backorderId,String backSerialId) {
		Intent intent = new Intent(this,FlightOrderWriteActivity.class);
		// Builds on the bundle this activity was started with, so every outbound extra travels on
		// to the order form together with the keys added below.
		Bundle bundle = getIntent().getExtras();
		bundle.putSerializable("CabinObject", cabin);
		bundle.putString("rule", cabin.getRoomRuleId());
		bundle.putString("orderSerialId", orderSerialId);
		bundle.putString("orderId", orderId);
		bundle.putSerializable("flightObject", goFlight);
		bundle.putSerializable("flyDayCalendar", goCalendar);
		bundle.putString("guid", guid);
		bundle.putSerializable("backFlightObject", backFlight);
		bundle.putSerializable("backCalendar", backCalendar);
		bundle.putString("backOrderId", backorderId);
		bundle.putString("backSerialId", backSerialId);
		bundle.putString("backguid", backGuid);
		bundle.putString("shapeType", shapeType);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	/**
	 * Returns target from the first occurrence of str to its end; for example, target ABC-123 with
	 * str - gives -123. A null or empty target is returned unchanged.
	 */
	String substringFrom(String target, String str) {
		if (TextUtils.isEmpty(target)) {
			return target;
		} else {
			return target.substring(target.indexOf(str));
		}
	}
	
	/**
	 * The outbound leg uses this activity's cabin and guid, and the return leg uses the first
	 * cabin of back and the backGuid from the last price response. setData handles the response by
	 * opening the order form.
	 */
	void createTempOrder(FlightObject go,FlightObject back) {
		GetCreateFlightTempOrderReqBody reqBody = new GetCreateFlightTempOrderReqBody();
		CabinObject displayCabin = cabin;
		reqBody.setCabinCode(displayCabin.getRealRoomCode());
		reqBody.setFlightNo(go.getFlightNo());
		reqBody.setGuid(guid);
		reqBody.setOrderType("0");
		reqBody.setGoFZID(displayCabin.getfProductID());
		reqBody.setTcAllianceId(AppConfig.getServerUrl());
		reqBody.setGoPolicyType(displayCabin.getFlightAgreementType());
		CabinObject reback = back.getCabins().get(0);
		reqBody.setBackFlightNo(back.getFlightNo());
		reqBody.setBackCabinCode(reback.getRealRoomCode());
		// Shape type 8 also sends the return departure time and back-order flag 0, shape type 9
		// sends flag 1, and any other value sends neither.
		if (shapeType.equals("8")) {
			reqBody.setLastFlyOffDate(back.getFlyOffTime());
			reqBody.setIsBackOrderInt("0");//是否是返回单
		}else if (shapeType.equals("9")) {
			reqBody.setIsBackOrderInt("1");//是否是返回单
		}
		reqBody.setShapeType(shapeType);
		reqBody.setBackPolicyType(reback.getFlightAgreementType());
		reqBody.setBackFZID(reback.getfProductID());
		reqBody.setBackGuid(backGuid);
		Type token = new CreateFlightTempOrderToken(this).getType();
		getData(AppConfig.flightApiTable[8], reqBody, token,
				R.string.loading_public_order_write, RequestMode.TYPE_FIRST);
	}

}
