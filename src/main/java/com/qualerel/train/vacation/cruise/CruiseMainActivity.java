/*
 * Cruise search home screen. onCreate runs initialize, then restorePreferences, then
 * loadAdvertisements, because restoring sets text on views that initialize looks up, and the ad
 * reply fills the control it creates. The departure and destination start from saved preferences
 * or defaults, are changed through VacationLeaveCityActivity with startActivityForResult, and are
 * saved again in onActivityResult. Search checks both labels against the placeholder before
 * passing the city names and ids to VacationListFragmentActivity. The recommended-line reply
 * arrives in setDataMore, which fills the advertisement strip and shows it only when the list has
 * entries.
 */
package com.qualerel.train.vacation.cruise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.entity.resbodyvacation.GetRecomendLineInfoResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.AdvertisementControlLayout;
import com.qualerel.train.setting.VacationCollectionFragmentActivity;
import com.qualerel.train.vacation.VacationLeaveCityActivity;
import com.qualerel.train.vacation.VacationListFragmentActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 邮轮首页
 */
public class CruiseMainActivity extends MyBaseActivity {

    /**
     * These labels show the current choices; onClick compares their text, not the fields, with
     * noRouteHint to decide whether search may go ahead.
     */
    private TextView departCityView;
    private TextView arriveCityView;

    private LinearLayout adLayout;
    private LinearLayout searchLayout;
    private AdvertisementControlLayout advertisementLayout;

    private RelativeLayout departCityLayout;
    private RelativeLayout arriveCityLayout;

    /**
     * Replaced as a whole by the list from the recommended-line reply, which may be null.
     */
    private ArrayList<AdvertismentObject> advertisements = new ArrayList<AdvertismentObject>();

    /***************************************************** 默认首页界面启动时 ******************************************************/
    // 默认上海出发
    private String departCity = "上海";
    /**
     * Default departure id paired with departCity; a non-empty saved value or a picker result
     * overwrites both.
     */
    private String departCityId = "321";
    /**
     * Placeholder for the destination label: setArriveCityText shows it in grey, and onClick
     * treats a label equal to it as not yet chosen.
     */
    private final String noRouteHint = "请选择邮轮线路";

    /***************************************************** Preferences存储 ******************************************************/
    protected PrefsHelper preferences;

    /**
     * Preference keys, assigned only in restorePreferences, so they stay null until it has run;
     * onActivityResult writes under them.
     */
    private String departCityKey;
    private String departCityIdKey;
    private String arriveCityKey;
    private String arriveCityIdKey;

    /**
     * Destination name and id, null until restored or picked; openSearchList sends them as title
     * and dest.
     */
    private String arriveCity;
    private String arriveCityId;

    /**************************************************** 值监听都采用这一个值来作为判断依据 *****************************************************/
    /** 目的地返回值 */
    public static final int OK_ARRIVE_CITY = 101;
    /** 出发地返回值 */
    public static final int OK_LEAVE_CITY = 201;
    /** 出发地标记符 */
    public static final int CRUISE_LEAVE_CITY = 1;
    /** 目的地标记符 */
    public static final int CRUISE_ARRIVE_CITY = 2;

    /** 请求目的地 */
    private final int requestArriveCity = 2048;
    /** 请求出发地 */
    private final int requestLeaveCity = 2049;

    /**
     * Tag passed to the collection screen from the favourites menu item; nothing in this class
     * changes it.
     */
    private int collectionTag = 1;

    /**
     * Looks up the views and builds the advertisement control with its event id. Taps on both city
     * rows and on the search row are sent to this activity's onClick.
     */
    private void initialize() {
        setActionBarTitle("邮轮");

        adLayout = (LinearLayout) findViewById(R.id.ll_vacation_cruise_ad);
        advertisementLayout = new AdvertisementControlLayout(this);
        advertisementLayout.setEventId(6111);
        adLayout.addView(advertisementLayout);
        // Stays hidden until setDataMore receives at least one advertisement.
        adLayout.setVisibility(View.GONE);

        departCityView = (TextView) findViewById(R.id.tv_cruise_depart_city);
        arriveCityView = (TextView) findViewById(R.id.tv_cruise_arrive_city);

        departCityLayout = (RelativeLayout) findViewById(R.id.rl_cruise_depart_city);
        arriveCityLayout = (RelativeLayout) findViewById(R.id.rl_cruise_arrive_city);

        searchLayout = (LinearLayout) findViewById(R.id.ll_cruise_search);

        departCityLayout.setOnClickListener(this);
        arriveCityLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
    }

