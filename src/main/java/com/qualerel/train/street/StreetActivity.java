/*
 * Shows a street panorama for coordinates passed in the launching Intent, with one labelled marker
 * at that spot. onCreate reads the extras and asks the StreetViewShow singleton to display the
 * view, with this activity as listener. The SDK then pulls the overlay from getOverlay and reports
 * back through onViewReturn, onLoaded and the error callbacks. ViewAttachTask and LoadedTask carry
 * the view work onto the UI thread and share the streetView, parentLayout, progressBar and
 * noResultImage fields with this class. onDestroy tears the singleton down.
 */
package com.qualerel.train.street;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.tencent.tencentmap.streetviewsdk.StreetViewListener;
import com.tencent.tencentmap.streetviewsdk.StreetViewShow;
import com.tencent.tencentmap.streetviewsdk.map.basemap.GeoPoint;
import com.tencent.tencentmap.streetviewsdk.overlay.ItemizedOverlay;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;
import com.qualerel.util.BitmapUtils;

import java.util.ArrayList;

public class StreetActivity extends MyBaseActivity<Object, Object> implements StreetViewListener {
	ProgressBar progressBar;
	ImageView noResultImage;
	RelativeLayout parentLayout;
	private MarkerOverlay overlay;
	private GeoPoint point;

	/**
	 * Set by ViewAttachTask once the SDK hands over its view; null until then, which LoadedTask
	 * checks.
	 */
	View streetView;
	private String errorMessage;

	@Override
	public void onAuthFail() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.street);
		setCanFlip(false);
		initialize();
		AppUtils.logEventType2(this, 2164, null);
	}

	@Override
	public void onDataError() {
		showToast("图片下载失败", false);
		// Replaces the spinner with the no-result image so the screen does not keep showing
		// progress after the failure.
		progressBar.setVisibility(View.GONE);
		noResultImage.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		StreetViewShow.getInstance().destory();
		super.onDestroy();
	}

	@Override
	public void onLoaded() {
		// Wrapped in runOnUiThread so the visibility change happens on the UI thread, whichever
		// thread the SDK calls from.
		runOnUiThread(new LoadedTask(this));
	}

	@Override
	public void onNetError() {
		showToast("当前网络不给力", false);
	}

	@Override
	public void onViewReturn(final View view) {
		runOnUiThread(new ViewAttachTask(this, view));
	}

	private void initialize() {
		parentLayout = (RelativeLayout) findViewById(R.id.street_parent);
		progressBar = (ProgressBar) findViewById(R.id.street_progress);
		noResultImage = (ImageView) findViewById(R.id.street_noresult);
		Intent intent = getIntent();
		setActionBarTitle(intent.getStringExtra("title"));
		int latE6 = intent.getIntExtra("latE6", -1);
		int lonE6 = intent.getIntExtra("lonE6", -1);
		errorMessage = intent.getStringExtra("errMsg");
		// Both extras default to -1, so a missing coordinate, or one that is exactly -1, ends the
		// activity before any street view is requested.
		if (latE6==-1||lonE6==-1) {
			showToast("经纬度获取失败",false);
			finish();
			return;
		}
		// point must be set here, because getOverlay reads it when the SDK asks for the overlay.
		point=new GeoPoint(latE6, lonE6);
		StreetViewShow.getInstance().showStreetView(this, point, 100,StreetActivity.this, -170,0);

	}

	/**
	 * 获取指定drawble的Bitmap对象
	 * 
	 * @param id
	 *            要获取Bitmap对象的drawable的Id
	 * @return 如果有指定的drawable对象，则直接构造对应的Bitmap对象
	 */
	@Deprecated
	public Bitmap getBm(int id) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// With inScaled off, the resource is decoded at its stored pixel size instead of being
		// scaled to the screen density.
		opt.inScaled = false;
		return BitmapFactory.decodeResource(getResources(), id, opt);
	}
	
	@Override
	public ItemizedOverlay getOverlay() {
		// Built once and cached, so repeated SDK requests reuse the same marker instead of
		// decoding and merging the bitmaps again.
		if (overlay == null) {
			ArrayList<StreetMarker> streetMarkers = new ArrayList<StreetMarker>();
			float density = getResources().getDisplayMetrics().density;

			// The marker image is a label bitmap carrying the "name" extra, merged with the centre
			// pin. The marker sits at the point the view was opened on, with no secondary icon and
			// zero height offset.
			Bitmap bitmap = BitmapUtils.createLabeledBitmap(
					this, R.drawable.toast_for_street,
					getIntent().getStringExtra("name"), density);
			Bitmap bm=BitmapFactory.decodeResource(getResources(), R.drawable.marker_centre);
			bitmap=BitmapUtils.mergeBitmaps(bitmap, bm);
			streetMarkers.add(new StreetMarker(point.getLatitudeE6(), point
					.getLongitudeE6(), bitmap, null, 0));
			overlay = new MarkerOverlay(streetMarkers);
			overlay.populate();

		}
		return overlay;
	}

}
