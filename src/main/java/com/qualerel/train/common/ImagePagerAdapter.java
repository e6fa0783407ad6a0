/*
 * Pager adapter for the full-screen image viewer that makes one page per URI in the activity's
 * imageUris. Each page is inflated on demand and shows a progress bar while Picasso loads the
 * picture into a zoomable PhotoView. Pages are added to the ViewPager when created and removed
 * when destroyed. The page view itself is the key object the pager tracks.
 */
package com.qualerel.train.common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.imagetools.PhotoView;
import com.squareup.picasso.Picasso;

/*** PageAdapter ***/
class ImagePagerAdapter extends PagerAdapter {

	final CommonImageShowActivity activity;
	boolean loading = false;

	ImagePagerAdapter(CommonImageShowActivity activity) {
		this.activity = activity;
	}

	public View createPageView(ViewGroup container, final int position) {
		// The view is inflated with no parent and is attached to the container explicitly below.
		View view = MyBaseActivity.layoutInflater.inflate(R.layout.image_progress, null);

		final ImageView placeholder = (ImageView) view.findViewById(R.id.placeholder_ImageView);
		final PhotoView photoView = (PhotoView) view.findViewById(R.id.scenery_image_large);
		final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_img_loading);

		// Only the spinner is visible at first; ImageLoadCallback switches to the photo or the
		// placeholder when loading ends.
		progressBar.setVisibility(View.VISIBLE);
		photoView.setVisibility(View.GONE);
		placeholder.setVisibility(View.GONE);

		Picasso.with(activity.mContext).load(activity.imageUris.get(position).toString()).into(photoView, new ImageLoadCallback(this, photoView, progressBar, placeholder));
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return activity.imageUris.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPageView(container, position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This check works because instantiateItem returns the page view itself as the key.
		return view == (View) object;
	}
}
