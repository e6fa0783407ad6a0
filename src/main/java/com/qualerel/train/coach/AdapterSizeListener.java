/*
 * Hands the index list's measured size to its TagListAdapter once layout has run, so the adapter
 * can size its rows before the first draw.
 */
package com.qualerel.train.coach;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class AdapterSizeListener implements ViewTreeObserver.OnPreDrawListener {
    final CoachCitySelectActivity activity;

    AdapterSizeListener(CoachCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        TagListAdapter adapter = (TagListAdapter) activity.tagList.getAdapter();
        // A zero height means the size is not known yet; once it is set, later pre-draw passes
        // skip the refresh and drawing goes on.
        if (adapter.listHeight == 0) {
            adapter.listHeight = activity.tagList.getHeight();
            adapter.listWidth = activity.tagList.getWidth();
            adapter.notifyDataSetChanged();
        }
        return true;
    }
}
