/*
 * Runs the travel-guide home screen: two city-list pages (inland and abroad) in a ViewPager under
 * a tab bar, an advertisement strip, and a shortcut to the user's current city. onCreate must call
 * initView, then initFragment, then getStrategyData, because initFragment hands the pages inflated
 * in initView to the pager, and setData later fills those pages. The server reply arrives in
 * setData, which swaps in the city and ad lists, attaches the adapters and calls setHight so the
 * lists and the pager show their full content inside the scroll view. setErrData instead shows a
 * retryable failure view on each page. selectedTab is shared by tab clicks, page swipes and item
 * clicks to track the active list, and the current city comes from stored preferences plus a
 * LocationHelper request.
 */
package com.qualerel.train.strategy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.database.HotelCityDatabase;
import com.qualerel.entity.ReqBodyStrategy.StrategyMainReqBody;
import com.qualerel.entity.ResBodyStrategy.StrategyMainResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.entity.strategy.AbroadCityResBody;
import com.qualerel.entity.strategy.InlandCityResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.train.myWidget.AdvertisementControlLayout;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 旅游攻略主Activity
 */
public class StrategyMainActivity extends MyBaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {
	private ViewPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private TextView inlandTab;
	private TextView abroadTab;
	TextView locationText;
	private LinearLayout adContainer;
	LinearLayout locationLayout;
	private AdvertisementControlLayout adLayout;
	private LayoutInflater inflater;
	private ListView abroadListView, inlandListView;
	protected PrefsHelper pf;
	private CityListAdapter cityAdapter;
	RelativeLayout noLocationLayout;
	private RelativeLayout otherCityLayout, locationCityLayout, inlandErrLayout, abroadErrLayout, errLayout;
	private SharedPreferences preferences;
	String locationCityId, locationCityName;
	private View inlandPage, abroadPage;
	private ListAdapter measureAdapter;
	android.view.ViewGroup.LayoutParams pagerParams;
	ScrollView scrollView;
	DisplayMetrics displayMetrics;
	private TextView abroadFooter, inlandFooter;
	private FailureView inlandFailureView, abroadFailureView;

	/**
	 * Index of the active page: 0 for inland, 1 for abroad. It matches the tag constants and the
	 * order initFragment adds the pages, and onItemClick uses it to decide which city list a
	 * clicked position belongs to.
	 */
	private int selectedTab = 0;

	/**
	 * Pager pages in display order; initFragment fills this once, so calling it again would append
	 * duplicate pages.
	 */
	private List<View> pageViews = new ArrayList<View>();
	/**
	 * Tab labels in the same order as pageViews, so the index passed to setTabSelected highlights
	 * the matching tab.
	 */
	private List<TextView> tabViews = new ArrayList<TextView>();
	/**
	 * setData replaces these with the server's lists; until a reply arrives they are empty, and
	 * onItemClick indexes into them by list position.
	 */
	private List<InlandCityResBody> inlandCities = new ArrayList<InlandCityResBody>();
	private List<AbroadCityResBody> abroadCities = new ArrayList<AbroadCityResBody>();
	private ArrayList<AdvertismentObject> adList = new ArrayList<AdvertismentObject>();
	/**
	 * Reused for every home-page request; getStrategyData sets its service name before each send.
	 */
	private StrategyMainReqBody reqBody = new StrategyMainReqBody();

	/**
	 * These equal the pager indexes, which lets onPageSelected store the page position directly in
	 * selectedTab.
	 */
	public final int INLAND_TAG = 0;
	public final int ABROAD_TAG = 1;

	/**
	 * 网络错误,点击刷新重试
	 */
	private RetryCallback retryCallback = new StrategyDataRefreshCallback(this);

	/**
	 * 跳转登录界面
	 */
	private void initialize() {
		// Opens the login screen for a result; the collection menu item reaches this only when no
		// user is logged in.
		Intent login = new Intent();
		login.setClass(StrategyMainActivity.this, LoginActivity.class);
		login.putExtra("fromMode", 103);
		startActivityForResult(login, 1023);
	}

