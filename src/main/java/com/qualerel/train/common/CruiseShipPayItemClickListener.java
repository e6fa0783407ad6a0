/*
 * Click listener for the list of payment entries on OrderCruiseShipDetail. The tapped entry's
 * amount goes into the shared paymentBundle. For an unpaid entry, its batch id goes there too, and
 * then payType decides which payment flow the detail screen starts.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.vacation.PaymentTimesObject;

import java.util.ArrayList;

class CruiseShipPayItemClickListener
  implements AdapterView.OnItemClickListener
{
  final OrderCruiseShipDetail detail;
  /**
   * Raw list whose items are read as PaymentTimesObject. Row positions index it directly, so it
   * must follow the same order as the list rows.
   */
  final ArrayList paymentTimes;

  CruiseShipPayItemClickListener(OrderCruiseShipDetail detail, ArrayList paymentTimes)
  {
    this.detail = detail;
    this.paymentTimes = paymentTimes;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    PaymentTimesObject pto = (PaymentTimesObject)this.paymentTimes.get(position);
    // The amount is written even for an entry that is already paid, although no payment starts in
    // that case.
    this.detail.paymentBundle.setPayAmount(pto.getPayAmount());
    if ("0".equals(pto.getIsPay()))
    {
      this.detail.paymentBundle.setBatchId(pto.getBatchId());
      // Type 1 calls startPay, 2 calls requestCreditCardList, 22 calls startDepositCardPay, and
      // 230 calls the detail's check method. Any other type sets the bundle but starts nothing.
      if ("1".equals(pto.getPayType()))
        this.detail.startPay();
      else if ("2".equals(pto.getPayType()))
        this.detail.requestCreditCardList();
      else if ("22".equals(pto.getPayType()))
        this.detail.startDepositCardPay();
      else if ("230".equals(pto.getPayType()))
        this.detail.checkWeChat();
    }
  }
}
