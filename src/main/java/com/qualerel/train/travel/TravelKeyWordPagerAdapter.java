/*
 * Pager adapter that reads its pages from the activity's pageViews list on every call, so its
 * count and content follow that list.
 */
package com.qualerel.train.travel;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class TravelKeyWordPagerAdapter extends PagerAdapter {
    final TravelKeyWordSearchActivity activity;

    TravelKeyWordPagerAdapter(TravelKeyWordSearchActivity activity)
    {
        this.activity = activity;
    }

    public int getCount()
    {
        return activity.pageViews.size();
    }

    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // Removes the given object, which is the page view itself.
        container.removeView((View) object);
    }

    public Object instantiateItem(ViewGroup container, int position)
    {
        // The page view itself is both added and returned, which lets isViewFromObject compare by
        // identity and lets destroyItem cast the object back to a View.
        container.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }
}
