/*
 * Builds the scenery home page: a city title, an advertisement strip, seven theme buttons filled
 * from data plus a fixed eighth theme entry, and up to two config items. onCreate settles
 * selectedCity from AppConfig.hotelCity or saved preferences, then builds views, binds clicks and
 * sends two requests. The index request is answered through IndexInfoCallback. The city list reply
 * reaches setDataMore, which stores it in the city database with its data version for the next
 * request. The title, the index request and the click handlers all read selectedCity; picking a
 * city replaces it and reloads the page.
 */
package com.qualerel.train.scenery.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.database.SceneryCityDatabase;
import com.qualerel.entity.ReqBodyScenery.GetHaveSceneryCityListReqBody;
import com.qualerel.entity.ReqBodyScenery.SceneryIndexInfoReqBody;
import com.qualerel.entity.ResBodyScenery.GetHaveSceneryCityListResBody;
import com.qualerel.entity.ResBodyScenery.SceneryIndexInfoResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.Scenery.SceneryCityObject;
import com.qualerel.entity.Scenery.SceneryConfigInfo;
import com.qualerel.entity.Scenery.SceneryThemeObject;
import com.qualerel.entity.common.AdvertismentObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.CitySelectSceneryActivity;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.train.myWidget.AdvertisementControlLayout;
import com.qualerel.train.scenery.SceneryThemeActivity;
import com.qualerel.train.setting.HotelAndSceneryCollectionActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryMainPageActivity extends MyBaseActivity<Object, Object>
		implements View.OnClickListener {

	/**
	 * Created in onCreate before initialize, which adds it into the advertisement layout.
	 */
	private AdvertisementControlLayout advertisementControl;

	// 列表类数据
	ArrayList<AdvertismentObject> advertisements = new ArrayList<AdvertismentObject>(
			10);

	/**
	 * Replaced by populateData; showConfigItems reads at most its first two entries.
	 */
	ArrayList<SceneryConfigInfo> configInfoList;
	private ArrayList<SceneryThemeObject> themeList;

	private SharedPreferences preferences;

	// UI元素
	private LinearLayout searchLayout;

	LinearLayout moveableContainer;

	ScrollView scrollView;

	ProgressBar loadingProgressBar;
	LinearLayout contentLayout;
	FailureView failureView;
	private RelativeLayout advertisementLayout;
	private LinearLayout itemContainer;
	private RelativeLayout zengxinLayout;

	/**
	 * Filled in initialize in themeIds order, so index i is the view for theme i+1. Index 7 is the
	 * fixed entry that onClick sends to the theme activity instead of openTheme.
	 */
	private TextView[] themeViews = new TextView[8];
	private int[] themeIds = new int[] { R.id.theme1, R.id.theme2, R.id.theme3,
			R.id.theme4, R.id.theme5, R.id.theme6, R.id.theme7, R.id.theme8 };
	private RelativeLayout cityLayout;
	private RelativeLayout nearLayout;
	private TextView cityNameView;
	private TextView cityDescriptionView;
	private AdvertisementPagerAdapter dataCallback = new AdvertisementPagerAdapter(
			this);

	/**
	 * Starts empty and is filled in onCreate; a city picked in the city screen replaces the whole
	 * object.
	 */
	private SceneryCityObject selectedCity = new SceneryCityObject();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenery_main_page);

		setCanFlip(false);
		advertisementControl = new AdvertisementControlLayout(this);

		// A non-empty hotel city name wins; otherwise the city comes from the saved preferences.
		if (!TextUtils.isEmpty(AppConfig.hotelCity.getcName())) {
			this.setActionBarTitle(AppConfig.hotelCity.getcName());

			selectedCity.setCityId(AppConfig.hotelCity.getcId());
			selectedCity.setCityName(AppConfig.hotelCity.getcName());
		} else {
			// The preferences field is assigned only on this branch.
			preferences = getSharedPreferences("myPreferences_pro",
					MODE_PRIVATE);
			String city_id = preferences.getString("city_id", "");
			String city_name = preferences.getString("city_name", "");

			selectedCity.setCityId(city_id);
			selectedCity.setCityName(city_name);

			// If either saved value is empty the fallback title is used, yet selectedCity still
			// receives both values, so an id without a name can reach the index request.
			if (TextUtils.isEmpty(city_id) || TextUtils.isEmpty(city_name)) {
				this.setActionBarTitle("全国");
			} else {
				this.setActionBarTitle(city_name);
			}
		}

		getActionbarTitleIcon().setVisibility(View.VISIBLE);
		getActionBarTitle().setCompoundDrawablePadding(
				getResources().getDimensionPixelSize(R.dimen.c_padding_small));
		getActionBarTitle().setOnClickListener(this);

		// initialize must run first: bindListeners and requestIndexInfo use the views it looks up,
		// and its updateCityTitle call needs selectedCity set above.
		initialize();
		bindListeners();
		requestIndexInfo();
		getScereryCity();

		AppUtils.logEventType1(this, 4175, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The nearby-scenery click hands the shared LocationHelper a callback built on this
		// activity, so the helper is reset when the page is destroyed.
		LocationHelper.getInstance(activity).reset();
	}

	/**
	 * 初始化控件
	 */
	private void initialize() {
		searchLayout = (LinearLayout) getView(R.id.searchLL);

		contentLayout = (LinearLayout) getView(R.id.content);
		failureView = (FailureView) getView(R.id.failureView);
		// rebornListener is a field initializer, so it already exists when onCreate reaches this
		// line.
		failureView.setOnRebornListener(rebornListener);

		advertisementLayout = (RelativeLayout) getView(R.id.advRL);
		// advertisementControl must already exist; onCreate creates it before calling initialize.
		advertisementLayout.addView(advertisementControl);

		loadingProgressBar = (ProgressBar) getView(R.id.loadingProgressbar);

		scrollView = (ScrollView) getView(R.id.scrollView);

		RelativeLayout.LayoutParams metroParams = new RelativeLayout.LayoutParams(
				dm.widthPixels, (int) ((float) dm.widthPixels / 6));
		// 主题信息
		for (int i = 0; i < 8; i++) {
			themeViews[i] = (TextView) getView(themeIds[i]);
		}

		moveableContainer = (LinearLayout) getView(R.id.moveableContainer);

		itemContainer = (LinearLayout) getView(R.id.moveableContainerItemMain);

		cityLayout = (RelativeLayout) getView(R.id.cityScenery);
		nearLayout = (RelativeLayout) getView(R.id.nearScenery);

		cityNameView = (TextView) getView(R.id.nameCity);

		cityDescriptionView = (TextView) getView(R.id.descriptionCity);

		zengxinLayout = (RelativeLayout) findViewById(R.id.include_zengxin);

		// Needs cityNameView and cityDescriptionView from just above.
		updateCityTitle();
	}

	/**
	 * Private, static and only ever set to true, so getScereryCity sends the city list request at
	 * most once per process, across all instances.
	 */
	private static boolean isCityRequesting;

	/**
	 * 获取存入数据库中的城市
	 */
	public void getScereryCity() {
		if (!isCityRequesting) {

			isCityRequesting = true;
			SceneryCityDatabase sceneryCityDatabase = new SceneryCityDatabase(
					getApplicationContext());

			ArrayList<SceneryCityObject> cityEntities = sceneryCityDatabase
					.getAllCities();

			sceneryCityDatabase.close();
			// An empty local city table sends version "0". Otherwise the version saved by
			// setDataMore is sent, or AppConfig.sceneryClass if none was saved.
			String version = "0";
			if (cityEntities.size() > 0) {
				version = getSharedPreferences("myPreferences_pro",
						MODE_PRIVATE).getString("databaseVersionSceneryCity",
						AppConfig.sceneryClass);
			}
			GetHaveSceneryCityListReqBody reqBody = new GetHaveSceneryCityListReqBody();
			reqBody.setDataVersion(version);
			Type type = new CityListTypeToken(this).getType();

			// The reply is recognised in setDataMore by comparing the method name with
			// sceneryApiTable[27][0].
			getDataNoDialog(AppConfig.sceneryApiTable[27], reqBody, type);
		}

	}

	private void updateCityTitle() {
		// A null city name is treated as empty.
		String name = (selectedCity.getCityName() == null) ? ""
				: selectedCity.getCityName();

		cityNameView.setText(name + "景点");

		// With a name, both lines name the city. With an empty name both are overwritten with
		// generic text, and the description keeps whatever visibility it already had.
		if (!TextUtils.isEmpty(name)) {
			cityDescriptionView.setVisibility(View.VISIBLE);

			cityDescriptionView.setText("查看" + name + "的景点");
		} else {
			cityNameView.setText("城市景点");
			cityDescriptionView.setText("查看更多城市景点");
		}
	}

	/**
	 * 绑定控件事件
	 */
	private void bindListeners() {
		searchLayout.setOnClickListener(this);

		for (int i = 0; i < 8; i++) {
			themeViews[i].setOnClickListener(this);
		}
		cityLayout.setOnClickListener(this);
		nearLayout.setOnClickListener(this);
	}

	RetryCallback rebornListener = new MainPageRetryCallback(this);

	View.OnTouchListener touchListener = new ScrollTouchListener(this);

	/**
	 * 请求首页的信息
	 */
	final void requestIndexInfo() {
		// Puts the page into the loading state by hiding the content, the failure view and the
		// config block, so a first load, a retry and a city change all start the same way.
		loadingProgressBar.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		failureView.setVisibility(View.GONE);
		zengxinLayout.setVisibility(View.GONE);

		SceneryIndexInfoReqBody reqBody = new SceneryIndexInfoReqBody();
		// Only an exact empty id is left out; a null id fails this check and is still passed to
		// setCityId.
		if (!"".equals(selectedCity.getCityId())) {
			reqBody.setCityId(selectedCity.getCityId());
		}
		reqBody.setIndexVersion("1");

		Type type = new IndexInfoTypeToken(this).getType();

		TCRequest(AppConfig.sceneryApiTable[33], reqBody, type,
				new IndexInfoCallback(this));
	}

	private void openTheme(int postion) {
		AppUtils.logEventType0(mContext, 4004, null);
		// Position p needs at least p+1 themes. With three themes, openTheme(3) tests 3 >= 4,
		// which is false, so nothing opens, though the click event was already logged.
		if (themeList.size() >= postion + 1) {
			Intent intent = new Intent(mContext, SceneryListActivity.class);
			intent.putExtra("mThemeId", themeList.get(postion).getThemeId());
			intent.putExtra("mThemeName", themeList.get(postion).getThemeName());
			intent.putExtra("mCityId", themeList.get(postion).getcId());
			intent.putExtra("mPId", themeList.get(postion).getpId());
			startActivity(intent);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 100 is the city picker started from the title. Only with result 110 is the
		// SceneryCityObject extra read; it replaces selectedCity and reloads the page. Code 789 is
		// the login started by openLogin, and RESULT_OK continues to the collection screen. Other
		// results are ignored.
		if (requestCode == 100) {
			// 从城市列表页面返回
			if (resultCode == 110) {
				selectedCity = (SceneryCityObject) data
						.getSerializableExtra("SceneryCityObject");
				setActionBarTitle(selectedCity.getCityName());
				updateCityTitle();
				requestIndexInfo();
			}
		} else if (requestCode == 789) {
			if (resultCode == Activity.RESULT_OK) {
				openCollection();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, not only at creation.
		AppConfig.cityMode = 1;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.searchLL:

			AppUtils.logEventType0(mContext, 4003, null);

			Intent mIntent = new Intent(mContext,
					SceneryKeywordSearchActivity.class);
			startActivity(mIntent);
			break;
		case R.id.actionbar_title:

			AppUtils.logEventType0(mContext, 4000, null);

			Intent itent = new Intent(mContext, CitySelectSceneryActivity.class);
			// Started for result with code 100, which onActivityResult matches.
			itent.putExtra("needReturn", true);
			if (selectedCity.getCityName() != null) {
				itent.putExtra("cityName", selectedCity.getCityName());
			}
			startActivityForResult(itent, 100);
			break;

		case R.id.theme1:
			openTheme(0);
			break;
		case R.id.theme2:
			openTheme(1);
			break;
		case R.id.theme3:
			openTheme(2);
			break;
		case R.id.theme4:
			openTheme(3);
			break;
		case R.id.theme5:
			openTheme(4);
			break;
		case R.id.theme6:
			openTheme(5);
			break;
		case R.id.theme7:
			openTheme(6);
			break;
		// The eighth theme slot is not tied to themeList: it opens the theme activity for the
		// current city.
		case R.id.theme8:

			AppUtils.logEventType0(mContext, 4005, null);

			Intent changepage = new Intent(mContext, SceneryThemeActivity.class);
			changepage.putExtra("cityObject", selectedCity);
			startActivity(changepage);
			break;
		case R.id.cityScenery:
			AppUtils.logEventType0(mContext, 4006, null);
			// Without a city id the city picker opens instead. It is started without a result, so
			// the choice does not come back to onActivityResult.
			if (!TextUtils.isEmpty(selectedCity.getCityId())) {
				Intent intent = new Intent(mContext, SceneryListActivity.class);
				intent.putExtra("mCityId", selectedCity.getCityId());

				startActivity(intent);
			} else {
				Intent intent2 = new Intent(mContext,
						CitySelectSceneryActivity.class);
				intent2.putExtra("needReturn", false);

				startActivity(intent2);
			}
			break;
		case R.id.nearScenery:

			AppUtils.logEventType0(mContext, 4007, null);

			// The callback is set before locating starts, and the dialog message is set before the
			// dialog is handed to locateIfStale.
			LocationHelper.getInstance(this).setCallback(
					new NearbyLocationCallback(this));
			alertDialog.setMessage("正在定位，请稍后…");
			LocationHelper.getInstance(this).locateIfStale(alertDialog);
			break;

		default:
			break;
		}
	}

	private void showConfigItems() {
		// Old items are removed only when there is new data. A null configInfoList adds no
		// items.
		if (configInfoList != null && configInfoList.size() > 0) {
			itemContainer.removeAllViews();
		}

		// Stops after index 1, so at most two items are shown: a list of five adds items 0 and 1
		// only.
		for (int i = 0; configInfoList != null && i < configInfoList.size(); i++) {
			if (i > 1) {
				break;
			}
			// Inflated without a parent, so layout params are supplied explicitly when the item is
			// added.
			RelativeLayout itemLayout = (RelativeLayout) layoutInflater
					.inflate(R.layout.scenery_main_item_layout, null);
			((TextView) itemLayout.findViewById(R.id.namescenerymain))
					.setText(configInfoList.get(i).getsName());
			((TextView) itemLayout.findViewById(R.id.descriptionscenerymain))
					.setText(configInfoList.get(i).getDesc());
			ImageView icon = (ImageView) itemLayout
					.findViewById(R.id.iconscenerymain);
			imageLoaderForList.displayImage(configInfoList.get(i).getImgPath(),
					activity, icon);

			// Each listener keeps the item's index into configInfoList.
			itemLayout.setOnClickListener(new ConfigInfoClickListener(this, i));

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			itemContainer.addView(itemLayout, params);
		}

		// The config block is made visible even when no item was added.
		zengxinLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.menu_scenery_main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.scenery_my_collect:

			AppUtils.logEventType0(mContext, 4001, null);

			// When not logged in, login starts with code 789, and onActivityResult opens the
			// collection after a RESULT_OK return.
			if (!AppConfig.loggedIn) {
				openLogin();
			} else {
				openCollection();
			}

			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void openLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("fromMode", 95);
		intent.putExtra("TAG", "collection");
		startActivityForResult(intent, 789);
	}

	private void openCollection() {
		Intent intent = new Intent(this, HotelAndSceneryCollectionActivity.class);
		intent.putExtra("productType", "3");
		startActivity(intent);
	}

	@Override
	public void setDataMore(Object response, String methodName) {
		// Base handling runs first; this override only adds the city list case, and a null
		// response is skipped.
		super.setDataMore(response, methodName);
		if (methodName.equals(AppConfig.sceneryApiTable[27][0])) {// 获取门票景点城市列表
			ResponseTObject responseTObject = (ResponseTObject) response;
			if (responseTObject != null) {
				GetHaveSceneryCityListResBody resBody = (GetHaveSceneryCityListResBody) responseTObject
						.getResBodyTObject();

				ArrayList<SceneryCityObject> upgrades = resBody
						.getSceneryCityList();

				SceneryCityDatabase sceneryCityDatabase = new SceneryCityDatabase(
						getApplicationContext());

				// The database is updated before the new version is saved, so the version that
				// getScereryCity reads is stored only after replaceAllCities returns.
				sceneryCityDatabase.replaceAllCities(upgrades);

				sceneryCityDatabase.close();
				SharedPreferences p = getSharedPreferences("myPreferences_pro",
						MODE_PRIVATE);
				SharedPreferences.Editor e = p.edit();

				e.putString("databaseVersionSceneryCity",
						resBody.getDataVersion());

				// commit writes the version synchronously before returning.
				e.commit();

			}

		}

	}

	protected void populateData(SceneryIndexInfoResBody result) {
		// Missing or empty ads hide the strip and leave the previous advertisements list in place.
		if (result.getAdvertismentList() != null
				&& result.getAdvertismentList().size() > 0) {
			advertisementLayout.setVisibility(View.VISIBLE);

			advertisements = result.getAdvertismentList();
			advertisementControl.setAdvertismentlistData(advertisements);
		} else {
			advertisementLayout.setVisibility(View.GONE);
		}

		themeList = result.getSceneryThemeList();

		// Only the first seven views are reset and filled; the eighth keeps its fixed role. Unused
		// slots become INVISIBLE, so they keep their space in the layout.
		for (int i = 0; i < 8 - 1; i++) {
			themeViews[i].setText("");
			themeViews[i].setVisibility(View.INVISIBLE);
		}

		// Shows min(size, 7) themes: four themes fill views 0 to 3 and leave 4 to 6 hidden, and
		// ten themes show only the first seven.
		for (int i = 0; i < (themeList.size() > (8 - 1) ? (8 - 1)
				: themeList.size()); i++) {
			themeViews[i].setText(themeList.get(i).getThemeName());
			themeViews[i].setVisibility(View.VISIBLE);
		}

		configInfoList = result.getConfigInfoList();
		showConfigItems();
	}
}
