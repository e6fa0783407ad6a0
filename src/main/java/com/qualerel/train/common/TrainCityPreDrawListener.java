/*
 * Pre-draw listener that stores the tag list view's height and width in its TagListAdapter once
 * they are known, then asks the adapter to refresh.
 */
package com.qualerel.train.common;

import android.view.ViewTreeObserver;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class TrainCityPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final MyCitySelectTrainActivity activity;

  TrainCityPreDrawListener(MyCitySelectTrainActivity act)
  {
    this.activity = act;
  }

  public boolean onPreDraw()
  {
    // A listHeight of 0 means no size is stored yet. While the view still measures 0 tall, the
    // check repeats on the next pre-draw; after that, the listener does nothing.
    if (((TagListAdapter)this.activity.tagListView.getAdapter()).listHeight == 0)
    {
      ((TagListAdapter)this.activity.tagListView.getAdapter()).listHeight = this.activity.tagListView.getHeight();
      ((TagListAdapter)this.activity.tagListView.getAdapter()).listWidth = this.activity.tagListView.getWidth();
      ((TagListAdapter)this.activity.tagListView.getAdapter()).notifyDataSetChanged();
    }
    // Returning true lets the current draw go ahead.
    return true;
  }
}
