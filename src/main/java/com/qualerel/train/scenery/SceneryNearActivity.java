/*
 * Shows the hotels, food, entertainment and bus stops around one scenery, either as four pager
 * pages or as markers on a Baidu map. Requests for the tabs go out without a dialog through
 * getNearHotels, getNearFoods and getNearByInfo. setDataMore tells the replies apart by service
 * name, refills that tab's list, hands it to the tab's page and redraws the map when it is
 * showing. currentTab, the four result lists and the map overlay are shared by these steps, and
 * showResultsOnMap rebuilds every marker from the current tab's list.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.entity.ReqBodyHotel.GetHotelListByLonlatReqBody;
import com.qualerel.entity.ReqBodyScenery.BaiduPlaceSearchReqBody;
import com.qualerel.entity.ReqBodyScenery.GetNearLatLonListReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelListByLonlatResBody;
import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.entity.ResBodyScenery.BaiduPlaceSearchObject;
import com.qualerel.entity.ResBodyScenery.BaiduPlaceSearchResBody;
import com.qualerel.entity.ResBodyScenery.GetNearLatLonListResponseBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.NearLatLonInfo;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.hotel.NavigationMapActivity;
import com.qualerel.train.map.BaiduPlaceOverlayItem;
import com.qualerel.train.map.HotelOverlayItem;
import com.qualerel.train.map.ItemOverlay;
import com.qualerel.train.map.NearSceneryOverlayItem;
import com.qualerel.train.model.LocationInfo;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.util.AppConfig;
import com.qualerel.util.NetworkUtils;

import java.util.ArrayList;

/**
 * 附近玩乐：景区周边的酒店、美食、娱乐、公交，列表与地图
 */
public class SceneryNearActivity extends MyBaseActivity<Object, Object> {

	// 0 酒店, 1 美食, 2 娱乐, 3 公交
	static final String[] TAB_NAMES = new String[] { "酒店", "美食", "娱乐", "公交" };
	/**
	 * Both constants equal their tab index and also serve as the character index changed in
	 * placeSearchService, so changing them changes the service names as well.
	 */
	final int entertainmentType = 2;
	final int busType = 3;

	/**
	 * Read from the "sceneryObject" extra; onCreate closes the screen before any view or request
	 * is set up unless both latitude and longitude text are present.
	 */
	Scenery scenery;
	ArrayList<NearPagerItemView> pageViews = new ArrayList<NearPagerItemView>();
	/**
	 * Index shared by TAB_NAMES, pageViews and tabViews; only selectTab assigns it.
	 */
	int currentTab = 0;
	// 地图上显示的结果类型，与 currentTab 对应：0 酒店, 1 美食, 2 娱乐, 3 公交
	int searchType = 0;
	boolean showImages = true;

	/**
	 * Each list is cleared and refilled on every reply for its tab, and map markers are built from
	 * these lists rather than from the adapters.
	 */
	ArrayList<HotelListItemObject> hotelList = new ArrayList<HotelListItemObject>();
	ArrayList<NearLatLonInfo> nearList = new ArrayList<NearLatLonInfo>();
	ArrayList<BaiduPlaceSearchObject> funList = new ArrayList<BaiduPlaceSearchObject>();
	ArrayList<BaiduPlaceSearchObject> busList = new ArrayList<BaiduPlaceSearchObject>();
	HotelListAdapter hotelAdapter;
	SceneryNearListAdapter foodAdapter;

