/*
 * Acts on a choice from a two-item list dialog in the ticket list. Index 0 copies the activity's
 * selected message to the clipboard. Index 1 passes it as both of the share helper's first two
 * arguments, with the helper's share image.
 */
package com.qualerel.train.coach;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final CoachTicketListActivity activity;

    DialogClickListener(CoachTicketListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            activity.copyToClipboard(activity.selectedMessage);
            break;
        case 1:
            activity.shareHelper.share(activity.selectedMessage, activity.selectedMessage, activity.shareHelper.getShareImagePath(),
                    "http://m.travelguide.example/guide.aspx");
            break;
        default:
            break;
        }
    }
}
