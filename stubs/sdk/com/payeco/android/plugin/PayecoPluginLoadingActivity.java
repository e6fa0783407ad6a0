// Stand-in for the Payeco pay plug-in's screen: broadcasts its answer "not paid" (respCode 0002, cancelled) and closes.
package com.payeco.android.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Started with the order under "upPay.Req"; sends "com.payeco.plugin.payend.broadcast" with "upPay.Rsp". */
public class PayecoPluginLoadingActivity extends Activity {
	private static boolean paid;

	/** For a test only: makes the next payments answer paid (respCode 0000) or not. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String answer = paid ? "<respCode>0000</respCode><respDesc>支付成功</respDesc>"
				: "<respCode>0002</respCode><respDesc>用户取消支付</respDesc>";
		Intent end = new Intent("com.payeco.plugin.payend.broadcast");
		end.setPackage(getPackageName());
		end.putExtra("upPay.Rsp", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upPay>" + answer + "</upPay>");
		sendBroadcast(end);
		finish();
	}
}
