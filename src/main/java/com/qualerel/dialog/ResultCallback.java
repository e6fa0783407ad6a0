/*
 * Callback receiving a status string and a result as JSON text.
 */
package com.qualerel.dialog;

public interface ResultCallback {
	public void onResult(String status, String jsonValue);
}
