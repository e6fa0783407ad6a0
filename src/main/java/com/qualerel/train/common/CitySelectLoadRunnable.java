/*
 * Groups the cities first, then sends message 2, so CitySelectHandler binds the groups only after
 * grouping has finished.
 */
package com.qualerel.train.common;

class CitySelectLoadRunnable
  implements Runnable
{
  final MyCitySelectTrainActivity activity;

  CitySelectLoadRunnable(MyCitySelectTrainActivity act)
  {
    this.activity = act;
  }

  public void run()
  {
    this.activity.groupCities();
    this.activity.uiHandler.sendEmptyMessage(2);
  }
}
