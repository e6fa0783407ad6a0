/*
 * Touch listener for the letter index column. As the finger moves, the touched letter is mapped to
 * its section in the city list, and the list is scrolled to that section's first row. The position
 * and lastCity fields keep the last touched index and letter between events.
 */
package com.qualerel.train.common;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class CityLetterTouchListener
  implements View.OnTouchListener
{
  int position;
  final MyCitySelectTrainActivity activity;
  String lastCity;

  CityLetterTouchListener(MyCitySelectTrainActivity act)
  {
    this.activity = act;
    this.lastCity = "";
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    // pointToPosition returns -1 when the touch is outside every row, and that skips all the work
    // below.
    this.position = this.activity.tagListView.pointToPosition((int)event.getX(), (int)event.getY());
    if (this.position >= 0)
    {
      // A touch past the end clamps to the last letter. For example, with 26 tags, index 30
      // becomes 25.
      if (this.position >= this.activity.tagList.length)
        this.position = (-1 + this.activity.tagList.length);
      this.lastCity = this.activity.tagList[(this.position % this.activity.tagList.length)];
      // The list scrolls only when the touched index differs from the adapter's selectedPosition.
      // A letter or section that is not found (-1) leaves the list where it is.
      if (this.position != ((TagListAdapter)this.activity.tagListView.getAdapter()).selectedPosition)
      {
        int ret = this.activity.cityAdapter.headerAdapter.getPosition(this.lastCity);
        if (ret != -1)
        {
          int pos = this.activity.cityAdapter.getPositionForSection(ret);
          if (pos != -1)
            this.activity.cityListView.setSelection(pos);
        }
      }
    }
    // This always returns true, so the column consumes every touch event it receives.
    return true;
  }
}