    private void openCollection(int tag) {
        Intent it = new Intent(activity, VacationCollectionFragmentActivity.class);
        it.putExtra("tag", tag);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing collection screen to the front and clears
        // activities above it, instead of stacking another copy.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(it);
    }

    /**
     * 跳转到城市选择界面
     */
    private void openLeaveCityPicker(int cityFrom, int requestCode) {
        // Both directions use the same picker. cityFrom tells it which side is being chosen,
        // srcCityId passes the current departure id, and requestCode sends the result to the right
        // case in onActivityResult.
        Intent it_leave_city = new Intent(activity, VacationLeaveCityActivity.class);
        it_leave_city.putExtra("cityFrom", cityFrom);
        it_leave_city.putExtra("srcCityId", departCityId);
        startActivityForResult(it_leave_city, requestCode);
    }

    /**
     * Colours the destination label by its content: the placeholder in light grey, a real city in
     * dark.
     */
    private void setArriveCityText(String text) {
        if (noRouteHint.equals(text)) {
            arriveCityView.setTextColor(getResources().getColor(R.color.c_tcolor_light_grey));
        } else {
            arriveCityView.setTextColor(getResources().getColor(R.color.c_tcolor_dark));
        }
        arriveCityView.setText(text);
    }

    /**
     * Each stored value replaces the current one only when it is non-empty, so missing or blank
     * entries keep the built-in departure default or leave the destination null.
     */
    private void restorePreferences() {
        departCityKey = "cruiseLeaveCity";
        departCityIdKey = "cruiseLeaveCityId";
        arriveCityKey = "cruiseArriveCity";
        arriveCityIdKey = "cruiseArriveCityId";

        // 恢复出发地
        if (!TextUtils.isEmpty(preferences.getString(departCityKey))) {
            departCity = preferences.getString(departCityKey);
        }

        // 恢复出发地ID
        if (!TextUtils.isEmpty(preferences.getString(departCityIdKey))) {
            departCityId = preferences.getString(departCityIdKey);
        }

        // 恢复目的地
        if (!TextUtils.isEmpty(preferences.getString(arriveCityKey))) {
            arriveCity = preferences.getString(arriveCityKey);
        }

        // 恢复目的地ID
        if (!TextUtils.isEmpty(preferences.getString(arriveCityIdKey))) {
            arriveCityId = preferences.getString(arriveCityIdKey);
        }

        departCityView.setText(departCity);
        // A missing destination shows the placeholder; for example, a first launch with nothing
        // saved displays noRouteHint in grey.
        setArriveCityText(TextUtils.isEmpty(arriveCity) ? noRouteHint : arriveCity);
    }

    /**
     * 加载推荐路线数据
     */
    private void loadAdvertisements() {
        // The TypeToken subclass supplies the generic reply type that Gson needs; the parsed reply
        // comes back through setDataMore.
        Type type = new CruiseRecommendLineType(this).getType();
        EmptyReqBody reqBody = new EmptyReqBody();

        // Sent without a progress dialog; setDataMore picks out the reply by the first column of
        // the same holidayApiTable row.
        getDataNoDialog(AppConfig.holidayApiTable[24], reqBody, type, RequestMode.TYPE_SECOND);
    }

    /**
     * 打开搜索列表
     */
    private void openSearchList() {
        // The destination is passed by id as dest and by name as title, and the departure by both
        // name and id.
        Intent intent = new Intent(activity, VacationListFragmentActivity.class);
        intent.putExtra("activity_tag", "cruise_search_activity");
        intent.putExtra("tag", CRUISE_LEAVE_CITY);
        intent.putExtra("leaveCity", departCity);
        intent.putExtra("leaveCityId", departCityId);
        intent.putExtra("dest", arriveCityId);
        intent.putExtra("title", arriveCity);
        intent.putExtra("isFromSearch", true);
        startActivity(intent);
    }

