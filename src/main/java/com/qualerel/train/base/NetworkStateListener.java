/*
 * Receives general map-SDK events: any network-state report, whatever its error code, shows a
 * network warning toast through the application context, while permission-state reports are
 * ignored.
 */
package com.qualerel.train.base;

import com.baidu.mapapi.MKGeneralListener;
import com.qualerel.util.ToastUtil;

class NetworkStateListener implements MKGeneralListener {
    final TongChengApplication application;

    NetworkStateListener(TongChengApplication app) {
        this.application = app;
    }

    @Override
    public void onGetNetworkState(int iError) {
        ToastUtil.showToast("网络好像不给力哦，建议您查看一下网络状态。", this.application.getApplicationContext());
    }

    @Override
    public void onGetPermissionState(int iError) {
    }
}
