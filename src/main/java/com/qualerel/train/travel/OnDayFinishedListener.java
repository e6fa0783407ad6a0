/*
 * Callback that CountdownTimerView fires whenever days is zero and time remains.
 */
package com.qualerel.train.travel;

/**
 * 倒计时天数走完的回调
 */
public interface OnDayFinishedListener {

  public void onDayFinished();

}
