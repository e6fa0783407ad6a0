/*
 * A dialog that closes on the first touch its views don't consume, then hands that event to
 * Dialog's own handling.
 */
package com.qualerel.train.strategy;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

public class TouchDismissDialog extends Dialog {

	public TouchDismissDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.dismiss();
		return super.onTouchEvent(event);
	}

}