	/**
	 * 获取当前的区域
	 * 
	 */
	public void getAfterLocation() {

		// Shows the current-city shortcut only when both the stored city name and id are
		// non-empty. Otherwise, or when preferences have not been loaded, it shows the prompt to
		// pick a city. The stored values stay in fields for the shortcut's click handler.
		if (preferences != null) {
			locationCityName = preferences.getString("city_name", null);
			locationCityId = preferences.getString("city_id", null);
			if (!TextUtils.isEmpty(locationCityName) && !TextUtils.isEmpty(locationCityId)) {
				locationLayout.setVisibility(View.VISIBLE);
				noLocationLayout.setVisibility(View.GONE);
				locationText.setText("玩转" + locationCityName);
			} else {
				locationLayout.setVisibility(View.GONE);
				noLocationLayout.setVisibility(View.VISIBLE);
			}
		} else {
			locationLayout.setVisibility(View.GONE);
			noLocationLayout.setVisibility(View.VISIBLE);
		}
		// A location request starts whatever the stored state is.
		getNowLocation();
	}

	/**
	 * 获取城市ID
	 * 
	 * @param cityName
	 */
	public String getNowCityId(String cityName) {
		HotelCityDatabase cityDatabase = new HotelCityDatabase(
				getApplicationContext());
		// Cuts the name at the first 市 only when that character is not the first one, so "X市"
		// becomes "X", while a name that starts with 市 is looked up unchanged. The id comes from
		// the record the city database returns for that name.
		String trim = cityName;
		if (trim.contains("市") && trim.indexOf("市") > 0) {
			trim = cityName.substring(0, cityName.indexOf("市"));
		}
		return cityDatabase.findCityByName(trim).getcId();
	}

	/**
	 * 获取当前位置
	 * 
	 */
	public void getNowLocation() {
		// Registers the callback on the shared LocationHelper instance before asking it to locate,
		// so the result comes back here; onDestroy resets that same instance.
		LocationHelper.getInstance(this).setCallback(
				new StrategyLocationCallback(this));
		LocationHelper.getInstance(this).locateIfStale((Dialog) null);
	}

	/**
	 * 获取旅游攻略首页列表
	 */
	public void getStrategyData() {
		// setData recognises the reply by the first element of the same API table entry, and the
		// reply is parsed with the type from StrategyMainTypeToken.
		reqBody.setServiceName("GetDesIndex");
		Type type = new StrategyMainTypeToken(this).getType();
		getData(AppConfig.travelGuideApiTable[3], reqBody, type);
	}

	/**
	 * 初始化旅游攻略首页启动数据
	 */
	public void initFragment() {
		// Inland is added first, so page 0 is the inland list, matching INLAND_TAG and the first
		// tab.
		pageViews.add(inlandPage);
		pageViews.add(abroadPage);
		pagerAdapter = new ViewPagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * 初始化View
	 */
	public void initView() {
		setActionBarTitle("旅游攻略");
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		adContainer = (LinearLayout) findViewById(R.id.ll_strange_ad);

		// The ad container starts hidden; setData shows it only when the reply carries
		// advertisements.
		adLayout = new AdvertisementControlLayout(this);
		adContainer.addView(adLayout);
		adContainer.setVisibility(View.GONE);

		locationLayout = (LinearLayout) findViewById(R.id.ll_location_show);
		noLocationLayout = (RelativeLayout) findViewById(R.id.rl_no_location_show);
		noLocationLayout.setOnClickListener(this);
		locationCityLayout = (RelativeLayout) findViewById(R.id.rl_location_city);
		locationCityLayout.setOnClickListener(this);

		// Both pages are inflated here rather than found in the activity layout, so their children
		// are looked up on the page views. The inflater is set in onCreate and must exist before
		// this runs.
		inlandPage = inflater.inflate(R.layout.activity_strage_home, null);
		inlandListView = (ListView) inlandPage.findViewById(R.id.lv_strange_home);
		inlandFooter = (TextView) inlandPage.findViewById(R.id.tv_strange_home_footview);

		inlandErrLayout = (RelativeLayout) inlandPage.findViewById(R.id.rl_strategy_home_err);
		inlandErrLayout.setVisibility(View.GONE);
		inlandFailureView = (FailureView) inlandPage.findViewById(R.id.strategy_home_failureView);
		// Both failure views share one retry callback and stay hidden until setErrData shows them.
		inlandFailureView.setOnRebornListener(retryCallback);
		inlandFailureView.setVisibility(View.GONE);

		inlandListView.setOnItemClickListener(this);

		inlandFooter.setOnClickListener(this);

		abroadPage = inflater.inflate(R.layout.activity_strage_overseas, null);
		abroadListView = (ListView) abroadPage.findViewById(R.id.lv_strange_abroad);
		abroadFooter = (TextView) abroadPage.findViewById(R.id.tv_strange_abdoad_footview);

		abroadErrLayout = (RelativeLayout) abroadPage.findViewById(R.id.rl_strategy_abroad_err);
		abroadErrLayout.setVisibility(View.GONE);
		abroadFailureView = (FailureView) abroadPage.findViewById(R.id.strategy_oversea_failureView);
		abroadFailureView.setOnRebornListener(retryCallback);
		abroadFailureView.setVisibility(View.GONE);

		abroadListView.setOnItemClickListener(this);

		abroadFooter.setOnClickListener(this);

		errLayout = (RelativeLayout) findViewById(R.id.rl_err);

		otherCityLayout = (RelativeLayout) findViewById(R.id.rl_other_city);
		otherCityLayout.setOnClickListener(this);

		// Preferences must be loaded before the getAfterLocation call below, which reads the
		// stored city from them.
		preferences = getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE);

		locationText = (TextView) findViewById(R.id.tv_strategt_location);
		getAfterLocation();

		viewPager = (ViewPager) findViewById(R.id.view_strange_pager);
		viewPager.setOnPageChangeListener(this);

		inlandTab = (TextView) findViewById(R.id.tv_now_inland);
		inlandTab.setOnClickListener(this);
		tabViews.add(inlandTab);
		abroadTab = (TextView) findViewById(R.id.tv_now_abroad);
		abroadTab.setOnClickListener(this);
		tabViews.add(abroadTab);
		
		abroadListView.setOnTouchListener(new MoveTouchBlocker(this));
		inlandListView.setOnTouchListener(new MoveTouchBlocker(this));
	}

