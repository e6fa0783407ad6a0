/*
 * While a finger moves over the letter index, jumps the province list to the section for the
 * letter under the finger.
 */
package com.qualerel.train.common;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class SceneryProvinceIndexTouchListener
  implements View.OnTouchListener
{
  int position;
  final CitySelectSceneryProvinceActivity provinceActivity;
  String selectedLetter;

  SceneryProvinceIndexTouchListener(CitySelectSceneryProvinceActivity activity)
  {
    this.provinceActivity = activity;
    this.selectedLetter = "";
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // pointToPosition gives -1 when the finger is not over a row, and then nothing happens, but
    // returning true still consumes the touch.
    this.position = this.provinceActivity.tagListView.pointToPosition((int)event.getX(), (int)event.getY());
    if (this.position >= 0)
    {
      // Clamps to the last letter: with 27 letters, position 30 becomes 26, so the modulo below
      // leaves the position unchanged.
      if (this.position >= this.provinceActivity.tagNames.length)
        this.position = (-1 + this.provinceActivity.tagNames.length);
      this.selectedLetter = this.provinceActivity.tagNames[(this.position % this.provinceActivity.tagNames.length)];
      // A touch on the letter the adapter already marks as selected does not move the list.
      if (this.position != ((TagListAdapter)this.provinceActivity.tagListView.getAdapter()).selectedPosition)
      {
        // The letter is turned into a section index and then into a list position; a -1 at either
        // step leaves the list where it is.
        int i = this.provinceActivity.cityAdapter.headerAdapter.getPosition(this.selectedLetter);
        if (i != -1)
        {
          int j = this.provinceActivity.cityAdapter.getPositionForSection(i);
          if (j != -1)
            this.provinceActivity.cityListView.setSelection(j);
        }
      }
    }
    return true;
  }
}
