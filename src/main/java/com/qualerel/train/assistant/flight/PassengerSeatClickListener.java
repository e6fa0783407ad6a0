/*
 * Reacts to a tap on one passenger's seat row. It first asks the owning FlightSeatChooseActivity
 * whether the passenger needs a seat choice, then reads the row's success flag. A blocked
 * passenger or a flag of "3" gets a centered MessageDialog2 with no close button. Otherwise the
 * activity's single selectedSeatItem moves to this row, which either opens the rebook dialog or
 * marks the row's button active.
 */
package com.qualerel.train.assistant.flight;

import android.view.Gravity;
import android.view.View;

import com.qualerel.dialog.MessageDialog2;

/**
 * Handles a tap on one passenger's seat row. The row is selected only when the passenger check passes and the
 * change count is not "3".
 */
class PassengerSeatClickListener
  implements View.OnClickListener
{
  final FlightSeatChooseActivity activity;
  final PassengerSeatView seatInfo;

  PassengerSeatClickListener(FlightSeatChooseActivity activity, PassengerSeatView seatInfo)
  {
    this.activity = activity;
    this.seatInfo = seatInfo;
  }

  @Override
  public void onClick(View v)
  {
    // Runs before the flag check, so a passenger who may not choose a seat gets this message even
    // when the flag is "3".
    if (!this.activity.needsSeatChoice(this.seatInfo.getPassenger()))
    {
      // This passenger may not choose a seat
      String message = "1".equals(this.seatInfo.getPassenger().getPassengerType())
          ? "暂不支持该乘机人选座"
          : "暂不支持儿童选座";
      MessageDialog2 dialog = new MessageDialog2(this.activity, new SeatUnsupportedDialogListener(this), View.VISIBLE, message, "确定");
      dialog.showWithGravity(Gravity.CENTER);
      dialog.hideCloseButton();
    }
    else if ("3".equals(this.seatInfo.getSuccessFlag()))
    {
      MessageDialog2 dialog = new MessageDialog2(this.activity, new SeatLimitDialogListener(this), View.VISIBLE,
          "您已用完三次选座的机会,不能再更换座位!", "确定");
      dialog.showWithGravity(Gravity.CENTER);
      dialog.hideCloseButton();
    }
    else
    {
      // The previous row is switched off before the reference is replaced, so at most one row
      // shows as active.
      if (this.activity.selectedSeatItem != null)
        this.activity.selectedSeatItem.updateButtonState(false);
      this.activity.selectedSeatItem = this.seatInfo;
      // A row that already succeeded opens the rebook dialog instead of being highlighted.
      if (this.activity.selectedSeatItem.isSuccess())
      {
        this.activity.showRebookDialog();
      }
      else
      {
        this.activity.selectedSeatItem.updateButtonState(true);
      }
    }
  }
}
