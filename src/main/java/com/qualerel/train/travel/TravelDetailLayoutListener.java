package com.qualerel.train.travel;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

/** 描述文本超过4行时折叠为4行并显示展开按钮 */
class TravelDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/**
	 * Runs after each global layout, once the description's line count is known.
	 */
	final TravelDetailActivity activity;

	TravelDetailLayoutListener(TravelDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// lineCount is kept on the activity as the full count, taken before any limit of four
		// lines is applied here.
		activity.lineCount = activity.descriptionView.getLineCount();
		if (activity.lineCount > 4) {
			activity.descriptionView.setMaxLines(4);
			activity.descriptionView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			activity.expandView.setVisibility(View.VISIBLE);
		} else {
			activity.expandView.setVisibility(View.GONE);
		}
		// The observer can die once layout ends. Removing from a dead one throws, and removing
		// makes this run only once.
		if (activity.descriptionView.getViewTreeObserver().isAlive()) {
			activity.descriptionView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}

}
