/*
 * Handles the popup's share entry: closes the popup, then passes the captured text twice, with the
 * helper's share image path and a fixed link, to the owner's ShareHelper.
 */
package com.qualerel.dialog;

import android.view.View;
import android.widget.PopupWindow;

class ShareClickListener implements View.OnClickListener {
    final LongPressPopup owner;
    final PopupWindow popup;
    final String text;

    ShareClickListener(LongPressPopup owner, PopupWindow popup, String text) {
        this.owner = owner;
        this.popup = popup;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        owner.shareHelper.share(text, text, owner.shareHelper.getShareImagePath(),
                "http://m.tripsite.example/guide.aspx");
    }
}
