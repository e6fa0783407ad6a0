/*
 * Hands the letter index list's measured height and width to its TagListAdapter just before
 * drawing, so the adapter can lay out rows against the real size.
 */
package com.qualerel.train.travel;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

/**
 * 城市索引视图预加载
 */
class CityIndexPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TravelCitySelectActivity activity;

    CityIndexPreDrawListener(TravelCitySelectActivity travelCitySelectActivity) {
        this.activity = travelCitySelectActivity;
    }

    @Override
    public boolean onPreDraw() {
        // A listHeight of zero means no size is stored yet; once a nonzero height is copied this
        // block is skipped, while a zero height makes it retry on the next pre-draw.
        if (((TagListAdapter) activity.listView_tag.getAdapter()).listHeight == 0) {
            ((TagListAdapter) activity.listView_tag.getAdapter())
                    .listHeight = activity.listView_tag.getHeight();
            ((TagListAdapter) activity.listView_tag.getAdapter())
                    .listWidth = activity.listView_tag.getWidth();
            ((TagListAdapter) activity.listView_tag.getAdapter()).notifyDataSetChanged();
        }
        return true;
    }
}
