/*
 * Lists flights that the booked passengers can be moved to on a chosen date, and reloads whenever
 * the date changes. initialize turns the order detail, passenger list and checked-index set from
 * the intent into endorse passenger entries. onResume and every date change call requestFlights,
 * which locks the date controls and sends a query without a dialog. setDataMore and setErrDataMore
 * unlock the controls, refresh the previous-day button and switch layouts through showState.
 * setData separately shows a stop-over dialog when a stop-info response arrives.
 */
package com.qualerel.train.flight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualerel.dialog.HtmlNoticeDialog;
import com.qualerel.entity.Flight.FlightObj;
import com.qualerel.entity.Flight.FlightObject;
import com.qualerel.entity.Flight.PassegerObject;
import com.qualerel.entity.ReqBodyFlight.EndorseFlightPassengerObject;
import com.qualerel.entity.ReqBodyFlight.EndorseFlightReqBody;
import com.qualerel.entity.ResBodyFlight.EndorseFlightObjectResBody;
import com.qualerel.entity.ResBodyFlight.EndorseFlightResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightOrderDetailResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightStopInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

/**
 * 改期航班列表页面框架
 * @ClassName: FlightChangeTicketListActivity
 */
public class FlightChangeTicketListActivity extends MyBaseActivity implements View.OnClickListener {
	
	/**
	 * Created on the first query error, wrapped around errLayout, and reused afterwards.
	 */
	private LoadStateHelper emptyView;
	private ListView flightList;
	private ChangeTicketListAdapter flightAdapter;
	private ArrayList<FlightObject> flightObjects = new ArrayList<FlightObject>();
	
	/**
	 * 前一天按钮
	 */
	private LinearLayout previousDayLayout;
	/**
	 * 后一天按钮
	 */
	private LinearLayout nextDayLayout;
	/**
	 * 日期按钮
	 */
	private LinearLayout dateLayout;
	/**
	 * 前一天文字
	 */
	private TextView previousDayText;
	/**
	 * 前一天箭头图标
	 */
	private ImageView previousDayIcon;
	/**
	 * 日期文字
	 */
	private TextView dateText;
	/**
	 * 加载中状态
	 */
	private LinearLayout loadingLayout;
	/**
	 * 数据异常状态
	 */
	private LinearLayout errLayout;
	
	/**
	 * 乘机日期
	 */
	private Calendar flyDate;
	/**
	 * 日期格式化器
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * 时间格式化器
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	/**
	 * 页面进入参数
	 */
	GetFlightOrderDetailResBody orderDetail;
	
	/**
	 * 乘机人列表
	 */
	ArrayList<PassegerObject> passengers = new ArrayList<PassegerObject>();
	
	/**
	 * 选中的乘机人索引集合
	 */
	HashSet<Integer> checkedPassengers = new HashSet<Integer>();
	private boolean firstLoad = true;
	private boolean loading = false;
	
	private FlightObj flight;
	
