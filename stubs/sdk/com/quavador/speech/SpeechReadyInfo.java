// Stand-in for the speech SDK's SpeechReadyInfo: what the listener learns when recording starts.
package com.quavador.speech;

public class SpeechReadyInfo {
	private String recordId;
	private long timestamp;
	private String audioFile;

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getAudioFile() {
		return audioFile;
	}

	public void setAudioFile(String audioFile) {
		this.audioFile = audioFile;
	}
}
