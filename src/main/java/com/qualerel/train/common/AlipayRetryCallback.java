/*
 * Dialog listener given to the retry dialog that AlipayResultHandler shows for statuses 6001 and
 * 4000; it keeps that handler and checks the clicked label.
 */
package com.qualerel.train.common;

import com.qualerel.dialog.ButtonClickListener;

class AlipayRetryCallback
  implements ButtonClickListener
{
  final AlipayResultHandler handler;

  AlipayRetryCallback(AlipayResultHandler ahandler)
  {
    this.handler = ahandler;
  }

  public void onButtonClick(String button)
  {
    if (!button.equals("BTN_LEFT"));
    if (button.equals("BTN_RIGHT"));
  }
}
