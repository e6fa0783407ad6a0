/*
 * Dialog button listener that keeps the OrderCruiseShipDetail screen and compares the clicked
 * label against BTN_LEFT and BTN_RIGHT.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class CruiseShipDialogCallback
  implements ButtonClickListener
{
  final OrderCruiseShipDetail detail;

  CruiseShipDialogCallback(OrderCruiseShipDetail detail)
  {
    this.detail = detail;
  }

  public void onButtonClick(String button)
  {
    if (!button.equals("BTN_LEFT"));
    if (button.equals("BTN_RIGHT"));
  }
}
