/*
 * Copies the measured size of the tag index list into its TagListAdapter once, then refreshes the
 * adapter.
 */
package com.qualerel.train.common;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class SceneryTempPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final CitySelectSceneryTempActivity tempActivity;

  SceneryTempPreDrawListener(CitySelectSceneryTempActivity activity)
  {
    this.tempActivity = activity;
  }

  @Override
  public boolean onPreDraw()
  {
    // Zero means the size is not recorded yet. If the view still measures 0, the copy repeats on a
    // later pre-draw. Returning true never blocks drawing.
    if (((TagListAdapter)this.tempActivity.tagListView.getAdapter()).listHeight == 0)
    {
      ((TagListAdapter)this.tempActivity.tagListView.getAdapter()).listHeight = this.tempActivity.tagListView.getHeight();
      ((TagListAdapter)this.tempActivity.tagListView.getAdapter()).listWidth = this.tempActivity.tagListView.getWidth();
      ((TagListAdapter)this.tempActivity.tagListView.getAdapter()).notifyDataSetChanged();
    }
    return true;
  }
}
