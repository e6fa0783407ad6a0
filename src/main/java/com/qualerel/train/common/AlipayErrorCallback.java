/*
 * Dialog listener attached to the payment exception dialog; it keeps the AlipayResultHandler that
 * created it and compares the clicked label against BTN_LEFT and BTN_RIGHT.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class AlipayErrorCallback
  implements ButtonClickListener
{
  final AlipayResultHandler handler;

  AlipayErrorCallback(AlipayResultHandler ahandler)
  {
    this.handler = ahandler;
  }

  public void onButtonClick(String button)
  {
    if (!button.equals("BTN_LEFT"));
    if (button.equals("BTN_RIGHT"));
  }
}
