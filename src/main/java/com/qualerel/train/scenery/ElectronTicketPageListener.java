/*
 * Keeps the ticket pager's position indicator and the activity's currentIndex in step with the
 * selected page; scroll callbacks do nothing.
 */
package com.qualerel.train.scenery;

import android.support.v4.view.ViewPager;

class ElectronTicketPageListener implements ViewPager.OnPageChangeListener
{

    final SceneryElectronTicketActivity activity;

    ElectronTicketPageListener(SceneryElectronTicketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // position is zero-based and the indicator is one-based, so the first of three pages shows 1/3.
        activity.indexText.setText((new StringBuilder(String.valueOf(position + 1))).append("/").append(activity.tickets.size()).toString());
        // currentIndex keeps the zero-based position, so page 2 of 3 stores 1 while the indicator
        // shows 2/3.
        activity.currentIndex = position;
    }
}
