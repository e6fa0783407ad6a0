/*
 * Adapter for a ranked list of the hot-list activity's lineList entries. A new row's views are
 * found once and cached in a TravelHotListViewHolder stored as the row's tag, and a recycled row
 * gets that holder back from the tag. When hasNetwork is set, the activity's imageLoaderForList
 * loads each image; otherwise a fixed placeholder drawable is shown.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.ToastUtil;

class TravelHotListAdapter extends BaseAdapter {
    final TravelHotListActivity activity;

    TravelHotListAdapter(TravelHotListActivity activity)
    {
        super();
        this.activity = activity;
    }

    TravelHotListViewHolder holder;

    public int getCount()
    {
        // A null lineList counts as empty, so the adapter can be attached before any data arrives.
        return activity.lineList != null ? activity.lineList.size() : 0;
    }

    public Object getItem(int position)
    {
        return activity.lineList.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup par)
    {
        if (convertView == null) {
            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.travel_hot_list_item, null);
            holder = new TravelHotListViewHolder(activity);
            // The image height is set once per new row. For example, with widthPixels 1080 and
            // 25dp converting to 75px: (1080 - 75) / 2 = 502, then 502 / 4 = 125, then 125 * 3 =
            // 375 px, with each integer division rounding down.
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_hot_list);
            // two columns across the screen width, image kept at a 4:3 ratio
            holder.imageView.getLayoutParams().height = ((activity.dm.widthPixels - ToastUtil.dip2px(activity.getApplicationContext(), 25f)) / 2) / 4 * 3;
            holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_count);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        }
        else {
            holder = (TravelHotListViewHolder) convertView.getTag();
        }
        // A null entry leaves a recycled row showing whatever it held before.
        if (activity.lineList.get(position) != null) {
            if (activity.hasNetwork) {
                activity.imageLoaderForList.displayImage(activity.lineList.get(position).getImg(), activity, holder.imageView);
            }
            else {
                holder.imageView.setImageResource(R.drawable.bg_huisetupian);
            }
            // Rank numbers start at 1, so position 0 shows "1".
            holder.numView.setText((position + 1) + "");
            holder.nameView.setText(activity.lineList.get(position).getMt());
            holder.countView.setText("\u9500\u91cf" + activity.lineList.get(position).getOrdCount());
            holder.priceView.setText("¥" + activity.lineList.get(position).getAd());
        }
        return convertView;
    }
}
