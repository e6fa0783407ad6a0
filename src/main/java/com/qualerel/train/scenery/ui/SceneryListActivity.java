/*
 * An Android activity that lists sceneries in a tabbed pager and can show one tab's results on an
 * in-page map. Intent extras set up one of two request bodies: a longitude and latitude search
 * when near-search is on, or a city, province, name or theme search otherwise. loadPage sends that
 * request, and the reply comes back to setDataMore or setErrDataMore, matched by API name. On
 * success, the reply's tab list decides which page view is built for each tab. The map panel,
 * sliding sift menu, search box and back key all change the same visibility flags, so they must
 * stay in step.
 */
package com.qualerel.train.scenery.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.qualerel.entity.ReqBodyScenery.GetNewSceneryListReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryListByLonLatReqBody;
import com.qualerel.entity.ResBodyScenery.GetNewSceneryListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Scenery.SiftInfo;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.train.map.ItemOverlay;
import com.qualerel.train.map.SceneryOverlayItem;
import com.qualerel.train.myWidget.TabPageIndicator;
import com.qualerel.train.scenery.SceneryListMapActivity;
import com.qualerel.train.scenery.list.HotelListView;
import com.qualerel.train.scenery.list.SceneryListLayout;
import com.qualerel.train.scenery.list.SceneryListView;
import com.qualerel.train.scenery.list.TravelLineListView;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 景点列表入口
 *
 */
public class SceneryListActivity extends MyBaseActivity<Object, Object> {
	/**
	 * Chooses both the request body and the API that loadPage calls; searchByName turns it off.
	 */
	boolean searchNear = false;
	SlidingMenu slidingMenu;
	MapView mapView;
	/**
	 * Coordinates from the intent; they stay 0 when the extras are absent.
	 */
	private double lon = 0;
	private double lat = 0;
	private boolean pendingLoad = true;
	private String cityId, provinceId, sceneryName;// 获取上个界面传来的数据
	String themeId;
	private String themeName;
	private ScenicPagerAdapter pagerAdapter;
	
	GetNewSceneryListReqBody newListRequest = new GetNewSceneryListReqBody();
	private GetSceneryListByLonLatReqBody lonLatRequest = new GetSceneryListByLonLatReqBody();
	/**
	 * Holds one page per sTypeList entry, in the same order, so a pager index also indexes both
	 * lists.
	 */
	ArrayList<View> views = new ArrayList<View>();
	
	private RelativeLayout pagerParent;
	private TabPageIndicator indicator;
	private ProgressBar progressBar;
	private RelativeLayout mapButton;
	private ViewPager viewPager;
	FailureView failureView;
	SiftView siftMenu;
	
	TextView sceneryNameView;
	TextView sceneryCountView;
	TextView sceneryThemeView;
	RelativeLayout sceneryFlagContainer;
	protected MapController mMapController;
	protected TongChengApplication app;
	protected ItemOverlay myItemizedOverlay;
	protected Drawable marker;
	
	private TextView moreNearView;
	private TextView locationNearView;
	private TextView siftNearView;
	
	Scenery selectedScenery;
	SceneryListLayout sceneryListLayout;
	protected View mapPopView;
	
	private LinearLayout mapParent;
	/**
	 * Zoom level applied only when the map controller is first created in openCurrentView.
	 */
	protected int zoom = 12;
	
	protected GeoPoint myLocation;
	protected SceneryOverlayItem currOverlayItem;
	SiftInfo sift;
	
	EditText searchEditText;
	Button searchButton;
	/**
	 * Tab tag to event id, filled at the end of onCreate and read by showTagHint.
	 */
	HashMap<String, Integer> tagToStringId = new HashMap<String, Integer>();
	RetryCallback retryListener = new ReloadListener(this);
	ViewPager.OnPageChangeListener pageChangeListener = new ScenicPageChangeListener(this);
	/**
	 * When true, the action bar's map button is visible. It is set false while the map panel is
	 * open or an error is shown, so it does not mean the map is on screen.
	 */
	boolean mapShowing = false;
	/**
	 * Lets the map be populated only on the first opening; later openings keep the existing
	 * markers.
	 */
	public boolean firstSeeMap = true;
	LinearLayout editTextContainer;
	TextView actionbarTitle;
	InputMethodManager inputMethodManager;
	private TextWatcher textWatcher = new SearchTextWatcher(this);

