/*
 * While a finger moves over the letter index, jumps the temp city list to the section for the
 * letter under the finger.
 */
package com.qualerel.train.common;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class SceneryTempIndexTouchListener
  implements View.OnTouchListener
{
  int position;
  final CitySelectSceneryTempActivity tempActivity;
  String selectedLetter;

  SceneryTempIndexTouchListener(CitySelectSceneryTempActivity activity)
  {
    this.tempActivity = activity;
    this.selectedLetter = "";
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // pointToPosition gives -1 when the finger is not over a row, and nothing moves, but the touch
    // is still consumed.
    this.position = this.tempActivity.tagListView.pointToPosition((int)event.getX(), (int)event.getY());
    if (this.position >= 0)
    {
      // Clamps to the last letter: with 27 letters, position 30 becomes 26, so the modulo leaves
      // it unchanged.
      if (this.position >= this.tempActivity.tagNames.length)
        this.position = (-1 + this.tempActivity.tagNames.length);
      this.selectedLetter = this.tempActivity.tagNames[(this.position % this.tempActivity.tagNames.length)];
      // Touching the letter that is already selected does not move the list.
      if (this.position != ((TagListAdapter)this.tempActivity.tagListView.getAdapter()).selectedPosition)
      {
        // Letter to section index to list position; a -1 at either step stops the jump.
        int i = this.tempActivity.cityAdapter.headerAdapter.getPosition(this.selectedLetter);
        if (i != -1)
        {
          int j = this.tempActivity.cityAdapter.getPositionForSection(i);
          if (j != -1)
            this.tempActivity.cityListView.setSelection(j);
        }
      }
    }
    return true;
  }
}
