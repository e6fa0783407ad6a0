/*
 * Shows a scrollable date picker whose range, first selection and overlays depend on an integer
 * activityCode read from the launching Intent. onCreate binds the CalendarPickerView and runs
 * initialize, which picks a branch by code, sets selectedDate, startDate, endDate and monthSpan,
 * sends one or more server requests and calls init on the view. Replies come back through setData,
 * setDataMore and setErrData, matched by request tag. Each handler turns server dates into integer
 * date keys, gives the view maps of prices or holiday names, and refreshes it with the same three
 * shared dates. Price replies then chain a holiday request.
 */
package com.qualerel.train.scrollcalendar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.qualerel.entity.Flight.LowestPriceObject;
import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ReqBodyFlight.GetLowestPriceCalendarReqBody;
import com.qualerel.entity.ReqBodyScenery.GetPriceCalendarReqBody;
import com.qualerel.entity.ReqBodyTravel.SelfTripPriceCalendarReqBody;
import com.qualerel.entity.ResBody.CalendarHolidayResBody;
import com.qualerel.entity.ResBodyFlight.GetLowestPriceCalendarResBody;
import com.qualerel.entity.ResBodyScenery.GetPriceCalendarResBody;
import com.qualerel.entity.ResBodyTravel.SelfTripPriceCalendarResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.DailyPriceObj;
import com.qualerel.entity.Travel.StRiliObject;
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

public class ScrollCalendarActivity extends MyBaseActivity {

	/**
	 * Selects the branch in initialize; it is 55 when the Intent carries no such extra.
	 */
	private int activityCode;

	/**
	 * First visible day, normally the first day of the current month at midnight; every refresh
	 * call reuses it together with selectedDate and endDate.
	 */
	private Calendar startDate;
	// 价格日历的endDate，需要根据monthSpan而算，来请求数据.
	private Calendar endDate;

	private CalendarPickerView calendarView;

	/**
	 * Keeps the current moment only when the code matches no branch, since every branch replaces
	 * it from an Intent extra.
	 */
	private Calendar selectedDate = Calendar.getInstance();

	/**
	 * Parses every server date in the reply handlers and formats the scenery travel date, so both
	 * sides use zero-padded year-month-day.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Months shown, counting the current one; the common tail of initialize turns it into endDate,
	 * and requestPriceCalendar asks for one month more.
	 */
	private int monthSpan = 3;

