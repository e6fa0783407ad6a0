// Stand-in for the speech SDK's QuavaDorEngine: the app's engine entry, handing on to the in-process com.quavador.speech.SpeechEngine.
package com.quavador.client;

import com.quavador.AIEngineConfig;
import com.quavador.param.BaseRequestParams;
import com.quavador.speech.SpeechEngine;
import com.quavador.speech.SpeechListener;

public class QuavaDorEngine {
	private final SpeechEngine engine;

	public QuavaDorEngine(SpeechListener listener, AIEngineConfig config) {
		engine = new SpeechEngine(listener, config);
	}

	public void start(BaseRequestParams params) {
		engine.start(params);
	}

	public void stop() {
		engine.stop();
	}

	public void cancel() {
		engine.cancel();
	}
}
