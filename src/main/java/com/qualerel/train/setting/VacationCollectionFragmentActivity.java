/*
 * Hosts three favorites pages in a ViewPager: vacation, cruise and an offline cruise page under
 * the strategy tab, with indices 0, 1 and 2. The starting page comes from the intent extra "tag",
 * and showCurrentPage forces page 2 when the network is offline or no one is logged in. Tab clicks
 * and pager swipes both end in selectTab, which repaints the three tab views and logs an event for
 * page 2. showLoginDialog opens LoginActivity for a result; onActivityResult maps a non-cancelled
 * login to the matching tab, resets the two online fragments and shows the page again. onCreate
 * must get fragmentManager before initViews, because the pager adapter is built with it.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.helper.NetworkHelper;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

/**
 * @function: 度假收藏的主界面
 *
 */
public class VacationCollectionFragmentActivity extends  MyBaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener{
	
	//请求码
	public static final int LOGIN_FLAG_VACATION = 2045, LOGIN_FLAG_CRUISE = 2046;
	//度假 游轮 游轮攻略 tab
	private TextView vacationTab , cruiseTab , cruiseStrategyTab;
	/**
	 * Kept as fields because onActivityResult calls hideLoginPrompt and resetViewState on them;
	 * the offline fragment is reachable only through the fragments list.
	 */
	private VacationCollectionFragment vacationFragment; 
	private CollectionCruiseFragment cruiseFragment;
	private FragmentManager fragmentManager;
	/**
	 * Page to show: 1 means cruise, 2 means offline cruise, and any other value, including the
	 * default 0, means vacation.
	 */
	private int tabIndex;
	
	private ViewPager viewPager;
	/**
	 * Tabs are added in the order vacation, cruise, strategy, matching the page indices used in
	 * onClick and showCurrentPage.
	 */
	ArrayList<TextView> tabViews = new ArrayList<TextView>();
	ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
	
	private VacationCollectionPagerAdapter pagerAdapter = null;

	
	/**
	 * @function 初始化
	 */
	private void initialize() {
		//获取要显示的标签页
		tabIndex = this.getIntent().getIntExtra("tag", 0);
	}
	
	
	/**
	 * @function 文字背景
	 */
	private void selectTab(int index) {
		//如果是游轮攻略，则进行日志的统计
		if(2 == index){
			//统计事件
	        AppUtils.logEventType2(VacationCollectionFragmentActivity.this,6102, null);
		}
		// Every tab is first reset to a transparent background and dark grey text, then the tab at
		// index gets the selected drawable and white text. An index outside 0 to 2 leaves all tabs
		// unselected.
		for (int i = 0; i < tabViews.size(); i++) {
			tabViews.get(i).setBackgroundColor(getResources().getColor(android.R.color.transparent));
			//文字变成灰色
			tabViews.get(i).setTextColor(getResources().getColor(R.color.c_tcolor_dark_grey));
			//选中项白色文字
			if (i == index) {
				tabViews.get(i).setBackgroundResource(R.drawable.btn_threeqiehuan_left_down);
				tabViews.get(i).setTextColor(getResources().getColor(R.color.white));
			}
		}
	}
	
	
	/**
	 * @function 初始化fragment的对象
	 */
	private void initFragments() {
		vacationFragment = new VacationCollectionFragment();
		fragments.add(vacationFragment);
		
		cruiseFragment = new CollectionCruiseFragment();
		fragments.add(cruiseFragment);
		
		CollectionOfflineCruiseFragment offlineCruiseFragment = new CollectionOfflineCruiseFragment();
		fragments.add(offlineCruiseFragment);
	}
	
	/**
	 * @function 初始化Views
	 */
	private void initViews() {
		setActionBarTitle("出境邮轮收藏");
		vacationTab = (TextView) findViewById(R.id.tv_vacation);
		cruiseTab = (TextView) findViewById(R.id.tv_cruise);
		cruiseStrategyTab = (TextView) findViewById(R.id.tv_cruise_strategy);
		tabViews.add(vacationTab);
		tabViews.add(cruiseTab);
		tabViews.add(cruiseStrategyTab);
		
		viewPager = (ViewPager)findViewById(R.id.vp_vacation_search);
		pagerAdapter = new VacationCollectionPagerAdapter(this, fragmentManager);
		vacationTab.setOnClickListener(this);
		cruiseTab.setOnClickListener(this);
		cruiseStrategyTab.setOnClickListener(this);
		
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}
	
