/*
 * Drives a flight search form. It restores the last route and date from a history database and
 * preferences, lets the user pick cities, dates, departure times and cabin, and launches either a
 * domestic or an international result list. City pickers and calendars are started for a result,
 * and onActivityResult copies their answers into the shared startCity, arriveCity and departDate
 * fields before refreshing the text views. The two city tags set isInternational in
 * updateCabinVisibility, which switches the visible rows and, at query time, chooses which list
 * activity and which parameter object are built. The popup windows are constructed with this
 * fragment, which exposes setters such as setCabinType, refreshTimeText and hidePopupBg.
 */
package com.qualerel.train.flight.airport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.qualerel.database.FlightCityDatabase;
import com.qualerel.database.FlightCityHistoryDatabase;
import com.qualerel.database.FlightInterCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.entity.common.FlightCityHistory;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.CitySelectFlightInternationalActivity;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.train.flight.FlightInternationalCalendarActivity;
import com.qualerel.train.flight.FlightInternationalListActivity;
import com.qualerel.train.flight.FlightListActivity;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.train.model.TrainSchedule;
import com.qualerel.train.myWidget.AdvertisementControlLayout;
import com.qualerel.train.myWidget.CabinPopupWindow;
import com.qualerel.train.myWidget.CityHistoryPopupWindow;
import com.qualerel.train.myWidget.FlightTimePopupWindow;
import com.qualerel.train.scrollcalendar.ScrollCalendarActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.PrefsHelper;
import com.qualerel.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 机票预订搜索页
 */
public class FlightBookingSearchFragment extends BaseFragment implements View.OnClickListener {
  // 出发/到达城市名称及机场代码
  private String startCityName, arriveCityName, originAirportCode, arriveAirportCode;
  private TextView timeView, cabinTextView, historyTextView;
  private LinearLayout popupBgLayout, adLayout, roundTripDateLayout;

  /**
   * The time and cabin popups are built lazily on first use and then kept here; the history popup
   * is rebuilt on every tap of its row.
   */
  private CityHistoryPopupWindow historyPopup;
  private CabinPopupWindow cabinTypePopup;
  private FlightTimePopupWindow timePopup;

  RelativeLayout startCityLayout, arriveCityLayout;
  private RelativeLayout leaveDateLayout, mainTimeLayout, cabinLayout,
    queryLayout;
  TextView startCityView, arriveCityView;
  private TextView dateTextView, leaveDateTextView, backDateTextView;
  /**
   * The chosen cities stay null until they are restored from history or returned by a picker, and
   * the query is refused while either is null.
   */
  FlightCityObject startCity, arriveCity;
  ImageView logoView;
  private MyBaseActivity activity;
  private PrefsHelper preferenceHelper;
  // 日期
  private Calendar departDate, leaveCalendar, backCalendar;

