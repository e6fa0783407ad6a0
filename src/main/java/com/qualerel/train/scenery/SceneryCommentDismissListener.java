/*
 * When the popup is dismissed, hides the background view and drops the sort adapter. It then
 * resets the sort arrow, labelled with defaultSortText when sortMode is 1 and with commentSortText
 * otherwise.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.widget.PopupWindow;

class SceneryCommentDismissListener implements PopupWindow.OnDismissListener {
    final SceneryCommentActivity activity;

    SceneryCommentDismissListener(SceneryCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.popupBackground.setVisibility(View.GONE);
        activity.sortAdapter = null;

        if (activity.sortMode == 1) {
            activity.setSortArrow(false, activity.defaultSortText);
        } else {
            activity.setSortArrow(false, activity.commentSortText);
        }
    }
}
