/*
 * Shows a full-screen pager over a list of scenery pictures passed in the intent, opened at a
 * given index, with a title that shows position over total. While it is open the shared image
 * loader runs without a placeholder, and onDestroy puts one back.
 */
package com.qualerel.train.scenery.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import com.actionbarsherlock.view.Window;
import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.ImageLoader;

import java.util.ArrayList;

public class SceneryImageDetailActivity extends MyBaseActivity<Object, Object> {

	private ViewPager viewPager;
	private int currentIndex = 0;
	private SceneryImagePagerAdapter imagePagerAdapter;
	ArrayList<ImagePictureObject> imageObjects;
	private TextView indexerView;

	private void initialize() {
		indexerView = (TextView) findViewById(R.id.imageIndexer);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		imagePagerAdapter = new SceneryImagePagerAdapter(this);
		viewPager.setAdapter(imagePagerAdapter);
		viewPager.setCurrentItem(currentIndex);
		// The title counts from one: index 2 in a list of five shows 3/5.
		setActionBarTitle((currentIndex + 1) + "/" + imageObjects.size());
		if (imageObjects != null) {
			ImagePictureObject image = imageObjects.get(currentIndex);
			if (!TextUtils.isEmpty(image.getCreateTime()) || TextUtils.isEmpty(image.getImgUser())) {
			}
		}
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		viewPager.setPageTransformer(true, new PageTransformer(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before super.onCreate and setContentView, which is why
		// this call comes first.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);
		setCanFlip(false);
		setContentView(R.layout.activity_scenery_image_detail);
		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(android.R.color.black));
		getActionBarTitleView().findViewById(R.id.actionbar_back)
				.setBackgroundDrawable(null);
		getActionBarTitleView().setBackgroundResource(R.color.popupbgcolor);
		imageObjects = (ArrayList<ImagePictureObject>) getIntent()
				.getSerializableExtra("image_obj");
		// Defaults to the first picture when no index is passed; initialize reads both fields, so
		// they are set before it is called.
		currentIndex = getIntent().getIntExtra("image_index", 0);

		initialize();

		ImageLoader.INSTANCE.clearPlaceholder();
		ImageLoader.INSTANCE.resume();
	}

	@Override
	protected void onDestroy() {
		// Puts back a placeholder decoded from a drawable resource, undoing the clearPlaceholder
		// call in onCreate.
		ImageLoader.INSTANCE.setPlaceholder(BitmapFactory.decodeResource(
				getResources(), R.drawable.bg_huisetupian));
		super.onDestroy();
	}
}