	/**
	 * 跳转到城市选择界面
	 */
	public void intentToCitySelect() {

		// Logs the choice, then a second event naming the active tab. Only the abroad tab adds the
		// extra that tells the city picker to open on its overseas tab.
		AppUtils.logEventType3(this, 6137, "xuanzemudidi");

		Intent r = new Intent(this, StrategyCitySelectActivity.class);
		r.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (selectedTab == 1) {
			AppUtils.logEventType3(this, 6137, "gengduoguowai");

			r.putExtra("isOutlandTabSelected", true);
		} else {
			AppUtils.logEventType3(this, 6137, "gengduoguonei");
		}
		startActivity(r);
	}

	@Override
	public void onClick(View v) {
		// Both footers, the no-location prompt and the other-city row all lead to the city picker.
		// The current-city row opens that city directly, and the two tabs switch pages.
		switch (v.getId()) {
		case R.id.tv_strange_home_footview:
			
			// 跳转选择城市
			intentToCitySelect();
			
			break;
		case R.id.tv_strange_abdoad_footview:
			
			// 跳转选择城市
			intentToCitySelect();
			
			break;

		case R.id.rl_no_location_show:
			
			// 跳转选择城市
			intentToCitySelect();
			
			break;

		case R.id.rl_other_city:
			
			// 跳转选择城市
			intentToCitySelect();
			
			break;

		case R.id.rl_location_city:
			
			AppUtils.logEventType3(this, 6137, "dangqianchengshi");
			
			// Passes the city id from preferences under tcId with isfromTcId set. List items
			// instead pass desCityId and a city kind.
			Intent intent = new Intent(this, StrategyCityMainActivity.class);
			intent.putExtra("tcId", locationCityId);
			intent.putExtra("desCityName", locationCityName);
			intent.putExtra("isfromTcId", true);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			
			break;

		case R.id.tv_now_inland:
			// selectedTab is set before setCurrentItem, so onPageSelected finds no change and
			// leaves the highlight to the setTabSelected call here.
			selectedTab = INLAND_TAG;
			viewPager.setCurrentItem(0);
			setTabSelected(0);
			break;

		case R.id.tv_now_abroad:
			selectedTab = ABROAD_TAG;
			viewPager.setCurrentItem(1);
			setTabSelected(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_strange_main);

		// The inflater must exist before initView, which inflates both pages with it.
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		pf = PrefsHelper.getInstance(this, "myPreferences_pro");
		displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		initView();
		initFragment();
		getStrategyData();

		AppUtils.logEventType3(this, 6126, null);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.action_bar_travel_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 清空location实例对象
		LocationHelper.getInstance(this).reset();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, StrategyCityMainActivity.class);
		// The position is read against the active tab's list: selectedTab 0 reads inlandCities,
		// and any other value reads abroadCities.
		if (selectedTab == 0) {
			
			AppUtils.logEventType3(this, 6137, "jingwaicity");
			
			InlandCityResBody cityBody = inlandCities.get(position);
			intent.putExtra("desCityId", cityBody.getDesItemId());
			intent.putExtra("desCityName", cityBody.getDesItemName());
			intent.putExtra("desCityType", cityBody.getDesItemKind());
			startActivity(intent);
		} else {
			
			AppUtils.logEventType3(this, 6137, "guoneicity");
			
			AbroadCityResBody cityBody = abroadCities.get(position);
			intent.putExtra("desCityId", cityBody.getDesItemId());
			intent.putExtra("desCityName", cityBody.getDesItemName());
			intent.putExtra("desCityType", cityBody.getDesItemKind());
			startActivity(intent);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_shoucang:
			
			AppUtils.logEventType3(this, 6137, "wodeshoucan");
			
			Intent Iresult = new Intent(activity,
					StrategyCollectionFragmentActivity.class);
			Iresult.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Collections need a logged-in user; otherwise the login screen opens instead.
			if (AppConfig.loggedIn) {
				activity.startActivity(Iresult);
			} else {
				initialize();
			}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// A swipe arrives while selectedTab still holds the old page, so the highlight moves only
		// when the page really changed. For tab clicks selectedTab already matches, so nothing is
		// redrawn.
		switch (position) {
		case 0:
			if (selectedTab == ABROAD_TAG) {
				setTabSelected(INLAND_TAG);
			}
			break;
		case 1:
			if (selectedTab == INLAND_TAG) {
				setTabSelected(ABROAD_TAG);
			}
			break;
		default:
			break;
		}

		// Works because page positions equal the tag values.
		selectedTab = position;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Auto-scroll is stopped only when ads were loaded, since the ad layout receives data only
		// in that case.
		if (adList != null && !adList.isEmpty()) {
			adLayout.stopAutoScroll();
		}
	}

	@Override
	public void setData(Object data, String id) {
		super.setData(data, id);
		// Only the home-page reply is handled here; other ids are left to the base class.
		if (id.equals(AppConfig.travelGuideApiTable[3][0]) && data != null) {
			ResponseTObject<StrategyMainResBody> cityDate = (ResponseTObject<StrategyMainResBody>) data;
			StrategyMainResBody cityBody = cityDate.getResBodyTObject();
			abroadCities = cityBody.getAbroadCityList();
			inlandCities = cityBody.getInlandCityList();
			adList = cityBody.getAdvertismentList();
			// A successful reply hides both failure views. A list whose new data is empty keeps
			// its previous adapter and visibility.
			inlandFailureView.setVisibility(View.GONE);
			abroadFailureView.setVisibility(View.GONE);
			if (!inlandCities.isEmpty()) {
				inlandListView.setVisibility(View.VISIBLE);
				inlandFooter.setVisibility(View.VISIBLE);
				inlandErrLayout.setVisibility(View.GONE);
				// The shared cityAdapter field is reassigned for each list, so after both branches
				// it refers to the abroad adapter; each ListView still holds its own adapter.
				cityAdapter = new CityListAdapter(this, this, inlandCities, 0);
				inlandListView.setAdapter(cityAdapter);
				cityAdapter.notifyDataSetInvalidated();
			}
			if (!abroadCities.isEmpty()) {
				abroadListView.setVisibility(View.VISIBLE);
				abroadFooter.setVisibility(View.VISIBLE);
				abroadErrLayout.setVisibility(View.GONE);
				cityAdapter = new CityListAdapter(this, this, abroadCities, 1);
				abroadListView.setAdapter(cityAdapter);
				cityAdapter.notifyDataSetInvalidated();
			}
			if (!adList.isEmpty()) {
				adLayout.setAdvertismentlistData(adList);
				adContainer.setVisibility(View.VISIBLE);
			} else {
				adContainer.setVisibility(View.GONE);
			}

			// Only the longer list is measured. For example, 8 inland rows against 5 abroad rows
			// measures the inland list. On a tie, or when abroad is longer, the abroad list is
			// measured if it has an adapter, so nothing is sized when neither list has ever
			// received data.
			if (inlandCities.size() > abroadCities.size()) {
				measureAdapter = inlandListView.getAdapter();
				setHight(inlandListView, inlandCities.size(), true);
			} else if (abroadListView.getAdapter() != null) {
				measureAdapter = abroadListView.getAdapter();
				setHight(abroadListView, abroadCities.size(), false);
			}

		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String id) {
		super.setErrData(header, id);
		// Any failure hides both lists and footers and shows the same error on both pages,
		// whichever tab is active.
		inlandFooter.setVisibility(View.GONE);
		inlandListView.setVisibility(View.GONE);
		abroadFooter.setVisibility(View.GONE);
		abroadListView.setVisibility(View.GONE);
		inlandFailureView.showError(header);
		inlandFailureView.setVisibility(View.VISIBLE);
		abroadFailureView.showError(header);
		abroadFailureView.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置listView的高度为ScrollView所能显示的高度，让listView全部内容显示。
	 */
	public void setHight(ListView lv, int itemCount, boolean isInlandList) {
		// Sizes the lists from the first row's height alone. Each row is built fresh from
		// measureAdapter and measured, but only the first height is kept. With a 100 px first row,
		// 5 rows and a 2 px divider, the list gets 5×100 + 4×2 = 508 px. The other list gets the
		// same row height times its own count plus its dividers. The pager's height is the
		// measured list's height plus the abroad footer's height. measureAdapter must be set to
		// lv's adapter before this is called.
		int totalHeight = 0;
		int itemHeight = 0;
		int dividerHeight = lv.getDividerHeight();
		for (int i = 0; i < itemCount; i++) {
			View listItem = measureAdapter.getView(i, null, lv);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
			// without the list's width as a limit.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
			if (i == 0) {
				itemHeight = totalHeight;
			}
		}
		ViewGroup.LayoutParams params = lv.getLayoutParams();
		// The divider count comes from the adapter's count minus one, not from itemCount.
		int num = measureAdapter.getCount() - 1;
		int dividerTotalHeight = dividerHeight * num;
		// 按第一项的高度计算所有项的高度
		params.height = itemHeight * itemCount + dividerTotalHeight;
		lv.setLayoutParams(params);
		// The second list reuses the first list's row and divider heights instead of measuring its
		// own rows.
		if (isInlandList == true && abroadListView.getAdapter() != null) {

			ViewGroup.LayoutParams params2 = abroadListView.getLayoutParams();
			int num2 = abroadListView.getAdapter().getCount() - 1;
			int dividerTotalHeight2 = dividerHeight * num2;
			int totalHeight2 = itemHeight * abroadCities.size();
			params2.height = totalHeight2 + dividerTotalHeight2;
			abroadListView.setLayoutParams(params2);

		} else if (!isInlandList && inlandListView.getAdapter() != null) {

			ViewGroup.LayoutParams params2 = inlandListView.getLayoutParams();
			int num2 = inlandListView.getAdapter().getCount() - 1;
			int dividerTotalHeight2 = dividerHeight * num2;
			int totalHeight2 = itemHeight * inlandCities.size();
			params2.height = totalHeight2 + dividerTotalHeight2;
			inlandListView.setLayoutParams(params2);
		}
		// Only the measured list's height feeds into the pager, which is why setData measures the
		// longer list.
		pagerParams = viewPager.getLayoutParams();
		abroadFooter.measure(0, 0);
		int measuredHeight2 = abroadFooter.getMeasuredHeight();
		pagerParams.height = measuredHeight2 + params.height;
		viewPager.setLayoutParams(pagerParams);

	}

	/**
	 * 设置当前tab事件
	 */
	public void setTabSelected(int index) {
		// 切换热门目的地tab
		if (1 == index) {
			// Logs an event only when the abroad tab is chosen.
			AppUtils.logEventType3(this, 6137, "dangjijingwai");
		}
		int transparentColor = getResources().getColor(android.R.color.transparent);
		int greyColor = getResources().getColor(R.color.c_tcolor_dark_grey);
		int greenColor = getResources().getColor(R.color.green);
		// Resets every tab to a transparent background and grey text, then gives the tab at index
		// the tab drawable and green text. An index outside the list leaves every tab unselected.
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setBackgroundColor(transparentColor);
			tabViews.get(i).setTextColor(greyColor);
			if (i == index) {
				tabViews.get(i).setBackgroundResource(R.drawable.bg_toptab);
				tabViews.get(i).setTextColor(greenColor);
			}
		}
	}

	/**
	 * 滑动到底部
	 */
	public void toDown() {
		// Posting queues the scroll on the UI thread, so it runs after work already queued there,
		// such as a pending layout pass.
		scrollView.post(new ScrollToTopRunnable(this));
	}

}
