/*
 * Handles the payment result message for the scenery payment screen. For what == 1, msg.obj
 * carries a result string, and the status is cut out from between "resultStatus={" and "};memo=".
 * Status "9000" opens the order-success screen with the activity's order data, "6001" or "4000"
 * show a dialog asking the user to pay again, and any other status opens the shared failure
 * screen.
 */
package com.qualerel.train.scenery;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.util.AppUtils;

/**
 * 更新UI
 */
class SceneryPaymentResultHandler extends Handler {
	final SceneryChoosePaymentActivity activity;

	SceneryPaymentResultHandler(SceneryChoosePaymentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		try{
			String resultInfo = (String) msg.obj;
			switch (msg.what) {
				case 1: {
					activity.dismissProgressDialog();
					try {
						// For "resultStatus={9000};memo={}", start is 0, mayStar is 14 and end is
						// 18, giving "9000". A string without "};memo=" makes end -1, so substring
						// throws and the failure dialog below is shown, as it is for a null
						// msg.obj.
						int start=resultInfo.indexOf("resultStatus=");
						int end=resultInfo.indexOf("};memo=");
						int mayStar=start+"resultStatus={".length();
						String resultStatus = resultInfo.substring(mayStar,end);
						// 判断resultStatus 为“9000”则代表支付成功
						if (resultStatus.equals("9000")) {
							AppUtils.logEventType0(activity.activity,4144,null);
							Intent mIntent = new Intent();
							mIntent.setClass(activity, SceneryOrderSuccessActivity.class);
							mIntent.putExtra("sceneryObject", activity.scenery);
							mIntent.putExtra("orderdata", activity.orderData);
							mIntent.putExtra("themeId", activity.themeId);
							mIntent.putExtra("ticketMode", activity.ticketMode);
							mIntent.putExtra("successTipId", activity.successTipId);
							activity.startActivity(mIntent);
						}else {
							if(resultStatus.equals("6001") || resultStatus.equals("4000")){
								MessageDialog mDialog = new MessageDialog(activity, new SceneryPaymentRetryListener(this), View.VISIBLE, "支付取消,请您重新支付！", "取消", "确认", "2");
								mDialog.showCenter();
							}else{
								Intent mIntent = new Intent(activity.mContext,VacationSumbitOrPaymentFailureActivity.class);
								mIntent.putExtra("productId", 3);
								mIntent.putExtra("type", 1);
								activity.startActivity(mIntent);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						MessageDialog mDialog = new MessageDialog(activity, new SceneryPaymentFailureListener(this),
								View.VISIBLE, "支付失败！", "取消", "确认", "2");
						mDialog.showCenter();
					}
					break;
				}
			 	default:
             	break;
            }
			super.handleMessage(msg);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
