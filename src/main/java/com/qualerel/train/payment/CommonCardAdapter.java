/*
 * List adapter that renders the activity's common credit cards as check rows. It reads
 * creditCardList and selectedIndex straight from the activity on every call, so a replaced list
 * shows after notifyDataSetChanged. Rows reuse a view holder stored in the view tag, the first row
 * gets a top-cell background, and the selected row is highlighted with a check icon.
 */
package com.qualerel.train.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;

public class CommonCardAdapter extends BaseAdapter
{

    public CommonCardAdapter(CommonCardListActivity activity, Context context)
    {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public int getCount()
    {
        return activity.creditCardList.size();
    }

    public Object getItem(int position)
    {
        // Returns no item and a zero id; the activity looks cards up by position instead.
        return null;
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        CommonCardViewHolder holder;
        // A fresh row is inflated and its views are looked up once; recycled rows take them from
        // the tag.
        if(convertView == null)
        {
            holder = new CommonCardViewHolder(activity);
            convertView = inflater.inflate(R.layout.simple_list_item_check, null);
            holder.titleText = (TextView)convertView.findViewById(R.id.filter_text);
            holder.checkImage = (ImageView)convertView.findViewById(R.id.filter_checkbox);
            holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.filter_item);
            convertView.setTag(holder);
        } else
        {
            holder = (CommonCardViewHolder)convertView.getTag();
        }
        int backgroundId;
        // Row 0 gets the top cell background and every later row the middle one, e.g. three cards
        // give top, middle, middle.
        if(position == 0)
            backgroundId = R.drawable.selector_cell_top;
        else
            backgroundId = R.drawable.selector_cell_middle;
        holder.itemLayout.setBackgroundResource(backgroundId);
        holder.titleText.setText(activity.creditCardList.get(position).getCreditCardTypeName());
        if(activity.selectedIndex == position)
        {
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.green));
            holder.checkImage.setVisibility(View.VISIBLE);
            holder.checkImage.setBackgroundResource(R.drawable.icon_gou);
        } else
        {
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.c_tcolor_dark));
            // Hiding the check also clears recycled rows that showed it before.
            holder.checkImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    final CommonCardListActivity activity;
    private LayoutInflater inflater;
}
