/*
 * Fits the map to the current hotel list, or redraws the markers, and posts all map work through
 * runOnUiThread. When needRefresh is set, it computes the coordinate bounding box and hands the
 * center and span to MapCenterRunnable. Otherwise MapRefreshRunnable redraws the markers only. A
 * coordinate that will not parse sends control to MapFallbackRunnable.
 */
package com.qualerel.train.hotel;

import com.qualerel.entity.Hotel.HotelListItemObject;

class MapBoundsRunnable implements Runnable {
    final HotelSearchActivity activity;
    final boolean fitToBounds;

    MapBoundsRunnable(HotelSearchActivity activity, boolean fitToBounds) {
        this.activity = activity;
        this.fitToBounds = fitToBounds;
    }

    @Override
    public void run() {
        // A null or empty hotelList does nothing: no refit and no redraw.
        if (activity.hotelList != null) {
            if (!activity.hotelList.isEmpty()) {
                try {
                    if (activity.needRefresh) {
                        // needRefresh is cleared before parsing, so a parse failure still counts
                        // as handled and the next run takes the redraw path.
                        activity.needRefresh = false;

                        // Bounding box of all hotel coordinates, used to center and zoom the map
                        HotelListItemObject item = activity.hotelList.get(0);
                        double lat1 = Double.valueOf(item.getLatitude()).doubleValue();
                        double lon1 = Double.valueOf(item.getLongitude()).doubleValue();

                        double minLat = lat1;
                        double maxLat = lat1;
                        double maxLon = lon1;
                        double minLon = lon1;

                        // The bounds start from the first hotel, so one value cannot be below the
                        // minimum and above the maximum at once; the else-if cannot miss a new
                        // extreme.
                        for (int i = 1; i < activity.hotelList.size(); i++) {
                            HotelListItemObject hotelItem = activity.hotelList.get(i);
                            double currentLat = Double.valueOf(hotelItem.getLatitude()).doubleValue();
                            double currentLon = Double.valueOf(hotelItem.getLongitude()).doubleValue();

                            if (currentLat < minLat) {
                                minLat = currentLat;
                            } else if (currentLat > maxLat) {
                                maxLat = currentLat;
                            }

                            if (currentLon > maxLon) {
                                maxLon = currentLon;
                            } else if (currentLon < minLon) {
                                minLon = currentLon;
                            }
                        }

                        final double centerLat = (minLat + maxLat) / 2.0;
                        final double centerLon = (minLon + maxLon) / 2.0;
                        // Spans are in millionths of a degree. Example: latitudes 30.0 and 30.5
                        // and longitudes 120.0 and 121.0 give center 30.25, 120.5 and spans 500000
                        // and 1000000.
                        final int spanLatE6 = (int) ((maxLat - minLat) * 1000000.0);
                        final int spanLngE6 = (int) ((maxLon - minLon) * 1000000.0);

                        activity.runOnUiThread(new MapCenterRunnable(this, centerLat, centerLon, spanLngE6, spanLatE6));
                    } else {
                        activity.runOnUiThread(new MapRefreshRunnable(this));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new MapFallbackRunnable(this));
                }
            }
        }
    }
}
