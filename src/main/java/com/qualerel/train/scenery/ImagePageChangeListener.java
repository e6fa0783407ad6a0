/*
 * Tracks which page the image pager shows and keeps the page counter in the action bar title in
 * step with it.
 */
package com.qualerel.train.scenery;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;

    ImagePageChangeListener(ImagePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pagePosition) {
        activity.currentIndex = pagePosition;
        // The counter is one-based: selecting page 0 of 5 images puts "(1/5)" in the title.
        activity.setActionBarTitle("图片展示(" + (activity.currentIndex + 1) + "/" + activity.imagePaths.size() + ")");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
