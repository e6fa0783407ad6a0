/*
 * Pays for one order through a bound payment service, then sends the result to a Handler. It waits
 * on the owner's lock until payService is set, registers the owner's callback and calls Pay with
 * the order id. Afterwards it clears bound, unregisters the callback and unbinds the owner's
 * connection. It then posts the returned string as the message object under messageWhat.
 */
package com.qualerel.train.helper;

import android.os.Handler;
import android.os.Message;

import com.qualerel.util.AppUtils;

class ServicePayRunnable implements Runnable {
	
	final AlipayServiceConnector owner;
	final String orderId;
	final int messageWhat;
	final Handler handler;
	
	ServicePayRunnable(AlipayServiceConnector owner, 
			String orderId,
			int messageWhat,
			Handler handler)
	{
		this.owner = owner;
		this.orderId = orderId;
		this.messageWhat = messageWhat;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		try {
			// 绑定服务后，可能service还未连接，这样会报空指针，加个锁及例子进行；
			synchronized ( owner.lock ) { 
				if ( owner.payService == null ){
					owner.lock.wait();
				}
			}

			owner.payService.registerCallback(this.owner.callback);

			String strRet = owner.payService.Pay(orderId); // 使用Pay方法进行支付

			AppUtils.ignore(AlipayServiceConnector.TAG, "After Pay: " + strRet);

			// bound is cleared before unbinding, so the owner sees the connection as gone once
			// payment returns.
			owner.bound = false;
			// 反注册callback
			owner.payService.unregisterCallback(this.owner.callback);
			// 断开连接
			owner.activity.getApplicationContext().unbindService(owner.connection);

			Message msg = new Message();
			msg.what = this.messageWhat;
			msg.obj = strRet;

			handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();

			// Failures use the same what code and send the exception's text as obj, so the
			// receiver tells them apart only by content.
			Message msg = new Message();
			msg.what = this.messageWhat;
			msg.obj = e.toString();

			handler.sendMessage(msg);
		}
	}
}
