/*
 * Runnable that scrolls the detail's scrollView to its bottom; 130 is View.FOCUS_DOWN.
 */
package com.qualerel.train.common;

class CruiseShipScrollRunnable
  implements Runnable
{
  final OrderCruiseShipDetail detail;

  CruiseShipScrollRunnable(OrderCruiseShipDetail detail)
  {
    this.detail = detail;
  }

  public void run()
  {
    this.detail.scrollView.fullScroll(130);
  }
}
