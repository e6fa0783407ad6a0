/*
 * Links the Alipay service binding to AlipayServiceConnector. On connect it stores the IAlixPay
 * proxy under connector.lock and wakes one thread waiting on that lock; on disconnect it clears
 * the proxy.
 */
package com.qualerel.train.helper;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

class PayServiceConnection implements ServiceConnection {
	final AlipayServiceConnector connector;

	PayServiceConnection(AlipayServiceConnector connector) {
		this.connector = connector;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {
		/*
		 * 获取IAlixPay对象
		 */
		synchronized (connector.lock) {
			// Setting the proxy and notifying inside the same lock means a waiter that checks
			// payService under the lock cannot miss the connection.
			connector.payService = IAlixPay.Stub.asInterface(service);
			connector.lock.notify();
		}

	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		connector.payService = null;
	}
}