  private View rootView = null;
  private AdvertisementControlLayout adControlLayout;
  /**
   * isoDateFormat is the format used both to store and to parse the cached search date under the
   * flight_search_date preference.
   */
  private SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日  EE"), isoDateFormat = new SimpleDateFormat(
    "yyyy-MM-dd");

  private ArrayList<FlightCityObject> domesticCities, internationalCities;

  /**
   * Both arrays are empty until initData loads them from resources; joinSelectedItems and
   * setCabinType index into them.
   */
  private String[] timeOptions = new String[0];
  private String[] cabinOptions = new String[]{};

  /**
   * Holds indexes into timeOptions; an empty list makes joinSelectedItems show the first option.
   */
  private ArrayList<Integer> selectedTimeIndexes = new ArrayList<Integer>();
  private int cabinIndex = 0;
  // 出发、到达城市类型：0 国内，1 国际
  private int startCityTag = 0;
  private int arriveCityTag = 0;

  /**
   * 去除括号及其后的内容，例如 北京(BJS) 返回 北京
   */
  String cutBracket(String cityAirportStr) {
    // Null or empty input yields an empty string, input without '(' is returned unchanged, and
    // input starting with '(' also yields an empty string.
    String cityStr = "";
    if (!TextUtils.isEmpty(cityAirportStr)) {
      int index = cityAirportStr.indexOf("(");
      if (index >= 0)
        cityStr = cityAirportStr.substring(0, index);
      else {
        cityStr = cityAirportStr;
      }
    }
    return cityStr;
  }

  // 拼接所选项目
  private String joinSelectedItems(String[] itemNames, ArrayList<Integer> itemSelector) {
    // Output follows the order of itemSelector, not of itemNames: with names {A,B,C} and selector
    // [2,0] the result is "C,A". A selected index outside the array adds nothing, because the
    // inner loop only appends the name whose position equals it.
    StringBuffer resultBuffer = new StringBuffer();
    if (itemSelector == null || itemSelector.size() == 0) {
      return resultBuffer.append(itemNames[0]).toString();
    }
    for (int i = 0; i < itemSelector.size(); i++) {
      for (int j = 0; j < itemNames.length; j++) {
        if (j == itemSelector.get(i)) {
          if (i > 0)
            resultBuffer.append("," + itemNames[j]);
          else
            resultBuffer.append(itemNames[j]);
        }
      }
    }
    return resultBuffer.toString();
  }

  /**
   * 保存城市历史
   */
  private void saveCityHistory(FlightCityObject departCity, FlightCityObject destinationCity) {
    // The record is stamped with the current local time and stores city names, not airport codes,
    // because loadHistoryCities later looks the cities up again by name.
    SimpleDateFormat formatterOfHistoryTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String cityHistoryTime = formatterOfHistoryTime.format(new Date());
    if (departCity == null || destinationCity == null) {
      ToastUtil.showToast("请选择出发城市和到达城市", activity.getApplicationContext());
    } else {
      FlightCityHistory cityHistory = new FlightCityHistory();
      cityHistory.setStartCityName(departCity.getCityName());
      cityHistory.setArriveCityName(destinationCity.getCityName());
      cityHistory.setTime(cityHistoryTime);
      // A database instance is opened for each save and closed right after it.
      FlightCityHistoryDatabase cityHistoryDb = new FlightCityHistoryDatabase(activity.getApplicationContext());
      cityHistoryDb.saveHistory(cityHistory);
      cityHistoryDb.close();
    }
  }

  /**
   * 保存搜索历史城市, addCity:要保存的城市
   */
  private void saveSearchHistory(String addCity, boolean isinternational) {
    // Domestic and international searches keep separate preference lists.
    String SEARCH_HISTORY = "flight_search_history";
    if (isinternational) {
      SEARCH_HISTORY = "flight_intersearch_history";
    }
    List<String> cacheCity = preferenceHelper.getStringList(SEARCH_HISTORY);
    // The new city goes first, followed by cached entries not already present, so a repeated city
    // moves to the front: cache [A,B,C] plus B gives [B,A,C], and adding D gives [D,A,B,C], which
    // is cut to [D,A,B] below.
    List<String> realCity = new ArrayList<String>();
    realCity.add(addCity);
    Iterator<String> it = cacheCity.iterator();
    while (it.hasNext()) {
      String cache = it.next();
      boolean isAdd = true;
      for (String real : realCity) {
        if (real.equals(cache)) {
          isAdd = false;
        }
      }
      if (isAdd) {
        realCity.add(cache);
      }
    }
// 截取前3个写入缓存
    List<String> saveCity = new ArrayList<String>();
    // Only the first three entries are written back, so the stored list never holds more than
    // three cities.
    int i = 0;
    for (String city : realCity) {
      if (i < 3) {
        i++;
        saveCity.add(city);
      }
    }
    preferenceHelper.putStringList(SEARCH_HISTORY, saveCity);
  }

  /**
   * The one-way date row and the leave date of the round-trip row always show the same day.
   */
  private void showDates(Calendar calendar) {
    dateTextView.setText(ToastUtil.formatDate(calendar));
    leaveDateTextView.setText(ToastUtil.formatDate(calendar));
  }

  /**
   * Must run before initData, because showDates and updateCabinVisibility write to the views found
   * here. The activity field must already be set, since the advertisement layout is built with it.
   */
  private void initViews() {
    leaveDateLayout = (RelativeLayout) rootView.findViewById(R.id.lv_date);
    leaveDateLayout.setOnClickListener(this);
    mainTimeLayout = (RelativeLayout) rootView.findViewById(R.id.main_time);
    mainTimeLayout.setOnClickListener(this);
    timeView = (TextView) rootView.findViewById(R.id.tv_time);
    dateTextView = (TextView) rootView.findViewById(R.id.tv_date);
    startCityView = (TextView) rootView.findViewById(R.id.flight_search_startcity);
    arriveCityView = (TextView) rootView.findViewById(R.id.flight_search_arrivecity);
    queryLayout = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_query);
    queryLayout.setOnClickListener(this);
    logoView = (ImageView) rootView.findViewById(R.id.iv_flight_logo);
    logoView.setOnClickListener(this);
    // 起飞到达城市
    startCityLayout = (RelativeLayout) rootView.findViewById(R.id.flight_startCity);
    arriveCityLayout = (RelativeLayout) rootView.findViewById(R.id.flight_arriveCity);
    startCityLayout.setOnClickListener(this);
    arriveCityLayout.setOnClickListener(this);
    historyTextView = (TextView) rootView.findViewById(R.id.tv_history);
    historyTextView.setOnClickListener(this);
    popupBgLayout = (LinearLayout) rootView.findViewById(R.id.ll_popupbg);
    popupBgLayout.setVisibility(View.GONE);
    adLayout = (LinearLayout) rootView.findViewById(R.id.ll_ad_layout);
    adControlLayout = new AdvertisementControlLayout(activity);
    adLayout.addView(adControlLayout);
    startCityAnimView = (TextView) rootView.findViewById(R.id.flight_search_startcity_anim);
    arriveCityAnimView = (TextView) rootView.findViewById(R.id.flight_search_arrivecity_anim);

    cabinLayout = (RelativeLayout) rootView.findViewById(R.id.rl_cabin);
    cabinLayout.setOnClickListener(this);
    cabinTextView = (TextView) rootView.findViewById(R.id.tv_cabin);
    roundTripDateLayout = (LinearLayout) rootView.findViewById(R.id.ll_round_trip_date);
    roundTripDateLayout.setOnClickListener(this);
    backDateTextView = (TextView) rootView.findViewById(R.id.tv_back_date);
    leaveDateTextView = (TextView) rootView.findViewById(R.id.tv_leave_date);
  }

  /**
   * 从缓存读取出发城市、到达城市和日期赋予变量
   */
  private void initData() {
    // 日期
    preferenceHelper = PrefsHelper.getInstance(activity, "myPreferences_pro");
    // A missing, unparsable or past cached date falls back to tomorrow. The past-date comparison
    // is made only after both calendars have passed through ToastUtil.clearTime.
    String departDateStr = preferenceHelper.getString("flight_search_date");
    if (TextUtils.isEmpty(departDateStr)) {
      setDefaultDate();
    } else {
      try {
        Date dateFromCache = isoDateFormat.parse(departDateStr);
        departDate = Calendar.getInstance();
        departDate.setTime(dateFromCache);
        Calendar current = Calendar.getInstance();
        ToastUtil.clearTime(departDate);
        ToastUtil.clearTime(current);
        if (departDate.before(current)) {
          setDefaultDate();
        }
      } catch (ParseException e) {
        setDefaultDate();
      }
    }
    // departDate is non-null here, because every branch above assigns it.
    showDates(departDate);

    // 搜索城市
    loadHistoryCities();
    // 时间与舱位选项
    timeOptions = getResources().getStringArray(R.array.main_time);
    cabinOptions = getResources().getStringArray(R.array.flight_cabin_type);
    changeMarginRight = (int) getResources().getDimension(R.dimen.flight_change_marginright);
    // Runs after loadHistoryCities has set both tags, so the form opens in the matching domestic
    // or international layout.
    updateCabinVisibility();
  }

  /**
   * The ad row is made visible only when the list from TongchengMainUIActivity is non-empty;
   * otherwise its visibility is left unchanged.
   */
  private void showAdverts() {
    ArrayList<AdvertismentObject> advList = TongchengMainUIActivity.getFlightAdvList();
    if (advList != null && advList.size() > 0) {
      adControlLayout.setAdvertismentlistData(advList);
      adLayout.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Takes the current moment and adds one day, so the time of day is kept.
   */
  private void setDefaultDate() {
    // 系统当前日期
    departDate = Calendar.getInstance();
    // 默认为第二天
    departDate.add(Calendar.DATE, 1);
  }

  /**
   * Matches the two names of the latest history record by exact city name, against the domestic
   * list first. Because of the else-if, a list entry that matches the start is never also taken as
   * the arrival. If either city is still missing, the international list is scanned as well, which
   * can leave a mixed pair, such as a domestic start with an international arrival and tags 0 and
   * 1.
   */
  private void loadHistoryCities() {
// 读取上次缓存历史城市内容
    FlightCityHistoryDatabase historyDb = new FlightCityHistoryDatabase(
      activity.getApplicationContext());
    FlightCityHistory cityHistory = historyDb.getLatestHistory();
    String historyStart = cityHistory.getStartCityName();
    String historyArrival = cityHistory.getArriveCityName();
    historyDb.close();
// 读取所有国内城市
    FlightCityDatabase cityDb = new FlightCityDatabase(activity.getApplicationContext());
    domesticCities = cityDb.getAllCities();
    cityDb.close();
// 读取所有国际城市
    FlightInterCityDatabase interCityDb = new FlightInterCityDatabase(activity.getApplicationContext());
    internationalCities = interCityDb.getAllCities();
    interCityDb.close();
    // Nothing is restored when the history record has no start name, and both city fields then
    // stay null.
    if (historyStart != null && !historyStart.equals("")) {
      for (int i = 0; i < domesticCities.size(); i++) {
        if (historyStart.equals(domesticCities.get(i).getCityName())) {
          startCity = domesticCities.get(i);
          // 国内的tag为0
          setStartCityTag(0);
        } else if (historyArrival.equals(domesticCities.get(i).getCityName())) {
          arriveCity = domesticCities.get(i);
          // 国内的tag为0
          setArriveCityTag(0);
        }
      }
      // The city views are refreshed only when both cities were found.
      if (startCity != null && arriveCity != null) {
        // 刷新城市内容
        refreshCityViews();
      } else {
        for (int i = 0; i < internationalCities.size(); i++) {
          if (historyStart.equals(internationalCities.get(i).getCityName())) {
            startCity = internationalCities.get(i);
            // 国际的tag为1
            setStartCityTag(1);
          } else if (historyArrival.equals(internationalCities.get(i).getCityName())) {
            arriveCity = internationalCities.get(i);
            // 国际的tag为1
            setArriveCityTag(1);
          }
        }
        if (startCity != null && arriveCity != null) {
          // 刷新城市内容
          refreshCityViews();
        }
      }
    }
  }

  /**
   * Request code 77 is also passed as an extra, and onActivityResult reads the chosen day from
   * reqData. Unlike openDateCalendar, this method passes both airport codes.
   */
  private void openLeaveCalendar() {
    Intent intent = new Intent();
    intent.setClass(activity, ScrollCalendarActivity.class);
    intent.putExtra("title", "出发日期");
    intent.putExtra("flyDate", departDate);
    intent.putExtra("arriveAirportCode", arriveAirportCode);
    intent.putExtra("originAirportCode", originAirportCode);
    intent.putExtra("activityCode", 77);
    startActivityForResult(intent, 77);
  }

  /**
   * Opens the same calendar screen for the international case; its answer returns through request
   * code 33, and no airport codes are sent.
   */
  private void openDateCalendar() {
    Intent intent = new Intent(activity, ScrollCalendarActivity.class);
    intent.putExtra("title", "日期选择");
    intent.putExtra("flyDate", departDate);
    intent.putExtra("activityCode", 33);
    startActivityForResult(intent, 33);
  }

  int changeMarginRight;

  /**
   * 城市互换动画效果
   */
  private void startRotateAnimation() {
    // Logo clicks are switched off before the 500 ms half turn, so a second tap cannot start
    // another animation; CitySwapAnimatorListener is given this fragment.
    logoView.setClickable(false);
    ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(logoView, "rotation", new float[]{0f, 180f}).setDuration(500L);
    rotateAnimator.addListener(new CitySwapAnimatorListener(this));
    rotateAnimator.start();
  }

  /**
   * Stores only the day, in yyyy-MM-dd form, which initData later parses back.
   */
  private void saveSearchDate() {
    preferenceHelper.putString("flight_search_date", isoDateFormat.format(departDate.getTime()));
  }

  private void showTimePopup() {
    // Built once with the shared selectedTimeIndexes list, which refreshTimeText also reads, and
    // reused after that.
    if (timePopup == null) {
      timePopup = new FlightTimePopupWindow(this, timeOptions, selectedTimeIndexes);
    }
    if (!timePopup.isShowing()) {
      // The dimmed background is shown before the popup opens; hidePopupBg takes it away again.
      ToastUtil.showPopupBg(popupBgLayout);
      timePopup.showAtLocation(activity.findViewById(R.id.rl_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

  }

  private void showCabinPopup() {
    if (cabinTypePopup == null) {
      // Created once with the cabinIndex of that moment; later setCabinType calls change the field
      // but not the value this popup was built with.
      cabinTypePopup = new CabinPopupWindow(this, cabinOptions, cabinIndex);
    }
    if (!cabinTypePopup.isShowing()) {
      ToastUtil.showPopupBg(popupBgLayout);
      AppUtils.logEventType0(activity, 3221, null);
      cabinTypePopup.showAtLocation(activity.findViewById(R.id.rl_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

  }

  /**
   * 初始化出发和到达城市名字，机场代码字段
   */
  public void refreshCityViews() {
    // Names and codes are copied from the city objects and then overridden for the two names
    // below, so those cities always get PEK and SHA. Only the domestic query reads these code
    // fields; the international query calls getAirportCode() directly.
    if (startCity != null) {
      startCityName = startCity.getCityName();
      originAirportCode = startCity.getAirportCode();
      startCityView.setText(cutBracket(startCityName));
    }
    if (arriveCity != null) {
      arriveCityName = arriveCity.getCityName();
      arriveAirportCode = arriveCity.getAirportCode();
      arriveCityView.setText(cutBracket(arriveCityName));
    }
    // 城市名称为北京或上海时，使用固定的机场代码
    if (startCityName != null) {
      if (startCityName.equals("北京")) {
        originAirportCode = "PEK";
      }
      if (startCityName.equals("上海")) {
        originAirportCode = "SHA";
      }
    }
    if (arriveCityName != null) {
      if (arriveCityName.equals("北京")) {
        arriveAirportCode = "PEK";
      }
      if (arriveCityName.equals("上海")) {
        arriveAirportCode = "SHA";

      }
    }
  }

  /**
   * position must lie within cabinOptions, which stays empty until initData has run.
   */
  public void setCabinType(int position) {
    cabinIndex = position;
    cabinTextView.setText(cabinOptions[position]);
  }

  /**
   * departDate gets a clone, so it does not share its object with leaveCalendar. A back date
   * switches the form to the round-trip row; a missing back date also sets backCalendar to null,
   * so the international query then omits the return date. Nothing changes when no leave date is
   * present.
   */
  public void onCalendarResult(Intent intent) {
    leaveCalendar = (Calendar) intent.getSerializableExtra("calendar_leave");
    backCalendar = (Calendar) intent.getSerializableExtra("calendar_back");
    if (leaveCalendar != null) {
      departDate = (Calendar) leaveCalendar.clone();
      if (backCalendar == null) {
        roundTripDateLayout.setVisibility(View.GONE);
        leaveDateLayout.setVisibility(View.VISIBLE);
        showDates(leaveCalendar);
      } else {
        roundTripDateLayout.setVisibility(View.VISIBLE);
        leaveDateLayout.setVisibility(View.GONE);
        backDateTextView.setText(ToastUtil.formatDate(backCalendar));
        leaveDateTextView.setText(ToastUtil.formatDate(leaveCalendar));
        showDates(leaveCalendar);
      }
    }
  }

  public void setStartCity(FlightCityObject startCity) {
    this.startCity = startCity;
  }

  public void refreshTimeText(ArrayList<Integer> selectIndices) {
    // The text is built from the selectedTimeIndexes field, the list shared with the time popup.
    timeView.setText(joinSelectedItems(timeOptions, selectedTimeIndexes));
  }

  public FlightCityObject getStartCity() {
    return startCity;
  }

  public void setStartCityTag(int startCityTag) {
    this.startCityTag = startCityTag;
  }

  public void setArriveCity(FlightCityObject arriveCity) {
    this.arriveCity = arriveCity;
  }

  public FlightCityObject getArriveCity() {
    return arriveCity;
  }

  public void setArriveCityTag(int arriveCityTag) {
    this.arriveCityTag = arriveCityTag;
  }

  public void hidePopupBg() {
    ToastUtil.hidePopupBg(popupBgLayout);
  }

  public CityHistoryPopupWindow getHistoryPopup() {
    return historyPopup;
  }

  public FlightTimePopupWindow getTimePopup() {
    return timePopup;
  }

  public void updateCabinVisibility() {
    // The search counts as domestic only when both tags are 0; a single international city makes
    // the whole search international, showing the cabin and round-trip rows and hiding the time
    // row.
    if (getArriveCityTag() == 0 && getStartCityTag() == 0) {
      isInternational = false;
      cabinLayout.setVisibility(View.GONE);
      leaveDateLayout.setVisibility(View.VISIBLE);
      mainTimeLayout.setVisibility(View.VISIBLE);
      roundTripDateLayout.setVisibility(View.GONE);
    } else {
      isInternational = true;
      cabinLayout.setVisibility(View.VISIBLE);
      mainTimeLayout.setVisibility(View.GONE);
      roundTripDateLayout.setVisibility(View.VISIBLE);
    }
  }

  public int getStartCityTag() {
    return startCityTag;
  }

  public int getArriveCityTag() {
    return arriveCityTag;
  }

  TextView startCityAnimView, arriveCityAnimView;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every branch ignores a null data intent, so a picker that returns no intent leaves the
    // current selection unchanged.
    if (requestCode == 10) {
      if (data != null) {
        Calendar fromCalendar = (Calendar) data.getSerializableExtra("comeCalendar");
        if (fromCalendar != null) {
          departDate = fromCalendar;
          showDates(departDate);
        }
      }
    }
   else if (requestCode == 110) {// 出发城市选择返回
      if (data != null) {
        try {
          // The city is assigned before the tag is cast and unboxed; if either step throws, the
          // exception is only printed, and the views and layout are not refreshed.
          startCity = (FlightCityObject) data.getSerializableExtra("FlightCity");
          setStartCityTag((Integer) data.getSerializableExtra("cityTag"));
          refreshCityViews();
          updateCabinVisibility();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
   else if (requestCode == 111) {// 到达城市选择返回
      if (data != null) {
        try {
          arriveCity = (FlightCityObject) data.getSerializableExtra("FlightCity");
          setArriveCityTag((Integer) data.getSerializableExtra("cityTag"));
          refreshCityViews();
          updateCabinVisibility();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } else if (requestCode == 77) {// 国内航班出发日期选择返回
      if (data != null) {
        // reqData replaces departDate directly, with no clone and no null check on the extra.
        departDate = (Calendar) data.getSerializableExtra("reqData");
        showDates(departDate);
      }
    }
   else if (requestCode == 33) {// 国际航班出发日期选择返回
      if (data != null) {
        departDate = (Calendar) data.getSerializableExtra("reqData");
        showDates(departDate);
      }
    }
  }

  private boolean isInternational = false;

  @Override
  public void onClick(View v) {
    super.onClick(v);
    // Checks run in this order: start city, arrival city, then equal names. Only a valid pair is
    // saved to history, the date preference and the search lists before the list screen opens.
    if (v == queryLayout) {
      AppUtils.logEventType0(activity, 3007, null);
      if (startCity == null) {
        ToastUtil.showToast("请选择出发城市", activity.getApplicationContext());
      } else if (arriveCity == null) {
        ToastUtil.showToast("请选择到达城市", activity.getApplicationContext());
      } else if (startCity.getCityName().equals(arriveCity.getCityName())) {
        ToastUtil.showToast("您的出发城市和到达城市相同，请重新选择", activity.getApplicationContext());
      } else {
        saveCityHistory(startCity, arriveCity);
        saveSearchDate();
        // Each city goes into the domestic or the international search list according to its own
        // tag.
        saveSearchHistory(startCityName, startCityTag == 1);
        saveSearchHistory(arriveCityName, arriveCityTag == 1);
        if (isInternational) {
          // The international route reuses TrainSchedule fields: stopCount carries the cabin
          // index, trainNo and trainType carry the two city names, and a return date is set only
          // for a round trip.
          TrainSchedule schedule = new TrainSchedule();
          schedule.setStopCount(cabinIndex);
          schedule.setTrainNo(startCityName);
          schedule.setTrainType(arriveCityName);
          schedule.setDepartDate(departDate);
          schedule.setDepartStation(startCity.getAirportCode());
          schedule.setArriveStation(arriveCity.getAirportCode());
          if (backCalendar != null) {
            schedule.setArriveDate(backCalendar);
          }
          Intent intent = new Intent(activity, FlightInternationalListActivity.class);
          intent.putExtra("data", schedule);
          startActivity(intent);
        } else {
          // The domestic route sends the codes as adjusted by refreshCityViews, the city names in
          // trainNo and seatClass, and the list of selected time indexes.
          TicketOrderParams params = new TicketOrderParams();
          params.setFromStation(originAirportCode);
          params.setToStation(arriveAirportCode);
          params.setTrainNo(startCityName);
          params.setSeatClass(arriveCityName);
          params.setDate(departDate);
          params.setTicketIds(selectedTimeIndexes);
          Intent intent = new Intent(activity, FlightListActivity.class);
          Bundle b = new Bundle();
          b.putSerializable("data", params);
          intent.putExtras(b);
          startActivity(intent);
          EventTracker.track(activity, "2", "4", "itemId", originAirportCode + "|" + arriveAirportCode);
        }
      }
    } else if (v == leaveDateLayout) {
      AppUtils.logEventType0(activity, 3004, null);
      // International searches open the plain date calendar (request 33); domestic searches open
      // the leave calendar with airport codes (request 77).
      if (isInternational) {
        openDateCalendar();
      } else {
        openLeaveCalendar();
      }

    } else if (v == startCityLayout) {
      AppUtils.logEventType0(activity, 3001, null);
      // Both city pickers receive the current name and tag, and answer through request codes 110
      // and 111.
      Intent intent = new Intent(activity, CitySelectFlightInternationalActivity.class);
      intent.putExtra("cityName", startCityName);
      intent.putExtra("hintName", "请输入(如北京、bj、beijing)");
      intent.putExtra("cityTag", getStartCityTag());
      startActivityForResult(intent, 110);

    } else if (v == arriveCityLayout) {
      AppUtils.logEventType0(activity, 3002, null);
      Intent intent = new Intent(activity, CitySelectFlightInternationalActivity.class);
      intent.putExtra("cityName", arriveCityName);
      intent.putExtra("hintName", "请输入(如北京、bj、beijing)");
      intent.putExtra("cityTag", getArriveCityTag());
      startActivityForResult(intent, 111);
    } else if (v == logoView) {
      AppUtils.logEventType0(activity, 3003, null);
      // The swap animation starts only when both city labels have text.
      if (!TextUtils.isEmpty(arriveCityView.getText()) && !TextUtils.isEmpty(startCityView.getText())) {
        startRotateAnimation();
      }
    } else if (v == mainTimeLayout) {
      AppUtils.logEventType0(activity, 3005, null);
      showTimePopup();
    } else if (v == historyTextView) {
      AppUtils.logEventType0(activity, 3006, null);
      // A new history popup replaces the field on every tap, unlike the time and cabin popups.
      historyPopup = new CityHistoryPopupWindow(this);
      if (!historyPopup.isShowing()) {
        ToastUtil.showPopupBg(popupBgLayout);
        historyPopup.showAtLocation((View) rootView.findViewById(R.id.rl_main),
          Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
      }
    } else if (v == cabinLayout) {
      showCabinPopup();
    } else if (v == roundTripDateLayout) {
      // Started without a request code, so onActivityResult never receives these dates;
      // onCalendarResult reads an intent that carries calendar_leave and calendar_back.
      Intent intent = new Intent(activity, FlightInternationalCalendarActivity.class);
      intent.putExtra("canlendar_leave", departDate);
      intent.putExtra("isFromSearch", true);
      startActivity(intent);
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // activity is assigned before initViews and initData, which both use it. Views are set up
    // before data because initData writes to them.
    rootView = inflater.inflate(R.layout.flight_search, null);
    activity = (MyBaseActivity) getActivity();
    initViews();
    initData();
    showAdverts();
    return rootView;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Ad scrolling follows the fragment's visibility: it stops here and restarts in onResume,
    // which also sets AppConfig.cityMode to 1 each time.
    adControlLayout.stopScroll();
  }

  @Override
  public void onResume() {
    super.onResume();
    AppConfig.cityMode = 1;
    adControlLayout.startScroll();
  }


}
