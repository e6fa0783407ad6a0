// Stand-in for the speech SDK's LocalWakeupParams: an on-device wake-word session, answered continuously.
package com.quavador.param;

import com.quavador.speech.SpeechParams;

public class LocalWakeupParams extends SpeechParams {
	public LocalWakeupParams() {
		setType("native");
		setCallbackType(5);
	}
}
