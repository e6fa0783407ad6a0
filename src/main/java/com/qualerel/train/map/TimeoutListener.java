/*
 * Notified by LocationTimeoutTask when a location request gets no result within the helper's
 * timeout.
 */
package com.qualerel.train.map;

/**
 * 定位超时监听
 * 
 */
public interface TimeoutListener {
    public abstract void overTime();
}
