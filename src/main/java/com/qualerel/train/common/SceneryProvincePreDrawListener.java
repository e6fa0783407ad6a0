/*
 * Copies the measured size of the tag index list into its TagListAdapter once, then tells the
 * adapter its data changed.
 */
package com.qualerel.train.common;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class SceneryProvincePreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final CitySelectSceneryProvinceActivity provinceActivity;

  SceneryProvincePreDrawListener(CitySelectSceneryProvinceActivity activity)
  {
    this.provinceActivity = activity;
  }

  @Override
  public boolean onPreDraw()
  {
    // listHeight 0 means the size has not been recorded yet. If the view still measures 0 here,
    // the copy runs again on the next pre-draw. Returning true never cancels the draw.
    if (((TagListAdapter)this.provinceActivity.tagListView.getAdapter()).listHeight == 0)
    {
      ((TagListAdapter)this.provinceActivity.tagListView.getAdapter()).listHeight = this.provinceActivity.tagListView.getHeight();
      ((TagListAdapter)this.provinceActivity.tagListView.getAdapter()).listWidth = this.provinceActivity.tagListView.getWidth();
      ((TagListAdapter)this.provinceActivity.tagListView.getAdapter()).notifyDataSetChanged();
    }
    return true;
  }
}
