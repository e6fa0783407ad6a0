/*
 * Runs one speech session at a time on top of AIEngine and an IAudioRecord. start fills the static
 * currentParams, opens the recorder, starts the engine and stores the callback type under the
 * returned record id. Audio flows from the recorder through RecordCallback into engine.feed, and
 * the engine reports back through run, which separates JSON volume/VAD and error messages from
 * results and routes them to ListenerDispatcher. running blocks a second start and is cleared by
 * finishRecording, resetRecording, or stop for callback type 5. stopped lets handleError report at
 * most one error per session and silences later results.
 */
package com.quavador.speech;

import com.quavador.AIEngine;
import com.quavador.AIEngineConfig;
import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.AISampleRate;
import com.quavador.BaseListener;
import com.quavador.ISpeechEngine;
import com.quavador.audio.AIAudioRecord;
import com.quavador.audio.IAudioRecord;
import com.quavador.audio.MockAudioRecord;
import com.quavador.common.AIConstant;
import com.quavador.common.Log;
import com.quavador.common.Util;
import com.quavador.localservice.LocalConfig;
import com.quavador.localservice.LocalWakeupConfig;
import com.quavador.param.BaseRequestParams;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechEngine implements AIEngine.aiengine_callback, ISpeechEngine {

    final static String TAG = SpeechEngine.class.getName();
    boolean vadEnabled = false;
    private boolean nativeMode = false;
    SpeechStats stats = new SpeechStats();
    ListenerDispatcher dispatcher = new ListenerDispatcher(this);
    private RecordCallback recordCallback = new RecordCallback(this);
    /**
     * The field is static, so every SpeechEngine instance shares the params of the latest start.
     */
    static SpeechParams currentParams;
    AIEngine engine;
    IAudioRecord audioRecord;
    String recordId;
    long recordStartTime;
    /**
     * It starts true, so handleError does nothing before the first start.
     */
    AtomicBoolean stopped = new AtomicBoolean(true);
    AtomicBoolean running = new AtomicBoolean(false);
    int noSpeechTimeout;
    int vadStatus = -1;       //-1非法状态 0-vad_idle 1-vad_start 2-vad_end
    /**
     * This is the byte limit from calcAudioSize for the max speech time; zero or less disables the
     * cap.
     */
    int maxRecordDataSize;
    int recordedBytes;

    /**
     * A JSON subtype is decoded to a UTF-8 string, and any other subtype keeps the raw bytes as
     * the result object.
     */
    private static AIResult buildResult(int type, int subType, String recordId, byte[] data) {
        AIResult engineResult = new AIResult();
        engineResult.setResultObject(subType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON ? Util.newUTF8String(data) : data);
        engineResult.setRecordId(recordId);
        engineResult.setTimestamp(System.currentTimeMillis());
        engineResult.setResponseType(type);
        engineResult.setResultType(subType);
        return engineResult;
    }

    public SpeechEngine(SpeechListener listener, AIEngineConfig config) {
        this.createEngine(listener, config);
    }

    /**
     * getAndSet makes only the first error after a start take effect. The finally block still
     * reports it to the dispatcher if release or cancel throws.
     */
    final void handleError(AIError error) {
        if (!stopped.getAndSet(true)) {
            try {
                if (audioRecord != null) {
                    audioRecord.release();
                }

                if (engine != null) {
                    engine.cancel();
                }
            } finally {
                dispatcher.notifyError(error);
            }
        }
    }

    /**
     * Returns null after reporting 70901, or after reporting 70903 if the recorder fails to
     * start.
     */
    private IAudioRecord createAudioRecord() {
        AISampleRate sampleRate = currentParams.getSampleRate();
        IAudioRecord iAudioRecord;
        if (currentParams.isUseMock()) {
            iAudioRecord = MockAudioRecord.create(currentParams);
        } else {
            iAudioRecord = AIAudioRecord.create(sampleRate);
        }

        if (iAudioRecord == null) {
            AIError error = new AIError(70901, "无法获取录音设备!");
            handleError(error);
            return null;
        } else {
            audioRecord = iAudioRecord;
            iAudioRecord.setAIRecordListener(recordCallback);
            maxRecordDataSize = iAudioRecord.calcAudioSize(currentParams.getMaxSpeechTimeS());
            Log.d(TAG, "maxRecordDataSize: " + maxRecordDataSize);

            boolean success = iAudioRecord.start();
            if (!success) {
                AIError error = new AIError(70903, "录音失败!");
                handleError(error);
                return null;
            }
            return iAudioRecord;
        }
    }

    /**
     * Clearing the map makes late engine callbacks for earlier record ids return -1 in run. The
     * stopped flag is left untouched.
     */
    private void resetRecording() {
        recordIdTypes.clear();
        running.set(false);

        if (audioRecord != null) audioRecord.cancel();
        if (audioRecord != null) audioRecord.release();
    }

    @Override
    public void cancel() {
        resetRecording();
        if (engine != null) {
            engine.cancel();
        }
    }

    @Override
    public void createEngine(BaseListener listener, AIEngineConfig config) {
        AIEngine engine = new AIEngine(config);
        setSpeechListener((SpeechListener) listener);
        engine.init(AIEngineConfig.getContext(), listener);
        this.engine = engine;
    }

    @Override
    public String getInfo(int key) {
        return engine.getInfo(key);
    }


    /**
     * Returns true when the JSON has an errId or error key. Null or unparsable text gives false.
     */
    public boolean porcessErrorCallbak(String json) {
        boolean isError = false;
        try {
            if (json != null) {
                JSONObject root = new JSONObject(json);
                if (root.has("errId") || root.has("error")) {
                    isError = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isError;
    }


    /**
     * Returns true when the message carried a volume, or a vad_status that was handled while VAD
     * is enabled. run then treats it as consumed.
     */
    public boolean processVadCallback(String json) {
        boolean post = false;
        try {
            if (json != null) {
                JSONObject root = new JSONObject(json);
                if (root.has("volume")) {
                    double volume = root.getDouble("volume");
                    dispatcher.notifyRmsChanged((float) volume);
                    post = true;
                }
                // VAD only moves forward: -1 or 2 to 0 on idle, 0 to 1 on start (posting begin of
                // speech), and 1 to 2 on end. A start seen while still at -1 is ignored.
                if (vadEnabled && root.has("vad_status")) {
                    int vadStat = root.getInt("vad_status");
                    if (vadStat == 0) {
                        if (vadStatus != 0) {
                            vadStatus = 0;
                        }
                    } else if (vadStat == 1) {
                        if (vadStatus == 0) {
                            vadStatus = 1;
                            dispatcher.notifyBeginOfSpeech();
                            Log.d(TAG, "vad_start: " + System.currentTimeMillis());
                        }
                    } else if (vadStat == 2) {
                        if (vadStatus == 1) {
                            vadStatus = 2;
                            Log.d(TAG, "vad_end: " + System.currentTimeMillis());
                            // Stopping the recorder at the VAD end is what ends the capture here.
                            audioRecord.stop();
                        }
                    }
                    // The no-speech timeout is checked here as well as per buffer, but callback
                    // type 5 is exempt.
                    if (noSpeechTimeout > 0 && vadEnabled && (vadStatus == 0 || vadStatus == -1) &&
                            System.currentTimeMillis() - recordStartTime > noSpeechTimeout &&
                            currentParams.getCallbackType() != 5) {
                        handleError(new AIError(70904, "没有检测到语音", recordId));
                    }
                    return true;
                }
            }
        } catch (JSONException e) {
            // A JSONException, such as a non-numeric volume, propagates out of run as a
            // RuntimeException.
            throw new RuntimeException(e);
        }
        return post;
    }

    /**
     * 释放资源，此方法应该在引擎销毁前被调用
     */
    @Override
    public void release() {
        resetRecording();

        if (engine != null) {
            engine.destroy();
        }
    }

    /**
     * Maps each started record id to its callback type. It is locked by start and run and cleared
     * by resetRecording.
     */
    private Map<String, Integer> recordIdTypes = new HashMap<String, Integer>();

    @Override
    public int run(byte[] bRecordId, int subCbType, byte[] data, int length) {
        // The id bytes are trimmed, and the data is copied to length bytes because data may be
        // longer.
        String recordId = new String(bRecordId).trim();
        byte[] fixedData = new byte[length];
        System.arraycopy(data, 0, fixedData, 0, length);

        Log.i(TAG, new String(data).trim());
        Log.i(TAG, "[subCbType = " + subCbType + ", recordId = " + recordId + ", data.length() = " + fixedData.length + "]");
        // find out the callback type by recordid.
        int cbType;
        // An unknown id returns -1 without notifying anyone.
        synchronized (recordIdTypes) {
            Integer cbTypeInteger = recordIdTypes.get(recordId);
            if (cbTypeInteger == null) {
                Log.w(TAG, "recordid not found in type-hashmap, unknown type!");
                return -1;
            }
            cbType = cbTypeInteger;
        }
        if (subCbType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
            Log.i(TAG, "callback:" + new String(fixedData).trim());
            // The VAD parse runs first, so a message with a volume is consumed even if it also
            // carries an error key.
            if (processVadCallback(new String(fixedData))) {
                return 0;
            } else if (porcessErrorCallbak(new String(fixedData))) {
                Log.i(TAG, "onError:" + running.get());
                // An error is reported only while a session is running.
                if (running.get() && subCbType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
                    handleError(new AIError(Util.newUTF8String(fixedData), recordId));
                }
                return 0;
            }
        }
        Log.i(TAG, "cbType:" + cbType);
        // Types 8 to 10 finish with any subtype, type 5 delivers JSON results while recording
        // continues, and type 6 finishes on JSON only. Other types are ignored.
        switch (cbType) {
            case 8:
            case 9:
            case 10:
                AIResult engineResult = buildResult(cbType, subCbType, recordId, fixedData);
                engineResult.setLast(true);
                dispatcher.notifyResults(engineResult);
                break;
            case 5: {
                if (subCbType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
                    AIResult engineResult1 = buildResult(cbType, subCbType, recordId, fixedData);
                    engineResult1.setLast(true);
                    dispatcher.notifyLastResults(engineResult1);
                    if (nativeMode) {
                        LocalConfig localConfig = this.engine.getConfig().getLocalConfig();
                        if (localConfig != null && localConfig instanceof LocalWakeupConfig) {
                            LocalWakeupConfig wakeupConfig = (LocalWakeupConfig) localConfig;
                            if (wakeupConfig.isStopAudioOnWakeUpSuccess()) {
                                String nativeRes = (String) engineResult1.getResultObject();
                                try {
                                    JSONObject jsonObject = new JSONObject(nativeRes);
                                    // 唤醒值大于3时关闭麦克风和引擎
                                    int state = jsonObject.getJSONObject("result").getInt("wakeupValue");
                                    // A wakeupValue above 3, for example 4, cancels the engine and
                                    // recorder and then stops.
                                    if (state > 3) {
                                        cancel();
                                        stop();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            break;
            case 6:
                if (subCbType == AIConstant.AIENGINE_MESSAGE_TYPE_JSON) {
                    // Finishing before building the result closes the WAV file and clears running
                    // first. notifyResults then repeats the finish harmlessly.
                    dispatcher.finishRecording(true);
                    AIResult engineResult2 = buildResult(cbType, subCbType, recordId, fixedData);
                    engineResult2.setLast(true);
                    dispatcher.notifyResults(engineResult2);
                }
                break;
        }

        return 0;
    }

    public void setSpeechListener(SpeechListener listener) {
        dispatcher.listener = listener;
    }

    /**
     * 开始一次语音的识别
     */
    @Override
    public void start(BaseRequestParams params) {
        // The atomic check rejects a start while a session runs, logging a warning and returning.
        if (!running.compareAndSet(false, true)) {
            Log.w(TAG, "语音引擎已经启动，请取消上一次操作后重新开始!");
            return;
        }
        stopped.set(false);
        currentParams = (SpeechParams) params;

        nativeMode = currentParams.getType().equals("native") ? true : false;
        // vadEnabled is updated only when the engine config enables VAD, so otherwise it keeps its
        // previous value.
        if (engine.getConfig().getVadEnable()) {
            vadEnabled = currentParams.getVadEnable();
        }
        Log.i(TAG, "[LocalType = " + nativeMode + ", VadEnable = " + vadEnabled + "]");
        // The default user id is replaced with the device-derived one before the params are
        // serialized.
        if (currentParams.getUserId().equals("unknown_user_id")) {
            currentParams.setUserId(Util.getUserId(AIEngineConfig.getContext()));
        }
        if (!nativeMode) {
            currentParams.setNetworkQuality(Util.getNetworkQuality(AIEngineConfig.getContext()));
        }

        audioRecord = createAudioRecord();

        if (audioRecord != null) {
            String paramsStr = currentParams.toString();
            Log.i(TAG, "SpeechParams:\t" + paramsStr);

            // Holding the map lock across engine.start makes a run callback on another thread wait
            // until the id's type is stored.
            synchronized (recordIdTypes) {
                recordId = engine.start(paramsStr, this);
                // A null id reports 70902, and handleError releases the already-started recorder.
                if (recordId == null) {
                    AIError error = new AIError(70902, "无法启动语音引擎!");
                    handleError(error);
                    return;
                }
                recordIdTypes.put(recordId, currentParams.getCallbackType());
            }
            Log.i(TAG, "curRecordId : " + recordId + "," + "\tcallbackType : " + currentParams.getCallbackType());
        }
    }

    /**
     * 手动结束本次语音,主动取消请使用cancel
     */
    @Override
    public void stop() {
        // This only stops the recorder. Only callback type 5 also clears running here.
        if (audioRecord != null)
            audioRecord.stop();
        if (currentParams != null
                && currentParams.getCallbackType() == 5) {
            running.set(false);
        }
    }

}
