/*
 * Handles a tap on an option in the sift menu. It first logs an event chosen by the group's title
 * and the option's position, then updates that group's entry in siftView.selections and marks the
 * adapter to show the working selection. The "景点活动" group allows several options at once, with
 * option 0 ("不限") standing for none chosen. A tap in any other group leaves that group holding
 * only the tapped option. Groups are recognised by their title text, so these titles must match
 * the ones SiftView.reloadSiftData adds.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;
import com.qualerel.util.AppUtils;

class SiftChildClickListener implements
        ExpandableListView.OnChildClickListener
{
    final SiftView siftView;
    final SceneryListActivity activity;

    SiftChildClickListener(SiftView siftView, SceneryListActivity activity)
    {
        this.siftView = siftView;
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
            int groupPosition, int childPosition, long id)
    {
        // Group titles, not positions, pick the branch, because which groups exist varies with the
        // loaded filter data and near-me mode.
        if ("距离".equals(siftView.filterTitles.get(groupPosition)))
        {
            // Each known option position maps to a fixed label under event 4183; other positions
            // log nothing.
            switch (childPosition)
            {
                case 0:
                    AppUtils.logEventType1(siftView.activity.activity, 4183,
                            "distance30");
                    break;
                case 1:
                    AppUtils.logEventType1(siftView.activity.activity, 4183,
                            "distance50");
                    break;
                case 2:
                    AppUtils.logEventType1(siftView.activity.activity, 4183,
                            "distance80");
                    break;
                case 3:
                    AppUtils.logEventType1(siftView.activity.activity, 4183,
                            "distance100");
                    break;
                default:
                    break;
            }
        }
        else if ("行政地区".equals(siftView.filterTitles.get(groupPosition)))
        {
            // 行政地区
        }
        else if ("景点主题".equals(siftView.filterTitles.get(groupPosition)))
        {
            // 景点主题
        }
        else if ("景点支付方式".equals(siftView.filterTitles.get(groupPosition)))
        {
            // 不限在线支付和现场支付
            switch (childPosition)
            {
                // Positions follow the option list built in reloadSiftData: 0 is "不限", then
                // "1，在线支付" and "2，现场支付".
                case 0:
                    AppUtils.logEventType1(siftView.activity.activity, 4186,
                            "buxianzffs");
                    break;
                case 1:
                    AppUtils.logEventType1(siftView.activity.activity, 4186,
                            "zxzf");
                    break;
                case 2:
                    AppUtils.logEventType1(siftView.activity.activity, 4186,
                            "xczf");
                    break;
                default:
                    break;
            }
        }
        else if ("景点级别".equals(siftView.filterTitles.get(groupPosition)))
        {
            // 景点级别 3A, 4A, 5A
            switch (childPosition)
            {
                // Position 0 is the "不限" option; the grade options after it are in the sorted
                // order reloadSiftData gives them.
                case 0:
                    AppUtils.logEventType1(siftView.activity.activity, 4187,
                            "buxianjdjb");
                    break;
                case 1:
                    AppUtils.logEventType1(siftView.activity.activity, 4187,
                            "3Ajdjb");
                    break;
                case 2:
                    AppUtils.logEventType1(siftView.activity.activity, 4187,
                            "4Ajdjb");
                    break;
                case 3:
                    AppUtils.logEventType1(siftView.activity.activity, 4187,
                            "5Ajdjb");
                    break;
                default:
                    break;
            }
        }
        else if ("景点价格".equals(siftView.filterTitles.get(groupPosition)))
        {
            // 景点价格
            switch (childPosition)
            {
                // Position 0 is the first entry of activity.priceLabels, because this group gets
                // no added "不限".
                case 0:
                    AppUtils.logEventType1(siftView.activity.activity, 4188,
                            "buxianjdjg");
                    break;
                case 1:
                    AppUtils.logEventType1(siftView.activity.activity, 4188,
                            "0jdjg50");
                    break;
                case 2:
                    AppUtils.logEventType1(siftView.activity.activity, 4188,
                            "50jdjg100");
                    break;
                case 3:
                    AppUtils.logEventType1(siftView.activity.activity, 4188,
                            "100+jdjg");
                    break;
                default:
                    break;
            }
        }
        else if ("景点活动".equals(siftView.filterTitles.get(groupPosition)))
        {
            // 景点活动
            switch (childPosition)
            {
                // Position 0 is "不限"; later positions index the activity option list, which leaves
                // out any option containing "分享立减".
                case 0:
                    AppUtils.logEventType1(siftView.activity.activity, 4189,
                            "buxianjdhd");
                    break;
                case 1:
                    AppUtils.logEventType1(siftView.activity.activity, 4189,
                            "tgjdhd");
                    break;
                case 2:
                    AppUtils.logEventType1(siftView.activity.activity, 4189,
                            "fxljjdhd");
                    break;
                case 3:
                    AppUtils.logEventType1(siftView.activity.activity, 4189,
                            "hyrjdhd");
                    break;
                case 4:
                    AppUtils.logEventType1(siftView.activity.activity, 4189,
                            "jrdjdhd");
                    break;
                default:
                    break;
            }
        }

        // Multi-select group: options toggle on and off, and "不限" is never held together with any
        // other option.
        if ("景点活动".equals(siftView.filterTitles.get(groupPosition)))
        {
            // Choosing "不限" clears every other choice in the group.
            if (childPosition == 0)
            {
                siftView.selections.get(groupPosition).clear();
                siftView.selections.get(groupPosition).add(Integer.valueOf(0));
            }
            else if (siftView.selections.get(groupPosition).contains(
                    childPosition))
            {
                // Integer.valueOf makes this List.remove(Object), which removes by value; a plain
                // int would remove by index instead.
                siftView.selections.get(groupPosition).remove(Integer.valueOf(
                        childPosition));
                // 如果没有选项，就选中不限
                if (siftView.selections.get(groupPosition).size() < 1)
                {
                    // Removing the last chosen option falls back to "不限", so the group is never
                    // left empty.
                    siftView.selections.get(groupPosition).add(0);
                }
            }
            else
            {
                // Picking a real option first drops "不限" (value 0), again removing by value.
                siftView.selections.get(groupPosition).remove(Integer.valueOf(
                        0));
                siftView.selections.get(groupPosition).add(Integer.valueOf(
                        childPosition));
                // 如果除了不限的选项都选中了，那默认就选不限了
                if (siftView.selections.get(groupPosition).size() == siftView.adapter.getChildrenCount(
                        groupPosition) - 1)
                {
                    // Example: with five children ("不限" plus four), picking the fourth real option
                    // makes the size 4, which equals 5 - 1, so the group goes back to just "不限".
                    siftView.selections.get(groupPosition).clear();
                    siftView.selections.get(groupPosition).add(0);
                }
            }
        }
        else
        {
            // Single-select groups: tapping the option already chosen returns early and leaves the
            // snapshot flag as it was.
            if (siftView.selections.get(groupPosition).contains(childPosition))
            {
                EmptyUtil.ignore(
                        "SceneryListActivity", "have selected");
                return false;
            }
            else
            {
                // Any other option replaces the previous one, since only one may be held.
                siftView.selections.get(groupPosition).clear();
                siftView.selections.get(groupPosition).add(Integer.valueOf(
                        childPosition));
            }
        }

        // The working selection has changed, so the adapter is told to show it.
        siftView.adapter.setUseSnapshot(true);
        // Returning false leaves the click unconsumed, so the list view still runs its own
        // child-click handling.
        return false;
    }
}
