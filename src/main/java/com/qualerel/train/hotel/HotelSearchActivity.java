/*
 * Searches hotels around a coordinate and shows them either as a pull-to-refresh list or as price
 * markers on a Baidu map, with a sliding filter menu behind the content. initViews reads the
 * HotelSearchFilter from the intent and opens the list or the map. requestPage turns searchParams
 * into a request body and sends it through the base activity. Responses come back by operation
 * tag: the first page goes to setData, further pages and tag lists go to setDataMore, and failures
 * go to setErrData or setErrDataMore. These callbacks share hotelList, currentPage, totalPage,
 * searchParams and searchState. Entering the VIP list saves the list state, and the back key
 * restores it.
 */
package com.qualerel.train.hotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Geometry;
import com.baidu.mapapi.map.Graphic;
import com.baidu.mapapi.map.GraphicsOverlay;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.Symbol;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.entity.Hotel.HotelListItemObject;
import com.qualerel.entity.ReqBodyHotel.GetHotelListByLonlatReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelSearchTypeReqBody;
import com.qualerel.entity.ResBodyHotel.GetHotelListByLonlatResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MapEventListener;
import com.qualerel.train.base.MyBaseMapActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.map.HotelOverlayItem;
import com.qualerel.train.map.ItemOverlay;
import com.qualerel.train.map.LocationCallback;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.train.myWidget.ExpandDownView;
import com.qualerel.train.myWidget.pull.PullAbsListScrollListener;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.train.tracking.EventTracker;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.BitmapUtils;
import com.qualerel.util.NetworkUtils;
import com.qualerel.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Both type parameters are Object, so setData and setDataMore cast each response body according to
 * its operation tag.
 */
