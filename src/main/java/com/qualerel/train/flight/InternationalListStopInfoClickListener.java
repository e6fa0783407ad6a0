/*
 * Opens an HTML notice dialog with the stop city and stop duration of one flight segment, captured
 * when its stop label is bound.
 */
package com.qualerel.train.flight;

import android.view.View;

import com.qualerel.dialog.HtmlNoticeDialog;
import com.qualerel.entity.Flight.FlightSegmentObject;

class InternationalListStopInfoClickListener implements View.OnClickListener {
	final FlightSegmentObject stopSegment;
	final FlightInternationalListAdapter adapter;

	InternationalListStopInfoClickListener(FlightInternationalListAdapter adapter,
			FlightSegmentObject stopSegment) {
		this.adapter = adapter;
		this.stopSegment = stopSegment;
	}

	/*
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		HtmlNoticeDialog dialog = new HtmlNoticeDialog(adapter.activity);
		dialog.setTitleText("经停信息");
		// The <br> separates the two lines because HtmlNoticeDialog takes HTML content; the labels
		// read stop city and stop duration.
		dialog.setContentText("经停城市：" + stopSegment.getStopCityName()
				+ "<br>经停时长：" + stopSegment.getStopTime());
		dialog.show();
	}
}
