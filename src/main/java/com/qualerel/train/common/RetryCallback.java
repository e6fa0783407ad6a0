/*
 * Single-method callback interface; implementers supply onRetry, the action run on a retry
 * request.
 */
package com.qualerel.train.common;

public interface RetryCallback {
	public void onRetry();
}
