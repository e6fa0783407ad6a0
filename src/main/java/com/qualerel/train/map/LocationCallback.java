/*
 * Receives the outcome of a location request: a fix, or notice that none is available.
 */
package com.qualerel.train.map;

import com.baidu.location.BDLocation;

/**
 * 定位回调接口
 * 
 */
public interface LocationCallback {
    public void locationSuccess(BDLocation addr);

    public void locationFailure();
}
