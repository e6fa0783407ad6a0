package com.qualerel.train.vacation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.ReqBody.EmptyReqBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.resbodyvacation.GetRecomendLineInfoResBody;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.AdvertisementControlLayout;
import com.qualerel.train.vacation.web.VisaFragment;
import com.qualerel.util.AppConfig;
import com.qualerel.util.PrefsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 出境游首页: the search page (departure, destination, hot destinations) and the visa page in a
 * pager under two tabs. The recommended-line reply fills the hot destinations and the ad strip.
 */
public class VacationMainFragmentActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener {

	/** The search page keeps the chosen cities here. */
	PrefsHelper pf;
	/** Pages in tab order: 0 search, 1 visa. */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private VacationSearchFragment searchFragment;
	private ViewPager viewPager;
	private ArrayList<TextView> tabViews = new ArrayList<TextView>();
	private LinearLayout adLayout;
	private AdvertisementControlLayout advertisementLayout;
	private int tabIndex;
	private GetRecomendLineInfoResBody recommendBody;
	private boolean recommendFailed;

	private void initFragments() {
		searchFragment = new VacationSearchFragment();
		fragments.add(searchFragment);
		fragments.add(new VisaFragment());
	}

	private void initViews() {
		setActionBarTitle("出境游");
		tabViews.add((TextView) findViewById(R.id.tv_vacation_tab_search));
		tabViews.add((TextView) findViewById(R.id.tv_vacation_tab_visa));
		for (TextView tab : tabViews) {
			tab.setOnClickListener(this);
		}
		adLayout = (LinearLayout) findViewById(R.id.ll_vacation_main_ad);
		advertisementLayout = new AdvertisementControlLayout(this);
		adLayout.addView(advertisementLayout);
		adLayout.setVisibility(View.GONE);

		viewPager = (ViewPager) findViewById(R.id.vp_vacation_main);
		viewPager.setAdapter(new MainFragmentPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(this);
	}

	private void selectTab(int index) {
		for (int i = 0; i < tabViews.size(); i++) {
			if (i == index) {
				tabViews.get(i).setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
				tabViews.get(i).setTextColor(getResources().getColor(R.color.white));
			} else {
				tabViews.get(i).setBackgroundColor(getResources().getColor(android.R.color.transparent));
				tabViews.get(i).setTextColor(getResources().getColor(R.color.c_tcolor_dark_grey));
			}
		}
	}

	/**
	 * 热门目的地与广告 (no dialog: the search page shows its own loading row).
	 */
	private void loadRecommendLines() {
		Type type = new RecommendLineTypeToken(this).getType();
		getDataNoDialog(AppConfig.holidayApiTable[2], new EmptyReqBody(), type);
	}

	@Override
	public void onClick(View v) {
		int index = tabViews.indexOf(v);
		if (index >= 0) {
			viewPager.setCurrentItem(index);
			selectTab(index);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_main_fragment_activity);
		setCanFlip(false);
		pf = PrefsHelper.getInstance(this, "myPreferences_pro");
		tabIndex = getIntent().getIntExtra("tag", 0) == 1 ? 1 : 0;

		initFragments();
		initViews();
		viewPager.setCurrentItem(tabIndex);
		selectTab(tabIndex);
		loadRecommendLines();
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

	/**
	 * Hands the recommended-line reply to the search page once both the reply and the page's views
	 * are there (the page calls this again when its views are made).
	 */
	final void showRecommendLines() {
		if (searchFragment.loadingLayout == null || (recommendBody == null && !recommendFailed)) {
			return;
		}
		searchFragment.loadingLayout.setVisibility(View.GONE);
		if (recommendBody == null || recommendBody.getCityInfoList() == null || recommendBody.getCityInfoList().size() == 0) {
			searchFragment.emptyView.setVisibility(View.VISIBLE);
		} else {
			searchFragment.emptyView.setVisibility(View.GONE);
			searchFragment.showHotLabels(recommendBody.getCityInfoList());
		}
		if (recommendBody != null && recommendBody.getAdvertismentList() != null
				&& recommendBody.getAdvertismentList().size() > 0) {
			advertisementLayout.setAdvertismentlistData(recommendBody.getAdvertismentList());
			adLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setDataMore(Object result, String method) {
		super.setDataMore(result, method);
		if (method.equals(AppConfig.holidayApiTable[2][0])) {
			recommendBody = ((ResponseTObject<GetRecomendLineInfoResBody>) result).getResBodyTObject();
			recommendFailed = recommendBody == null;
			showRecommendLines();
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String method) {
		super.setErrDataMore(header, method);
		if (method.equals(AppConfig.holidayApiTable[2][0])) {
			recommendFailed = true;
			showRecommendLines();
		}
	}
}
