package com.qualerel.util;

import android.view.View;

/**
 * Sets the view GONE in b(), removing it from layout; a() and c() do nothing.
 */
final class HideViewListener implements com.a.a.b {
	HideViewListener(View view) {
		this.view = view;
	}

	@Override
	public void a(com.a.a.a paramAnimation) {
	}

	@Override
	public void b(com.a.a.a paramAnimation) {
		this.view.setVisibility(View.GONE);
	}

	@Override
	public void c(com.a.a.a paramAnimation) {
	}

	final View view;
}
