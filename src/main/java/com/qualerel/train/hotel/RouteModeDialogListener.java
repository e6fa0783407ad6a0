/*
 * Runs a route search once the user picks a travel mode. It first makes sure there is a start
 * point: the coordinates cached in ToastUtil, else the last known location. It then makes sure
 * there is an end point: the first navigation entry. It clears any previous route held in
 * ToastUtil, starts a driving, transit or walking search, puts the mode in the action bar title,
 * and finally shows alertDialog if it is hidden.
 */
package com.qualerel.train.hotel;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.util.ToastUtil;

/** 路线类型对话框监听器 */
class RouteModeDialogListener implements DialogInterface.OnClickListener {
    final NavigationMapActivity activity;

    RouteModeDialogListener(NavigationMapActivity navigationMapActivity) {
        activity = navigationMapActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A latitude of 0 means no start point yet; startNode itself must already exist.
        if (activity.startNode.pt.getLatitudeE6() == 0) {
            if (ToastUtil.latitude != 0 && ToastUtil.longitude != 0) {
                // Degrees become integer microdegrees, e.g. 31.5 gives 31500000; the cast
                // truncates toward zero.
                activity.startNode.pt = new GeoPoint((int) (ToastUtil.latitude * 1E6), (int) (ToastUtil.longitude * 1E6));
            } else {
                // Reached when either cached coordinate is 0.
                BDLocation location = LocationHelper.getInstance(activity).getLocationClient().getLastKnownLocation();
                if (location == null) {
                    // With no known location, locating starts and the method returns without
                    // searching; the user must pick again.
                    LocationHelper.getInstance(activity).startLocating(true);
                    ToastUtil.show("正在获取定位信息，请稍后再试！", activity.getApplication());
                    return;
                }
                activity.startNode.pt = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
            }
        }
        if (activity.endNode == null) {
            if (activity.navigationInfos == null || activity.navigationInfos.isEmpty()) {
                ToastUtil.show("抱歉，无法获得相应的导航信息！", activity.getApplication());
                return;
            } else {
                activity.endNode = new MKPlanNode();
                // The end point always comes from the first navigation entry only.
                activity.endNode.pt = new GeoPoint((int) (activity.navigationInfos.get(0).lat * 1E6), (int) (activity.navigationInfos.get(0).lon * 1E6));
            }
        }
        // Both results are cleared because RouteStepAdapter shows currentRoute first and otherwise
        // currentTransitPlan, so stale data would leak into the step list.
        ToastUtil.currentRoute = null;
        ToastUtil.currentTransitPlan = null;
        // Index 0 searches driving. Index 1 searches transit when transitAvailable, otherwise
        // walking. Index 2 searches walking. Any other index runs no search and keeps the previous
        // travelMode.
        if (which == 0) {
            activity.travelMode = "驾车";
            activity.routeSearch.setDrivingPolicy(0);
            activity.routeSearch.drivingSearch("", activity.startNode, "", activity.endNode);
        } else if (which == 1) {
            if (activity.transitAvailable) {
                activity.travelMode = "公交";
                activity.routeSearch.setTransitPolicy(4);
                activity.routeSearch.transitSearch(activity.placeInfo.getDate(), activity.startNode, activity.endNode);
            } else {
                activity.travelMode = "步行";
                activity.routeSearch.walkingSearch("", activity.startNode, "", activity.endNode);
            }
        } else if (which == 2) {
            activity.travelMode = "步行";
            activity.routeSearch.walkingSearch("", activity.startNode, "", activity.endNode);
        }
        // TextUtils.isEmpty also covers null, so the title is only set once some mode has been
        // chosen.
        if (!TextUtils.isEmpty(activity.travelMode)) {
            activity.setActionBarTitle(activity.travelMode);
        }
        if (!activity.alertDialog.isShowing()) {
            activity.alertDialog.show();
        }
    }
}
