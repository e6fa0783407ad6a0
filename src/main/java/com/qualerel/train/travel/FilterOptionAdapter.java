/*
 * Adapter for a fixed list of option strings (price, distance and star sections). It shows one row
 * per string and marks the row at selectedIndex. The selection changes through setSelected or a
 * row tap in OptionClickListener. Both paths tell the listener the new index before redrawing.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

class FilterOptionAdapter extends BaseAdapter
{
  /**
   * Index into options; it starts at 0, the first option.
   */
  int selectedIndex = 0;
  private String[] options;
  OnOptionSelectedListener listener;
  final TravelListFilterFragment owner;

  public FilterOptionAdapter(TravelListFilterFragment owner, String[] options)
  {
    this.owner = owner;
    this.options = options;
  }

  public int getSelected() {
    return this.selectedIndex;
  }

  public void setSelected(int index) {
    this.selectedIndex = index;

    // Fires the listener before the redraw, so a listener calling getSelected already sees the new
    // index.
    if (this.listener != null) {
      this.listener.onOptionSelected(this, index);
    }
    notifyDataSetChanged();
  }

  public void setOnSelectedListener(OnOptionSelectedListener l) {
    this.listener = l;
  }

  @Override
  public int getCount()
  {
    return this.options == null ? 10 : this.options.length;
  }

  @Override
  public Object getItem(int position)
  {
    return Integer.valueOf(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // Inflates a fresh row on every call and ignores convertView. Each row gets its own click
    // listener bound to its position.
    View v = this.owner.listActivity.layoutInflater.inflate(R.layout.scenery_filter_item_layout, null);

    TextView optionName = (TextView)v.findViewById(R.id.tv_left_filter_name);
    ImageView optionCheck = (ImageView)v.findViewById(R.id.iv_right_filter_check);

    optionName.setText(this.options[position]);

    if (position == this.selectedIndex)
      optionCheck.setImageResource(R.drawable.btn_xuanzhe_down);
    else {
      optionCheck.setImageResource(R.drawable.btn_xuanzhe_up);
    }
    v.setOnClickListener(new OptionClickListener(this, position));

    return v;
  }
}