    /**
     * 城市选择返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is taken only when its result code matches and data is non-null; any other code
        // or missing data leaves the current choices as they are.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestArriveCity: // 目的地
                if (resultCode == OK_ARRIVE_CITY && data != null) {
                    arriveCity = data.getStringExtra("selectCity");
                    arriveCityId = data.getStringExtra("selectCityId");
                    // The new destination is shown and saved under both keys, so
                    // restorePreferences brings it back on the next launch.
                    setArriveCityText(arriveCity);
                    preferences.putString2(arriveCityKey, arriveCity);
                    preferences.putString2(arriveCityIdKey, arriveCityId);
                }
                break;
            case requestLeaveCity: // 出发地
                if (resultCode == OK_LEAVE_CITY && data != null) {
                    departCity = data.getStringExtra("selectCity");
                    departCityId = data.getStringExtra("selectCityId");
                    departCityView.setText(departCity);
                    // A new departure resets the destination label to the placeholder, so search
                    // is blocked until a destination is picked again.
                    setArriveCityText(noRouteHint);
                    preferences.putString2(departCityKey, departCity);
                    preferences.putString2(departCityIdKey, departCityId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_cruise_depart_city: // 出发地
                AppUtils.logEventType1(activity, 6004, null);
                openLeaveCityPicker(CRUISE_LEAVE_CITY, requestLeaveCity);
                break;
            case R.id.rl_cruise_arrive_city: // 目的地
                AppUtils.logEventType1(activity, 6005, null);
                openLeaveCityPicker(CRUISE_ARRIVE_CITY, requestArriveCity);
                break;
            case R.id.ll_cruise_search: // 搜索
                AppUtils.logEventType1(activity, 6098, null);
                // Each failing check shows its toast and returns before openSearchList.
                if (arriveCityView.getText().toString().equals(noRouteHint)) {
                    showToast("请选择邮轮线路。", false);
                    return;
                }
                if (departCityView.getText().toString().equals(noRouteHint)) {
                    showToast("请选择出发城市。", false);
                    return;
                }
                openSearchList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vacation_cruise_search_main_layout);
        AppUtils.logEventType2(this, 6110, null);

        // Preferences must be opened before restorePreferences reads them.
        preferences = PrefsHelper.getInstance(this, "myPreferences_pro");

        initialize();
        restorePreferences();
        loadAdvertisements();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared travel menu, whose favourites item opens the collection screen in
        // onOptionsItemSelected.
        getSupportMenuInflater().inflate(R.menu.action_bar_travel_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_shoucang: // 收藏
                AppUtils.logEventType0(this, 6055, null);
                openCollection(collectionTag);
                break;

            default:
                break;
        }
        // Every item, handled here or not, is still passed on to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setDataMore(Object resultTObject, String operationTag) {
        // The base class sees every reply first; this override acts only on the recommended-line
        // tag.
        super.setDataMore(resultTObject, operationTag);
        // 加载推荐路线数据
        if (operationTag.equals(AppConfig.holidayApiTable[24][0])) {
            // Any level of the reply may be null. The ad strip is shown only when the list has at
            // least one entry; otherwise it stays hidden as initialize left it.
            if (resultTObject != null) {
                ResponseTObject<GetRecomendLineInfoResBody> result = (ResponseTObject<GetRecomendLineInfoResBody>) resultTObject;
                if (result != null) {
                    GetRecomendLineInfoResBody resBody = result.getResBodyTObject();
                    if (resBody != null) {
                        advertisements = resBody.getAdvertismentList();
                        // The list is handed to the control even when it is null or empty.
                        advertisementLayout.setAdvertismentlistData(advertisements);

                        if (advertisements != null) {
                            if (advertisements.size() > 0) {
                                adLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setErrDataMore(ResponseHeaderObject resHeader, String operationTag) {
        // Errors are left to the base class, so a failed ad load keeps the strip hidden.
        super.setErrDataMore(resHeader, operationTag);
    }

}
