package com.qualerel.train.vacation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseSlideMenuActivity;

/**
 * Holiday (tag 0) or cruise (tag 1) line list. The list fragment sits in the content frame and the
 * filter fragment in the slide menu, which the list's filter tab opens with toggle().
 */
public class VacationListFragmentActivity extends MyBaseSlideMenuActivity {
	/** 0 出境游, 1 邮轮 */
	int tag;
	/** Set false once the user filters, so an empty result offers to filter again. */
	boolean isFromSearch;
	/** Departure city name (the list reply may correct it) and id. */
	String srcCity;
	String srcCityId;
	/** Destination keyword (tour) or arrival city id (cruise). */
	String dest;
	private String title;
	VacationFilterFragment vacationFilterFragment;
	VacationListFragment vacationShowListFragment;

	private void readIntentExtras() {
		Intent intent = getIntent();
		tag = intent.getIntExtra("tag", 0);
		isFromSearch = intent.getBooleanExtra("isFromSearch", false);
		srcCity = intent.getStringExtra("leaveCity");
		srcCityId = intent.getStringExtra("leaveCityId");
		dest = intent.getStringExtra("dest");
		title = intent.getStringExtra("title");
	}

	private void setupFragments(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			vacationFilterFragment = new VacationFilterFragment();
			ft.replace(R.id.menu_frame, vacationFilterFragment);
			ft.commitAllowingStateLoss();
		} else {
			vacationFilterFragment = (VacationFilterFragment) getSupportFragmentManager()
					.findFragmentById(R.id.menu_frame);
		}
		vacationShowListFragment = new VacationListFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, vacationShowListFragment)
				.commitAllowingStateLoss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntentExtras();
		if (!TextUtils.isEmpty(title)) {
			setActionBarTitle(title);
		} else if (!TextUtils.isEmpty(dest)) {
			setActionBarTitle(dest);
		} else {
			setActionBarTitle(tag == 0 ? "出境游" : "邮轮");
		}
		setupFragments(savedInstanceState);
	}
}