	ViewPager viewPager;
	TextView[] tabViews = new TextView[4];
	TextView mapButton;
	View mapParent;
	MapView mapView;
	ItemOverlay overlay;
	View popupView;
	TextView nameText;
	TextView addressText;
	OverlayItem selectedItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TongChengApplication app = (TongChengApplication) getApplication();
		// The map engine is started before setContentView inflates the MapView in the layout.
		app.initMap();
		app.startMap();
		setContentView(R.layout.activity_scenery_near);
		setActionBarTitle("附近玩乐");
		scenery = (Scenery) getIntent().getSerializableExtra("sceneryObject");
		// Empty coordinates would break both the requests and the map center, so the screen shows
		// a toast and closes; the lifecycle methods below check mapView for null because of this
		// early return.
		if (scenery == null || TextUtils.isEmpty(scenery.getLatitude())
				|| TextUtils.isEmpty(scenery.getLongitude())) {
			showToast("暂无景区位置信息", false);
			finish();
			return;
		}
		showImages = NetworkUtils.shouldLoadImages(this);
		hotelAdapter = new HotelListAdapter(this);
		foodAdapter = new SceneryNearListAdapter(this);
		// initMap must run before initViews, because selectTab(0) at the end of initViews reads
		// mapParent.
		initMap();
		initViews();
	}

	private void initViews() {
		int[] tabIds = new int[] { R.id.tab_hotel, R.id.tab_food, R.id.tab_fun, R.id.tab_bus };
		for (int i = 0; i < tabIds.length; i++) {
			tabViews[i] = (TextView) findViewById(tabIds[i]);
			// Each listener keeps its own index i, so a click selects that tab.
			tabViews[i].setOnClickListener(new NearTabClickListener(this, i));
		}
		mapButton = (TextView) findViewById(R.id.btn_near_map);
		mapButton.setOnClickListener(new NearMapClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.near_viewpager);
		for (int i = 0; i < TAB_NAMES.length; i++) {
			// One page per tab, created with its index; setDataMore and setErrDataMore reach it
			// through pageViews.get with the same index.
			pageViews.add(new NearPagerItemView(this, mContext, i));
		}
		viewPager.setAdapter(new ScenePagerAdapter(this));
		viewPager.setOnPageChangeListener(new NearPageChangeListener(this));
		selectTab(0);
	}

	private void initMap() {
		mapParent = findViewById(R.id.near_map_parent);
		mapView = (MapView) findViewById(R.id.near_mapView);
		mapView.setBuiltInZoomControls(true);
		mapView.getController().setZoom(15);
		mapView.getController().enableClick(true);
		Drawable marker = getResources().getDrawable(R.drawable.map_bubble_price);
		// A drawable's bounds start empty, so without this the markers would not be drawn.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		overlay = new ItemOverlay(marker, mapView);
		overlay.setOnItemTapListener(new NearOverlayTapListener(this));
		mapView.getOverlays().add(overlay);

		// The popup is inflated once and kept hidden; hidePopup hides it again whenever the
		// markers are rebuilt.
		popupView = layoutInflater.inflate(R.layout.scenery_near_map_popup, null);
		nameText = (TextView) popupView.findViewById(R.id.tv_pop_name);
		addressText = (TextView) popupView.findViewById(R.id.tv_pop_address);
		popupView.findViewById(R.id.ll_popclick).setOnClickListener(new NearDetailClickListener(this));
		popupView.setVisibility(View.GONE);
		// Anchored at the bottom centre of the map view, with no geo point.
		mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		// The list shows first; the map appears only through toggleMap.
		mapParent.setVisibility(View.GONE);
	}

	final void selectTab(int tab) {
		currentTab = tab;
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setSelected(i == tab);
		}
		// Skips setting the page that the pager already shows.
		if (viewPager.getCurrentItem() != tab) {
			viewPager.setCurrentItem(tab);
		}
		// With the map open, switching tabs swaps the markers for the new tab's results.
		if (mapParent.getVisibility() == View.VISIBLE) {
			showResultsOnMap();
		}
	}

	/**
	 * 列表与地图之间切换，地图显示当前页的结果
	 */
	final void toggleMap() {
		if (mapParent.getVisibility() == View.VISIBLE) {
			mapParent.setVisibility(View.GONE);
			viewPager.setVisibility(View.VISIBLE);
			mapButton.setText("地图");
		} else {
			mapParent.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.GONE);
			mapButton.setText("列表");
			// Markers are rebuilt each time the map opens, so results that arrived while the list
			// was showing appear too.
			showResultsOnMap();
		}
	}

	private void showResultsOnMap() {
		// The popup belongs to a marker that removeAll is about to discard.
		hidePopup();
		overlay.removeAll();
		// Because the constants equal their tab indices, searchType ends up equal to currentTab:
		// tab 2 gives 2, tab 3 gives 3, and tabs 0 and 1 pass through unchanged.
		searchType = currentTab == 2 ? entertainmentType : currentTab == 3 ? busType : currentTab;
		GeoPoint center = toPoint(scenery.getLatitude(), scenery.getLongitude());
		if (searchType == 0) {
			for (HotelListItemObject hotel : hotelList) {
				overlay.addItem(new HotelOverlayItem(toPoint(hotel.getLatitude(), hotel.getLongitude()), hotel));
			}
		} else if (searchType == 1) {
			for (NearLatLonInfo info : nearList) {
				overlay.addItem(new NearSceneryOverlayItem(toPoint(info.getLat(), info.getLon()), info));
			}
		} else {
			ArrayList<BaiduPlaceSearchObject> places = searchType == busType ? busList : funList;
			for (BaiduPlaceSearchObject place : places) {
				// Places lacking a location or detail info get no marker.
				if (place.getLocation() != null && place.getDetail_info() != null) {
					overlay.addItem(new BaiduPlaceOverlayItem(
							toPoint(place.getLocation().getLat(), place.getLocation().getLng()), place));
				}
			}
		}
		if (center != null) {
			mapView.getController().setCenter(center);
		}
		// The overlay changes are drawn only after this refresh.
		mapView.refresh();
	}

	private GeoPoint toPoint(String lat, String lon) {
		try {
			// Degrees are scaled to integer microdegrees and truncated, so latitude "31.3" becomes
			// 31300000.
			return new GeoPoint((int) (Double.parseDouble(lat) * 1E6), (int) (Double.parseDouble(lon) * 1E6));
		} catch (Exception e) {
			// Null or unparsable text yields point (0,0) instead of an exception, so one bad entry
			// still gets a marker and does not abort the loop.
			return new GeoPoint(0, 0);
		}
	}

	final void hidePopup() {
		// popupView is assigned in initMap, which does not run when onCreate returns early.
		if (popupView != null) {
			popupView.setVisibility(View.GONE);
		}
	}

	/**
	 * 景区周边的酒店
	 */
	final void getNearHotels() {
		GetHotelListByLonlatReqBody reqBody = new GetHotelListByLonlatReqBody();
		// Only the first page of 20 hotels is requested.
		reqBody.setPageSize("20");
		reqBody.setPage("1");
		reqBody.setFullRoom("0");
		reqBody.setLatitude(scenery.getLatitude());
		reqBody.setLongitude(scenery.getLongitude());
		reqBody.setCtype("12");
		// The reply returns through setDataMore or setErrDataMore, matched on the first entry of
		// hotelApiTable[1].
		getDataNoDialog(AppConfig.hotelApiTable[1], reqBody, new NearHotelListType(this).getType());
	}

	/**
	 * 景区周边的景点与美食
	 */
	final void getNearFoods() {
		GetNearLatLonListReqBody reqBody = new GetNearLatLonListReqBody();
		String lat = scenery.getLatitude();
		String lon = scenery.getLongitude();
		// One request carries two searches: one entry with range 20000 and remainNum 5, and one
		// with range 2000 and remainNum 10. lat and lon are pasted in as bare JSON numbers, so
		// they must be numeric text, while onCreate only checks that they are non-empty.
		reqBody.setNearBySearchInfo("[{\"lat\":" + lat + ",\"lon\":" + lon
				+ ",\"name\":\"景点\",\"atkName\":\"TC\",\"range\":20000,\"remainNum\":5},"
				+ "{\"lat\":" + lat + ",\"lon\":" + lon
				+ ",\"name\":\"美食\",\"atkName\":\"BAIDU\",\"range\":2000,\"remainNum\":10}]");
		getDataNoDialog(AppConfig.sceneryApiTable[39], reqBody, new NearSceneryListType(this).getType());
	}

	/**
	 * 按关键词搜周边（娱乐、公交）。两类请求同时发出，服务名按类型改写一个字母的大小写以区分各自的返回
	 */
	final void getNearByInfo(String keyword, int type) {
		BaiduPlaceSearchReqBody reqBody = new BaiduPlaceSearchReqBody();
		reqBody.setKeyWord(keyword);
		reqBody.setLat(scenery.getLatitude());
		reqBody.setLon(scenery.getLongitude());
		reqBody.setPage("1");
		// Entertainment and bus share one place-search service, so the name returned by
		// placeSearchService is the only thing that lets setDataMore tell their replies apart.
		getDataNoDialog(placeSearchService(type), reqBody, new NearPlaceSearchType(this).getType());
	}

	private String[] placeSearchService(int type) {
		String[] table = AppConfig.sceneryApiTable[23];
		String name = table[0];
		// For a name "search", type 2 flips index 2 and gives "seArch", while type 3 gives
		// "seaRch". The name must be longer than type characters or charAt throws. The other two
		// table entries are copied unchanged.
		char c = name.charAt(type);
		String typed = name.substring(0, type)
				+ (Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c))
				+ name.substring(type + 1);
		return new String[] { typed, table[1], table[2] };
	}

	@Override
	public void setDataMore(Object resBody, String apiName) {
		super.setDataMore(resBody, apiName);
		ResponseTObject response = (ResponseTObject) resBody;
		// Replies are matched on the first element of each service table, the same element that
		// the request used.
		if (AppConfig.hotelApiTable[1][0].equals(apiName)) {
			GetHotelListByLonlatResBody body = (GetHotelListByLonlatResBody) response.getResBodyTObject();
			// Clearing first means a repeated reply replaces the list instead of appending
			// duplicates.
			hotelList.clear();
			if (body != null && body.getHotelList() != null) {
				hotelList.addAll(body.getHotelList());
			}
			pageViews.get(0).setAdapter(hotelAdapter);
			pageViews.get(0).showList();
		} else if (AppConfig.sceneryApiTable[39][0].equals(apiName)) {
			GetNearLatLonListResponseBody body = (GetNearLatLonListResponseBody) response.getResBodyTObject();
			nearList.clear();
			if (body != null && body.getNearLatLonInfoList() != null) {
				nearList.addAll(body.getNearLatLonInfoList());
			}
			pageViews.get(1).setAdapter(foodAdapter);
			pageViews.get(1).showList();
		} else if (placeSearchService(entertainmentType)[0].equals(apiName)
				|| placeSearchService(busType)[0].equals(apiName)) {
			// Only the two flipped names reach this branch: the bus name selects bus, and anything
			// else is entertainment.
			int type = placeSearchService(busType)[0].equals(apiName) ? busType : entertainmentType;
			BaiduPlaceSearchResBody body = (BaiduPlaceSearchResBody) response.getResBodyTObject();
			ArrayList<BaiduPlaceSearchObject> places = type == busType ? busList : funList;
			places.clear();
			if (body != null && body.getResults() != null) {
				places.addAll(body.getResults());
			}
			// These two tabs get a new adapter over their list on each reply, while the hotel and
			// food tabs reuse a single adapter.
			pageViews.get(type).setAdapter(new FoodListAdapter(this, places));
			pageViews.get(type).showList();
		}
		// Keeps the markers in step with any reply that lands while the map is open.
		if (mapParent.getVisibility() == View.VISIBLE) {
			showResultsOnMap();
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String apiName) {
		super.setErrDataMore(header, apiName);
		// Uses the same matching as setDataMore, so each failure shows on the page whose request
		// failed.
		if (AppConfig.hotelApiTable[1][0].equals(apiName)) {
			pageViews.get(0).showFailure(header);
		} else if (AppConfig.sceneryApiTable[39][0].equals(apiName)) {
			pageViews.get(1).showFailure(header);
		} else if (placeSearchService(entertainmentType)[0].equals(apiName)) {
			pageViews.get(entertainmentType).showFailure(header);
		} else if (placeSearchService(busType)[0].equals(apiName)) {
			pageViews.get(busType).showFailure(header);
		}
	}

	/**
	 * 酒店详情：酒店信息按酒店详情页的读法放在 TrainRoute 里
	 */
	final void openHotelDetail(String hotelId, String address, String hotelName) {
		TrainRoute trainRoute = new TrainRoute();
		// The hotel id goes in startStation, the name in startTime and the address in stationCode.
		trainRoute.setStartStation(hotelId);
		trainRoute.setRoundTrip(true);
		trainRoute.setStartTime(hotelName);
		trainRoute.setStationCode(address);
		trainRoute.setStatus("N");
		Intent intent = new Intent(this, HotelDetailActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("data", trainRoute);
		intent.putExtras(b);
		startActivity(intent);
	}

	/**
	 * 导航到某个地点：坐标按导航页的读法放在 LocationInfo 里（纬度在 fromCity，经度在 toCity）
	 */
	final void openMapNavigation(String lat, String lng, String name) {
		Intent intent = new Intent(this, NavigationMapActivity.class);
		Bundle bundle = new Bundle();
		LocationInfo location = new LocationInfo();
		location.setFromCity(lat);
		location.setToCity(lng);
		location.setAddress(name);
		// The scenery's city name travels in the date field.
		location.setDate(scenery.getCityName());
		bundle.putSerializable("DriveDataBundle", location);
		intent.putExtras(bundle);
		intent.putExtra("showStreet", false);
		intent.putExtra("errMsg", "抱歉，该地点暂无街景图片");
		startActivity(intent);
	}

	final void showLocation(String lat, String lon, String name) {
		// Delegates to openMapNavigation with the same arguments.
		openMapNavigation(lat, lon, name);
	}

	@Override
	public void onBackPressed() {
		// Back first returns from the map to the list and leaves the screen only when the list is
		// showing; mapParent is null if onCreate returned early.
		if (mapParent != null && mapParent.getVisibility() == View.VISIBLE) {
			toggleMap();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		// The MapView follows the activity lifecycle, and the null check covers the early finish
		// in onCreate.
		if (mapView != null) {
			mapView.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (mapView != null) {
			// The map view is destroyed before the activity itself is torn down.
			mapView.destroy();
		}
		super.onDestroy();
	}
}
