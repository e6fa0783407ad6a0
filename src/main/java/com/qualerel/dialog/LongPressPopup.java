/*
 * Long-press handler for text views: it highlights the pressed view and shows a popup with copy
 * and share entries beside it. CopyClickListener and ShareClickListener use this object's context
 * and ShareHelper, and PopupDismissListener removes the highlight when the popup closes.
 */
package com.qualerel.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.share.ShareHelper;

public class LongPressPopup implements View.OnLongClickListener {
	// 长按文本时弹出复制/分享popup
	ShareHelper shareHelper;
	Context context;
	private String text;

	public LongPressPopup(Context context, String text) {
		shareHelper = new ShareHelper(context);
		shareHelper.initShare();
		this.context = context;
		this.text = text;
	}

	private void showPopup(final View anchorView, final String text) {
		View popupView = LayoutInflater.from(context).inflate(
				R.layout.popuwindow_paste, null);
		TextView paste = (TextView) popupView.findViewById(R.id.paste);
		TextView share = (TextView) popupView.findViewById(R.id.share);
		final PopupWindow popup = new PopupWindow(popupView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		paste.setOnClickListener(new CopyClickListener(this, text, popup));
		share.setOnClickListener(new ShareClickListener(this, popup, text));
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setOnDismissListener(new PopupDismissListener(this, anchorView));
		// A background drawable lets outside touches dismiss the focusable popup on older platform
		// versions.
		popup.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		// y is 60 px above the anchor's top but at least 150: an anchor at y=400 gives 340, one at
		// y=100 gives 150; x is the anchor's horizontal center.
		int temp = location[1] - 60;
		temp = temp > 150 ? temp : 150;
		popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0]
				+ anchorView.getWidth() / 2, temp);
	}

	@Override
	public boolean onLongClick(View v) {
		if (v instanceof TextView) {
			String text = ((TextView) v).getText().toString();
			showPopup(v, text);
			v.setBackgroundColor(Color.parseColor("#d2e0ee"));
		}
		// Returning false leaves the long click unconsumed for other handling.
		return false;
	}
}
