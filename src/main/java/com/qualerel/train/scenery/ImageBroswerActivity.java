package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

/**
 * 选择图片：先列出相册，进入相册后在图片网格里多选（最多10张），完成后把所选图片交回
 */
public class ImageBroswerActivity extends MyBaseActivity<Object, Object> {

	static final int MAX_SELECTED = 10;

	// 相册：ImageBucketLoader 按相册填写，下标一致
	ArrayList<String> bucketIds = new ArrayList<String>();
	ArrayList<String> bucketNames = new ArrayList<String>();
	ArrayList<String> bucketCounts = new ArrayList<String>();
	ArrayList<String> bucketOrientations = new ArrayList<String>();
	ArrayList<String> firstImagePaths = new ArrayList<String>();

	// 当前相册的图片：ImageLoaderTask 填写
	String bucketId;
	ArrayList<String> imagePaths = new ArrayList<String>();
	ArrayList<String> thumbPaths = new ArrayList<String>();
	ArrayList<String> orientations = new ArrayList<String>();

	// 已选图片：原图、旋转角度、缩略图，下标一致
	ArrayList<String> selectedImages = new ArrayList<String>();
	ArrayList<String> selectedImageDetails = new ArrayList<String>();
	ArrayList<String> selectedImageKeys = new ArrayList<String>();

	int itemWidth;
	Handler handler = new ImageBroswerHandler(this);
	ImageDirAdapter dirAdapter;
	SceneryImageGridAdapter gridAdapter;
	ListView dirListView;
	View imageLayout;
	GridView imageGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_broswer);
		setActionBarTitle("选择图片(0/" + MAX_SELECTED + ")");
		itemWidth = (int) ((dm.widthPixels - 16 * dm.density) / 3);

		dirListView = (ListView) findViewById(R.id.lv_image_dir);
		dirAdapter = new ImageDirAdapter(this);
		dirListView.setAdapter(dirAdapter);
		dirListView.setOnItemClickListener(new ImageBroswerItemClickListener(this));

		imageLayout = findViewById(R.id.ll_image_grid);
		imageGrid = (GridView) findViewById(R.id.gv_images);
		gridAdapter = new SceneryImageGridAdapter(this);
		imageGrid.setAdapter(gridAdapter);
		imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
		imageLayout.setVisibility(View.GONE);

		new Thread(new ImageBucketLoader(this)).start();
	}

	/**
	 * 打开一个相册，后台读取它的图片
	 */
	final void changeView(String bucket) {
		bucketId = bucket;
		dirListView.setVisibility(View.GONE);
		imageLayout.setVisibility(View.VISIBLE);
		new Thread(new ImageLoaderTask(this)).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, R.id.image_broswer_done, 0, "完成").setShowAsAction(
				com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.image_broswer_done) {
			Intent intent = new Intent();
			intent.putExtra("rawUris", selectedImages);
			intent.putExtra("uris", selectedImageKeys);
			intent.putExtra("saveDegrees", selectedImageDetails);
			setResult(RESULT_OK, intent);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// 在图片网格里返回到相册列表，所选图片保留
		if (imageLayout.getVisibility() == View.VISIBLE) {
			imageLayout.setVisibility(View.GONE);
			dirListView.setVisibility(View.VISIBLE);
		} else {
			super.onBackPressed();
		}
	}
}
