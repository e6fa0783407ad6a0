/*
 * Handles a tap on a hotel price marker. The marker of any earlier selection goes back to its
 * normal or full-room price drawable, and the popup moves to the tapped point with the hotel's
 * name and address. The map pans there, and the tapped marker is drawn in the selected style.
 * selectedItem holds the current selection from one tap to the next.
 */
package com.qualerel.train.hotel;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.qualerel.train.map.HotelOverlayItem;
import com.qualerel.train.map.OnItemTapListener;
import com.qualerel.util.BitmapUtils;

class MapOverlayTapListener implements OnItemTapListener {
    final HotelSearchActivity activity;

    MapOverlayTapListener(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemTap(int index, OverlayItem item) {
        // A null item does nothing: the selection and the popup stay as they were.
        if (item != null) {
            synchronized (this) {
                float density = activity.getResources().getDisplayMetrics().density;
                if (activity.selectedItem != null) {
                    Drawable markerDrawable;
                    // An earlier selection is restored by its full-room flag; exactly "1" picks
                    // the full-room drawable, and any other value picks the normal price drawable.
                    if (!"1".equals(activity.selectedItem.getFullRoom())) {
                        markerDrawable = BitmapUtils.getPriceDrawable(activity, activity.selectedItem.getLowestPrice(), density);
                    } else {
                        markerDrawable = BitmapUtils.getFullPriceDrawable(activity, activity.selectedItem.getLowestPrice(), density);
                    }
                    // These bounds put the drawable's bottom center on the map point. Example:
                    // width 60 and height 40 give bounds -30, -40, 30, 0.
                    markerDrawable.setBounds(0 - markerDrawable.getIntrinsicWidth() / 2, 0 - markerDrawable.getIntrinsicHeight(),
                            markerDrawable.getIntrinsicWidth() / 2, 0);
                    activity.selectedItem.setMarker(markerDrawable);
                    activity.priceOverlay.updateItem(activity.selectedItem);
                    activity.selectedItem = null;
                }

                // initPopDetail is called before popView's layout params are read and placed at
                // the tapped point.
                activity.initPopDetail();
                MapView.LayoutParams layoutParams = (MapView.LayoutParams) activity.popView.getLayoutParams();
                layoutParams.point = item.getPoint();
                activity.mapView.updateViewLayout(activity.popView, layoutParams);
                activity.popView.setVisibility(View.VISIBLE);

                // Every tapped item must be a HotelOverlayItem, because it is cast here to get the
                // hotel name, address and price.
                final HotelOverlayItem hotelItem = (HotelOverlayItem) item;
                activity.popName.setText(hotelItem.getHotelName());
                activity.popAddress.setText(hotelItem.getAddress());
                activity.mapController.animateTo(hotelItem.getPoint());

                Drawable selectedDrawable = BitmapUtils.getDownPriceDrawable(activity, hotelItem.getLowestPrice(), density);
                selectedDrawable.setBounds(0 - selectedDrawable.getIntrinsicWidth() / 2, 0 - selectedDrawable.getIntrinsicHeight(),
                        selectedDrawable.getIntrinsicWidth() / 2, 0);
                hotelItem.setMarker(selectedDrawable);
                activity.priceOverlay.updateItem(hotelItem);
                activity.selectedItem = hotelItem;
                // refresh redraws the map so both marker changes and the moved popup appear.
                activity.mapView.refresh();
            }
        }
    }
}
