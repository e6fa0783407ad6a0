/*
 * Runs the home screen for nearby trips. It takes the city from the stored hotel city, requests
 * the index data and the city list, and fills a list whose header holds ads, theme buttons, a
 * weekend line with a countdown and a nearby entry. Both requests go out through getDataNoDialog
 * and come back by tag into setDataMore or setErrDataMore. Those fill the views and, after a good
 * index response, start a silent location lookup. cityId and cityName are shared state read by
 * each request and launch; the city-picker result (request 1234) changes them and reloadMainData
 * then clears and refetches. initViews must run before any method that sets text or data, since
 * those use the views it binds.
 */
package com.qualerel.train.travel;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.database.HotelCityDatabase;
import com.qualerel.database.TravelCityDb;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.entity.ReqBodyTravel.GetSelfTripCityInfoReqBody;
import com.qualerel.entity.ReqBodyTravel.TravelIndexInfoReqBody;
import com.qualerel.entity.ResBodyTravel.GetSelfTripCityNewInfoResBody;
import com.qualerel.entity.ResBodyTravel.TravelIndexInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Travel.TravelCityObject;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.entity.Travel.TravelMarketingObject;
import com.qualerel.entity.Travel.TravelNewCityInfoObject;
import com.qualerel.entity.Travel.TravelZTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.OrderListTravel;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.train.model.DateRangeInfo;
import com.qualerel.train.myWidget.AdvertisementControlLayout;
import com.qualerel.train.myWidget.NoScrollGridView;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.train.setting.TravelCollectionActivity;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TravelMainActivity extends MyBaseActivity implements View.OnClickListener {

    /**
     * The list shows the line adapter's rows, with headerView above them and footerView below.
     */
    private ListView listView;
    private ImageView imageView;
    private FailureView failureView;
    /**
     * Kept so that openNearbyList can refuse to launch while the switch prompt is on screen.
     */
    private MessageDialog2 cityDialog;

    private LinearLayout weekendLayout, searchLayout, themeLayout, nearbyLayout,
            helpLayout, loadingLayout, countdownLayout;
    LinearLayout headerView, adLayout, footerView;
    private TextView keywordView, nearByTitle, nameView, descView, priceView, oldPriceView,
            numView, listTitle;

    /**
     * Filled in order from themeIds by initViews, so index i of this array matches index i of
     * themeIds; both hold eight entries.
     */
    private TextView[] themeViews = new TextView[8];
    private int[] themeIds = new int[]{
            R.id.btn_theme_01, R.id.btn_theme_02, R.id.btn_theme_03, R.id.btn_theme_04,
            R.id.btn_theme_05, R.id.btn_theme_06, R.id.btn_theme_07, R.id.btn_theme_08
    };

    /**
     * Passed to and returned from the city picker; it carries the city id in its end-time field
     * and the city name in its end-date field.
     */
    private DateRangeInfo searchBundle = new DateRangeInfo();
    /**
     * Created on the first index response that yields time parts and reused after that; later
     * responses only reset its time.
     */
    private CountdownTimerView countdown;
    AdvertisementControlLayout adView;
    private ArrayList<AdvertismentObject> adList = new ArrayList<AdvertismentObject>();

    NoScrollGridView gridView;
    ArrayList<TravelMarketingObject> marketingList = new ArrayList<>();
    TravelMarketingAdapter themeAdapter;

    private TravelMainLineAdapter adapter;
    ArrayList<TravelLineObject> nearList = new ArrayList<TravelLineObject>();
    private ArrayList<TravelZTObject> themeList = new ArrayList<TravelZTObject>();

    /**
     * The Sunday date-time from the last index response, passed to the weekend detail screen as
     * "weekDayTime".
     */
    private String sundayDate;
    String cityId = "";
    String cityName = "";
    /**
     * The first entry of the last weekend list, or null before any non-empty list arrives; the
     * weekend click does nothing while it is null.
     */
    private TravelLineObject weekendLine;

    /**
     * Both flags are used as request codes for the login screen and are matched again in
     * onActivityResult.
     */
    public static final int LOGIN_FLAG = 101;
    public static final int LOGIN_FLAG_COLLECTED = 102;

    private final float ratio = 0.64f;

    /**
     * Set in onDestroy; showCityChangeDialog checks it so that no dialog is shown for a finished
     * activity.
     */
    private boolean destroyed;
    /**
     * FailureView calls this when the user retries after an index request error.
     */
    private RetryCallback rebornListener = new MainReloadCallback(this);

    /**
     * Makes getTravelCity send its request at most once per activity instance.
     */
    private boolean cityRequested;
    /**
     * While true, each onResume asks the user again whether to switch to the stored hotel city.
     */
    boolean cityChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is cleared below, so only the layout draws the screen.
        setContentView(R.layout.travel_main);
        getWindow().setBackgroundDrawable(null);
        this.setCanFlip(false);
        initActionBar();

        // initialize sets cityId and cityName before anything reads them. initViews must come
        // next, because the title and header updates and the response handlers write to the views
        // it binds.
        initialize();
        initViews();
        updateActionBarTitle();
        updateHeaderText();
        // The index request and the city-list request go out together, and their responses are
        // told apart by tag in setDataMore.
        requestIndexData();
        getTravelCity();
        AppUtils.logEventType1(this, 5081, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            // The countdown timer is stopped so it does not keep ticking after the activity is
            // gone.
            countdown.stop();
        }
        destroyed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ad scrolling stops while the screen is hidden and restarts in onResume if ads were
        // loaded.
        adView.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the shared city mode back to 1, which undoes the value 2 that the weekend click
        // writes before it opens the detail screen.
        AppConfig.cityMode = 1;
        if (adList != null && adList.size() > 0) {
            adView.startAutoScroll();
        }

        // The switch prompt is shown again on every resume while cityChanged stays set and
        // the stored hotel city has a name.
        if (cityChanged && AppConfig.hotelCity != null
                && !TextUtils.isEmpty(AppConfig.hotelCity.getcName())) {
            showCityChangeDialog(AppConfig.hotelCity.getcName());
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. The title branch works because initActionBar
        // registers this activity as the title's listener.
        if (v.getId() == keywordView.getId()) {
            AppUtils.logEventType1(this, 5087, null);
            Intent keyWordIntent = new Intent(activity, TravelKeyWordSearchActivity.class);
            keyWordIntent.putExtra("cityId", cityId);
            keyWordIntent.putExtra("cityName", cityName);
            startActivity(keyWordIntent);
        } else if (v.getId() == nearbyLayout.getId()) {
            AppUtils.logEventType0(this, 5003, null);
            // With no city chosen, the picker opens in mode 1 without waiting for a result. With a
            // city, a same-city check decides whether to locate first (with a progress dialog) or
            // open the list at once.
            if (!TextUtils.isEmpty(cityId)) {
                if (TravelDateUtils.isSameCityId(cityId)) {
                    startLocationWithDialog();
                } else {
                    openNearbyList();
                }
            } else {
                openWithCityCheck(1);
            }
        } else if (v.getId() == helpLayout.getId()) {
            AppUtils.logEventType0(activity, 5006, null);
            Intent webIntent = new Intent(getBaseContext(), WebViewActivity.class);
            Bundle strBundle = new Bundle();
            // The page title is a fixed string and the address comes from AppConfig.hotelAdUrl.
            strBundle.putString("title", "教你玩转周边游");
            strBundle.putString("url", AppConfig.hotelAdUrl);
            webIntent.putExtras(strBundle);
            startActivity(webIntent);
        } else if (v.getId() == weekendLayout.getId()) {
            AppUtils.logEventType0(this, 5002, null);
            if (weekendLine != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("TravelLineObject", weekendLine);
                bundle.putString("weekDayTime", sundayDate);
                Intent detailIntent = new Intent();
                detailIntent.putExtras(bundle);
                detailIntent.setClass(activity, TravelWeekendGroupDetailActivity.class);

                activity.startActivity(detailIntent);
                // The mode and secondary city name are written after the detail screen starts;
                // onResume sets the mode back to 1 when the user returns.
                AppConfig.cityMode = 2;
                AppConfig.secondaryCityName = weekendLine.getMark();
            }
        } else if (v.getId() == searchLayout.getId()) {
            // Forwarding the click runs the keyword branch, so a search-row tap logs the same
            // event and opens the same screen.
            keywordView.performClick();
        } else if (v.getId() == getActionBarTitle().getId()) {
            AppUtils.logEventType2(this, 5091, null);
            openWithCityCheck(0);
        }
    }

    final void initialize() {
        // The stored hotel city is used only when both its id and name are non-empty. Otherwise
        // the id is empty and the name is a fixed nationwide label. The empty id makes
        // requestIndexData send no city and makes the nearby click open the picker.
        if (AppConfig.hotelCity != null && !TextUtils.isEmpty(AppConfig.hotelCity.getcId())
                && !TextUtils.isEmpty(AppConfig.hotelCity.getcName())) {
            cityId = AppConfig.hotelCity.getcId();
            cityName = AppConfig.hotelCity.getcName();
        } else {
            cityId = "";
            cityName = "全国";
        }

        // The bundle carries the id in the end-time field and the name in the end-date field;
        // onActivityResult and openNearbyList read and write them the same way.
        searchBundle.setEndTime(cityId);
        searchBundle.setEndDate(cityName);
    }

    private void startLogin(int mode) {
        Intent loginIntent = new Intent();
        loginIntent.setClass(this, LoginActivity.class);
        // The fromMode extra is always 102; only the request code changes, and onActivityResult
        // uses it to choose what opens after login.
        loginIntent.putExtra("fromMode", 102);
        this.startActivityForResult(loginIntent, mode);
    }

    final void openTagUrl(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void getTravelCity() {
        // The guard is set before the request goes out, so a failed request is not sent again
        // while this activity lives.
        if (!cityRequested) {
            cityRequested = true;
            TravelCityDb cityDb = new TravelCityDb(this.getApplicationContext());
            ArrayList<TravelCityObject> cityList = cityDb.getCities();
            cityDb.close();
            // Version "0" is sent when the local city table is empty. When it has rows, the stored
            // version is sent, falling back to AppConfig.trainClass if none is stored. setDataMore
            // stores the version that comes back.
            String cityVersion = "0";
            if (cityList.size() > 0) {
                cityVersion = this.getSharedPreferences("myPreferences_pro", MODE_PRIVATE)
                        .getString("databaseVersionTravelCity",
                                AppConfig.trainClass);
            }
            GetSelfTripCityInfoReqBody reqBody = new GetSelfTripCityInfoReqBody();
            reqBody.setDataVersion(cityVersion);
            Type type = new SelfTripCityResponseType(this).getType();
            // The response comes back in setDataMore under tag selfTripApiTable[28][0], where
            // saveCityList writes the cities and the new version is stored.
            getDataNoDialog(AppConfig.selfTripApiTable[28], reqBody, type);
        }
    }

    /**
     * Flattens the grouped response into one list and copies each group's title onto its cities.
     * For example, two groups of 3 and 4 cities give 7 rows, each with its own group title.
     * getStList and every getScList must be non-null for the loops to run.
     */
    private void saveCityList(GetSelfTripCityNewInfoResBody resBody) {
        ArrayList<TravelNewCityInfoObject> newCityList = resBody.getStList();
        ArrayList<TravelCityObject> cityList = new ArrayList<TravelCityObject>();
        for (int i = 0; i < newCityList.size(); i++) {
            String title = newCityList.get(i).getTitle();
            ArrayList<TravelCityObject> secondCities = newCityList.get(i).getScList();
            for (int j = 0; j < secondCities.size(); j++) {
                TravelCityObject city = secondCities.get(j);
                city.setTitle(title);
                cityList.add(city);
            }
        }
        TravelCityDb cityDb = new TravelCityDb(this.getApplicationContext());
        cityDb.saveCities(cityList);
        cityDb.close();
    }

    /**
     * The dialog is built even after destroy but shown only before it. Keeping it in cityDialog
     * lets openNearbyList hold back while it is visible.
     */
    final void showCityChangeDialog(String city) {
        cityDialog = new MessageDialog2(this, new CityChangeDialogListener(this),
                View.VISIBLE, "您当前城市为" + city + ",是否立即切换",
                "取消", "确定");
        if (!destroyed) {
            cityDialog.showCenteredHideClose();
        }
    }

    /**
     * Removes the text from the first 市 onward, but only when that character is not at index 0.
     * For example, a three-character name ending in 市 is cut to its first two characters. The name
     * is then looked up in the hotel city table. On a new non-empty id with a non-empty name, the
     * preferences and AppConfig.hotelCity are updated at once, before any user confirmation, and
     * the method returns true.
     */
    final boolean isNewCity(String cityName2) {
        boolean changed = false;
        HotelCityDatabase db = new HotelCityDatabase(this.getApplicationContext());
        if (cityName2.indexOf("市") > 0) {
            cityName2 = cityName2.substring(0, cityName2.indexOf("市"));
        }
        HotelCityObject hotelCity = db.findCityByName(cityName2);
        db.close();
        if (hotelCity != null) {
            // The stored "city_id" preference is the reference for deciding whether the found city
            // is new; a missing preference counts as empty.
            String myCityId = getSharedPreferences("myPreferences_pro", MODE_PRIVATE).getString("city_id", "");
            String newCityId = hotelCity.getcId();
            if (!TextUtils.isEmpty(newCityId) && !newCityId.equals(myCityId)
                    && !TextUtils.isEmpty(hotelCity.getcName())) {
                getSharedPreferences("myPreferences_pro", MODE_PRIVATE).edit()
                        .putString("city_id", hotelCity.getcId())
                        .putString("city_name", hotelCity.getcName()).commit();
                AppConfig.hotelCity = hotelCity;
                changed = true;
            }
        }

        return changed;
    }

    private void initActionBar() {
        // The title is made clickable and gets the mid icon; onClick matches clicks on it by the
        // title view's id and opens the city picker.
        this.setActionBarTitle("周边游");

        TextView titleView = this.getActionBarTitle();
        ImageView midImage = this.getActionbarTitleIcon();
        midImage.setVisibility(View.VISIBLE);
        titleView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(
                R.dimen.c_padding_small));
        titleView.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getSupportMenuInflater();
        inflater.inflate(R.menu.action_bar_travel_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem i) {
        switch (i.getItemId()) {
            case R.id.menu_shoucang:
                AppUtils.logEventType0(activity, 5007, null);
                // Opening collections needs a login. Without one, login starts with request code
                // 102, and a result code other than 0 then opens the collection screen.
                if (AppConfig.loggedIn) {
                    openCollection();
                } else {
                    startLogin(LOGIN_FLAG_COLLECTED);
                }
                break;
        }
        return super.onOptionsItemSelected(i);
    }

    private void openOrderList() {
        Intent intent = new Intent(activity, OrderListTravel.class);
        // With CLEAR_TOP and SINGLE_TOP, an order list already in the task is brought forward with
        // the activities above it removed, and is not created again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void openCollection() {
        Intent intent = new Intent(activity, TravelCollectionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Mode 0 waits for a result under request code 1234 so that onActivityResult can reload the
     * screen for the chosen city. Any other mode starts the picker and ignores its result.
     */
    final void openWithCityCheck(int mode) {
        Intent intent = new Intent(activity, TravelCitySelectActivity.class);
        intent.putExtra("TravelSearchBundle", searchBundle);
        intent.putExtra("type", mode);
        if (mode == 0) {
            startActivityForResult(intent, 1234);
        } else {
            startActivity(intent);
        }
    }

    final void openNearbyList() {
        // Nothing opens while the city-switch prompt is showing. A new local bundle shadows the
        // field, so the list screen gets the current city without changing the picker bundle.
        if (cityDialog == null || !cityDialog.isShowing()) {
            Intent intent = new Intent(activity, TravelListActivity.class);
            DateRangeInfo searchBundle = new DateRangeInfo();
            searchBundle.setStartDate("周边游");
            searchBundle.setEndTime(cityId);
            searchBundle.setEndDate(cityName);
            intent.putExtra("TravelSearchBundle", searchBundle);
            if (TravelDateUtils.isSameCityId(cityId)) {
                intent.putExtra("isNearby", true);
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOGIN_FLAG:
                // A result code of 0 equals Activity.RESULT_CANCELED, so a cancelled login opens
                // nothing.
                if (resultCode != 0) {
                    openOrderList();
                }
                break;

            case LOGIN_FLAG_COLLECTED:
                if (resultCode != 0) {
                    openCollection();
                }
                break;

            case 1234:
                if (data != null) {
                    // The result arrives only for request code 1234, which openWithCityCheck uses for
                    // mode 0. The id is read back from the end-time field and the name from the
                    // end-date field. Nothing is reloaded when the extra is missing.
                    searchBundle = (DateRangeInfo) data.getSerializableExtra("TravelSearchBundle");
                    if (searchBundle != null) {
                        cityId = searchBundle.getEndTime();
                        cityName = searchBundle.getEndDate();
                        reloadMainData();
                    }
                }
                break;
        }
    }

    final void reloadMainData() {
        // The old countdown is stopped before the reload. startCountdown reuses the same view and
        // restarts it when the new response arrives.
        if (countdown != null) {
            countdown.stop();
        }
        // Loading is shown and the old data is cleared before the titles are updated from the new
        // cityName and the new request is sent.
        showLoading();
        clearData();
        updateActionBarTitle();
        updateHeaderText();
        requestIndexData();
    }

    private void clearData() {
        nearList.clear();
        // The adapter is notified right after the clear, so the list does not draw rows that are
        // no longer there.
        adapter.notifyDataSetChanged();
        if (themeList != null) {
            themeList.clear();
        }
        if (adList != null) {
            adList.clear();
        }
        if (marketingList != null) {
            marketingList.clear();
        }
        if (themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
        }
    }

    private void updateActionBarTitle() {
        if (!TextUtils.isEmpty(cityName)) {
            // Names longer than five characters keep their first two and last three characters
            // around "...". For example, a seven-character name ABCDEFG becomes AB...EFG. A name
            // of exactly five characters is shown whole.
            if (cityName.length() > 5) {
                this.setActionBarTitle(cityName.substring(0, 2) + "..."
                        + cityName.substring(cityName.length() - 3, cityName.length())
                        + "•" + "周边游");
            } else {
                this.setActionBarTitle(cityName + "•" + "周边游");
            }
        } else {
            this.setActionBarTitle("周边游");
        }
    }

    final void updateHeaderText() {
        if (TextUtils.isEmpty(cityName)) {
            nearByTitle.setText("游周边");
            listTitle.setText("看看周边好玩的地方");
        } else {
            // The shortening rule for the nearby title lives in
            // TravelDateUtils.truncateWithEllipsis, while the list title uses the full name.
            String cityTail = TravelDateUtils.truncateWithEllipsis(cityName, 4, 3);
            nearByTitle.setText("游" + cityTail);
            listTitle.setText("看看" + cityName + "好玩的地方");
        }
    }

    final void showLoading() {
        // Every data section is hidden during loading; each response handler shows its own section
        // again.
        loadingLayout.setVisibility(View.VISIBLE);
        themeLayout.setVisibility(View.GONE);
        weekendLayout.setVisibility(View.GONE);
        nearbyLayout.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        adLayout.setVisibility(View.GONE);

        failureView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }

    /**
     * Only the nearby entry and the footer are shown here. The ad, theme and weekend sections are
     * shown by their own setters, according to whether the response has data for them.
     */
    private void showContent() {
        failureView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        nearbyLayout.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        loadingLayout.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.lv_main_list);
        // Header and footer are inflated without a parent, because the list attaches them itself
        // in addHeaderView and addFooterView.
        headerView = (LinearLayout) layoutInflater.inflate(
                R.layout.travel_main_list_header, null);
        footerView = (LinearLayout) layoutInflater.inflate(
                R.layout.travel_main_list_footer, null);

        failureView = (FailureView) headerView.findViewById(R.id.failureView);
        failureView.setVisibility(View.GONE);
        failureView.setOnRebornListener(rebornListener);
        searchLayout = (LinearLayout) headerView.findViewById(R.id.ll_search);
        countdownLayout = (LinearLayout) headerView.findViewById(R.id.ll_timer);
        countdownLayout.setVisibility(View.GONE);

        gridView = (NoScrollGridView) headerView.findViewById(R.id.gv_travel);
        searchLayout.setOnClickListener(this);
        weekendLayout = (LinearLayout) headerView.findViewById(R.id.ll_travel_week);
        weekendLayout.setOnClickListener(this);
        nameView = (TextView) headerView.findViewById(R.id.tv_travel_name);
        descView = (TextView) headerView.findViewById(R.id.tv_travel_desc);
        nearByTitle = (TextView) headerView.findViewById(R.id.tv_travel_nearby);
        imageView = (ImageView) headerView.findViewById(R.id.img_travel);
        priceView = (TextView) headerView.findViewById(R.id.tv_price);
        oldPriceView = (TextView) headerView.findViewById(R.id.tv_old_price);
        numView = (TextView) headerView.findViewById(R.id.tv_travel_num);

        nearbyLayout = (LinearLayout) headerView.findViewById(R.id.ll_travel_nearby);
        nearbyLayout.setOnClickListener(this);
        themeLayout = (LinearLayout) headerView.findViewById(R.id.ll_theme);
        keywordView = (TextView) headerView.findViewById(R.id.tv_keyword_search);
        keywordView.setOnClickListener(this);
        adLayout = (LinearLayout) headerView.findViewById(R.id.ll_ad_layout);
        // The ad view is created in code and placed in the header's ad container; setDataMore
        // shows or hides that container.
        adView = new AdvertisementControlLayout(this);
        adLayout.addView(adView);
        listTitle = (TextView) headerView.findViewById(R.id.tv_travel_city);

        themeLayout.setVisibility(View.GONE);
        weekendLayout.setVisibility(View.GONE);
        nearbyLayout.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        for (int i = 0; i < themeViews.length; i++) {
            themeViews[i] = (TextView) headerView.findViewById(themeIds[i]);
        }

        // Header and footer are added before setAdapter, which older ListView versions require
        // when extra views are used.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        adapter = new TravelMainLineAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TravelLineItemClickListener(this));

        helpLayout = (LinearLayout) footerView.findViewById(R.id.ll_travel_help);
        helpLayout.setOnClickListener(this);
    }

    @Override
    public void setDataMore(Object resObj, String tag) {
        super.setDataMore(resObj, tag);

        // Index responses fill the whole screen; city-list responses, handled in the later branch,
        // only update the stored city table and version.
        if (tag.equals(AppConfig.selfTripApiTable[25][0])) {
            if (resObj != null) {
                ResponseTObject resPonseTObject = (ResponseTObject) resObj;
                if (resPonseTObject != null) {
                    TravelIndexInfoResBody resBody = (TravelIndexInfoResBody) resPonseTObject
                            .getResBodyTObject();
                    if (resBody != null) {
                        // 处理倒计时
                        String sysDateTime = resBody.getSysDateTime();
                        String weekDateTime = resBody.getSundayDateTime();
                        // The four time parts are passed in order to setTimeWithDay; a null result
                        // leaves the countdown as it was.
                        int[] time = TravelDateUtils.getTimeDiffParts(sysDateTime, weekDateTime);
                        startCountdown(time);
                        // 就近列表
                        nearList = resBody.getNearList();
                        // 轮播广告
                        adList = resBody.getAdvertismentList();
                        marketingList = resBody.getMarketingList();
                        // Any exception from loading or scrolling the ads is swallowed, so the
                        // steps after the failing call are skipped and the rest of the response is
                        // still applied.
                        if (adList != null && adList.size() > 0) {
                            try {
                                adView.setAdvertismentlistData(adList);
                                adView.startAutoScroll();
                                adLayout.setVisibility(View.VISIBLE);
                            } catch (Exception ignored) {
                            }
                        } else {
                            adView.stopAutoScroll();
                            adLayout.setVisibility(View.GONE);
                        }
                        // 主题分类
                        themeList = resBody.getZtList();
                        setThemeList();
                        // 周末游
                        ArrayList<TravelLineObject> weekendList = resBody.getLineList();
                        setLineList(weekendList);

                        // The marketing grid update is posted for later, so it runs after the
                        // views above have been filled.
                        refreshLayoutLater();

                        sundayDate = resBody.getSundayDateTime();

                        // A non-empty city name from the response wins. When the local name is
                        // empty, the response value is taken even if it is also empty. Only the
                        // field changes here; the title and header keep their text until they are
                        // updated again.
                        String responseCityName = resBody.getCityName();
                        if (TextUtils.isEmpty(cityName)) {
                            cityName = responseCityName;
                        } else if (!TextUtils.isEmpty(responseCityName)
                                && !cityName.equals(responseCityName)) {
                            cityName = responseCityName;
                        }

                        showContent();
                        // The silent location lookup starts only after a good index response.
                        startLocation();
                    }
                }
            }

            // These two steps run for every index response, even a null one, so the loading view
            // never stays up after a reply.
            adapter.notifyDataSetChanged();
            loadingLayout.setVisibility(View.GONE);

        } else if (tag.equals(AppConfig.selfTripApiTable[28][0])) {
            // This branch has no null check on the response body; saveCityList needs it non-null.
            ResponseTObject resPonseTObject = (ResponseTObject) resObj;
            if (resPonseTObject != null) {
                GetSelfTripCityNewInfoResBody resBody = (GetSelfTripCityNewInfoResBody) resPonseTObject
                        .getResBodyTObject();
                saveCityList(resBody);
                SharedPreferences.Editor sp = this.getSharedPreferences("myPreferences_pro",
                        MODE_PRIVATE).edit();
                sp.putString("databaseVersionTravelCity", resBody.getDataVersion());
                sp.commit();
            }
        }
    }

    public void setLineList(ArrayList<TravelLineObject> weekendList) {
        if (weekendList != null && !weekendList.isEmpty()) {
            // Only the first line of the list fills the weekend card; a null or empty list hides
            // the card.
            weekendLine = weekendList.get(0);

            nameView.setText(weekendLine.getSt());
            descView.setText(weekendLine.getMt());
            priceView.setText("\u00A5" + weekendLine.getAd());
            oldPriceView.setText("\u00A5" + weekendLine.getAadv());
            // setFlags replaces all of the old paint's flags with strike-through plus anti-alias,
            // so the old price is drawn struck out.
            oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |
                    Paint.ANTI_ALIAS_FLAG);
            String ordCount = weekendLine.getOrdCount();
            numView.setText("已订" + ordCount);
            imageLoaderForList.displayImage(weekendLine.getImg(), this, imageView);

            weekendLayout.setVisibility(View.VISIBLE);
        } else {
            weekendLayout.setVisibility(View.GONE);
        }
    }

    public void setThemeList() {
        // Up to eight themes fill the buttons in order. For example, five themes show buttons 0 to
        // 4 and hide 5 to 7, and any theme past the eighth is ignored.
        if (themeList != null && !themeList.isEmpty()) {
            themeLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < themeViews.length; i++) {
                if (themeList.size() > i) {
                    TravelZTObject themeObj = themeList.get(i);
                    themeViews[i].setVisibility(View.VISIBLE);
                    themeViews[i].setText(themeObj.getZtTitle());
                    themeViews[i].setOnClickListener(new TravelZtClickListener(this, themeObj));
                } else {
                    themeViews[i].setVisibility(View.GONE);
                }
            }
        } else {
            themeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrDataMore(ResponseHeaderObject responseHeaderObject, String tag) {
        super.setErrDataMore(responseHeaderObject, tag);
        // Only index errors are shown, through the failure view with its retry listener; city-list
        // errors go only to the base class.
        if (tag.equals(AppConfig.selfTripApiTable[25][0])) {
            loadingLayout.setVisibility(View.GONE);
            failureView.showError(responseHeaderObject);
            failureView.setVisibility(View.VISIBLE);
        }
    }

    final void requestIndexData() {
        TravelIndexInfoReqBody body = new TravelIndexInfoReqBody();
        // Coordinates are sent only for a same-city id, and only when both latitude and longitude
        // are non-zero. An empty cityId leaves the city out of the request.
        if (TravelDateUtils.isSameCityId(cityId) && ToastUtil.latitude != 0 && ToastUtil.longitude != 0) {
            body.setLat(String.valueOf(ToastUtil.latitude));
            body.setLon(String.valueOf(ToastUtil.longitude));
        }
        if (!TextUtils.isEmpty(cityId)) {
            body.setCityId(cityId);
        }
        body.setImageSizeType(getImageSizeType());
        Type type = new TravelIndexResponseType(this).getType();
        getDataNoDialog(AppConfig.selfTripApiTable[25], body, type, RequestMode.TYPE_SECOND);
    }

    /**
     * Exact pixel sizes choose the value. 320×480 gives "3", 540×960 or 720×1080 gives "1", and
     * any other size, such as 1080×1920, keeps the default "2". The && pairs bind before ||, as
     * the line breaks suggest.
     */
    private String getImageSizeType() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        String sizeType = "2";
        if (screenWidth == 320 && screenHeight == 480) {
            sizeType = "3";
        } else if (screenWidth == 480 && (screenHeight == 854 || screenHeight == 800)) {
            sizeType = "2";
        } else if (screenWidth == 540 && screenHeight == 960 || screenWidth == 720
                && screenHeight == 1080) {
            sizeType = "1";
        }
        return sizeType;
    }

    /** Width of one of two grid columns after margins and the column spacing. */
    final int getItemWidth() {
        // Integer division rounds down. For example, at 720 px wide, if dipToPx gives 40 px for 20
        // dp and the spacing is 10 px, the width is (720 - 40 - 10) / 2 = 335.
        return (dm.widthPixels - TravelDateUtils.dipToPx(mContext, 20)
                - (int) getResources().getDimension(R.dimen.travel_main_module_horizontal_spacing) * 1) / 2;
    }

    private void refreshLayoutLater() {
        // A Handler made with no arguments posts to the Looper of the thread that creates it, and
        // the grid update runs 200 ms later.
        new Handler().postDelayed(new MarketingGridUpdater(this), 200);
    }

    private void startCountdown(int[] time) {
        if (time != null) {
            // The timer view is created and attached only once; after that, each call only sets
            // the new time and restarts it.
            if (countdown == null) {
                countdown = new CountdownTimerView(mContext, 1000L);
                countdown.setTitle("还剩");
                countdown.setHasSec(false);
                countdown.setTimerBg(R.color.travel_weekendgroup_color);
                countdown.setTimerTextColor(R.color.white);
                // When the countdown ends, MainRefreshCallback is called.
                countdown.setOnFinishedListener(new MainRefreshCallback(this));
                countdownLayout.removeAllViews();
                countdownLayout.addView(countdown);
                countdownLayout.setVisibility(View.VISIBLE);
            }
            countdown.setTimeWithDay(time[0], time[1], time[2], time[3]);
            countdown.start();
        }
    }

    private void startLocation() {
        // LocationHelper is shared through getInstance, so any running lookup is stopped and the
        // callback replaced before a new lookup starts. The null dialog makes this lookup run
        // without a visible prompt.
        LocationHelper.getInstance(this).stopLocation();
        LocationHelper.getInstance(this).setCallback(new CityLocationListener(this));
        LocationHelper.getInstance(this).locateIfStale((Dialog) null);
    }

    private void startLocationWithDialog() {
        LocationHelper.getInstance(this).stopLocation();
        // Uses the switch callback and the base class's alert dialog, so the user sees a progress
        // message while locating before the nearby list opens.
        LocationHelper.getInstance(this).setCallback(
                new CityLocationSwitchListener(this));
        if (alertDialog != null) {
            alertDialog.setMessage("定位中...");
        }
        LocationHelper.getInstance(this).locateIfStale(alertDialog);
    }

}
