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
		// featuresMaxLines is kept on the activity as the full count, taken before any limit of four
		// lines is applied here.
		activity.featuresMaxLines = activity.featuresView.getLineCount();
		if (activity.featuresMaxLines > 4) {
			activity.featuresView.setMaxLines(4);
			activity.featuresView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			activity.showMoreLayout.setVisibility(View.VISIBLE);
		} else {
			activity.showMoreLayout.setVisibility(View.GONE);
		}
		// The observer can die once layout ends. Removing from a dead one throws, and removing
		// makes this run only once.
		if (activity.featuresView.getViewTreeObserver().isAlive()) {
			activity.featuresView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}

}
