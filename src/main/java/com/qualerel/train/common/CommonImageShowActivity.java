/*
 * Full-screen image viewer. onCreate reads image URIs, optional ImagePictureObject metadata and a
 * start index from the intent. initialize then sets up a ViewPager, a "position/total" counter and
 * a bottom bar showing the start image's uploader and time. Page change and page transform
 * handling are given to listener classes that receive this activity. The shared ImageLoader
 * singleton has its placeholder cleared on create and set again from a bitmap on destroy.
 */
package com.qualerel.train.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.ImageLoader;

import java.util.ArrayList;

public class CommonImageShowActivity extends MyBaseActivity {

	/**
	 * Serialized list from the "image_uris" extra; its size is the counter's total.
	 */
	ArrayList<Object> imageUris;
	private int currentIndex = 0;
	/**
	 * Optional; when present it is read at the pager's start index, so it must hold at least
	 * currentIndex + 1 entries.
	 */
	ArrayList<ImagePictureObject> imageObjects;

	TextView indexText;
	TextView nameText;
	TextView timeText;

	RelativeLayout bottomBar;

	private ViewPager viewPager;
	private ImagePagerAdapter pagerAdapter;

	private void initialize() {
		indexText = (TextView) findViewById(R.id.image_indexer);
		nameText = (TextView) findViewById(R.id.name);
		timeText = (TextView)findViewById(R.id.time);
		
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new ImagePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentIndex);

		
		// One-based counter, e.g. currentIndex 2 with five URIs shows "3/5".
		String indexName = String.valueOf(currentIndex + 1) + "/" + imageUris.size();
		indexText.setText(indexName);
		
		bottomBar = (RelativeLayout) findViewById(R.id.rl_bottom);
		
		// Hidden by default. A create time shows both name and time; otherwise a non-empty user
		// shows the name alone, and with neither the bar stays hidden. Only the start image is
		// read here.
		bottomBar.setVisibility(View.GONE);
		if (imageObjects != null) {
			
			ImagePictureObject obj = imageObjects.get(currentIndex);
			if(!TextUtils.isEmpty(obj.getCreateTime())){
				nameText.setText(obj.getImgUser());
				timeText.setText(obj.getCreateTime());
				bottomBar.setVisibility(View.VISIBLE);
			}else{
				if(!TextUtils.isEmpty(obj.getImgUser())){
					nameText.setText(obj.getImgUser());
					bottomBar.setVisibility(View.VISIBLE);
				}
			}
		}

		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		viewPager.setPageTransformer(true, new ImagePageTransformer(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features before the content is set, so this comes ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);
		setCanFlip(false);
		setContentView(R.layout.common_image_show);
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(
				android.R.color.transparent));

		ImageView backArrow = (ImageView) getActionBarTitleView().findViewById(
				R.id.actionbar_back);
		backArrow.setBackgroundDrawable(null);
		backArrow.setImageDrawable(getResources().getDrawable(
				R.drawable.icon_actionbar_back_white));

		imageUris = (ArrayList<Object>) getIntent().getSerializableExtra(
				"image_uris");
		imageObjects = (ArrayList<ImagePictureObject>) getIntent().getSerializableExtra("image_obj");
		// Falls back to 0 when the extra is missing.
		currentIndex = getIntent().getIntExtra("image_index", 0);
		initialize();
		
		ImageLoader imageLoader = ImageLoader.INSTANCE;
		imageLoader.clearPlaceholder();
		imageLoader.resume();
	}

	@Override
	protected void onDestroy() {
		// Pairs with clearPlaceholder in onCreate, giving the shared loader a placeholder bitmap
		// again as this screen closes.
		Bitmap placeholderBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.bg_huisetupian);
		ImageLoader.INSTANCE.setPlaceholder(placeholderBitmap);
		super.onDestroy();
	}
}
