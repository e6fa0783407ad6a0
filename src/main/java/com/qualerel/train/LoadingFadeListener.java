package com.qualerel.train;

import com.a.a.a;
import com.a.a.b;

class LoadingFadeListener implements b {
	final LoadingFadeInTask parent;

	LoadingFadeListener(LoadingFadeInTask parent) {
		this.parent = parent;
	}

	@Override
	public void a(a anim) {
		// 0 is View.VISIBLE; the second layout must be shown before its alpha rises.
		parent.activity.secondLoadingLayout.setVisibility(0);
		com.a.a.i.a(parent.activity.secondLoadingLayout, "alpha",
				new float[] { 0.0F, 1.0F }).a(800L).a();
	}

	@Override
	public void b(a anim) {
		// 8 is View.GONE, so the faded layout no longer takes space.
		parent.activity.loadingLayout.setVisibility(8);
	}

	@Override
	public void c(a anim) {
	}
}
