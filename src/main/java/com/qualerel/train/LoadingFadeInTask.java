package com.qualerel.train;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Touches activity views, so it must run on the main thread.
 */
class LoadingFadeInTask implements Runnable {
	final LoadingActivity activity;

	LoadingFadeInTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Fade the first loading layout out; the listener fades the second one in
		ObjectAnimator animator = ObjectAnimator.ofFloat(activity.loadingLayout, "alpha",
				new float[] { 1.0F, 0.0F }).setDuration(800L);
		animator.addListener(new LoadingFadeListener(this));
		animator.start();
	}
}
