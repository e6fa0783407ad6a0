/*
 * Shows the pictures of one scenery in a grid and can delete some of them on the server.
 * onCreateView wires the views and listeners, then calls loadPictures, which asks for the
 * scenery's pictures in one page of 999; PictureCallback gets the reply. deleteSelected sends the
 * ids in selectedImageIds as one comma-separated string, and RefreshCallback gets that reply.
 * loadPictures needs onCreateView to have set progressBar, failureView, activity and sceneryImage
 * first.
 */
package com.qualerel.train.scenery.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.actionbarsherlock.view.ActionMode;
import com.qualerel.entity.ReqBodyScenery.DeleteSceneryPictureReqBody;
import com.qualerel.entity.ReqBodyScenery.GetSceneryPictureReqBody;
import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.entity.Scenery.SceneryImage;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.FailureView;
import com.qualerel.train.common.RetryCallback;
import com.qualerel.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SceneryImageFragment extends Fragment {
	ArrayList<ImagePictureObject> pictures = new ArrayList<ImagePictureObject>();
	ImageGridAdapter adapter;
	private SceneryImage sceneryImage;
	public boolean selectMode = false;
	protected ActionMode actionMode;
	GridView gridView;
	RetryCallback reloadListener = new ImageReloadListener(this);
	ProgressBar progressBar;
	FailureView failureView;

	/**
	 * Set when deleteSelected sends a request; isDeleting reports it.
	 */
	private boolean deleting = false;

	private AdapterView.OnItemClickListener itemClickListener = new SceneryImageItemClickListener(this);

	/**
	 * Selected grid positions and the matching image ids; deleteSelected sends only the ids.
	 */
	ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	ArrayList<String> selectedImageIds = new ArrayList<String>();

	ActionMode.Callback actionModeCallback = new ImageActionModeCallback(this);
	MyBaseActivity<Object, Object> activity;

	/**
	 * The framework recreates fragments with this constructor. The two-argument one keeps
	 * sceneryImage in the arguments too, and onCreateView takes activity and sceneryImage, which
	 * loadPictures reads, from the fragment's activity and arguments.
	 */
	public SceneryImageFragment() {
	}

	public SceneryImageFragment(MyBaseActivity<Object, Object> activity,
			SceneryImage si) {
		this.activity = activity;
		this.sceneryImage = si;
		Bundle arguments = new Bundle();
		arguments.putSerializable("sceneryImage", si);
		setArguments(arguments);
	}

	/**
	 * Shows the progress bar and hides the failure view before asking again; the retry button also
	 * calls this method.
	 */
	final void loadPictures() {
		progressBar.setVisibility(View.VISIBLE);
		failureView.setVisibility(View.GONE);
		GetSceneryPictureReqBody body = new GetSceneryPictureReqBody();
		body.setMemberId(AppConfig.userToken);
		body.setSceneryId(sceneryImage.getSceneryId());
		body.setPageSize("999");
		// The TypeToken subclass keeps the generic body type for the reply parser.
		Type type = new PictureListTypeToken(this).getType();
		activity.TCRequest(AppConfig.sceneryApiTable[31], body, type,
				new PictureCallback(this));
	}

	private AdapterView.OnItemLongClickListener itemLongClickListener = new ImageItemLongClickListener(this);

	final void deleteSelected() {
		// With no ids nothing is sent, which also keeps deleteCharAt from running on an empty
		// builder.
		if (selectedImageIds.size() >= 1) {
			deleting = true;

			progressBar.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);

			DeleteSceneryPictureReqBody body = new DeleteSceneryPictureReqBody();
			body.setMemberId(AppConfig.userToken);
			StringBuilder builder = new StringBuilder();
			// Each id is followed by a comma and the last comma is then removed: ids a and b give
			// "a,b".
			for (String str : selectedImageIds)
				builder.append(str).append(",");
			builder.deleteCharAt(builder.length() - 1);
			body.setImgId(builder.toString());
			Type type = new DeleteResponseType(this).getType();
			activity.TCRequest(AppConfig.sceneryApiTable[32], body, type,
					new RefreshCallback(this));
		}
	}

	public boolean isDeleting() {
		return this.deleting;
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Activity and sceneryImage are read here, so a fragment built with the no-argument
		// constructor also has them.
		activity = (MyBaseActivity<Object, Object>) getActivity();
		sceneryImage = (SceneryImage) getArguments().getSerializable("sceneryImage");
		RelativeLayout view = (RelativeLayout) inflater.inflate(
				R.layout.fragment_scenery_upload_image_second, container, false);
		adapter = new ImageGridAdapter(this);
		failureView = ((FailureView) view.findViewById(R.id.failureView));
		failureView.setOnRebornListener(reloadListener);
		gridView = (GridView) view.findViewById(R.id.gridView);
		gridView.setOnItemLongClickListener(itemLongClickListener);
		gridView.setOnItemClickListener(itemClickListener);
		gridView.setAdapter(adapter);
		// The layout listener sizes the cells once the grid has a width.
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ImageGridLayoutListener(this));
		progressBar = ((ProgressBar) view.findViewById(R.id.progressBar));
		// Loading starts only after progressBar and failureView are found, since loadPictures uses
		// both.
		loadPictures();
		return view;
	}
}
