/*
 * Posted to the UI thread when no refit is needed; it clears the price overlay and adds markers
 * again from hotelList.
 */
package com.qualerel.train.hotel;

class MapRefreshRunnable implements Runnable {
    final MapBoundsRunnable owner;

    MapRefreshRunnable(MapBoundsRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.priceOverlay.removeAll();
        owner.activity.addMarkers(owner.activity.hotelList, false, owner.fitToBounds);
    }
}
