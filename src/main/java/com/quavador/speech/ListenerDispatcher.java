/*
 * Bridges engine and recorder events to a SpeechListener by posting Android messages to a
 * MessageHandler. The listener therefore runs on the main looper, or on a private HandlerThread
 * when Util reports unit testing, and not on the caller's thread. Alongside the posts it can save
 * the captured PCM as a WAV file. notifyReadyForSpeech opens the file and writes a 44-byte header
 * whose size fields are zero, notifyBufferReceived appends each buffer, and closeWavFile patches
 * both sizes and closes the file. The finishing paths also clear the engine's running flag, and
 * notifyBufferReceived enforces the no-speech timeout.
 */
package com.quavador.speech;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.quavador.AIEngineConfig;
import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.Log;
import com.quavador.common.Util;
import com.quavador.param.LocalWakeupParams;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

final class ListenerDispatcher {

    private HandlerThread handlerThread;
    final SpeechEngine engineRef;
    SpeechListener listener;
    private Handler handler;
    /**
     * Null when no WAV output is being written; set by writeWavHeader and cleared by closeWavFile
     * or by a failed header write.
     */
    private RandomAccessFile wavFile;


    public ListenerDispatcher(SpeechEngine ref) {
        engineRef = ref;
        wavFile = null;

        boolean inUnitTest = false;
        if (Util.isUnitTesting()) {
            inUnitTest = true;
            handlerThread = new HandlerThread("handlerThread-SpeechEngine");
            handlerThread.start();
        }

        // In a unit test the main looper is replaced by the private thread's looper, so
        // MessageHandler callbacks run on that thread instead.
        Looper handlerLooper = inUnitTest ? handlerThread.getLooper() : AIEngineConfig.getContext().getMainLooper();
        handler = new MessageHandler(this, handlerLooper);
    }


    /**
     * Any earlier file is closed first so that its sizes get patched. When the path has no parent
     * directory, no file is opened and wavFile stays null.
     */
    private synchronized void writeWavHeader(File file) throws IOException {
        closeWavFile();

        File parentDir = file.getParentFile();
        if (parentDir != null) {
            if (parentDir.exists()) {
                if (parentDir.isFile()) {
                    // A regular file that has the parent directory's name is deleted so that
                    // mkdirs can create the directory in its place.
                    parentDir.delete();
                    parentDir.mkdirs();
                }
            } else {
                parentDir.mkdirs();
            }

            wavFile = new RandomAccessFile(file, "rw");
            int sampleRate = engineRef.audioRecord.getSampleRate().getValue();
            int channelCount = engineRef.audioRecord.getAudioChannel();
            int format = engineRef.audioRecord.getAudioEncoding();
            // Bytes per frame are the channel count times the encoding value. For example, one
            // channel, encoding value 2 and 16000 Hz give blockAlign 2, a byte rate of 32000 and a
            // last field of 16.
            int blockAlign = channelCount * format;

            // RandomAccessFile writes numbers big-endian, so each number is byte-reversed into
            // WAV's little-endian order. The two zero writes are size placeholders that
            // closeWavFile fills in.
            wavFile.writeBytes("RIFF");
            wavFile.writeInt(0);
            wavFile.writeBytes("WAVE");
            wavFile.writeBytes("fmt ");
            wavFile.writeInt(Integer.reverseBytes(16));
            wavFile.writeShort(Short.reverseBytes((short) 1));
            wavFile.writeShort(Short.reverseBytes((short) channelCount));
            wavFile.writeInt(Integer.reverseBytes(sampleRate));
            wavFile.writeInt(Integer.reverseBytes(sampleRate * blockAlign));
            wavFile.writeShort(Short.reverseBytes((short) blockAlign));
            wavFile.writeShort(Short.reverseBytes((short) (blockAlign << 3)));
            wavFile.writeBytes("data");
            wavFile.writeInt(0);
        }
    }

    public final void notifyBeginOfSpeech() {
        Message.obtain(handler, MessageHandler.MSG_BEGINNING_OF_SPEECH).sendToTarget();
    }

    public final void notifyRmsChanged(float rmsdB) {
        Message.obtain(handler, MessageHandler.MSG_RMS_CHANGED, rmsdB).sendToTarget();
    }

    /**
     * A null error only finishes recording and posts nothing. A non-null error closes the file and
     * clears running before the listener hears of it.
     */
    public final void notifyError(AIError error) {
        //noinspection ConstantConditions
        String recordId = error != null ? error.getRecordId() : engineRef.recordId;
        if (error != null) {
            Log.w(SpeechEngine.TAG, "SpeechEngine.onError():" + error.toString());
            finishRecording(true);
            Message.obtain(handler,
                    MessageHandler.MSG_ERROR,
                    error).sendToTarget();
        } else {
            finishRecording(true);
        }
    }

