/*
 * Accepts location results for LocationHelper, updates the shared last position, and settles the
 * race with the timeout task. Results with no location or a radius below 1 are dropped. Each
 * accepted one is cached first. It is then swallowed if its request already timed out; otherwise
 * it goes to the callback, the matching timeout thread is interrupted, and the client is stopped
 * for one-shot requests.
 */
package com.qualerel.train.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.qualerel.util.ToastUtil;

class LocationReceiver implements BDLocationListener{
    private final LocationHelper owner;

    LocationReceiver(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveLocation(BDLocation location) { // 接收LBS定位结果
        if (location == null) { // 如果百度地址获取到空值，我们不理这地址
            return;
        }
        if (location.getRadius() < 1) { // 精度半径小于1的结果不处理
            return;
        }

        // Cached before the timeout check, so even a late result refreshes the position that
        // locateIfStale reuses.
        ToastUtil.latitude = location.getLatitude();
        ToastUtil.longitude = location.getLongitude();
        ToastUtil.locationTime = System.currentTimeMillis();
        owner.lastLocation = location;
        
        // pendingTag equals the current request's tag only when its timeout task has already fired
        // and reported overTime, so the callback is not told twice.
        if (owner.pendingTag != null 
                && owner.pendingTag.equals("" + owner.lastRequestTime)) {
            //之前已超时，本次不做处理
            owner.pendingTag = null;
            return; 
        }
        // Any older tag is cleared so it cannot affect later requests.
        owner.pendingTag = null;

        if (owner.callback != null) {
            // 转传给对应的callback
            owner.callback.locationSuccess(location);
        }
        // The name check ensures only the current request's timeout is interrupted; its sleep then
        // ends with InterruptedException, so overTime is not reported.
        if (owner.timeoutThread != null 
                && owner.timeoutThread.getName() != null
                && owner.timeoutThread.getName().equals("" + owner.lastRequestTime)
                ) {
            owner.timeoutThread.interrupt();
            owner.timeoutThread = null;
        }
        if (owner.singleShot 
                || owner.waitingForResult
                ) { // 如果是创建地址监听时获取单次有效地址，则在此关闭定位监听，不再重复获取地址。
            owner.stopLocation();
            owner.waitingForResult = false;
        }
    }

    @Override
    public void onReceivePoi(BDLocation location) {
        
    }
}
