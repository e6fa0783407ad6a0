// Stand-in for Alipay's secure-pay service interface (IAlixPay): Pay answers "not paid" (4006, the order was not paid).
package com.alipay.android.app;

import android.os.IBinder;

public interface IAlixPay {
	String Pay(String orderInfo);

	void registerCallback(IRemoteServiceCallback callback);

	void unregisterCallback(IRemoteServiceCallback callback);

	public static abstract class Stub implements IAlixPay {
		private static boolean paid;

		/** For a test only: makes the next payments answer paid (9000) or not. */
		public static void setPaid(boolean isPaid) {
			paid = isPaid;
		}

		/** No Alipay service runs here: whatever was bound, the stand-in service answers. */
		public static IAlixPay asInterface(IBinder binder) {
			return new IAlixPay() {
				@Override
				public String Pay(String orderInfo) {
					if (paid) {
						return "resultStatus={9000};memo={};result={" + orderInfo + "}";
					}
					return "resultStatus={4006};memo={订单支付失败};result={}";
				}

				@Override
				public void registerCallback(IRemoteServiceCallback callback) {
				}

				@Override
				public void unregisterCallback(IRemoteServiceCallback callback) {
				}
			};
		}
	}
}
