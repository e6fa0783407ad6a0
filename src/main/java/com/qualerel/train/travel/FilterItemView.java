/*
 * Draws one row of the scenery or days filter list. It inflates the shared filter-item layout once
 * and caches its children in a holder. bindItem then sets the name and check icon for a position.
 * Row 0 is "全部"; other rows read sceneryObjects or dayObjects at position minus one. The icon
 * compares the row with the choice held in the fragment's filterBundle: the hotel keyword for
 * scenery, the sort field for days.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Travel.FilterDaysObject;
import com.qualerel.entity.Travel.FilterSceneryObject;
import com.qualerel.train.R;

class FilterItemView extends LinearLayout {
  FilterItemHolder holder;
  int type;
  final TravelListFilterFragment owner;

  FilterItemView(TravelListFilterFragment owner, Context context, int type)
  {
    super(context);
    this.owner = owner;
    this.type = type;
    // Inflates with this view as the root, so the findViewById calls below find the row's
    // children.
    inflate(owner.listActivity, R.layout.scenery_filter_item_layout, this);

    this.holder = new FilterItemHolder(this.owner);
    this.holder.nameView = ((TextView)findViewById(R.id.tv_left_filter_name));
    this.holder.checkView = ((ImageView)findViewById(R.id.iv_right_filter_check));
  }

  public void bindItem(int position) {
    // btn_xuanzhe_down marks the chosen row, so "全部" gets it only while no keyword or day code is
    // set.
    if (position == 0) {
      this.holder.nameView.setText("全部");

      if (this.type == 1) {
        if (TextUtils.isEmpty(this.owner.filterBundle.getHotelKeyword()))
          this.holder.checkView.setImageResource(R.drawable.btn_xuanzhe_down);
        else {
          this.holder.checkView.setImageResource(R.drawable.btn_xuanzhe_up);
        }
      } else if (this.type == 2) {
        if (TextUtils.isEmpty(this.owner.filterBundle.getSortField()))
          this.holder.checkView.setImageResource(R.drawable.btn_xuanzhe_down);
        else
          this.holder.checkView.setImageResource(R.drawable.btn_xuanzhe_up);
      }
    }
    else if (this.type == 1) {
      FilterSceneryObject sceneryItem = (FilterSceneryObject)this.owner.sceneryObjects.get(position - 1);
      this.holder.nameView.setText(sceneryItem.getSrName());

      if (sceneryItem.getSrName().equals(this.owner.filterBundle.getHotelKeyword()))
        this.holder.checkView.setImageResource(R.drawable.btn_xuanzhe_down);
      else
        this.holder.checkView.setImageResource(R.drawable.btn_xuanzhe_up);
    }
    else if (this.type == 2) {
      FilterDaysObject daysItem = (FilterDaysObject)this.owner.dayObjects.get(position - 1);
      this.holder.nameView.setText(daysItem.getDosName());

      // Matches days by display name. The stored day code is turned back into a name by
      // getDayName, which returns "" for an unknown code, so no day row is marked then.
      if (daysItem.getDosName().equals(this.owner.getDayName(this.owner.filterBundle.getSortField())))
        this.holder.checkView.setImageResource(R.drawable.btn_xuanzhe_down);
      else
        this.holder.checkView.setImageResource(R.drawable.btn_xuanzhe_up);
    }
  }
}
