/*
 * Hosts the flight module's four pages in a ViewPager with a bottom tab bar, and keeps the
 * selected tab, the action bar title and two menu items in step with the current page. Both
 * setSelectFragment and onPageSelected send a position to the tab controller, the titles array and
 * setMenuItemVisible, so the page order built in initFragments, the title array and the four-case
 * switch must agree. On creation it also requests the domestic and international airport city
 * lists once, sending a stored data version, or "0" when the local table is empty. setDataMore
 * writes non-empty replies into SQLite and records the version the reply returned. Back navigation
 * returns to the main UI activity rather than just closing.
 */
package com.qualerel.train.flight;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.database.FlightCityDatabase;
import com.qualerel.database.FlightInterCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.entity.Flight.FlightInterCityObject;
import com.qualerel.entity.ReqBodyFlight.GetFlightAirportCityReqBody;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportCityResBody;
import com.qualerel.entity.ResBodyFlight.GetFlightAirportInterCityResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.train.R;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.flight.airport.AirportFacilityFragment;
import com.qualerel.train.flight.airport.FlightSearchFragment;
import com.qualerel.train.flight.airport.FlightBookingSearchFragment;
import com.qualerel.train.flight.airport.PriceTrendFragment;
import com.qualerel.train.flight.view.FlightBottomBarController;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 *机票主模块
 */
public class FlightMainFragmentActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener {

	FlightBottomBarController tabSwitcher;
	private FragmentManager fragmentManager;
	private FlightFragmentPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	/**
	 * Filled by initFragments, which then notifies the pager adapter built with this activity;
	 * onNewIntent reads index 0 from it directly.
	 */
	ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
	/**
	 * Guards getFlightCity, so the two city requests go out at most once for each activity
	 * instance, even if it is called again.
	 */
	private boolean cityRequested; // 是否已请求航班城市数据
	/**
	 * Stays empty until initViews loads the resource array, so updateTitle called before initViews
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	private String[] titles = new String[0];
	/**
	 * Empty until onCreateOptionsMenu runs; setMenuItemVisible does nothing while it is empty.
	 */
	private HashMap<Integer, MenuItem> menuItems = new HashMap<Integer, MenuItem>();

