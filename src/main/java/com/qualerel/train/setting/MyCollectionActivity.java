/*
 * Shows the "My favourites" menu, where each row opens one kind of saved item. Tapping a row logs
 * an analytics event. If `AppConfig.loggedIn` is set, it opens that favourites screen straight
 * away. Otherwise it starts `LoginActivity` for a result, using a request code for that row.
 * `onActivityResult` then opens the same screen if the login returned data and the flag is now
 * set. The cruise row skips the login check.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends MyBaseActivity implements View.OnClickListener {

	/** 查询酒店收藏回调 **/
	private static final int COLLECTION_HOTEL_REQUEST = 1;

	/** 查询景点收藏回调 **/
	private static final int COLLECTION_SCENERY_REQUEST = 2;

	/** 查询周边游收藏回调 **/
	private static final int COLLECTION_TRAVEL_REQUEST = 3;

	/** 查询旅行攻略收藏回调 **/
	private static final int COLLECTION_STRATEGY_REQUEST = 4;

	/**
	 * Row views bound in `initialize`; all five use this activity as their click listener, so
	 * `onClick` tells them apart by view id.
	 */
	private LinearLayout hotelLayout;
	private LinearLayout sceneryLayout;
	private LinearLayout travelLayout;
	private LinearLayout youlunLayout;
	private LinearLayout strategyLayout;//旅行攻略

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before `initialize`, because its `findViewById` calls return null
		// without it.
		setContentView(R.layout.my_collection_activity);
		setActionBarTitle("我的收藏");

		initialize();
	}

	/**
	 * 初始化控件
	 */
	private void initialize() {
		hotelLayout = (LinearLayout) findViewById(R.id.ll_mycollection_hotel);
		sceneryLayout = (LinearLayout) findViewById(R.id.ll_mycollection_scenery);
		travelLayout = (LinearLayout) findViewById(R.id.ll_mycollection_travel);
		youlunLayout = (LinearLayout) findViewById(R.id.ll_mycollection_youlun);
		strategyLayout = (LinearLayout) findViewById(R.id.ll_mycollection_strategy);
		hotelLayout.setOnClickListener(this);
		sceneryLayout.setOnClickListener(this);
		travelLayout.setOnClickListener(this);
		youlunLayout.setOnClickListener(this);
		strategyLayout.setOnClickListener(this);
	}

	/**
	 * `resultCode` is never read: any non-null `data` goes on to the switch. `AppConfig.loggedIn`
	 * is checked again, so a return without a completed login opens nothing. Request codes not in
	 * the switch are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null)
			return;
		Intent iLocal = new Intent();
		switch (requestCode) {
			case COLLECTION_HOTEL_REQUEST:
				// 跳转到酒店收藏
				if (AppConfig.loggedIn) {
					iLocal.setClass(MyCollectionActivity.this, HotelAndSceneryCollectionActivity.class);
					// Hotel and scenery favourites share one screen; the `productType` extra ("1"
					// here, "3" for scenery) picks which list it shows.
					iLocal.putExtra("productType", "1");
					startActivity(iLocal);
				}
				break;
			case COLLECTION_SCENERY_REQUEST:
				// 跳转到景点收藏
				if (AppConfig.loggedIn) {
					iLocal.setClass(MyCollectionActivity.this, HotelAndSceneryCollectionActivity.class);
					iLocal.putExtra("productType", "3");
					startActivity(iLocal);
				}
				break;
			case COLLECTION_TRAVEL_REQUEST:
				// 跳转到周边游收藏
				if (AppConfig.loggedIn) {
					iLocal.setClass(MyCollectionActivity.this, TravelCollectionActivity.class);
					startActivity(iLocal);
				}
				break;
			case COLLECTION_STRATEGY_REQUEST:// 旅行攻略
				// 跳转到旅行攻略收藏
				if (AppConfig.loggedIn) {
					iLocal.setClass(MyCollectionActivity.this, com.qualerel.train.strategy.StrategyCollectionFragmentActivity.class);
					startActivity(iLocal);
				}
				break;

		}
	}

	/**
	 * Each login-gated case passes its own request code to `startActivityForResult`, so
	 * `onActivityResult` can reopen the row the user tapped once login succeeds.
	 */
	@Override
	public void onClick(View v) {
		Intent iLocal = new Intent();
		switch (v.getId()) {
			case R.id.ll_mycollection_hotel:
				AppUtils.logEventType0(this, 1034, "hotel");
				if (AppConfig.loggedIn) {
					iLocal.setClass(this, HotelAndSceneryCollectionActivity.class);
					iLocal.putExtra("productType", "1");
					startActivity(iLocal);
				} else {
					iLocal.setClass(activity, LoginActivity.class);
					activity.startActivityForResult(iLocal, COLLECTION_HOTEL_REQUEST);
				}
				break;
			case R.id.ll_mycollection_scenery:
				AppUtils.logEventType0(this, 1034, "scenery");
				if (AppConfig.loggedIn) {
					iLocal.setClass(this, HotelAndSceneryCollectionActivity.class);
					iLocal.putExtra("productType", "3");
					startActivity(iLocal);
				} else {
					iLocal.setClass(activity, LoginActivity.class);
					activity.startActivityForResult(iLocal, COLLECTION_SCENERY_REQUEST);
				}
				break;
			case R.id.ll_mycollection_travel:
				AppUtils.logEventType0(this, 1034, "zhoubianyou");
				if (AppConfig.loggedIn) {
					iLocal.setClass(this, TravelCollectionActivity.class);
					startActivity(iLocal);
				} else {
					iLocal.setClass(activity, LoginActivity.class);
					activity.startActivityForResult(iLocal, COLLECTION_TRAVEL_REQUEST);
				}
				break;
			// Unlike the other rows, this one opens `VacationCollectionFragmentActivity` with no
			// login check, so it never goes through `onActivityResult`.
			case R.id.ll_mycollection_youlun:
				AppUtils.logEventType0(this, 1034, "chujing");
				iLocal.setClass(this, VacationCollectionFragmentActivity.class);
				startActivity(iLocal);
				break;
			case R.id.ll_mycollection_strategy:// 旅行攻略
				AppUtils.logEventType0(this, 1034, "trip");
				if (AppConfig.loggedIn) {
					iLocal.setClass(this, com.qualerel.train.strategy.StrategyCollectionFragmentActivity.class);
					startActivity(iLocal);
				} else {
					iLocal.setClass(activity, LoginActivity.class);
					activity.startActivityForResult(iLocal, COLLECTION_STRATEGY_REQUEST);
				}
				break;
		}
	}

}
