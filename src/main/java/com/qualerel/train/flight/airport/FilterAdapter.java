/*
 * Backs a filter option list where each row shows one option string and a check icon marking the
 * single selected position. Rows are recycled through a FilterViewHolder kept in the view tag.
 * Each bind attaches a FilterOptionClickListener, which updates selectedPosition, calls the
 * listener and redraws the list.
 */
package com.qualerel.train.flight.airport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

class FilterAdapter extends BaseAdapter {

    final FlightInternationalFilterFragment fragment;

    // 筛选列表选项
    private String[] options;
    /**
     * Index of the checked row. It defaults to the first option and is read on every getView, so a
     * change shows only after the list redraws.
     */
    int selectedPosition = 0;
    OnFilterSelectedListener listener;

    public FilterAdapter(FlightInternationalFilterFragment fragment, String[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null options array yields an empty list rather than failing.
        return options == null ? 0 : options.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the option text.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FilterViewHolder holder;
        // 获取convertView为null，需要加载布局
        if (convertView == null) {
            holder = new FilterViewHolder(this);
            convertView = fragment.activity.layoutInflater.inflate(
                    R.layout.scenery_filter_item_layout, null);

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_left_filter_name);

            holder.checkView = (ImageView) convertView
                    .findViewById(R.id.iv_right_filter_check);

            convertView.setTag(holder);
            // 获取convertView不为null，无需加载布局
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }

        holder.nameView.setText(options[position]);

        // 设置选定项的右侧图标
        if (position == selectedPosition) {
            holder.checkView.setImageResource(R.drawable.btn_xuanzhe_down);
        } else {
            holder.checkView.setImageResource(R.drawable.btn_xuanzhe_up);
        }

        // 设置点击事件监听器
        convertView.setOnClickListener(new FilterOptionClickListener(this, position));

        return convertView;
    }

}
