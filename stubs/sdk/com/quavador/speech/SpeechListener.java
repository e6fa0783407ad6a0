// Stand-in for the speech SDK's SpeechListener: what a recognition reports, besides init, error and result.
package com.quavador.speech;

import com.quavador.EngineListener;

import java.util.Map;

public interface SpeechListener extends EngineListener {
	void onReadyForSpeech(SpeechReadyInfo info);

	void onBeginningOfSpeech();

	void onBufferReceived(byte[] buffer, long duration);

	void onRmsChanged(float rmsdB);

	void onEndOfSpeech();

	void onEvent(int type, Map params);
}
