/*
 * Shows the train search screen, whose three-way switch picks one of three query forms: station to
 * station, train number, or a single station. The form is chosen through checkBtnLeft,
 * checkBtnMiddle and checkBtnRight, which set searchMode and show one panel. Clicks on the form
 * fields open picker activities, and onActivityResult writes their answers back into the matching
 * TextViews. The query button then dispatches on searchMode to startZZActivity, startCCActivity or
 * startCZActivity. On creation the screen also asks for the city list and the train-number list,
 * and setDataMore stores each reply in its local database with the data version it came with.
 */
package com.qualerel.train.train;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.database.TrainCityDbHelper;
import com.qualerel.database.TrainHistoryDbHelper;
import com.qualerel.database.TrainNosDbHelper;
import com.qualerel.entity.ReqBody.GetACTrainNosReqBody;
import com.qualerel.entity.ReqBody.GetTrainCityListReqBody;
import com.qualerel.entity.ResBody.GetACTrainNosResBody;
import com.qualerel.entity.ResBody.GetTrainCityListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Train.TrainCityListObject;
import com.qualerel.entity.Train.TrainCityObject;
import com.qualerel.entity.Train.TrainHistoryObject;
import com.qualerel.entity.Train.TrainNosItemObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.coach.CoachMainActivity;
import com.qualerel.train.common.MyCitySelectTrainActivity;
import com.qualerel.train.model.TrainDetailParams;
import com.qualerel.train.model.TransferRoute;
import com.qualerel.train.myWidget.TrainTypePopupWindow;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.DateUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 火车查询主页面
 * 
 */
public class TrainSearchActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener {

	/**
	 * The three segments of the mode switch: left selects modeZZ, middle selects modeCC and right
	 * selects modeCZ; the active segment is disabled so it cannot be clicked again.
	 */
	private Button		leftButton, middleButton, rightButton;

	// 车次－车次
	private TextView	trainNoText;

	// 车次－车站
	private TextView	stationText;

	// 车次－车次UI
	private LinearLayout	trainNoLayout;

	// 车次－车站 UI
	private LinearLayout	stationLayout;

	// 面板的选择
	private LinearLayout	firstPanel;

	/**
	 * Visible only in modeCC; firstPanel pairs with modeZZ and thirdPanel with modeCZ, and exactly
	 * one of the three is visible after any checkBtn call.
	 */
	private LinearLayout	secondPanel;

	private LinearLayout	thirdPanel;

	// 火车票查询按钮
	private RelativeLayout queryLayout ;

	// 车次类型Text
	private TextView	trainTypeText;

	// 车次类型Layout
	private RelativeLayout	trainTypeLayout;

	// 选择日期view
	private TextView	dateText;

	// 选择日期layout
	private RelativeLayout	dateLayout;

	// 开始城市View
	private TextView	startCityText;

	/**
	 * Arrival city of the station-to-station form, restored from the "endStation" preference and
	 * compared with the start city before querying.
	 */
	private TextView	endCityText;

	// 开始城市Layout
	private LinearLayout startCityLayout  ;

	// 结束城市Layout
	private LinearLayout	endCityLayout;

	// 日期格式化
	private SimpleDateFormat dateFormat					= new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Starts as tomorrow and is replaced only by a calendar result less than 20 days away; it is
	 * formatted as yyyy-MM-dd when the query is built.
	 */
	private Calendar		startDate;					// 开始日期

	/**
	 * Preference file "myPreferences_pro", holding the last queried stations and the data versions
	 * of the two downloaded lists.
	 */
	private SharedPreferences	preferences;

	// 弹出的车辆选择pop
	private TrainTypePopupWindow	trainTypePopup;
	// 模糊层
	private LinearLayout	popupBgLayout;

	// 车辆类型名称
	private String[] trainTypes							= {};

	// 车辆类型的依次index
	private int trainTypeIndex;

	/**
	 * Tapping this text opens CoachMainActivity instead of running a train query.
	 */
	private TextView coachQueryText;

	/**
	 * These are constant variables (final, with literal values), which lets onClick use them as
	 * switch case labels; making them non-final would break that switch.
	 */
	private final int modeZZ = 0;
	private final int modeCC = 1;
	private final int modeCZ = 2;

	private int searchMode = modeZZ;

	/**
	 * Because this flag is static, it outlives the activity, so the city list is requested at most
	 * once per process. trainNosRequested is per instance, so every new instance of the screen
	 * requests train numbers again.
	 */
	private static boolean cityListRequested;
	private boolean trainNosRequested;

