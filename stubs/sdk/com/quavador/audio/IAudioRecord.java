// Stand-in for the speech SDK's IAudioRecord: a recorder (microphone or mock).
package com.quavador.audio;

import com.quavador.AISampleRate;

public interface IAudioRecord {
	boolean start();

	void stop();

	void cancel();

	void release();

	/** Bytes recorded in the given number of seconds. */
	int calcAudioSize(int seconds);

	void setAIRecordListener(AIRecordListener listener);

	AISampleRate getSampleRate();

	int getAudioChannel();

	/** Bytes per sample. */
	int getAudioEncoding();
}
