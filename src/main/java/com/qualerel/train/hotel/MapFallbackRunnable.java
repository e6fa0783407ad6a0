package com.qualerel.train.hotel;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Used when a coordinate failed to parse. It centers on the first hotel (the center stays where it
 * was if that hotel's own coordinate is the bad one), leaves zoom and destinationPoint unchanged,
 * then redraws markers.
 */
class MapFallbackRunnable implements Runnable {
    final MapBoundsRunnable owner;

    MapFallbackRunnable(MapBoundsRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            GeoPoint centerPoint = new GeoPoint(
                    (int) (Double.valueOf(owner.activity.hotelList.get(0).getLatitude()).doubleValue() * 1000000.0),
                    (int) (Double.valueOf(owner.activity.hotelList.get(0).getLongitude()).doubleValue() * 1000000.0));
            owner.activity.mapController.setCenter(centerPoint);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        owner.activity.priceOverlay.removeAll();
        owner.activity.addMarkers(owner.activity.hotelList, false, owner.fitToBounds);
    }
}