	/**
	 * Must run after setContentView, because every findViewById here needs the inflated
	 * train_search layout.
	 */
	private void initialize() {
		trainTypes = getResources().getStringArray(R.array.train_type);
		popupBgLayout = (LinearLayout) findViewById(R.id.ll_popupbg);
		trainTypeText = (TextView) findViewById(R.id.tv_train_type);
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		middleButton = (Button) findViewById(R.id.btn_middle);
		middleButton.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setOnClickListener(this);

		trainNoText = (TextView) findViewById(R.id.tv_cc);
		stationText = (TextView) findViewById(R.id.tv_cz);

		firstPanel = (LinearLayout) findViewById(R.id.ll_first);
		secondPanel = (LinearLayout) findViewById(R.id.ll_second);
		thirdPanel = (LinearLayout) findViewById(R.id.ll_third);

		trainNoLayout = (LinearLayout) findViewById(R.id.ll_cc);
		trainNoLayout.setOnClickListener(this);
		stationLayout = (LinearLayout) findViewById(R.id.ll_cz);
		stationLayout.setOnClickListener(this);
		trainTypeLayout = (RelativeLayout) findViewById(R.id.rl_train_type);
		trainTypeLayout.setOnClickListener(this);
		dateLayout = (RelativeLayout) findViewById(R.id.rl_date);
		dateLayout.setOnClickListener(this);

		dateText = (TextView) findViewById(R.id.tv_date);
		startDate = Calendar.getInstance();
		// 默认显示为第二天的车票
		startDate.add(Calendar.DATE, 1);
		// updateDateText needs dateText, which is assigned two lines above, so this call cannot
		// move earlier.
		updateDateText(startDate);

		preferences = getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE);

		queryLayout = (RelativeLayout) findViewById(R.id.ll_query);
		queryLayout.setOnClickListener(this);
		startCityLayout = (LinearLayout) findViewById(R.id.ll_start_city);
		startCityLayout.setOnClickListener(this);
		endCityLayout = (LinearLayout) findViewById(R.id.ll_end_city);
		endCityLayout.setOnClickListener(this);
		startCityText = (TextView) findViewById(R.id.tv_start_city);
		endCityText = (TextView) findViewById(R.id.tv_end_city);

