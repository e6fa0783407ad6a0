/*
 * Button callback for the dialog shown when a passenger may not choose a seat. It keeps the
 * creating click listener, and its handler changes no state for any tag.
 */
package com.qualerel.train.assistant.flight;

import com.qualerel.dialog.ButtonClickListener;

class SeatUnsupportedDialogListener
  implements ButtonClickListener
{
  final PassengerSeatClickListener clickListener;

  SeatUnsupportedDialogListener(PassengerSeatClickListener clickListener)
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
