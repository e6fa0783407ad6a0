/*
 * Opens a tapped search-history keyword in the scenery activity and first closes the soft keyboard
 * if the input method is active.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class SceneryCitySuggestClickListener
  implements AdapterView.OnItemClickListener
{
  final CitySelectSceneryActivity sceneryActivity;

  SceneryCitySuggestClickListener(CitySelectSceneryActivity activity)
  {
    this.sceneryActivity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.sceneryActivity.oldSearchKeys.size() > 0)
    {
      if (this.sceneryActivity.inputMethodManager.isActive())
        this.sceneryActivity.inputMethodManager.hideSoftInputFromWindow(this.sceneryActivity.searchTextView.getWindowToken(), 0);
      // position indexes oldSearchKeys directly, so rows must line up one to one with that list;
      // when the list is empty the tap is ignored.
      this.sceneryActivity.onKeywordSelected(this.sceneryActivity.oldSearchKeys.get(position));
    }
  }
}
