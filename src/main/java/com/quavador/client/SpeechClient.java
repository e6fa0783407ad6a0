/*
 * Connects a SpeechListener to a remote IService over Android IPC for a "speech" engine session,
 * identified by a sessionId fixed per instance. The constructor calls createEngine. When unbound,
 * a worker thread binds and waits on the instance monitor until onServiceConnected stores the
 * proxy and calls notify, then runs createEngine again to register facadeListener. Each
 * recognition callback from the service, such as buffers, RMS, ready info, results and events, is
 * posted to handler under its own "what" code and passed to the matching listener method. The
 * public calls do nothing while ready is false, and only start a bind while service is null.
 */
package com.quavador.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.quavador.AIEngineConfig;
import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.EngineListener;
import com.quavador.SpeechEngine;
import com.quavador.common.Log;
import com.quavador.common.Util;
import com.quavador.param.BaseRequestParams;
import com.quavador.server.IFacadeListener;
import com.quavador.server.IService;
import com.quavador.speech.SpeechListener;
import com.quavador.speech.SpeechParams;
import com.quavador.speech.SpeechReadyInfo;

import java.util.Map;

public class SpeechClient implements ServiceConnection, SpeechEngine {

    public final static String TAG = SpeechClient.class.getCanonicalName();
    /**
     * What codes used by handler: 0 init, 1 beginning of speech, 2 buffer, 3 end of speech, 4
     * error, 5 ready, 6 results, 8 RMS change, 10 event. Codes 7 and 9 are never posted.
     */
    public final static int MSG_INIT = 0;
    /**
     * Non-null only between onServiceConnected and a disconnect or safelyDisconnectTheService;
     * each remote call checks it first.
     */
    IService service;
    /**
     * 拿到context判断是否安装并启动服务
     */
    private Context context;
    /**
     * Holds the result of Util.ShowInstallGuide from the last createEngine call and gates every
     * other public operation.
     */
    private boolean ready = false;
    /**
     * Lets the connect thread in createEngine end its wait when bindService refused the bind or
     * threw.
     */
    private boolean bindFailed = false;
    /**
     * Sent with every remote call to name this session; it joins the simple class name and the
     * creation time in milliseconds.
     */
    private String sessionId = SpeechClient.class.getSimpleName()
            + System.currentTimeMillis();
    AIEngineConfig config;
    SpeechListener listener;
    /**
     * Created on the thread that builds the client, so every SpeechListener callback runs on that
     * thread's Looper and not on a binder thread.
     */
    Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INIT:
                    listener.onInit(msg.arg1);
                    break;
                case 1:
                    listener.onBeginningOfSpeech();
                    break;
                case 2:
                    // Unpacks the pair posted by onBufferReceived: element 0 is the audio bytes
                    // and element 1 is the boxed long id.
                    Object[] obj = (Object[]) msg.obj;
                    byte[] bs = (byte[]) obj[0];
                    long id = (Long) obj[1];
                    listener.onBufferReceived(bs, id);
                    break;
                case 3:
                    listener.onEndOfSpeech();
                    break;
                case 4:
                    listener.onError((AIError) msg.obj);
                    break;
                case 5:
                    listener.onReadyForSpeech((SpeechReadyInfo) msg.obj);
                    break;
                case 6:
                    listener.onResults((AIResult) msg.obj);
                    break;
                case 8:
                    // The float was autoboxed to Float when it was posted, so this cast unboxes
                    // it.
                    listener.onRmsChanged((Float) msg.obj);
                    break;
                case 10:
                    // The event type travels in arg1; the parameter map travels in obj.
                    listener.onEvent(msg.arg1, (Map) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Registered with the service in createEngine. Every callback posts a Message rather than
     * calling the listener, so listener code runs on the handler's thread.
     */
    private IFacadeListener.Stub facadeListener = new IFacadeListener.Stub() {
        @Override
        public final void onBeginningOfSpeech() {
            Message.obtain(handler, 1).sendToTarget();
        }

        @Override
        public final void onBufferReceived(byte[] buffer, long id) {
            // A Message has only one obj slot, so the buffer and its id are packed into an array;
            // the id is autoboxed to Long.
            Object[] obj = {buffer, id};
            Message.obtain(handler, 2, obj)
                    .sendToTarget();
        }

        @Override
        public final void onEndOfSpeech() {
            Message.obtain(handler, 3).sendToTarget();
        }

        @Override
        public final void onError(AIError error) {
            Message.obtain(handler, 4, error).sendToTarget();
        }

        @Override
        public final void onEvent(int type, Map params) {
            Message.obtain(handler, 10, type, type, params)
                    .sendToTarget();
        }

        @Override
        public final void onInit(int what) {
            com.quavador.common.Log.i(TAG,
                    "OnInit callback in IFcadeListener.Stub");
            // The status goes into arg1, which handleMessage passes to onInit.
            Message.obtain(handler, MSG_INIT, what, what).sendToTarget();
        }

        @Override
        public final void onReadyForSpeech(SpeechReadyInfo speechReadyInfo) {
            Message.obtain(handler, 5,
                    speechReadyInfo).sendToTarget();
        }

        @Override
        public final void onResult(AIResult result) {
            Message.obtain(handler, 6, result).sendToTarget();
        }

        @Override
        public final void onRmsChanged(float rmsdB) {
            Message.obtain(handler, 8, rmsdB).sendToTarget();
        }
    };

    /**
     * The context is read from AIEngineConfig's static getter. createEngine runs at once, so
     * callbacks can be posted before the caller has used the new client.
     */
    public SpeechClient(SpeechListener listener, AIEngineConfig config) {
        this.config = config;
        this.listener = listener;
        this.context = AIEngineConfig.getContext();
        createEngine(this.listener, this.config);
    }

    @Override
    /**
     * 取消本次语音识别录音和识别
     */
    public void cancel() {
        com.quavador.common.Log.d(TAG,
                "Trying to query the cancel from the Service.");
        // When unbound, the cancel is not sent; the call only starts a bind.
        if (ready) {
            if (service == null) {
                Log.d(TAG, "The service was not connected -> connecting.");
                safelyConnectTheService();
            } else {
                Log.d(TAG,
                        "The Service is already connected -> querying the message.");
                try {
                    if (service != null) {
                        service.cancel(sessionId);
                    }
                } catch (RemoteException ex) {
                    Log.e(TAG, "An error occured during the call.");
                }
            }
        }
    }

    @Override
    public void createEngine(EngineListener engineListener, AIEngineConfig config) {
        com.quavador.common.Log.d(TAG,
                "Trying to query the create from the Service.");
        // Recomputed on each call; a false result sends the no-service error and onInit(-1)
        // through postNoService.
        ready = Util.ShowInstallGuide(AIEngineConfig.getContext());
        if (ready) {
            if (service == null) {
                com.quavador.common.Log
                        .d(TAG, "The service was not connected -> connecting.");
                // Binding completes asynchronously, so the wait happens on a new thread and does
                // not block the caller.
                Thread t = new Thread(new Runnable() {
                    public final void run() {
                        // Holding this monitor across the bind and wait means the notify in
                        // onServiceConnected, which synchronizes on the same object, cannot be
                        // missed.
                        synchronized (SpeechClient.this) {
                            safelyConnectTheService();
                            // After the wake-up, the nested createEngine finds service set and
                            // registers the session, and the loop exits because service is no
                            // longer null.
                            while (service == null) {
                                // A refused bind produces no onServiceConnected call, so the
                                // failure is checked before each wait and reported instead of
                                // waiting.
                                if (bindFailed) {
                                    postNoService();
                                    return;
                                }
                                try {
                                    SpeechClient.this.wait();
                                    createEngine(listener, SpeechClient.this.config);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
                t.start();
            } else {
                com.quavador.common.Log.d(TAG,
                        "The Service is already connected -> querying the message.");
                try {
                    if (service != null) {
                        // Marks the engine type and the caller package on config before it is
                        // serialized with toString and sent.
                        config.setUseEngineType("speech");
                        config.setPkgName(AIEngineConfig.getContext()
                                .getPackageName());
                        service.createEngine(sessionId, facadeListener,
                                config.toString());
                    }
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                    Log.e(TAG, "An error occured during the call.");
                }
            }
        } else {
            postNoService();
        }

    }

    /**
     * Posts error code 70920 under what 4 and then init status -1. The single handler queue keeps
     * that order for the listener.
     */
    private void postNoService() {
        AIError error = new AIError(70920,
                "\u65e0\u6cd5\u8fde\u63a5\u5230\u8bed\u97f3\u670d\u52a1,\u8bf7\u786e\u8ba4\u662f\u5426\u5b89\u88c5\u53ca\u7248\u672c\u662f\u5426\u8fc7\u4f4e");
        Message.obtain(handler, 4, error).sendToTarget();
        Message.obtain(handler, MSG_INIT, -1, -1).sendToTarget();
    }

    @Override
    public String getInfo(int infoId) {
        com.quavador.common.Log.d(TAG,
                "Trying to query the getInfo from the Service.");
        if (ready) {
            if (service == null) {
                Log.d(TAG, "The service was not connected -> connecting.");
                safelyConnectTheService();
            } else {
                Log.d(TAG,
                        "The Service is already connected -> querying the message.");
                try {
                    if (service != null) {
                        // Returns null when not ready, when unbound, or when the remote call
                        // throws.
                        return service.getInfo(sessionId, infoId);
                    }
                } catch (RemoteException ex) {
                    Log.e(TAG, "An error occured during the call.");
                }
            }
        }
        return null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.d(TAG, "The service is now connected!");
        synchronized(this){
            // Wraps the binder as an IService proxy, then wakes the thread waiting in
            // createEngine.
            service = IService.Stub.asInterface(binder);
            notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d(TAG, "The connection to the service got disconnected unexpectedly!");
        // Later calls see null and start a new bind before reaching the service.
        service = null;
    }

    @Override
    public void release() {
        com.quavador.common.Log.d(TAG,
                "Trying to query the delete from the Service.");
        if (ready) {
            if (service == null) {
                com.quavador.common.Log
                        .d(TAG, "The service was not connected -> connecting.");
                safelyConnectTheService();
            } else {
                com.quavador.common.Log.d(TAG,
                        "The Service is already connected -> querying the message.");
                try {
                    if (service != null) {
                        service.release(sessionId);
                        // The unbind happens only after the remote release succeeds; a
                        // RemoteException leaves the binding in place.
                        safelyDisconnectTheService();
                    }
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                    Log.e(TAG, "An error occured during the call.");
                }
            }
        }
    }

    /**
     * Binds by explicit component to the fixed server package and class. A refused bind, or any
     * exception from bindService (logged), sets bindFailed.
     */
    public void safelyConnectTheService() {
        /**
         * Safely connect to the service. It's secure to call it while service
         * is already trying to connect.
         */
        if (service == null) {
            Intent intent = new Intent(
                    "quavador.intent.action.bindQuavaDorService");
            intent.setClassName("com.quavador.aiserver",
                    "com.quavador.server.QuavaDorService");
            try {
                // A false return from bindService means the bind was refused. Even on true,
                // service stays null until onServiceConnected runs.
                bindFailed = !this.context.bindService(intent, this,
                        Context.BIND_AUTO_CREATE);
                Log.d(TAG,
                        "The Service will be connected soon (asynchronus call)!");
            } catch (Exception e) {
                bindFailed = true;
                Log.w(TAG, "bind AIService has encountered some troubles");
            }
        }
    }

    /**
     * Used by release after the session has been released on the service side.
     */
    public void safelyDisconnectTheService() {
        /**
         * Safely disconnect from the service. It's secure to call it while
         * service is already trying to disconnect.
         */
        if (service != null) {
            // Cleared before unbindService, so the client counts as unbound even if unbinding
            // throws.
            service = null;
            try {
                this.context.unbindService(this);
                Log.d(TAG, "The connection to the service was closed.!");
            } catch (Exception e) {
                Log.w(TAG, "AIService has been unbinded");
            }
        }
    }

    @Override
    public void start(BaseRequestParams param) {
        com.quavador.common.Log.d(TAG,
                "Trying to query the start from the Service.");
        if (ready) {
            // start continues after starting a bind, but the bind is asynchronous, so service is
            // still null and no request goes out on this call.
            if (service == null) {
                Log.d(TAG, "The service was not connected -> connecting.");
                safelyConnectTheService();
            }
            Log.d(TAG,
                    "The Service is already connected -> querying the message.");
            try {
                if (service != null) {
                    // Requires a SpeechParams; other BaseRequestParams subtypes throw
                    // ClassCastException. Its string form is the request body.
                    service.start(sessionId, ((SpeechParams) param).toString());
                }
            } catch (RemoteException ex) {
                ex.printStackTrace();
                Log.e(TAG, "An error occured during the call.");
            }
        }
    }

    @Override
    public void stop() {
        com.quavador.common.Log.d(TAG,
                "Trying to query the stop from the Service.");
        if (ready) {
            if (service == null) {
                com.quavador.common.Log
                        .d(TAG, "The service was not connected -> connecting.");
                safelyConnectTheService();
            } else {
                com.quavador.common.Log.d(TAG,
                        "The Service is already connected -> querying the message.");
                try {
                    if (service != null) {
                        // Reached only when the service was bound before the call; otherwise stop
                        // only starts a bind.
                        service.stop(sessionId);
                    }
                } catch (RemoteException ex) {
                    Log.e(TAG, "An error occured during the call.");
                }
            }
        }
    }

}
