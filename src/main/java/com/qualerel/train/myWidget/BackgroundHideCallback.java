package com.qualerel.train.myWidget;

/**
 * Told when a drawer has closed, to undo the dimming.
 */
public interface BackgroundHideCallback {
	void hideBackground();
}
