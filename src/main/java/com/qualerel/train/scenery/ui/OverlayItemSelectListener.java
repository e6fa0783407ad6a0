/*
 * Reacts to a tap on a scenery marker: it moves the activity's shared pop-up onto the marker,
 * fills it from the tapped SceneryOverlayItem, centres the map there and records the matching list
 * entry as selectedScenery, which SceneryDetailClickListener later sends to the detail screen.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;

import com.baidu.mapapi.map.MapView.LayoutParams;
import com.baidu.mapapi.map.OverlayItem;
import com.qualerel.train.map.OnItemTapListener;
import com.qualerel.train.map.SceneryOverlayItem;

class OverlayItemSelectListener implements OnItemTapListener
{
    final SceneryListActivity activity;

    OverlayItemSelectListener(SceneryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemTap(int index, OverlayItem item)
    {
        if (item != null)
        {
            // Every tapped item must be a SceneryOverlayItem; any other OverlayItem type makes
            // this cast throw.
            activity.currOverlayItem = (SceneryOverlayItem)item;
            // The pop-up sits inside the map view, so its MapView.LayoutParams point places it at
            // the marker's coordinates.
            LayoutParams params = (LayoutParams)activity.mapPopView.getLayoutParams();
            params.point = item.getPoint();
            activity.mapView.updateViewLayout(activity.mapPopView, params);
            activity.mapPopView.setVisibility(View.VISIBLE);

            if (activity.currOverlayItem.isHui())
            {
                activity.sceneryFlagContainer.setVisibility(View.VISIBLE);
            }
            else
            {
                activity.sceneryFlagContainer.setVisibility(View.INVISIBLE);// 只有“惠”景点显示标志
            }

            activity.sceneryNameView.setText(activity.currOverlayItem.getSceneryName());
            // For 12 bookings and point info 4.5 the text reads "已订12  4.5分".
            activity.sceneryCountView.setText("已订"
                    + activity.currOverlayItem.getBookNum() + "  "
                    + activity.currOverlayItem.getPointInfo() + "分");
            activity.sceneryThemeView.setText(activity.currOverlayItem.getThemeName());

            activity.mMapController.animateTo(activity.currOverlayItem.getPoint());

            activity.mapView.refresh();

            // Marker index is assumed to equal the item's position in sceneryListLayout.sceneries.
            activity.selectedScenery = activity.sceneryListLayout.sceneries.get(index);
        }
    }
}
