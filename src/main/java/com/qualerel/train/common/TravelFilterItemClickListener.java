/*
 * Applies the status filter popup on the travel screen: it clears the current orders, sets
 * showOver and reloads through restoreOrders.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class TravelFilterItemClickListener implements AdapterView.OnItemClickListener {

    TravelFilterItemClickListener(OrderListTravel travel) {
        this.travel = travel;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        travel.statusButton.setText(travel.statusTexts[position]);
        travel.typePopup.dismiss();
        travel.orders.clear();
        // For positions 0 and 1, the label just set from statusTexts is replaced by underwayText
        // or overText. Other positions keep the statusTexts label and the previous showOver.
        switch (position) {
            case 0:
                travel.showOver = false;
                travel.statusButton.setText(travel.underwayText);
                break;
            case 1:
                travel.showOver = true;
                travel.statusButton.setText(travel.overText);
                break;
            default:
                break;
        }
        travel.restoreOrders();
    }

    final OrderListTravel travel;
}
