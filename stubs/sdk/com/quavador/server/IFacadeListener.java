// Stand-in for the speech service app's callback interface (AIDL IFacadeListener): what the service reports to a client.
package com.quavador.server;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.speech.SpeechReadyInfo;

import java.util.Map;

public interface IFacadeListener extends IInterface {
	void onInit(int status);

	void onReadyForSpeech(SpeechReadyInfo info);

	void onBeginningOfSpeech();

	void onBufferReceived(byte[] buffer, long id);

	void onRmsChanged(float rmsdB);

	void onEndOfSpeech();

	void onError(AIError error);

	void onResult(AIResult result);

	void onEvent(int type, Map params);

	/** The client-side object the service calls. */
	public static abstract class Stub extends Binder implements IFacadeListener {
		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
