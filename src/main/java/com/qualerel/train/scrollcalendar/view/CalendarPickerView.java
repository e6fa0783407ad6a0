package com.qualerel.train.scrollcalendar.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.entity.Scenery.DailyPriceObj;
import com.qualerel.entity.Scenery.TicketDictObj;
import com.qualerel.entity.Travel.StRiliObject;
import com.qualerel.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * A scrolling list of months, each a grid of day cells showing the day (or its holiday, or
 * "今天"), and a price where the caller has given one. A day can be picked when it lies in the
 * shown range, is not before today (or the first usable day), not after the last bookable day, and,
 * for the price calendars, has a price. Picking a day ends the activity with resultCode =
 * activityCode and the day as "reqData" (a Calendar at midnight), plus the day's price object for
 * the scenery ("dailyPriceObj", "ticketList", "isServiceMac") and trip ("priceObj") calendars and
 * the caller's "sceneryIndex".
 */
public class CalendarPickerView extends ListView {
	private static final String[] WEEK_DAYS = { "日", "一", "二", "三", "四", "五", "六" };
	private static final int COLOR_NORMAL = Color.rgb(0x33, 0x33, 0x33);
	private static final int COLOR_WEEKEND = Color.rgb(0xFF, 0x66, 0x00);
	private static final int COLOR_DISABLED = Color.rgb(0xCC, 0xCC, 0xCC);
	private static final int COLOR_SELECTED_BG = Color.rgb(0x23, 0xAC, 0x38);
	private static final int COLOR_PRICE = Color.rgb(0xFF, 0x66, 0x00);

	private Activity activity;
	private int activityCode;
	private Calendar selectedDate;
	private Calendar minDate;
	private Calendar maxDate;
	private Date canUseStartDate;
	private Date hotelEndDate;
	private final ArrayList<Calendar> months = new ArrayList<Calendar>();
	private final MonthAdapter adapter = new MonthAdapter();

	private HashMap<Integer, String> holidayMap = new HashMap<Integer, String>();
	private HashMap<Integer, String> priceMap = new HashMap<Integer, String>();
	private HashMap<Integer, Integer> monthLowestPrices = new HashMap<Integer, Integer>();
	private HashMap<Integer, DailyPriceObj> sceneryPriceMap;
	private ArrayList<TicketDictObj> ticketDictList;
	private String isServiceMac;
	private HashMap<Integer, StRiliObject> selfTripPriceMap;

	public CalendarPickerView(Context context) {
		super(context);
		setDivider(null);
	}

