/*
 * Forwards a click on a segment's stop marker to the matching stop text view, so both open the
 * same stop info dialog.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.TextView;

class StopClickForwardListener implements View.OnClickListener {
	final TextView stopView;
	final FlightInternationalListAdapter adapter;
	
	StopClickForwardListener(FlightInternationalListAdapter adapter, TextView stopView) {
		this.adapter = adapter;
		this.stopView = stopView;
	}

	/*
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// performClick runs the text view's InternationalListStopInfoClickListener for the
		// captured segment.
		stopView.performClick();
	}
}
