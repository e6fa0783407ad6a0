package com.qualerel.train.scenery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are the activity's prebuilt ticketViews. The page object is the view itself, so
 * isViewFromObject compares identity.
 */
class ElectronTicketPagerAdapter extends PagerAdapter
{

    final SceneryElectronTicketActivity activity;

    ElectronTicketPagerAdapter(SceneryElectronTicketActivity sceneryelectrontickettwoactivity)
    {
        super();
        activity = sceneryelectrontickettwoactivity;
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int j, Object obj)
    {
        // Only detaches the view; it stays in ticketViews so the same page can be added again.
        viewgroup.removeView(activity.ticketViews.get(j));
    }

    @Override
    public int getCount()
    {
        return activity.ticketViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int j)
    {
        viewgroup.addView(activity.ticketViews.get(j));
        return activity.ticketViews.get(j);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }
}
