/*
 * Lets the user pick departure and arrival cities, swap them with an animated logo and query the
 * lowest-price trend between them. On creation it restores the last searched pair from the history
 * database. Every city change goes through refreshCityViews, which caches each city's name and
 * airport code. A query saves the pair to history and to recent-city prefs and sends the request
 * through loadData; setData then opens the trend detail screen when the reply holds any points.
 * City picks come back through onActivityResult under request codes 110 and 111.
 */
package com.qualerel.train.flight.airport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.qualerel.database.FlightCityDatabase;
import com.qualerel.database.FlightPriceTrendCityHistoryHelper;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.Flight.PriceTrendObject;
import com.qualerel.entity.ReqBodyFlight.GetLowestPriceTendQueryReqBody;
import com.qualerel.entity.ResBodyFlight.GetLowestPriceTendQueryResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.common.FlightCityHistory;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.CitySelectFlightActivity;
import com.qualerel.train.flight.FlightPriceTrendDetailActivity;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.PrefsHelper;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 机票低价走势查询
 */
public class PriceTrendFragment extends BaseFragment implements
        View.OnClickListener {

    private View rootView = null;
    private MyBaseActivity activity;

    // 切换的布局
    RelativeLayout startCityLayout;
    RelativeLayout arriveCityLayout;

    // 起飞、到达城市
    TextView startCityText;
    TextView arriveCityText;

    // 起飞、到达城市的动画
    TextView startCityAnimText;
    TextView arriveCityAnimText;

    // 查询按钮
    private RelativeLayout queryLayout;

    // 中间的交换logo
    ImageView logoView;

    /**
     * Every city from the city database, loaded by restoreCities so that saved names can be
     * matched back to city objects.
     */
    private ArrayList<FlightCityObject> cityList;
    /**
     * Codes and names cached by refreshCityViews from the selected cities. These, not the city
     * objects, are sent in the query and in the detail intent.
     */
    private String startAirportCode;
    private String arriveAirportCode;
    private String startCityName;
    private String arriveCityName;

    /**
     * Currently selected cities. They stay null until restored or picked, and both the query and
     * the swap refuse to run while either is null.
     */
    FlightCityObject startCity;
    FlightCityObject arriveCity;
    private ArrayList<PriceTrendObject> priceTrendList;

    /**
     * Bottom margin in pixels for the arrival animation text. It is read from resources in
     * initViews and used by the swap listener.
     */
    int logoMarginRight;

    private void initViews() {
        startCityLayout = (RelativeLayout) rootView.findViewById(R.id.price_flight_startCity);
        arriveCityLayout = (RelativeLayout) rootView.findViewById(R.id.price_flight_arriveCity);
        startCityText = (TextView) rootView.findViewById(R.id.tv_price_flight_startcity);
        arriveCityText = (TextView) rootView.findViewById(R.id.tv_price_flight_arrivecity);
        startCityAnimText = (TextView) rootView
                .findViewById(R.id.flight_price_startcity_anim);
        arriveCityAnimText = (TextView) rootView
                .findViewById(R.id.flight_price_arrivecity_anim);
        queryLayout = (RelativeLayout) rootView.findViewById(R.id.price_rl_query);
        logoView = (ImageView) rootView.findViewById(R.id.price_iv_flight_logo);

        // 加载监听器
        startCityLayout.setOnClickListener(this);
        arriveCityLayout.setOnClickListener(this);
        queryLayout.setOnClickListener(this);
        logoView.setOnClickListener(this);

        // 恢复“出发城市”与“到达城市”
        restoreCities();

        logoMarginRight = (int) getResources().getDimension(
                R.dimen.flight_change_marginright);

    }

    // 将当前的即时查询条件保存为搜索历史
    private void saveSearchHistory(FlightCityObject startCity,
                                   FlightCityObject arriveCity) {
        // The timestamp uses the device's default time zone and locale and is formatted to the
        // second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(new Date());

        if (startCity != null && arriveCity != null) {
            FlightCityHistory flightCityHistory = new FlightCityHistory();
            flightCityHistory.setStartCityName(startCity.getCityName());
            flightCityHistory.setArriveCityName(arriveCity.getCityName());
            flightCityHistory.setTime(time);

            FlightPriceTrendCityHistoryHelper helper = new FlightPriceTrendCityHistoryHelper(
                    activity.getApplicationContext());
            helper.saveHistory(flightCityHistory);
            helper.close();
        } else {
            ToastUtil.show("请选择出发城市和到达城市", activity.getApplicationContext());
        }
    }

    // 将出发、到达城市保存到最近搜索记录中
    private void saveRecentCities() {
        // Builds a most-recent-first list of at most three names: the current start and arrival
        // texts come first, then earlier saved names not already in the list. For example, saved
        // [A, B, C] with start X and arrival A gives [X, A, B, C], which is trimmed to [X, A, B].
        int num = 0;
        PrefsHelper helper = PrefsHelper.getInstance(activity,
                "myPreferences_pro");
        List<String> savedList = helper
                .getStringListOrEmpty("flight_search_history");
        List<String> newList = new ArrayList<String>();
        newList.add(startCityText.getText().toString());
        newList.add(arriveCityText.getText().toString());
        // 重复的不保存
        for (String savedItem : savedList) {
            boolean flag = true;
            for (String newItem : newList) {
                // Comparing against the growing newList also drops repeats inside the saved list
                // itself.
                if (newItem.equals(savedItem)) {
                    flag = false;
                }
            }
            if (flag) {
                newList.add(savedItem);
            }
        }
        List<String> saveToPrefsList = new ArrayList<String>();
        // 保存三个
        for (String item : newList) {
            if (num < 3) {
                saveToPrefsList.add(item);
                num++;
            }
        }

        // Replaces the whole stored list, so entries beyond the first three are discarded.
        helper.replaceStringList("flight_search_history",
                saveToPrefsList);
    }

    // 切换“出发地”与“到达地”的动画
    private void playSwapAnimation() {
        // Disables the logo for the 500 ms rotation so a second tap cannot start another swap. The
        // listener re-enables it when the animation ends.
        logoView.setClickable(false);
        ObjectAnimator animator = ObjectAnimator.ofFloat(logoView, "rotation",
                new float[]{0, 180}).setDuration(500L);
        // The listener starts the sliding text animation when the rotation begins and swaps the
        // cities when it ends.
        animator.addListener(new PriceTrendSwapAnimationListener(this));
        animator.start();
    }

    // 恢复“出发地”与“到达地”
    private void restoreCities() {
        FlightPriceTrendCityHistoryHelper helper = new FlightPriceTrendCityHistoryHelper(
                activity.getApplicationContext());
        FlightCityHistory history = helper.getLatestHistory();
        // The history row gives only names, so they are matched against the full city list to
        // recover city objects that carry airport codes.
        String savedStartCity = history.getStartCityName();
        String savedArriveCity = history.getArriveCityName();
        helper.close();
        FlightCityDatabase database = new FlightCityDatabase(
                activity.getApplicationContext());
        cityList = database.getAllCities();
        database.close();
        if (savedStartCity != null && !savedStartCity.equals("")) {
            for (int i = 0; i < cityList.size(); i++) {
                // Because of the else-if, a list entry that matches the start name is never also
                // taken as the arrival city.
                if (savedStartCity.equals(cityList.get(i).getCityName())) {
                    startCity = cityList.get(i);
                } else if (savedArriveCity.equals(cityList.get(i).getCityName())) {
                    arriveCity = cityList.get(i);
                }
            }
            // Views are refreshed only when both names were found; a partial match leaves the
            // TextViews untouched.
            if (startCity != null && arriveCity != null) {
                refreshCityViews();
            }
        }

    }

    // 刷新“出发地”与“到达地”的TextView
    final void refreshCityViews() {
        // Copies the name and airport code from each non-null city, so the cached fields match
        // what the TextViews show.
        if (startCity != null) {
            // 刷新出发地
            startCityName = startCity.getCityName();
            startAirportCode = startCity.getAirportCode();
            startCityText.setText(startCityName);
        }
        if (arriveCity != null) {
            // 刷新到达地
            arriveCityName = arriveCity.getCityName();
            arriveAirportCode = arriveCity.getAirportCode();
            arriveCityText.setText(arriveCityName);
        }

        // 北京、上海使用固定的机场三字码
        if (startCityName.equals("北京")) {
            startAirportCode = "PEK";
        }

        if (arriveCityName.equals("北京")) {
            arriveAirportCode = "PEK";
        }

        if (startCityName.equals("上海")) {
            startAirportCode = "SHA";
        }

        if (arriveCityName.equals("上海")) {
            arriveAirportCode = "SHA";
        }
    }

    public void queryPriceTrend(String originAirportCode,
                                String arriveAirportCode) {
        GetLowestPriceTendQueryReqBody lowestPriceParam = new GetLowestPriceTendQueryReqBody();
        lowestPriceParam.setOriginAirportCode(originAirportCode);
        lowestPriceParam.setArriveAirportCode(arriveAirportCode);
        lowestPriceParam.setRefid(AppConfig.getServerUrl());
        // The token's generic type tells loadData how to parse the reply. The reply comes back
        // through setData, which recognises it by the first element of the same flightApiTable
        // entry.
        Type lowestPriceTypeToken = new LowestPriceTypeToken(this)
                .getType();
        loadData(AppConfig.flightApiTable[55],
                lowestPriceParam, lowestPriceTypeToken);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 110 and 111 are the request codes onClick uses for the departure and arrival
        // pickers.
        if (requestCode == 110) {
            // 设置出发城市
            try {
                // If the picker returns no Intent, data is null and the resulting
                // NullPointerException is caught, which leaves the previous city in place.
                startCity = (FlightCityObject) data
                        .getSerializableExtra("FlightCity");
                refreshCityViews();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 111) {
            // 设置到达城市
            try {
                arriveCity = (FlightCityObject) data
                        .getSerializableExtra("FlightCity");
                refreshCityViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onClick(View v) {
        if (v == queryLayout) {
            // 查询所选城市间的最低价走势
            AppUtils.logEventType0(activity, 3091,
                    null);

            // A query needs both cities set with different names. History and recent cities are
            // saved before the request, so they are kept even if the request fails.
            if (startCity != null && arriveCity != null) {
                if (startCity.getCityName().equals(arriveCity.getCityName())) {
                    ToastUtil.show("您的出发城市和到达城市相同，请重新选择",
                            activity.getApplicationContext());
                } else {
                    saveSearchHistory(startCity, arriveCity);
                    saveRecentCities();
                    // Sends the cached codes rather than the city objects' own codes, so the
                    // Beijing and Shanghai overrides apply.
                    queryPriceTrend(startAirportCode, arriveAirportCode);
                }
            } else {
                ToastUtil.show("请选择出发到达城市", activity.getApplicationContext());
            }

        } else if (v == startCityLayout) {
            // 选择出发城市
            AppUtils.logEventType0(activity, 3089,
                    null);
            Intent intent = new Intent(activity,
                    CitySelectFlightActivity.class);
            // The current text is passed to the picker along with a search hint.
            intent.putExtra("cityName", startCityText.getText().toString());
            intent.putExtra("hintName",
                    "请输入(如北京、bj、beijing)");
            startActivityForResult(intent, 110);

        } else if (v == arriveCityLayout) {
            // 选择到达城市
            AppUtils.logEventType0(activity, 3090,
                    null);
            Intent intent = new Intent(activity,
                    CitySelectFlightActivity.class);
            intent.putExtra("cityName", arriveCityText.getText().toString());
            intent.putExtra("hintName",
                    "请输入(如北京、bj、beijing)");
            startActivityForResult(intent, 111);
        } else if (v == logoView) {
            // 点击图标，切换“出发地”与“目的地”
            if (startCity != null && arriveCity != null) {
                if (startCity.getCityName().equals(arriveCity.getCityName())) {
                    ToastUtil.show("您的出发城市和到达城市相同，请重新选择",
                            activity.getApplicationContext());
                } else {
                    playSwapAnimation();
                }
            } else {
                ToastUtil.show("请选择出发到达城市", activity.getApplicationContext());
            }

        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.price_trend, null);
        // The activity must be set before initViews, because restoreCities opens the databases
        // with its application context.
        activity = (MyBaseActivity) getActivity();
        initViews();
        return rootView;
    }

    @Override
    public void setData(Object result, String method) {
        super.setData(result, method);
        // Only the lowest-price trend reply is handled here; other methods get just the base class
        // handling.
        if (method.equals(AppConfig.flightApiTable[55][0])) {
            ResponseTObject<GetLowestPriceTendQueryResBody> responseObject = (ResponseTObject<GetLowestPriceTendQueryResBody>) result;
            GetLowestPriceTendQueryResBody body = responseObject.getResponse()
                    .getBody();
            if (body != null) {
                priceTrendList = body.getPriceTendList();

                // An empty trend list opens nothing and shows no message.
                if (priceTrendList.size() != 0) {

                    // Reuses the train order parameter object. Its from and to stations carry the
                    // start and arrival airport codes, its train number the start city name and
                    // its seat class the arrival city name.
                    TicketOrderParams data = new TicketOrderParams();
                    data.setFromStation(startAirportCode);
                    data.setToStation(arriveAirportCode);
                    data.setTrainNo(startCityName);
                    data.setSeatClass(arriveCityName);

                    Intent intent = new Intent(activity,
                            FlightPriceTrendDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", data);
                    bundle.putSerializable("priceTrendObjectArrayList",
                            priceTrendList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }
}
