/*
 * Keeps the image viewer's caption in step with the selected page. It updates the "n/total"
 * counter and fills or hides the bottom bar from the matching picture's uploader and creation
 * time.
 */
package com.qualerel.train.common;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;

import com.qualerel.entity.Scenery.ImagePictureObject;

class ImagePageChangeListener implements OnPageChangeListener {
	final CommonImageShowActivity activity;

	ImagePageChangeListener(CommonImageShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Positions are zero-based, so selecting position 0 of 5 images shows "1/5".
		activity.indexText.setText(position + 1 + "/" + activity.imageUris.size());

		if (activity.imageObjects != null) {
			// imageObjects is read with the same index as imageUris, so the two lists must line up
			// entry for entry.
			ImagePictureObject object = activity.imageObjects.get(position);
			if (!TextUtils.isEmpty(object.getCreateTime())) {
				activity.nameText.setText(object.getImgUser());
				activity.timeText.setText(object.getCreateTime());
				activity.bottomBar.setVisibility(View.VISIBLE);
			} else {
				// Without a creation time the bar is hidden, then shown again with just the
				// uploader name set if a name exists.
				activity.bottomBar.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(object.getImgUser())) {
					activity.nameText.setText(object.getImgUser());
					activity.bottomBar.setVisibility(View.VISIBLE);
				}
			}
		} else {
			activity.bottomBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
