/*
 * ScrollView that reports vertical scroll offset changes, and the start and end of touches, to an
 * optional ScrollObserver. Scrolling itself is left to the base class.
 */
package com.qualerel.train.myWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservedScrollView extends ScrollView {

	private ScrollObserver scrollListener;

	public ObservedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// Only the new vertical offset is passed on.
			scrollListener.onScrollChanged(t);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollListener != null) {
			// The masked action keeps pointer index bits from hiding the down or up action. A
			// cancel is reported the same way as an up.
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				scrollListener.onDownMotionEvent();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				scrollListener.onUpOrCancelMotionEvent();
				break;
			default:
				break;
			}
		}
		// The event always reaches the base class, whether or not an observer is set.
		return super.onTouchEvent(ev);
	}

	public void setScrollListener(ScrollObserver listener) {
		scrollListener = listener;
	}

}
