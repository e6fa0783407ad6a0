/*
 * Shows a paged list of hotel group-buy deals for one city, with filter criteria chosen in a
 * sliding side menu, a sort popup and a city/district/business-area popup. onCreate settles the
 * city from the intent, AppConfig.hotelCity, saved preferences or a built-in default, then builds
 * the views; building them sends the first list request, and a filter-condition request follows.
 * Responses are told apart by comparing originalUrl with the first entry of hotelApiTable[10]
 * (deal list) or hotelApiTable[11] (filter conditions). All criteria build up in the one shared
 * reqBody, so each new request reuses every filter set earlier unless a branch clears it. pageNo
 * and totalPages are overwritten from each list response.
 */
package com.qualerel.train.hotel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Hotel.HotelGroupBuy;
import com.qualerel.entity.Hotel.HotelTuangouFilter;
import com.qualerel.entity.ReqBodyHotel.GetFilterConditionReqBody;
import com.qualerel.entity.ReqBodyHotel.GetHotelGroupBuyListReqBody;
import com.qualerel.entity.ResBodyHotel.GetFilterConditionResBody;
import com.qualerel.entity.ResBodyHotel.GetHotelGroupBuyListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.error.LoadStateHelper;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseSlideMenuActivity;
import com.qualerel.train.base.RequestMode;
import com.qualerel.train.myWidget.ExpandDownView;
import com.qualerel.train.myWidget.pull.PullToRefreshListView;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HotelTuanGouActivity extends
		MyBaseSlideMenuActivity<Object, Object> implements OnClickListener {

	/**
	 * Returns 0 for null, empty or non-numeric input and the parsed value otherwise, e.g. "12"
	 * gives 12 and "abc" gives 0, because the exception from Integer.valueOf is swallowed.
	 */
	int parseIntOrZero(String str) {
		int val = 0;
		if (!TextUtils.isEmpty(str)) {
			try {
				val = Integer.valueOf(str);
			} catch (Exception ignore) {
			}
		}
		return val;
	}

	private TextView titleView;
	private ImageView titleArrow;
	private ImageButton backButton;
	/**
	 * True when the intent extra isFromTravel is set; it hides the theme filter, changes the title
	 * and pins the theme id in every list request.
	 */
	private boolean fromTravel;

	private String cityId, cityName;
	private TextView tabAll;
	private TextView tabDistrict;
	String selectedFilterName;

	private TextView tabBizArea;
	/**
	 * The popup text tab drawn as selected (green); selectTextTab turns the previous one gray.
	 */
	private TextView selectedTab;

	private String chainId;

	/**
	 * District list from the filter-condition response, shown under the district tab;
	 * bSectionFilters is the business-area list.
	 */
	ArrayList<HotelTuangouFilter> sectionFilters;
	ArrayList<HotelTuangouFilter> bSectionFilters;
	private String hotelStar;
	private String minPrice;
	private String maxPrice;
	private String themeId;
	private String comeDate;
	private String leaveDate;
	boolean useCache;

	private Button resetButton, okButton;

	private ExpandDownView brandFilterView, starFilterView, priceFilterView,
			themeFilterView;
	private ArrayList<HotelTuangouFilter> starFilters, brandFilters,
			themeFilters, priceFilters;

	private ListView cityPopupList, sortListView;
	private LinearLayout cityPopupView, sortView;
	public RelativeLayout bg_popupWindow, rl_hotel_page;

	public Button btn_query;

	/**
	 * The three header tabs: city/area popup, sort popup and filter side menu, in that order,
	 * matched by index to sceneryListIds.
	 */
	private LinearLayout[] tabLayouts = new LinearLayout[3];

	private int[] sceneryListIds = new int[] { R.id.scenery_list_ll_01,
			R.id.scenery_list_ll_02, R.id.scenery_list_ll_03 };
	private int[] sortTextIds = new int[] { R.id.tv_sort_01, R.id.tv_sort_02,
			R.id.tv_sort_03 };

	/**
	 * Only the first three entries are filled in initViews; index 3 stays null.
	 */
	TextView[] tabTexts = new TextView[4];

	private ImageView filterArrow;

	HotelFilterAdapter cityAdapter, districtAdapter, areaAdapter;

	/**
	 * The adapter is built with this activity and is only told to refresh here; the list itself is
	 * never passed to it in this class.
	 */
	private HotelGroupBuyAdapter listAdapter = new HotelGroupBuyAdapter(this);

	PullToRefreshListView groupBuyListView;

	ArrayList<HotelGroupBuy> groupBuyList;

	/**
	 * pageNo is the last page asked for or confirmed; resetPaging puts it at -1 so that the
	 * pre-increment in requestGroupBuyList asks for page 0.
	 */
	int pageNo, totalPages;

	/**
	 * tabIndex records which popup text tab was last chosen: 0 whole city, 1 district, 2 business
	 * area.
	 */
	int tabIndex, tempIndex;

	PopupWindow cityPopup, sortPopup;

	private HotelTuangouFilter selectedFilter;

	@Override
	public void onClick(View v) {

		// Every click turns bottom auto-load back on, whatever view was clicked.
		groupBuyListView.setCurrentBottomAutoRefreshAble(true);

		if (v == tabLayouts[0]) {
			selectTab(0);

			bg_popupWindow.setVisibility(View.VISIBLE);
			// The existing city popup is reused only while no city change is pending; after a city
			// switch it is shown again with its adapter reset to the single whole-city entry.
			if(cityPopup != null && !cityChanged){
				cityPopup.showAsDropDown(tabLayouts[0], 20, 1);
			}else{
				// 展开时格式化下popupWindow的大小
				showCityPopup(tabLayouts[0]);

				cityAdapter = new HotelFilterAdapter(this, allCityList);
				cityPopupList.setAdapter(cityAdapter);
				selectTextTab(tabAll);
			}
			
		} else if (v == tabLayouts[2]) {
			// The third tab opens or closes the sliding menu, whose behind content is
			// filterMenuView.
			toggle();
			
		} else if (v == tabLayouts[1]) {
			selectTab(1);
			showSortPopup(tabLayouts[1]);
			
		} else if (v == tabAll) {
			AppUtils.logEventType0(this, 2118, null);

			tabIndex = 0;// 点击全城
			selectTextTab(tabAll);
			if(cityAdapter == null){
				cityAdapter = new HotelFilterAdapter(HotelTuanGouActivity.this, allCityList);
			}
			cityPopupList.setAdapter(cityAdapter);
		} else if (v == tabDistrict) {
			AppUtils.logEventType0(this, 2119, null);
			tabIndex = 1;
			selectTextTab(tabDistrict);
			// A new adapter is made on each click, so district data that arrived after a city
			// switch is picked up; if sectionFilters is still null the adapter gets null.
			districtAdapter = new HotelFilterAdapter(HotelTuanGouActivity.this, sectionFilters);
			cityPopupList.setAdapter(districtAdapter);
			
		} else if (v == tabBizArea) {
			AppUtils.logEventType0(this, 2120, null);
			tabIndex = 2;
			selectTextTab(tabBizArea);
			areaAdapter = new HotelFilterAdapter(HotelTuanGouActivity.this, bSectionFilters);
			cityPopupList.setAdapter(areaAdapter);
			
		} else if (v == resetButton) {
			// Passing false to each ExpandDownView clears its choice in the menu; reqBody is left
			// unchanged until OK is pressed.
			starFilterView.onParentClick(false);
			brandFilterView.onParentClick(false);
			themeFilterView.onParentClick(false);
			priceFilterView.onParentClick(false);

		} else if (v == okButton) {
			// Index 0 of every option list is the 不限 entry added in applyFilterData, which has no
			// id set, so picking it writes that unset id into the request; e.g. options [不限, A, B]
			// with index 2 sends B's id.
			if (starFilters != null && !starFilters.isEmpty()) {
				reqBody.setHotelStar(starFilters.get(
						starFilterView.getSelectedOptionIndex()).getfId());
				AppUtils.logEventType0(this, 2053, reqBody.getHotelStar());
			}
			// From the travel entry the theme id is fixed and the theme menu is hidden, so the
			// theme choice is skipped.
			if (fromTravel) {
				reqBody.setHotelThemeId("1165");
			} else if (themeFilters != null && !themeFilters.isEmpty()) {
				reqBody.setHotelThemeId(themeFilters.get(
						themeFilterView.getSelectedOptionIndex()).getfId());
				AppUtils.logEventType0(this, 2053, reqBody.getHotelThemeId());
			}
			if (brandFilters != null && !brandFilters.isEmpty()) {
				reqBody.setHotelChainId(brandFilters.get(
						brandFilterView.getSelectedOptionIndex()).getfId());
				AppUtils.logEventType0(this, 2053, reqBody.getHotelChainId());
			}
			// A price option's id holds "min|max" split on a literal pipe, e.g. "100|200" gives
			// min 100 and max 200; choosing index 0 instead clears both bounds.
			if ((priceFilterView.getSelectedOptionIndex() > 0)
					&& (priceFilters != null && !priceFilters.isEmpty())) {
				String fId = priceFilters.get(
						priceFilterView.getSelectedOptionIndex()).getfId();
				if (!TextUtils.isEmpty(fId)) {
					String[] f = fId.split("\\|");
					minPrice = f[0];
					maxPrice = f[1];
					reqBody.setMaxPriceRange(maxPrice);
					reqBody.setMinPriceRange(minPrice);
				}
				AppUtils.logEventType0(this, 2053, reqBody.getMinPriceRange()
						+ "-" + reqBody.getMaxPriceRange());
			} else if (priceFilters != null && !priceFilters.isEmpty()) {
				reqBody.setMinPriceRange(null);
				reqBody.setMaxPriceRange(null);
			}
			// The menu is closed before the new first page is requested with a reset.
			toggle();
			requestGroupBuyList(true);
		} else if (v == backButton) {
			onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Shared request body that keeps every filter, sort and area setting between requests; only
	 * the fields a branch sets or clears change.
	 */
	GetHotelGroupBuyListReqBody reqBody = new GetHotelGroupBuyListReqBody();

	/**
	 * Labels for the sort options.
	 */
	String[] sortNames = new String[] { "默认排序", "人气最高", "价格低到高", "价格高到低", "最新发布",
			"即将结束" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// readIntentExtras must run before initTitleBar and initCityData, since both read
		// fromTravel and the intent city; initTitleBar must run before initCityData, which can set
		// the title text.
		super.onCreate(savedInstanceState, R.layout.hotel_tuangou_title);
		setContentView(R.layout.hotel_tuangou);

		readIntentExtras();
		initTitleBar();

		filterMenuView = layoutInflater.inflate(
				R.layout.hotel_tuangou_filter_menu, null);
		resetButton = (Button) filterMenuView
				.findViewById(R.id.hotel_tuangou_filter_reset);
		okButton = (Button) filterMenuView
				.findViewById(R.id.hotel_tuangou_filter_ok);
		resetButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		setBehindContentView(filterMenuView);

		// 1.initCityData
		initCityData();
		// initCityData has already settled cityId, which this request and the first list request
		// from initViews both use.
		downloadFilterData(true);
		// Recorded once at start from network state; nothing else in this class reads it.
		useCache = NetworkUtils.isNetworkAvailable((Context) this);
		AppUtils.logEventType1(this, 2155, null);
	}

	private void readIntentExtras() {
		Intent extras = getIntent();
		fromTravel = extras.getBooleanExtra("isFromTravel", false);
		cityId = extras.getStringExtra("cityId");
		cityName = extras.getStringExtra("cityName");
	}

	private void initTitleBar() {
		titleView = (TextView) findViewById(R.id.actionbar_title);
		titleArrow = (ImageView) findViewById(R.id.img_sanjiao);
		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
		// The title falls back from the intent city (name and id both needed) to
		// AppConfig.hotelCity's name to a fixed default name; the travel mode never offers city
		// selection.
		if (fromTravel) {
			titleView.setText(cityName + "农家乐");
			titleArrow.setVisibility(View.GONE);
		} else {
			titleArrow.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityId)) {
				titleView.setText(cityName);
			} else if (AppConfig.hotelCity.getcName() != null) {
				titleView.setText(AppConfig.hotelCity.getcName());
			} else {
				titleView.setText("苏州");
			}
			titleLayout.setOnClickListener(new CitySelectClickListener(this));
		}
	}

	private void selectTab(int idx) {

		// Marks exactly one of the three header tabs as selected and clears the others.
		for (int i = 0; i < tabLayouts.length; i++) {
			if (idx == i) {
				tabLayouts[i].setSelected(true);
			} else {
				tabLayouts[i].setSelected(false);
			}
		}

	}

	@SuppressWarnings("deprecation")
	private void showSortPopup(View anchor) {
		// The sort popup is built once on first use and reused; each call only dims the background
		// and shows it below the anchor.
		if (sortView == null) {
			sortView = (LinearLayout) layoutInflater.inflate(
					R.layout.hotel_tuangou_sort_dialog, null);
			sortListView = (ListView) sortView.findViewById(R.id.lv_dialog);

			HotelSortAdapter adapter = new HotelSortAdapter(
					HotelTuanGouActivity.this);
			sortListView.setAdapter(adapter);

			sortPopup = new PopupWindow(sortView, -1, -1, true);
			sortPopup.setBackgroundDrawable(new BitmapDrawable());
			// One third of the screen width, e.g. 360 pixels on a 1080-pixel-wide screen.
			sortPopup.setWidth(dm.widthPixels / 3);
			sortPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
			sortPopup.setOutsideTouchable(true);
			sortPopup.setFocusable(true);
			sortPopup.setContentView(sortView);
			bg_popupWindow.setVisibility(View.VISIBLE);
			sortPopup.setOnDismissListener(new FilterPopupDismissListener(this));
			sortListView.setOnItemClickListener(new SortItemClickListener(this));
		}

		bg_popupWindow.setVisibility(View.VISIBLE);
		sortPopup.showAsDropDown(anchor, 0, 1);
	}

	private void selectTextTab(TextView tv) {
		if (selectedTab != null) {
			selectedTab.setSelected(false);
			selectedTab.setTextColor(getResources().getColor(R.color.gray));
		}
		selectedTab = tv;
		selectedTab.setSelected(true);

		selectedTab.setTextColor(getResources().getColor(R.color.green));
	}

	// 数据缓存，以备用
	private void applyFilterData(GetFilterConditionResBody resBody) {
		// These lists are kept by reference, so the 不限 entries added below also land in the
		// response body's own lists.
		starFilters = resBody.getHotelClassInfos();

		brandFilters = resBody.getHotelChainInfos();

		themeFilters = resBody.getHotelThemeInfos();
		priceFilters = resBody.getPriceInfos();

		// 如果有内容，就在头部加一条“不限”
		if (starFilters != null && !starFilters.isEmpty()) {
			HotelTuangouFilter defaultStar = new HotelTuangouFilter();
			defaultStar.setfName("不限");
			starFilters.add(0, defaultStar);
		}

		if (brandFilters != null && !brandFilters.isEmpty()) {
			HotelTuangouFilter defaultBrand = new HotelTuangouFilter();
			defaultBrand.setfName("不限");
			brandFilters.add(0, defaultBrand);
		}

		if (themeFilters != null && !themeFilters.isEmpty()) {
			HotelTuangouFilter defaultThemes = new HotelTuangouFilter();
			defaultThemes.setfName("不限");
			themeFilters.add(0, defaultThemes);
		}

		if (priceFilters != null && !priceFilters.isEmpty()) {
			HotelTuangouFilter defaultPrice = new HotelTuangouFilter();
			defaultPrice.setfName("不限");
			priceFilters.add(0, defaultPrice);
		}

		starFilterView.setOptions(starFilters);
		brandFilterView.setOptions(brandFilters);
		themeFilterView.setOptions(themeFilters);
		priceFilterView.setOptions(priceFilters);
	}

	private void saveCityPref(String cityId, String cityName) {

		// 存储当前城市ID
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("hotel_cityid_tuangou", cityId);
		editor.putString("hotel_cityname_tuangou", cityName);
		editor.commit();
	}

	boolean loading;

	void requestGroupBuyList(boolean resetPaging) {
		if (resetPaging)
			resetPaging();

		// Cleared again by every success and error callback.
		loading = true;
		reqBody.setCityId(cityId);
		// get page
		reqBody.setPage(++pageNo + "");

		// set condition
		reqBody.setPageSize("20");
		if (fromTravel) {
			reqBody.setHotelThemeId("1165");
		}
		Type type = new HotelGroupBuyListTypeToken(this).getType();
		// A reset shows a loading dialog; load-more requests run without one.
		if (resetPaging) {
			getData(AppConfig.hotelApiTable[10], reqBody, type,
					R.string.loading_hotel_search, RequestMode.LOADING_DIALOG);
		} else {
			getDataNoDialog(AppConfig.hotelApiTable[10], reqBody, type);
		}
	}

	private GetHotelGroupBuyListResBody responseBody;

	private LoadStateHelper errorView;

	@Override
	public void setData(Object resObj, String originalUrl) {
		loading = false;
		super.setData(resObj, originalUrl);
		// A list response replaces groupBuyList and takes paging values from the server's
		// pageInfo, which are parsed with Integer.valueOf and so must be numeric.
		if (AppConfig.hotelApiTable[10][0].equals(originalUrl)) {

			ResponseTObject response = (ResponseTObject) resObj;
			responseBody = (GetHotelGroupBuyListResBody) response.getResBodyTObject();

			groupBuyList = responseBody.getHotelGroupBuyList();
			pageNo = Integer.valueOf(responseBody.getPageInfo().getPage());
			totalPages = Integer
					.valueOf(responseBody.getPageInfo().getTotalPage());

			// errorView exists only after a first-page error, so it is hidden only then.
			if (errorView != null)
				errorView.hideStates();

			listAdapter.notifyDataSetChanged();

			groupBuyListView.setVisibility(View.VISIBLE);
			groupBuyListView.onRefreshComplete();
		} else if (originalUrl.equals(AppConfig.hotelApiTable[11][0])) {
			ResponseTObject response2 = (ResponseTObject) resObj;
			GetFilterConditionResBody body = (GetFilterConditionResBody) response2.getResBodyTObject();
			
			sectionFilters = body
					.getSectionInfos();
			bSectionFilters = body.getbSectionInfos();
			applyFilterData(body);
		}
	}

	@Override
	public void setDataMore(Object resObj, String originalUrl) {
		super.setDataMore(resObj, originalUrl);

		if (AppConfig.hotelApiTable[10][0].equals(originalUrl)) {
			loading = false;
			ResponseTObject response = (ResponseTObject) resObj;

			GetHotelGroupBuyListResBody current = (GetHotelGroupBuyListResBody) response.getResBodyTObject();

			// A further page is appended only when a list already exists; after a reset
			// groupBuyList is null and nothing is appended here.
			if (groupBuyList != null)
				groupBuyList.addAll(current.getHotelGroupBuyList());

			pageNo = Integer.valueOf(current.getPageInfo().getPage());
			totalPages = Integer.valueOf(current.getPageInfo().getTotalPage());
			listAdapter.notifyDataSetChanged();
			groupBuyListView.onRefreshComplete();
		} else if (originalUrl.equals(AppConfig.hotelApiTable[11][0])) {
			ResponseTObject response2 = (ResponseTObject) resObj;
			GetFilterConditionResBody body = (GetFilterConditionResBody) response2.getResBodyTObject();
			
			sectionFilters = body
					.getSectionInfos();
			bSectionFilters = body.getbSectionInfos();
			// A filter response arriving here clears the pending city change, so the city tab can
			// reuse its popup again.
			cityChanged = false;
			applyFilterData(body);
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject responseHeader,
			String originalUrl) {
		loading = false;
		super.setErrData(responseHeader, originalUrl);
		if (AppConfig.hotelApiTable[10][0].equals(originalUrl)) {
			// 第一次加载出错

			if (errorView == null) {
				View errRoot = findViewById(R.id.rl_err);
				errorView = new LoadStateHelper(errRoot, activity);
				errorView.refreshNetButton.setVisibility(View.GONE);
			}
			groupBuyListView.onRefreshComplete();
			// The list is hidden so that only the error message is visible.
			groupBuyListView.setVisibility(View.GONE);
			errorView.showResult(responseHeader, "抱歉，没有符合条件的酒店，换个条件试试吧");
			errorView.retryButton.setOnClickListener(new RefreshOnClickListener(this));
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject responseHeader,
			String originalUrl) {
		loading = false;
		super.setErrDataMore(responseHeader, originalUrl);
		// 加载更多出错
		if (AppConfig.hotelApiTable[10][0].equals(originalUrl)) {
			//加载更多失败时重新启用底部自动加载更多功能
			groupBuyListView.setCurrentBottomAutoRefreshAble(true);
			groupBuyListView.onRefreshComplete();
			// Undoes the pre-increment from requestGroupBuyList, so the next load-more asks for
			// the same page again.
			pageNo--;
		} else if (originalUrl.equals(AppConfig.hotelApiTable[11][0])) {
			showToast("无法获取行政区、商业区信息", false);
		}
	}

	private void resetPaging() {

		// Drops the list reference so that the next response builds a new list instead of
		// appending.
		if (groupBuyList != null)
			groupBuyList = null;

		pageNo = -1;
		totalPages = 0;
	}

	private SharedPreferences prefs;

	private View filterMenuView;

	/**
	 * doInit true loads with the dialog-style getData, as at start; false loads silently, as after
	 * a city change.
	 */
	public void downloadFilterData(boolean doInit) {
		GetFilterConditionReqBody filterReq = new GetFilterConditionReqBody();
		filterReq.setCityId(cityId);
		filterReq.setAreaTypeList("2,1|3,1|4,1|5,1|6,1|7,1");
		Type type = new FilterConditionTypeToken(this).getType();
		if (doInit) {
			getData(AppConfig.hotelApiTable[11], filterReq, type);
		} else {
			getDataNoDialog(AppConfig.hotelApiTable[11], filterReq, type);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// selectCity
		if (requestCode == 110) {
			try {
				selectedFilter = (HotelTuangouFilter) data
						.getSerializableExtra("KeyWordObject");
				if (selectedFilter != null) {
					cityChanged = true;
					cityId = selectedFilter.getfId();
					cityName = selectedFilter.getfName();

					titleView.setText(cityName);
					saveCityPref(cityId, cityName);

					// 切换城市
					tabAll.performClick();
					selectedFilterName = "全城";
					// Area and chain filters belong to the old city, so they are cleared before
					// the new first page is requested.
					reqBody.setSectionId(null);
					reqBody.setBizSectionId(null);
					cityAdapter.notifyDataSetChanged();
					tabTexts[0].setText("全城");
					reqBody.setHotelChainId(null);
					requestGroupBuyList(true);
					// 城市切换了，区域信息需要重新下载
					sectionFilters = null;
					bSectionFilters = null;

					downloadFilterData(false);

				}
			} catch (Exception e) {
			}
		} else if (resultCode == 111) {

			if (data.getSerializableExtra("filterData") != null) {
				// 刷新数据
				requestGroupBuyList(true);
			}
		} else if (requestCode == 8888
				&& resultCode == RESULT_OK) {

			// 处理各个参数
			chainId = data.getStringExtra("HotelChainId");
			hotelStar = data.getStringExtra("hotelStar");
			themeId = data.getStringExtra("HotelThemeId");
			minPrice = data.getStringExtra("MinPriceRange");
			maxPrice = data.getStringExtra("MaxPriceRange");
			comeDate = data.getStringExtra("comeDate");
			leaveDate = data.getStringExtra("leaveDate");

			// The filter arrow shows the "no filter" icon only when chain, star and theme are
			// empty, the price range lacks either bound and the date range lacks either end; one
			// set field gives the other icon.
			if (TextUtils.isEmpty(chainId) && TextUtils.isEmpty(hotelStar)
					&& TextUtils.isEmpty(themeId)
					&& (TextUtils.isEmpty(minPrice) || TextUtils
							.isEmpty(maxPrice))
					&& (TextUtils.isEmpty(comeDate) || TextUtils
							.isEmpty(leaveDate))) {
				filterArrow.setImageResource(R.drawable.icon_filterup);
			} else {
				filterArrow.setImageResource(R.drawable.icon_filterdown);
			}

			reqBody.setHotelChainId(chainId);
			reqBody.setHotelStar(hotelStar);

			reqBody.setHotelThemeId(themeId);
			reqBody.setMinPriceRange(minPrice);
			reqBody.setMaxPriceRange(maxPrice);

			// The usage dates are sent only as a pair; with one end missing both are cleared.
			if (!TextUtils.isEmpty(comeDate) && !TextUtils.isEmpty(leaveDate)) {
				reqBody.setMinUsedTimeRange(comeDate);
				reqBody.setMaxUsedTimeRange(leaveDate);
			} else {
				reqBody.setMinUsedTimeRange(null);
				reqBody.setMaxUsedTimeRange(null);
			}
			// 刷新数据
			requestGroupBuyList(true);
		}
	}

	/**
	 * Holds one whole-city entry (全城) with no id, added in initCityData and shown under the
	 * whole-city tab.
	 */
	private ArrayList<HotelTuangouFilter> allCityList = new ArrayList<HotelTuangouFilter>(1);
	/**
	 * Set after a city switch, cleared when the silent filter-condition response arrives in
	 * setDataMore.
	 */
	private boolean cityChanged;

	private void initCityData() {
		prefs = getSharedPreferences("hoteltuangoucity.dat", MODE_PRIVATE);

		// These locals shadow the fields; the fields are written through this.
		String cityName = prefs.getString("hotel_cityname_tuangou", "");

		String cityId = prefs.getString("hotel_cityid_tuangou", "");

		// Outside the travel mode, a missing intent city is replaced by AppConfig.hotelCity, then
		// by the saved city, then by a fixed default name and id; in the travel mode the intent
		// values are kept even if empty.
		if ((!fromTravel)
				&& (TextUtils.isEmpty(this.cityName) || TextUtils
						.isEmpty(this.cityId))) {
			// hotelCity
			if (AppConfig.hotelCity.getcId() != null) {
				this.cityName = AppConfig.hotelCity.getcName();
				this.cityId = AppConfig.hotelCity.getcId();
			} else {
				if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(cityId)) {
					this.cityId = cityId;
					this.cityName = cityName;
					titleView.setText(cityName);
				} else {
					// 获取不到城市
					this.cityName = "苏州";
					this.cityId = "226";
				}
			}
		}

		HotelTuangouFilter all = new HotelTuangouFilter();
		all.setfName("全城");
		allCityList.add(all);

		// initViews sends the first list request, so cityId must be settled before this call.
		initViews();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.hotel_actionbar_back);
		backButton.setOnClickListener(this);// 返回

		groupBuyListView = (PullToRefreshListView) findViewById(R.id.lv_hotel);

		priceFilterView = (ExpandDownView) findViewById(R.id.hotel_tuangou_filter_price);
		starFilterView = (ExpandDownView) findViewById(R.id.hotel_tuangou_filter_star);
		brandFilterView = (ExpandDownView) findViewById(R.id.hotel_tuangou_filter_brand);
		themeFilterView = (ExpandDownView) findViewById(R.id.hotel_tuangou_filter_theme);

		if (fromTravel) {
			themeFilterView.setVisibility(View.GONE);
		} else {
			themeFilterView.setVisibility(View.VISIBLE);
		}

		// Looks up each header tab and its label by the matching index in the two id arrays.
		for (int i = 0; i < tabLayouts.length; i++) {

			tabLayouts[i] = (LinearLayout) findViewById(sceneryListIds[i]);
			tabLayouts[i].setOnClickListener(this);
			tabTexts[i] = (TextView) findViewById(sortTextIds[i]);
		}

		filterArrow = (ImageView) findViewById(R.id.iv_filterup);

		selectTab(0);

		bg_popupWindow = (RelativeLayout) findViewById(R.id.rl_popup_bg);

		// 设置获得更多模块
		groupBuyListView.setMode(4);

		groupBuyListView.setOnItemClickListener(new GroupBuyItemClickListener(this));

		groupBuyListView
				.setOnRefreshListener(new HotelTuanGouLoadMoreListener(this));

		rl_hotel_page = (RelativeLayout) findViewById(R.id.rl_hotel_page);

		cityPopupView = (LinearLayout) layoutInflater.inflate(
				R.layout.hotel_tuan_popup_all, null);
		cityPopupList = (ListView) cityPopupView.findViewById(R.id.lv_popup);

		tabAll = (TextView) cityPopupView.findViewById(R.id.quancheng);
		tabAll.setOnClickListener(this);

		tabDistrict = (TextView) cityPopupView.findViewById(R.id.xingzhengqu);
		tabDistrict.setOnClickListener(this);

		tabBizArea = (TextView) cityPopupView.findViewById(R.id.shangquan);
		tabBizArea.setOnClickListener(this);

		// The first page is requested before the adapter is attached to the list.
		requestGroupBuyList(true);
		groupBuyListView.setAdapter(listAdapter);
	}

	@SuppressWarnings("deprecation")
	private void showCityPopup(View anchorView) {
		// Built once and reused, as with the sort popup.
		if (cityPopup == null) {

			cityPopup = new PopupWindow(cityPopupView,
					WindowManager.LayoutParams.FILL_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT, true);
			// Screen width minus 40 and half the height plus 50, e.g. 1040 by 1010 pixels on a
			// 1080 by 1920 screen; the x offset of 20 in showAsDropDown leaves about equal
			// margins.
			cityPopup.setWidth(dm.widthPixels - 40);
			cityPopup.setHeight(dm.heightPixels / 2 + 50);
			cityPopup.setBackgroundDrawable(new BitmapDrawable());
			cityPopup.setOutsideTouchable(true);
			cityPopup.setFocusable(true);
			cityPopup.setContentView(cityPopupView);

			bg_popupWindow.setVisibility(View.VISIBLE);
			cityPopup.setOnDismissListener(new SortPopupDismissListener(this));
			cityPopupList.setOnItemClickListener(new FilterItemClickListener(this));
		}

		bg_popupWindow.setVisibility(View.VISIBLE);
		cityPopup.showAsDropDown(anchorView, 20, 1);
	}

}