	/**
	 * 从价格字段中拆出价格
	 * 
	 * @param price
	 */
	private final int parsePrice(String price) {
		// Keeps only the characters before the first dot, so "128.50" gives 128; a string that
		// starts with a dot or holds non-digits fails to parse and yields 0.
		int currentPrice = 0;
		try {
			currentPrice = Integer.parseInt(price.indexOf(".") > 0 ? price
					.substring(0, price.indexOf(".")) : price);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return currentPrice;
	}

	/**
	 * Reads the Intent, sets the shared dates and monthSpan for activityCode, starts the matching
	 * requests and initialises the view. Branches 8819 and 1024 call init with their own range and
	 * return early; all the others reach the common tail at the end.
	 */
	private void initialize() {
		Intent intent = getIntent();

		String title = intent.getStringExtra("title");
		if (title != null)
			setActionBarTitle(title);
		else
			setActionBarTitle("日期选择");

		// 实际需要显示的跨度
		startDate = Calendar.getInstance();
		// Moves to the first day of this month, and clearTime then sets midnight, so the grid
		// starts on a whole month.
		startDate.set(Calendar.DAY_OF_MONTH,
				startDate.getActualMinimum(Calendar.DAY_OF_MONTH));
		clearTime(startDate);

		activityCode = intent.getIntExtra("activityCode", 55);
		if (activityCode == 55 || activityCode == 33) {
			selectedDate = (Calendar) intent.getSerializableExtra("flyDate");
			monthSpan = 6;
			requestHolidays();
		} else if (activityCode == 77 || activityCode == 127) {
			selectedDate = (Calendar) intent.getSerializableExtra("flyDate");
			monthSpan = 6;
			requestLowestPrices(intent.getStringExtra("originAirportCode"),
					intent.getStringExtra("arriveAirportCode"));
		} else if (activityCode == 99) {
			selectedDate = (Calendar) intent.getSerializableExtra("reqData");
			Calendar today = Calendar.getInstance();
			// Dates are compared by date key, not by time of day, so a passed date that falls on
			// today is moved to tomorrow.
			if (ToastUtil.toDateKey(selectedDate.getTime()) == ToastUtil
					.toDateKey(today.getTime())) {
				selectedDate.add(Calendar.DATE, 1);
			}
			String priceId = intent.getStringExtra("priceId");
			String sceneryId = intent.getStringExtra("sceneryId");
			monthSpan = 3;
			requestPriceCalendar(priceId, sceneryId);
		} else if (activityCode == 22 || activityCode == 23
				|| activityCode == 1111 || activityCode == 2222) {// 酒店日历
			selectedDate = (Calendar) intent.getSerializableExtra("reqData");
			monthSpan = 3;
			// The hotel end limit is today plus two months minus two days, e.g. the 15th gives the
			// 13th two months later; it keeps the current time of day.
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.MONTH, 2);
			cal.add(Calendar.DATE, -2);
			calendarView.setHotelEndDate(cal.getTime());
			requestHolidays();
		} else if (activityCode == 88)
		{
			selectedDate = (Calendar) intent.getSerializableExtra("reqData");
			requestHolidays();
		} else if (activityCode == 8800)
		{
			selectedDate = (Calendar) intent.getSerializableExtra("reqData");

			// The window runs from now to 60 days ahead; the view's limits are set before
			// clearTime, so they keep the current time, while init gets the midnight values.
			startDate = Calendar.getInstance();
			endDate = (Calendar) startDate.clone();
			endDate.add(Calendar.DATE, 60);
			calendarView.setHotelEndDate(endDate.getTime());
			calendarView.setCanUseStartDate(startDate.getTime());
			clearTime(startDate);
			clearTime(endDate);

			// This branch does not return, so the common tail later recomputes endDate from
			// monthSpan (3 here) and calls init a second time.
			calendarView.init(selectedDate.getTime(), startDate.getTime(),
					endDate.getTime(), activityCode, this);
			requestHolidays();
		} else if (activityCode == 8818 || // 自由行
				activityCode == 8820 || activityCode == 8821
				|| activityCode == 8819
		) {
			if (activityCode == 8819) {
				selectedDate = (Calendar) intent.getSerializableExtra("reqData");
				endDate = (Calendar) intent.getSerializableExtra("endData");
				// The range starts at the passed date itself and ends on the last day of the month
				// that holds endData, e.g. an end on the 10th becomes that month's 30th or 31st.
				startDate = (Calendar) selectedDate.clone();
				calendarView.setHotelEndDate(endDate.getTime());
				calendarView.setCanUseStartDate(startDate.getTime());
				clearTime(startDate);
				clearTime(endDate);
				endDate.set(Calendar.DAY_OF_MONTH,
						endDate.getActualMaximum(Calendar.DAY_OF_MONTH));
				calendarView.init(selectedDate.getTime(), startDate.getTime(),
						endDate.getTime(), activityCode, this);
				requestHolidays();
				// Returning skips the common tail, which would overwrite endDate and call init
				// again.
				return;
			} else {
				selectedDate = (Calendar) intent.getSerializableExtra("reqData");
				String priceId = intent.getStringExtra("priceId");
				String lineId = intent.getStringExtra("lineId");
				requestSelfTripPrices(priceId, lineId);
			}
		} else if (activityCode == 1024) {
			selectedDate = (Calendar) intent.getSerializableExtra("reqData");
			startDate = (Calendar) intent.getSerializableExtra("bookStartDate");
			clearTime(startDate);
			HashMap<String, Object> datePriceMap = (HashMap<String, Object>) intent
					.getSerializableExtra("datePriceMap");
			HashMap<Integer, String> priceMap = new HashMap<Integer, String>();
			endDate = (Calendar) intent.getSerializableExtra("bookEndDate");
			clearTime(endDate);

			// Keys that fail yyyy-MM-dd parsing are skipped; the rest become date keys mapped to
			// the value's string form.
			for (String key : datePriceMap.keySet()) {
				Date toDate;
				try {
					toDate = dateFormat.parse(key);
				} catch (ParseException e) {
					e.printStackTrace();
					toDate = null;
				}
				if (toDate != null) {
					priceMap.put(ToastUtil.toDateKey(toDate),
							datePriceMap.get(key) + "");
				}
			}
			calendarView.setVacationPriceMap(priceMap);
			// Extends the booking end to its month's last day so that the final month is shown
			// whole.
			endDate.set(Calendar.DAY_OF_MONTH,
					endDate.getActualMaximum(Calendar.DAY_OF_MONTH));
			calendarView.init(selectedDate.getTime(), startDate.getTime(),
					endDate.getTime(), activityCode, this);
			requestHolidays();
			return;
		} else if (activityCode == 156 || activityCode == 157) {
			selectedDate = (Calendar) intent.getSerializableExtra("startDate");
			monthSpan = 2;
			requestHolidays();
		}

		// Common tail: endDate becomes the last day of the month monthSpan - 1 months ahead, e.g.
		// a span of 6 in January gives June 30, six whole months.
		endDate = Calendar.getInstance();
		endDate.add(Calendar.MONTH, monthSpan - 1);
		endDate.set(Calendar.DAY_OF_MONTH,
				endDate.getActualMaximum(Calendar.DAY_OF_MONTH));

		calendarView.init(selectedDate.getTime(), startDate.getTime(),
				endDate.getTime(), activityCode, this);

	}

