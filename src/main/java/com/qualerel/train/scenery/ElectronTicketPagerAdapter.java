/*
 * Serves the activity's prebuilt ticketViews list to a ViewPager: a page's view is added to the
 * container when instantiated and removed when destroyed, and the view itself serves as the page
 * key.
 */
package com.qualerel.train.scenery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ElectronTicketPagerAdapter extends PagerAdapter
{

    final SceneryElectronTicketActivity activity;

    ElectronTicketPagerAdapter(SceneryElectronTicketActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView(activity.ticketViews.get(position));
    }

    @Override
    public int getCount()
    {
        // The count follows ticketViews, so the adapter must be told through notifyDataSetChanged
        // when that list changes.
        return activity.ticketViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        container.addView(activity.ticketViews.get(position));
        return activity.ticketViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Works by identity because instantiateItem returns the very view it added.
        return view == object;
    }
}
