/*
 * Process-wide singleton that drives the Baidu location client and delivers fixes to one
 * registered LocationCallback. startLocating restarts the client and requests a fix. When a
 * TimeoutListener is set, it also starts a timeout task tagged with the request time.
 * LocationReceiver and LocationTimeoutTask then share this object's package fields
 * (lastRequestTime, pendingTag, timeoutThread, singleShot, waitingForResult) to decide which of
 * the two finishes the request. locateIfStale reuses the last fix while it is under two minutes
 * old, and reset stops the client and drops both listeners.
 */
package com.qualerel.train.map;

import android.app.Dialog;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.qualerel.util.AppConfig;
import com.qualerel.util.ToastUtil;

/**
 * 利用百度地图获取经纬帮助类
 */
public class LocationHelper {

    private static LocationHelper instance = null;

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity.
            instance = new LocationHelper(context.getApplicationContext());
        }
        return instance;
    }

    // 2分钟内可用上一次的位置信息
    private final long cacheValidMillis = 2 * 60 * 1000;
    
    // 百度定位客户端
    private LocationClient locationClient;
    private Context context;

    // 定位监听
    private BDLocationListener locationListener;
    /**
     * Five seconds between scans, so the client keeps reporting until stopped.
     */
    private final int scanIntervalMillis = 5 * 1000;
    private LocationHelper(Context context) {
        this.context = context;
        initClient();
        registerListener();
    }
    
    private void initClient() {
        locationClient = new LocationClient(context.getApplicationContext()); 
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationMode.Hight_Accuracy);
        option.setOpenGps(true); // 打开GPS
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setServiceName("tongcheng");
        option.setAddrType("all"); // 定位信息中包含位置信息
        option.setIsNeedAddress(true); // 新增返回地址信息接口
        // With a nonzero scan span the client delivers repeated results; LocationReceiver stops it
        // after the first accepted one when singleShot or waitingForResult is set.
        option.setScanSpan(scanIntervalMillis); // 定位间隔
        option.setPriority(1);
        option.disableCache(true);
        locationClient.setLocOption(option);
    }
    
    private void registerListener(){
        locationListener = new LocationReceiver(this);
        locationClient.registerLocationListener(locationListener);
    }
    
    public synchronized void stopLocation() {
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    LocationCallback callback;
    BDLocation lastLocation;

    boolean waitingForResult;
    /**
     * Staleness is judged on ToastUtil.locationTime, which LocationReceiver updates on each
     * accepted fix. Example: a fix from 90 s ago is within 120000 ms, so the callback gets
     * lastLocation at once and no dialog is shown; at 150 s the dialog is shown and a new request
     * starts. On the cached path a null lastLocation is reported as failure, and nothing is
     * reported when no callback is set.
     */
    public void locateIfStale(final Dialog dailog) {
        if (System.currentTimeMillis() - ToastUtil.locationTime >= cacheValidMillis) {
            if (dailog != null) {
                dailog.show();
            }
            // Makes the receiver stop the client after the next accepted fix even though
            // singleShot is false.
            waitingForResult = true;
            startLocating(false);
        } else {
            if (callback != null) {
                if (lastLocation != null) {
                    callback.locationSuccess(lastLocation);
                } else {
                    callback.locationFailure();
                }
            }
        }

    }

    private TimeoutListener timeoutListener;

    public void setTimeoutListener(TimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Ten seconds, the time the timeout task sleeps before giving up on a request.
     */
    long timeoutMillis = 10 * 1000;
    boolean singleShot;
    //第一次定位，可能会超时，该次定位的回调不处理
    String pendingTag; // 如果已经超时，如果收到回调，该值应不等于空
    public void startLocating(boolean singleShot) {
        // Stopping first means every request begins from a fresh client start.
        stopLocation();
        // When location is unavailable the callback gets an immediate failure and no timeout is
        // started.
        if (!AppConfig.isLocationAvailable(context) || locationClient == null) {
            if (callback != null) {
                callback.locationFailure();
            }
            return;
        }
        this.singleShot = singleShot;
        if (!locationClient.isStarted()) {
            locationClient.start();
        }
        locationClient.requestLocation(); // 获取经纬度
        // The request time doubles as the tag linking this request to its timeout thread;
        // LocationReceiver compares against it to recognise results that arrive after a timeout.
        lastRequestTime = System.currentTimeMillis();
        //建立定位超时子线程task，若超时将停止当前定位
        if (getTimeoutListener() != null) {
            // Without a TimeoutListener no timeout runs, so a request that never yields a result
            // never ends on its own.
            startTimeoutThread("" + lastRequestTime);
        }
    }

    private synchronized void startTimeoutThread(String tag) {
        // Clears any tag left by an earlier timeout before the new task starts.
        pendingTag = null;
        timeoutThread = new Thread(new LocationTimeoutTask(this, tag));
        // The thread name carries the tag so LocationReceiver interrupts only the timeout of the
        // current request.
        timeoutThread.setName(tag);
        timeoutThread.start();
    }

    Thread timeoutThread;
    long lastRequestTime;
    public synchronized TimeoutListener getTimeoutListener() {
        return timeoutListener;
    }

    public void reset() {
        stopLocation();
        // After reset, results that still arrive update the cached location but are delivered to
        // no one.
        setCallback(null);
        setTimeoutListener(null);
    }

    public LocationClient getLocationClient() {
        return locationClient;
    }

    
}
