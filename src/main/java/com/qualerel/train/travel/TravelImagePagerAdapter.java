/*
 * Pager adapter over a fixed list of prebuilt page views supplied by the caller.
 */
package com.qualerel.train.travel;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class TravelImagePagerAdapter extends PagerAdapter {
    final TravelImageMainActivity activity;
    private List<View> views;

    @SuppressWarnings("rawtypes")
    public TravelImagePagerAdapter(TravelImageMainActivity activity, List views) {
        this.activity = activity;
        this.views = views;
    }

    public int getCount() {//得到个数
        return views.size();
    }

    /**
     * instantiateItem returns the page view itself as the key object, so an identity comparison is
     * enough to match the two.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Removes the view by position rather than the passed object; both refer to the same view
     * because instantiateItem returns it.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
