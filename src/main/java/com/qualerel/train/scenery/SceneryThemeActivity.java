/*
 * Theme list screen for scenery. It takes an optional city from the cityObject extra, shows its
 * name, and loads themes for that city; when no city id is known, the request carries no city. A
 * progress bar replaces the list while the request runs, and SceneryThemeListCallback handles the
 * reply. Choosing another city through CitySelectSceneryActivity reloads the list. Tapping a theme
 * opens SceneryListActivity with the theme's id and name, plus the city and province ids when a
 * city is set. The city-selector tap, back press and theme tap are logged as events 4038, 4040 and
 * 4039.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBodyScenery.GetSceneryThemeListReqBody;
import com.qualerel.entity.Scenery.SceneryCityObject;
import com.qualerel.entity.Scenery.SceneryThemeObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.CitySelectSceneryActivity;
import com.qualerel.train.scenery.ui.SceneryListActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 主题游玩列表
 * 
 *
 */

public class SceneryThemeActivity extends MyBaseActivity<Object, Object> implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private SceneryCityObject city;
	private TextView cityNameView;// 默认选中的城市;
	private RelativeLayout citySelectLayout;
	/**
	 * onItemClick reads this list by row position, so it must stay in the same order as the rows
	 * shown; 30 is only its starting capacity.
	 */
	ArrayList<SceneryThemeObject> themes = new ArrayList<SceneryThemeObject>(30);// 主题列表;
	SceneryThemeAdapter themeAdapter;
	ListView themeListView;
	ProgressBar progressBar;

	private void initialize() {
		cityNameView = (TextView) getView(R.id.cityName);
		citySelectLayout = (RelativeLayout) getView(R.id.citySelect);
		progressBar = (ProgressBar) getView(R.id.progressBar);
		themeListView = (ListView) getView(R.id.listView);
		themeListView.setOnItemClickListener(this);

		themeListView.setVisibility(View.GONE);
		themeAdapter = new SceneryThemeAdapter(this);
		themeListView.setAdapter(themeAdapter);

		// With no city the label keeps its layout text; a city without a name shows the
		// select-city prompt.
		if (city != null) {
			if (!TextUtils.isEmpty(city.getCityName())) {
				cityNameView.setText(city.getCityName());
			} else {
				cityNameView.setText("选择城市");
			}
		}
		citySelectLayout.setOnClickListener(this);
		loadThemes();
	}

	// 获取主题列表;
	private void loadThemes() {
		progressBar.setVisibility(View.VISIBLE);
		themeListView.setVisibility(View.GONE);
		GetSceneryThemeListReqBody reqBody = new GetSceneryThemeListReqBody();
		// The city id is sent only when it is non-empty, so a missing city requests themes with no
		// city set.
		if (city != null && !TextUtils.isEmpty(city.getCityId())) {
			reqBody.setCityId(city.getCityId());
		}
		Type ty = new SceneryThemeListResponseType(this).getType();
		TCRequest(AppConfig.sceneryApiTable[21], reqBody, ty, new SceneryThemeListCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			// Request 100 is the city picker started in onClick. Only result code 110 carries a
			// SceneryCityObject; any other result leaves the city and list unchanged.
			if (resultCode == 110) {
				city = (SceneryCityObject) data.getSerializableExtra("SceneryCityObject");
				cityNameView.setText(city.getCityName());
				loadThemes();
			}
			break;
		}
	}

	public void onBackPressed() {
		AppUtils.logEventType0(mContext, 4040, null);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.citySelect:
			AppUtils.logEventType0(mContext, 4038, null);
			Intent intent = new Intent(mContext, CitySelectSceneryActivity.class);
			intent.putExtra("needReturn", true);
			// needReturn is set to true, and the picker's answer comes back in onActivityResult
			// under request 100.
			startActivityForResult(intent, 100);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenery_theme);
		setActionBarTitle("主题");
		city = (SceneryCityObject) getIntent().getSerializableExtra("cityObject");
		initialize();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppUtils.logEventType0(mContext, 4039, null);
		Intent intent = new Intent(mContext, SceneryListActivity.class);
		intent.putExtra("mThemeId", themes.get(position).getThemeId());
		intent.putExtra("mThemeName", themes.get(position).getThemeName());
		// Without a city, only the theme id and name are passed.
		if (city != null) {
			intent.putExtra("mCityId", city.getCityId());
			intent.putExtra("mPId", city.getProId());
		}
		startActivity(intent);
	}

}
