package com.qualerel.util;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Makes the view visible in onAnimationStart(); the other callbacks leave visibility as it is.
 */
final class ShowViewListener extends AnimatorListenerAdapter {
	ShowViewListener(View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	final View view;
}
