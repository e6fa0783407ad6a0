/*
 * ViewPager passes each page's offset from the centre, and the page's scale, horizontal shift and
 * opacity are all derived from that offset alone.
 */
package com.qualerel.train.common;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink a little and fade as they slide off, so the next image seems to come forward.
 */
class ImagePageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.85f;
	private static final float MIN_ALPHA = 0.5f;

	final CommonImageShowActivity activity;

	ImagePageTransformer(CommonImageShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void transformPage(View view, float position) {
		// Pages more than one width away are hidden only by opacity and keep their last scale and
		// shift.
		if (position < -1 || position > 1) {
			view.setAlpha(0);
			return;
		}
		// E.g. position -0.1 gives scale 0.9 and alpha about 0.67. From offset 0.15 outward, scale
		// stays 0.85 and alpha 0.5.
		float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
		float verticalMargin = view.getHeight() * (1 - scale) / 2;
		float horizontalMargin = view.getWidth() * (1 - scale) / 2;
		view.setTranslationX(position < 0 ? horizontalMargin - verticalMargin / 2 : -horizontalMargin + verticalMargin / 2);
		view.setScaleX(scale);
		view.setScaleY(scale);
		view.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
	}
}
