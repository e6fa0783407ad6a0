/*
 * A fragment that shows the current user's uploaded images in a grid: onCreateView builds the
 * grid, failure view and progress bar, then immediately calls loadImages, which requests the
 * user's image list. Adapter, retry, layout, click and response handling are delegated to helper
 * classes constructed with this fragment, and the host activity must implement
 * OnArticleSelectedListener.
 */
package com.qualerel.train.scenery.list;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.qualerel.entity.ReqBodyScenery.GetImgListByUserReqBody;
import com.qualerel.entity.Scenery.SceneryImage;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryUploadImageFragment extends Fragment {

	GridView gridView;
	SceneryImageAdapter adapter;
	ProgressBar progressBar;
	ArrayList<SceneryImage> images = new ArrayList<SceneryImage>();
	MyBaseActivity<Object, Object> activity;
	FailureView failureView;
	RetryCallback retryListener = new MainPageClickListener(this);
	OnArticleSelectedListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Attaching to an activity that does not implement OnArticleSelectedListener fails
			// here with a ClassCastException carrying the activity's description.
			listener = (OnArticleSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnHeadlineSelectedListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = (MyBaseActivity<Object, Object>) getActivity();
		View view = inflater.inflate(
				R.layout.fragment_scenery_upload_image_first, container, false);

		// The adapter is created before the grid receives it, and retryListener and
		// itemClickListener are field initializers, so each is set before being handed to a view.
		adapter = new SceneryImageAdapter(this);
		gridView = (GridView) view.findViewById(R.id.gridView);
		failureView = (FailureView) view.findViewById(R.id.failureView);
		failureView.setOnRebornListener(retryListener);
		gridView.setAdapter(adapter);
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ThumbnailLayoutListener(this));
		gridView.setOnItemClickListener(itemClickListener);

		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

		// Must run after progressBar and failureView are found, since loadImages changes their
		// visibility right away.
		loadImages();
		return view;
	}

	/**
	 * Shows the spinner and hides any earlier error, then requests the image list for
	 * AppConfig.userToken; each call builds a fresh request body.
	 */
	public void loadImages() {
		progressBar.setVisibility(View.VISIBLE);
		failureView.setVisibility(View.GONE);
		GetImgListByUserReqBody reqBody = new GetImgListByUserReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		Type type = new ImageListTypeToken(this).getType();
		activity.TCRequest(AppConfig.sceneryApiTable[37], reqBody, type,
				new ImageListCallback(this));
	}

	private AdapterView.OnItemClickListener itemClickListener = new ImageItemClickListener(
			this);

}