	public CalendarPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDivider(null);
	}

	/**
	 * Shows the months from min to max with selected marked; picks are handed back to the
	 * activity under activityCode.
	 */
	public void init(Date selected, Date min, Date max, int activityCode, Activity activity) {
		this.activity = activity;
		this.activityCode = activityCode;
		setAdapter(adapter);
		refresh(selected, min, max);
		int index = monthIndexOf(selectedDate);
		if (index >= 0) {
			setSelection(index);
		}
	}

	/** Shows the months from min to max again, with the prices and holidays given so far. */
	public void refresh(Date selected, Date min, Date max) {
		selectedDate = dayOf(selected);
		minDate = dayOf(min);
		maxDate = dayOf(max);
		months.clear();
		if (minDate != null && maxDate != null) {
			Calendar month = (Calendar) minDate.clone();
			month.set(Calendar.DAY_OF_MONTH, 1);
			while (!month.after(maxDate)) {
				months.add((Calendar) month.clone());
				month.add(Calendar.MONTH, 1);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/** The last day that can be booked. */
	public void setHotelEndDate(Date date) {
		hotelEndDate = date;
	}

	/** The first day that can be picked (instead of today). */
	public void setCanUseStartDate(Date date) {
		canUseStartDate = date;
	}

	/** Holiday names by day (ToastUtil.toDateKey). */
	public void setHolidayObjectMap(HashMap<Integer, String> holidays) {
		holidayMap = holidays == null ? new HashMap<Integer, String>() : holidays;
		adapter.notifyDataSetChanged();
	}

	/** Flight low prices by day, and the lowest price of each month (by 0-based month). */
	public void setFlightPrices(HashMap<Integer, String> prices, HashMap<Integer, Integer> lowestByMonth) {
		priceMap = prices == null ? new HashMap<Integer, String>() : prices;
		monthLowestPrices = lowestByMonth == null ? new HashMap<Integer, Integer>() : lowestByMonth;
	}

	/** Ticket prices by day, with the ticket kinds and each day's price object. */
	public void setSceneryPrices(HashMap<Integer, String> prices, ArrayList<TicketDictObj> ticketDicts,
			HashMap<Integer, DailyPriceObj> dailyPrices) {
		priceMap = prices == null ? new HashMap<Integer, String>() : prices;
		ticketDictList = ticketDicts;
		sceneryPriceMap = dailyPrices;
	}

	public void setIsServiceMac(String isServiceMac) {
		this.isServiceMac = isServiceMac;
	}

	/** Trip package prices by day, with each day's price object. */
	public void setSelfTripPrices(HashMap<Integer, String> prices, HashMap<Integer, StRiliObject> dailyPrices) {
		priceMap = prices == null ? new HashMap<Integer, String>() : prices;
		selfTripPriceMap = dailyPrices;
	}

	/** Holiday package prices by day. */
	public void setVacationPriceMap(HashMap<Integer, String> prices) {
		priceMap = prices == null ? new HashMap<Integer, String>() : prices;
	}

	/** The calendars where only a day with a price can be picked. */
	private boolean needsPrice() {
		return activityCode == 99 || activityCode == 8818 || activityCode == 8820 || activityCode == 8821
				|| activityCode == 1024;
	}

	/** Whether the day can be picked, by the rules in the class comment. */
	boolean isSelectable(Calendar day) {
		if (minDate == null || day.before(minDate) || day.after(maxDate)) {
			return false;
		}
		Calendar first = dayOf(canUseStartDate != null ? canUseStartDate : new Date());
		if (day.before(first)) {
			return false;
		}
		if (hotelEndDate != null && day.after(dayOf(hotelEndDate))) {
			return false;
		}
		if (needsPrice()) {
			String price = priceMap.get(ToastUtil.toDateKey(day.getTime()));
			return !TextUtils.isEmpty(price);
		}
		return true;
	}

	/** Hands the picked day back to the activity and closes it. */
	void pick(Calendar day) {
		selectedDate = day;
		adapter.notifyDataSetChanged();
		if (activity == null) {
			return;
		}
		int key = ToastUtil.toDateKey(day.getTime());
		Intent data = new Intent();
		data.putExtra("reqData", day);
		String holiday = holidayMap.get(key);
		if (holiday != null) {
			data.putExtra("name", holiday);
		}
		if (sceneryPriceMap != null) {
			data.putExtra("dailyPriceObj", sceneryPriceMap.get(key));
			data.putExtra("ticketList", ticketDictList);
			data.putExtra("isServiceMac", isServiceMac);
		}
		if (selfTripPriceMap != null) {
			data.putExtra("priceObj", selfTripPriceMap.get(key));
		}
		Intent request = activity.getIntent();
		if (request != null && request.hasExtra("sceneryIndex")) {
			data.putExtra("sceneryIndex", request.getIntExtra("sceneryIndex", 0));
		}
		if (activityCode == 101 || activityCode == 102) {
			// the flight return-date calendars host the view themselves and take the pick as a new intent
			data.putExtra("activityCode", activityCode);
			data.setClass(activity, activity.getClass());
			data.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(data);
			return;
		}
		activity.setResult(activityCode, data);
		activity.finish();
	}

	private int monthIndexOf(Calendar day) {
		if (day == null) {
			return -1;
		}
		for (int i = 0; i < months.size(); i++) {
			Calendar m = months.get(i);
			if (m.get(Calendar.YEAR) == day.get(Calendar.YEAR) && m.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
				return i;
			}
		}
		return -1;
	}

	private static Calendar dayOf(Date date) {
		if (date == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	private static boolean sameDay(Calendar a, Calendar b) {
		return a != null && b != null && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/** One row per month: its title, the weekday names and its weeks. */
	private class MonthAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return months.size();
		}

		@Override
		public Object getItem(int position) {
			return months.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Context context = getContext();
			Calendar month = months.get(position);
			LinearLayout monthView = new LinearLayout(context);
			monthView.setOrientation(LinearLayout.VERTICAL);

			TextView title = new TextView(context);
			title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
			title.setGravity(Gravity.CENTER);
			title.setPadding(0, dp(8), 0, dp(8));
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			title.setTextColor(COLOR_NORMAL);
			monthView.addView(title);

			LinearLayout weekNames = newWeekRow(context);
			for (int i = 0; i < 7; i++) {
				TextView name = new TextView(context);
				name.setText(WEEK_DAYS[i]);
				name.setGravity(Gravity.CENTER);
				name.setTextColor(i == 0 || i == 6 ? COLOR_WEEKEND : COLOR_NORMAL);
				weekNames.addView(name, new LinearLayout.LayoutParams(0, dp(24), 1));
			}
			monthView.addView(weekNames);

			Calendar day = (Calendar) month.clone();
			int leading = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
			int daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH);
			Integer lowest = monthLowestPrices.get(month.get(Calendar.MONTH));
			Calendar today = dayOf(new Date());
			LinearLayout week = newWeekRow(context);
			for (int i = 0; i < leading; i++) {
				week.addView(new View(context), new LinearLayout.LayoutParams(0, dp(52), 1));
			}
			for (int d = 1; d <= daysInMonth; d++) {
				final Calendar cellDay = (Calendar) day.clone();
				cellDay.set(Calendar.DAY_OF_MONTH, d);
				week.addView(newDayCell(context, cellDay, today, lowest), new LinearLayout.LayoutParams(0, dp(52), 1));
				if (week.getChildCount() == 7) {
					monthView.addView(week);
					week = newWeekRow(context);
				}
			}
			if (week.getChildCount() > 0) {
				while (week.getChildCount() < 7) {
					week.addView(new View(context), new LinearLayout.LayoutParams(0, dp(52), 1));
				}
				monthView.addView(week);
			}
			return monthView;
		}

		private LinearLayout newWeekRow(Context context) {
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.HORIZONTAL);
			return row;
		}

		private View newDayCell(Context context, final Calendar cellDay, Calendar today, Integer lowest) {
			int key = ToastUtil.toDateKey(cellDay.getTime());
			boolean selectable = isSelectable(cellDay);
			boolean selected = sameDay(cellDay, selectedDate);
			String holiday = holidayMap.get(key);
			String price = priceMap.get(key);

			TextView cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			String text = sameDay(cellDay, today) ? "今天"
					: !TextUtils.isEmpty(holiday) ? holiday : String.valueOf(cellDay.get(Calendar.DAY_OF_MONTH));
			if (!TextUtils.isEmpty(price)) {
				text = text + "\n¥" + price;
			}
			cell.setText(text);
			cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			int weekDay = cellDay.get(Calendar.DAY_OF_WEEK);
			if (!selectable) {
				cell.setTextColor(COLOR_DISABLED);
			} else if (selected) {
				cell.setTextColor(Color.WHITE);
				cell.setBackgroundColor(COLOR_SELECTED_BG);
			} else if (!TextUtils.isEmpty(holiday) || weekDay == Calendar.SUNDAY || weekDay == Calendar.SATURDAY) {
				cell.setTextColor(COLOR_WEEKEND);
			} else {
				cell.setTextColor(COLOR_NORMAL);
			}
			if (selectable && !selected && lowest != null && price != null && String.valueOf(lowest).equals(price)) {
				cell.setTextColor(COLOR_PRICE);
			}
			if (selectable) {
				cell.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pick(cellDay);
					}
				});
			}
			return cell;
		}
	}
}
