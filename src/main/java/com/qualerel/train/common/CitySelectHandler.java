/*
 * Handler that calls bindCityGroups when it receives message 2, which CitySelectLoadRunnable sends
 * after grouping the cities. It ignores all other messages.
 */
package com.qualerel.train.common;

import android.os.Handler;
import android.os.Message;

class CitySelectHandler extends Handler
{
  final MyCitySelectTrainActivity activity;

  CitySelectHandler(MyCitySelectTrainActivity act)
  {
    this.activity = act;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 2:
      this.activity.bindCityGroups();
      break;
    default:
      break;
    }
  }
}
