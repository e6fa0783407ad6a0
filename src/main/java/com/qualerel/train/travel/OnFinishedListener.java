/*
 * Callback run by CountdownTimerView.notifyFinished after the countdown stops.
 */
package com.qualerel.train.travel;

/**
 * 倒计时完成的回调
 */
public interface OnFinishedListener {
  public void onFinished();
}