    /**
     * Results are dropped once the engine's stopped flag is set, for example by handleError.
     * Recording is finished before the post, so the file is closed and running is false when
     * onResults runs.
     */
    public final void notifyResults(AIResult engineResult) {
        if (!engineRef.stopped.get()) {
            String recordId = engineResult.getRecordId();
            finishRecording(true);

            AIResult clientResult = engineResult;

            Log.d(SpeechEngine.TAG, clientResult.toString());
            Message.obtain(
                    handler,
                    MessageHandler.MSG_RESULTS,
                    clientResult).sendToTarget();
        }
    }

    /**
     * The header is written on the calling thread before posting. If it fails, the listener
     * receives the ready info with its audio file set to null.
     */
    public final void notifyReadyForSpeech(SpeechReadyInfo readyInfo) {
        final String audioFile = readyInfo.getAudioFile();
        if (audioFile != null) {
            try {
                writeWavHeader(new File(audioFile));
            } catch (Exception e) {
                readyInfo.setAudioFile(null);
                wavFile = null;
                e.printStackTrace();
                Log.e(SpeechEngine.TAG, e.getMessage());
            }
        }

        Message.obtain(handler,
                MessageHandler.MSG_READY_FOR_SPEECH,
                readyInfo
        ).sendToTarget();
    }

    /**
     * The sizes are patched at the fixed offsets of the 44-byte header. For example, a file of
     * 32044 bytes gets a RIFF size of 32036 at offset 4 and a data size of 32000 at offset 40.
     */
    private synchronized void closeWavFile() {
        if (wavFile != null) {
            try {
                int wavLength = (int) wavFile.length();
                wavFile.seek(4);
                wavFile.writeInt(Integer.reverseBytes(wavLength - 8));
                wavFile.seek(40);
                wavFile.writeInt(Integer.reverseBytes(wavLength - 44));
            } catch (Exception e) {
                Log.e(SpeechEngine.TAG, e.getMessage());
            } finally {
                try {
                    wavFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This is cleared in finally, so later buffers skip writing even if patching or
                // closing failed.
                wavFile = null;
            }
        }
    }

    /**
     * The listener message is posted before the disk write. A write failure closes the file for
     * the rest of the session.
     */
    public final void notifyBufferReceived(byte[] data, long duration) {
        final Object[] args = new Object[]{data, duration};
        Message.obtain(handler,
                MessageHandler.MSG_BUFFER_RECEIVED,
                args
        ).sendToTarget();

        if (wavFile != null) {
            try {
                wavFile.write(data, 0, data.length);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(SpeechEngine.TAG, e.getMessage());
                closeWavFile();
            }
        }

        // The check is made on every buffer. With noSpeechTimeout 5000, a buffer arriving 5001 ms
        // after the start while vadStatus is still 0 or -1 raises error 70904 through handleError.
        // Local wakeup params are exempt.
        if (engineRef.noSpeechTimeout > 0 && engineRef.vadEnabled && (engineRef.vadStatus == 0 || engineRef.vadStatus == -1) &&
                System.currentTimeMillis() - engineRef.recordStartTime > engineRef.noSpeechTimeout &&
                !LocalWakeupParams.class.isInstance(SpeechEngine.currentParams)) {
            engineRef.handleError(new AIError(70904, "没有检测到语音", engineRef.recordId));
        }
    }

    public final void notifyEndOfSpeech() {
        Message.obtain(handler, MessageHandler.MSG_END_OF_SPEECH).sendToTarget();
        closeWavFile();
    }

    /**
     * Passing false leaves the file open and the running flag set, so the session keeps recording
     * after these results.
     */
    public final void notifyLastResults(AIResult engineResult) {
        if (!engineRef.stopped.get()) {
            String recordId = engineResult.getRecordId();
            finishRecording(false);

            AIResult clientResult = engineResult;
            Message.obtain(
                    handler,
                    MessageHandler.MSG_RESULTS,
                    clientResult).sendToTarget();
        }
    }

    /**
     * Only true does anything: it closes the WAV file and clears running, and calling it again
     * just repeats the flag write.
     */
    void finishRecording(boolean finish) {
        if (finish) {
            closeWavFile();
            engineRef.running.set(false);
            Log.i(SpeechEngine.TAG, "finish:" + engineRef.running.get());
        }
    }
}
