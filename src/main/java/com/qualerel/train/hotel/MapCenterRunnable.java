/*
 * Runs on the UI thread with the center and spans from MapBoundsRunnable. It centers and zooms the
 * map, then clears the price overlay and adds the hotel markers again.
 */
package com.qualerel.train.hotel;

import com.baidu.platform.comapi.basestruct.GeoPoint;

class MapCenterRunnable implements Runnable {
    final MapBoundsRunnable owner;
    final double latitude;
    final double longitude;
    final int spanLngE6;
    final int spanLatE6;

    MapCenterRunnable(MapBoundsRunnable owner, double latitude, double longitude, int spanLngE6, int spanLatE6) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
        this.spanLngE6 = spanLngE6;
        this.spanLatE6 = spanLatE6;
    }

    @Override
    public void run() {
        // GeoPoint takes integer millionths of a degree; the cast drops any fraction, for example
        // 30.25 becomes 30250000.
        GeoPoint centerPoint = new GeoPoint((int) (latitude * 1000000.0), (int) (longitude * 1000000.0));
        owner.activity.mapController.setCenter(centerPoint);
        // destinationPoint follows the map center only while destinationMode is off, so a
        // destination that was already set is kept.
        if (!owner.activity.destinationMode) {
            owner.activity.destinationPoint = centerPoint;
        }
        owner.activity.mapController.zoomToSpan(spanLatE6, spanLngE6);
        owner.activity.priceOverlay.removeAll();
        owner.activity.addMarkers(owner.activity.hotelList, false, owner.fitToBounds);
    }
}
