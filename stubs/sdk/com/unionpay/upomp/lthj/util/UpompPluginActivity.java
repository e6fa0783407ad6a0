// Part of the UnionPay UPOMP plug-in stand-in: the plug-in's screen, which returns at once with its answer.
package com.unionpay.upomp.lthj.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

/**
 * Not paid: an empty respCode (the user left the plug-in). Paid only after a test's
 * PluginHelper.setPaid(true): respCode 0000.
 */
public class UpompPluginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String answer = PluginHelper.paid ? "<respCode>0000</respCode><respDesc>支付成功</respDesc>"
				: "<respCode></respCode><respDesc>用户取消支付</respDesc>";
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp>" + answer + "</upomp>";
		Intent result = new Intent();
		result.putExtra("xml", xml.getBytes(StandardCharsets.UTF_8));
		setResult(RESULT_OK, result);
		finish();
	}
}
