package com.qualerel.train.setting;

import android.view.View;

import com.qualerel.dialog.ButtonClickListener;

class RemoveReceiverConfirmListener implements ButtonClickListener {
    /**
     * position is captured when the dialog is built, so it must still index addresses when the
     * right button is pressed.
     */
    RemoveReceiverConfirmListener(final CommonAddressActivity a, final int position) {
        this.activity = a; this.position = position;
    }
    @Override
    public void onButtonClick(final String tag) {
        if (tag.equals("BTN_RIGHT")) {
            String reciverId = this.activity.addresses.get(this.position).getId();
            this.activity.loadingBar.setVisibility(View.GONE);
            this.activity.addressList.setVisibility(View.VISIBLE);
            this.activity.removeReciver(reciverId);
        }
    }
    final CommonAddressActivity activity;
    final int position;
}
