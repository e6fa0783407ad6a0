// Stand-in for the speech SDK's AIRecordListener: what a recorder reports.
package com.quavador.audio;

public interface AIRecordListener {
	void onBufferReceived(byte[] data, int size);

	void onException(Exception e);

	void onRecordStarted();

	void onRecordStopped();
}
