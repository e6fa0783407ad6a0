/*
 * Handles the end-of-payment broadcast from the Payeco plugin for FlightChoosePaymentActivity,
 * reading the respCode in the returned XML. "0000" and "0003" open the success screen with the
 * activity's pay info. "0002" shows a cancel dialog, other codes open the result help screen, and
 * a missing response or a parse error shows a failure toast.
 */
package com.qualerel.train.flight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.payment.PayResultHelpActivity;
import com.qualerel.util.ToastUtil;

public class FlightChoosePaymentPayecoBroadcastReceiver extends
		BroadcastReceiver {
	final FlightChoosePaymentActivity activity;

	public FlightChoosePaymentPayecoBroadcastReceiver(FlightChoosePaymentActivity main) {
		this.activity = main;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.payeco.plugin.payend.broadcast".equals(action)) {
			Bundle bundle = intent.getExtras();
			String upPayRsp = bundle.getString("upPay.Rsp");
			if (upPayRsp != null) {
				byte[] orderInfo = upPayRsp.getBytes();
				try {
					String xmlStr = new String(orderInfo, "utf-8");
					// The incoming broadcast intent is reused for the next screen, so its existing
					// extras go along with it. A respCode that is absent makes this throw, and the
					// exception is reported as a payment failure.
					if (activity.extractXmlValue(xmlStr, "respCode").equals(
							"0000")) {
						intent.putExtra("isSuccess", true);
						intent.putExtra("getFlightOrderPayInfoResBody",activity.payInfo);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setClass(activity.mContext,FlightQuickAlipaySuccessActivity.class);
						activity.startActivity(intent);
					} else if (activity.extractXmlValue(xmlStr, "respCode").equals("0003")){
						intent.putExtra("isSuccess", true);
						intent.putExtra("getFlightOrderPayInfoResBody",activity.payInfo);
						intent.putExtra("yilianCode", "0003");
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setClass(activity.mContext,FlightQuickAlipaySuccessActivity.class);
						activity.startActivity(intent);
					} else if (activity.extractXmlValue(xmlStr, "respCode").equals("0002")) {
						new MessageDialog(activity,
									new PayecoDialogListener(this),
									View.VISIBLE,
									"支付取消,请您重新支付！", "取消", "确认",
									"2")
									.showCenter();
					} else {
						// Other codes reuse the broadcast intent to open the help screen, so its
						// original extras go along, including "upPay.Rsp".
						intent.setClass(activity.mContext,PayResultHelpActivity.class);
						activity.startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show("支付失败", activity);
				}
			} else {
				ToastUtil.show("支付失败", activity);
			}
		}
	}
}
