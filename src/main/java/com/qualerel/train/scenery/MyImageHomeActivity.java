package com.qualerel.train.scenery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.ReqBodyScenery.UploadImageReqBody;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.sceneryUtils.BitmapUtil;
import com.qualerel.util.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 上传景区图片：拍照或从相册选图（最多10张），每张可写说明，逐张上传并显示每张的上传结果
 */
public class MyImageHomeActivity extends MyBaseActivity<Object, Object> {

	static final int MAX_IMAGES = 10;
	static final int REQUEST_CAMERA = 7;
	static final int REQUEST_GALLERY = 8;
	static final int REQUEST_PAGER = 9;

	String sceneryId;
	// 原图路径（上传用，也是说明与上传结果的键）、显示用路径、旋转角度，下标一致
	ArrayList<String> rawUris = new ArrayList<String>();
	ArrayList<String> uris = new ArrayList<String>();
	ArrayList<String> saveDegrees = new ArrayList<String>();
	HashMap<String, String> msgsMap = new HashMap<String, String>();
	// 1 上传成功，0 上传失败
	HashMap<String, Integer> uploadStates = new HashMap<String, Integer>();

	int itemWidth;
	int uploadIndex = -1;
	boolean uploading = false;
	UploadImageReqBody reqBody;
	String[] responseHolder = AppConfig.sceneryApiTable[29].clone();
	Handler handler = new UploadHandler(this);
	Dialog dialog;
	TextView statusView;
	MyImageHomeAdapter adapter;
	GridView gridView;
	private String photoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_image_home);
		setActionBarTitle("上传图片");
		sceneryId = getIntent().getStringExtra("sceneryId");
		if (savedInstanceState != null) {
			rawUris.addAll(savedInstanceState.getStringArrayList("rawUris"));
			uris.addAll(savedInstanceState.getStringArrayList("uris"));
			saveDegrees.addAll(savedInstanceState.getStringArrayList("saveDegrees"));
			msgsMap.putAll((HashMap<String, String>) savedInstanceState.getSerializable("msgsMap"));
			uploadStates.putAll((HashMap<String, Integer>) savedInstanceState.getSerializable("uploadStates"));
			photoPath = savedInstanceState.getString("photoPath");
		}
		itemWidth = (int) ((dm.widthPixels - 16 * dm.density) / 3);

		gridView = (GridView) findViewById(R.id.gv_upload_images);
		adapter = new MyImageHomeAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new MyImageHomeItemClickListener(this));
		gridView.setOnItemLongClickListener(new ImageLongClickListener(this));
		Button uploadButton = (Button) findViewById(R.id.btn_upload);
		uploadButton.setOnClickListener(new UploadButtonListener(this));

		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_scenery_upload);
		dialog.setCancelable(false);
		statusView = (TextView) dialog.findViewById(R.id.tv_upload_status);
		dialog.findViewById(R.id.btn_upload_cancel).setOnClickListener(new CancelUploadListener(this));

		int action = savedInstanceState == null ? getIntent().getIntExtra("action", -1) : -1;
		if (action == 0) {
			takePhoto();
		} else if (action == 1) {
			pickFromGallery();
		}
	}

	final void showSourceDialog() {
		new AlertDialog.Builder(this).setTitle("添加图片")
				.setItems(new String[] { "拍照", "从相册选择" }, new MyImageHomeDialogListener(this)).show();
	}

	final void takePhoto() {
		if (uris.size() >= MAX_IMAGES) {
			showToast("最多上传" + MAX_IMAGES + "张图片", false);
			return;
		}
		File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
		File photo = new File(dir, "scenery_" + System.currentTimeMillis() + ".jpg");
		photoPath = photo.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		try {
			startActivityForResult(intent, REQUEST_CAMERA);
		} catch (Exception e) {
			showToast("无法打开相机", false);
		}
	}

	final void pickFromGallery() {
		if (uris.size() >= MAX_IMAGES) {
			showToast("最多上传" + MAX_IMAGES + "张图片", false);
			return;
		}
		startActivityForResult(new Intent(this, ImageBroswerActivity.class), REQUEST_GALLERY);
	}

	private void addImage(String raw, String display, String degree) {
		if (uris.size() >= MAX_IMAGES || rawUris.contains(raw)) {
			return;
		}
		rawUris.add(raw);
		uris.add(display == null ? raw : display);
		saveDegrees.add(degree == null ? "0" : degree);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList("rawUris", rawUris);
		outState.putStringArrayList("uris", uris);
		outState.putStringArrayList("saveDegrees", saveDegrees);
		outState.putSerializable("msgsMap", msgsMap);
		outState.putSerializable("uploadStates", uploadStates);
		outState.putString("photoPath", photoPath);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CAMERA && photoPath != null && new File(photoPath).length() > 0) {
			addImage(photoPath, photoPath, BitmapUtil.readRotation(photoPath) + "");
		} else if (requestCode == REQUEST_GALLERY && data != null) {
			ArrayList<String> raws = data.getStringArrayListExtra("rawUris");
			ArrayList<String> displays = data.getStringArrayListExtra("uris");
			ArrayList<String> degrees = data.getStringArrayListExtra("saveDegrees");
			if (raws != null) {
				for (int i = 0; i < raws.size(); i++) {
					addImage(raws.get(i), displays != null && i < displays.size() ? displays.get(i) : null,
							degrees != null && i < degrees.size() ? degrees.get(i) : null);
				}
			}
		} else if (requestCode == REQUEST_PAGER && data != null) {
			@SuppressWarnings("unchecked")
			HashMap<String, String> edited = (HashMap<String, String>) data.getSerializableExtra("msgsMap");
			if (edited != null) {
				msgsMap = edited;
			}
		}
		handler.post(new DelayedSendRunnable(this));
	}

	final void refreshGrid() {
		adapter.notifyDataSetChanged();
	}

	final void confirmDelete(int position) {
		MessageDialog2 confirm = new MessageDialog2(this, new DeleteConfirmCallback(this, position), View.VISIBLE,
				"确定删除这张图片吗？", "取消", "删除");
		confirm.showWithGravity(Gravity.CENTER);
	}

	static void removeImage(MyImageHomeActivity activity, int position) {
		String raw = activity.rawUris.remove(position);
		activity.uris.remove(position);
		activity.saveDegrees.remove(position);
		activity.msgsMap.remove(raw);
		activity.uploadStates.remove(raw);
		activity.refreshGrid();
	}

	/**
	 * 每张图的服务名按序号改写一个字母的大小写，这样各张图的返回互不覆盖
	 */
	static String buildUploadBody(MyImageHomeActivity activity, int index) {
		String name = AppConfig.sceneryApiTable[29][0].toLowerCase();
		int i = index % name.length();
		return name.substring(0, i) + Character.toUpperCase(name.charAt(i)) + name.substring(i + 1);
	}

	/**
	 * 上传按钮：没有图片时提示；都已上传时问是否重新选图；否则上传还没成功的图片
	 */
	final void startUpload() {
		if (rawUris.isEmpty()) {
			showToast("请先添加图片", false);
			return;
		}
		if (nextPendingIndex(0) < 0) {
			MessageDialog2 confirm = new MessageDialog2(this, new ReloadConfirmCallback(this), View.VISIBLE,
					"图片都已上传，是否重新选择图片？", "取消", "重新选择");
			confirm.showWithGravity(Gravity.CENTER);
			return;
		}
		uploading = true;
		statusView.setText("正在上传图片…");
		dialog.show();
		uploadNext(0);
	}

	private int nextPendingIndex(int from) {
		for (int i = from; i < rawUris.size(); i++) {
			Integer state = uploadStates.get(rawUris.get(i));
			if (state == null || state.intValue() != 1) {
				return i;
			}
		}
		return -1;
	}

	private void uploadNext(int from) {
		uploadIndex = uploading ? nextPendingIndex(from) : -1;
		if (uploadIndex < 0) {
			finishUpload();
			return;
		}
		statusView.setText("正在上传第" + (uploadIndex + 1) + "张，共" + rawUris.size() + "张");
		new Thread(new ImageUploadRunnable(this)).start();
	}

	private void finishUpload() {
		boolean cancelled = !uploading;
		uploading = false;
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		refreshGrid();
		if (cancelled) {
			return;
		}
		int failed = 0;
		for (String raw : rawUris) {
			Integer state = uploadStates.get(raw);
			if (state == null || state.intValue() != 1) {
				failed++;
			}
		}
		MessageDialog2 result;
		if (failed == 0) {
			result = new MessageDialog2(this, new FinishConfirmCallback(this), View.VISIBLE,
					"图片上传成功，审核通过后将显示在景区图片中", "继续上传", "完成");
		} else {
			result = new MessageDialog2(this, new RefreshConfirmCallback(this), View.VISIBLE,
					failed + "张图片上传失败，是否重新上传？", "取消", "重新上传");
		}
		result.showWithGravity(Gravity.CENTER);
	}

	/**
	 * 重新上传失败的图片
	 */
	final void refresh() {
		startUpload();
	}

	/**
	 * 清空已选图片，重新选择
	 */
	final void reloadImages() {
		rawUris.clear();
		uris.clear();
		saveDegrees.clear();
		msgsMap.clear();
		uploadStates.clear();
		refreshGrid();
		showSourceDialog();
	}

	private boolean isUploadReply(String apiName) {
		return uploadIndex >= 0 && apiName != null && apiName.equals(buildUploadBody(this, uploadIndex));
	}

	@Override
	public void setDataMore(Object resBody, String apiName) {
		super.setDataMore(resBody, apiName);
		if (isUploadReply(apiName)) {
			uploadStates.put(rawUris.get(uploadIndex), 1);
			refreshGrid();
			uploadNext(uploadIndex + 1);
		}
	}

	@Override
	public void setErrDataMore(ResponseHeaderObject header, String apiName) {
		super.setErrDataMore(header, apiName);
		if (isUploadReply(apiName)) {
			uploadStates.put(rawUris.get(uploadIndex), 0);
			refreshGrid();
			uploadNext(uploadIndex + 1);
		}
	}

	@Override
	public void onBackPressed() {
		if (nextPendingIndex(0) >= 0) {
			MessageDialog2 confirm = new MessageDialog2(this, new CloseConfirmCallback(this), View.VISIBLE,
					"还有图片没有上传，确定离开吗？", "取消", "离开");
			confirm.showWithGravity(Gravity.CENTER);
		} else {
			setResult(100, new Intent());
			finish();
		}
	}
}
