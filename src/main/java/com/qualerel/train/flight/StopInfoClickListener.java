/*
 * Click listener on the order-write page that opens a notice dialog with the stop city and stop
 * time of one flight segment.
 */
package com.qualerel.train.flight;

import android.view.View;

import com.qualerel.dialog.HtmlNoticeDialog;
import com.qualerel.entity.Flight.FlightSegmentObject;

class StopInfoClickListener implements View.OnClickListener {
   final FlightInterOrderWriteActivity writeActivity;
   final FlightSegmentObject segment;

   StopInfoClickListener(FlightInterOrderWriteActivity writeActivity, FlightSegmentObject segment) {
      this.writeActivity = writeActivity;
      this.segment = segment;
   }

   @Override
   public void onClick(View view) {
      // The dialog is built with the write page's activity field, not with the write page object
      // itself.
      HtmlNoticeDialog dialog = new HtmlNoticeDialog(this.writeActivity.activity);
      dialog.setTitleText("经停信息");
      // The city and time are joined with a <br> tag, so the text is passed to HtmlNoticeDialog as
      // markup.
      dialog.setContentText("经停城市：" + this.segment.getStopCityName() + "<br>" + "经停时间：" + this.segment.getStopTime());
      dialog.show();
   }
}
