package com.qualerel.train.flight;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

class RedPacketItemClickListener implements AdapterView.OnItemClickListener {

    final FlightOrderWriteActivity activity;

    RedPacketItemClickListener(
            final FlightOrderWriteActivity paramOwActivity) {
        activity = paramOwActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
                            int paramInt, long paramLong) {
        // The row index is used directly as the redPacketList index, so row 0 of the popup stands
        // for choosing no red packet.
        activity.redPacketIndex = paramInt;
        activity.redPacketText.setTextColor(activity.getResources().getColor(R.color.green));

        // With no packet the discount is set to 0. Other rows take the parsed price of the chosen
        // entry.
        if (activity.redPacketIndex == 0) {
            activity.redPacketText.setText(R.string.red_packet_noselect);
            activity.redPacketPrice = 0;
        } else {

            activity.redPacketPrice = AppUtils
                    .parseIntSafe(activity.redPacketList
                            .get(paramInt)
                            .getFzrPPrice());
            activity.redPacketText.setText(activity.redPacketList
                    .get(activity.redPacketIndex).getRedPacketDesc());
        }
        activity.redPacketWindow.setSelectedIndex(activity.redPacketIndex);

        activity.redPacketWindow.getAdapter()
                .notifyDataSetChanged();

        activity.redPacketWindow.dismiss();
        // With no passengers the total is not recomputed, but the chosen packet stays selected.
        if (activity.passengerList == null || activity.passengerList.size() <= 0) {
            return;
        }
        activity.updateTotalPrice();
    }

}
