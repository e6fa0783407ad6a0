/*
 * Copies the measured size of the tag index list into its TagListAdapter once, then refreshes the
 * adapter.
 */
package com.qualerel.train.common;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class ScenerySityPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final CitySelectSceneryActivity sceneryActivity;

  ScenerySityPreDrawListener(CitySelectSceneryActivity activity)
  {
    this.sceneryActivity = activity;
  }

  @Override
  public boolean onPreDraw()
  {
    // Zero means the size is not recorded yet. If the view still measures 0, the copy runs again
    // on a later pre-draw. Returning true lets each draw go ahead.
    if (((TagListAdapter)this.sceneryActivity.tagListView.getAdapter()).listHeight == 0)
    {
      ((TagListAdapter)this.sceneryActivity.tagListView.getAdapter()).listHeight = this.sceneryActivity.tagListView.getHeight();
      ((TagListAdapter)this.sceneryActivity.tagListView.getAdapter()).listWidth = this.sceneryActivity.tagListView.getWidth();
      ((TagListAdapter)this.sceneryActivity.tagListView.getAdapter()).notifyDataSetChanged();
    }
    return true;
  }
}
