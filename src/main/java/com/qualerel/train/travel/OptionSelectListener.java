/*
 * Reacts to choices in the fragment's price, hotel and distance option lists. It tells them apart
 * by comparing the adapter with filterAdapters slots 1, 4 and 2. It copies the chosen label into
 * that section's title and logs an analytics event whose label depends on the position. A position
 * beyond the listed cases still sets the title but logs nothing.
 */
package com.qualerel.train.travel;

import android.widget.BaseAdapter;

import com.qualerel.util.AppUtils;

class OptionSelectListener implements OnOptionSelectedListener {
  final TravelListFilterFragment owner;

  OptionSelectListener(TravelListFilterFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onOptionSelected(BaseAdapter adapter, int position)
  {
    // Slot 1 is compared with == and the others with equals. These adapters inherit Object.equals,
    // so every check is by identity.
    if (adapter == this.owner.filterAdapters[1]) {
      // The title takes the label at the same index the list shows, e.g. position 2 shows
      // getPriceRanges()[2].
      this.owner.filterTitleViews[1].setText(this.owner.filterBundle.getPriceRanges()[position]);
      switch (position)
      {
      case 0:
      AppUtils.logEventType0(this.owner.listActivity, 5026, "none");

      break;
      case 1:
      AppUtils.logEventType0(this.owner.listActivity, 5026, "price1500");

      break;
      case 2:
      AppUtils.logEventType0(this.owner.listActivity, 5026, "price1000");

      break;
      case 3:
      AppUtils.logEventType0(this.owner.listActivity, 5026, "price500");

      break;
      case 4:
      AppUtils.logEventType0(this.owner.listActivity, 5026, "price200");

      break;
      case 5:
      AppUtils.logEventType0(this.owner.listActivity, 5026, "price0");
      }

    }
    else if (adapter.equals(this.owner.filterAdapters[4])) {
      // Star labels go to the hotel section's title (slot 4), and event 5020 records which row was
      // picked.
      this.owner.filterTitleViews[4].setText(this.owner.filterBundle.getStarLabels()[position]);

      switch (position)
      {
      case 0:
      AppUtils.logEventType0(this.owner.listActivity, 5020, "none");

      break;
      case 1:
      AppUtils.logEventType0(this.owner.listActivity, 5020, "hotel5");

      break;
      case 2:
      AppUtils.logEventType0(this.owner.listActivity, 5020, "hotel4");

      break;
      case 3:
      AppUtils.logEventType0(this.owner.listActivity, 5020, "hotel2");

      break;
      case 4:
      AppUtils.logEventType0(this.owner.listActivity, 5020, "hotel2");

      break;
      case 5:
      AppUtils.logEventType0(this.owner.listActivity, 5020, "hotel1");
      }

    }
    else if (adapter.equals(this.owner.filterAdapters[2])) {
      // Unlike the other two branches, distance logs through logEventType3 and sets its title only
      // after logging.
      switch (position)
      {
      case 0:
      AppUtils.logEventType3(this.owner.listActivity, 5106, "none");

      break;
      case 1:
      AppUtils.logEventType3(this.owner.listActivity, 5106, "distance50");

      break;
      case 2:
      AppUtils.logEventType3(this.owner.listActivity, 5106, "distance100");

      break;
      case 3:
      AppUtils.logEventType3(this.owner.listActivity, 5106, "distance150");

      break;
      case 4:
      AppUtils.logEventType3(this.owner.listActivity, 5106, "distance200");
      }

      this.owner.filterTitleViews[2].setText(this.owner.filterBundle.getDistanceLabels()[position]);
    }
  }
}
