/*
 * Receives the online seat request's result for FlightSeatChooseActivity. An error passes the
 * header to the failure view and cross-fades it against the progress bar. A success cross-fades
 * the scroll view in, stores the response body and draws the seat map.
 */
package com.qualerel.train.assistant.flight;

import com.qualerel.entity.ResBodyFlight.GetOnlineSeatResponseBody;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.train.base.ResponseCallback;
import com.qualerel.train.scenery.sceneryUtils.FadeUtil;

class SeatResponseListener
  implements ResponseCallback
{
  final FlightSeatChooseActivity activity;

  SeatResponseListener(FlightSeatChooseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onError(ResponseHeaderObject header)
  {
    this.activity.failureView.showError(header);
    FadeUtil.crossFade(this.activity.failureView, this.activity.progressBar);
  }

  @Override
  public void onSuccess(Object result)
  {
    FadeUtil.crossFade(this.activity.scrollView, this.activity.progressBar);
    // Assumes the result is a ResponseTObject whose body is a GetOnlineSeatResponseBody; any other
    // type throws ClassCastException.
    ResponseTObject response = (ResponseTObject)result;
    this.activity.seatMapResponse = ((GetOnlineSeatResponseBody)response.getResBodyTObject());
    // Called only after seatMapResponse has been stored on the line above.
    this.activity.renderSeatMap();
  }
}
