/*
 * Asks for the inland and abroad city lists in a single request on creation, builds one
 * CitySelectLayout page per list from the reply, and hands both pages to the pager. Tabs and pager
 * stay in step both ways: a tab tap moves the pager, and a page change repaints the tabs. The
 * extra isOutlandTabSelected picks the tab shown first, both before the data arrives and again
 * once the pages exist.
 */
package com.qualerel.train.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualerel.entity.ReqBodyStrategy.GetCityListReqBody;
import com.qualerel.entity.ResBodyStrategy.GetCityListResBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.strategy.CilObject;
import com.qualerel.entity.strategy.CtlObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.vacation.CitySelectLayout;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 攻略城市选择: inland and abroad pages, each a sectioned city list with a tag side bar. A city
 * with districts opens StrategyCitySelectItemActivity, any other opens its city guide.
 */
public class StrategyCitySelectActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener {
	/** The pages, inland first (CityPagerAdapter). */
	List<View> viewList = new ArrayList<View>();
	private ViewPager viewPager;
	private TextView[] tabViews = new TextView[2];
	/**
	 * Read from isOutlandTabSelected and used again after the reply, because the adapter is only
	 * set at that point.
	 */
	private boolean outlandSelected;

	private void initViews() {
		setActionBarTitle("选择目的地");
		tabViews[0] = (TextView) findViewById(R.id.tv_strategy_city_inland);
		tabViews[1] = (TextView) findViewById(R.id.tv_strategy_city_abroad);
		tabViews[0].setOnClickListener(this);
		tabViews[1].setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.vp_strategy_city);
		viewPager.setOnPageChangeListener(this);
	}

	/**
	 * Paints the tab at index as selected and the other as plain; an index outside 0..1 leaves
	 * both tabs plain.
	 */
	private void selectTab(int index) {
		for (int i = 0; i < tabViews.length; i++) {
			if (i == index) {
				tabViews[i].setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
				tabViews[i].setTextColor(getResources().getColor(R.color.white));
			} else {
				tabViews[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
				tabViews[i].setTextColor(getResources().getColor(R.color.c_tcolor_dark_grey));
			}
		}
	}

	private void loadCities() {
		GetCityListReqBody reqBody = new GetCityListReqBody();
		// Both flags are set so that one reply carries the lists for both pages.
		reqBody.setIsGetCityList("1");
		reqBody.setIsGetAbroadCityList("1");
		Type type = new CityListTypeToken(this).getType();
		getData(AppConfig.travelGuideApiTable[4], reqBody, type);
	}

	/**
	 * One page: a section per tag (ctName) holding its cities. Districts (an entry whose parent is
	 * another city) are left to the district picker.
	 */
	private View buildPage(ArrayList<CtlObject> ctlList) {
		// A null list gives an empty page, and that empty list is also what the intent carries.
		if (ctlList == null) {
			ctlList = new ArrayList<CtlObject>();
		}
		String[] tagNames = new String[ctlList.size()];
		LinkedHashMap<String, ArrayList<String>> cityGroups = new LinkedHashMap<String, ArrayList<String>>();
		for (int i = 0; i < ctlList.size(); i++) {
			tagNames[i] = ctlList.get(i).getCtName();
			ArrayList<String> names = new ArrayList<String>();
			for (CilObject cil : ctlList.get(i).getCil()) {
				// Keeps only top-level cities, meaning no parent, parent "0", or a parent equal to
				// the entry itself. For example, pid "0" is kept, while pid "12" with id "34" is
				// left out as a district.
				if (TextUtils.isEmpty(cil.getDesItemPid()) || "0".equals(cil.getDesItemPid())
						|| cil.getDesItemPid().equals(cil.getDesItemId())) {
					names.add(cil.getDesItemName());
				}
			}
			// LinkedHashMap keeps the server's tag order; a repeated ctName replaces the earlier
			// section's names while tagNames still lists it twice.
			cityGroups.put(tagNames[i], names);
		}
		// Handed to CitySelectLayout with the page's full ctlList, districts included.
		Intent intent = new Intent(this, StrategyCityMainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("isFromStrategy", true);
		intent.putExtra("ctlList", ctlList);
		return new CitySelectLayout(this, tagNames, cityGroups, "", intent);
	}

	@Override
	public void onClick(View v) {
		// Only moves the pager; onPageSelected then repaints the tabs.
		if (v == tabViews[0]) {
			viewPager.setCurrentItem(0);
		} else if (v == tabViews[1]) {
			viewPager.setCurrentItem(1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_city_select);
		setCanFlip(false);
		outlandSelected = getIntent().getBooleanExtra("isOutlandTabSelected", false);
		initViews();
		// Tabs are painted now, while the pager is still empty.
		selectTab(outlandSelected ? 1 : 0);
		loadCities();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
	}

	@Override
	public void setData(Object result, String method) {
		super.setData(result, method);
		if (method.equals(AppConfig.travelGuideApiTable[4][0])) {
			GetCityListResBody body = ((ResponseTObject<GetCityListResBody>) result).getResBodyTObject();
			// Cleared first so that a second reply replaces the pages instead of adding two more.
			viewList.clear();
			// Page 0 is inland and page 1 abroad, matching the order of tabViews.
			viewList.add(buildPage(body.getCityList()));
			viewList.add(buildPage(body.getAbroadCityList()));
			viewPager.setAdapter(new CityPagerAdapter(this));
			viewPager.setCurrentItem(outlandSelected ? 1 : 0);
			// Repeats the painting in case setCurrentItem did not change the page and so fired no
			// onPageSelected.
			selectTab(outlandSelected ? 1 : 0);
		}
	}

	@Override
	public void setErrData(ResponseHeaderObject header, String method) {
		super.setErrData(header, method);
		// Only a failure of the city list shows its description, and the pager stays empty.
		if (method.equals(AppConfig.travelGuideApiTable[4][0])) {
			showToast(header.getRspDesc(), false);
		}
	}
}