	/** 初始化视图 */
	private void initViews() {
		tabSwitcher = new FlightBottomBarController(this, new FragmentTabClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.vp_flight_main);
		fragmentManager = getSupportFragmentManager();
		// The adapter must exist before initFragments, which calls notifyDataSetChanged on it;
		// onCreate therefore runs initViews first.
		pagerAdapter = new FlightFragmentPagerAdapter(this, fragmentManager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		titles = getResources().getStringArray(R.array.flight_main_title);
	}

	/** 动态更新ActionBar标题 */
	private void updateTitle(int position) {
		// The position is used as a direct index, so titles needs at least as many entries as
		// there are pages; page 3 needs four entries.
		String title = titles[position];
		setActionBarTitle(title);
	}

	/** 初始化页面 */
	private void initFragments() {
		// Clearing first means a repeated call rebuilds the four pages instead of appending four
		// more.
		if (fragments.size() != 0) {
			fragments.clear();
		}
		// Page order defines the positions used everywhere else. Position 0 is
		// FlightBookingSearchFragment, which onNewIntent casts to, and position 3 is the page that shows
		// the online seat menu item.
		FlightBookingSearchFragment fg1 = new FlightBookingSearchFragment();
		fragments.add(fg1);
		FlightSearchFragment fg2 = new FlightSearchFragment();
		fragments.add(fg2);
		PriceTrendFragment fg3 = new PriceTrendFragment();
		fragments.add(fg3);
		AirportFacilityFragment fg4 = new AirportFacilityFragment();
		fragments.add(fg4);
		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * 同步TAB选中状态
	 * 
	 * @param position
	 */
	private void syncTab(int position) {
		tabSwitcher.selectTab(position);
	}

	public void getFlightCity() {
		if (!cityRequested) {
			cityRequested = true;
			FlightCityDatabase sqlite = new FlightCityDatabase(getApplicationContext());
			ArrayList<FlightCityObject> arrayListSqlite = sqlite.getAllCities();
			sqlite.close();
			String dataVersion = null;
			// With cached rows, the version saved by the last successful reply is sent, or
			// AppConfig.FLIGHT_CITY_DEFAULT_VERSION if none was saved. An empty table always sends
			// "0", whatever the preferences hold.
			if (arrayListSqlite.size() > 0) {
				SharedPreferences settings = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
				dataVersion = settings.getString("databaseVersionFlightCity", AppConfig.FLIGHT_CITY_DEFAULT_VERSION);
			} else {
				dataVersion = "0";
			}
			GetFlightAirportCityReqBody getFlightAirportCityReqBody = new GetFlightAirportCityReqBody();
			getFlightAirportCityReqBody.setDataVersion(dataVersion);
			Type type = new AirportCityTypeToken(this).getType();
			// Sent without a progress dialog; setDataMore picks out the reply by comparing its
			// method name with SERVICE_METHODS[82][0].
			getDataNoDialog(AppConfig.SERVICE_METHODS[82], getFlightAirportCityReqBody, type);

			// 国际机场data
			FlightInterCityDatabase flightInterCitySqlite = new FlightInterCityDatabase(getApplicationContext());
			ArrayList<FlightCityObject> arrayListSqliteInter = flightInterCitySqlite.getAllCities();
			flightInterCitySqlite.close();
			String dataVersionInter = null;
			if (arrayListSqliteInter.size() > 0) {
				SharedPreferences settings = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
				dataVersionInter = settings.getString("databaseVersionFlightInternationalCity", AppConfig.FLIGHT_INTER_CITY_DEFAULT_VERSION);
			} else {
				dataVersionInter = "0";
			}
			GetFlightAirportCityReqBody getFlightAirportCityReqBodyInter = new GetFlightAirportCityReqBody();
			getFlightAirportCityReqBodyInter.setDataVersion(dataVersionInter);
			Type typeInter = new AirportInterCityTypeToken(this).getType();
			getDataNoDialog(AppConfig.SERVICE_METHODS[84], getFlightAirportCityReqBodyInter, typeInter);
		}
	}

	@Override
	public void onBackPressed() {
		// The base back handling runs first. The main UI activity is then started with CLEAR_TOP
		// plus SINGLE_TOP, so an existing instance in the task is reused and the activities above
		// it are removed.
		super.onBackPressed();
		Intent intent = new Intent(this, TongchengMainUIActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_main_layout);
		// The order matters: initViews creates the pager, adapter and tab bar, initFragments needs
		// the adapter, and setSelectFragment needs the titles and tabs.
		initViews();
		initFragments();
		setSelectFragment(0); // 初始化第一个页面
		// 更新Flight城市库
		this.getFlightCity();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.action_bar_flight_main, menu);

		MenuItem itemZaixianxuanzuo = menu.findItem(R.id.menu_online_option);
		MenuItem itemGuoji = menu.findItem(R.id.menu_guoji);
		menuItems.put(R.id.menu_online_option, itemZaixianxuanzuo);
		menuItems.put(R.id.menu_guoji, itemGuoji);
		// The options menu is built after onCreate's setSelectFragment(0), which skipped the menu
		// items because the map was still empty. This applies the visibility for page 0 now that
		// they exist.
		setMenuItemVisible(0);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// This runs when the activity is brought back on top, for example by
		// FlightOrderFailureActivity's CLEAR_TOP plus SINGLE_TOP start. It always returns to the
		// first page before passing the intent on.
		setSelectFragment(0);
		if (intent != null) {
			((FlightBookingSearchFragment) fragments.get(0)).onCalendarResult(intent);
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_online_option:
			// Logs the event before opening seat selection. Every item, this one included, still
			// falls through to the base handler below.
			AppUtils.logEventType0(this, 3101, null);
			Intent intent = new Intent(this, FlightOnlineSeatSelectionActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Does the same three updates as setSelectFragment, without moving the pager, because the
		// user's swipe already moved it.
		syncTab(position);
		updateTitle(position);
		setMenuItemVisible(position);
	}

	/** 存到SQLite国内机场 */
	public void saveObjToSqlite(Activity context, ArrayList<FlightCityObject> arrayList) {
		// Each call opens the database on the application context, saves the whole list and closes
		// it again.
		FlightCityDatabase sqlite = new FlightCityDatabase(getApplicationContext());
		sqlite.saveCities(arrayList);
		sqlite.close();
	}

	/** 存到SQLite国际机场 */
	public void saveObjToSqliteInternational(Activity context, ArrayList<FlightInterCityObject> arrayList) {
		FlightInterCityDatabase sqlite = new FlightInterCityDatabase(getApplicationContext());
		sqlite.saveCities(arrayList);
		sqlite.close();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setDataMore(Object result, String methodName) {
		super.setDataMore(result, methodName);
		// Replies are told apart only by method name: entry 82 is the domestic list and entry 84
		// the international list. Other method names are left to the base class.
		if (methodName.equals(AppConfig.SERVICE_METHODS[82][0])) {
			ResponseTObject<GetFlightAirportCityResBody> resObject = (ResponseTObject<GetFlightAirportCityResBody>) result;
			GetFlightAirportCityResBody getFlightAirportCityResBody = resObject.getResBodyTObject();
			ArrayList<FlightCityObject> arrayList = getFlightAirportCityResBody.getAirportInfoList();
			// An empty list leaves both the table and the stored version unchanged, so the next
			// launch sends the same version again.
			if (arrayList.size() > 0) {
				saveObjToSqlite(FlightMainFragmentActivity.this, arrayList);
				SharedPreferences pre = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
				SharedPreferences.Editor editor = pre.edit();
				editor.putString("databaseVersionFlightCity", getFlightAirportCityResBody.getDataVersion());
				// The version is written only after saveObjToSqlite returns, so if saving throws,
				// the stored version does not advance past the cached rows.
				editor.commit();
			}
		} else if (methodName.equals(AppConfig.SERVICE_METHODS[84][0])) {
			ResponseTObject<GetFlightAirportInterCityResBody> resObject = (ResponseTObject<GetFlightAirportInterCityResBody>) result;
			GetFlightAirportInterCityResBody getFlightAirportInterCityResBody = resObject.getResBodyTObject();
			ArrayList<FlightInterCityObject> arrayList = getFlightAirportInterCityResBody.getInterFlightCityInfoList();
			if (arrayList.size() > 0) {
				saveObjToSqliteInternational(FlightMainFragmentActivity.this, arrayList);
				SharedPreferences pre = getSharedPreferences("myPreferences_pro", MODE_PRIVATE);
				SharedPreferences.Editor editor = pre.edit();
				editor.putString("databaseVersionFlightInternationalCity", getFlightAirportInterCityResBody.getDataVersion());
				editor.commit();
			}
		}
	}

	/**
	 * 设置MenuItem可见性
	 * 
	 * @param position
	 *            当前选中的Tab位置 [0..3]
	 */
	public void setMenuItemVisible(int position) {
		// Skips the update until onCreateOptionsMenu has stored both items, which avoids null
		// MenuItem calls during onCreate.
		if (menuItems.size() != 0) {
			MenuItem itemZaixianxuanzuo = menuItems.get(R.id.menu_online_option);
			MenuItem itemGuoji = menuItems.get(R.id.menu_guoji);
			// Page 0 shows only the international item, page 3 shows only the online seat item,
			// and pages 1 and 2 hide both. Any other position leaves visibility as it was.
			switch (position) {
			case 0:
				itemGuoji.setVisible(true);
				itemZaixianxuanzuo.setVisible(false);
				break;
			case 1:
				itemGuoji.setVisible(false);
				itemZaixianxuanzuo.setVisible(false);
				break;
			case 2:
				itemGuoji.setVisible(false);
				itemZaixianxuanzuo.setVisible(false);
				break;
			case 3:
				itemGuoji.setVisible(false);
				itemZaixianxuanzuo.setVisible(true);
				break;
			}
		}
	}

	public void setSelectFragment(int index) {
		// setCurrentItem can also fire onPageSelected when the page actually changes, which
		// repeats the three updates below with the same index and the same result.
		viewPager.setCurrentItem(index);
		tabSwitcher.selectTab(index);
		updateTitle(index);
		setMenuItemVisible(index);
	}

}
