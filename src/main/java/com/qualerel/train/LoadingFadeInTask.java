package com.qualerel.train;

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
		com.a.a.i animator = com.a.a.i.a(activity.loadingLayout, "alpha",
				new float[] { 1.0F, 0.0F }).a(800L);
		animator.a(new LoadingFadeListener(this));
		animator.a();
	}
}
