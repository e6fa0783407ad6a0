/*
 * Hosts a travel result list in the content frame and a filter panel in the slide menu frame,
 * driven by the search bundle and flags in the launching Intent. Activity results are routed by
 * request code to one of the two fragments. Back first asks the list fragment to close its search
 * panel.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseSlideMenuActivity;
import com.qualerel.train.model.DateRangeInfo;
import com.qualerel.train.model.HotelFilterOptions;

public class TravelListActivity extends MyBaseSlideMenuActivity {
	protected HotelFilterOptions filterBundle = new HotelFilterOptions();
	protected TravelListFilterFragment filterFrag;
	protected TravelListFragment travelListFragment;
	// 周边游的搜索条件
	protected DateRangeInfo travelSearchBundle;
	/**
	 * Both flags come from Intent extras and default to false.
	 */
	boolean isNearby;
	boolean isShowCity;

	private void readIntentExtras() {
		Intent intent = getIntent();
		isNearby = intent.getBooleanExtra("isNearby", false);
		isShowCity = intent.getBooleanExtra("isShowCity", false);
		travelSearchBundle = (DateRangeInfo) intent
				.getSerializableExtra("TravelSearchBundle");
	}

	private void setupFragments(Bundle savedInstanceState) {

		// On a fresh start a new filter fragment is placed in the menu frame. After recreation the
		// fragment manager's existing one is reused. The list fragment is replaced with a new one
		// in both cases.
		if (savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			filterFrag = new TravelListFilterFragment();
			ft.replace(R.id.menu_frame, filterFrag);
			ft.commitAllowingStateLoss();
		} else {
			filterFrag = (TravelListFilterFragment) getSupportFragmentManager()
					.findFragmentById(R.id.menu_frame);
		}
		travelListFragment = new TravelListFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, travelListFragment)
				.commitAllowingStateLoss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
		// 1111 applies the returned filter only when an Intent came back. 2401 and 1112 pass the
		// Intent on as it is, even when it is null.
		case 1111:
			if (intent != null) {
				filterBundle = (HotelFilterOptions) intent
						.getSerializableExtra("filterBundle");
				travelListFragment.applyFilter(filterBundle);
			}
			break;
		case 2401:
			travelListFragment.onCityPicked(intent);
			break;
		case 1112:
			filterFrag.restoreFilterFromIntent(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// The activity closes only when hideSearchPanel returns false, meaning it had no panel to
		// hide.
		if (!travelListFragment.hideSearchPanel()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.travel_search_top_edittext);
		readIntentExtras();
		setupFragments(savedInstanceState);
	}

}
