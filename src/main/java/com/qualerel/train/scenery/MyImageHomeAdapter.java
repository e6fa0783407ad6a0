/*
 * Grid adapter for MyImageHomeActivity that shows one cell per picture in the activity's uris
 * list, plus a trailing add cell while there are fewer than 10 pictures. A picture cell shows an
 * upload-state label and loads its bitmap asynchronously with BitmapLoadTask. The add cell shows a
 * fixed drawable, and clicking it opens the activity's source dialog. Every call inflates a new
 * view, and convertView is never reused.
 */
package com.qualerel.train.scenery;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.scenery.sceneryUtils.BitmapLoadTask;

class MyImageHomeAdapter extends BaseAdapter {
	final MyImageHomeActivity activity;

	MyImageHomeAdapter(MyImageHomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * With 3 pictures the count is 4, the pictures plus the add cell; at 10 or more it equals the
	 * size, so the add cell disappears at the cap.
	 */
	public int getCount() {
		return (activity.uris.size() < 10) ? activity.uris.size() + 1
				: activity.uris.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A position is a picture cell unless it is the index just past the last picture and the
		// cap is not reached; e.g. with size 3, position 3 is the add cell, while with size 10
		// every position is a picture.
		if ((position != activity.uris.size())
				|| (activity.uris.size() >= 10)) {
			view = LayoutInflater.from(activity).inflate(R.layout.image_grid_item,
					null);
			view.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, activity.itemWidth));
			ImageView image = (ImageView) view.findViewById(R.id.image_item);
			TextView state = (TextView) view.findViewById(R.id.upload_state);
			state.setVisibility(View.VISIBLE);
			state.setTag("tag" + activity.rawUris.get(position));
			// A stored state of 1 reads as uploaded, and any other non-null state reads as failed.
			// With no state, a non-empty message from msgsMap is shown; otherwise the default
			// add-info prompt is shown.
			if (activity.uploadStates.get(activity.rawUris.get(position)) != null) {
				state.setVisibility(View.VISIBLE);
				if (activity.uploadStates.get(
						activity.rawUris.get(position)).intValue() == 1) {
					state.setText("已经上传");
				} else {
					state.setText("上传失败");
				}
			} else if (!TextUtils.isEmpty((CharSequence) activity.msgsMap
					.get(activity.rawUris.get(position)))) {
				state.setText((CharSequence) activity.msgsMap
						.get(activity.rawUris.get(position)));
			} else {
				state.setText("添加图片信息");
			}
			image.setTag(activity.uris.get(position));
			// uris, rawUris and saveDegrees are read at the same position, so they must stay
			// aligned.
			new BitmapLoadTask(image, false).execute(new String[] {
					activity.uris.get(position),
					activity.saveDegrees.get(position) });
		} else {
			view = LayoutInflater.from(activity).inflate(R.layout.image_grid_item,
					null);
			view.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, activity.itemWidth));
			ImageView addImage = (ImageView) view.findViewById(R.id.image_item);
			((TextView) view.findViewById(R.id.upload_state)).setVisibility(View.GONE);
			addImage.setScaleType(ImageView.ScaleType.FIT_XY);

			addImage.setImageResource(R.drawable.btn_uploadpic_add_up);
			addImage.setOnClickListener(new ImageAddClickListener(this));
		}
		return view;
	}
}