	/**
	 * Sends nothing unless both airport codes are present. The start is today with unpadded month
	 * and day, and six months are asked for, matching the span set by the flight branch. The reply
	 * is handled in the flight branch of setDataMore.
	 */
	private void requestLowestPrices(String originCode, String arriveCode) {
		if (arriveCode != null && originCode != null) {
			GetLowestPriceCalendarReqBody reqBody = new GetLowestPriceCalendarReqBody();
			reqBody.setArriveAirportCode(arriveCode);
			reqBody.setOriginAirportCode(originCode);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
			Calendar cal = Calendar.getInstance();
			reqBody.setStartDate(format.format(cal.getTime()));
			reqBody.setMonthCount(6);

			Type type = new LowestPriceCalendarType(this).getType();
			getDataNoDialog(AppConfig.flightApiTable[3], reqBody, type);
		}
	}

	/**
	 * Zeroes the time fields so these dates line up with the midnight dates parsed from yyyy-MM-dd
	 * strings.
	 */
	private void clearTime(Calendar cal) {
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Sends an empty body; the reply lands in the holiday branch of setDataMore. Price handlers
	 * call this again once prices are filled.
	 */
	private void requestHolidays() {

		Type type = new CalendarHolidayType(this).getType();
		getDataNoDialog(AppConfig.noticeApiTable[3], new EmptyReqBody(), type);
	}

	private void requestPriceCalendar(String priceId, String sceneryId) {
		// Without a price id no request is sent, so the view keeps only what init drew.
		if (priceId == null || priceId.length() == 0)
			return;
		GetPriceCalendarReqBody reqBody = new GetPriceCalendarReqBody();
		reqBody.setPriceId(priceId);
		reqBody.setSceneryId(sceneryId);
		reqBody.setTravelDate(dateFormat.format(startDate.getTime()));
		// Asks for monthSpan + 1 months from the first visible day, e.g. "4" for the default span
		// of 3.
		reqBody.setMonthCount(String.valueOf(monthSpan + 1));
		reqBody.setIsGetSaleData("1");
		Type type = new PriceCalendarType(this).getType();
		getData(AppConfig.sceneryApiTable[1], reqBody, type, 0,
				RequestMode.TYPE_SECOND);
	}

	private void requestSelfTripPrices(String priceId, String lineId) {
		SelfTripPriceCalendarReqBody reqBody = new SelfTripPriceCalendarReqBody();
		reqBody.setLineId(lineId);
		// The month count is fixed at two, and neither id is checked; the reply is handled in the
		// self-trip branch of setData.
		reqBody.setMonthCount("2");
		reqBody.setPriceId(priceId);
		Type type = new SelfTripPriceCalendarType(this).getType();
		getData(AppConfig.selfTripApiTable[15], reqBody, type, 0,
				RequestMode.TYPE_SECOND);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_picker);
		// The view must be bound before initialize, because several branches call it directly.
		calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);
		initialize();
	}

	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		// Replies are told apart by the first entry of the API table row used for the request.
		if (AppConfig.sceneryApiTable[1][0].equals(tag)) {
			try {
				ResponseTObject<GetPriceCalendarResBody> resData = (ResponseTObject<GetPriceCalendarResBody>) result;
				if (resData != null) {
					GetPriceCalendarResBody resBody = resData.getResponse()
							.getBody();
					ArrayList<DailyPriceObj> list = resBody.getDailyPriceList();
					HashMap<Integer, String> priceMap = new HashMap<Integer, String>();
					HashMap<Integer, DailyPriceObj> sceneryPriceMap = new HashMap<Integer, DailyPriceObj>();
					Date toDate = null;
					// A null list leaves the view untouched and sends no holiday request; a date
					// that fails to parse jumps to the catch, dropping the rest of the list and
					// the refresh.
					if (list != null) {
						for (int i = 0; i < list.size(); i++) {
							DailyPriceObj obj = list.get(i);
							toDate = dateFormat.parse(obj.getDate());
							if (toDate != null) {
								int currentDate = ToastUtil.toDateKey(toDate);
								// Both maps share the same key, and a later entry for the same day
								// overwrites an earlier one.
								priceMap.put(currentDate, obj.getAmount());
								sceneryPriceMap.put(currentDate, obj);
							}
						}
						calendarView.setSceneryPrices(priceMap, resBody.getTicketDictList(),
								sceneryPriceMap);
						calendarView.refresh(selectedDate.getTime(),
								startDate.getTime(), endDate.getTime());
						calendarView.setIsServiceMac(resBody.getIsServiceMac());
						requestHolidays();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (AppConfig.selfTripApiTable[15][0].equals(tag)) {
			try {
				ResponseTObject<SelfTripPriceCalendarResBody> resData = (ResponseTObject<SelfTripPriceCalendarResBody>) result;
				if (resData != null) {
					SelfTripPriceCalendarResBody resBody = resData
							.getResponse().getBody();
					ArrayList<StRiliObject> list = resBody.getStRili();
					HashMap<Integer, String> priceMap = new HashMap<Integer, String>();
					HashMap<Integer, StRiliObject> sceneryPriceMap = new HashMap<Integer, StRiliObject>();
					Date toDate = null;
					if (list != null) {
						for (int i = 0; i < list.size(); i++) {
							StRiliObject obj = list.get(i);
							toDate = dateFormat.parse(obj.getDate());
							if (toDate == null)
								continue;
							// Days with no price or a price of "0" are left out, so they show no
							// price on the grid.
							if (TextUtils.isEmpty(obj.getPrice())
									|| "0".equals(obj.getPrice())) {
								continue;
							}
							int currentDate = ToastUtil.toDateKey(toDate);
							priceMap.put(currentDate, obj.getPrice());
							sceneryPriceMap.put(currentDate, obj);
						}
						calendarView.setSelfTripPrices(priceMap, sceneryPriceMap);
						calendarView.refresh(selectedDate.getTime(),
								startDate.getTime(), endDate.getTime());
						requestHolidays();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void setDataMore(Object resData, String tag) {
		super.setDataMore(resData, tag);
		if (tag.equals(AppConfig.noticeApiTable[3][0])) {
			try {
				ResponseTObject<CalendarHolidayResBody> rspRestObj = (ResponseTObject<CalendarHolidayResBody>) resData;
				CalendarHolidayResBody resBody = rspRestObj.getResBodyTObject();
				ArrayList<HolidayObject> holidayList = resBody
						.getCalendarHolidayList();
				HashMap<Integer, String> priceMap = new HashMap<Integer, String>();
				Date toDate = null;
				if (holidayList != null) {
					for (int i = 0; i < holidayList.size(); i++) {
						HolidayObject holiday = holidayList.get(i);
						// Entries without a date are skipped; despite its name, the map keys date
						// keys to holiday names.
						if (holiday != null && holiday.getHolidayDate() != null) {
							toDate = dateFormat.parse(holiday.getHolidayDate());
							if (toDate != null) {
								priceMap.put(ToastUtil.toDateKey(toDate),
										holiday.getHolidayName());
							}
						}
					}

					// The view is refreshed only when the list is present; a null list leaves
					// earlier overlays as they were.
					calendarView.setHolidayObjectMap(priceMap);
					calendarView.refresh(selectedDate.getTime(), startDate.getTime(),
							endDate.getTime());
				}
			} catch (ParseException e) {
				e.printStackTrace();

			}
		} else if (tag.equals(AppConfig.flightApiTable[3][0])) {
			try {
				ResponseTObject<GetLowestPriceCalendarResBody> rspRestObj = (ResponseTObject<GetLowestPriceCalendarResBody>) resData;
				if (rspRestObj != null) {
					GetLowestPriceCalendarResBody resBody = rspRestObj
							.getResBodyTObject();
					HashMap<Integer, String> priceMap = new HashMap<Integer, String>();
					ArrayList<LowestPriceObject> lowestPriceList = resBody
							.getLowestPriceList();

					// 每月的最低价
					HashMap<Integer, Integer> monthLowestPrices = new HashMap<Integer, Integer>();

					if (lowestPriceList != null) {
						Date arrivalDate = null;
						LowestPriceObject priceObject;
						for (int i = 0; i < lowestPriceList.size(); i++) {
							priceObject = lowestPriceList.get(i);
							arrivalDate = dateFormat.parse(priceObject
									.getQueryDate());
							if (arrivalDate != null) {
								// 只显示从当前日期往后的日历价格
								Calendar cal = Calendar.getInstance();
								cal.add(Calendar.DAY_OF_MONTH, -1);
								if (!arrivalDate.before(cal.getTime())) {
									int currentPrice = parsePrice(priceObject
											.getPrice());
									priceMap.put(
											ToastUtil.toDateKey(arrivalDate),
											String.valueOf(currentPrice));
									// Tracks the cheapest whole-number price per month, keyed by
									// Date.getMonth() (0 for January); e.g. 320 then 280 in one
									// month leaves 280.
									Integer originPrice = monthLowestPrices
											.get(arrivalDate.getMonth());
									if (originPrice != null) {
										if (currentPrice < originPrice.intValue())
											monthLowestPrices.put(
													arrivalDate.getMonth(),
													currentPrice);
									} else {
										monthLowestPrices.put(
												arrivalDate.getMonth(),
												currentPrice);
									}
								}
							}
						}

						calendarView.setFlightPrices(priceMap, monthLowestPrices);
						calendarView.refresh(selectedDate.getTime(),
								startDate.getTime(), endDate.getTime());
						// The holiday request is sent only after flight prices arrive, since the
						// flight branch of initialize does not send one.
						requestHolidays();
					}
				}

			} catch (ParseException e) {
				e.printStackTrace();

			}

		}

	}

	@Override
	public void setErrData(Object result, String tag, String errStr) {
		super.setErrData(result, tag, errStr);
		// A scenery failure warns the user, replaces prices with an empty map, then redraws so no
		// earlier prices stay on the grid.
		if (AppConfig.sceneryApiTable[1][0].equals(tag)) {
			ToastUtil.showToast("该景点在此时间段无法预订，请更换时间预订！",
					getApplicationContext());
			HashMap<Integer, String> priceMap = new HashMap<Integer, String>();
			calendarView.setSceneryPrices(priceMap, null, null);
			calendarView.refresh(selectedDate.getTime(), startDate.getTime(),
					endDate.getTime());
		} else if (AppConfig.selfTripApiTable[15][0].equals(tag)) {
			// A self-trip failure also clears through setSceneryPrices with an empty map, but
			// shows no message.
			HashMap<Integer, String> priceMap = new HashMap<Integer, String>();
			calendarView.setSceneryPrices(priceMap, null, null);
			calendarView.refresh(selectedDate.getTime(), startDate.getTime(),
					endDate.getTime());
		}
	}

}
