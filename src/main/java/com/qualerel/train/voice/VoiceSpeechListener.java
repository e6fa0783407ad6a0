package com.qualerel.train.voice;

import android.view.View;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechReadyInfo;

import java.util.Map;

/**
 * The speech engine's callbacks for the voice panel: the volume drives the level animation, a
 * result is routed by what was said, an error ends the session with a hint.
 */
class VoiceSpeechListener implements SpeechListener {
	final VoiceDialogManager manager;

	VoiceSpeechListener(VoiceDialogManager manager) {
		this.manager = manager;
	}

	@Override
	public void onInit(int status) {
	}

	@Override
	public void onError(AIError error) {
		manager.touchHandler.transitionTo(RecordState.ERROR);
		manager.chatActivity.resultHintText.setVisibility(View.VISIBLE);
		manager.chatActivity.resultHintText.setText("没有听清您说的话，请长按话筒重新说");
	}

	@Override
	public void onResults(AIResult result) {
		manager.handleRecognition((String) result.getResultObject());
		manager.touchHandler.transitionTo(RecordState.FINISHED);
	}

	@Override
	public void onReadyForSpeech(SpeechReadyInfo info) {
	}

	@Override
	public void onBeginningOfSpeech() {
	}

	@Override
	public void onBufferReceived(byte[] buffer, long duration) {
	}

	@Override
	public void onRmsChanged(float rmsdB) {
		manager.chatActivity.updateVolume(rmsdB);
	}

	@Override
	public void onEndOfSpeech() {
	}

	@Override
	public void onEvent(int type, Map params) {
	}
}
