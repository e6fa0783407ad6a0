/*
 * ScrollView that forwards its vertical scroll offset, and the start and end of each touch
 * gesture, to an optional SeatScrollCallbacks. With no callbacks set, it behaves as a plain
 * ScrollView.
 */
package com.qualerel.train.assistant.flight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
	
	private SeatScrollCallbacks callbacks;

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Widens the protected View method to public so outside code can read the scroll range; the
	 * value is unchanged.
	 */
	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (callbacks != null) {
			callbacks.onScrollChanged(t);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (callbacks != null) {
			// getActionMasked strips the pointer index, so multi-touch events still match. UP and
			// CANCEL share one callback, and the event still reaches ScrollView so scrolling keeps
			// working.
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				callbacks.onDownMotionEvent();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				callbacks.onUpOrCancelMotionEvent();
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	public void setCallbacks(SeatScrollCallbacks callbacks) {
		this.callbacks = callbacks;
	}

}
