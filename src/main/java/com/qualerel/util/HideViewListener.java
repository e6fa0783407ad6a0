package com.qualerel.util;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Sets the view GONE in onAnimationEnd(), removing it from layout; the other callbacks do nothing.
 */
final class HideViewListener extends AnimatorListenerAdapter {
	HideViewListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	final View view;
}
