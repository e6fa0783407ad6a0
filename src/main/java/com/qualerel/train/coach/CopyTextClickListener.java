/*
 * Copies a given text to the system clipboard from a popup action, shows a short toast and closes
 * the popup.
 */
package com.qualerel.train.coach;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.qualerel.util.ToastUtil;

class CopyTextClickListener implements View.OnClickListener {
    final CoachTicketDetailActivity activity;
    final String text;
    final PopupWindow popupWindow;

    CopyTextClickListener(CoachTicketDetailActivity activity, String text, PopupWindow popupWindow) {
        this.activity = activity;
        this.text = text;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // Before Honeycomb only the older android.text ClipboardManager exists, so the text is set
        // on it directly. Newer systems get a plain-text ClipData labelled content.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // Both branches get the service through the activity's context field, so that field
            // must be set before the popup is shown.
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) activity.context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(text);
            ToastUtil.show("复制成功", activity.context);
            popupWindow.dismiss();
        } else {
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) activity.context
                .getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clipData = android.content.ClipData.newPlainText("content", text);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.show("复制成功", activity.context);
            popupWindow.dismiss();
        }
    }
}
