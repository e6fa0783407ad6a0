/*
 * Button callback for the dialog shown when no seat changes are left. It keeps the click listener
 * that built it, and its handler changes no state for any tag.
 */
package com.qualerel.train.assistant.flight;

import com.qualerel.dialog.ButtonClickListener;

class SeatLimitDialogListener
  implements ButtonClickListener
{
  final PassengerSeatClickListener clickListener;

  SeatLimitDialogListener(PassengerSeatClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  @Override
  public void onButtonClick(String buttonTag)
  {
    if (buttonTag.equals("BTN_LEFT"));
    while (!buttonTag.equals("BTN_RIGHT"))
      return;
  }
}
