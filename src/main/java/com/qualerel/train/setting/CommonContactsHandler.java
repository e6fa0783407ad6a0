/*
 * Reacts to messages sent to the contacts screen. Message 1 reloads the contact list; any other
 * message is ignored. Each message is then passed to Handler's own handling.
 */
package com.qualerel.train.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CommonContactsHandler extends Handler {
    CommonContactsHandler(final CommonContactsActivity a) { this.activity = a; }
    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                // The adapter is notified first, then the items are cleared. The progress bar is
                // shown and the list hidden until getContactList finishes loading.
                this.activity.contactAdapter.notifyDataSetChanged();
                this.activity.contactItems.clear();
                this.activity.progressBar.setVisibility(View.VISIBLE);
                this.activity.listView.setVisibility(View.GONE);
                this.activity.getContactList();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
    final CommonContactsActivity activity;
}
