/*
 * Clears the scenery city search history, removes the history list's footer if one is attached,
 * and redraws the history.
 */
package com.qualerel.train.common;

import android.view.View;

class SceneryCityClearClickListener
  implements View.OnClickListener
{
  final CitySelectSceneryActivity sceneryActivity;

  SceneryCityClearClickListener(CitySelectSceneryActivity activity)
  {
    this.sceneryActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.sceneryActivity.searchHistory.clear(this.sceneryActivity.activity);
    // The count check keeps the code from removing a footer that is not attached.
    if (this.sceneryActivity.oldKeyListView.getFooterViewsCount() > 0)
      this.sceneryActivity.oldKeyListView.removeFooterView(this.sceneryActivity.footerView);
    this.sceneryActivity.refreshHistory();
  }
}
