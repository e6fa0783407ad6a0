/*
 * Shows a five-page swipeable intro in which each page is a RelativeLayout with a tip image as its
 * background. Tapping a page moves the pager on by one, and tapping the last page or pressing back
 * leaves the intro. Leaving only finishes the activity when it was started with the frommore
 * extra. Otherwise it records that the intro for AppConfig.appVersion has been seen and opens the
 * main screen. A vertical page indicator and an animated arrow sit beside the pager, and
 * initialize also starts a thread running FirstIntroDelayTask.
 */
package com.qualerel.train;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.myWidget.ImageIndexUtilVertical;
import com.qualerel.util.AppConfig;

import java.util.ArrayList;

public class FirstIntroActivity extends MyBaseActivity implements View.OnClickListener {

	IntroPagerAdapter pagerAdapter;
	private int[] introImages = { R.drawable.tip_1, R.drawable.tip_2,
			R.drawable.tip_3, R.drawable.tip_4, R.drawable.tip_5 };

	/**
	 * This is the last page's view. onClick compares the clicked view against it to decide when to
	 * leave.
	 */
	private RelativeLayout lastPage;
	/**
	 * Set from the frommore extra in onCreate, after initialize has already run.
	 */
	private boolean isFromMore = false;

	ImageIndexUtilVertical indexIndicator;

	AnimationDrawable arrowAnimation;

	private void initialize() {

		ViewPager viewPager = (ViewPager) findViewById(R.id.first_viewPager);
		final ArrayList<View> viewList = new ArrayList<View>();
		for (int i = 0; i < introImages.length; i++) {
			RelativeLayout layout = new RelativeLayout(this);
			layout.setBackgroundResource(introImages[i]);
			viewList.add(layout);
			// The last page uses the activity itself as its click listener. Earlier pages get a
			// NextPageClickListener carrying their index, so a tap on page i moves to page i+1.
			if (i == introImages.length - 1) {
				lastPage = layout;
				lastPage.setOnClickListener(this);
			} else {
				final int index = i;
				layout.setOnClickListener(new NextPageClickListener(this,
						viewPager, index));
			}

		}
		pagerAdapter = new IntroPagerAdapter(this, viewList);
		viewPager.setAdapter(pagerAdapter);

		LinearLayout layout = (LinearLayout) findViewById(R.id.ad_img_index);
		indexIndicator = new ImageIndexUtilVertical(activity
				.getApplicationContext());
		layout.addView(indexIndicator);
		// The indicator starts at page 0 of introImages.length pages. Page changes then go to
		// IntroPageChangeListener.
		indexIndicator.setSelectIndex(0);
		indexIndicator.setTotal(introImages.length);
		viewPager.setOnPageChangeListener(new IntroPageChangeListener(this));

		ImageView arrowImg = (ImageView) findViewById(R.id.img_arrow);
		arrowImg.setBackgroundResource(R.anim.tips_arrow);
		// The background has to be set from the animation resource before it can be cast to
		// AnimationDrawable.
		arrowAnimation = (AnimationDrawable) arrowImg.getBackground();

		Thread guideDelayThread = new Thread(new FirstIntroDelayTask(this));
		guideDelayThread.start();

		pagerAdapter.notifyDataSetChanged();

	}

	private void goToMain() {
		SharedPreferences sp = getSharedPreferences("myPreferences_pro",
				MODE_PRIVATE);
		// LoadingActivity checks for this key, newfuntionintro_ plus the version. Once the key is
		// present, startup skips the intro for that version. commit writes it synchronously,
		// before the main screen starts.
		sp.edit()
				.putString(
						"newfuntionintro_" + AppConfig.appVersion, // 前缀+版本号
						AppConfig.appVersion).commit();

		Intent intent = new Intent(FirstIntroActivity.this,
				TongchengMainUIActivity.class);
		// CLEAR_TOP together with SINGLE_TOP reuses a main activity instance already in the task
		// rather than stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

		finish();
	}

	Handler handler = new FirstIntroHandler(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// After the default back handling, the same exit rule applies as for a tap on the last
		// page.
		if (isFromMore) {
			finish();
		} else {
			goToMain();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == lastPage) {
			if (isFromMore) {
				finish();
			} else {
				goToMain();
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_intro);
		setCanFlip(false);
		initialize();
		// This is read after initialize, but still before any click or back press can be
		// delivered.
		if (getIntent() != null) {
			isFromMore = getIntent().getBooleanExtra("frommore", false);
		}
	}

}
