package com.qualerel.train.setting;

import android.os.Handler;
import android.os.Message;

class CommonAddressHandler extends Handler {
    CommonAddressHandler(final CommonAddressActivity activity) { this.activity = activity; }
    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            // Message 2 empties addresses, refreshes the views and refetches it. Messages 1 and
            // 3 only refresh. Others are ignored.
            case 2:
                this.activity.addresses.clear();
                this.activity.addressAdapter.notifyDataSetChanged();
                this.activity.getReciverList();
                break;
            case 1:
            case 3:
                this.activity.addressAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }//end switch
        super.handleMessage(msg);
    }//end method
    final CommonAddressActivity activity;
}//end class
