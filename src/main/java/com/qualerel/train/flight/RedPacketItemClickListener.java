/*
 * Applies the red packet picked in the popup list. It records the index, sets the name text and
 * the deduction, refreshes and closes the popup, and recomputes the total only when passengers
 * exist.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class RedPacketItemClickListener implements AdapterView.OnItemClickListener {

    final FlightOrderWriteActivity activity;

    RedPacketItemClickListener(
            final FlightOrderWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        activity.selectedRedPacket = position;
        activity.redPacketNameView.setTextColor(activity.getResources().getColor(R.color.green));

        // Position 0 means no packet and a deduction of 0. Any other position reads its deduction
        // from redPackets at that same index and parses it with AppUtils.parseIntSafe.
        if (activity.selectedRedPacket == 0) {
            activity.redPacketNameView.setText(R.string.red_packet_noselect);
            activity.redPacketDeduction = 0;
        } else {

            activity.redPacketDeduction = AppUtils
                    .parseIntSafe(activity.redPackets
                            .get(position)
                            .getFzrPPrice());
            activity.redPacketNameView.setText(activity.redPackets
                    .get(activity.selectedRedPacket).getRedPacketDesc());
        }
        activity.redPacketPopup.setSelectedIndex(activity.selectedRedPacket);

        activity.redPacketPopup.getAdapter()
                .notifyDataSetChanged();

        activity.redPacketPopup.dismiss();
        // With no contacts, the total price is left as it was.
        if (activity.contacts == null || activity.contacts.size() <= 0) {
            return;
        }
        activity.updateTotalPrice();
    }

}
