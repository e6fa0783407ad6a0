package com.qualerel.train.helper;

import com.alipay.android.app.IRemoteServiceCallback;

/**
 * The callback AlipayServiceConnector registers with the Alipay pay service while a payment runs.
 */
class PayRemoteCallback implements IRemoteServiceCallback {
	final AlipayServiceConnector connector;

	PayRemoteCallback(AlipayServiceConnector connector) {
		this.connector = connector;
	}
}