public class HotelSearchActivity extends MyBaseMapActivity<Object, Object>
		implements View.OnClickListener, LocationCallback, PullAbsListScrollListener {
	/**
	 * Current results. Null means no first page has arrived: clearResults and setErrData set it to
	 * null, setData replaces it and setDataMore appends to it.
	 */
	ArrayList<HotelListItemObject> hotelList;
	/**
	 * Reference to the LAILON list taken when the VIP list opens; onBackPressed puts it back and
	 * sets this to null.
	 */
	private ArrayList<HotelListItemObject> cachedHotelList;
	/**
	 * Last page number requested or received. clearResults sets -1 so the increment in requestPage
	 * asks for page 0.
	 */
	int currentPage;
	/**
	 * Page count reported by the server; the map's "more" button loads another page only while
	 * currentPage is below it.
	 */
	int totalPage;
	private int cachedPage;
	private int cachedTotalPage;
	/**
	 * Filter sent with every hotel and tag request. onBackPressed replaces it with
	 * cachedSearchParams when leaving the VIP list.
	 */
	HotelSearchFilter searchParams;
	private HotelSearchFilter cachedSearchParams;
	/**
	 * Set when a hotel list request goes out and cleared by every data or error callback; the
	 * map's "more" button will not start a second page load while it is set.
	 */
	boolean requesting;

	/**
	 * Null until a destination is chosen. btn_map_location shows a toast instead of panning when
	 * it is null, and drawRadiusCircle places its marker here.
	 */
	GeoPoint destinationPoint;
	private GeoPoint centerPoint;
	MapView mapView;
	MKSearch geoSearch;
	/**
	 * Either a list or a map state, each in a LAILON or VIP variant. switchMapList swaps list and
	 * map without changing the variant.
	 */
	HotelViewMode searchState;
	EditText searchEdit;
	ImageButton deleteButton;
	PullToRefreshListView hotelListView;
	HotelListAdapter listAdapter;
	private Animation leftInAnimation, rightInAnimation, leftOutAnimation,
			rightOutAnimation;

	private boolean sortAscending;
	private ImageButton mapButton;
	/**
	 * Holds mapModeFlag or listModeFlag, whichever view initViews opened first. onBackPressed
	 * compares it with searchState to decide whether back returns to that view.
	 */
	private int mapModeCode;
	/**
	 * The two flags are only compared with each other and with mapModeCode. switchMapList treats
	 * any value other than mapModeFlag as a request for the list.
	 */
	private final int mapModeFlag = -268435455;
	private final int listModeFlag = -268435454;
	RelativeLayout contentLayout;
	private RelativeLayout mapLayout;
	private View listContainer;

	/**
	 * The four tabs above the list, filled in initListView. selectMenuItem indexes every slot, so
	 * it must not run before the list is built.
	 */
	private RelativeLayout[] menuItems = new RelativeLayout[4];
	private int zoomLevel = 15;
	private Drawable calloutIcon;
	private ItemizedOverlay<OverlayItem> destinationOverlay;
	private MyLocationOverlay locationOverlay;
	private GraphicsOverlay graphicsOverlay;
	/**
	 * Numeric value of distanceCodes[5], used as the circle radius in addMarkers when the filter
	 * has no distance code. That entry must parse as an int, or creating the activity throws.
	 */
	final int defaultRange = Integer
			.valueOf(HotelSearchFilter.distanceCodes[5]);
	RelativeLayout bottomDeclareLayout;
	TextView topContent;
	private TextView bottomDeclare;
	private TextView zhuanxiangNumber;
	private TextView zhuanxiangTips;
	private TextView freshButton;
	/**
	 * Tab chosen before the VIP list opened; -1 means none. selectMenuItem leaves it unchanged in
	 * LIST_VIP, so onBackPressed can restore the earlier highlight.
	 */
	private int selectedMenuIndex = -1;
	LoadStateHelper errorPage;
	/**
	 * Sent as the page size of each request. updateFootView compares the list size against
	 * pageSize - 1, which is 19.
	 */
	private final int pageSize = 20;
	/**
	 * Bottom bar text and refresh button visibility saved when the VIP list opens and restored by
	 * onBackPressed.
	 */
	private String savedBottomText;
	private boolean savedRefreshVisible;
	String destinationAddress = "";
	private String currentAddress = "";
	boolean needRefresh = true;
	View popView, noResultView, footView;
	MapController mapController;
	Vibrator vibrator;
	/**
	 * removeHotelEnabled together with removeHotelId makes setData drop the first hotel whose id
	 * matches from a freshly loaded page.
	 */
	private boolean savedDestinationMode, removeHotelEnabled;
	HotelOverlayItem selectedItem;
	private View headerView;
	private ExpandDownView showFullRoomFilter;
	private ExpandDownView leftHotelFilter;
	private ExpandDownView facilityFilter;
	private ExpandDownView brandFilter;
	private ExpandDownView starFilter;
	ExpandDownView rangeFilter;
	private ExpandDownView priceFilter;
	private ExpandDownView businessAreaFilter;
	/**
	 * Filter widget selections saved when the VIP list opens. A brand or business area index of -1
	 * means nothing was selected, and onBackPressed then leaves that widget alone.
	 */
	private int[] cachedFacilityIndexes;
	private boolean cachedShowFullRoom, cachedLeftHotel;
	private int[] cachedStarIndexes;
	private int cachedBrandIndex, cachedRangeIndex, cachedPriceIndex,
			cachedBusinessAreaIndex;

	private Button resetButton, okButton;
	LinearLayout addressPopLayout;
	TextView popName, popAddress;
	/**
	 * Request code that onActivityResult checks before taking a keyword from the returned intent.
	 */
	private final int keywordRequestCode = 0x84;
	/**
	 * Tag lists from the two search type requests. Each gets a "不限" entry inserted at index 0, so
	 * option index i in the filter widget is list index i.
	 */
	private ArrayList<GetHotelSearchTypeResBody.TagInfo> brandTags,
			businessAreaTags;
	/**
	 * 标识是否点击了过滤器的确认
	 */
	boolean filterConfirmed;
	/**
	 * From the "near" intent extra. When true, the list title in setData ends with destinationName
	 * instead of an address.
	 */
	boolean nearSearch;
	private View filterMenuView;
	private Button filterButton;
	private Button moreButton;
	private Button locationButton;
	private Button myLocationButton;
	/**
	 * The same object is passed to geoSearch.init in initViews, so it serves both the map's touch
	 * gestures and the search callbacks.
	 */
	private MapEventListener gestureListener = new MapLongPressListener(this);
	/**
	 * When set, the next successful location fix in a list state starts a fresh search and then
	 * clears the flag. btn_map_my_location clears it first, so a manual locate only updates the
	 * display and coordinates.
	 */
	boolean needLocate;
	private String removeHotelId;
	ItemOverlay priceOverlay;
	private String destinationName;
	/**
	 * Tells switchMapList whether initMapView has already run, so the map is built only once.
	 */
	private boolean mapInitialized;
	private boolean hasHotelZX;
	boolean destinationMode;
	boolean locationEnabled;
	/**
	 * True while the list is being touched or flung, false when idle; onScrollStateChanged keeps
	 * it current.
	 */
	boolean scrolling = false;

	/**
	 * Builds the hotel list request from searchParams and sends it. The pairing of each request
	 * setter with a searchParams getter does not follow the names; for example the latitude field
	 * takes getBdName, which locationSuccess fills with the latitude. Keep both sides in step when
	 * changing either. requestPage passes its refresh flag as stub, so a fresh search shows the
	 * loading dialog and a next-page load does not.
	 */
	private void requestHotelList(int requestPage, boolean stub) {
		requesting = true;
		GetHotelListByLonlatReqBody hotelListByLonlatReqBody = new GetHotelListByLonlatReqBody();
		hotelListByLonlatReqBody.setCs("2");
		hotelListByLonlatReqBody
				.setComeDate(searchParams.getCityName());
		hotelListByLonlatReqBody.setLeaveDate(searchParams
				.getDistrictName());
		hotelListByLonlatReqBody.setCityId(searchParams.getStarFilter());
		hotelListByLonlatReqBody.setCtype(searchParams.getPriceFilter());
		hotelListByLonlatReqBody
				.setLatitude(searchParams.getBdName());
		hotelListByLonlatReqBody.setLongitude(searchParams
				.getSectionName());
		hotelListByLonlatReqBody.setSmallcityid((searchParams
				.getServiceFilter()));
		hotelListByLonlatReqBody.setTagtype(searchParams.getSearchLocation().tagType);
		hotelListByLonlatReqBody.setTagId(searchParams.getSearchLocation().tagId);
		hotelListByLonlatReqBody.setTagName(searchParams.getSearchLocation().tagName);
		// Page number from requestPage; after clearResults the first request asks for page 0.
		hotelListByLonlatReqBody.setPage("" + requestPage);
		hotelListByLonlatReqBody.setPageSize("" + pageSize);
		hotelListByLonlatReqBody
				.setKeyword(searchParams.getKeyword());
		hotelListByLonlatReqBody
				.setLimitBuy(searchParams.getLastCity());
		hotelListByLonlatReqBody
				.setFilteFullRoom(searchParams.getFullRoomFilter());
		hotelListByLonlatReqBody.setPriceRegion((searchParams.getBrand()));
		hotelListByLonlatReqBody.setSortType((searchParams.getSortType()));
		hotelListByLonlatReqBody.setPriceRegion((searchParams.getBrand()));
		hotelListByLonlatReqBody.setHotelStar((searchParams
				.getDistanceFilter()));
		hotelListByLonlatReqBody
				.setHotelStarList(searchParams.getParkFilter());
		hotelListByLonlatReqBody.setEstIds((searchParams.getLandmark()));
		hotelListByLonlatReqBody.setIsWithoutGuarantee(searchParams
				.getLastKeyword());

		// The fullRoom field is derived from the range. An empty range leaves it unset.
		// distanceCodes[0], or any range above 4000, gives "0", and anything else gives "1". For
		// example "3000" gives "1" and "5000" gives "0". Any range other than distanceCodes[0]
		// must parse as an int.
		hotelListByLonlatReqBody.setRange(searchParams.getDistanceCode());
		hotelListByLonlatReqBody.setUserHKDollor("1");
		if (!TextUtils.isEmpty(hotelListByLonlatReqBody.getRange())) {
			if (HotelSearchFilter.distanceCodes[0].equals(hotelListByLonlatReqBody.getRange())) {
				hotelListByLonlatReqBody.setFullRoom("0");
			} else if (Integer.valueOf(hotelListByLonlatReqBody.getRange()) > 4000) {
				hotelListByLonlatReqBody.setFullRoom("0");
			} else {
				hotelListByLonlatReqBody.setFullRoom("1");
			}
		}
		hotelListByLonlatReqBody.setHotelZX(searchParams.getTypeFilter());
		hotelListByLonlatReqBody.setHasRC(searchParams.getBrandFilter());
		hotelListByLonlatReqBody
				.setHotelChainId(searchParams.getAreaName());
		// setData and setDataMore cast the result to GetHotelListByLonlatResBody, so the type
		// passed with the request must describe that body.
		Type responseType = new HotelListTypeToken(this).getType();
		if (stub) {
			getData(AppConfig.hotelApis[1], hotelListByLonlatReqBody,
					responseType, R.string.loading_hotel_search,
					RequestMode.DIALOG);
		} else {
			getDataNoDialog(AppConfig.hotelApis[1], hotelListByLonlatReqBody,
					responseType);
		}
	}

	/**
	 * 读取Intent参数
	 * 
	 * @param intent
	 */
	private void readIntent(Intent intent) {
		// The "data" extra is required: without it searchParams stays null and the next line
		// throws.
		searchParams = (HotelSearchFilter) intent.getSerializableExtra("data");
		// requestHotelList, applyFilters and setDataMore all read fields of the search location,
		// so a missing one is replaced by an empty HotelSearchOptions.
		if(searchParams.getSearchLocation() == null) {
			searchParams.setSearchLocation(new HotelSearchOptions());
		}
		searchEdit.setText((searchParams.getKeyword() == null) ? ""
				: searchParams.getKeyword());
		// The cursor position uses the trimmed length, so a keyword ending in spaces leaves the
		// cursor before them.
		searchEdit.setSelection(searchEdit.getText().toString().trim().length());
		nearSearch = intent.getBooleanExtra("near", false);
		destinationName = intent.getStringExtra("destination");
	}

	/**
	 * Draws the range circle twice on the same geometry: a faint filled surface and an opaque
	 * outline 3 wide. It then puts graphicsOverlay back on the map and adds a marker at the
	 * destinationPoint field, not at location; addMarkers passes destinationPoint for both.
	 */
	void drawRadiusCircle(GeoPoint location, int range) { // 绘制圆心和半径
		// clearMapOverlays takes graphicsOverlay off the map and, in destination mode, empties
		// destinationOverlay. That is why the overlay is added again below.
		clearMapOverlays(); // 清除已有全部图形
		Geometry circle = new Geometry();
		circle.setCircle(location, range);
		Symbol circleSymbol = new Symbol();
		Symbol.Color color = circleSymbol.new Color();
		color.red = 84;
		color.green = 175;
		color.blue = 255;
		// An alpha of 20 out of 255 keeps the fill faint enough for the hotel markers to show
		// through.
		color.alpha = 20;
		circleSymbol.setSurface(color, 1, 3);
		Graphic cg = new Graphic(circle, circleSymbol);
		// 绘制边线
		Geometry lcircle = new Geometry();
		lcircle.setCircle(location, range);
		Symbol lineSymbol = new Symbol();
		Symbol.Color lcolor = lineSymbol.new Color();
		lcolor.red = 59;
		lcolor.green = 159;
		lcolor.blue = 238;
		lcolor.alpha = 255;
		lineSymbol.setLineSymbol(lcolor, 3);
		Graphic gf = new Graphic(lcircle, lineSymbol);
		// 加载Graphics的数据变量中
		graphicsOverlay.setData(cg);
		graphicsOverlay.setData(gf);
		try {
			// 添加到Map现有图层的最上方
			mapView.getOverlays().add(graphicsOverlay);
			OverlayItem desOverlayItem = new OverlayItem(destinationPoint, "",
					"");
			destinationOverlay.addItem(desOverlayItem);

			mapView.refresh();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 显示目的地的图标
	 */
	private void showDestinationPop(GeoPoint destinationPoint2, String address) {
		// initAddressPop builds the bubble and destinationOverlay on first use, so this works even
		// before the map view was set up for destinations.
		initAddressPop();
		((TextView) addressPopLayout.getChildAt(0)).setText(address);
		addressPopLayout.setVisibility(View.VISIBLE);
		MapView.LayoutParams layoutParams = (MapView.LayoutParams) addressPopLayout
				.getLayoutParams();
		// The bubble is anchored bottom-center at this point. Its bottom margin, set in
		// initAddressPop, lifts the text above the callout marker.
		layoutParams.point = destinationPoint2;
		mapView.updateViewLayout(addressPopLayout, layoutParams);

		OverlayItem desOverlayItem = new OverlayItem(destinationPoint2, "",
				"");
		// Emptying the overlay first keeps exactly one destination marker on the map.
		destinationOverlay.removeAll();
		destinationOverlay.addItem(desOverlayItem);
		mapView.refresh();
	}

	/**
	 * Stores a reverse-geocoded or located address; null is ignored. In destination mode the
	 * bubble moves to destinationPoint, which requires addressPopLayout to exist already.
	 * Otherwise the address becomes currentAddress, and the bottom bar shows it only when the list
	 * has hotels and the price filter equals "11"; that branch needs the list view to have been
	 * built.
	 */
	void showDestinationAddress(String addrStr) {
		if (addrStr != null) {
			destinationAddress = addrStr;
			if (destinationMode) {
				((TextView) addressPopLayout.getChildAt(0))
						.setText(destinationAddress);
				addressPopLayout.setVisibility(View.VISIBLE);
				MapView.LayoutParams layoutParams = (MapView.LayoutParams) addressPopLayout
						.getLayoutParams();
				layoutParams.point = destinationPoint;
				mapView.updateViewLayout(addressPopLayout, layoutParams);

				if (bottomDeclareLayout != null) {
					bottomDeclareLayout.setVisibility(View.VISIBLE);
					// The bottom text uses currentAddress, the last "my location" address, not the
					// destination address just stored.
					bottomDeclare.setText("距离：目的地 " + currentAddress);
				}
			} else {
				currentAddress = new String(destinationAddress);
				if (hotelList == null || hotelList.isEmpty()
						|| !"11".equals(searchParams.getPriceFilter())) {
					bottomDeclareLayout.setVisibility(View.GONE);
				} else {
					bottomDeclareLayout.setVisibility(View.VISIBLE);
					bottomDeclare.setText("距离：我的位置 " + currentAddress);
				}
			}
		}
	}

	/**
	 * Starts two tag requests for the given coordinates. Type code "6" goes to hotelSearchApis[12]
	 * and feeds brandTags; type code "4" goes to hotelSearchApis[26] and feeds businessAreaTags.
	 * setDataMore compares the same codes with the search location's typeId to preselect an
	 * option.
	 */
	void requestTagTypes(String lat, String lon) {
		requestSearchType(AppConfig.hotelSearchApis[12], "6", lat, lon);
		requestSearchType(AppConfig.hotelSearchApis[26], "4", lat, lon);
	}

	/**
	 * Markers use coordinates scaled by 1e6 to integer micro-degrees, for example 31.2304 becomes
	 * 31230400. A hotel whose latitude or longitude is not a number gets no marker. With
	 * selectFirst the list must not be empty, and its first hotel needs numeric coordinates, since
	 * it gets the selected marker and the pop-up. Without it any previous selection is cleared.
	 */
	final void addMarkers(final ArrayList<HotelListItemObject> hotelList2,
			boolean selectFirst, boolean center) {
		if (hotelList2 != null) {
			// In destination mode the header counts the whole hotelList, not just the hotels
			// passed in, and the circle radius comes from the distance code, or defaultRange when
			// that is null. The circle is redrawn only when center is set, so appended pages keep
			// the existing circle.
			if (destinationMode) {
				topContent.setText("找到" + hotelList.size() + "家酒店，点击更多查看更多酒店");
				int range = defaultRange;
				if (searchParams.getDistanceCode() != null) {
					range = Integer.valueOf(searchParams.getDistanceCode());
				}
				if (center) {
					drawRadiusCircle(destinationPoint, range);
				}
			}
			// Screen density is passed to BitmapUtils so the price labels scale with the display.
			float density = getResources().getDisplayMetrics().density;
			int startIndex = 0;
			if (selectFirst) {
				HotelListItemObject firstHotel = hotelList2.get(0);
				GeoPoint firstPoint = new GeoPoint(
						(int) (1e6 * Double.parseDouble(firstHotel
								.getLatitude())),
						(int) (1e6 * Double.parseDouble(firstHotel
								.getLongitude())));
				HotelOverlayItem firstItem = new HotelOverlayItem(firstPoint,
						firstHotel);
				if (!"1".equals(firstHotel.getFullRoom())) {
					firstItem.setMarker(BitmapUtils.getDownPriceDrawable(this,
							firstHotel.getLowestPrice(), density));
				} else {
					firstItem.setMarker(BitmapUtils.getDownPriceDrawable(this,
							firstHotel.getLowestPrice(), density));
				}
				priceOverlay.addItem(firstItem);
				startIndex++;
				// showCenterPop reads item 0 of priceOverlay and of hotelList. These match only
				// when the overlay was empty before this call and hotelList2 is hotelList.
				showCenterPop();
			} else {
				selectedItem = null;
			}

			for (int i = startIndex; i < hotelList2.size(); i++) {
				HotelListItemObject hotel = hotelList2.get(i);
				Log.e("======", "" + i);
				GeoPoint startPoint;
				try {
					startPoint = new GeoPoint(
							(int) (1e6 * Double.parseDouble(hotel.getLatitude())),
							(int) (1e6 * Double.parseDouble(hotel.getLongitude())));
				} catch (NumberFormatException e) {
					continue;
				}
				HotelOverlayItem startPos = new HotelOverlayItem(startPoint,
						hotel);
				// A fullRoom value of "1" gets the full-price marker; any other value, including
				// null, gets the normal price marker.
				if (!"1".equals(hotel.getFullRoom())) {
					startPos.setMarker(BitmapUtils.getPriceDrawable(this,
							hotel.getLowestPrice(), density));
				} else {
					startPos.setMarker(BitmapUtils.getFullPriceDrawable(this,
							hotel.getLowestPrice(), density));
				}
				priceOverlay.addItem(startPos);
			}

			// The map is refreshed once after all markers are added, not once per marker.
			mapView.refresh();
		}
	}

	/**
	 * With refresh, clearResults sets currentPage to -1 and the request asks for page 0. Without
	 * it, the next page is asked for; for example, after a response reporting page 2 the request
	 * is for page 3. setErrDataMore undoes the increment when such a load fails.
	 */
	void requestPage(boolean refresh) {
		if (refresh) {
			clearResults();
		}
		currentPage++;
		requestHotelList(currentPage, refresh);
	}

	/**
	 * Uses the same city and type getters as requestHotelList, so tag lists follow the current
	 * city. The response type must match the GetHotelSearchTypeResBody cast used in setData and
	 * setDataMore.
	 */
	private void requestSearchType(String[] api, String typeCode, String lat,
			String lon) {
		GetHotelSearchTypeReqBody requestBody = new GetHotelSearchTypeReqBody();
		requestBody.setCityId(searchParams.getStarFilter());
		requestBody.setCtype(searchParams.getPriceFilter());
		requestBody.setSmallcityid(searchParams.getServiceFilter());
		requestBody.setLat(lat);
		requestBody.setLon(lon);
		requestBody.setHotelsearchKeywordTypeId(typeCode);
		Type responseType = new HotelSearchTypeTypeToken(this).getType();
		getDataNoDialog(api, requestBody, responseType);
	}

	/**
	 * Returns true when it has taken over the screen, and then setErrData shows nothing else. A
	 * response type of "55" shows the showNoWifi state, with retry wired to RefreshClickListener.
	 * A LAILON list with any distance other than distanceCodes[0] shows the wider-range view
	 * instead. Every other case, including the VIP list, hides that view and returns false.
	 */
	boolean checkErrorState(ResponseHeaderObject header) {
		if (header != null && "55".equals(header.getRspType())) {
			// The error helper is created on first need, here or in setErrData, whichever runs
			// first.
			if (errorPage == null) {
				View error = findViewById(R.id.rl_err);
				errorPage = new LoadStateHelper(error, activity);
			}
			errorPage.showNoWifi();
			errorPage.retryButton
					.setOnClickListener(new RefreshClickListener(this));
			bottomDeclareLayout.setVisibility(View.GONE);
			hotelListView.setVisibility(View.GONE);
			if (noResultView != null) {
				noResultView.setVisibility(View.GONE);
			}
			return true;
		} else if (searchState == HotelViewMode.LIST_LAILON
				&& !HotelSearchFilter.distanceCodes[0].equals(searchParams.getDistanceCode())) {
			if (noResultView == null) {
				// The view and its button listener are set up once, the first time this case
				// occurs.
				noResultView = findViewById(R.id.include_noresult_5km);
				((Button) findViewById(R.id.hotel_search_err_big_range_btn))
						.setOnClickListener(new ResetOptionClickListener(this));
			}
			noResultView.setVisibility(View.VISIBLE);
			bottomDeclareLayout.setVisibility(View.GONE);
			hotelListView.setVisibility(View.GONE);
			if (errorPage != null) {
				errorPage.hideStates();
			}
			return true;
		} else {
			if (noResultView != null) {
				noResultView.setVisibility(View.GONE);
			}
			return false;
		}
	}

	private void initSlidingMenu() {
		getSlidingMenu().setOnOpenedListener(new SlidingMenuOpenedListener(this));
		getSlidingMenu().setOnClosedListener(new SlidingMenuClosedListener(this));
	}

	/**
	 * Highlights only the tab at index. An index outside 0 to 3, such as -1, clears every tab.
	 */
	private void selectMenuItem(int index) {
		if (searchState != HotelViewMode.LIST_VIP) {
			selectedMenuIndex = index;
		}
		for (int i = 0; i < menuItems.length; i++) {
			if (index == i) {
				menuItems[i].setSelected(true);
			} else {
				menuItems[i].setSelected(false);
			}
		}
	}

	/**
	 * Each call starts a new plain thread that runs MapBoundsRunnable with the given refresh flag;
	 * nothing here waits for it to finish.
	 */
	void refreshInBackground(boolean refresh) {
		Thread address = new Thread(new MapBoundsRunnable(this, refresh));
		address.start();

	}

	/**
	 * Called from onStart, so it runs after initViews. The null check builds the menu only on the
	 * first start. The widgets it finds are used later by setData, applyFilters and onBackPressed.
	 */
	private void initFilterMenu() {
		if (filterMenuView == null) {
			filterMenuView = this.getLayoutInflater().inflate(
					R.layout.hotel_filter_menu, null);
			this.setBehindContentView(filterMenuView);

			resetButton = (Button) filterMenuView
					.findViewById(R.id.hotel_filter_fragment_reset);
			okButton = (Button) filterMenuView
					.findViewById(R.id.hotel_filter_fragment_ok);
			resetButton.setOnClickListener(this);
			okButton.setOnClickListener(this);
			showFullRoomFilter = (ExpandDownView) filterMenuView
					.findViewById(R.id.hotel_filter_fragment_showfullroom);
			leftHotelFilter = (ExpandDownView) filterMenuView
					.findViewById(R.id.hotel_filter_fragment_lefthotel);
			facilityFilter = (ExpandDownView) filterMenuView
					.findViewById(R.id.hotel_filter_fragment_facility);
			brandFilter = (ExpandDownView) filterMenuView
					.findViewById(R.id.hotel_filter_fragment_brand);
			starFilter = (ExpandDownView) filterMenuView
					.findViewById(R.id.hotel_filter_fragment_star);
			rangeFilter = (ExpandDownView) filterMenuView
					.findViewById(R.id.hotel_filter_fragment_range);
			priceFilter = (ExpandDownView) filterMenuView
					.findViewById(R.id.hotel_filter_fragment_price);
			businessAreaFilter = (ExpandDownView) filterMenuView
					.findViewById(R.id.hotel_filter_fragment_business_area);
			showFullRoomFilter.setParentChoosed(true);
			showFullRoomFilter.setDefaultParentSelected(true);
			facilityFilter.setOptions(HotelSearchFilter.serviceNames);
			starFilter.setOptions(HotelSearchFilter.starNames);
			rangeFilter.setOptions(HotelSearchFilter.distanceNames);
			priceFilter.setOptions(HotelSearchFilter.priceNames);
			// Price and range options must be set before the selections from the intent extras,
			// which default to index 0.
			priceFilter.expandIfExpandable();

			priceFilter
					.setSelectedOption(getIntent().getIntExtra("priceIndex", 0));
			rangeFilter
					.setSelectedOption(getIntent().getIntExtra("rangeIndex", 0));
			// hasHotelZX is true here only if a first page already arrived; setData shows the
			// widget itself when the flag turns on later.
			if (hasHotelZX) {
				leftHotelFilter.setVisibility(View.VISIBLE);
			}

			vibrator = (android.os.Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			// Tag lists are requested with the last known coordinates turned into strings; the
			// results arrive through setData or setDataMore.
			requestTagTypes("" + ToastUtil.latitude, "" + ToastUtil.longitude);
		}
	}

	/**
	 * mapModeFlag switches to the map and any other value switches to the list. A LAILON state
	 * stays LAILON; anything else becomes the VIP variant. Flipping and the sliding menu are
	 * turned off on the map and back on in the list.
	 */
	void switchMapList(int index) {
		if (index == mapModeFlag) {
			AppUtils.logEventType1(this, 2143, null);
			setCanFlip(false);
			getSlidingMenu().setSlidingEnabled(false);
			if (searchState == HotelViewMode.LIST_LAILON) {
				searchState = HotelViewMode.MAP_LAILON;
			} else {
				searchState = HotelViewMode.MAP_VIP;
			}
			// In destination mode the circle and destination marker are kept when the map is shown
			// again.
			if (!destinationMode) {
				clearMapOverlays();
			}
			// The first switch to the map builds it through initMapView, which requests a first
			// page only when no results exist yet.
			if (!mapInitialized) {
				initMapView();
				listContainer.startAnimation(leftOutAnimation);
				listContainer.setVisibility(View.GONE);
				mapLayout.startAnimation(rightInAnimation);
			} else {
				mapLayout.setVisibility(View.VISIBLE);
				listContainer.setVisibility(View.GONE);
				listContainer.startAnimation(leftOutAnimation);
				mapLayout.startAnimation(rightInAnimation);
			}
		} else {
			setCanFlip(true);
			getSlidingMenu().setSlidingEnabled(true);
			if (searchState == HotelViewMode.MAP_LAILON) {
				searchState = HotelViewMode.LIST_LAILON;
			} else {
				searchState = HotelViewMode.LIST_VIP;
			}
			// A null container means the activity opened in map mode, so the list is built now.
			if (listContainer == null) {
				initListView();
				mapLayout.setVisibility(View.GONE);
				listContainer.startAnimation(leftInAnimation);
				mapLayout.startAnimation(rightOutAnimation);
			} else {
				mapLayout.setVisibility(View.GONE);
				listContainer.setVisibility(View.VISIBLE);
				mapButton.setVisibility(View.VISIBLE);
				listContainer.startAnimation(leftInAnimation);
				mapLayout.startAnimation(rightOutAnimation);
			}
		}
	}

	private void initAnimations() {
		leftInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_move_from_left_in);
		leftOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_move_from_left_out);
		rightInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_move_from_right_in);
		rightOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.translate_move_from_right_out);
		// Only the two "in" animations get listeners; what they do on completion lives in the
		// listener classes.
		leftInAnimation
				.setAnimationListener(new EmptyResultAnimationListener(this));
		rightInAnimation
				.setAnimationListener(new HintAnimationListener(this));
	}

	private void initMapView() {
		// A price filter of "11" logs the current search coordinates with the tracker before the
		// map is built.
		if ("11".equals(searchParams.getPriceFilter())) {
			EventTracker.track(this,
					"6", "4", "Lat|Lon", searchParams
					.getBdName() + "|" + searchParams.getSectionName());
		}
		// The flag is set before any request goes out, so a response arriving early finds the map
		// marked as built.
		mapInitialized = true;
		if (hotelList == null) {
			requestPage(true);
		}
		mapLayout.setVisibility(View.VISIBLE);
		filterButton = (Button) mapLayout.findViewById(R.id.btn_map_filter);
		filterButton.setOnClickListener(this);
		myLocationButton = (Button) mapLayout
				.findViewById(R.id.btn_map_my_location);
		myLocationButton.setOnClickListener(this);
		locationButton = (Button) mapLayout.findViewById(R.id.btn_map_location);
		locationButton.setOnClickListener(this);
		moreButton = (Button) mapLayout.findViewById(R.id.btn_map_more);
		moreButton.setOnClickListener(this);
		topContent = (TextView) mapLayout.findViewById(R.id.top_content);

		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		mapController.setZoom(zoomLevel);
		initAddressPop();

		// 1、遍历mapview的childview
		int count = mapView.getChildCount();
		// 2、找到ZoomControls，并设置底部内边距
		for (int i = 2; i < count; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				((ZoomControls) child).setPadding(0, 0, 0, 65);
			}
		}

		if (calloutIcon == null) {
			calloutIcon = getResources().getDrawable(R.drawable.icon_mapcallout);
		}
		// initAddressPop, called just above, normally creates this overlay already; the check
		// keeps it from being added to the map twice.
		if (destinationOverlay == null) {
			destinationOverlay = new ItemizedOverlay<OverlayItem>(calloutIcon,
					mapView);
			mapView.getOverlays().add(destinationOverlay);
		}
		graphicsOverlay = new GraphicsOverlay(mapView);
		locationOverlay = new MyLocationOverlay(mapView);
		Drawable marker_red = getResources().getDrawable(
				R.drawable.bg_hotelmap_price);
		marker_red.setBounds(0, 0, marker_red.getIntrinsicWidth(),
				marker_red.getIntrinsicHeight());

		priceOverlay = new ItemOverlay(marker_red, mapView);
		initPriceOverlay();

		// Added after destinationOverlay in this order, so the price markers sit on top of the
		// circle and the location marker.
		mapView.getOverlays().add(graphicsOverlay);
		mapView.getOverlays().add(locationOverlay);
		mapView.getOverlays().add(priceOverlay);

		GestureDetector detector = new GestureDetector(this, gestureListener);
		mapView.setOnTouchListener(new GestureTouchListener(this, detector));
		// showLocation does nothing while either stored coordinate is still zero.
		showLocation(ToastUtil.latitude, ToastUtil.longitude);
	}

	private void initListView() {
		// The list is inflated and added here only once; switchMapList later only toggles its
		// visibility.
		listContainer = layoutInflater.inflate(R.layout.page_hotel_list_bylonlat,
				null);
		mapButton.setVisibility(View.VISIBLE);
		bottomDeclare = (TextView) listContainer
				.findViewById(R.id.bottom_declare);
		bottomDeclareLayout = (RelativeLayout) listContainer //
				.findViewById(R.id.bottom_declare_layout);
		freshButton = (TextView) listContainer
				.findViewById(R.id.hotel_bottom_fresh);
		freshButton.setOnTouchListener(new LocateTouchListener(this));
		freshButton.setOnClickListener(this);

		contentLayout.addView(listContainer);
		// With no results yet, a first page is requested and the current coordinates are
		// reverse-geocoded for the bottom bar address.
		if (hotelList == null) {
			requestPage(true);
			reverseGeocodeCenter();
		}

		hotelListView = (PullToRefreshListView) listContainer
				.findViewById(R.id.lv_hotel);
		hotelListView.setMode(4);
		headerView = layoutInflater.inflate(R.layout.hotel_list_search_box,
				null);
		headerView.findViewById(R.id.hotel_vip).setOnClickListener(this);
		zhuanxiangNumber = (TextView) headerView
				.findViewById(R.id.hotel_list_zhuanxiang_number);
		zhuanxiangTips = (TextView) headerView
				.findViewById(R.id.hotel_list_zhuanxiang_tips);

		int[] menuIDs = { R.id.Hotel_search_menu_0, R.id.Hotel_search_menu_1,
				R.id.Hotel_search_menu_2, R.id.Hotel_search_menu_3 };
		for (int i = 0; i < menuIDs.length; i++) {
			menuItems[i] = (RelativeLayout) listContainer.findViewById(menuIDs[i]);
			menuItems[i].setOnClickListener(this);
		}

		// set listener
		hotelListView.setOnItemClickListener(new HotelItemClickListener(this));
		hotelListView.setOnRefreshListener(new LoadMoreRefreshListener(this));
		// The clear button and text watcher are attached only when the list is first built, so a
		// map-first session has no such listeners until then.
		deleteButton.setOnClickListener(new ClearSearchClickListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	private void reverseGeocodeCenter() {
		// A latitude of zero is taken as no fix yet, and no lookup is made. The result comes back
		// through the listener given to geoSearch.init.
		if (ToastUtil.latitude != 0) {
			geoSearch.reverseGeocode((new GeoPoint((int) (1e6 * ToastUtil.latitude),
					(int) (1e6 * ToastUtil.longitude))));
		}
	}

	@Override
	protected MapView getMapView() {
		return this.mapView;
	}

	@Override
	public void locationFailure() {
		// Both outcomes close the dialog that btn_map_my_location opened.
		alertDialog.dismiss();
		showToast("定位失败,请检测网络", false);
	}

	@Override
	public void locationSuccess(BDLocation locationData) {
		alertDialog.dismiss();
		LocationHelper.getInstance(this).stopLocation();
		if (searchState == HotelViewMode.MAP_LAILON
				|| searchState == HotelViewMode.MAP_VIP) {
			showLocation(ToastUtil.latitude, ToastUtil.longitude);
		} else {
			// On the map a fix only recenters. In a list state, an address longer than 5
			// characters is cut after its first "省", so "A省B市C路" becomes "B市C路". A shorter or
			// missing address falls back to reverse geocoding.
			if (locationData.getAddrStr() != null
					&& locationData.getAddrStr().length() > 5) {
				int index = locationData.getAddrStr().indexOf("省");
				if (index != -1) {
					String address = locationData.getAddrStr().substring(
							index + 1, locationData.getAddrStr().length());
					showDestinationAddress(address);
				} else {
					showDestinationAddress(locationData.getAddrStr());
				}
			} else {
				reverseGeocodeCenter();
			}
			// The stored coordinates go into the fields that requestHotelList sends as latitude
			// and longitude.
			searchParams.setBdName("" + ToastUtil.latitude);
			searchParams.setSectionName("" + ToastUtil.longitude);
			if (needLocate) {
				requestPage(true);
				needLocate = false;
			}
		}
	}

	private void showLocation(double latitude, double longitude) {
		// A zero in either coordinate means no fix, and nothing changes.
		if (latitude != 0 && longitude != 0) {
			centerPoint = new GeoPoint((int) (1e6 * latitude),
					(int) (1e6 * longitude));
			mapController.animateTo(centerPoint);

			LocationData locData = new LocationData();
			locData.latitude = latitude;
			locData.longitude = longitude;
			locationOverlay.setData(locData);
			locationOverlay.setMarker(getResources().getDrawable(
					R.drawable.icon_mapposition));
			mapView.refresh();

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked; any returned intent with this request code runs a new keyword
		// search from page 0. The intent must carry "keyword", since its length is read.
		if (requestCode == keywordRequestCode && data != null) {
			String keyword = data.getStringExtra("keyword");
			searchEdit.setText(keyword);
			searchEdit.setSelection(keyword.length());
			searchParams.setKeyword(keyword);
			requestPage(true);
		}
	}

	@Override
	public void onBackPressed() {
		AppUtils.logEventType0(this, 2074, null);
		// Back is handled in order. In the LAILON list after a map start, it returns to the map.
		// On the map after a list start, it returns to the list. In the VIP list, it restores the
		// saved LAILON state. In the map VIP state, it clears overlays and shows the list.
		// Otherwise the activity closes.
		if (searchState == HotelViewMode.LIST_LAILON
				&& mapModeCode == mapModeFlag) {
			switchMapList(mapModeFlag);
		} else if (mapModeCode == listModeFlag
				&& (searchState == HotelViewMode.MAP_LAILON
				|| searchState == HotelViewMode.MAP_VIP)) {
			switchMapList(listModeFlag);
			mapButton.setVisibility(View.VISIBLE);
		} else if (searchState == HotelViewMode.LIST_VIP) {
			// selectedMenuIndex was not updated while in VIP, so this restores the tab that was
			// highlighted before.
			selectMenuItem(selectedMenuIndex);
			searchState = HotelViewMode.LIST_LAILON;
			if (destinationMode) {
				addressPopLayout.setVisibility(View.GONE);
			}
			bottomDeclareLayout.setVisibility(View.VISIBLE);
			bottomDeclare.setText(savedBottomText);
			freshButton.setVisibility(savedRefreshVisible ? View.VISIBLE
					: View.GONE);
			destinationMode = savedDestinationMode;
			// The list, page counters and search filter saved on entering VIP are put back. The
			// saved filter copy was made after typeFilter was set to "1", so it is cleared again
			// here.
			hotelList = cachedHotelList;
			currentPage = cachedPage;
			totalPage = cachedTotalPage;
			cachedHotelList = null;
			searchParams = cachedSearchParams;
			searchParams.setTypeFilter(null);
			cachedSearchParams = null;
			if (hotelList != null && !hotelList.isEmpty()) {
				hotelListView.setSelection(0);
				if (errorPage != null) {
					errorPage.hideStates();
				}
			}
			try {
				// The adapter is detached while the header is added and then set again; exceptions
				// from adding are ignored. The same pattern is used wherever a header or footer is
				// added.
				hotelListView.setAdapter(null);
				if (hotelListView.getHeaderViewsCount() == 0) {
					hotelListView.addHeader(headerView);
				}
			} catch (Exception e) {
			}
			hotelListView.setAdapter(listAdapter);
			hotelListView.setVisibility(View.VISIBLE);
			// 恢复筛选条件
			showFullRoomFilter.setParentChoosed(cachedShowFullRoom);
			leftHotelFilter.setParentChoosed(cachedLeftHotel);
			facilityFilter.setSelectedOptions(cachedFacilityIndexes);
			starFilter.setSelectedOptions(cachedStarIndexes);
			rangeFilter.setSelectedOption(cachedRangeIndex);
			priceFilter.setSelectedOption(cachedPriceIndex);
			if (cachedBrandIndex != -1) {
				brandFilter.setSelectedOption(cachedBrandIndex);
			}
			if (cachedBusinessAreaIndex != -1) {
				businessAreaFilter.setSelectedOption(cachedBusinessAreaIndex);
			}
		} else if (searchState == HotelViewMode.MAP_VIP) {
			clearMapOverlays();
			switchMapList(listModeFlag);
		} else {
			super.onBackPressed();
			AppUtils.logEventType0(this, 2034, null);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hotel_actionbar_back:
			onBackPressed();
			break;
		case R.id.hotel_search_top_map:
			AppUtils.logEventType0(this, 2023, null);
			switchMapList(mapModeFlag);
			mapButton.setVisibility(View.INVISIBLE);
			break;

		case R.id.btn_map_filter:
			if (searchState == HotelViewMode.MAP_LAILON
					|| searchState == HotelViewMode.MAP_VIP) {
				AppUtils.logEventType2(this, 2166, null);
			} else {
				AppUtils.logEventType0(this, 2024, null);
			}
			getSlidingMenu().toggle();
			break;

		case R.id.btn_map_my_location:
			AppUtils.logEventType0(this, 2025, null);
			needLocate = false;
			alertDialog.setMessage("正在定位，请稍后…");
			LocationHelper.getInstance(this).setCallback(this);
			// Sets this activity as the callback before locating, so the result arrives in
			// locationSuccess or locationFailure.
			LocationHelper.getInstance(this).locateIfStale(alertDialog);
			break;
		case R.id.btn_map_location:
			if (destinationPoint != null) {
				mapController.animateTo(destinationPoint);
			} else {
				showToast("请在地图上长按选择目的地", true);
			}
			break;

		case R.id.btn_map_more:
			AppUtils.logEventType0(this, 2033, null);
			// Three outcomes: a request already running gives only a toast; more pages remain, so
			// the next one loads without a dialog (for example page 1 of 3 loads page 2);
			// otherwise the user is told there are no more hotels.
			if (requesting) {
				showToast("正在加载更多酒店", false);
			} else {
				if (currentPage < totalPage) {
					showToast("正在加载更多酒店", false);
					requestPage(false);
				} else {
					showToast("抱歉，没有更多符合条件的酒店了", false);
				}
			}
			break;

		case R.id.hotel_filter_fragment_reset:
			AppUtils.logEventType0(this, 2073, null);
			resetFilters();
			break;

		case R.id.hotel_filter_fragment_ok:
			AppUtils.logEventType0(this, 2072, null);
			// applyFilters only writes searchParams; this handler itself sends no request before
			// closing the menu.
			applyFilters();
			filterConfirmed = true;
			getSlidingMenu().toggle(true);
			break;

		case R.id.hotel_vip:
			AppUtils.logEventType1(this, 2154, null);
			// Opens the VIP list. The current list and page counters are saved before requestPage,
			// because clearResults sets hotelList to null. The filter copy is taken after
			// typeFilter is set to "1", and onBackPressed accounts for that. If copying fails, the
			// live filter object itself is kept.
			searchState = HotelViewMode.LIST_VIP;
			savedRefreshVisible = freshButton.getVisibility() == View.VISIBLE;
			cachedHotelList = hotelList;
			cachedPage = currentPage;
			cachedTotalPage = totalPage;
			savedDestinationMode = destinationMode;
			destinationMode = false;
			searchParams.setTypeFilter("1");
			requestPage(true);
			// 筛选条件缓存
			cachedShowFullRoom = showFullRoomFilter.isParentChoosed();
			cachedLeftHotel = leftHotelFilter.isParentChoosed();
			cachedFacilityIndexes = facilityFilter.getSelectedOptionsIndex();
			cachedStarIndexes = starFilter.getSelectedOptionsIndex();
			cachedBrandIndex = brandFilter.getSelectedOptionIndex();
			cachedRangeIndex = rangeFilter.getSelectedOptionIndex();
			cachedPriceIndex = priceFilter.getSelectedOptionIndex();
			cachedBusinessAreaIndex = businessAreaFilter
					.getSelectedOptionIndex();

			savedBottomText = bottomDeclare.getText().toString();
			try {
				cachedSearchParams = searchParams.copy();
			} catch (CloneNotSupportedException e) {
				cachedSearchParams = searchParams;
			}

			if (addressPopLayout != null) {
				addressPopLayout.setVisibility(View.GONE);
			}
			break;

		case R.id.Hotel_search_menu_0:
			AppUtils.logEventType0(this, 2028, null);
			// Tapping the tab that is already active in the LAILON list does nothing. Otherwise
			// sort type 6 is chosen and results reload.
			if (!(selectedMenuIndex == 0 && searchState == HotelViewMode.LIST_LAILON)) {
				selectMenuItem(0);
				selectSortType(6);
			}
			break;
		case R.id.Hotel_search_menu_3: {// 筛选
			if (searchState == HotelViewMode.MAP_LAILON
					|| searchState == HotelViewMode.MAP_VIP) {
				AppUtils.logEventType2(this, 2166, null);
			} else {
				AppUtils.logEventType0(this, 2024, null);
			}
			getSlidingMenu().toggle();
			break;
		}
		case R.id.Hotel_search_menu_1: // 距离
			AppUtils.logEventType2(this, 2165, null);
			if (!(selectedMenuIndex == 1 && searchState == HotelViewMode.LIST_LAILON)) {
				selectMenuItem(1);
				selectSortType(5);
			}
			break;

		case R.id.Hotel_search_menu_2: // 价格
			AppUtils.logEventType0(this, 2027, null);
			selectMenuItem(2);
			// Each tap flips the price order. Starting from false, the first tap sets ascending,
			// shows the up arrow and sends sort type "1"; the next tap sends "2".
			sortAscending = !sortAscending;
			Drawable svg;
			if (sortAscending) {
				svg = getResources().getDrawable(R.drawable.icon_listuparrow);
				((TextView) menuItems[2].getChildAt(0)) //
						.setCompoundDrawablesWithIntrinsicBounds(null, null,
								svg, null);
				selectSortType(1);
			} else {
				svg = getResources().getDrawable(R.drawable.icon_listdownarrow);
				((TextView) menuItems[2].getChildAt(0)) //
						.setCompoundDrawablesWithIntrinsicBounds(null, null,
								svg, null);
				selectSortType(2);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Values 1 to 6 become the same digit as a string. Any other value leaves the sort type
	 * unchanged, but a fresh first page is still requested.
	 */
	private void selectSortType(int sortType) {
		switch (sortType) {
		case 1:
			searchParams.setSortType("1");
			break;
		case 2:
			searchParams.setSortType("2");
			break;
		case 3:
			searchParams.setSortType("3");
			break;
		case 4:
			searchParams.setSortType("4");
			break;
		case 5:
			searchParams.setSortType("5");
			break;
		case 6:
			searchParams.setSortType("6");
			break;
		}
		requestPage(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base class receives the top bar layout; initViews then needs the views of the
		// content layout set next.
		super.onCreate(savedInstanceState, R.layout.hotel_search_top_edittext);
		setContentView(R.layout.hotel_search_fragremt);
		initViews();
		AppUtils.logEventType1(this, 2142, null);
	}

	/**
	 * Order matters here: readIntent needs searchEdit, and the mode switch needs mapView, the
	 * animations and searchParams. The "state" extra must be present, since switching on null
	 * throws. MAP_LAILON opens the map; every other state is treated as LIST_LAILON.
	 */
	private void initViews() {
		listAdapter = new HotelListAdapter(this);
		this.findViewById(R.id.hotel_actionbar_back).setOnClickListener(this);
		searchEdit = (EditText) findViewById(R.id.hotel_search_top_edit);
		searchEdit.setOnTouchListener(new KeywordTouchListener(this));
		deleteButton = (ImageButton) findViewById(R.id.hotel_search_top_delete);
		contentLayout = (RelativeLayout) findViewById(R.id.hotel_search_parent);
		mapButton = (ImageButton) findViewById(R.id.hotel_search_top_map);
		mapButton.setOnClickListener(this);
		mapLayout = (RelativeLayout) findViewById(R.id.hotel_search_mapview_parent);

		mapView = (MapView) findViewById(R.id.hotel_search_mapview);
		mapView.setClickable(true);
		// Network availability is checked only once, at creation.
		locationEnabled = NetworkUtils.isNetworkAvailable(this);
		geoSearch = new MKSearch();
		geoSearch.init(app.mapManager, gestureListener);
		initSlidingMenu();
		readIntent(getIntent());
		initAnimations();
		this.searchState = (HotelViewMode) getIntent().getSerializableExtra(
				"state");
		switch (searchState) {
		case MAP_LAILON:
			mapModeCode = mapModeFlag;
			initMapView();
			break;
		default:
			searchState = HotelViewMode.LIST_LAILON;
			mapModeCode = listModeFlag;
			initListView();
			break;
		}
	}

	/**
	 * Builds the hotel detail bubble once and anchors it bottom-center with no point yet;
	 * showCenterPop supplies the point before showing it.
	 */
	final void initPopDetail() {
		if (popView == null) {
			popView = layoutInflater.inflate(R.layout.hotel_pop_detail_layout,
					null);
			popName = (TextView) popView.findViewById(R.id.tv_pop_name);
			popAddress = ((TextView) popView.findViewById(R.id.tv_pop_address));
			View alipopView = popView.findViewById(R.id.ll_popclick);

			MapView.LayoutParams params = new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, null,
					MapView.LayoutParams.BOTTOM_CENTER);
			mapView.addView(popView, params);
			alipopView.setOnClickListener(new HotelDetailClickListener(this));
		}
	}

	/**
	 * Builds the destination bubble once, hidden at first. Its bottom margin equals the callout
	 * icon's height so the text sits above that marker. It also creates destinationOverlay when
	 * initMapView has not done so yet.
	 */
	private void initAddressPop() {
		if (addressPopLayout == null) {
			int heightOffset = 0;
			addressPopLayout = new LinearLayout(this);
			addressPopLayout.setVisibility(View.GONE);
			TextView pop = new TextView(this);

			pop.setTextColor(Color.BLACK);
			pop.setSingleLine(true);
			pop.setBackgroundResource(R.drawable.bg_address_popview);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if (calloutIcon == null) {
				calloutIcon = getResources()
						.getDrawable(R.drawable.icon_mapcallout);
			}
			heightOffset = calloutIcon.getMinimumHeight();
			params.setMargins(0, 0, 0, heightOffset);
			addressPopLayout.addView(pop, params);
			if (destinationOverlay == null) {
				destinationOverlay = new ItemizedOverlay<OverlayItem>(
						calloutIcon, mapView);
				mapView.getOverlays().add(destinationOverlay);
			}
			MapView.LayoutParams params2 = new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, null,
					MapView.LayoutParams.BOTTOM_CENTER);
			mapView.addView(addressPopLayout, params2);
		}
	}

	private void applyFilters() {
		// The full-room value is inverted: a chosen "show full rooms" widget sends "0", while a
		// chosen left-hotel widget sends "1".
		searchParams.setFullRoomFilter(showFullRoomFilter.isParentChoosed() ? "0"
				: "1");
		AppUtils.logEventType0(this, 2053, searchParams.getFullRoomFilter());
		searchParams.setBrandFilter(leftHotelFilter.isParentChoosed() ? "1"
				: "0");
		if (leftHotelFilter.getVisibility() == View.VISIBLE
				&& leftHotelFilter.isParentChoosed()) {
			AppUtils.logEventType0(this, 2149, null);
		}
		// The selected option indexes are turned into codes from hotelTypeCodes and sortCodes,
		// joined by commas.
		searchParams.setLandmark(AppUtils.joinSelected(
				HotelSearchFilter.hotelTypeCodes,
				facilityFilter.getSelectedOptionsIndex(), ','));
		AppUtils.logEventType0(this, 2055, searchParams.getLandmark());
		searchParams.setParkFilter(AppUtils.joinSelected(
				HotelSearchFilter.sortCodes,
				starFilter.getSelectedOptionsIndex(), ','));
		AppUtils.logEventType0(this, 2045, searchParams.getParkFilter());
		// 获取半径
		int index = rangeFilter.getSelectedOptionIndex();
		// The range index is used without a -1 check, so the range widget must always have a
		// selection.
		searchParams.setDistanceCode(HotelSearchFilter.distanceCodes[index]);
		AppUtils.logEventType0(this, 2064, HotelSearchFilter.distanceNames[index]);
		// 获取酒店价格筛选
		int priceIndex = priceFilter.getSelectedOptionIndex();
		searchParams.setBrand(HotelSearchFilter.priceCodes[priceIndex]);
		AppUtils.logEventType0(this, 2037, HotelSearchFilter.priceNames[priceIndex]);
		// 获取连锁品牌
		if (brandTags != null && !brandTags.isEmpty()
				&& brandFilter.getSelectedOptionIndex() > -1) {
			// Because index 0 is the added "不限" entry, picking it sets the area to that entry's
			// tagId, which is never set here.
			searchParams.setAreaName(brandTags.get(
					brandFilter.getSelectedOptionIndex()).getTagId());
		}
		// 获取商圈
		if (businessAreaTags != null && !businessAreaTags.isEmpty()) {
			int businessAreaIndex = businessAreaFilter.getSelectedOptionIndex();
			// Only a real business area, index 1 or above, writes the tag fields and marks the
			// location as type "4". Index 0 or -1 resets the search location only if it was a
			// business area, so other location kinds survive.
			if (businessAreaIndex > 0) {
				GetHotelSearchTypeResBody.TagInfo tag = businessAreaTags
						.get(businessAreaIndex);
				searchParams.getSearchLocation().tagId = tag.getTagId();
				searchParams.getSearchLocation().tagName = tag.getTagName();
				searchParams.getSearchLocation().tagType = tag.getTagType();
				searchParams.getSearchLocation().typeId = "4";
			} else {
				if ("4".equals(searchParams.getSearchLocation().typeId)) {
					searchParams.getSearchLocation().reset();
				}
			}
		}
	}

	private void resetFilters() {
		// Only the widgets change; searchParams keeps its values until the OK button runs
		// applyFilters.
		showFullRoomFilter.onParentClick(false);
		leftHotelFilter.onParentClick(false);
		facilityFilter.onParentClick(true);
		brandFilter.onParentClick(true);
		starFilter.onParentClick(true);
		rangeFilter.onParentClick(true);
		priceFilter.onParentClick(true);
		businessAreaFilter.onParentClick(true);
	}

	private void clearResults() {
		// -1 makes the next increment in requestPage ask for page 0.
		currentPage = -1;
		totalPage = 0;
		hotelList = null;
		// The adapter is told about the change while hotelList is null, so it shows no rows.
		listAdapter.notifyDataSetChanged();
		if (hotelListView != null) {
			hotelListView.removeFooter(footView);
			// Footer removal and bottom auto-refresh are touched only once the list view exists.
			hotelListView.setCurrentBottomAutoRefreshAble(true);
		}
		if (priceOverlay != null) {
			priceOverlay.removeAll();
			if (popView != null) {
				popView.setVisibility(View.GONE);
			}
		}
	}

	private void showCenterPop() {
		// hotelList must not be null. The pop shows hotel 0 and overlay item 0, and centers the
		// map on that item.
		if (!hotelList.isEmpty()) {
			initPopDetail();
			popView.setVisibility(View.VISIBLE);

			selectedItem = (HotelOverlayItem) priceOverlay.getItem(0);

			popName.setText(hotelList.get(0).getHotelName());
			popAddress.setText(hotelList.get(0).getAddress());
			MapView.LayoutParams layoutParams = (MapView.LayoutParams) popView
					.getLayoutParams();
			layoutParams.point = (priceOverlay.getItem(0).getPoint());
			mapView.updateViewLayout(popView, layoutParams);
			mapController.setCenter(layoutParams.point);
		}
	}

	final void updateFootView() {
		// The footer appears when fewer than 19 hotels are loaded and the range is not
		// distanceCodes[0]. For example, 12 hotels with a limited range show it, while 20 hotels
		// remove it. It is inflated once and added only when no footer is present.
		if (hotelList != null && hotelList.size() < (pageSize - 1)
				&& !(HotelSearchFilter.distanceCodes[0].equals(searchParams
				.getDistanceCode()))) {
			if (footView == null) {
				footView = layoutInflater.inflate(
						R.layout.hotel_search_footview, null);
				((Button) footView.findViewById(R.id.hotel_search_footview_btn))
						.setOnClickListener(new ResetSearchClickListener(this));
			}
			if (hotelListView.getFooterViewsCount() == 0) {
				try {
					hotelListView.setAdapter(null);
					hotelListView.addFooter(footView);
				} catch (Exception e) {
				}
				hotelListView.setAdapter(listAdapter);
			}
		} else {
			hotelListView.removeFooter(footView);
		}
	}
	private void clearMapOverlays() {
		// Before initMapView, graphicsOverlay is null and nothing happens. destinationOverlay is
		// emptied only in destination mode.
		if (graphicsOverlay != null) {
			mapView.getOverlays().remove(graphicsOverlay);
			graphicsOverlay.removeAll();
			if (destinationMode) {
				destinationOverlay.removeAll();
			}
			mapView.refresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// LocationHelper is a shared instance, so it is reset when this activity goes away.
		LocationHelper.getInstance(this).reset();
	}

	private void initPriceOverlay() {
		priceOverlay.setOnItemTapListener(new MapOverlayTapListener(this));
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

			scrolling = false;
		} else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {

			scrolling = true;

		} else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {

			scrolling = true;
		}

	}

	@Override
	protected void onStart() {
		// Every start calls this, but its null check builds the menu only once.
		super.onStart();
		initFilterMenu();
	};

	@Override
	public void setData(Object tObject, String operationTag) {
		requesting = false;
		// First-page handler. A hotel response with a null or empty list changes nothing, not even
		// the error views. Both counts must parse as ints. At most one hotel matching
		// removeHotelId is dropped; the loop stops right after removing it.
		if (AppConfig.hotelApis[1][0].equals(operationTag)) {
			GetHotelListByLonlatResBody body = (GetHotelListByLonlatResBody) ((ResponseTObject) tObject)
					.getResBodyTObject();

			if (body.getHotelList() != null && !body.getHotelList().isEmpty()) {
				hasHotelZX = Integer.valueOf(body.getHasMNR()) > 0
						|| Integer.valueOf(body.getHasHR()) > 0;
				if (hasHotelZX) {
					leftHotelFilter.setVisibility(View.VISIBLE);
					findViewById(R.id.hotel_filter_fragment_lefthotel_line)
							.setVisibility(View.VISIBLE);
				}

				hotelList = body.getHotelList();
				if (removeHotelEnabled && removeHotelId != null) {
					for (HotelListItemObject item : hotelList) {
						if (removeHotelId.equals(item.getHotelId())) {
							hotelList.remove(item);
							break;
						}
					}
				}
				currentPage = Integer.valueOf(body.getPageInfo().getPage());
				totalPage = Integer.valueOf(body.getPageInfo().getTotalPage());

				if (searchState == HotelViewMode.LIST_LAILON
						|| searchState == HotelViewMode.LIST_VIP) {
					needRefresh = true;
					// The header appears only when the response's hotelZX value is "1"; the
					// adapter is set again afterwards in either case.
					if ("1".equals(body.getHotelZX())) {
						if (hotelListView.getHeaderViewsCount() == 0) {
							try {
								hotelListView.setAdapter(null);
								hotelListView.addHeader(headerView);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						zhuanxiangNumber.setText(body.getHotelZXCount()
								+ "家");
						zhuanxiangTips.setText(body.getHotelZXDesc());
					} else {
						hotelListView.removeHeader(headerView);
					}
					hotelListView.setAdapter(listAdapter);
					if (errorPage != null) {
						errorPage.hideStates();
					}
					if (noResultView != null) {
						noResultView.setVisibility(View.GONE);
					}
					hotelListView.setVisibility(View.VISIBLE);
					bottomDeclareLayout.setVisibility(View.VISIBLE);
					String title;
					// With needAdd "1", the title is the center name plus destinationName,
					// destinationAddress or currentAddress, in that priority. Distance sort "5"
					// selects tab 1, logs the coordinates and, outside the near and destination
					// modes, shows the refresh button.
					if ("1".equals(body.getCenterInfo().getNeedAdd())) {
						title = body.getCenterInfo().getCenterName() + " ";

						title += nearSearch ? destinationName
								: (destinationMode ? destinationAddress
								: currentAddress);
						if ("5".equals(searchParams.getSortType())) {
							if (!nearSearch && !destinationMode) {
								freshButton.setVisibility(View.VISIBLE);
							}
							selectMenuItem(1);
							EventTracker.track(this,
									"6", "4", "Lat|Lon", searchParams
									.getBdName() + "|" + searchParams.getSectionName());
						}
					} else {
						// Otherwise the title is the center name alone. When the server sends a
						// center latitude outside destination mode, the destination bubble is
						// placed there with "距离：" removed from its text.
						title = body.getCenterInfo().getCenterName();
						if (!TextUtils.isEmpty(body.getCenterInfo()
								.getCenterLat()) && !destinationMode) {
							showDestinationPop(new GeoPoint(
											(int) (Double.valueOf(body //
													.getCenterInfo() //
													.getCenterLat()) * 1E6),
											(int) (Double.valueOf(body //
													.getCenterInfo() //
													.getCenterLon()) * 1E6)),
									title.replace("距离：", ""));
						}
					}
					bottomDeclareLayout.setVisibility(View.VISIBLE);
					bottomDeclare.setText(title);

					updateFootView();
				} else if (searchState == HotelViewMode.MAP_LAILON
						|| searchState == HotelViewMode.MAP_VIP) {
					// On the map, a chosen business area outside destination mode defers to
					// refreshInBackground and draws no markers here. Otherwise the markers and
					// circle are drawn, and destination mode pans to the first hotel.
					if (businessAreaFilter.getSelectedOptionIndex() > 0
							&& !destinationMode) {
						needRefresh = true;
						refreshInBackground(false);
					} else {
						addMarkers(hotelList, false, true);
						if (destinationMode && hotelList != null
								&& !hotelList.isEmpty()) {
							HotelListItemObject firstHotelInfo = hotelList.get(0);
							GeoPoint startPoint = new GeoPoint(
									(int) (Double.valueOf(firstHotelInfo.getLatitude()) * 1E6),
									(int) (Double.valueOf(firstHotelInfo.getLongitude()) * 1E6));
							mapController.animateTo(startPoint);
						}
					}
					String title;
					if ("1".equals(body.getCenterInfo().getNeedAdd())) {
						String address = destinationMode ? destinationAddress
								: currentAddress;
						title = body.getCenterInfo().getCenterName() + " "
								+ (address == null ? "" : address);
						if (destinationMode) {
							showDestinationPop(new GeoPoint(
											(int) (Double.valueOf(body //
													.getCenterInfo() //
													.getCenterLat()) * 1E6),
											(int) (Double.valueOf(body //
													.getCenterInfo() //
													.getCenterLon()) * 1E6)),
									address);
						}
					} else {
						title = body.getCenterInfo().getCenterName();
						if (!TextUtils.isEmpty(body.getCenterInfo()
								.getCenterLat()) && !destinationMode) {
							showDestinationPop(new GeoPoint(
											(int) (Double.valueOf(body //
													.getCenterInfo() //
													.getCenterLat()) * 1E6),
											(int) (Double.valueOf(body //
													.getCenterInfo() //
													.getCenterLon()) * 1E6)),
									title.replace("距离：", ""));
						}
					}
					if (bottomDeclareLayout != null) {
						bottomDeclareLayout.setVisibility(View.VISIBLE);
						bottomDeclare.setText(title);
					}
				}
			}
		} else if (AppConfig.hotelSearchApis[12][0].equals(operationTag)) {
			brandTags = ((GetHotelSearchTypeResBody) ((ResponseTObject) tObject)
					.getResponse().getBody()).getTagInfoList();
			if (brandTags != null && !brandTags.isEmpty()) {
				// The "不限" entry is prepended so option 0 means no brand.
				GetHotelSearchTypeResBody.TagInfo all = new GetHotelSearchTypeResBody.TagInfo();
				all.setTagName("不限");
				brandTags.add(0, all);
				brandFilter.setOptions(brandTags);
			}
		}
	}

	@Override
	public void setDataMore(Object tObject, String operationTag) {
		// Next-page handler. New hotels are appended to hotelList, and only they get map markers.
		// A body or list that is null gives a "no more" toast and leaves the page counters alone.
		requesting = false;
		if (AppConfig.hotelApis[1][0].equals(operationTag)) {
			GetHotelListByLonlatResBody body = (GetHotelListByLonlatResBody) ((ResponseTObject) tObject)
					.getResBodyTObject();

			if (body != null && body.getHotelList() != null) {
				hotelList.addAll(body.getHotelList());
				currentPage = Integer.valueOf(body.getPageInfo().getPage());
				totalPage = Integer.valueOf(body.getPageInfo().getTotalPage());
				if (searchState == HotelViewMode.MAP_LAILON
						|| searchState == HotelViewMode.MAP_VIP) {
					addMarkers(body.getHotelList(), false, false);
				}
				listAdapter.notifyDataSetChanged();
				hotelListView.onRefreshComplete();
			} else {
				showToast("抱歉，没有更多符合条件的酒店了", false);
			}
		} else if (AppConfig.hotelSearchApis[12][0].equals(operationTag)) {
			brandTags = ((GetHotelSearchTypeResBody) ((ResponseTObject) tObject)
					.getResponse().getBody()).getTagInfoList();
			if (brandTags != null && !brandTags.isEmpty()) {
				GetHotelSearchTypeResBody.TagInfo all = new GetHotelSearchTypeResBody.TagInfo();
				all.setTagName("不限");
				brandTags.add(0, all);
				brandFilter.setOptions(brandTags);

				// Brand and business area preselection adds 1 to flags because of the prepended
				// "不限" entry; for example, flags 2 selects option 3. It applies only when the
				// search location's typeId matches the request's type code.
				if ("6".equals(searchParams.getSearchLocation().typeId)) {
					brandFilter.setSelectedOption(searchParams
							.getSearchLocation().flags + 1);
				}
			}
		} else if (AppConfig.hotelSearchApis[26][0].equals(operationTag)) {
			businessAreaTags = ((GetHotelSearchTypeResBody) ((ResponseTObject) tObject)
					.getResponse().getBody()).getTagInfoList();
			if (businessAreaTags != null && !businessAreaTags.isEmpty()) {
				GetHotelSearchTypeResBody.TagInfo all = new GetHotelSearchTypeResBody.TagInfo();
				all.setTagName("不限");
				businessAreaTags.add(0, all);
				businessAreaFilter.setOptions(businessAreaTags);

				if ("4".equals(searchParams.getSearchLocation().typeId)) {
					businessAreaFilter.setSelectedOption(searchParams
							.getSearchLocation().flags + 1);
				}
			}
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject rHeader, String operationTag) {
		// hotelList is set to null whatever the operation tag. In a list state, checkErrorState
		// may take over the screen. Otherwise a keyword search shows a no-match message without
		// retry, and a filter-only search shows a "重新筛选" button that opens the filter menu. On the
		// map, markers are cleared and a toast is shown.
		requesting = false;
		super.setErrData(rHeader, operationTag);
		hotelList = null;
		if (searchState == HotelViewMode.LIST_LAILON
				|| searchState == HotelViewMode.LIST_VIP) {
			hotelListView.onRefreshComplete();
			if (errorPage == null) {
				View error = findViewById(R.id.rl_err);
				errorPage = new LoadStateHelper(error, activity);
			}
			hotelListView.setVisibility(View.GONE);
			bottomDeclareLayout.setVisibility(View.GONE);
			if (checkErrorState(rHeader)) {
				return;
			}
			if (searchParams.getKeyword() != null
					&& searchParams.getKeyword().length() > 0) {
				errorPage.showResult(rHeader,
						"抱歉，没有查询到相关酒店，请输入其他关键字");
				errorPage.retryButton.setVisibility(View.GONE);
			} else {
				errorPage.retryButton.setText("重新筛选");
				errorPage.retryButton.setVisibility(View.VISIBLE);
				errorPage.showResult(rHeader,
						"抱歉，没有符合条件的酒店，换个筛选条件试试吧");
				errorPage.retryButton
						.setOnClickListener(new MenuToggleClickListener(this));
			}
		} else {
			showToast("抱歉,没有符合条件的酒店,换个搜索条件试试吧", true);
			topContent.setText("在地图上长按选择目的地");
			if (priceOverlay != null) {
				priceOverlay.removeAll();
				mapView.refresh();
			}
		}
		if (addressPopLayout != null) {
			addressPopLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void setErrDataMore(ResponseHeaderObject rHeader, String operationTag) {
		requesting = false;
		super.setErrDataMore(rHeader, operationTag);
		if (AppConfig.hotelApis[1][0].equals(operationTag)
				&& (searchState == HotelViewMode.LIST_LAILON || searchState == HotelViewMode.LIST_VIP)) {
			hotelListView.setCurrentBottomAutoRefreshAble(true);
			hotelListView.onRefreshComplete();
			// The decrement undoes requestPage's increment, so a retry asks for the same page. For
			// example, if currentPage is 2 and the load of page 3 fails, currentPage returns to 2.
			currentPage--;
			showToast("抱歉,数据加载失败,请重新刷新", false);
		} else if (AppConfig.hotelApis[1][0].equals(operationTag)) {
			currentPage--;
		}
	}
}
