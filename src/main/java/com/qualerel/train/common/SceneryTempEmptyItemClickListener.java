package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click handler for the temp city screen that does nothing, so any list it is set on ignores
 * row taps.
 */
class SceneryTempEmptyItemClickListener
  implements AdapterView.OnItemClickListener
{
  final CitySelectSceneryTempActivity tempActivity;

  SceneryTempEmptyItemClickListener(CitySelectSceneryTempActivity activity)
  {
    this.tempActivity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
  }
}
