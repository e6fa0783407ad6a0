/*
 * Click handler for the copy entry of the long-press popup: it puts the captured text on the
 * system clipboard, shows a toast through the owner's context and dismisses the popup.
 */
package com.qualerel.dialog;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.PopupWindow;

import com.qualerel.util.ToastUtil;

class CopyClickListener implements View.OnClickListener {
    final LongPressPopup owner;
    final String text;
    final PopupWindow popup;

    CopyClickListener(LongPressPopup owner, String text, PopupWindow popup) {
        this.owner = owner;
        this.text = text;
        this.popup = popup;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Below API 11 only the older text-only clipboard service exists, so setText is used;
        // newer versions take a ClipData labeled content.
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager cmb = (ClipboardManager) owner.context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(text);
            ToastUtil.showToast("复制成功", owner.context);
            popup.dismiss();
        } else {
            android.content.ClipboardManager cmb = (android.content.ClipboardManager) owner.context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("content", text);
            cmb.setPrimaryClip(clip);
            ToastUtil.showToast("复制成功", owner.context);
            popup.dismiss();
        }
    }
}
