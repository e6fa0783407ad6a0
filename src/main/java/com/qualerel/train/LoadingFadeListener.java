package com.qualerel.train;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

class LoadingFadeListener extends AnimatorListenerAdapter {
	final LoadingFadeInTask parent;

	LoadingFadeListener(LoadingFadeInTask parent) {
		this.parent = parent;
	}

	@Override
	public void onAnimationStart(Animator anim) {
		// The second layout must be shown before its alpha rises.
		parent.activity.secondLoadingLayout.setVisibility(View.VISIBLE);
		ObjectAnimator.ofFloat(parent.activity.secondLoadingLayout, "alpha",
				new float[] { 0.0F, 1.0F }).setDuration(800L).start();
	}

	@Override
	public void onAnimationEnd(Animator anim) {
		// GONE, so the faded layout no longer takes space.
		parent.activity.loadingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator anim) {
	}
}