	/**
	 * @function 显示当前标签页
	 */
	private void showCurrentPage() {
		//如果没有网络连接或网络为离线或没有登陆
		if(NetworkHelper.isOffline() || !AppConfig.loggedIn){
			// Example: started with tag 1 while not logged in, tabIndex becomes 2, and the offline
			// page is shown instead of the cruise page.
			tabIndex = 2;
		}
		//根据标签页切换
		if(1 == tabIndex){
			viewPager.setCurrentItem(1);
			selectTab(1);
		}else if(2 == tabIndex){
			viewPager.setCurrentItem(2);
			selectTab(2);
		}else{
			viewPager.setCurrentItem(0);
			selectTab(0);
		}
	}
	
	/**
	 * @function onActivityResult
	 * @param requestCode 需要处理的请求代码
	 * @param resultCode 需要处理的结果代码
	 * @param data 包含接结果的intent对象
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// 判断切换到相应的TAB
		switch(requestCode){		
		case LOGIN_FLAG_VACATION:
			// A resultCode of 0 is Activity.RESULT_CANCELED, which keeps the previous tabIndex;
			// any other code, such as RESULT_OK, selects the tab for the login's origin.
			if(0 != resultCode){
				tabIndex = 0;
			}
			break;
		case LOGIN_FLAG_CRUISE:
			if(0 != resultCode){
				tabIndex = 1;
			}
			break;
		}
		//更新页面的UI显示
		vacationFragment.hideLoginPrompt();
		cruiseFragment.resetViewState();
		// Can still override the chosen tab with 2 if the login did not leave AppConfig.loggedIn
		// true or the network is offline.
		showCurrentPage();
	}
	
	
	/**
	 * @function OnClick
	 * @param v 相应点击的View
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//切换到度假的收藏
		case R.id.tv_vacation:
			viewPager.setCurrentItem(0);
			selectTab(0);
			break;
		//切换到游轮的收藏
		case R.id.tv_cruise:
			viewPager.setCurrentItem(1);
			selectTab(1);
			break;
			//切换到游轮攻略的收藏
		case R.id.tv_cruise_strategy:
			viewPager.setCurrentItem(2);
			selectTab(2);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_collection_fragment_activity);
		// Must be set before initViews, which passes it to VacationCollectionPagerAdapter.
		fragmentManager = getSupportFragmentManager();
		setCanFlip(false);
		//界面初始化
		initialize();
		//初始化Fragment
		initFragments();
		//初始化Views
		initViews();
		//显示当前标签页
		showCurrentPage();
	}
	
	/**
	 * @ function 当滑动状态改变时调用
	 * @ param state  滑动状态
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	
	/**
	 * @ function 当前页面滑动时调用
	 * @ param position  当前页面，及点击滑动中的页面
	 * @ param positionOffset  当前页面偏移的百分比
	 * @ param positionOffsetPixels  当前页面偏移的像素数
	 */
	public void onPageScrolled(int position, float positionOffset,  int positionOffsetPixels) {
	}

	@Override
	/**
	 * @ function 此方法是页面跳转完后得到调用
	 * @ param position  被选中页面的标号 
	 */
	public void onPageSelected(int position) {
		// Keeps the tab highlight in step with swipes; ViewPager also calls this when
		// setCurrentItem changes the page.
		selectTab(position);
	}
	
	/**
	 * 添加登录框
	 * @param requestCode
	 */
	protected void showLoginDialog(int requestCode) {
		// Passing LOGIN_FLAG_VACATION or LOGIN_FLAG_CRUISE as requestCode makes onActivityResult
		// open the matching tab after a non-cancelled login.
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		// 跳转来源:出境邮轮收藏界面
		intent.putExtra("fromMode", 105);
		startActivityForResult(intent, requestCode);
	}
}
