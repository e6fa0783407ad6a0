/*
 * Touch handler for the letter side bar of the city list. It maps the touch point to a letter row
 * in the bar, finds that letter's section through the section adapter and scrolls the city list to
 * the section's first row.
 */
package com.qualerel.train.vacation;

import android.view.MotionEvent;
import android.view.View;

import com.qualerel.train.scenery.sceneryUtils.TagListAdapter;

class CitySideBarTouchListener implements View.OnTouchListener {
    int	position;
    String selectedLetter;
    final CitySelectLayout layout;
    
    CitySideBarTouchListener(CitySelectLayout citySelectLayout) {
    	this.layout = citySelectLayout;
        this.selectedLetter = "";
    }
    
    public boolean onTouch(View v, MotionEvent event) {
      // pointToPosition gives -1 (INVALID_POSITION) off any row; such touches change nothing but
      // are still consumed.
      this.position = this.layout.tagList.pointToPosition((int)event.getX(), (int)event.getY());
      
      if (this.position >= 0) {
        // Clamps to the last letter, e.g. with 26 letters a position of 30 becomes 25.
        if (this.position >= this.layout.tagNames.length) {
          this.position = (this.layout.tagNames.length - 1);
        }
        this.selectedLetter = this.layout.tagNames[(position % this.layout.tagNames.length)];
        // No scrolling when the touched row is the tag adapter's selectedPosition.
        if (this.position != ((TagListAdapter)layout.tagList.getAdapter()).selectedPosition) {
          // Letter to section index, then section to first list row; -1 at either step leaves the
          // list where it is.
          int positionOfGroup = this.layout.sectionAdapter.headerAdapter.getPosition(this.selectedLetter);
          
          if (positionOfGroup != -1) {
            int positionOfCity = this.layout.sectionAdapter.getPositionForSection(positionOfGroup);
            
            if (positionOfCity != -1) {
            	this.layout.cityList.setSelection(positionOfCity);
            }
          }
        }
      }
      
      // Returning true for every event keeps delivering move events, so dragging along the bar
      // keeps scrolling.
      return true;
    }
}