	/**
	 * Created with the activity, so posted tasks run on the thread that built it.
	 */
	Handler handler = new Handler();
	private View.OnClickListener clickListener = new SceneryMapClickListener(this);

	/**
	 * Swaps the pager for the failure view and hides the map button, so the failure view's retry
	 * listener is the way to reload.
	 */
	private void showError(ResponseHeaderObject headError) {
		pagerParent.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		failureView.setVisibility(View.VISIBLE);
		failureView.showError(headError);
		
		mapShowing = false;
		updateMapButton();
	}

	/**
	 * Tags with no entry in tagToStringId are ignored and log nothing.
	 */
	final void showTagHint(String tag) {
		
		if (tagToStringId.containsKey(tag)) {
			AppUtils.logEventType0(mContext, tagToStringId.get(tag), null);
		}
	}

	/**
	 * Shows only the progress bar until the reply arrives. The page is written into both request
	 * bodies, so a later switch of searchNear still sends the right page. Near-search uses API
	 * table entry 6 and the normal list uses entry 4; setDataMore and setErrDataMore match replies
	 * against these same entries.
	 */
	final void loadPage(String page) {
		progressBar.setVisibility(View.VISIBLE);
		failureView.setVisibility(View.GONE);
		pagerParent.setVisibility(View.GONE);

		newListRequest.setPage(page);
		lonLatRequest.setPage(page);

		Type type = new SceneryTypeToken(this).getType();
		if (searchNear) {
			getDataNoDialog(AppConfig.sceneryApiTable[6], lonLatRequest, type);// 查询附近景点接口
		} else {
			getDataNoDialog(AppConfig.sceneryApiTable[4], newListRequest, type);
		}
	}

