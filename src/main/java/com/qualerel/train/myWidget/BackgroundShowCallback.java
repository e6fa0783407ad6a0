package com.qualerel.train.myWidget;

/**
 * Told when a drawer has opened, to dim what lies behind it.
 */
public interface BackgroundShowCallback {
	void showBackground();
}
