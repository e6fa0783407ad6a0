// Stand-in for the speech SDK's SpeechEngine interface: the calls of an engine client (SpeechClient, ResClient).
package com.quavador;

import com.quavador.param.BaseRequestParams;

public interface SpeechEngine {
	void createEngine(EngineListener listener, AIEngineConfig config);

	void start(BaseRequestParams params);

	void stop();

	void cancel();

	void release();

	String getInfo(int key);
}
