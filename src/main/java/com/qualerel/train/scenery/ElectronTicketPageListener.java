package com.qualerel.train.scenery;

import android.support.v4.view.ViewPager;

/**
 * Keeps the page indicator and current index in step with the pager.
 */
class ElectronTicketPageListener implements ViewPager.OnPageChangeListener
{

    final SceneryElectronTicketActivity activity;

    ElectronTicketPageListener(SceneryElectronTicketActivity sceneryelectrontickettwoactivity)
    {
        activity = sceneryelectrontickettwoactivity;
    }

    @Override
    public void onPageScrollStateChanged(int j)
    {
    }

    @Override
    public void onPageScrolled(int j, float f, int k)
    {
    }

    @Override
    public void onPageSelected(int j)
    {
        // j is zero-based and the indicator is one-based, so the first of three pages shows 1/3.
        activity.indexText.setText((new StringBuilder(String.valueOf(j + 1))).append("/").append(activity.tickets.size()).toString());
        activity.currentIndex = j;
    }
}
