/*
 * Handles taps on the official, scenery and member image grids. If the tapped cell still shows the
 * load hint, the tap hides the hint and loads that one thumbnail. Otherwise it logs an event and
 * opens CommonImageShowActivity with the grid's pictures, their full URLs and the tapped index.
 * The grid is found by comparing the parent with the activity's three grid fields.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.qualerel.entity.Scenery.ImageObject;
import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.train.R;
import com.qualerel.train.common.CommonImageShowActivity;
import com.qualerel.train.scenery.sceneryUtils.ImageLoader;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
	final SceneryImageMainActivity activity;

	ImageGridItemClickListener(SceneryImageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		View showPic = view.findViewById(R.id.show_pic);
		// A visible hint means this cell was bound while image loading was off, so the first tap
		// only loads the picture.
		if (showPic.getVisibility() == View.VISIBLE) {
			showPic.setVisibility(View.GONE);
			// The adapters return the small-image URL from getItem, so this is the thumbnail
			// address.
			String url = (String) parent.getItemAtPosition(position);
			ImageLoader.INSTANCE.display(url,
					(ImageView) view.findViewById(R.id.image_item),
					80,
					79);
		} else {
			AppUtils.logEventType0(activity.mContext,
					4122, null);
			Intent intent = new Intent(activity.activity,
					CommonImageShowActivity.class);
			// Official images are ImageObject, so they are copied into ImagePictureObject entries.
			// This way the viewer gets the same type as from the other grids, with the user name
			// taken from getImgUser.
			if (parent == activity.officialGrid) {
				ArrayList<ImagePictureObject> pictureList = new ArrayList<ImagePictureObject>();
				ArrayList<String> imageUris = new ArrayList<String>();
				for (ImageObject imageObject : activity.officialImages) {
					ImagePictureObject pictureObject = new ImagePictureObject();
					pictureObject.setImageUrl(imageObject
							.getImageUrl());
					pictureObject.setImgDesc(imageObject
							.getImgDesc());
					pictureObject.setUserName(imageObject
							.getImgUser());
					pictureList.add(pictureObject);
					// imageUris is built in the same order as pictureList, so image_index points
					// at the same picture in both extras.
					imageUris.add(imageObject.getImageUrl());
				}
				intent.putExtra("image_obj", pictureList);
				intent.putExtra("image_uris", imageUris);

			} else if (parent == activity.sceneryGrid) {
				ArrayList<String> imageUris = new ArrayList<String>();
				for (ImagePictureObject pictureObject : activity.sceneryImages) {
					imageUris.add(pictureObject
							.getImageUrl());
				}
				intent.putExtra("image_obj",
						activity.sceneryImages);
				intent.putExtra("image_uris", imageUris);
			} else if (parent == activity.memberGrid) {
				ArrayList<String> imageUris = new ArrayList<String>();
				for (ImagePictureObject pictureObject : activity.memberImages) {
					imageUris.add(pictureObject
							.getImageUrl());
				}
				intent.putExtra("image_obj",
						activity.memberImages);
				intent.putExtra("image_uris", imageUris);

			}
			// position is the index inside the tapped grid's list; a parent matching none of the
			// three grids sends only this extra.
			intent.putExtra("image_index", position);
			activity.startActivity(intent);
		}
	}

}
