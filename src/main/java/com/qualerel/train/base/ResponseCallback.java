/*
 * Callback pair for a request: onError gets the response header, onSuccess the parsed body.
 */
package com.qualerel.train.base;

import com.qualerel.entity.base.ResponseHeaderObject;

public interface ResponseCallback {

	public void onError(ResponseHeaderObject header);
	public void onSuccess(Object body);	
	
}
