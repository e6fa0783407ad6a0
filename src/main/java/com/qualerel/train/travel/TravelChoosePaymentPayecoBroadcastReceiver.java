/*
 * Handles the payment plugin's end-of-payment broadcast for the travel payment screen by reading
 * the response code from its XML reply and routing the user on. It relies on the activity it was
 * built with for XML tag lookup, payment info, context and navigation.
 */
package com.qualerel.train.travel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.payment.PayResultHelpActivity;
import com.qualerel.util.ToastUtil;

 public class TravelChoosePaymentPayecoBroadcastReceiver extends BroadcastReceiver
 {   
     
    /**
     * Held so the receiver can start screens from, and finish, the payment activity that
     * registered it.
     */
    final TravelChoosePaymentActivity activity;
     
     public TravelChoosePaymentPayecoBroadcastReceiver(TravelChoosePaymentActivity activity)
     {
         this.activity = activity;
     }
     
	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action are ignored.
		if ("com.payeco.plugin.payend.broadcast".equals(intent.getAction())) {
			String response = intent.getExtras().getString("upPay.Rsp");
			String responseErrorMessage = "支付失败";
			if (response != null) {
				byte[] arrayByte = response.getBytes();
				try {
					// The exception that an unknown charset name would throw is caught below and
					// shown as a failure toast.
					String result = new String(arrayByte, "utf-8");
					// Reuses the received intent, so its extras, including the raw response,
					// travel on to the success screen; finishing closes the payment screen.
					if (activity.getXmlTagValue(result, "respCode").equals("0000")) {
						Intent mIntent = intent;
						mIntent.putExtra("TravelPaymentBundle", activity.paymentInfo);
						mIntent.putExtra("payType", TravelOrderSuccessActivity.ylzf);
						mIntent.putExtra("activity_tag", "travel_choosePayment_ylzf_ok");
						mIntent.setClass(this.activity.mContext, TravelOrderSuccessActivity.class);
						activity.startActivity(mIntent);
						activity.finish();
					}
					else if (activity.getXmlTagValue(result, "respCode").equals("0003")) {
						Intent mIntent = intent;
						mIntent.putExtra("TravelPaymentBundle", activity.paymentInfo);
						mIntent.putExtra("payType", TravelOrderSuccessActivity.ylzffk);
						mIntent.putExtra("activity_tag", "travel_choosePayment_ylzf_fongkong");
						mIntent.setClass(this.activity.mContext, TravelOrderSuccessActivity.class);
						activity.startActivity(mIntent);
						activity.finish();
					}
					else if (activity.getXmlTagValue(result, "respCode").equals("0002")) {
						new MessageDialog(activity, new PayecoReceiverDialogListener(this), View.VISIBLE, "支付取消,请您重新支付！", "取消", "确认", "2")
								.showCenter();
					}
					else {
						Intent mIntent = intent;
						 mIntent.setClass(this.activity.mContext, PayResultHelpActivity.class); 
						 activity.startActivity(mIntent);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show(responseErrorMessage, this.activity);
				}
			} else {
				ToastUtil.show(responseErrorMessage, this.activity);
			}
		}
	}
 
 }
