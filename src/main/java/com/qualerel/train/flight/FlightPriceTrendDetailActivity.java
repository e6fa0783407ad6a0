/*
 * Shows a route's lowest-fare trend: a price chart with a draggable seek bar that snaps to daily
 * price points, a list, and a tappable area that opens the flight list for the selected day. Data
 * comes from the "priceTrendObjectArrayList" extra or, when that list is empty, from a query whose
 * result arrives in setData. Both paths run sortTopPrices, which fills topThreeList and then calls
 * initialize to build the views and chart geometry. Touch events on the chart, seek bar and bottom
 * strips drive updateSeekBar while dragging and moveSeekBarTo on release. Those methods share
 * selectedIndex, currentX and the cached seek-bar size and top.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.qualerel.entity.Flight.PriceTrendObject;
import com.qualerel.entity.ReqBodyFlight.GetLowestPriceTendQueryReqBody;
import com.qualerel.entity.ResBodyFlight.GetLowestPriceTendQueryResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.flight.view.DatePriceHeaderView;
import com.qualerel.train.flight.view.PriceChartView;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 主题：航班最低价走势详情
 * */
public class FlightPriceTrendDetailActivity
		extends
			MyBaseActivity
		implements
			View.OnClickListener,
			View.OnTouchListener {

	/**
	 * startDate and endDate are copied from the incoming TicketOrderParams' train-number and
	 * seat-class fields, and onClick writes them back into the same fields.
	 */
	String originAirport;
	String arriveAirport;
	String startDate;
	String endDate;
	private LinearLayout chartLayout;
	private ListView listView;
	private PriceTrendAdapter listAdapter;
	private RelativeLayout seekBarLayout;
	private RelativeLayout seekBarClickView;
	private TextView startDateText;
	private TextView endDateText;
	private RelativeLayout dateLayout;
	private RelativeLayout dateBottomLayout;
	private RelativeLayout bottomLineLayout;
	private DatePriceHeaderView seekBarView;
	private ImageView lowestPointView;// 当前选中的价格点
	/**
	 * Kept in date order for the chart; its indexes line up with priceList and selectedIndex.
	 */
	private ArrayList<PriceTrendObject> priceTrendList = new ArrayList<PriceTrendObject>();
	private PriceChartView priceChartView;
	/**
	 * Integer prices parallel to priceTrendList by index, used to place the selected-point marker
	 * vertically.
	 */
	private ArrayList<Integer> priceList = new ArrayList<Integer>();
	/**
	 * Horizontal pixel gap between neighbouring price points; initialize replaces this default
	 * with the chart's value.
	 */
	private double perWidth = 13;
	/**
	 * Pixel x of the price point the seek bar is snapped to, and that point's index in
	 * priceTrendList.
	 */
	private int currentX = 0;
	private int selectedIndex;
	/**
	 * Cached top of the seek-bar layout; 0 means not read yet, and moveSeekBarTo then reads it.
	 */
	private int seekBarTop;
	private int seekBarHeight;
	private int screenWidth;
	int screenHeight;
	int labelTextWidth;
	private int chartTopMargin;
	private Handler handler;
	private GetLowestPriceTendQueryResBody responseBody;
	private String title;
	private ArrayList<PriceTrendObject> sortedList;
	/**
	 * Filled by sortTopPrices with up to three entries taken from the front of sortedList.
	 */
	ArrayList<PriceTrendObject> topThreeList = new ArrayList<PriceTrendObject>();
	private TextView dateText;
	/**
	 * 0 means not measured yet; isInTrendRange and moveSeekBarTo read it lazily, and onTouch
	 * refreshes it on every event.
	 */
	private int seekBarWidth;// 滑块的宽度
	/**
	 * Reused by onClick to carry the selected date; dateFormat uses the same pattern as the dates
	 * in priceTrendList.
	 */
	Calendar calendar = Calendar.getInstance();
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Drops everything from the first '.' onward, so "1280.50" gives 1280. If '.' is at index 0,
	 * the whole string is parsed; ".5" then fails and 0 is returned, as it is for any non-numeric
	 * text.
	 */
	private final int parsePrice(String priceStr) {
		// 解析价格
		int price = 0;
		try {
			price = Integer.parseInt(priceStr.indexOf(".") > 0
					? priceStr.substring(0, priceStr.indexOf("."))
					: priceStr);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return price;
	}

	/**
	 * Date.getMonth is zero-based, hence the +1; the fifth of March becomes 3月5日.
	 */
	private String formatMonthDay(Date d) {
		// 格式化日期
		StringBuffer buff = new StringBuffer();
		buff.append(d.getMonth() + 1).append("月").append(d.getDate())
				.append("日");
		return buff.toString();
	}

	/**
	 * The keys are those read by DatePriceHeaderView.setNameTextMap; no entry is put under key 1.
	 */
	private HashMap<Integer, String> buildPriceMap(PriceTrendObject priceObject) {
		// 构造价格映射：0 价格，2 星期，3 月日
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		Date d = parseDate(priceObject.getDate());
		map.put(0, priceObject.getPrice());
		map.put(2, getWeekName(d));
		map.put(3, formatMonthDay(d));
		return map;
	}

	/**
	 * Must run only after priceTrendList is set and handler exists, which is why sortTopPrices
	 * calls it at its end.
	 */
	private void initialize() {
		listView = (ListView) findViewById(R.id.flight_price_trend_list);
		listView.setOnItemClickListener(new PriceTrendItemClickListener(this));
		listAdapter = new PriceTrendAdapter(this);
		listView.setAdapter(listAdapter);
		chartLayout = (LinearLayout) findViewById(R.id.chart);
		screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		seekBarLayout = (RelativeLayout) findViewById(R.id.seekbarview);
		seekBarView = new DatePriceHeaderView(this, screenWidth, screenHeight);
		startDateText = (TextView) findViewById(R.id.tvStartDay);
		endDateText = (TextView) findViewById(R.id.flight_price_trend_endDate);
		dateText = (TextView) findViewById(R.id.flight_price_trend_date_text);
		lowestPointView = (ImageView) findViewById(R.id.lowestpoint);
		seekBarClickView = (RelativeLayout) findViewById(R.id.seekbar_clickview);
		dateBottomLayout = (RelativeLayout) findViewById(R.id.flight_price_trend_date_bottom);
		bottomLineLayout = (RelativeLayout) findViewById(R.id.bottomLinelayout);
		seekBarClickView.setOnClickListener(this);
		chartLayout.setOnTouchListener(this);
		seekBarLayout.setOnTouchListener(this);
		dateBottomLayout.setOnTouchListener(this);
		bottomLineLayout.setOnTouchListener(this);
		// Rebuilt from scratch on each call so it stays index-aligned with the current
		// priceTrendList.
		priceList = new ArrayList<Integer>();
		if (priceTrendList != null && priceTrendList.size() > 0) {
			for (int i = 0; i < priceTrendList.size(); i++) {
				priceList
						.add(parsePrice(priceTrendList.get(i).getPrice()));
			}
		}
		priceChartView = new PriceChartView(this, priceList, screenWidth,
				screenHeight);
		// The chart's geometry is read before layoutViews and before any touch, because both
		// seek-bar methods compute positions from these values.
		labelTextWidth = priceChartView.getLabTextWidth();
		chartTopMargin = priceChartView.getTopMargin();
		perWidth = priceChartView.getPerWidth();
		layoutViews();
		if (priceTrendList != null && priceTrendList.size() > 0) {
			// 初始化开始和结束日期
			String start = formatDateText(priceTrendList.get(0).getDate());
			startDateText.setText(start);
			String end = formatDateText(priceTrendList
					.get(priceTrendList.size() - 1).getDate());
			endDateText.setText(end);
			dateText.setText(start + "-" + end + "最低价航班");
			// Posted through the handler created in onCreate, 300 ms later.
			handler.postDelayed(new PriceTrendRefreshTask(this), 300);
		}
	}

	/**
	 * Accepts x up to a tenth of the seek-bar width beyond either end point. With labelTextWidth
	 * 40, perWidth 13, 31 points and seekBarWidth 100, end is 430 and x must lie strictly between
	 * 30 and 440.
	 */
	private boolean isInTrendRange(int x) {
		// 判断是否在价格走势的范围内
		if (priceTrendList == null || priceTrendList.size() == 0) {
			return false;
		}
		int start = labelTextWidth;
		int end = (int) (labelTextWidth + perWidth
				* (priceTrendList.size() - 1));
		if (seekBarWidth == 0) {
			seekBarWidth = seekBarLayout.getMeasuredWidth();
		}
		return seekBarWidth / 10 + x > start
				&& x - seekBarWidth / 10 < end;
	}

	/**
	 * Both strings use the yyyy-MM-dd pattern; equal dates give false because before() is strict.
	 */
	private boolean isDateBefore(String date1, String date2) {
		// 日期1是否在日期2之前
		SimpleDateFormat fo = new SimpleDateFormat("yyyy-MM-dd");
		Date d1 = null, d2 = null;
		try {
			d1 = fo.parse(date1);
			d2 = fo.parse(date2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d1.before(d2);
	}

	/**
	 * Date.getDay returns 0 for Sunday through 6 for Saturday, which indexes the array directly.
	 */
	private String getWeekName(Date date) {
		// 显示日期的周
		String[] weekNameArr = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
		int week = date.getDay();
		return weekNameArr[week];
	}

	/**
	 * If parsing fails, the current time is returned, so callers always get a non-null Date.
	 */
	private Date parseDate(String dateStr) {
		// 解析日期
		SimpleDateFormat fo = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		try {
			date = fo.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Sizes are scaled from a 360×640 reference screen; on a 720-pixel-wide screen the seek bar is
	 * 720*104/360 = 208 pixels wide.
	 */
	private void layoutViews() {
		LayoutParams seekbarParams;
		LayoutParams chartParams;
		LinearLayout.LayoutParams linerLayoutParams;
		LayoutParams dateParams;
		seekbarParams = new LayoutParams(screenWidth * 104 / 360,
				screenHeight * 296 / 640);
		seekBarLayout.addView(seekBarView, seekbarParams);
		chartParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		chartParams.addRule(RelativeLayout.ABOVE,
				R.id.flight_price_trend_date_bottom);
		chartParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// Only the vertical placement comes from these rules; the horizontal position is set later
		// by layout() in the seek-bar methods.
		seekBarLayout.setLayoutParams(chartParams);
		linerLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, priceChartView.getControlHeight());
		chartLayout.addView(priceChartView, linerLayoutParams);
		chartParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		chartParams.addRule(RelativeLayout.ABOVE, R.id.bottomLinelayout);
		chartParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		chartLayout.setLayoutParams(chartParams);
		dateParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, screenHeight * 35 / 640);
		dateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		dateBottomLayout.setLayoutParams(dateParams);
		dateParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 10 * screenHeight / 640);
		dateParams.addRule(RelativeLayout.ABOVE,
				R.id.flight_price_trend_date_bottom);
		dateParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		bottomLineLayout.setLayoutParams(dateParams);
		dateParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dateParams.leftMargin = screenWidth * 20 / 360;
		dateParams.addRule(RelativeLayout.CENTER_VERTICAL);
		dateParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		startDateText.setLayoutParams(dateParams);
		dateParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dateParams.rightMargin = screenWidth * 20 / 360;
		dateParams.addRule(RelativeLayout.CENTER_VERTICAL);
		dateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		endDateText.setLayoutParams(dateParams);
		dateLayout = (RelativeLayout) findViewById(R.id.flight_price_trend_date);
		dateParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 45 * screenHeight / 640);
		dateParams.addRule(RelativeLayout.BELOW, R.id.title);
		dateLayout.setLayoutParams(dateParams);
		dateParams = new RelativeLayout.LayoutParams(
				screenWidth * 100 / 360, screenHeight * 80 / 640);
		dateParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		dateParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		seekBarClickView.setLayoutParams(dateParams);
	}

	/**
	 * Runs during a drag. The bar follows the raw finger x, while the marker and selectedIndex
	 * snap to the nearest point.
	 */
	void updateSeekBar(int x) {
		// 变换遮罩座标
		AppUtils.logEventType0(FlightPriceTrendDetailActivity.this,
				3093, null);
		if (isInTrendRange(x)) {
			// Rounds to the nearest point. With labelTextWidth 40 and perWidth 13, x = 60 gives
			// offset 20, index 1 and remainder 7 ≥ 6.5, so selectedIndex is 2 and currentX is 66.
			int offset = x - labelTextWidth;
			int index = offset / (int) perWidth;
			int middle = offset % (int) perWidth >= perWidth / 2 ? 1 : 0;
			if (index <= 0) {
				currentX = labelTextWidth;
				selectedIndex = 0;
			} else if (index >= priceTrendList.size()) {
				currentX = (int) (labelTextWidth + perWidth
						* (priceTrendList.size() - 1));
				selectedIndex = priceTrendList.size() - 1;
			} else {
				if (middle == 1) {
					currentX = (int) (labelTextWidth + perWidth * (index + 1));
					selectedIndex = index + 1;
				} else {
					currentX = (int) (labelTextWidth + perWidth * index);
					selectedIndex = index;
				}
			}
			// Rounding up from the last index yields size, so this pulls it back to the last
			// point.
			if (selectedIndex >= priceTrendList.size()) {
				selectedIndex = priceTrendList.size() - 1;
				currentX = (int) (labelTextWidth + perWidth * selectedIndex);
			}
			// Centres the bar on x, shifted left by a tenth of its width. The margin in
			// isInTrendRange uses the same tenth.
			seekBarLayout.layout(x - seekBarWidth / 2
					- seekBarWidth / 10, seekBarTop, seekBarWidth / 2
					+ x - seekBarWidth / 10, seekBarTop + seekBarHeight);
			seekBarLayout.invalidate();
			int defaultHeight = lowestPointView.getMeasuredHeight();
			int defaultWidth = lowestPointView.getMeasuredWidth();
			double price = priceList.get(selectedIndex);
			// A higher price gives a smaller y, placing the marker higher within the chart, offset
			// by the chart's top margin and its top in the parent.
			int sy = chartTopMargin + (int) ((priceChartView.getMaxPrice() - price)
					* priceChartView.getPerHeight())
					+ chartLayout.getTop();
			lowestPointView.layout(currentX
					- defaultWidth / 2, sy - defaultHeight / 2, currentX
					+ defaultWidth / 2, sy + defaultHeight / 2);
			lowestPointView.invalidate();
			PriceTrendObject po = priceTrendList.get(selectedIndex);
			seekBarView.setNameTextMap(buildPriceMap(po));
			seekBarView.invalidate();
		}
	}

	/**
	 * An unparsable string yields today's month and day, because parseDate falls back to the
	 * current time.
	 */
	String formatDateText(String dateStr) {
		// 格式化日期
		Date d = parseDate(dateStr);
		return formatMonthDay(d);
	}

	/**
	 * 取出价格最低的三项，然后初始化视图
	 * */
	private void sortTopPrices() {
		int tempNum;
		PriceTrendObject tempPrice;
		PriceTrendObject tempPrice2;
		// Works on a copy so priceTrendList keeps its date order for the chart and the seek bar.
		sortedList = new ArrayList<PriceTrendObject>();
		for (int i = 0; i < priceTrendList.size(); i++) {
			sortedList.add(priceTrendList.get(i));
		}
		// Compares each entry i with slots 0 to 2. It swaps them when slot j is dearer, or equally
		// priced but dated after entry i, so cheaper and earlier entries are pulled into the first
		// slots.
		for (int i = 0; i < sortedList.size(); i++) {
			// The size bound lets lists shorter than three run without going out of range.
			for (int j = 0; j < 3 && j < sortedList.size(); j++) {
				// Prices here go through parsePrice, so a decimal price is truncated to its whole
				// part, the same as in the chart.
				tempNum = parsePrice(sortedList.get(j).getPrice());
				if (tempNum > parsePrice(sortedList.get(i).getPrice())) {
					tempPrice = sortedList.get(i);
					tempPrice2 = sortedList.get(j);
					sortedList.set(j, tempPrice);
					sortedList.set(i, tempPrice2);
				} else if (tempNum == parsePrice(sortedList.get(i)
						.getPrice())) {
					if (isDateBefore(sortedList.get(i).getDate(),
							sortedList.get(j).getDate())) {
						tempPrice = sortedList.get(i);
						tempPrice2 = sortedList.get(j);
						sortedList.set(j, tempPrice);
						sortedList.set(i, tempPrice2);
					}
				}
			}
		}
		// Lists with fewer than three entries give a shorter topThreeList.
		for (int i = 0; i < sortedList.size(); i++) {
			if (i < 3) {
				tempPrice = sortedList.get(i);
				topThreeList.add(tempPrice);
			}
		}
		// View setup happens here, so nothing is built until the data exists.
		this.initialize();
	}

	/**
	 * Runs on release. Unlike updateSeekBar, it has no range check, so any x is clamped to the
	 * first or last point, and the bar itself is moved to the snapped point.
	 */
	private void moveSeekBarTo(int x) {
		// 将滑块对齐到最近的价格点
		x = x - labelTextWidth;
		int index = x / (int) perWidth;
		int middle = x % (int) perWidth >= perWidth / 2 ? 1 : 0;
		if (index <= 0) {
			currentX = labelTextWidth;
			selectedIndex = 0;
		} else if (index >= priceTrendList.size()) {
			currentX = (int) (labelTextWidth + perWidth
					* (priceTrendList.size() - 1));
			selectedIndex = priceTrendList.size() - 1;
		} else {
			if (middle == 1) {
				currentX = (int) (labelTextWidth + perWidth * (index + 1));
				selectedIndex = index + 1;
			} else {
				currentX = (int) (labelTextWidth + perWidth * index);
				selectedIndex = index;
			}
		}
		if (selectedIndex >= priceTrendList.size()) {
			selectedIndex = priceTrendList.size() - 1;
			currentX = (int) (labelTextWidth + perWidth * selectedIndex);
		}
		// Fills cached geometry when a release arrives before it was recorded.
		if (seekBarTop == 0) {
			seekBarTop = seekBarLayout.getTop();
		}
		if (seekBarWidth == 0 || seekBarHeight == 0) {
			seekBarWidth = seekBarLayout.getMeasuredWidth();
			seekBarHeight = seekBarLayout.getMeasuredHeight();
		}
		// Centres the bar on the snapped point, shifted left by a tenth of its width to match
		// updateSeekBar.
		seekBarLayout.layout(currentX
				- seekBarWidth / 2
				- seekBarWidth / 10, seekBarTop, currentX
				+ seekBarWidth / 2 - seekBarWidth / 10, seekBarTop
				+ seekBarHeight);
		int defaultHeight = lowestPointView.getMeasuredHeight();
		int defaultWidth = lowestPointView.getMeasuredWidth();
		double price = priceList.get(selectedIndex);
		int sy = chartTopMargin + (int) ((priceChartView.getMaxPrice() - price)
				* priceChartView.getPerHeight())
				+ chartLayout.getTop();
		lowestPointView.layout(currentX - defaultWidth / 2, sy - defaultHeight
				/ 2, currentX + defaultWidth / 2, sy + defaultHeight / 2);
		PriceTrendObject po = priceTrendList.get(selectedIndex);
		seekBarView.setNameTextMap(buildPriceMap(po));
		lowestPointView.invalidate();
		seekBarView.invalidate();
		seekBarLayout.invalidate();
	}

	/**
	 * The Type token carries the generic response type for getData. The reply comes back through
	 * setData, which matches on the first element of the same table entry.
	 */
	public void getRequestData(String originAirport, String arriveAirport) {
		// 查询航线最低价走势
		GetLowestPriceTendQueryReqBody reqBody = new GetLowestPriceTendQueryReqBody();
		reqBody.setOriginAirportCode(originAirport);
		reqBody.setArriveAirportCode(arriveAirport);
		reqBody.setRefid(AppConfig.getServerUrl());
		Type type = new LowestPriceTrendTypeToken(this).getType();
		getData(AppConfig.flightApiTable[55], reqBody, type);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.seekbar_clickview :
				AppUtils.logEventType0(FlightPriceTrendDetailActivity.this,
						3094, null);
				// Uses the point the seek bar was last snapped to.
				PriceTrendObject po = priceTrendList.get(selectedIndex);
				try {
					calendar.setTime(dateFormat.parse(po.getDate()));
				} catch (ParseException e) {
					e.printStackTrace();
					// If the date cannot be parsed, the calendar is reset to now plus one day.
					calendar = Calendar.getInstance();
					calendar.add(Calendar.DATE, 1);
				}
				TicketOrderParams data = new TicketOrderParams();
				data.setFromStation(originAirport);
				data.setToStation(arriveAirport);
				data.setDate(calendar);
				data.setTrainNo(startDate);
				data.setSeatClass(endDate);
				ArrayList<Integer> ticketTypesArrayList = new ArrayList<Integer>();
				// A single ticket type id of 0 is the only entry put in the list.
				ticketTypesArrayList.add(0);
				data.setTicketIds(ticketTypesArrayList);
				Intent intent = new Intent(FlightPriceTrendDetailActivity.this,
						FlightListActivity.class);
				Bundle bundle = new Bundle();
				// Uses the same "data" key that onCreate reads, so the receiving screen can read
				// it the same way.
				bundle.putSerializable("data", data);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean consume = true;
		try {
			// Raw screen x keeps the coordinate comparable across the four views sharing this
			// listener.
			int x = (int) event.getRawX();
			seekBarWidth = seekBarLayout.getMeasuredWidth();
			seekBarHeight = seekBarLayout.getMeasuredHeight();
			switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE :
					updateSeekBar(x);
					break;
				// ACTION_MASK is grouped with the release actions, so the seek bar snaps for it as
				// well.
				case MotionEvent.ACTION_MASK :
				case MotionEvent.ACTION_CANCEL :
				case MotionEvent.ACTION_UP :
					moveSeekBarTo(x);
					break;
				// Records the bar's top, which updateSeekBar uses as its vertical position during
				// the drag.
				case MotionEvent.ACTION_DOWN :
					seekBarTop = seekBarLayout.getTop();
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			consume = false;
		}
		return consume;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_price_trend_detail);
		this.setCanFlip(false);
		Bundle bundle = getIntent().getExtras();
		TicketOrderParams tool = (TicketOrderParams) bundle.getSerializable("data");
		if (null != tool) {
			title = tool.getTrainNo() + "-" + tool.getSeatClass();
			this.setActionBarTitle(title);
			originAirport = tool.getFromStation();
			arriveAirport = tool.getToStation();
			startDate = tool.getTrainNo();
			endDate = tool.getSeatClass();
		}
		// Created before sortTopPrices can run, because initialize posts to it.
		handler = new Handler();
		priceTrendList = (ArrayList<PriceTrendObject>) bundle
				.getSerializable("priceTrendObjectArrayList");
		// A non-empty extra list is shown at once. Otherwise, a query is sent only when
		// TicketOrderParams was present; with no params and an empty list, nothing is loaded.
		if (0 != priceTrendList.size()) {
			sortTopPrices();
		} else {
			if (null != tool) {
				getRequestData(tool.getFromStation(), tool.getToStation());
			}
		}
	}

	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		// Only the lowest-price trend query is handled here. A null body leaves the screen
		// unbuilt.
		if (method.equals(AppConfig.flightApiTable[55][0])) {
			ResponseTObject<GetLowestPriceTendQueryResBody> object = (ResponseTObject<GetLowestPriceTendQueryResBody>) result;
			responseBody = object.getResponse().getBody();
			if (responseBody != null) {
				priceTrendList = responseBody.getPriceTendList();
				sortTopPrices();
			}
		}
	}
}
