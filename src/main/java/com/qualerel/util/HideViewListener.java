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
	public void onAnimationStart(Animator paramAnimation) {
	}

	@Override
	public void onAnimationEnd(Animator paramAnimation) {
		this.view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator paramAnimation) {
	}

	final View view;
}
