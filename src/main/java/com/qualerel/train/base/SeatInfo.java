/*
 * Listener notified through notifyShared; TongChengApplication keeps a list of them in
 * shareListeners.
 */
package com.qualerel.train.base;

public interface  SeatInfo {
	public void notifyShared();
}
