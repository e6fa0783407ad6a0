/*
 * Backs one single-choice filter list in which each row shows a label and a check image, and the
 * row at selectedPosition gets the selected image. A tap on a row goes to a
 * FilterItemClickListener, which updates selectedPosition, calls the registered
 * OnFilterItemSelectedListener and asks for a redraw.
 */
package com.qualerel.train.flight.airport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

class FilterItemAdapter extends BaseAdapter {

    final FlightFilterFragment fragment;
    /**
     * Defaults to the first row; a position outside 0..count-1 leaves no row checked, since no
     * position matches it.
     */
    int selectedPosition = 0;
    private String[] items;
    OnFilterItemSelectedListener selectListener;

    public FilterItemAdapter(FlightFilterFragment flightFilterFragment, String[] items) {
        super();
        fragment = flightFilterFragment;
        this.items = items;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    public void setOnItemSelectListener(OnFilterItemSelectedListener listener) {
        selectListener = listener;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list, as for the airline list before refreshCompanyList has
        // filled it.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call without reusing convertView, through the host
        // activity's inflater reached via the fragment.
        View view = fragment.activity.layoutInflater.inflate(R.layout.scenery_filter_item_layout, null);
        TextView nameText = (TextView) view.findViewById(R.id.tv_left_filter_name);
        ImageView nameCheckbox = (ImageView) view.findViewById(R.id.iv_right_filter_check);
        nameText.setText(items[position]);
        // 选中判断
        if (position == selectedPosition) {
            nameCheckbox.setImageResource(R.drawable.btn_xuanzhe_down);
        } else {
            nameCheckbox.setImageResource(R.drawable.btn_xuanzhe_up);
        }
        view.setOnClickListener(new FilterItemClickListener(this, position));
        return view;
    }

}
