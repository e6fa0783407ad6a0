/*
 * Handles a tap in the order-status popup of OrderTrainList by copying the chosen status name onto
 * the status button, loading the matching orders, and then closing the popup.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class OrderTrainListTypeSelectListener implements android.widget.AdapterView.OnItemClickListener {
    final OrderTrainList list;

    OrderTrainListTypeSelectListener(OrderTrainList orderTrainList) {
        this.list = orderTrainList;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        list.doingButton.setText(list.statusNames[position]);
        // Position 0 shows underway orders and position 1 finished ones; any other position only
        // relabels the button and closes the popup.
        switch (position) {
            case 0:
                list.showUnderway();
                break;
            case 1:
                list.showOver();
                break;
        }
        list.typePopup.dismiss();
    }
}
