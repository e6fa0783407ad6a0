package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 待上传图片的大图浏览，每张可写图片说明；返回时把说明交回上传页
 */
public class ImagePagerActivity extends MyBaseActivity<Object, Object> {

	// 原图路径（也是说明的键）、显示用路径、旋转角度，下标一致
	ArrayList<String> imageIds;
	ArrayList<String> imagePaths;
	ArrayList<String> orientations;
	HashMap<String, String> remarks;
	int currentIndex;
	ViewPager viewPager;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);
		Intent intent = getIntent();
		imageIds = intent.getStringArrayListExtra("rawUris");
		imagePaths = intent.getStringArrayListExtra("uris");
		orientations = intent.getStringArrayListExtra("saveDegrees");
		remarks = (HashMap<String, String>) intent.getSerializableExtra("msgsMap");
		if (imageIds == null) {
			imageIds = new ArrayList<String>();
		}
		if (imagePaths == null) {
			imagePaths = imageIds;
		}
		if (orientations == null) {
			orientations = new ArrayList<String>();
		}
		while (orientations.size() < imageIds.size()) {
			orientations.add("0");
		}
		if (remarks == null) {
			remarks = new HashMap<String, String>();
		}
		currentIndex = intent.getIntExtra("position", 0);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new UploadImagePagerAdapter(this));
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		viewPager.setCurrentItem(currentIndex);
		setActionBarTitle("图片展示(" + (currentIndex + 1) + "/" + imagePaths.size() + ")");
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("msgsMap", remarks);
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}
}
