/*
 * Runs on the looper chosen by ListenerDispatcher and turns each posted message into the matching
 * SpeechListener callback, casting msg.obj to the type its sender stored. Messages that arrive
 * while the dispatcher has no listener are logged and dropped. The upload-done message instead
 * builds a record-finish log header and uploads it through the engine when the device is online.
 */
package com.quavador.speech;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavador.AIEngineConfig;
import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.common.JSONUtil;
import com.quavador.common.Log;
import com.quavador.common.Util;

import java.util.Map;

import org.json.JSONObject;

final class MessageHandler extends Handler {

    /**
     * The listener is read from the dispatcher for every message, so a setSpeechListener call
     * applies to messages that are still queued.
     */
    private ListenerDispatcher dispatcher;

    MessageHandler(ListenerDispatcher dispatcher, Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    // DON'T CHANGE THE VALUE OF THESE CONSTANTS, 尽量加到尾部.
    static final int MSG_BEGINNING_OF_SPEECH = 1;// 检测到开始说话
    static final int MSG_BUFFER_RECEIVED = 2;// 收到录音数据
    static final int MSG_END_OF_SPEECH = 3;// 语音录制已结束
    static final int MSG_ERROR = 4;// 网络错误或语音识别错误，请到errCode中查看具体错误码
    static final int MSG_READY_FOR_SPEECH = 5;// 语音引擎已准备就绪，可以开始说话
    static final int MSG_RESULTS = 6;// 语音识别结果
    static final int MSG_RMS_CHANGED = 8;// 语音音量改变
    static final int MSG_EVENT = 10;// 事件回调
    static final int MSG_UPLOAD_DATA_DONE = 11;// 上传数据完成后回调

    @Override
    public final void handleMessage(Message msg) {
        Log.d(SpeechEngine.TAG, "mInternalHandler handleMessage, mInternalListener == null:" + (dispatcher.listener == null) + ",msg.what:" + msg.what);
        if (dispatcher.listener != null) {
            switch (msg.what) {
                case MSG_BUFFER_RECEIVED: {
                    // The payload is the Object[]{byte[], Long} built by notifyBufferReceived,
                    // with the duration autoboxed there.
                    Object objectArray[] = (Object[]) msg.obj;
                    byte[] buf = (byte[]) objectArray[0];
                    long duration = (Long) objectArray[1];
                    dispatcher.listener.onBufferReceived(buf, duration);
                }
                break;
                case MSG_READY_FOR_SPEECH:
                    dispatcher.listener.onReadyForSpeech((SpeechReadyInfo) msg.obj);
                    break;
                case MSG_RMS_CHANGED:
                    // The value arrives as a Float boxed by notifyRmsChanged.
                    dispatcher.listener.onRmsChanged((Float) msg.obj);
                    break;
                case MSG_ERROR:
                    dispatcher.listener.onError((AIError) msg.obj);
                    break;
                case MSG_BEGINNING_OF_SPEECH:
                    dispatcher.listener.onBeginningOfSpeech();
                    break;
                case MSG_END_OF_SPEECH:
                    dispatcher.listener.onEndOfSpeech();
                    break;
                case MSG_RESULTS:
                    dispatcher.listener.onResults((AIResult) msg.obj);
                    break;
                case MSG_EVENT:
                    // arg1 is passed through as the first listener argument, and obj must be a
                    // Map.
                    dispatcher.listener.onEvent(msg.arg1, (Map) msg.obj);
                    break;
                case MSG_UPLOAD_DATA_DONE: {
                    SpeechEngine engine = dispatcher.engineRef;
                    String recordID = (String) msg.obj;
                    // The upload needs network access and params set by some earlier start. The
                    // record id comes from msg.obj, and the application id is the fixed value
                    // shown.
                    if (Util.isOnline(AIEngineConfig.getContext()) && SpeechEngine.currentParams != null) {
                        JSONObject header = new JSONObject();
                        String userId = SpeechEngine.currentParams.getUserId();
                        JSONUtil.putQuietly(header, "applicationId", "dummy");
                        JSONUtil.putQuietly(header, "userId", userId);
                        JSONUtil.putQuietly(header, "recordId", recordID);
                        JSONUtil.putQuietly(header, "logType", "RECORDLOG");
                        JSONUtil.putQuietly(header, "logEvent", "ANDROID_SDK_RECORD_FINISH");
                        engine.engine.uploadLog(header);
                    }
                }
                break;
            }
        }
    }
}
