/*
 * Puts the recognized text, in quotes, into the chat screen's result view and makes that view
 * visible; since it touches views, it must run on the UI thread.
 */
package com.qualerel.train.voice;

import android.view.View;

/**
 * Shows what the engine heard in the voice panel.
 */
class RecognizeResultRunnable implements Runnable {
	final VoiceDialogManager manager;
	final String input;

	RecognizeResultRunnable(VoiceDialogManager manager, String input) {
		this.manager = manager;
		this.input = input;
	}

	@Override
	public void run() {
		manager.chatActivity.resultText.setVisibility(View.VISIBLE);
		manager.chatActivity.resultText.setText("\"" + input + "\"");
	}
}