		// Restores the stations saved by startZZActivity; both are empty strings on first launch.
		startCityText.setText(preferences.getString("startStation", ""));
		endCityText.setText(preferences.getString("endStation", ""));
		coachQueryText = (TextView)findViewById(R.id.tv_coach_query);
		coachQueryText.setOnClickListener(this);

	}

	/**
	 * Flattens the grouped reply into one list, stamping each city with the title of its group.
	 * For example, a tag titled "B" holding two cities yields two rows whose title is "B".
	 */
	private void saveTrainCities(GetTrainCityListResBody bodyResponse) {
		ArrayList<TrainCityListObject> tags = bodyResponse.getTrainCityTags();
		ArrayList<TrainCityObject> cities = new ArrayList<TrainCityObject>();
		for (int i = 0, size = tags.size(); i < size; i++) {
			String tag = tags.get(i).getTitle();
			ArrayList<TrainCityObject> cityList = tags.get(i).getTrainCityList();
			for (int j = 0, jSize = cityList.size(); j < jSize; j++) {
				TrainCityObject city = cityList.get(j);
				city.setTitle(tag);
				cities.add(city);
			}
		}
		TrainCityDbHelper dbHelper = new TrainCityDbHelper(getApplicationContext());
		dbHelper.saveCities(cities);
		dbHelper.close();
	}

	/** 更新页面上的日期Text */
	private void updateDateText(Calendar c) {
		// Builds the strings for today, tomorrow and the day after by moving one Calendar forward
		// one day at a time, then compares formatted yyyy-MM-dd strings so that the time of day
		// plays no part.
		Calendar today = DateUtils.today();
		String strToday = dateFormat.format(today.getTime());
		today.add(Calendar.DATE, 1);
		String strTomorrow = dateFormat.format(today.getTime());
		today.add(Calendar.DATE, 1);
		String strThreeDay = dateFormat.format(today.getTime());

		String strDate = dateFormat.format(c.getTime());
		String weekOfDate;
		if (strDate.equals(strToday)) {
			weekOfDate = "\t今天";
		} else if (strDate.equals(strTomorrow)) {
			weekOfDate = "\t明天";
		} else if (strDate.equals(strThreeDay)) {
			weekOfDate = "\t后天";
		} else {
			// Dates outside the three-day window show a weekday label, for example "周三", instead
			// of a relative one.
			weekOfDate = "\t" + getWeekOfDate(c.getTime());
		}
		dateText.setText(strDate + " " + weekOfDate);
	}

	/**
	 * Runs once per process because the static flag is set before the request goes out, so a
	 * failed request is not retried while the process lives.
	 */
	private void loadTrainCityList() {

		if(!cityListRequested){
			cityListRequested = true;
		TrainCityDbHelper dbHelper = new TrainCityDbHelper(getApplicationContext());
		ArrayList<TrainCityObject> array = dbHelper.queryAllCities();
		dbHelper.close();
		// An empty local table sends version "0". Otherwise the version saved by setDataMore is
		// sent, falling back to AppConfig.channelId when none was saved.
		String version = "0";
		if (array.size() > 0) {
			version = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).getString("databaseVersionTrainCity",
					AppConfig.channelId);
		}

		GetTrainCityListReqBody reqBody = new GetTrainCityListReqBody();
		reqBody.setDataVersion(version);
		Type type = new CityListTypeToken(this).getType();
		// The reply arrives in setDataMore, tagged with trainApiTable[5][0], which is how it is
		// told apart from the train-number reply.
		getDataNoDialog(AppConfig.trainApiTable[5], reqBody, type);
		}

	}

	/**
	 * Same flow as loadTrainCityList for the train-number table, using API row 4 and the
	 * "databaseVersionTrainNos" key with AppConfig.coachClass as the fallback.
	 */
	private void loadTrainNos() {
		if(!trainNosRequested){
			trainNosRequested = true;
		TrainNosDbHelper dbHelper = new TrainNosDbHelper(getApplicationContext());
		ArrayList<TrainNosItemObject> array = dbHelper.queryAllItems();
		dbHelper.close();
		String version = "0";
		if (array.size() > 0) {
			version = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).getString("databaseVersionTrainNos",
					AppConfig.coachClass);
		}

		GetACTrainNosReqBody reqBody = new GetACTrainNosReqBody();
		reqBody.setDataVersion(version);
		Type type = new TrainNosTypeToken(this).getType();
		getDataNoDialog(AppConfig.trainApiTable[4], reqBody, type);
		}

	}

	/** 显示车次类型选择pop */
	private void showTrainTypePopup() {
		// The popup is built once, so trainTypeIndex is passed only at creation; later calls reuse
		// the same window.
		if (trainTypePopup == null) {
			trainTypePopup = new TrainTypePopupWindow(this, trainTypes, trainTypeIndex);
			trainTypePopup.setActivity(this);
		}
		if (!trainTypePopup.isShowing()) {
			// The dimmed background is shown together with the popup; dismissPopBg hides it again.
			ToastUtil.showPopupBg(popupBgLayout);
			trainTypePopup.showAtLocation(findViewById(R.id.rl_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	/**
	 * Selects station-to-station mode, the default that onCreate applies.
	 */
	public void checkBtnLeft() {
		searchMode = modeZZ;
		leftButton.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
		leftButton.setEnabled(false);
		middleButton.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
		middleButton.setEnabled(true);
		rightButton.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
		rightButton.setEnabled(true);

		leftButton.setSelected(true);
		rightButton.setSelected(false);
		middleButton.setSelected(false);

		firstPanel.setVisibility(View.VISIBLE);
		secondPanel.setVisibility(View.GONE);
		thirdPanel.setVisibility(View.GONE);
	}

	public void checkBtnMiddle() {
		searchMode = modeCC;
		leftButton.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
		leftButton.setEnabled(true);
		middleButton.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_down);
		middleButton.setEnabled(false);
		rightButton.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
		rightButton.setEnabled(true);

		leftButton.setSelected(false);
		rightButton.setSelected(false);
		middleButton.setSelected(true);

		firstPanel.setVisibility(View.GONE);
		secondPanel.setVisibility(View.VISIBLE);
		thirdPanel.setVisibility(View.GONE);
	}

	public void checkBtnRight() {
		searchMode = modeCZ;
		leftButton.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
		leftButton.setEnabled(true);
		middleButton.setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
		middleButton.setEnabled(true);
		rightButton.setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);
		rightButton.setEnabled(false);

		leftButton.setSelected(false);
		rightButton.setSelected(true);
		middleButton.setSelected(false);

		firstPanel.setVisibility(View.GONE);
		secondPanel.setVisibility(View.GONE);
		thirdPanel.setVisibility(View.VISIBLE);

	}

	/** 隐藏弹窗背景 */
	public void dismissPopBg() {
		ToastUtil.hidePopupBg(popupBgLayout);
	}

	/** 根据日期，获得星期 */
	public String getWeekOfDate(Date dt) {
		String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);

		// DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting one indexes weekDays
		// directly; for example, Monday gives 2 - 1 = 1, which is "周一".
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;

		return weekDays[w];
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// 城市选择
			if (resultCode == 110) {
				try {

					String startName = data.getStringExtra("startCity");
					String endName = data.getStringExtra("endCity");
					if (startName != null && endName != null) {
						startCityText.setText(startName);
						endCityText.setText(endName);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			// 日期
			else if (resultCode == 156) {
				try{
				Calendar d =(Calendar) data.getSerializableExtra("reqData");
				Calendar today = Calendar.getInstance ();
				// Formatting and then parsing today strips the time of day, so the day count is
				// measured from midnight.
				Date todayDate = dateFormat.parse(dateFormat.format(today.getTime()));
				
				
				today.setTime(todayDate);
				int days = DateUtils.daysBetween(today, d);
				// Only a gap below 20 days is accepted: a gap of 19 updates the date, while 20
				// leaves startDate unchanged and shows a toast.
				if(days < 20){
					startDate = d;
					updateDateText(d);
				}else{
					showToast("您好，暂时只能查看20日内的车票信息哦", false);
				}
				}catch(ParseException e){
					e.printStackTrace();
				}
			} else {
				// Single-value pickers return "name", and the requestCode sent by onClick decides
				// which field receives it.
				String name = data.getStringExtra("name");

				switch (requestCode) {
				case 111:
					startCityText.setText(name);
					break;
				case 112:
					endCityText.setText(name);
					break;
				case 113:
					trainNoText.setText(name);
					break;
				case 114:
					stationText.setText(name);
					break;
				default: {
					// 不存在的code
				}
				}

			}
		}

	}

	@Override
	public void onClick(View v) {
		// Each mode logs its own event code before dispatching to the matching start method.
		if (v == queryLayout ) {

			switch (searchMode) {
			case modeZZ:
				AppUtils.logEventType0(this, 3126, null);
				startZZActivity();
				break;

			case modeCC:
				AppUtils.logEventType0(this, 3129, null);
				startCCActivity();
				break;

			case modeCZ:
				AppUtils.logEventType0(this, 3131, null);
				startCZActivity();
				break;

			}

		} else if (v == startCityLayout) {
			AppUtils.logEventType0(this, 3122, null);

			Intent selectCityIntent = new Intent(this, MyCitySelectTrainActivity.class);
			selectCityIntent.putExtra("title", "选择出发站点");
			selectCityIntent.putExtra("cityName", startCityText.getText().toString());
			// Request code 111 routes the returned name to startCityText; 112 below routes it to
			// endCityText.
			startActivityForResult(selectCityIntent, 111);
		} else if (v == endCityLayout) {
			AppUtils.logEventType0(this, 3123, null);
			Intent selectCityIntent = new Intent(this, MyCitySelectTrainActivity.class);
			selectCityIntent.putExtra("title", "选择到达站点");
			selectCityIntent.putExtra("cityName", endCityText.getText().toString());
			startActivityForResult(selectCityIntent, 112);
		} else if (v == leftButton) {
			AppUtils.logEventType0(this, 3119, null);
			checkBtnLeft();
		} else if (v == middleButton) {
			AppUtils.logEventType0(this, 3120, null);
			checkBtnMiddle();
		} else if (v == rightButton) {
			AppUtils.logEventType0(this, 3121, null);
			checkBtnRight();
		} else if (v == trainNoLayout) {
			AppUtils.logEventType0(this, 3128, null);
			Intent selectCityIntent = new Intent(this, TrainCCWriteActivity.class);
			// Request code 113 makes onActivityResult place the returned name in trainNoText.
			startActivityForResult(selectCityIntent, 113);
		} else if (v == stationLayout) {
			// 车站
			AppUtils.logEventType0(this, 3130, null);
			Intent selectCityIntent = new Intent(this, MyCitySelectTrainActivity.class);
			selectCityIntent.putExtra("title", "选择站点");
			selectCityIntent.putExtra("cityName", stationText.getText().toString());
			startActivityForResult(selectCityIntent, 114);
		} else if (v == trainTypeLayout) {
			AppUtils.logEventType0(this, 3125, null);
			showTrainTypePopup();
		} else if (v == dateLayout) {
			AppUtils.logEventType0(this, 3124, null);
			Intent intent = new Intent();
			intent.setClass(mContext, ScrollCalendarActivity.class);
			intent.putExtra("title", "出发日期");
			// The current startDate is passed so the calendar opens on it, and request code 156
			// matches the result code checked in onActivityResult.
			intent.putExtra("startDate", startDate);
			intent.putExtra("activityCode", 156);
			startActivityForResult(intent, 156);
		} else if (v == coachQueryText) {
			AppUtils.logEventType0(this, 3132, null);
			Intent intent = new Intent(mContext, CoachMainActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initialize must come before checkBtnLeft, which uses the buttons and panels that
		// initialize looks up. The two loads run last and do not show a dialog.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_search);
		setActionBarTitle("火车");
		initialize();
		checkBtnLeft();
		loadTrainCityList();
		loadTrainNos();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.action_bar_train_search, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_ticket_booking:
			AppUtils.logEventType0(this, 3127, null);
			Intent intent = new Intent(this, TrainSPDSearchActivity.class);
			startActivity(intent);
			break;

		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public void setDataMore(Object response, String tag) {
		super.setDataMore(response, tag);

		if (AppConfig.trainApiTable[5][0].equals(tag)) {
			GetTrainCityListResBody bodyObject = (GetTrainCityListResBody) ((ResponseTObject) response)
					.getResBodyTObject();

			saveTrainCities(bodyObject);
			SharedPreferences.Editor editor = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).edit();
			editor.putString("databaseVersionTrainCity", bodyObject.getDataVersion());
			editor.commit();
		} else if (AppConfig.trainApiTable[4][0].equals(tag)) {
			GetACTrainNosResBody bodyObject = (GetACTrainNosResBody) ((ResponseTObject) response)
					.getResBodyTObject();
			TrainNosDbHelper dbHelper = new TrainNosDbHelper(getApplicationContext());
			dbHelper.saveItems(bodyObject.getItemList());
			dbHelper.close();
			SharedPreferences.Editor editor = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).edit();
			editor.putString("databaseVersionTrainNos", bodyObject.getDataVersion());
			editor.commit();

		}
	}

	/**
	 * index must lie within trainTypes, because it is used directly as an array index.
	 */
	public void setTrainType(int index) {
		trainTypeIndex = index;
		trainTypeText.setText(trainTypes[trainTypeIndex]);
	}

	/**
	 * Whitespace-only input is rejected, but the untrimmed text is what gets sent, with a stop
	 * count of zero.
	 */
	public void startCCActivity() {
		String trainNo = trainNoText.getText().toString();

		if (trainNo.trim().length() == 0) {
			showToast("请输入车次", false);
		} else {
			Intent intent = new Intent(this, TrainDetailActivity.class);
			TrainDetailParams schedule = new TrainDetailParams();
			schedule.setStopCount(0);
			schedule.setTrainNo(trainNo);
			intent.putExtra("data", schedule);
			startActivity(intent);
		}
	}

	/**
	 * The trimmed station name is both checked for emptiness and passed on as "cityName".
	 */
	public void startCZActivity() {
		String cityName = stationText.getText().toString().trim();
		if (cityName.length() == 0) {
			showToast("请选择车站", false);
		} else {
			Intent intent = new Intent(this, TrainCZListActivity.class);
			intent.putExtra("cityName", stationText.getText().toString().trim());
			startActivity(intent);
		}
	}

	public void startZZActivity() {
		String fromCity = startCityText.getText().toString();
		String untilCity = endCityText.getText().toString();
		// An empty start or end blocks the query, and so do identical start and end cities.
		if (fromCity.length() == 0 || untilCity.length() == 0) {
			ToastUtil.showMessage("请选择站点" , getApplication());
			showToast("请选择站点", false);
		} else if (fromCity.equals(untilCity)) {
			showToast("您的出发站点与到达站点相同，请重新选择", false);
		} else {
			// The route carries both cities, the train-type index in its transfer count and the
			// yyyy-MM-dd departure date in its transfer city.
			TransferRoute route = new TransferRoute();
			route.setDepartureCity(fromCity);
			route.setArrivalCity(untilCity);
			route.setTransferCount(trainTypeIndex);

			route.setTransferCity(dateFormat.format(startDate.getTime()));
			// add to history
			TrainHistoryObject history = new TrainHistoryObject();
			history.setStartCity(route.getDepartureCity());
			history.setEndCity(route.getArrivalCity());
			TrainHistoryDbHelper historyDb = new TrainHistoryDbHelper(getApplicationContext());
			// Each successful query adds a history row holding only the two cities.
			historyDb.insertHistory(history);
			historyDb.close();

			// Saved so that initialize can prefill these stations on the next launch.
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("startStation", route.getDepartureCity());
			editor.putString("endStation", route.getArrivalCity());
			editor.commit();
			Intent intent = new Intent(this, TrainZZListActivity.class);
			intent.putExtra("data", route);
			intent.putExtra("isFromZZSearch", true);
			startActivity(intent);
		}
	}

}
