package com.qualerel.train.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Handler;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

import java.util.List;

/**
 * Helper class to interact with Alipay service.
 */
public class AlipayServiceConnector {

	Integer lock = 0;
	IAlixPay payService = null;
	boolean bound = false;
	Activity activity = null;
	static String TAG = "MobileSecurePayer";

	ServiceConnection connection = new PayServiceConnection(this);

	IRemoteServiceCallback callback = new PayRemoteCallback(this);

	public boolean isAlipayClientInstalled() {

		boolean bRet = false;
		// 获取手机中已经安装的服务列表
		List<PackageInfo> pinfos = activity.getPackageManager().getInstalledPackages(0);

		/*
		 * 查看手机中安装的所有服务列表中，是否包含安全支付所需服务
		 */
		for (int i = 0; i < pinfos.size(); i++) {
			String pkname = pinfos.get(i).packageName;
			// 支付宝上的pkname为 com.eg.android.AlipayGphone
			if (pkname.equalsIgnoreCase("com.eg.android.AlipayGphone")) {
				bRet = true;
				break;
			}
		}
		return bRet;
	}

	/**
	 * Start the payment service.
	 * 
	 * @param sign
	 *            signed payment object.
	 * @param handler
	 *            the handler to interact with service callback.
	 * @param what
	 *            handler message id.
	 * @param activity
	 *            parent activity
	 * @return false if this connector was already started, true otherwise.
	 */
	public boolean startPayment(String sign, Handler handler, int what, Activity activity) {

		if (bound) {
			return false;
		}
		bound = true;
		this.activity = activity;

		if (payService == null) {
			String action = IAlixPay.class.getName();
			String servicePackage = "com.alipay.android.app";

			// 服务Action
			if (isAlipayClientInstalled()) {
				action = "com.eg.android.AlipayGphone.IAlixPay";
				servicePackage = "com.eg.android.AlipayGphone";
			}

			Intent serviceIntent = new Intent(action);
			// Android 5 and later bind a service only by an explicit intent
			serviceIntent.setPackage(servicePackage);
			this.activity.getApplicationContext().bindService(serviceIntent,
					connection, Context.BIND_AUTO_CREATE);

		}

		new Thread(new ServicePayRunnable(this, sign, what, handler)).start();

		return true;

	}

}
