/*
 * Keeps the screen in step with the selected ViewPager page. It shows the tag hint for the page's
 * type, loads the first page of whichever list view sits at that position, switches the action bar
 * between the search box and a title, and decides whether the map button applies. Each sTypeList
 * entry is a comma-separated pair, with the type code first and the title second, and it is
 * indexed in step with activity.views.
 */
package com.qualerel.train.scenery.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.qualerel.train.scenery.list.HotelListView;
import com.qualerel.train.scenery.list.SceneryListView;
import com.qualerel.train.scenery.list.TravelLineListView;

class ScenicPageChangeListener implements ViewPager.OnPageChangeListener
{
    final SceneryListActivity activity;

    ScenicPageChangeListener(SceneryListActivity activity)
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
        // For an entry "a,b" the type code is "a"; an entry without a comma yields the whole
        // string as its code.
        String currSType = activity.sTypeList[position].split(",")[0];
        activity.showTagHint(currSType);

        // A view of none of these three types is shown without any load call.
        if (activity.views.get(position) instanceof SceneryListView)
        {
            SceneryListView currListView = (SceneryListView)activity.views.get(
                    position);
            currListView.loadFirstPage();
        }
        if (activity.views.get(position) instanceof HotelListView)
        {
            HotelListView currListView = (HotelListView)activity.views.get(position);
            currListView.loadFirstPage();
        }
        if (activity.views.get(position) instanceof TravelLineListView)
        {
            TravelLineListView currListView = (TravelLineListView)activity.views.get(
                    position);
            currListView.loadFirstPage();
        }

        // In near-me mode every page shows the fixed title "我身边" instead of the search box.
        if (activity.searchNear)
        {
            activity.editTextContainer.setVisibility(View.GONE);
            activity.actionbarTitle.setVisibility(View.VISIBLE);
            activity.actionbarTitle.setText("我身边");
        }
        else
        {
            if (position == 0)
            {
                activity.editTextContainer.setVisibility(View.VISIBLE);
                activity.actionbarTitle.setVisibility(View.GONE);
            }
            else
            {
                activity.actionbarTitle.setVisibility(View.VISIBLE);
                activity.actionbarTitle.setText(activity.sTypeList[position].split(
                        ",")[1]);
                activity.editTextContainer.setVisibility(View.GONE);
            }
        }

        // Pages of type "s12" switch the map option off and all others switch it on;
        // updateMapButton then applies the flag.
        if ("s12".equals(activity.sTypeList[position].split(",")[0]))
        {
            activity.mapShowing = false;
        }
        else
        {
            activity.mapShowing = true;
        }

        activity.updateMapButton();
    }
}
