/*
 * Feeds the fragment's scenery list (type 1) or days list (type 2) into a ListView behind a
 * synthetic "全部" first row. Any other type gives an empty list. Each row is drawn by a
 * FilterItemView of the same type.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class FilterItemAdapter extends BaseAdapter {
  int type;
  final TravelListFilterFragment owner;

  public FilterItemAdapter(TravelListFilterFragment owner, int type)
  {
    this.owner = owner;
    this.type = type; }

  @Override
  public int getCount() {
    // Adds one row for the "全部" entry, e.g. 3 day objects give a count of 4.
    return this.type == 1 ? this.owner.sceneryObjects.size() + 1 : this.type == 2 ? this.owner.dayObjects.size() + 1 : 0;
  }

  @Override
  public Object getItem(int position) {
    // Shifts the index by one because row 0 has no backing object, so position 1 maps to element
    // 0.
    return this.type == 1 ? this.owner.sceneryObjects.get(position - 1) : this.type == 2 ? this.owner.dayObjects.get(position - 1) : null;
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    FilterItemView v = null;
    // Builds a row once and afterwards only rebinds the recycled view.
    if (convertView == null) {
      v = new FilterItemView(this.owner, this.owner.listActivity, this.type);
    }
    else {
      v = (FilterItemView)convertView;
    }
    v.bindItem(position);
    return v;
  }
}
