/*
 * Drives the ViewPager of full-screen images in SceneryImageDetailActivity. instantiateItem
 * delegates to createItemView, which inflates a page and fills the description, user name and time
 * from the ImagePictureObject at that position. It then starts the large image loading with the
 * page's own progress bar and adds the page to the pager. destroyItem removes that same view, and
 * isViewFromObject can compare by identity because the page view itself serves as the key object.
 */
package com.qualerel.train.scenery.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualerel.entity.Scenery.ImagePictureObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.common.imagetools.PhotoView;
import com.qualerel.train.scenery.sceneryUtils.ImageLoader;

/**
 * Builds one page per entry in activity.imageObjects. Pages are never recycled, so every page starts
 * from a freshly inflated layout.
 */
class SceneryImagePagerAdapter extends PagerAdapter {
    boolean ready = false;
    final SceneryImageDetailActivity activity;

    SceneryImagePagerAdapter(SceneryImageDetailActivity activity) {
        this.activity = activity;
    }

    public View createItemView(ViewGroup container, int position) {
        // The page is inflated with a null parent, so the layout attributes on its root are not
        // resolved against a container at this point.
        View itemView = MyBaseActivity.layoutInflater.inflate(R.layout.item_scenery_image_detail, null);
        PhotoView largeImage = (PhotoView) itemView.findViewById(R.id.scenery_image_large);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.pb_img_loading);
        TextView nameView = (TextView) itemView.findViewById(R.id.name);
        TextView timeView = (TextView) itemView.findViewById(R.id.time);
        TextView descView = (TextView) itemView.findViewById(R.id.des);
        // position must be below activity.imageObjects.size(), the same list getCount reports.
        ImagePictureObject picture = activity.imageObjects.get(position);

        // TextUtils.isEmpty treats null and "" alike, so a missing description hides the view
        // instead of showing blank text.
        if (!TextUtils.isEmpty(picture.getImgDesc())) {
            descView.setText(picture.getImgDesc());
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }

        // If both the user name and the create time are empty, the row is hidden. If only one is
        // present, the row is shown and only that text is set, so the other view keeps its layout
        // default.
        if (TextUtils.isEmpty(picture.getUserName()) && TextUtils.isEmpty(picture.getCreateTime())) {
            ((View) nameView.getParent()).setVisibility(View.GONE);
            ((View) descView.getParent()).setVisibility(View.GONE);
        } else {
            ((View) nameView.getParent()).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(picture.getUserName())) {
                nameView.setText(picture.getUserName());
            }
            if (!TextUtils.isEmpty(picture.getCreateTime())) {
                timeView.setText(picture.getCreateTime());
            }
        }

        // The shared ImageLoader singleton does the loading and gets this page's progress bar, so
        // each page shows its own loading state.
        ImageLoader.INSTANCE.display(picture.getImageUrl(), largeImage, progressBar);
        ((ViewPager) container).addView(itemView);
        // PagerAdapter leaves adding the page to instantiateItem, so the view is already in the
        // container when it is returned as the key object.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count is read fresh on each call. If imageObjects changes size, notifyDataSetChanged
        // must follow, or the pager may request positions that are out of range.
        return activity.imageObjects.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity is enough, because the key object is the page view itself.
        return view == ((View) object);
    }
}
