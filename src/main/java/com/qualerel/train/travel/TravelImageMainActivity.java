/*
 * Shows hotel and scenery images as two grids on a two-page ViewPager, with two tab buttons kept
 * in step with the pager. onCreate reads two serialized image-list bodies from the launching
 * Intent, builds both grid pages and their adapters, then decides the layout. When only one list
 * has images, the tab bar is hidden and the other page is dropped. Tab clicks and page swipes both
 * go through selectTab, which styles the buttons and refreshes a grid's adapter the first time its
 * tab is shown. The shared ImageLoader is resumed on create, and on destroy it is paused and the
 * bitmap cache is cleared.
 */
package com.qualerel.train.travel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.qualerel.entity.ResBodyTravel.GetSelfTripHSImageListResBody;
import com.qualerel.entity.Travel.HSImgObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.BitmapLoadTask;
import com.qualerel.train.scenery.sceneryUtils.ImageLoader;
import com.qualerel.util.NetworkUtils;

import java.util.ArrayList;

public class TravelImageMainActivity extends MyBaseActivity implements
		OnPageChangeListener, OnClickListener {
	private ViewPager viewPager;
	private View hotPage;
	private View sceneryPage;
	GridView hotGrid;
	GridView sceneryGrid;
	private TravelImageGridAdapter hotAdapter;
	private TravelImageGridAdapter sceneryAdapter;
	boolean isTablet;
	private String initialTab;
	int gridItemWidth;
	private GetSelfTripHSImageListResBody sceneryResBody;
	private GetSelfTripHSImageListResBody hotelResBody;
	/**
	 * Index of the shown tab: 0 for hotel and 1 for scenery. It is set by selectTab, or directly
	 * by setupPages when only one list has images.
	 */
	int currentTab;
	/**
	 * These flags make each adapter get notifyDataSetChanged only on the first selection of its
	 * tab, not on every tab switch.
	 */
	private boolean hotelAdapterLoaded;
	private boolean sceneryAdapterLoaded;

	private ArrayList<Button> tabButtons = new ArrayList<>();
	private ArrayList<View> pageViews = new ArrayList<>();

	ArrayList<HSImgObject> hotelImages = new ArrayList<>();
	ArrayList<HSImgObject> sceneryImages = new ArrayList<>();

	/**
	 * One scroll listener and one item-click listener are shared by both grids, and each is given
	 * this activity.
	 */
	AbsListView.OnScrollListener scrollListener = new TravelImageMainScrollListener(
			this);

	AdapterView.OnItemClickListener itemClickListener = new TravelImageMainItemClickListener(
			this);

	// 初始化基本数据，读取传入的景点和酒店图片列表
	private void initialize() {
		Intent intent = getIntent();
		sceneryResBody = (GetSelfTripHSImageListResBody) intent
				.getSerializableExtra("sceneryImageListResBody");
		hotelResBody = (GetSelfTripHSImageListResBody) intent
				.getSerializableExtra("hotelImageListResBody");
	}

	/**
	 * 控制Tab按钮的选中状态
	 * 
	 * @param tab 选中的页签下标
	 */
	private void selectTab(int tab) {

		// The selected button gets a left or right pressed background by its position and white
		// text; the others get a white background and black text. Only indexes 0 and 1 have a
		// drawable.
		for (int i = 0; i < tabButtons.size(); i++) {
			if (tab == i) {
				if (i == 0) {
					tabButtons.get(i).setBackgroundResource(
							R.drawable.btn_threeqiehuan_left_down);
				} else if (i == 1) {
					tabButtons.get(i).setBackgroundResource(
							R.drawable.btn_threeqiehuan_right_down);
				}
				tabButtons.get(i).setTextColor(Color.WHITE);
			} else {
				tabButtons.get(i).setBackgroundColor(
						Color.WHITE);
				tabButtons.get(i).setTextColor(Color.BLACK);
			}
		}
		currentTab = tab;
		if (tab == 0) {

			if (!hotelAdapterLoaded) {
				hotAdapter.notifyDataSetChanged();
				hotelAdapterLoaded = true;
			}
		} else if (tab == 1) {

			if (!sceneryAdapterLoaded) {
				sceneryAdapter.notifyDataSetChanged();
				sceneryAdapterLoaded = true;
			}
		}
	}

	/**
	 * Each default empty list is replaced only when its body arrived in the Intent. This must run
	 * before initViews, because the adapters are built over these list references.
	 */
	private void loadImageLists() {
		if (sceneryResBody != null) {
			sceneryImages = sceneryResBody.getHsImgList();
		}
		if (hotelResBody != null) {

			hotelImages = hotelResBody.getHsImgList();
		}
	}

	private void initViews() {
		tabButtons.add((Button) findViewById(R.id.btn_travel_image_hotel));
		tabButtons.add((Button) findViewById(R.id.btn_travel_image_senery));
		for (int i = 0; i < tabButtons.size(); i++) {
			tabButtons.get(i).setOnClickListener(this);
		}

		// Pager
		viewPager = (ViewPager) findViewById(R.id.travel_image_viewPager);

		hotPage = layoutInflater.inflate(R.layout.travel_image_main_page, null);
		sceneryPage = layoutInflater.inflate(R.layout.travel_image_main_page,
				null);
		pageViews.add(hotPage);
		pageViews.add(sceneryPage);

		viewPager.setAdapter(new TravelImagePagerAdapter(this, pageViews));

		viewPager.setOnPageChangeListener(this);

		hotGrid = (GridView) hotPage.findViewById(R.id.gv_show_image);

		hotGrid.setOnItemClickListener(itemClickListener);
		hotGrid.setOnScrollListener(scrollListener);

		sceneryGrid = (GridView) sceneryPage.findViewById(R.id.gv_show_image);
		sceneryGrid.setOnItemClickListener(itemClickListener);
		sceneryGrid.setOnScrollListener(scrollListener);
		hotAdapter = new TravelImageGridAdapter(this, hotelImages, 0);

		hotGrid.setAdapter(hotAdapter);
		sceneryAdapter = new TravelImageGridAdapter(this, sceneryImages, 1);
		sceneryGrid.setAdapter(sceneryAdapter);
		isTablet = NetworkUtils.isWifiConnected(this);
	}

	/**
	 * 根据返回的图片列表信息来处理显示情况
	 */
	private void setupPages() {
		// With both lists non-empty, both pages stay and tab 0 is selected. With exactly one
		// non-empty list, that tab becomes the only page. With both empty, nothing here runs: both
		// empty pages stay and selectTab is never called.
		if (hotelImages.size() > 0 && sceneryImages.size() > 0) {
			// 都有，用双ViewPager
			refreshHotelAdapter();
			refreshSceneryAdapter();
			selectTab(0);

		} else if (hotelImages.size() > 0 && sceneryImages.size() == 0) {
			// 只有酒店，且单页
			initialTab = "0";
			currentTab = 0;
			removeEmptyTab();
			refreshHotelAdapter();
		} else if (hotelImages.size() == 0 && sceneryImages.size() > 0) {
			// 只有景点，且单页
			initialTab = "1";
			currentTab = 1;

			removeEmptyTab();
			refreshSceneryAdapter();
		}
	}

	private void removeEmptyTab() {
		findViewById(R.id.tab_container).setVisibility(View.GONE);
		// Depends on initialTab being set just before. "0" keeps the hotel page by removing index
		// 1. "1" removes index 0, so the scenery page moves to index 0.
		if ("0".equals(initialTab)) {
			pageViews.remove(1);
		} else if ("1".equals(initialTab)) {
			pageViews.remove(0);
		}
		// A new adapter is set so the pager counts the shortened page list again.
		viewPager.setAdapter(new TravelImagePagerAdapter(this, pageViews));
	}

	private void refreshHotelAdapter() {
		hotAdapter.setImages(hotelImages);
		hotAdapter.notifyDataSetChanged();
	}

	private void refreshSceneryAdapter() {
		sceneryAdapter.setImages(sceneryImages);
		sceneryAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The button calls selectTab itself as well as moving the pager. A second call from
		// onPageSelected only reapplies the same styles, because the loaded flags block a repeat
		// notify.
		case R.id.btn_travel_image_hotel:
			viewPager.setCurrentItem(0);
			selectTab(0);
			break;
		case R.id.btn_travel_image_senery:
			viewPager.setCurrentItem(1);
			selectTab(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_image_main);
		setActionBarTitle("套餐图片");
		setCanFlip(false);

		// Screen width less five 10dp gaps, shared by four columns. For example, 1080 px at
		// density 3 gives (1080 - 150) / 4 = 232.5, which the int cast truncates to 232.
		gridItemWidth = (int) ((dm.widthPixels - dm.density * 10 * 5) / 4);
		ImageLoader.INSTANCE.resume();
		// The order matters: the extras are read, the lists are taken from them, the views and
		// adapters are built over those lists, and then the pages are chosen.
		initialize();
		loadImageLists();
		initViews();
		setupPages();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This undoes the resume in onCreate and frees the cached bitmaps when the screen closes.
		BitmapLoadTask.cache.evictAll();
		ImageLoader.INSTANCE.pause();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// A swipe updates the tab buttons the same way a click does.
		selectTab(position);
	}
}
