/*
 * Handles payment result messages for OrderCruiseShipDetail. A message with what 1 carries the
 * result text. The handler closes the progress dialog, extracts the resultStatus value and routes
 * on it: 9000 opens the success screen with the detail's paymentBundle, 6001 or 4000 shows a retry
 * dialog, and any other status opens the failure screen. A failure while reading the status shows
 * an exception dialog instead. Every message is then passed on to Handler.handleMessage.
 */
package com.qualerel.train.common;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.qualerel.dialog.MessageDialog;
import com.qualerel.train.vacation.VacationSumbitOrPaymentFailureActivity;
import com.qualerel.train.vacation.payment.VacationSubmitOrPaymentSuccessActivity;
import com.qualerel.util.AppUtils;

class AlipayResultHandler extends Handler
{
  final OrderCruiseShipDetail detail;

  AlipayResultHandler(OrderCruiseShipDetail detail)
  {
    this.detail = detail;
  }

  public void handleMessage(Message msg)
  {
    try
    {
      // msg.obj is cast to String before the switch, so a payload of any other type throws
      // ClassCastException; the outer catch only prints it.
      String resultInfo = (String)msg.obj;
      switch (msg.what)
      {
      case 1:
        this.detail.dismissProgressDialog();
        AppUtils.ignore(OrderCruiseShipDetail.appName, resultInfo);
        try
        {
          // For text such as resultStatus={9000};memo={...}, the start skips the fourteen
          // characters of "resultStatus={" and the end stops at "};memo=", leaving 9000. If
          // "};memo=" is absent, endIndex is -1 and substring throws, which leads to the exception
          // dialog below.
          int startIndex = resultInfo.indexOf("resultStatus=");
          int endIndex = resultInfo.indexOf("};memo=");
          String status = resultInfo.substring(startIndex + "resultStatus={".length(), endIndex);
          if (status.equals("9000"))
          {
            Intent intent = new Intent(this.detail.mContext, VacationSubmitOrPaymentSuccessActivity.class);

            intent.putExtra("payType", VacationSubmitOrPaymentSuccessActivity.zfb);

            intent.putExtra("activity_tag", "orderVacationDetail_zfb");
            intent.putExtra("vacationPaymentBundle", this.detail.paymentBundle);
            this.detail.startActivity(intent);
          }
          else if ((status.equals("6001")) || (status.equals("4000")))
          {
            // The retry dialog is built on the application context with AlipayRetryCallback, and
            // it shows two buttons.
            MessageDialog dialog = new MessageDialog(this.detail.getApplicationContext(), new AlipayRetryCallback(this), View.VISIBLE, "支付取消,请您重新支付！", "取消", "确认", "2");

            dialog.showCenter();
          }
          else
          {
            Intent intent = new Intent(this.detail.mContext, VacationSumbitOrPaymentFailureActivity.class);

            intent.putExtra("type", VacationSumbitOrPaymentFailureActivity.pay);

            intent.putExtra("productId", 5);
            this.detail.startActivity(intent);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
          MessageDialog exceptionDialog = new MessageDialog(this.detail.getApplicationContext(), new AlipayErrorCallback(this), View.VISIBLE, "支付出现异常！", "取消", "确认", "2");

          exceptionDialog.showCenter();
        }
        break;
      }

      // This runs after the switch for every message, including what values other than 1.
      super.handleMessage(msg);
    }
    catch (Exception e)
    {
      e.printStackTrace(); }
  }
}
