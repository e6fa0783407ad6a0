// Stand-in for the speech SDK's MockAudioRecord (a recorder for tests in place of the microphone): the same silent recorder.
package com.quavador.audio;

import com.quavador.speech.SpeechParams;

public class MockAudioRecord {
	public static IAudioRecord create(SpeechParams params) {
		return AIAudioRecord.create(params.getSampleRate());
	}
}
