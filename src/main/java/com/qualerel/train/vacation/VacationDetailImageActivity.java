/*
 * Shows a titled grid of image URLs passed in the intent, and opens the shared image viewer at the
 * tapped image. onCreate runs initialize to read the extras before setupGrid builds the adapter
 * from them.
 */
package com.qualerel.train.vacation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.train.scenery.sceneryUtils.ImageLoader;
import com.qualerel.util.NetworkUtils;

import java.util.ArrayList;

/**
 * 出境游图片列表页面
 * 
 */
public class VacationDetailImageActivity extends MyBaseActivity implements AdapterView.OnItemClickListener {
	/** 内容页面的title */
	private String title;
	/** 图片数据 */
	private ArrayList<String> imageUris;
	private GridView gridView;
	private ImageGridAdapter imageAdapter;
	boolean wifiConnected;
	/** 每张图片的宽 */
	int itemWidth;

	/** 初始化内容 */
	private void initialize() {
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		imageUris = (ArrayList<String>) intent.getSerializableExtra("imageShowArrayList");
	}

	/**
	 * Cell width is a quarter of the screen width less 50dp of spacing: at 1080 px and density 3
	 * that is (1080 - 150) / 4 = 232 px.
	 */
	private void setupGrid() {
		// 设置title
		setActionBarTitle(title);
		// 设置每张图片的宽度
		itemWidth = (int) ((dm.widthPixels - 5.0F * dm.density * 10.0F) / 4.0F);
		// The shared image loader is resumed before the adapter is attached.
		ImageLoader.INSTANCE.resume();
		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setOnItemClickListener(this);
		imageAdapter = new ImageGridAdapter(this, imageUris);
		gridView.setAdapter(imageAdapter);
		wifiConnected = NetworkUtils.isWifiConnected((Context) this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vacation_detail_image);
		initialize();
		setupGrid();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Passes the whole list and the tapped position, so the viewer receives every image and
		// the index to start from.
		Intent intent = new Intent(VacationDetailImageActivity.this, CommonImageShowActivity.class);
		intent.putExtra("image_uris", imageUris);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}
}
