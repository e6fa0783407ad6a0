/*
 * Reacts to the Payeco plugin's payment-end broadcast for
 * FlightInternationalChoosePaymentActivity. It reads the "upPay.Rsp" XML, takes its respCode
 * through the activity's getXmlTagValue, and picks the next step. Codes "0000" and "0003" open
 * FlightQuickAlipaySuccessActivity with the order pay info. "0002" shows a dialog asking the user
 * to pay again, and any other code opens PayResultHelpActivity. A missing response or any
 * exception shows a failure toast.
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

public class FlightInternationalChoosePaymentPayecoBroadcastReceiver extends BroadcastReceiver
{
  final FlightInternationalChoosePaymentActivity activity;

  public FlightInternationalChoosePaymentPayecoBroadcastReceiver(FlightInternationalChoosePaymentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    if ("com.payeco.plugin.payend.broadcast".equals(intent.getAction()))
    {
      Bundle extras = intent.getExtras();
      String upPayRsp = extras.getString("upPay.Rsp");
      if (upPayRsp != null)
      {
        try
        {
          // The received intent itself is retargeted and started, so its existing extras,
          // "upPay.Rsp" among them, go along to the next screen.
          String xmlStr = new String(upPayRsp.getBytes(), "utf-8");
          // respCode is read again for each branch that is tried. If getXmlTagValue returns null,
          // the equals call throws and the catch shows the failure toast.
          if (this.activity.getXmlTagValue(xmlStr, "respCode").equals("0000"))
          {
            intent.putExtra("isSuccess", true);
            intent.putExtra("getFlightOrderPayInfoResBody", this.activity.orderPayInfo);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this.activity.mContext, FlightQuickAlipaySuccessActivity.class);
            // Only the "0000" path marks the next screen as international with "isInter"; the
            // "0003" path adds "yilianCode" instead.
            intent.putExtra("isInter", true);
            this.activity.startActivity(intent);
          }
          else if (this.activity.getXmlTagValue(xmlStr, "respCode").equals("0003"))
          {
            intent.putExtra("isSuccess", true);
            intent.putExtra("getFlightOrderPayInfoResBody", this.activity.orderPayInfo);
            intent.putExtra("yilianCode", "0003");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this.activity.mContext, FlightQuickAlipaySuccessActivity.class);
            this.activity.startActivity(intent);
          }
          else if (this.activity.getXmlTagValue(xmlStr, "respCode").equals("0002"))
          {
            new MessageDialog(this.activity, new InternationalPayecoDialogListener(this), View.VISIBLE, "支付取消,请您重新支付！", "取消", "确认", "2").showCenter();
          }
          else
          {
            intent.setClass(this.activity.mContext, PayResultHelpActivity.class);
            this.activity.startActivity(intent);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
          ToastUtil.showToast("支付失败", this.activity);
        }
      }
      else
        ToastUtil.showToast("支付失败", this.activity);
    }
  }
}
