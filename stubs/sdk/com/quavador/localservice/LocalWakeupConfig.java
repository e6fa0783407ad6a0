// Stand-in for the speech SDK's LocalWakeupConfig: settings of an on-device wake-word engine.
package com.quavador.localservice;

public class LocalWakeupConfig extends LocalConfig {
	private boolean stopAudioOnWakeUpSuccess;

	public boolean isStopAudioOnWakeUpSuccess() {
		return stopAudioOnWakeUpSuccess;
	}
}
