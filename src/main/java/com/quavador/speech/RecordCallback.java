/*
 * Receives recorder callbacks for one SpeechEngine and drives the session from them. On start it
 * stamps the start time, builds the ready info with the WAV path and resets the per-session
 * counters. Each buffer is size-checked, trimmed, fed to the AIEngine and forwarded to the
 * dispatcher. On stop it releases the recorder, ends speech and stops the engine unless the
 * session was already stopped.
 */
package com.quavador.speech;

import android.media.AudioRecord;

import com.quavador.AIError;
import com.quavador.audio.AIRecordListener;
import com.quavador.common.Log;

import java.io.File;

final class RecordCallback implements AIRecordListener {
    private SpeechEngine engine;

    RecordCallback(SpeechEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onBufferReceived(byte[] data, int result) {
        // Negative read results throw. A negative code other than the three listed gives an
        // exception with a null message.
        if (result < 0) {
            String errorInfo = null;
            switch (result) {
                case AudioRecord.ERROR: {
                    errorInfo = "Read from AudioRecord occur ERROR";
                    break;
                }
                case AudioRecord.ERROR_BAD_VALUE: {
                    errorInfo = "Read from AudioRecord occur ERROR_BAD_VALUE";
                    break;
                }
                case AudioRecord.ERROR_INVALID_OPERATION: {
                    errorInfo = "Read from AudioRecord occur ERROR_INVALID_OPERATION";
                    break;
                }
            }
            throw new RuntimeException(errorInfo);
        }
        engine.recordedBytes += result;

        // A limit of zero or less disables the cap. handleError acts only once per session, and
        // the current buffer is still fed below.
        if (engine.maxRecordDataSize > 0 && engine.recordedBytes > engine.maxRecordDataSize) {
            Log.d(SpeechEngine.TAG, "payloadSize: " + engine.recordedBytes);
            engine.handleError(new AIError(70905,
                    "音频时长超出阈值(" + SpeechEngine.currentParams.getMaxSpeechTimeS() + "s)", engine.recordId));
        }

        // The buffer is copied to the read count, so the engine and listener get only the bytes
        // read this time.
        byte[] output = new byte[result];
        System.arraycopy(data, 0, output, 0, result);
        long duration = System.currentTimeMillis() - engine.recordStartTime;
        engine.engine.feed(output);
        engine.dispatcher.notifyBufferReceived(output, duration);
    }

    @Override
    public final void onException(Exception e) {
        engine.handleError(new AIError(70903,
                "异常: " + e.getMessage(),
                engine.recordId));
    }

    @Override
    public final void onRecordStarted() {
        // This is stamped first, so the ready timestamp, buffer durations and the no-speech
        // timeout all measure from the same instant.
        engine.recordStartTime = System.currentTimeMillis();
        SpeechReadyInfo readyInfo = new SpeechReadyInfo();
        readyInfo.setRecordId(engine.recordId);
        readyInfo.setTimestamp(engine.recordStartTime);
        final String audioFile = SpeechEngine.currentParams.getAudioFilePath();
        // With useRecordIdFilename set, a path "/sdcard/rec" and record id "abc" become
        // "/sdcard/rec/abc.wav". Otherwise the path is used as a file name unchanged.
        readyInfo.setAudioFile(audioFile != null && SpeechEngine.currentParams.isUseRecordIdFilename() ? new File(audioFile, engine.recordId + ".wav").getPath() : audioFile);
        engine.dispatcher.notifyReadyForSpeech(readyInfo);

        // The counters are reset after the ready notice, which opens the WAV file synchronously
        // first.
        engine.noSpeechTimeout = SpeechEngine.currentParams.getNoSpeechTimeout();
        engine.recordedBytes = 0;
        engine.vadStatus = -1;
    }

    @Override
    public final void onRecordStopped() {
        // This is skipped after handleError, which already released the recorder and cancelled the
        // engine.
        if (!engine.stopped.get()) {
            engine.audioRecord.release();
            engine.dispatcher.notifyEndOfSpeech();
            engine.engine.stop();
            Log.d(SpeechEngine.TAG, "called aiEngine.stop() in onRecordStop.");
        }
    }
}
