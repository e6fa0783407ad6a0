/*
 * Builds the three favourite fragments in tab order, feeds them to the pager, and keeps the static
 * tabSelected in step with whichever tab is painted. Tab taps and swipes both end in selectTab,
 * which updates that shared static before repainting. Pages that read it on resume therefore see
 * the current tab.
 */
package com.qualerel.train.strategy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

/**
 * 玩转攻略-我的收藏: destination, scenery and travel-note favourites in three tabs over a pager.
 * Each page reloads on resume while its tab is the selected one.
 */
public class StrategyCollectionFragmentActivity extends MyBaseActivity implements ViewPager.OnPageChangeListener {
	/**
	 * These constants are also the indexes into tabViews and fragmentList, and the pager
	 * positions.
	 */
	public static final int TABCITY = 0;
	public static final int TABSCENERY = 1;
	public static final int TABTRAVLNOTES = 2;
	/** The tab shown now, read by the pages when they resume. */
	public static int tabSelected = TABCITY;

	/** Pages in tab order (CollectionPagerAdapter). */
	ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
	private TextView[] tabViews = new TextView[3];
	private ViewPager viewPager;

	private void initViews() {
		setActionBarTitle("我的收藏");
		tabViews[TABCITY] = (TextView) findViewById(R.id.tv_strategy_collection_city);
		tabViews[TABSCENERY] = (TextView) findViewById(R.id.tv_strategy_collection_scenery);
		tabViews[TABTRAVLNOTES] = (TextView) findViewById(R.id.tv_strategy_collection_notes);
		for (TextView tab : tabViews) {
			tab.setOnClickListener(this);
		}
		// Added in the order of the constants; reordering them breaks the match between tabs and
		// pages.
		fragmentList.add(new CityCollectionFragment());
		fragmentList.add(new SceneryCollectionFragment());
		fragmentList.add(new StrategyCollectionFragment());
		viewPager = (ViewPager) findViewById(R.id.vp_strategy_collection);
		viewPager.setAdapter(new CollectionPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(this);
	}

	private void selectTab(int index) {
		// Static, so it outlives this screen and keeps its last value until the next selectTab.
		tabSelected = index;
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

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabViews.length; i++) {
			if (v == tabViews[i]) {
				viewPager.setCurrentItem(i);
				// When the page changes, setCurrentItem also fires onPageSelected, so selectTab
				// can run twice with the same index and the same result.
				selectTab(i);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_collection_fragment_activity);
		setCanFlip(false);
		initViews();
		// Paints tab 0 and resets the static, which may still hold a value from an earlier visit.
		selectTab(TABCITY);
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
}
