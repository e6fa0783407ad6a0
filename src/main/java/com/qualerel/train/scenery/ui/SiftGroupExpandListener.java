/*
 * Keeps only the newly expanded sift group open: when a group expands, every other group is
 * collapsed and the expanded one is selected in the list. While walking the other groups it also
 * logs one event per group, with its code chosen by that group's title. Each expansion therefore
 * logs for every group except the one opened.
 */
package com.qualerel.train.scenery.ui;

import android.widget.ExpandableListView;

import com.qualerel.util.AppUtils;

class SiftGroupExpandListener implements ExpandableListView.OnGroupExpandListener
{
    final SceneryListActivity activity;
    final SiftView siftView;

    SiftGroupExpandListener(SiftView siftView, SceneryListActivity activity)
    {
        this.siftView = siftView;
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition)
    {
        // The loop covers every group whether it is open or not; collapseGroup on a group that is
        // already closed simply returns false.
        for (int i = 0; i < siftView.filterTitles.size(); i++)
        {
            if (groupPosition != i)
            {
                // Titles with no matching branch log nothing but are still collapsed.
                if ("距离".equals(this.siftView.filterTitles.get(i)))
                {
                    AppUtils.logEventType1(siftView.activity.activity, 4183,
                            null);
                }
                else if ("行政地区".equals(this.siftView.filterTitles.get(i)))
                {
                    AppUtils.logEventType1(siftView.activity.activity, 4184,
                            null);
                }
                else if ("景点主题".equals(this.siftView.filterTitles.get(i)))
                {
                    AppUtils.logEventType1(siftView.activity.activity, 4185,
                            null);
                }
                else if ("景点支付方式".equals(this.siftView.filterTitles.get(i)))
                {
                    AppUtils.logEventType1(siftView.activity.activity, 4186,
                            null);
                }
                else if ("景点级别".equals(this.siftView.filterTitles.get(i)))
                {
                    AppUtils.logEventType1(siftView.activity.activity, 4187,
                            null);
                }
                else if ("景点价格".equals(this.siftView.filterTitles.get(i)))
                {
                    AppUtils.logEventType1(siftView.activity.activity, 4188,
                            null);
                }
                else if ("景点活动".equals(this.siftView.filterTitles.get(i)))
                {
                    AppUtils.logEventType1(siftView.activity.activity, 4189,
                            null);
                }
                siftView.siftListView.collapseGroup(i);
            }
        }
        // This runs after the loop, so the group's position in the list is taken once the groups
        // above it have closed.
        siftView.siftListView.setSelectedGroup(groupPosition);
    }
}
