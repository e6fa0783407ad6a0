/*
 * Clears the highlight LongPressPopup puts on the pressed text view, resetting its background to
 * transparent when the popup is dismissed.
 */
package com.qualerel.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final LongPressPopup owner;
    final View anchorView;

    PopupDismissListener(LongPressPopup owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public void onDismiss() {
        anchorView.setBackgroundColor(Color.TRANSPARENT);

    }
}
