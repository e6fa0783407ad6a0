package com.qualerel.train.base;

import com.qualerel.entity.base.ResponseHeaderObject;

public interface ResponseCallback {

	public void onHeaderResult(ResponseHeaderObject header);
	public void onObjectResult(Object body);	
	
}