	final void updateMapButton() {		
		if (mapShowing) {
			mapButton.setVisibility(View.VISIBLE);
		} else {
			mapButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The tab tag is the text before the first comma of the current sTypeList entry. The casts
	 * below depend on buildViews having made the matching view type at that same index.
	 */
	final void openCurrentView() {
		AppUtils.logEventType1(mContext, 4177, null);
		String tag = sTypeList[viewPager.getCurrentItem()].split(",")[0];
		// Hotel tabs open a separate map activity with the hotel list as an extra.
		if ("s11".equals(tag)) {
			HotelListView hotelView = (HotelListView) views.get(viewPager
					.getCurrentItem());
			Intent intent = new Intent(activity, SceneryListMapActivity.class);
			intent.putExtra("tag", tag);
			intent.putExtra("hotelList", hotelView.hotels);
			startActivity(intent);
		} else if ("20301".equals(tag)) {
			// An empty list does nothing here, which also protects populateMap's get(0).
			if (sceneryListLayout.sceneries.size() > 0) {
				// The controller is made once and reused, so zoom and the zoom controls are set
				// only on the first opening.
				if (mMapController == null) {
					mapView.setBuiltInZoomControls(true);
					mMapController = mapView.getController();
					mMapController.setZoom(zoom);
					mMapController.enableClick(true);
				}
				mapParent.setVisibility(View.VISIBLE);
				editTextContainer.setVisibility(View.GONE);
				actionbarTitle.setVisibility(View.VISIBLE);
				actionbarTitle.setText("地图");
				mapShowing = false;
				updateMapButton();

				if (firstSeeMap) {
					// The first population is delayed by 100 ms and posted through the handler
					// instead of run inline, right after the map panel is made visible.
					handler.postDelayed(new PopulateMapTask(this), 100);
					firstSeeMap = false;
				}
			}

		} else if (!tag.startsWith("s")) {
			SceneryListView sceneryListView = (SceneryListView) views
					.get(viewPager.getCurrentItem());
			Intent intent = new Intent(activity, SceneryListMapActivity.class);
			intent.putExtra("tag", tag);
			intent.putExtra("sceneryList", sceneryListView.sceneries);
			startActivity(intent);
		}
	}

	String[] sTypeList;

	/**
	 * Runs once; later calls are no-ops while mapPopView exists.
	 */
	private void initMapPopup() {
		if (mapPopView == null) {
			mapPopView = layoutInflater.inflate(
					R.layout.scenery_map_popup_view, null);
			mapPopView.setVisibility(View.GONE);
			
			sceneryNameView = (TextView) mapPopView.findViewById(R.id.sceneryNameTextView);
			sceneryCountView = (TextView) mapPopView.findViewById(R.id.sceneryCountTextView);
			sceneryThemeView = (TextView) mapPopView.findViewById(R.id.sceneryThemeTextView);
			sceneryFlagContainer = (RelativeLayout) mapPopView.findViewById(R.id.sceneryFlagContainer);
			
			View view = mapPopView.findViewById(R.id.popup);
			// Attached with a null point at bottom-center and kept hidden, and the text views
			// found above are kept in fields for the selected scenery's details.
			mapView.addView(mapPopView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT,
					null, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

			view.setOnClickListener(new SceneryDetailClickListener(this));
		}
	}

	/**
	 * Needs marker, so initMarker must run first, as it does in onCreate.
	 */
	private void initOverlay() {
		if (myItemizedOverlay == null) {
			myItemizedOverlay = new ItemOverlay(marker, mapView);
			myItemizedOverlay.setOnItemTapListener(new OverlayItemSelectListener(this));
			mapView.getOverlays().add(myItemizedOverlay);
		}

	}

	/**
	 * Rebuilds every page from sTypeList. Example: "20301,A|s11,B" gives tags "20301" and "s11",
	 * which become a SceneryListLayout at index 0 and a HotelListView at index 1.
	 */
	private void buildViews() {
		views.clear();

		for (int i = 0; i < sTypeList.length; i++) {
			String tag = sTypeList[i].split(",")[0];
			if (!tag.startsWith("s")) { // 普通景点
				if ("20301".equals(tag)) {// 地图显示
					EmptyUtil.ignore("SceneryListActivity",
							"SceneryListView : " + tag);
					// The only page kept in a field, because openCurrentView and populateMap read
					// its sceneries.
					sceneryListLayout = new SceneryListLayout(this, tag);
					sceneryListLayout.reload(searchNear, newListRequest,
							lonLatRequest);
					views.add(sceneryListLayout);
				} else {
					EmptyUtil.ignore("SceneryListActivity",
							"SceneryListOtherView : " + tag + "   " + i);
					views.add(new SceneryListView(this, sTypeList, i,
							searchNear, newListRequest, lonLatRequest));
				}

			} else {
				// Hotel and travel-line pages search by the coordinates as strings in near mode
				// and by cityId otherwise.
				if ("s11".equals(tag)) {
					if (searchNear) {
						views.add(new HotelListView(this, lon + "", lat + ""));
					} else {
						views.add(new HotelListView(this, cityId));
					}

				} else {
					if (searchNear) {
						views.add(new TravelLineListView(this, searchNear, lon
								+ "", lat + ""));
					} else {
						views.add(new TravelLineListView(this, searchNear,
								cityId));
					}

				}
			}
		}
	}

	/**
	 * An empty box is ignored, but a box of spaces passes this check and sends a trimmed empty
	 * name.
	 */
	final void searchByName() {
		if (TextUtils.isEmpty(searchEditText.getText().toString())) {
			return;
		}
		// Drops the near, theme, region and sift state and starts from a new request body, so the
		// request carries only the name and the page set by loadPage.
		searchNear = false;
		themeId = null;
		cityId = null;
		provinceId = null;
		sift = null;
		newListRequest = new GetNewSceneryListReqBody();

		sceneryName = searchEditText.getText().toString().trim();
		newListRequest.setSceneryName(sceneryName);

		loadPage("1");
		// Hides the keyboard through the window token of the view that has focus.
		if (inputMethodManager.isActive()) {
		    inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);  
		}
	}

	/**
	 * 填充请求参数
	 */

	private void fillRequestParams() {
		// Sets the page sizes, then the fields for the current mode. Empty or null extras are
		// skipped, so those fields stay unset instead of being sent blank.
		newListRequest.setPageSize("3");
		lonLatRequest.setPageSize("1");
		if (searchNear) {
			lonLatRequest.setLon(lon + "");
			lonLatRequest.setLat(lat + "");
			lonLatRequest.setRange("30000");// 范围为30公里
		} else {
			if (!TextUtils.isEmpty(cityId)) {
				newListRequest.setCityId(cityId);
			}
			if (!TextUtils.isEmpty(provinceId)) {
				newListRequest.setProvinceId(provinceId);
			}
			if (!TextUtils.isEmpty(sceneryName)) {
				newListRequest.setSceneryName(sceneryName);
			}
			if (!TextUtils.isEmpty(themeId)) {
				newListRequest.setThemeId(themeId);
			}
		}

	}

	private void initMarker() {
		// A zero in either coordinate counts as having no known location. Microdegrees: 31.2
		// becomes 31200000.
		if (ToastUtil.latitude != 0d && ToastUtil.longitude != 0d) {
			myLocation = new GeoPoint((int) (ToastUtil.latitude * 1E6),
					(int) (ToastUtil.longitude * 1E6));
		}

		marker = getResources().getDrawable(R.drawable.map_bubble_price);
		// Bounds must be set before the drawable is used as the overlay's default marker.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
	}
	
	public void clearMap() {
		// Any exception from removeAll is only printed, and the map still refreshes.
		try {
			myItemizedOverlay.removeAll();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mapView.refresh();
	}
	/**
	 * Must run before fillRequestParams, which copies these fields into the request bodies.
	 */
	private void readIntentExtras(Intent intent){
		searchNear = intent.getBooleanExtra("mIsSearchNear", false);// 获取上个界面传来的数据
		cityId = intent.getStringExtra("mCityId");// 获取上个界面传来的数据
		provinceId = intent.getStringExtra("mPId");// 获取上个界面传来的数据
		
		sceneryName = intent.getStringExtra("mSceneryName");
		
		themeId = intent.getStringExtra("mThemeId");
		themeName = intent.getStringExtra("mThemeName");
		lon = intent.getDoubleExtra("lon", 0);
		lat = intent.getDoubleExtra("lat", 0);
	}

	public void closeMenu(){
		slidingMenu.showContent();
	}
	
	
	@Override
	public void onBackPressed() {
		// Back works in layers: first it closes the sift menu, then the map panel, and only then
		// leaves the activity.
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
		} else {
			if (mapParent.getVisibility() == View.VISIBLE) {
				AppUtils.logEventType0(activity, 4057, null);
				// Restores the action bar for the list mode: near-search shows the "我身边" title and
				// other modes show the search box.
				if (searchNear) {
					editTextContainer.setVisibility(View.GONE);
					actionbarTitle.setVisibility(View.VISIBLE);
					actionbarTitle.setText("我身边");
				} else {
					editTextContainer.setVisibility(View.VISIBLE);
					actionbarTitle.setVisibility(View.GONE);
				}

				mapParent.setVisibility(View.GONE);

				// Leaving the map brings the map button back.
				mapShowing = true;
				updateMapButton();
			} else {
				AppUtils.logEventType0(activity, 4055, null);
				super.onBackPressed();
			}

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The map setup in initMapAppInfo runs before setContentView inflates the layout's
		// MapView.
		super.onCreate(savedInstanceState);
		AppUtils.logEventType1(this, 4176, null);
		//初始化地图信息
		initMapAppInfo();
		//取得宿主类Intent传值
		readIntentExtras(getIntent());
		
		siftMenu = new SiftView(this, mContext);
		setContentView(R.layout.activity_scenery_list);
		
		failureView = (FailureView) findViewById(R.id.failureView);
		failureView.setOnRebornListener(retryListener);
		pagerParent = (RelativeLayout) findViewById(R.id.pagerParent);
		mapParent = (LinearLayout) findViewById(R.id.mapParent);
		mapView = (MapView) findViewById(R.id.mapView);
		
		// The three text views and the map button share one click listener, which tells them apart
		// itself.
		moreNearView = (TextView) getView(R.id.moreNearTextView);
		locationNearView = (TextView) getView(R.id.locationNearTextView);
		siftNearView = (TextView) getView(R.id.siftNearTextView);
		moreNearView.setOnClickListener(clickListener);
		locationNearView.setOnClickListener(clickListener);
		siftNearView.setOnClickListener(clickListener);
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.list_alpha_in);
		LayoutAnimationController controller = new LayoutAnimationController(animation);
		controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
		// Each tab in the indicator fades in 0.3 of the animation length after the previous one;
		// setDataMore replays this after every load.
		controller.setDelay(0.3f);
		
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		((ViewGroup) indicator.getChildAt(0)).setLayoutAnimation(controller);
		pagerAdapter = new ScenicPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		indicator.setViewPager(viewPager);
		indicator.setOnPageChangeListener(pageChangeListener);
		
		// The menu opens only from code (touch mode none). The sift view is set as the secondary
		// menu, which showMenu and closeMenu open and close.
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(this,SlidingMenu.SLIDING_WINDOW);
        slidingMenu.setSecondaryMenu(siftMenu);
		
        //搜索动作
    	View view = layoutInflater.inflate(R.layout.ab_scenery_list, null);
    	searchEditText = (EditText)view.findViewById(R.id.editText);
    	searchEditText.addTextChangedListener(textWatcher);
    	searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
    	
    	editTextContainer = (LinearLayout)view.findViewById(R.id.editTextContainer);
    	actionbarTitle = (TextView)view.findViewById(R.id.actionbarTitle);
    	
    	mapButton = (RelativeLayout)view.findViewById(R.id.map);
    	mapButton.setOnClickListener(clickListener);
    	
    	searchButton = (Button) view.findViewById(R.id.search);
    	// The search button is wired to MoreNearClickListener; the editor-action listener handles
    	// searches from the keyboard.
    	searchButton.setOnClickListener(new MoreNearClickListener(this));
		
		((ImageView)view.findViewById(R.id.back)).setOnClickListener(new BackClickListener(this));
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
		getmActionBar().setCustomView(view, layout);
		
		// The first request is sent here, before the map pieces are built; initMarker, initOverlay
		// and initMapPopup must keep their order.
		fillRequestParams();
		loadPage("1");
		setCanFlip(false);
		
		initMarker();
		initOverlay();
		initMapPopup();
		
		if(searchNear){
			actionbarTitle.setVisibility(View.VISIBLE);
			actionbarTitle.setText("我身边");
			editTextContainer.setVisibility(View.GONE);
		}
		
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		updateMapButton();

		tagToStringId.put("20301", 4043);
		tagToStringId.put("20304", 4044);
		tagToStringId.put("20313", 4045);
		tagToStringId.put("20314", 4046);
		tagToStringId.put("s11", 4047);
		tagToStringId.put("s12", 4048);
	}

	@Override
	protected void onDestroy() {
		// The MapView's lifecycle calls are passed on here and in onPause, onResume and the
		// saved-state methods.
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (mapView != null) {
			mapView.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the flip helper's state before the base class and the map save theirs.
		mFlipHelper.saveState(outState);
		super.onSaveInstanceState(outState);
		if (mapView != null) {
			mapView.onSaveInstanceState(outState);
		}
	}

	/**
	 * Needs a non-empty scenery list and mMapController; openCurrentView ensures both before
	 * posting the task. If the first scenery's coordinates don't parse, the bounds start at 0,0.
	 */
	public void populateMap() {
		myItemizedOverlay.removeAll();
		Scenery firstScenery = sceneryListLayout.sceneries.get(0);
		double minlat, maxlat, minlon, maxlon;
		try {
			minlat = Double.valueOf(firstScenery.getLatitude());
			maxlat = minlat;
			minlon = Double.valueOf(firstScenery.getLongitude());
			maxlon = minlon;
		} catch (NumberFormatException e) {
			minlat = 0d;
			maxlat = 0d;
			minlon = 0d;
			maxlon = 0d;
			e.printStackTrace();
		}

		// Sceneries whose coordinates don't parse get a marker at 0,0 but leave the bounds
		// unchanged.
		for (int i = 0, size = sceneryListLayout.sceneries.size(); i < size; i++) {
			Scenery s = sceneryListLayout.sceneries.get(i);
			GeoPoint location;
			try {
				double lat = Double.parseDouble(s.getLatitude());
				double lon = Double.parseDouble(s.getLongitude());
				location = new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6));

				// else-if is enough because a value below the minimum cannot also be above the
				// maximum, since min never exceeds max.
				if (lat < minlat) {
					minlat = lat;
				} else if (lat > maxlat) {
					maxlat = lat;
				}

				if (lon > maxlon) {
					maxlon = lon;
				} else if (lon < minlon) {
					minlon = lon;
				}

			} catch (NumberFormatException e) {
				location = new GeoPoint(0, 0);
			}
			SceneryOverlayItem item2 = new SceneryOverlayItem(location, s);
			// isHui items get the orange icon and others the icon_scenery_yellow drawable; each
			// item gets its own drawable.
			if (item2.isHui()) {
				item2.setMarker(getDrawableOrange());
			} else {
				item2.setMarker(getDrawableBlue());
			}
			myItemizedOverlay.addItem(item2);
		}

		// Centers on the bounds and zooms to fit them. Example: latitudes 30.0 and 31.0 and
		// longitudes 120.0 and 121.0 give center (30500000, 120500000) and spans 1000000 by
		// 1000000 microdegrees.
		GeoPoint center2 = new GeoPoint((int) ((maxlat + minlat) / 2 * 1e6),
				(int) ((maxlon + minlon) / 2 * 1e6));
		mMapController.setCenter(center2);
		mMapController
				.zoomToSpan((int) ((maxlat - minlat) * 1e6), (int) ((maxlon - minlon) * 1e6));
		mapView.refresh();
	}

	final static String[] distanceValues = new String[] { "distance30", "distance50",
			"distance80", "distance100" };
	final static String[] regionValues = new String[] { "RegionUnlimited", "Region" };
	final static String[] themeValues = new String[] { "ThemeUnlimited", "Theme" };
	final static String[] payTypeValues = new String[] { "buxianzffs", "zxzf", "xczf" };
	final static String[] jdjbValues = new String[] { "buxianjdjb", "3Ajdjb",
			"4Ajdjb", "5Ajdjb" };
	final static String[] jdjgValues = new String[] { "buxianjdjg", "0jdjg50",
			"50jdjg100", "100+jdjg" };
	final static String[] jdhdValues = new String[] { "buxianjdhd", "tgjdhd",
			"fxljjdhd", "hyrjdhd", "jrdjdhd" };
	
	@SuppressWarnings("rawtypes")
	@Override
	public void setDataMore(Object get, String apiTable) {
		super.setDataMore(get, apiTable);
		// Only the two list APIs are handled here; replies from other APIs stop after the base
		// class.
		if (apiTable.equals(AppConfig.sceneryApiTable[6][0])
				|| apiTable.equals(AppConfig.sceneryApiTable[4][0])) {
			@SuppressWarnings("unchecked")
			GetNewSceneryListResBody getNewSceneryListResBody = ((ResponseTObject<GetNewSceneryListResBody>) get)
					.getResBodyTObject();
			
			progressBar.setVisibility(View.GONE);
			pagerParent.setVisibility(View.VISIBLE);
			// The tab list is '|'-separated, and buildViews takes each entry's tag from before its
			// first comma.
			sTypeList = getNewSceneryListResBody.getsTypeST().split("\\|");
			buildViews();
			indicator.notifyDataSetChanged();
			((ViewGroup) indicator.getChildAt(0)).scheduleLayoutAnimation();
			pagerAdapter.notifyDataSetChanged();
			mapShowing = true;
			updateMapButton();
			
		}
	}
	
	@Override
	public void setErrDataMore(ResponseHeaderObject headError, String apiTable) {
		super.setErrDataMore(headError, apiTable);
		if (apiTable.equals(AppConfig.sceneryApiTable[6][0])
				|| apiTable.equals(AppConfig.sceneryApiTable[4][0])) {
			showError(headError);
		}
	}

	/**
	 * Stores the sift data and has the menu rebuild from it; showMenu will not open until this has
	 * been called.
	 */
	public void setSift(SiftInfo sift) {
		this.sift = sift;
		siftMenu.reloadSiftData();
	}
	
	String[] priceLabels = new String[]{"不限", "\u00a50-\u00a550", "\u00a550-\u00a5100", "\u00a5100以上"};
	/**
	 * Has as many rows as priceLabels. Row 0 has empty bounds, and row 2 gives "50" and "100".
	 */
	String[][] priceRanges = new String[][] {{"", ""}, {"1", "50"}, {"50", "100"}, {"100", "99999"}};
	private String[] levelLabels = new String[]{"不限", "AAA", "AAAA", "AAAAA"};
	String[] distanceLabels = new String[]{"30公里", "50公里", "80公里", "100公里"};
	
	/**
	 * Initial capacity 5; it holds the query values picked in the sift menu.
	 */
	HashMap<String, String> siftValueMap = new HashMap<String, String>(5);//查询参数值
	
	protected void initMapAppInfo() {
		app = (TongChengApplication) getApplication();
		app.initMap();
		app.startMap();
	}
	
	protected Drawable getDrawableOrange() {
		return getResources().getDrawable(R.drawable.icon_scenery_juse);
	}

	protected Drawable getDrawableBlue() {
		return getResources().getDrawable(R.drawable.icon_scenery_yellow);
	}
	protected MyLocationOverlay locationOverlay;
	
	/**
	 * Does nothing until a location is known. The location overlay is added once, and
	 * mMapController, which openCurrentView creates, must already exist for the animation.
	 */
	protected void showLocation() {
		if (ToastUtil.latitude == 0d || ToastUtil.longitude == 0d) {
			return;
		}

		if (locationOverlay == null) {
			locationOverlay = new MyLocationOverlay(mapView);
            LocationData locData = new LocationData();
            locData.latitude = ToastUtil.latitude;
            locData.longitude = ToastUtil.longitude;
            locationOverlay.setData(locData);
            mapView.getOverlays().add(locationOverlay);
            mapView.refresh();
		}
		
		// Reuses the point from initMarker when it was set there.
		if (myLocation == null) {
			myLocation = new GeoPoint((int) (ToastUtil.latitude * 1E6),
					(int) (ToastUtil.longitude * 1E6));
		}
		
		mMapController.animateTo(myLocation);
	}
	
	public boolean isSiftNull(){
		return (sift == null ? true : false);
	}
	
	/**
	 * Ignored while sift is null. The adapter's current selection is saved and the snapshot turned
	 * off before the menu slides in.
	 */
	public void showMenu(){
		if(sift!=null){
			siftMenu.adapter.saveSelection();
			siftMenu.adapter.setUseSnapshot(false);
			slidingMenu.showMenu();
		}
		
	}

	
}
