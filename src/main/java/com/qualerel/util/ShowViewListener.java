package com.qualerel.util;

import android.view.View;

/**
 * Makes the view visible in a(); b() and c() leave visibility as it is.
 */
final class ShowViewListener implements com.a.a.b {
	ShowViewListener(View view) {
		this.view = view;
	}

	@Override
	public void a(com.a.a.a paramAnimation) {
		this.view.setVisibility(View.VISIBLE);
	}

	@Override
	public void b(com.a.a.a paramAnimation) {
	}

	@Override
	public void c(com.a.a.a paramAnimation) {
	}

	final View view;
}
