/*
 * Builds and runs the train search screen, which has route, train-number and station tabs. The
 * constructor inflates the layout, shows the route tab and requests city and train-number data
 * from the server. Each request carries the local data version, or "0" when the local table is
 * empty. Taps come back through onClick, which either opens a picker with its own request code or
 * runs the search for the tab held in currentTab. The search methods read the public text views
 * and departureDate. Route searches also write history and the last stations, and initViews reads
 * those stations back on the next start.
 */
package com.qualerel.train.train;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.database.TrainCityDbHelper;
import com.qualerel.database.TrainHistoryDbHelper;
import com.qualerel.database.TrainNosDbHelper;
import com.qualerel.entity.ReqBody.GetACTrainNosReqBody;
import com.qualerel.entity.ReqBody.GetTrainCityListReqBody;
import com.qualerel.entity.ResBody.GetTrainCityListResBody;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements OnClickListener itself, so a single onClick handles every tappable view by comparing
 * view identity.
 */
public class TrainSearchView implements View.OnClickListener {

    /**
     * These constants are the only values stored in currentTab, and the query button's switch
     * dispatches on them.
     */
    final static private int TAB_ROUTE = 0;
    final static private int TAB_TRAIN_NO = 1;
    final static private int TAB_STATION = 2;

    /**
     * Used for the date label and for the date sent with a route search; updateDateText compares
     * these yyyy-MM-dd strings to detect today, tomorrow and the day after.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Inflated without a parent view; show and hide toggle its visibility.
     */
    public View rootView;

    public TextView startCityView;
    public TextView endCityView;

    private LinearLayout startCityLayout;
    private LinearLayout endCityLayout;

    /**
     * Defaults to tomorrow in initViews and is passed to the calendar picker as its start date.
     */
    public Calendar departureDate;
    private RelativeLayout dateLayout;
    public TextView dateView;

    /**
     * Empty until initViews loads the train_type array; trainTypeIndex indexes it and is also sent
     * with route searches.
     */
    private String[] trainTypes = {};
    private int trainTypeIndex = 0;
    /**
     * Created on first use and reused afterwards.
     */
    private TrainTypePopupWindow trainTypePopup;
    private LinearLayout popupBgLayout;
    private RelativeLayout trainTypeLayout;
    public TextView trainTypeView;
    private RelativeLayout queryLayout;

    private Button leftButton;
    private Button middleButton;
    private Button rightButton;

    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;

    private LinearLayout trainNoLayout;
    public TextView trainNoView; //车次
    private LinearLayout stationLayout;
    public TextView stationView; //车站

    private int currentTab = TAB_ROUTE;
    /**
     * Static, so the city-list request is made at most once per loaded class across all instances;
     * trainNosLoaded is per instance.
     */
    private static boolean cityDataLoaded = false; //城市数据是否已经载入过
    private boolean trainNosLoaded = false; //车次数据是否已经载入过

    /**
     * Tapping it opens CoachMainActivity.
     */
    public TextView coachQueryView;

    /**
     * Holds the "myPreferences_pro" file, which is read for the saved stations and written by
     * searchRoute.
     */
    private SharedPreferences sp;

    private MyBaseActivity parent;

    /**
     * Order matters: initViews must assign the buttons and layouts before showRouteTab uses them;
     * the two loads need only parent.
     */
    public TrainSearchView(MyBaseActivity parent) {
        this.parent = parent;
        initViews();
        showRouteTab();
        loadCityData();
        loadTrainNos();
    }

    private void initViews() {
        rootView = parent.layoutInflater.inflate(R.layout.train_search, null);

        // Must be loaded before any selectTrainType call, which indexes this array.
        trainTypes = parent.getResources().getStringArray(R.array.train_type);

        popupBgLayout = (LinearLayout) rootView.findViewById(R.id.ll_popupbg);
        trainTypeView = (TextView) rootView.findViewById(R.id.tv_train_type);
        leftButton = (Button) rootView.findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);
        middleButton = (Button) rootView.findViewById(R.id.btn_middle);
        middleButton.setOnClickListener(this);
        rightButton = (Button) rootView.findViewById(R.id.btn_right);
        rightButton.setOnClickListener(this);

