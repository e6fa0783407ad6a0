/*
 * Centers the activity's map on the middle of the box that bounds the coordinates of every
 * navigation entry, then posts a RefreshOverlayTask to the UI thread to redraw the markers. It
 * reads activity.navigationInfos and activity.mapController directly. RefreshOverlayTask reaches
 * the activity through this task's activity field. When a coordinate fails to convert, the map is
 * centered on the first entry instead.
 */
package com.qualerel.train.hotel;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.qualerel.entity.Hotel.NavigationInfo;

/** 中心标记任务 */
class CenterMarkersTask implements Runnable {
    final NavigationMapActivity activity;

    CenterMarkersTask(NavigationMapActivity navigationMapActivity) {
        activity = navigationMapActivity;
    }

    @Override
    public void run() {
        // With a null or empty list no centering happens, but the overlay refresh below is still
        // posted.
        if (activity.navigationInfos != null && !activity.navigationInfos.isEmpty()) {
            try {
                // The first entry seeds both the minimum and the maximum, so the loop starts at
                // index 1.
                double minLatitude = Double.valueOf(activity.navigationInfos.get(0).lat);
                double maxLatitude = minLatitude;
                double minLongitude = Double.valueOf(activity.navigationInfos.get(0).lon);
                double maxLongitude = minLongitude;
                for (int i = 1; i < activity.navigationInfos.size(); i++) {
                    NavigationInfo navigationInfo = activity.navigationInfos.get(i);
                    double latitude = Double.valueOf(navigationInfo.lat);
                    double longitude = Double.valueOf(navigationInfo.lon);
                    // The else-if is sound: a value below the current minimum can never also be
                    // above the current maximum.
                    if (latitude < minLatitude) {
                        minLatitude = latitude;
                    } else if (latitude > maxLatitude) {
                        maxLatitude = latitude;
                    }
                    if (longitude < minLongitude) {
                        minLongitude = longitude;
                    } else if (longitude > maxLongitude) {
                        maxLongitude = longitude;
                    }
                }
                // This is the midpoint of the bounding box, e.g. latitudes 31.0 and 31.4 give
                // 31.2, which becomes 31200000 microdegrees for GeoPoint.
                double centerLatitude = (minLatitude + maxLatitude) / 2;
                double centerLongitude = (minLongitude + maxLongitude) / 2;
                GeoPoint centerPoint = new GeoPoint((int) (centerLatitude * 1E6), (int) (centerLongitude * 1E6));
                activity.mapController.setCenter(centerPoint);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Fallback: center on the first entry alone; if that also fails, the map center is
                // left unchanged.
                try {
                    GeoPoint centerPoint = new GeoPoint((int) (Double.valueOf(activity.navigationInfos.get(0).lat) * 1E6), (int) (Double.valueOf(activity.navigationInfos
                            .get(0).lon) * 1E6));
                    activity.mapController.setCenter(centerPoint);
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                }
            }
        }
        activity.runOnUiThread(new RefreshOverlayTask(this));
    }
}
