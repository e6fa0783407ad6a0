/*
 * While a finger moves over the letter index, jumps the scenery city list to the section for the
 * letter under the finger.
 */
package com.qualerel.train.common;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class ScenerySityIndexTouchListener
  implements View.OnTouchListener
{
  int position;
  final CitySelectSceneryActivity sceneryActivity;
  String selectedLetter;

  ScenerySityIndexTouchListener(CitySelectSceneryActivity activity)
  {
    this.sceneryActivity = activity;
    this.selectedLetter = "";
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // pointToPosition gives -1 when the finger is not over a row, and then nothing happens, but
    // the touch is still consumed.
    this.position = this.sceneryActivity.tagListView.pointToPosition((int)event.getX(), (int)event.getY());
    if (this.position >= 0)
    {
      // Clamps to the last letter: with 27 letters, position 30 becomes 26, so the modulo below
      // leaves it unchanged.
      if (this.position >= this.sceneryActivity.tagNames.length)
        this.position = (-1 + this.sceneryActivity.tagNames.length);
      this.selectedLetter = this.sceneryActivity.tagNames[(this.position % this.sceneryActivity.tagNames.length)];
      // A touch on the letter already marked as selected leaves the list alone.
      if (this.position != ((TagListAdapter)this.sceneryActivity.tagListView.getAdapter()).selectedPosition)
      {
        // Letter to section index to list position; a -1 at either step stops the jump.
        int i = this.sceneryActivity.sectionAdapter.headerAdapter.getPosition(this.selectedLetter);
        if (i != -1)
        {
          int j = this.sceneryActivity.sectionAdapter.getPositionForSection(i);
          if (j != -1)
            this.sceneryActivity.cityListView.setSelection(j);
        }
      }
    }
    return true;
  }
}
