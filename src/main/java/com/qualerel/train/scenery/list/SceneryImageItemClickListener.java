/*
 * Handles taps on the picture grid: outside selection mode it opens the full-screen image viewer
 * at the tapped picture, and inside selection mode it toggles that picture's selection.
 */
package com.qualerel.train.scenery.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

class SceneryImageItemClickListener implements AdapterView.OnItemClickListener {
	final SceneryImageFragment owner;

	SceneryImageItemClickListener(SceneryImageFragment sceneryImageFragment) {
		super();
		owner = sceneryImageFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.actionMode == null) {
			AppUtils.logEventType0(owner.activity, 4170, null);
			Intent intent = new Intent(owner.activity,
					CommonImageShowActivity.class);
			// Collects the full image URL of every picture in grid order, so image_index matches
			// the tapped position.
			ArrayList<String> arrayList = new ArrayList<String>();
			Iterator<ImagePictureObject> iterator = owner.pictures.iterator();
			while (iterator.hasNext()) {
				arrayList.add(iterator.next().getImageUrl());
			}
			intent.putExtra("image_uris", arrayList);
			intent.putExtra("image_obj", owner.pictures);
			intent.putExtra("image_index", position);
			owner.startActivity(intent);
		} else {
			// selectedPositions and selectedImageIds are changed together so the ids to delete
			// stay in step with the checked cells.
			if (owner.selectedPositions.contains(position)) {
				owner.selectedImageIds.remove(owner.pictures.get(position)
						.getImgId());
				// Boxing the position makes remove match by value instead of removing by list
				// index.
				owner.selectedPositions.remove(Integer.valueOf(position));
			} else {
				owner.selectedImageIds.add(owner.pictures.get(position)
						.getImgId());
				owner.selectedPositions.add(position);
			}
			owner.activity.getSupportActionBar().setSubtitle("hello");
			owner.activity.getSupportActionBar().setTitle("hello word");
			// The redraw updates every cell's checkbox from selectedPositions.
			owner.adapter.notifyDataSetChanged();
		}
	}
}
