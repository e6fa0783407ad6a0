/*
 * Clears the temp screen's saved search keys, removes the history footer if one is attached, and
 * redraws the history.
 */
package com.qualerel.train.common;

import android.view.View;

class SceneryTempClearClickListener
  implements View.OnClickListener
{
  final CitySelectSceneryTempActivity tempActivity;

  SceneryTempClearClickListener(CitySelectSceneryTempActivity activity)
  {
    this.tempActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.tempActivity.oldSearchKeys.clear(this.tempActivity.activity);
    // The count check keeps the code from removing a footer that is not attached.
    if (this.tempActivity.historyListView.getFooterViewsCount() > 0)
      this.tempActivity.historyListView.removeFooterView(this.tempActivity.historyFooterView);
    this.tempActivity.refreshHistory();
  }
}