	ArrayList<EndorseFlightPassengerObject> endorsePassengers = new ArrayList<EndorseFlightPassengerObject>();
	/**
	 * Replaced as a whole by each successful query result.
	 */
	ArrayList<EndorseFlightObjectResBody> endorseFlights = new ArrayList<EndorseFlightObjectResBody>();
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == dateLayout) {
			Intent intent = new Intent(mContext,ScrollCalendarActivity.class);
			// Passes code 33 and the current fly date. The picked date comes back as the reqData
			// extra in onActivityResult under request code 1000.
			intent.putExtra("activityCode", 33);
			intent.putExtra("flyDate", flyDate);
			startActivityForResult(intent, 1000);
		}
		else if(v == previousDayLayout) {
			// Calendar is lenient by default, so day 0 rolls back to the last day of the previous
			// month.
			flyDate.set(Calendar.DAY_OF_MONTH, flyDate.get(Calendar.DAY_OF_MONTH) - 1);
			showDate(flyDate);
			showState(1);
			requestFlights();
		}
		else if(v == nextDayLayout) {
			// Leniency also works forward: day 32 of a 31-day month becomes the 1st of the next
			// month.
			flyDate.set(Calendar.DAY_OF_MONTH, flyDate.get(Calendar.DAY_OF_MONTH) + 1);
			showDate(flyDate);
			showState(1);
			requestFlights();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 1000) {
			// If no result intent is returned, the date and the list stay as they were.
			if(data != null) {
				flyDate = (Calendar) data.getSerializableExtra("reqData");
				showDate(flyDate);
				setItemsClickable(false);
				showState(1);
				requestFlights();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_change_ticket_list);
		setActionBarTitle("改期航班");
		initialize();
		bindViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen queries flights again for the
		// current flyDate.
		showDate(flyDate);
		updatePreviousDayButton();
		requestFlights();
		showState(1);
	}	
	
	/**
	 * Parses both times as HH:mm on the same default day and lets DateUtils.formatSpan format the
	 * gap; for example, 10:05 and 10:50 give a 45-minute span. A time that fails to parse silently
	 * falls back to the current moment.
	 */
	private String calcDuration(String startTime,String endTime){
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date rawStartTime = new Date();
		Date rawEndTime = new Date();
		try {
			rawStartTime = sdf.parse(startTime);
		} catch (ParseException e1) {
		}
		try {
			rawEndTime = sdf.parse(endTime);
		} catch (ParseException e) {
		}
		Calendar cStartTime = Calendar.getInstance();
		cStartTime.setTime(rawStartTime);
		Calendar cEndTime = Calendar.getInstance();
		cEndTime.setTime(rawEndTime);
		String duration = com.qualerel.util.DateUtils.formatSpan(cStartTime, cEndTime);
		return duration;
	}

	private void initialize() {
		orderDetail = (GetFlightOrderDetailResBody) getIntent().getSerializableExtra("orderDetail");
		// flyDate is required, because showDate and requestFlights use it without a null check.
		flyDate = (Calendar) getIntent().getSerializableExtra("flyDate");
		flight = orderDetail.getFlight();
		
		passengers = (ArrayList<PassegerObject>) getIntent().getSerializableExtra("passengerList");
		checkedPassengers = (HashSet<Integer>) getIntent().getSerializableExtra("checkSet");
		PassegerObject mPassegerObject = passengers.get((Integer) checkedPassengers.toArray()[0]);
		
		// Only passenger ids are copied, one entry per checked index. At least one index must be
		// checked, because the line above reads element 0 of the set.
		for(int i=0,count=checkedPassengers.size();i<count;i++){
			EndorseFlightPassengerObject endorsePassenger = new EndorseFlightPassengerObject();
			PassegerObject passenger = passengers.get((Integer)checkedPassengers.toArray()[i]);
			endorsePassenger.setPassengerId(passenger.getPassengerId());
			endorsePassengers.add(endorsePassenger);
		}
	}

	/**
	 * 展示状态：1 加载中，2 航班列表，3 无数据或异常
	 * 该状态对应的Layout显示
	 * 其他Layout隐藏
	 */
	private void showState(int state) {
		switch (state) {
		case 1:
			loadingLayout.setVisibility(View.VISIBLE);
			errLayout.setVisibility(View.GONE);
			flightList.setVisibility(View.GONE);
			break;
		case 2:
			loadingLayout.setVisibility(View.GONE);
			errLayout.setVisibility(View.GONE);
			flightList.setVisibility(View.VISIBLE);
			break;
		case 3:
			loadingLayout.setVisibility(View.GONE);
			errLayout.setVisibility(View.VISIBLE);
			flightList.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	private void showDate(Calendar time) {
		// Shown as yyyy-MM-dd, the same format that requestFlights sends.
		String timeFormated = dateFormat.format(time.getTime());
		dateText.setText(timeFormated);
	}
	
	/**
	 * 设置日期切换按钮是否可点
	 */
	private void setItemsClickable(boolean b) {
		// Sets clickability only; the previous-day button's enabled state and look are handled by
		// updatePreviousDayButton.
		dateLayout.setClickable(b);
		nextDayLayout.setClickable(b);
		previousDayLayout.setClickable(b);
	}

	private void bindViews() {
		flightAdapter = new ChangeTicketListAdapter(this);
		errLayout = (LinearLayout) findViewById(R.id.ll_err);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
		
		nextDayLayout = (LinearLayout) findViewById(R.id.ll_next_day);
		previousDayLayout = (LinearLayout) findViewById(R.id.ll_previous_day);
		nextDayLayout.setOnClickListener(this);
		previousDayLayout.setOnClickListener(this);
		
		previousDayText = (TextView) findViewById(R.id.tv_previous_day);
		previousDayIcon = (ImageView) findViewById(R.id.iv_previous_icon);

		flightList = (ListView) findViewById(R.id.lv_flight_list);
		flightList.setAdapter(flightAdapter);
		
		dateLayout = (LinearLayout) findViewById(R.id.ll_date);
		dateLayout.setOnClickListener(this);
		dateText = (TextView) findViewById(R.id.tv_date);
	}

	private void requestFlights() {
		// The date controls stay locked until a response handler unlocks them, so date taps cannot
		// start another query while one is pending.
		setItemsClickable(false);
		String reqFlyDate = dateFormat.format(flyDate.getTime());
		
		EndorseFlightReqBody reqBody = new EndorseFlightReqBody();
		reqBody.setOrderId(orderDetail.getFlightCnOrder().getOrderNo());
		reqBody.setMemberId(AppConfig.userToken);
		reqBody.setStartPort(flight.getDep());
		reqBody.setEndPort(flight.getArr());
		reqBody.setQueryDate(reqFlyDate);
		// The cabin code is read from the first passenger in the whole list, not from a checked
		// one.
		reqBody.setRoomCode(passengers.get(0).getCabin());
		reqBody.setFlightNO(flight.getFlightNo());
		reqBody.setMerchantId(orderDetail.getFlightCnOrder().getMerchantId());
		// Same fixed endorse type and subtype that the confirm screen sends when submitting the
		// change.
		reqBody.setEndorseType("1");
		reqBody.setEndorseSubType("23");
		reqBody.setIsValidationCabin("true");
		reqBody.setPassengerList(endorsePassengers);
		reqBody.setAirCompanyCode(flight.getAirCompany());
		Type type = new EndorseFlightResponseToken(this).getType();
		// The response tag is compared with element 0 of this row in setDataMore and
		// setErrDataMore.
		getDataNoDialog(AppConfig.flightApiTable[72], reqBody, type);
	}
	
	private void updatePreviousDayButton() {
		// leftOver becomes true only when flyDate is strictly later than today, compared by year,
		// then month, then day. Tomorrow enables the previous-day button; today or any earlier day
		// disables it and greys its text and arrow.
		boolean leftOver = false;
		Calendar currentFlyDate = flyDate;
		Calendar now = Calendar.getInstance();
		if(currentFlyDate.get(Calendar.YEAR) < now.get(Calendar.YEAR)){
			
		}
		else if(currentFlyDate.get(Calendar.YEAR) > now.get(Calendar.YEAR)){
			leftOver = true;
		}
		else if(currentFlyDate.get(Calendar.MONTH) > now.get(Calendar.MONTH)){
			leftOver = true;
		}
		else if(currentFlyDate.get(Calendar.MONTH) < now.get(Calendar.MONTH)){
			
		}
		else if(currentFlyDate.get(Calendar.DAY_OF_MONTH) > now.get(Calendar.DAY_OF_MONTH)){
			leftOver = true;
		}
		else{
			
		}
		
		if(leftOver){
			previousDayLayout.setEnabled(true);
			previousDayText.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
			previousDayIcon.setImageResource(R.drawable.icon_flightlist_leftarrow);
		}
		else{
			previousDayLayout.setEnabled(false);
			previousDayText.setTextColor(getResources().getColor(R.color.c_tcolor_light_grey));
			previousDayIcon.setImageResource(R.drawable.icon_flightlist_leftarrowgray);
		}
	}
	
	@Override
	public void setData(Object result, String tag) {
		super.setData(result, tag);
		if (AppConfig.flightApiTable[1][0].equals(tag)) {
			// A stop-info response carries the stop city, the arrival time there and the next
			// take-off time.
			GetFlightStopInfoResBody rb = (GetFlightStopInfoResBody) (((ResponseTObject) result).getResBodyTObject());
			String arrivalTime = rb.getArrivalTime();
			String cityName = rb.getCityName();
			String startTime = rb.getFlyOffTime();
			// Arrival at the stop is passed as the start and the next take-off as the end, so the
			// span is the length of the stop-over.
			String duration = calcDuration(arrivalTime, startTime);
			String contentStr = "经停城市：" + cityName + "<br>到达时间：" + arrivalTime + "<br>起飞时间："
					+ startTime + "<br>经停时长：" + duration;
			HtmlNoticeDialog notificatonDialong = new HtmlNoticeDialog(activity);
			notificatonDialong.setTitleText("经停信息");
			notificatonDialong.setContentText(contentStr);
			notificatonDialong.show();
		}
	}
	
	@Override
	public void setDataMore(Object result, String tag) {
		super.setDataMore(result, tag);
		if(AppConfig.flightApiTable[72][0].equals(tag)){
			ResponseTObject mResponseTObject = (ResponseTObject) result;
			// A null response leaves the controls locked and the loading layout showing.
			if (mResponseTObject != null) {
				EndorseFlightResBody rb = (EndorseFlightResBody)mResponseTObject.getResBodyTObject();
				endorseFlights = rb.getEndorseFlightList();
				setItemsClickable(true);
				// An empty list shows the error layout without setting any new message on it.
				if(endorseFlights.size() == 0){
					showState(3);
				}
				else{
					flightAdapter.notifyDataSetChanged();
					updatePreviousDayButton();
					showState(2);
				}
			}
		}
	}
	
	@Override
	public void setErrDataMore(ResponseHeaderObject mResHeaderObject, String tag) {
		super.setErrDataMore(mResHeaderObject, tag);
		if (tag.equals(AppConfig.flightApiTable[72][0])) {
			showState(3);
			setItemsClickable(true);
			updatePreviousDayButton();
			if (emptyView == null) {
				emptyView = new LoadStateHelper(errLayout, this);
			}
			int code = -1;
			try {
				code = Integer.parseInt(mResHeaderObject.getRspType());
			} catch (Exception e) {
			}
			// Whatever the error, the same no-flights message is shown and both the refresh and
			// retry buttons are hidden, so the user recovers by choosing another date.
			emptyView.showNoResult("抱歉，当前日期没有可改期航班，请选择其它日期重新搜索~");
			emptyView.refreshNetButton.setVisibility(View.GONE);
			emptyView.retryButton.setVisibility(View.GONE);
		}
	}
}
