// Stand-in for the speech SDK's AIAudioRecord (the microphone): starts and stops as asked, on the main thread; it hears nothing.
package com.quavador.audio;

import android.os.Handler;
import android.os.Looper;

import com.quavador.AISampleRate;

/**
 * Mono 16-bit. What the user said is not recorded here: the recogniser stand-in (AIEngine) answers
 * from its setting, so no audio buffers are delivered.
 */
public class AIAudioRecord implements IAudioRecord {
	private final AISampleRate sampleRate;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AIRecordListener listener;
	private boolean recording;

	AIAudioRecord(AISampleRate sampleRate) {
		this.sampleRate = sampleRate != null ? sampleRate : AISampleRate.SAMPLE_RATE_16K;
	}

	public static IAudioRecord create(AISampleRate sampleRate) {
		return new AIAudioRecord(sampleRate);
	}

	@Override
	public boolean start() {
		if (recording) {
			return false;
		}
		recording = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (recording && listener != null) {
					listener.onRecordStarted();
				}
			}
		});
		return true;
	}

	@Override
	public void stop() {
		if (!recording) {
			return;
		}
		recording = false;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onRecordStopped();
				}
			}
		});
	}

	/** Stops without reporting. */
	@Override
	public void cancel() {
		recording = false;
	}

	@Override
	public void release() {
		recording = false;
	}

	@Override
	public int calcAudioSize(int seconds) {
		return seconds * sampleRate.getValue() * getAudioChannel() * getAudioEncoding();
	}

	@Override
	public void setAIRecordListener(AIRecordListener listener) {
		this.listener = listener;
	}

	@Override
	public AISampleRate getSampleRate() {
		return sampleRate;
	}

	@Override
	public int getAudioChannel() {
		return 1;
	}

	@Override
	public int getAudioEncoding() {
		return 2;
	}
}
