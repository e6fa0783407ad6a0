/*
 * Shrinks and fades each page according to how far it sits from the centre of the pager.
 */
package com.qualerel.train.scenery.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages leaving the screen shrink a little and fade out.
 */
class PageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.85f;
	final SceneryImageDetailActivity activity;

	PageTransformer(SceneryImageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void transformPage(View page, float position) {
		if (position < -1 || position > 1) {
			page.setAlpha(0f);
		} else {
			// A page at 0.1 gets scale and alpha 0.9. From 0.15 out to 1 both stay at 0.85, and
			// past ±1 the page is fully transparent.
			float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
			page.setScaleX(scale);
			page.setScaleY(scale);
			page.setAlpha(scale);
		}
	}
}
