/*
 * Shares a given text from a popup action. The popup is dismissed first, then the text goes to the
 * share helper as its first two arguments, with the helper's share image.
 */
package com.qualerel.train.coach;

import android.view.View;
import android.widget.PopupWindow;

class GuideClickListener implements View.OnClickListener {
    final CoachTicketDetailActivity activity;
    final PopupWindow popupWindow;
    final String text;

    GuideClickListener(CoachTicketDetailActivity activity, PopupWindow popupWindow, String text) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        activity.shareHelper.share(text, text, activity.shareHelper.getShareImagePath(), "http://m.travelguide.example/guide.aspx");
    }
}
