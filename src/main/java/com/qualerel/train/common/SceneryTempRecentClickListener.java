/*
 * Opens the tapped entry of searchResultList and first closes the soft keyboard if the input
 * method is active.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

class SceneryTempRecentClickListener
  implements AdapterView.OnItemClickListener
{
  final CitySelectSceneryTempActivity tempActivity;

  SceneryTempRecentClickListener(CitySelectSceneryTempActivity activity)
  {
    this.tempActivity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.tempActivity.searchResultList.size() > 0)
    {
      if (this.tempActivity.inputMethodManager.isActive())
        this.tempActivity.inputMethodManager.hideSoftInputFromWindow(this.tempActivity.searchEdit.getWindowToken(), 0);
      // position indexes searchResultList directly; when the list is empty the tap is ignored.
      this.tempActivity.openSearchResult(this.tempActivity.searchResultList.get(position));
    }
  }
}