        trainNoView = (TextView) rootView.findViewById(R.id.tv_cc);
        stationView = (TextView) rootView.findViewById(R.id.tv_cz);

        firstLayout = (LinearLayout) rootView.findViewById(R.id.ll_first);
        secondLayout = (LinearLayout) rootView.findViewById(R.id.ll_second);
        thirdLayout = (LinearLayout) rootView.findViewById(R.id.ll_third);

        trainNoLayout = (LinearLayout) rootView.findViewById(R.id.ll_cc);
        trainNoLayout.setOnClickListener(this);
        stationLayout = (LinearLayout) rootView.findViewById(R.id.ll_cz);
        stationLayout.setOnClickListener(this);

        trainTypeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_train_type);
        trainTypeLayout.setOnClickListener(this);
        dateLayout = (RelativeLayout) rootView.findViewById(R.id.rl_date);
        dateLayout.setOnClickListener(this);
        dateView = (TextView) rootView.findViewById(R.id.tv_date);
        // Tomorrow by default; updateDateText can run here because dateView was found just above.
        departureDate = Calendar.getInstance();
        departureDate.add(Calendar.DATE, 1);
        updateDateText(departureDate);
        sp = parent.getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE);

        queryLayout = (RelativeLayout) rootView.findViewById(R.id.ll_query);
        queryLayout.setOnClickListener(this);

        startCityLayout = (LinearLayout) rootView.findViewById(R.id.ll_start_city);
        startCityLayout.setOnClickListener(this);
        endCityLayout = (LinearLayout) rootView.findViewById(R.id.ll_end_city);
        endCityLayout.setOnClickListener(this);
        startCityView = (TextView) rootView.findViewById(R.id.tv_start_city);
        endCityView = (TextView) rootView.findViewById(R.id.tv_end_city);

        //读取上次保存的搜索条件
        startCityView.setText(sp.getString("startStation", ""));
        // Both fields stay blank when nothing has been saved yet.
        endCityView.setText(sp.getString("endStation", ""));

        coachQueryView = (TextView) rootView.findViewById(R.id.tv_coach_query);
        coachQueryView.setOnClickListener(this);
    }

    /**
     * Sends the city-list request at most once. The local table sets the data version: "0" when it
     * has no rows, otherwise the version stored in preferences. The reply type comes from
     * SearchViewCityListTypeToken.
     */
    private void loadCityData(){
        //加载城市列表
        if (!cityDataLoaded) {
            // Set before the request is sent, so a failed request is not repeated by later calls.
            cityDataLoaded = true;
            //读取本地城市列表数据库
            TrainCityDbHelper helper = new TrainCityDbHelper(parent.getApplicationContext());
            ArrayList<TrainCityObject> allCities = helper.queryAllCities();
            // Only the row count matters here, so the helper is closed right after the read.
            helper.close();
            String databaseVersionTrainCity = "0"; //没有本地数据时用版本号“0”，否则用已保存的版本号
            if (allCities.size() > 0) {
                databaseVersionTrainCity = parent.getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE).getString("databaseVersionTrainCity", AppConfig.channelId);
            }
            //发送数据请求
            GetTrainCityListReqBody getTrainCityListReqBody = new GetTrainCityListReqBody();
            getTrainCityListReqBody.setDataVersion(databaseVersionTrainCity);
            Type type = new SearchViewCityListTypeToken(this).getType();
            // parent.getDataNoDialog receives the service entry, the request body and the reply
            // type.
            parent.getDataNoDialog(AppConfig.trainServices[5], getTrainCityListReqBody, type);
        }
    }

    /**
     * Same steps as loadCityData, but for train-number and station data. It uses the train-number
     * table and the "databaseVersionTrainNos" key, and trainNosLoaded guards it per instance.
     */
    private void loadTrainNos(){
        //加载车次、车站数据
        if (!trainNosLoaded) {
            // Set before the request, so this instance never sends it a second time.
            trainNosLoaded = true;
            //读取本地数据库
            TrainNosDbHelper helper = new TrainNosDbHelper(parent.getApplicationContext());
            ArrayList<TrainNosItemObject> allItems = helper.queryAllItems();
            helper.close();
            String databaseVersionTrainNos = "0"; //没有本地数据时用版本号“0”，否则用已保存的版本号
            if (allItems.size() > 0) {
                databaseVersionTrainNos = parent.getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE).getString("databaseVersionTrainNos", AppConfig.coachClass);
            }
            //发送数据请求
            GetACTrainNosReqBody getTrainNosReqBody = new GetACTrainNosReqBody();
            getTrainNosReqBody.setDataVersion(databaseVersionTrainNos);
            Type type = new SearchViewTrainNosTypeToken(this).getType();
            parent.getDataNoDialog(AppConfig.trainServices[4], getTrainNosReqBody, type);
        }
    }

    /**
     * Builds the popup once, with the current index and this view as listener. It shows the popup
     * at the bottom centre of rl_main together with the background layer, unless the popup is
     * already showing.
     */
    private void showTrainTypePopup() {
        if (trainTypePopup == null) {
            trainTypePopup = new TrainTypePopupWindow(parent, trainTypes, trainTypeIndex);
            trainTypePopup.setListener(this);
        }
        if (!trainTypePopup.isShowing()) {
            ToastUtil.showBackground(popupBgLayout);
            trainTypePopup.showAtLocation(parent.findViewById(R.id.rl_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Date.getDay() returns 0 for Sunday through 6 for Saturday, matching the array order; a
     * Saturday gives index 6, "周六".
     */
    public String getWeekdayName(Date date) {
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        return weekdays[date.getDay()];
    }

    /**
     * Checks both stations, then records history, saves the stations as the next defaults and
     * opens TrainZZListActivity with a TransferRoute. If a field is empty or both stations are the
     * same, it shows only a toast.
     */
    public void searchRoute() {
        String startCity = startCityView.getText().toString();
        String endCity = endCityView.getText().toString();
        if (startCity.length() == 0 || endCity.length() == 0) {
            ToastUtil.showToast("请选择站点", parent.getApplication());
            parent.showToast("请选择站点", false);
        } else if (startCity.equals(endCity)) {
            parent.showToast("您的出发站点与到达站点相同，请重新选择", false);
        } else {
            TransferRoute route = new TransferRoute();
            route.setDepartureCity(startCity);
            route.setArrivalCity(endCity);
            // The train type index and the yyyy-MM-dd departure date are carried in the route's
            // transferCount and transferCity fields.
            route.setTransferCount(trainTypeIndex);
            route.setTransferCity(dateFormat.format(departureDate
                    .getTime()));

            TrainHistoryObject history = new TrainHistoryObject();
            history.setStartCity(route.getDepartureCity());
            history.setEndCity(route.getArrivalCity());
            //保存到本地
            TrainHistoryDbHelper helper = new TrainHistoryDbHelper(parent.getApplicationContext());
            helper.insertHistory(history);
            helper.close();

            //保存搜索条件
            SharedPreferences.Editor sped = sp.edit();
            sped.putString("startStation", route.getDepartureCity());
            sped.putString("endStation", route.getArrivalCity());
            // commit writes the stations synchronously, so the next initViews finds them.
            sped.commit();

            Intent request = new Intent(parent, TrainZZListActivity.class);
            request.putExtra("data", route);
            request.putExtra("isFromZZSearch", true);
            parent.startActivity(request);
        }
    }

    /**
     * Stores the index that searchRoute sends and shows its label; the index must be within
     * trainTypes or the array access throws.
     */
    public void selectTrainType(int index) {
        trainTypeIndex = index;
        trainTypeView.setText(trainTypes[index]);
    }

    /**
     * Flattens the grouped reply into one list, giving each city its group's title, and writes
     * that list to the local city table. Example: group "A" with two cities and group "B" with one
     * give three rows, two titled "A". An empty reply saves an empty list.
     */
    public void saveCityList(GetTrainCityListResBody data) {

        ArrayList<TrainCityListObject> cityLists = data.getTrainCityTags();
        ArrayList<TrainCityObject> trainCityLists = new ArrayList<TrainCityObject>();
        // 汇总所有城市信息
        int cityListCount = cityLists.size();
        for (int i = 0; i < cityListCount; i++) {
            String byLetter = cityLists.get(i).getTitle();
            ArrayList<TrainCityObject> cities = cityLists.get(i)
                    .getTrainCityList();
            int cityCount = cities.size();
            for (int j = 0; j < cityCount; j++) {
                TrainCityObject city = cities.get(j);
                // This changes the reply's own city objects rather than copies.
                city.setTitle(byLetter);
                trainCityLists.add(city);
            }
        }

        // 写入本地数据库
        TrainCityDbHelper helper = new TrainCityDbHelper(parent.getApplicationContext());
        helper.saveCities(trainCityLists);
        helper.close();
    }

    /**
     * Labels the date as today, tomorrow or the day after by comparing yyyy-MM-dd strings; any
     * other date gets its weekday name. A space and a tab separate the date from the label.
     */
    public void updateDateText(Calendar calendar) {
        Calendar today = DateUtils.today();
        String todayName = dateFormat.format(today.getTime());
        // The same Calendar is advanced in place, so each add must follow the previous format
        // call. Example: with today as D, the names are D, D+1 and D+2, and a date of D+3 falls
        // through to the weekday branch.
        today.add(Calendar.DATE, 1);
        String tomorrowName = dateFormat.format(today.getTime());
        today.add(Calendar.DATE, 1);
        String afterTomorrowName = dateFormat.format(today.getTime());
        String allDateName = dateFormat.format(calendar.getTime());
        if (allDateName.equals(todayName)) {
            allDateName = allDateName + " \t今天";
        } else if (allDateName.equals(tomorrowName)) {
            allDateName = allDateName + " \t明天";
        } else if (allDateName.equals(afterTomorrowName)) {
            allDateName = allDateName + " \t后天";
        } else {
            allDateName = allDateName + " \t"
                    + getWeekdayName(calendar.getTime());
        }
        dateView.setText(allDateName);
    }

    /**
     * Blank or whitespace-only input shows a toast. Otherwise TrainDetailActivity receives the
     * train number as typed, without trimming, with stopCount 0.
     */
    public void searchTrainNo() {
        if (trainNoView.getText().toString().trim().length() == 0) {
            parent.showToast("请输入车次", false);
        } else {
            Intent intent = new Intent(parent, TrainDetailActivity.class);
            TrainDetailParams item = new TrainDetailParams();
            item.setStopCount(0);
            item.setTrainNo(trainNoView.getText().toString());
            intent.putExtra("data", item);
            parent.startActivity(intent);
        }
    }

    /**
     * Blank input shows a toast; otherwise the trimmed station name goes to TrainCZListActivity as
     * "cityName".
     */
    public void searchStation() {
        if (stationView.getText().toString().trim().length() == 0) {
            parent.showToast("请选择车站", false);
        } else {
            Intent intent = new Intent(parent, TrainCZListActivity.class);
            intent.putExtra("cityName", stationView.getText().toString().trim());
            parent.startActivity(intent);
        }
    }

    /**
     * Each tab method gives its own button the "down" drawable and disables it, so tapping the
     * active tab again does nothing. It enables the other two buttons and shows only that tab's
     * layout.
     */
    public void showRouteTab() {
        currentTab = TAB_ROUTE;
        leftButton.setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
        leftButton.setEnabled(false);
        middleButton
                .setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
        middleButton.setEnabled(true);
        rightButton.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
        rightButton.setEnabled(true);
        leftButton.setSelected(true);
        rightButton.setSelected(false);
        middleButton.setSelected(false);
        firstLayout.setVisibility(View.VISIBLE);
        secondLayout.setVisibility(View.GONE);
        thirdLayout.setVisibility(View.GONE);
    }

    /**
     * Same pattern as showRouteTab, with the middle button and secondLayout active.
     */
    public void showTrainNoTab() {
        currentTab = TAB_TRAIN_NO;
        leftButton.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
        leftButton.setEnabled(true);
        middleButton
                .setBackgroundResource(R.drawable.btn_threeqiehuan_middle_down);
        middleButton.setEnabled(false);
        rightButton.setBackgroundResource(R.drawable.btn_threeqiehuan_right_up);
        rightButton.setEnabled(true);
        leftButton.setSelected(false);
        rightButton.setSelected(false);
        middleButton.setSelected(true);
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.VISIBLE);
        thirdLayout.setVisibility(View.GONE);
    }

    /**
     * Same pattern as showRouteTab, with the right button and thirdLayout active.
     */
    public void showStationTab() {
        currentTab = TAB_STATION;
        leftButton.setBackgroundResource(R.drawable.btn_threeqiehuan_left_up);
        leftButton.setEnabled(true);
        middleButton
                .setBackgroundResource(R.drawable.btn_threeqiehuan_middle_up);
        middleButton.setEnabled(true);
        rightButton
                .setBackgroundResource(R.drawable.btn_threeqiehuan_right_down);
        rightButton.setEnabled(false);
        leftButton.setSelected(false);
        rightButton.setSelected(true);
        middleButton.setSelected(false);
        firstLayout.setVisibility(View.GONE);
        secondLayout.setVisibility(View.GONE);
        thirdLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides only the background layer that showTrainTypePopup showed; the popup itself is not
     * touched here.
     */
    public void dismissTrainTypePopup() {
        ToastUtil.hideBackground(popupBgLayout);
    }

    /**
     * Sets the parent's home bar title before making the view visible.
     */
    public void show() {
        parent.setHomeBar("火车");
        rootView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Logs an event in every branch, then acts: the query button runs the search for currentTab,
     * the tab buttons switch tabs, and the other views open pickers or screens.
     */
    @Override
    public void onClick(View view) {
        if (view == queryLayout) {
            switch (currentTab) {
                case TAB_ROUTE:
                    AppUtils.logEventType0(parent, 3126, null);
                    searchRoute();
                    break;
                case TAB_TRAIN_NO:
                    AppUtils.logEventType0(parent, 3129, null);
                    searchTrainNo();
                    break;
                case TAB_STATION:
                    AppUtils.logEventType0(parent, 3131, null);
                    searchStation();
                    break;
            }
        } else if (view == startCityLayout) {
            AppUtils.logEventType0(parent, 3122, null);
            Intent request = new Intent(parent, MyCitySelectTrainActivity.class);
            request.putExtra("title", "选择出发站点");
            request.putExtra("cityName", startCityView.getText().toString());
            // Each picker uses its own request code so the parent can tell the results apart:
            // start city 111, end city 112, train number 113, station 114, date 156.
            parent.startActivityForResult(request, 111);
        } else if (view == endCityLayout) {
            AppUtils.logEventType0(parent, 3123, null);
            Intent request = new Intent(parent, MyCitySelectTrainActivity.class);
            request.putExtra("title", "选择到达站点");
            request.putExtra("cityName", endCityView.getText().toString());
            parent.startActivityForResult(request, 112);
        } else if (view == leftButton) {
            AppUtils.logEventType0(parent, 3119, null);
            showRouteTab();
        } else if (view == middleButton) {
            AppUtils.logEventType0(parent, 3120, null);
            showTrainNoTab();
        } else if (view == rightButton) {
            AppUtils.logEventType0(parent, 3121, null);
            showStationTab();
        } else if (view == trainNoLayout) {
            AppUtils.logEventType0(parent, 3128, null);
            Intent request = new Intent(parent, TrainCCWriteActivity.class);
            parent.startActivityForResult(request, 113);
        } else if (view == stationLayout) {
            AppUtils.logEventType0(parent, 3130, null);
            Intent request = new Intent(parent, MyCitySelectTrainActivity.class);
            request.putExtra("title", "选择站点");
            request.putExtra("cityName", stationView.getText().toString());
            parent.startActivityForResult(request, 114);
        } else if (view == trainTypeLayout) {
            AppUtils.logEventType0(parent, 3125, null);
            showTrainTypePopup();
        } else if (view == dateLayout) {
            AppUtils.logEventType0(parent, 3124, null);
            Intent request = new Intent();
            request.setClass(parent, ScrollCalendarActivity.class);
            request.putExtra("title", "出发日期");
            // The current departureDate becomes the calendar's start date, and activityCode
            // repeats the request code 156.
            request.putExtra("startDate", departureDate);
            request.putExtra("activityCode", 156);
            parent.startActivityForResult(request, 156);
        } else if (view == coachQueryView) {
            AppUtils.logEventType0(parent, 3132, null);
            Intent request = new Intent(parent, CoachMainActivity.class);
            parent.startActivity(request);
        }
    }
}
