/*
 * Shows the destinations from the intent as tappable markers on a Baidu map, together with the
 * user's position. It runs a driving search between a chosen start and end, then hands the trip to
 * an installed map app or to the step list screen. onCreate reads the destinations and binds the
 * views, then calls locateAndLoad. With cached coordinates, locateAndLoad builds navigationInfos
 * as "my location" followed by every destination, creates the overlays and the MKSearch in
 * initOverlays, and searches; without them it starts LocationHelper with TrafficLocationListener.
 * Route results go to RouteSearchListener, and stepList, distance and time are only read in this
 * class.
 */
package com.qualerel.train.travel;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviPara;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.entity.Travel.TravelTrafficInfo;
import com.qualerel.entity.Travel.TravelTrafficStepsBundle;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseMapActivity;
import com.qualerel.train.map.HotelOverlayItem;
import com.qualerel.train.map.ItemOverlay;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TravelTrafficInfoActivity extends MyBaseMapActivity implements
        View.OnClickListener {
    private final int walkTimeLimit = 45;


    /**
     * Holds one HotelOverlayItem per destination, added in destination order, so currentItemIndex
     * addresses both this overlay and destinations.
     */
    public ItemOverlay myItemizedOverlay;
    RouteOverlay routeOverlay;
    TransitOverlay transitOverlay;
    private MyLocationOverlay myLocationOverlay;

    String time;
    private HotelOverlayItem selectedItem;
    private TextView popupName;

    private LinearLayout popupBgLayout;
    private DestinationSelectPopup naviPopup;

    private MapController mapController;
    private MKSearch searcher;
    private MKPlanNode startNode;
    private MKPlanNode endNode;

    /**
     * Candidate endpoints: index 0 is "my location", then each destination in order; the
     * start/destination popup receives a shallow copy.
     */
    private ArrayList<TravelTrafficInfo> navigationInfos;

    public ArrayList<TravelTrafficInfo> destinations;
    private TravelTrafficInfo myLocationInfo;
    /**
     * The current route endpoints; both must be non-null before the search button or searchRoute
     * will go on.
     */
    public TravelTrafficInfo staNavigationInfo;
    public TravelTrafficInfo endNavigationInfo;

    private Button searchButton;
    private RelativeLayout startLayout;
    private RelativeLayout destLayout;
    public TextView tv_start;
    public TextView tv_dest;

    RelativeLayout rootLayout;
    RelativeLayout bottomLayout;
    TextView infoText;
    private String[] transportModes = new String[] { "驾车", "步行" };
    private int[] transportIcons = new int[] { R.drawable.car, R.drawable.walk };

    private ImageView popupArrow;

    /**
     * Route instructions handed to the step list; when the list is empty, the no-map-app path only
     * shows a toast.
     */
    ArrayList<String> stepList = new ArrayList<String>();

    /**
     * When true, the step list labels the start "我的位置" and takes the destination name from the
     * selected marker instead of from the two text rows.
     */
    private boolean usingMyLocation = false;

    private Drawable markerIcon;

    private final int transferLimit = 5;
    MapView mapView;

    /**
     * Sent to the step list as String.valueOf(distance), where "公里" is appended.
     */
    double distance;

    View popupView;

    private LinearLayout mapPopLayout;

    /**
     * Parallel to mapAppPackages: the name at index i is offered only if the package at index i is
     * installed.
     */
    private String[] mapAppNames = new String[] { "百度地图", "谷歌地图",
            "高德地图" };
    private String[] mapAppPackages = new String[] { "com.baidu.BaiduMap",
            "com.google.android.apps.maps", "com.autonavi.minimap" };

    /**
     * Index into destinations for the marker whose popup is showing; the popup's detail link and
     * arrow are driven by this entry.
     */
    protected int currentItemIndex = 0;

    @Override
    protected MapView getMapView() {
        return mapView;
    }

    /**
     * The extra is cast without a check; when it is missing, destinations stays null, which
     * initOverlays and locateAndLoad handle.
     */
    @SuppressWarnings("unchecked")
    private void loadDestinations() {
        destinations = (ArrayList<TravelTrafficInfo>) getIntent()
                .getSerializableExtra("destinations");
    }

    /**
     * Mode 0 picks the start and mode 1 the destination, as sent from onClick; the dimmed
     * background is shown before the popup, which is anchored below the start row.
     */
    private void showNaviPopup(int mode) {
        naviPopup = new DestinationSelectPopup(TravelTrafficInfoActivity.this,
                (ArrayList<TravelTrafficInfo>) navigationInfos.clone(), mode);
        if (!naviPopup.isShowing()) {
            ToastUtil.showPopBg(popupBgLayout);
            naviPopup.showAsDropDown(activity.findViewById(R.id.rl_start));
        }
    }

    /**
     * The same apps array goes to the adapter and to the click listener, so a tapped row position
     * maps back to the name shown.
     */
    private void showMapChooser(String[] apps) {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                TravelTrafficInfoActivity.this);
        builder.setTitle("选择导航方式");
        DestinationListAdapter adapter = new DestinationListAdapter(
                TravelTrafficInfoActivity.this);
        adapter.names = apps;

        builder.setAdapter(adapter, new MapAppChooserListener(
                TravelTrafficInfoActivity.this, apps));
        builder.create().show();

    }

    /**
     * Reads the whole installed-package list on every call and matches the package name exactly,
     * so getAvailableMapApps scans the list once for each known map app.
     */
    private boolean isAppInstalled(String pkgName) {
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                pName.add(pinfo.get(i).packageName);
            }
        }
        return pName.contains(pkgName);
    }

    /**
     * Must run before locateAndLoad, because it creates mapView, mapController and the two plan
     * nodes that later searches reuse.
     */
    private void initViews() {
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        infoText = (TextView) findViewById(R.id.tv_tv_info);
        searchButton = (Button) findViewById(R.id.btn_bottom_search);
        searchButton.setOnClickListener(TravelTrafficInfoActivity.this);
        popupBgLayout = (LinearLayout) findViewById(R.id.ll_popupbg);

        mapView = (MapView) findViewById(R.id.map_view);
        startLayout = (RelativeLayout) findViewById(R.id.rl_start);
        destLayout = (RelativeLayout) findViewById(R.id.rl_dest);
        startLayout.setOnClickListener(TravelTrafficInfoActivity.this);
        destLayout.setOnClickListener(TravelTrafficInfoActivity.this);

        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_dest = (TextView) findViewById(R.id.tv_dest);

        // 地图部分
        mapView.setBuiltInZoomControls(true);
        mapController = mapView.getController();
        mapController.setZoom(15);
        mapController.enableClick(true);


        myLocationOverlay = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(myLocationOverlay);

        // Seeds the location overlay from the cached coordinates in ToastUtil, which may still be
        // zero.
        LocationData locData = new LocationData();
        locData.latitude = ToastUtil.latitude;
        locData.longitude = ToastUtil.longitude;
        // 设置定位数据
        myLocationOverlay.setData(locData);

        // These nodes are reused; each search only overwrites their pt.
        startNode = new MKPlanNode();
        endNode = new MKPlanNode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanFlip(false);
        getSlidingMenu().setSlidingEnabled(false);
        rootLayout = (RelativeLayout) layoutInflater.inflate(
                R.layout.travel_traffic_info_layout, null);
        setContentView(rootLayout);
        setActionBarTitle("交通指南");

        // Destinations must be loaded and views bound before locateAndLoad builds the overlays and
        // starts a search.
        loadDestinations();
        initViews();

        removeWhiteView();

        locateAndLoad();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LocationHelper is a shared instance, so its state is reset here; searcher exists only if
        // initOverlays ran with destinations.
        LocationHelper.getInstance(this).reset();
        if (searcher != null) {
            searcher.destory();
        }
    }

    // ===============================================================================
    // 其他部分
    // ===============================================================================

    private void removeWhiteView() {
        View white = findViewById(R.id.white_view);
        // Above Honeycomb the white view is removed at once; on Honeycomb and earlier it goes to
        // DelayedRemoveTask on a new thread, so SDK 11 takes the thread path because the test is
        // strictly greater.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            rootLayout.removeView(white);
        } else {
            new Thread(new DelayedRemoveTask(this, white)).start();
        }
    }

    /**
     * Packs the endpoint names, steps, distance and time into a TravelTrafficStepsBundle for
     * TravelTrafficStepListActivity; with usingMyLocation set and no selected marker, the
     * destination stays unset.
     */
    private void openStepList() {
        if (stepList == null || stepList.isEmpty()) {
            showToast("暂无导航信息", false);
            return;
        }
        TravelTrafficStepsBundle stepsInfo = new TravelTrafficStepsBundle();
        if (usingMyLocation) {
            if (selectedItem != null) {
                stepsInfo.setDest(selectedItem.getHotelName());
            }
            stepsInfo.setStart("我的位置");
        } else {
            stepsInfo.setDest(tv_dest.getText().toString());
            stepsInfo.setStart(tv_start.getText().toString());
        }
        stepsInfo.setStepList(stepList);
        stepsInfo.setDistance(String.valueOf(distance));
        stepsInfo.setTime(time);
        Intent intent = new Intent(this, TravelTrafficStepListActivity.class);
        intent.putExtra("stepsInfo", stepsInfo);
        startActivity(intent);
    }

    /**
     * Closes the loading dialog only when it exists and is showing, so repeated calls are
     * harmless.
     */
    final void dismissLoading() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Shows the base activity's dialog only when it exists and is not already visible, so a second
     * search does not show it again.
     */
    private void showLoading() {
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.setMessage("正在为您加载导航信息...");
            alertDialog.show();
        }
    }

    /**
     * Returns the names of installed apps in the fixed order of the arrays, or null rather than an
     * empty array; onClick treats null as "no map app" and falls back to the step list.
     */
    private String[] getAvailableMapApps() {
        ArrayList<String> availableNames = new ArrayList<String>();
        for (int i = 0; i < mapAppPackages.length; ++i) {
            if (isAppInstalled(mapAppPackages[i])) {
                availableNames.add(mapAppNames[i]);
            }
        }
        if (availableNames == null || availableNames.isEmpty()) {
            return null;
        }
        return availableNames.toArray(new String[availableNames.size()]);
    }

    // 得出小时和分钟
    public String convertToHourAndMin(double originTime) {
        Integer hour = Integer.valueOf((int) originTime);
        BigDecimal b1 = new BigDecimal(Double.toString(originTime));
        BigDecimal b2 = new BigDecimal(Double.toString(hour));
        BigDecimal b3 = new BigDecimal(Double.toString(60));
        double smini = b1.subtract(b2).multiply(b3).doubleValue();
        Integer minute = Integer.valueOf((int) smini);
        BigDecimal b4 = new BigDecimal(Double.toString(smini));
        BigDecimal b5 = new BigDecimal(Double.toString(minute));
        // Adding 0.5 before truncating rounds to the nearest second, so 29.6 becomes 30.
        int sec = (int) (b4.subtract(b5).multiply(b3).doubleValue() + 0.5);
        StringBuffer sb = new StringBuffer();
        if (hour != 0) {
            sb.append(hour).append("小时");
        }
        if (minute != 0) {
            sb.append(minute).append("分钟");
        }
        if (hour == 0 && minute == 0 && sec == 0) {
            sb.append("0");
        }
        return sb.toString();
    }

    public void dismissPopBg() {
        ToastUtil.hidePopBg(popupBgLayout);
    }

    /**
     * Coordinates go into GeoPoint as millionths of a degree, truncated, so latitude 30.5 becomes
     * 30500000; if the Baidu app cannot navigate, the exception is only printed and the user sees
     * nothing.
     */
    public void goBaiDuMap() {
        NaviPara mNaviPara = new NaviPara();
        mNaviPara.startPoint = new GeoPoint((int) (staNavigationInfo.getLat() * 1E6), (int) (staNavigationInfo.getLon() * 1E6));
        mNaviPara.startName = staNavigationInfo.getName();
        mNaviPara.endPoint = new GeoPoint((int) (endNavigationInfo.getLat() * 1E6), (int) (endNavigationInfo.getLon() * 1E6));
        mNaviPara.endName = endNavigationInfo.getName();
        try {
            BaiduMapNavigation.openBaiduMapNavi(mNaviPara,
                    TravelTrafficInfoActivity.this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an Amap route URI from both endpoints' latitude, longitude and name, and restricts
     * the VIEW intent to the Amap package.
     */
    public void goGaoDeMap() {
        StringBuilder uri = new StringBuilder("androidamap://route?sourceApplication=softname&slat=");
        uri = uri.append(staNavigationInfo.getLat()).append("&slon=")
                .append(staNavigationInfo.getLon()).append("&sname=")
                .append(staNavigationInfo.getName()).append("&dlat=")
                .append(endNavigationInfo.getLat()).append("&dlon=")
                .append(endNavigationInfo.getLon()).append("&dname=")
                .append(endNavigationInfo.getName()).append("&dev=0&m=0&t=2&showType=1");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(uri.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * Passes the start and end as "lat,lon" pairs in saddr and daddr, and targets the Maps
     * activity class inside the Google Maps package directly.
     */
    public void goGoogleMap() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("http://ditu.google.cn/maps?")
                .append("hl=zh&mrt=loc&saddr=").append(staNavigationInfo.getLat())
                .append(",").append(staNavigationInfo.getLon()).append("&daddr=")
                .append(endNavigationInfo.getLat()).append(",")
                .append(endNavigationInfo.getLon());
        Intent gintent = new Intent(Intent.ACTION_VIEW, Uri
                .parse(stringBuilder.toString()));
        gintent.addFlags(0);
        gintent.setClassName(mapAppPackages[1], "com.google.android.maps.MapsActivity");
        startActivity(gintent);

    }

    /**
     * Pans with animation to the entry's coordinates without changing the zoom.
     */
    public void goToMapPoint(TravelTrafficInfo info) {
        GeoPoint gpoint = new GeoPoint((int) (info.getLat() * 1E6),
                (int) (info.getLon() * 1E6));
        mapView.getController().animateTo(gpoint);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == startLayout.getId()) {
            showNaviPopup(0);
        } else if (v.getId() == destLayout.getId()) {
            showNaviPopup(1);
        } else if (v.getId() == searchButton.getId()) {
            // Both endpoints must be chosen; otherwise only a toast appears.
            if (staNavigationInfo == null || endNavigationInfo == null) {
                showToast("抱歉，暂缺导航信息", false);
                return;
            }
            String[] mapNames = getAvailableMapApps();
            if (mapNames == null) {
                openStepList();
            } else {
                showMapChooser(mapNames);
            }
        } else if (v.getId() == mapPopLayout.getId()) {
            // Details open only for a tcId that is non-empty and not "0", the same rule
            // updateDetailButton uses to disable the popup.
            TravelTrafficInfo info = destinations.get(currentItemIndex);
            if (info != null) {
                String tcId = info.getTcId();
                if (!TextUtils.isEmpty(tcId) && !"0".equals(tcId)) {
                    Intent intent = new Intent(this,
                            TravelBusinessInfoActivity.class);
                    intent.putExtra("type", info.getrType());
                    intent.putExtra("id", tcId);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Every item comes from initOverlays as a HotelOverlayItem, so the cast holds for those items.
     * The detail button reads destinations at currentItemIndex, not the tapped item, so the index
     * must already point at the tapped entry.
     */
    public void showPopView(OverlayItem item) {
        // 更新气泡位置,并使之显示
        if (item != null) {
            selectedItem = (HotelOverlayItem) item;
            MapView.LayoutParams geoLP = (MapView.LayoutParams) popupView
                    .getLayoutParams();
            geoLP.point = item.getPoint();
            mapView.updateViewLayout(popupView, geoLP);
            popupView.setVisibility(View.VISIBLE);
            popupName.setText(AppUtils.toHalfWidth(AppUtils
                    .normalizePunctuation(selectedItem.getHotelName())));
            updateDetailButton(destinations.get(currentItemIndex).getTcId());
            mapController.animateTo(item.getPoint());
            mapView.refresh();
        }
    }

    /**
     * An empty tcId or "0" means there is no detail page: the arrow is hidden and the popup stops
     * taking clicks.
     */
    private void updateDetailButton(String tcId) {
        if (TextUtils.isEmpty(tcId) || "0".equals(tcId)) {
            popupArrow.setVisibility(View.GONE);
            mapPopLayout.setEnabled(false);
        } else {
            popupArrow.setVisibility(View.VISIBLE);
            mapPopLayout.setEnabled(true);
        }
    }

    // ==============================================================

    private void startLocating() {
        // The callback is registered before locating starts, so the listener is in place when a
        // result arrives.
        LocationHelper.getInstance(this).setCallback(new TrafficLocationListener(this));
        LocationHelper.getInstance(this).startLocating(true);
    }

    /**
     * 根据起终点进行驾游搜索进行更新
     */
    final void searchDrivingRoute() {
        // Searches only when there are exactly two candidates, that is, my location plus a single
        // destination; with more, the endpoints stay null until they are picked in the popup. When
        // reached from locateAndLoad with two entries, destinations is non-empty, so initOverlays
        // has already created searcher.
        if (navigationInfos.size() != 2)
            return;
        staNavigationInfo = navigationInfos.get(0);
        endNavigationInfo = navigationInfos.get(1);
        tv_start.setText(staNavigationInfo.getName());
        tv_dest.setText(endNavigationInfo.getName());
        searcher.setDrivingPolicy(0);
        startNode.pt = new GeoPoint(
                (int) (staNavigationInfo.getLat() * 1E6),
                (int) (staNavigationInfo.getLon() * 1E6));
        endNode.pt = new GeoPoint((int) (endNavigationInfo.getLat() * 1E6),
                (int) (endNavigationInfo.getLon() * 1E6));


        // The result arrives later through the RouteSearchListener registered in initOverlays.
        searcher.drivingSearch("", startNode, "", endNode);

    }

    /**
     * The popup view is inflated and attached to the map, anchored bottom-centre at a geo point,
     * even when there are no destinations; the markers, the first popup and the searcher are
     * created only when there are.
     */
    final void initOverlays() {
        markerIcon = getResources().getDrawable(R.drawable.icon_mapcallout);

        popupView = layoutInflater.inflate(
                R.layout.travel_map_pop_layout, null);
        mapPopLayout = (LinearLayout) popupView.findViewById(R.id.ll_map_pop);
        popupName = (TextView) popupView.findViewById(R.id.tv_name);
        popupArrow = (ImageView) popupView.findViewById(R.id.img_arrow);

        MapView.LayoutParams params = new MapView.LayoutParams(
                MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
                Gravity.BOTTOM | Gravity.CENTER);
        mapView.addView(popupView, params);
        mapPopLayout.setOnClickListener(TravelTrafficInfoActivity.this);
        myItemizedOverlay = new ItemOverlay(markerIcon, mapView);
        myItemizedOverlay
                .setOnItemTapListener(new TrafficOverlayTapListener(this));
        myItemizedOverlay.setOnMapTapListener(new TrafficMapTapListener(this));

        if (destinations != null && !destinations.isEmpty()) {
            HotelListItemObject itemObject;
            for (TravelTrafficInfo data : destinations) {
                itemObject = new HotelListItemObject();
                itemObject.setHotelName(data.getName());
                HotelOverlayItem overlay = new HotelOverlayItem(new GeoPoint(
                        (int) (data.getLat() * 1E6), (int) (data.getLon() * 1E6)),
                        itemObject);
                // A value of -1 means no custom resource, so the overlay's default marker stays.
                if (data.getBackgroundImageResource() != -1) {
                    overlay.setMarker(getResources().getDrawable(
                            data.getBackgroundImageResource()));
                }
                myItemizedOverlay.addItem(overlay);
            }
            // 显示第一个气泡
            selectedItem = (HotelOverlayItem) myItemizedOverlay.getAllItem()
                    .get(0);
            mapController.setCenter(selectedItem.getPoint());
            MapView.LayoutParams params2 = (MapView.LayoutParams) popupView
                    .getLayoutParams();
            params2.point = selectedItem.getPoint();
            mapView.updateViewLayout(popupView, params2);
            popupView.setVisibility(View.VISIBLE);
            popupName.setText(selectedItem.getHotelName());

            updateDetailButton(destinations.get(currentItemIndex).getTcId());

            mapView.getOverlays().add(myItemizedOverlay);
            mapView.refresh();
            // searcher is created only here, so searchRoute and searchDrivingRoute depend on
            // initOverlays having run with destinations.
            searcher = new MKSearch();
            searcher.init(app.mapManager, new RouteSearchListener(this));
        }

    }

    /**
     * 确定起点，并加载导航
     */
    final void locateAndLoad() {
        // Rebuilds the candidate list on every call.
        navigationInfos = new ArrayList<TravelTrafficInfo>();
        LocationData locData = new LocationData();
        // Cached coordinates count only when both are non-zero; if either is exactly 0.0, a fresh
        // location fix is requested instead.
        if (ToastUtil.latitude != 0.0 && ToastUtil.longitude != 0.0) {
            locData.latitude = ToastUtil.latitude;
            locData.longitude = ToastUtil.longitude;
            myLocationOverlay = new MyLocationOverlay(mapView);
            // 设置定位数据
            myLocationOverlay.setData(locData);
            mapView.getOverlays().add(myLocationOverlay);

            myLocationInfo = new TravelTrafficInfo(ToastUtil.latitude, ToastUtil.longitude, "我的位置",
                    R.drawable.icon_mapcallout, "我的位置", "");
            navigationInfos.add(myLocationInfo);
            for (int i = 0; destinations != null && i < destinations.size(); ++i) {
                navigationInfos.add(destinations.get(i));
            }
            initOverlays();
            searchDrivingRoute();
        } else {
            startLocating();
        }
    }

    /**
     * Unlike searchDrivingRoute, this shows the loading dialog, hides the bottom info bar and
     * clears usingMyLocation before searching between the current endpoints.
     */
    protected void searchRoute() {
        if (staNavigationInfo == null || endNavigationInfo == null) {
            return;
        }
        showLoading();
        usingMyLocation = false;
        bottomLayout.setVisibility(View.GONE);
        searcher.setDrivingPolicy(0);
        startNode.pt = new GeoPoint((int) (staNavigationInfo.getLat() * 1E6), (int) (staNavigationInfo.getLon() * 1E6));
        endNode.pt = new GeoPoint((int) (endNavigationInfo.getLat() * 1E6), (int) (endNavigationInfo.getLon() * 1E6));
        searcher.drivingSearch(null, startNode, null, endNode);
    }
}
