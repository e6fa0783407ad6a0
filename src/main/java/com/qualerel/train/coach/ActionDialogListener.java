/*
 * Acts on a choice from a two-item list dialog in the station list. Index 0 copies the activity's
 * selected message to the clipboard. Index 1 passes that same message as both of the share
 * helper's first two arguments, along with the helper's share image.
 */
package com.qualerel.train.coach;

import android.content.DialogInterface;

class ActionDialogListener implements DialogInterface.OnClickListener {
    final CoachStationListActivity activity;

    ActionDialogListener(CoachStationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case 0:
            activity.copyToClipboard(activity.selectedMessage);
            break;
        case 1:
            activity.mShareHelper.share(activity.selectedMessage, activity.selectedMessage, activity.mShareHelper.getShareImagePath(),
                    "http://m.travelguide.example/guide.aspx");
            break;
        default:
            break;
        }
    }
}
