// Stand-in for the speech SDK's ISpeechEngine: the calls of the in-process engine (com.quavador.speech.SpeechEngine).
package com.quavador;

import com.quavador.param.BaseRequestParams;

public interface ISpeechEngine {
	void createEngine(BaseListener listener, AIEngineConfig config);

	void start(BaseRequestParams params);

	void stop();

	void cancel();

	void release();

	String getInfo(int key);
}
