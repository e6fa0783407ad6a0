/*
 * Adapter listing the popup's destinations as rows of name, checkmark and type icon. Rows are
 * recycled through a TrafficCityViewHolder stored as the view tag. The popup's mode chooses which
 * host-activity selection rows are compared with by name: staNavigationInfo for mode 0,
 * endNavigationInfo for mode 1. The matching row is drawn highlighted.
 */
package com.qualerel.train.travel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.Travel.TravelTrafficInfo;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

public class TrafficCityAdapter extends BaseAdapter
{
    final DestinationSelectPopup owner;
    
    /**
     * Created once from the given context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    
    public TrafficCityAdapter(DestinationSelectPopup activity, Context ctx)
    {
        this.owner = activity;
        inflater = LayoutInflater.from(ctx);
    }
    
    @Override
    public int getCount()
    {
        // Reads the popup's list live, so it must be non-null. Changes appear after
        // notifyDataSetChanged.
        return owner.destinations.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return owner.destinations.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so ids are not stable across data changes.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TrafficCityViewHolder holder;
        // With no recycled row, inflate one and cache its two child views in a holder tag so later
        // binds skip findViewById.
        if (null == convertView)
        {
            holder = new TrafficCityViewHolder(owner);
            convertView = inflater.inflate(R.layout.travel_traffic_city_select_item, null);
            holder.text = (TextView) convertView.findViewById(R.id.filter_text);
            holder.checkbox = (ImageView) convertView.findViewById(R.id.filter_checkbox);
            convertView.setTag(holder);
        }
        else
        {
            holder = (TrafficCityViewHolder) convertView.getTag();
        }
        TravelTrafficInfo filterItem = owner.destinations.get(position);
        // The display text passes through normalizePunctuation and then toHalfWidth. The selection
        // match below compares the raw getName value instead.
        holder.text.setText(AppUtils.toHalfWidth(AppUtils.normalizePunctuation(filterItem.getName())));
        Drawable d = null;
        // Every branch sets colour, checkmark visibility and icon each time, because a recycled
        // row may still carry another destination's highlighted styling.
        if (owner.mode == 0)
        {
            if (owner.activity.staNavigationInfo != null)
            {
                // Matching is by name equality: every row whose name equals the selection's is
                // drawn green, with the icon_gou checkmark and resolveIcon's active variant (third
                // argument true).
                if (filterItem.getName().equals(owner.activity.staNavigationInfo.getName()))
                {
                    holder.text.setTextColor(owner.activity.getResources().getColor(R.color.green));
                    holder.checkbox.setVisibility(View.VISIBLE);
                    holder.checkbox.setBackgroundResource(R.drawable.icon_gou);
                    d = owner.resolveIcon(null, filterItem.getrType(), true);
                    holder.text.setCompoundDrawables(d, null, null, null);
                }
                else
                {
                    holder.text.setTextColor(owner.activity.getResources().getColor(R.color.c_dark_map));
                    holder.checkbox.setVisibility(View.GONE);
                    d = owner.resolveIcon(null, filterItem.getrType(), false);
                    holder.text.setCompoundDrawables(d, null, null, null);
                }
            }
            else
            {
                // With no selection in this mode, every row is drawn unselected.
                holder.text.setTextColor(owner.activity.getResources().getColor(R.color.c_dark_map));
                holder.checkbox.setVisibility(View.GONE);
                d = owner.resolveIcon(null, filterItem.getrType(), false);
                holder.text.setCompoundDrawables(d, null, null, null);
            }
        }
        else if (owner.mode == 1)
        {
            // The same scheme as mode 0, applied against endNavigationInfo.
            if (owner.activity.endNavigationInfo != null)
            {
                if (filterItem.getName().equals(owner.activity.endNavigationInfo.getName()))
                {
                    holder.text.setTextColor(owner.activity.getResources().getColor(R.color.green));
                    holder.checkbox.setVisibility(View.VISIBLE);
                    holder.checkbox.setBackgroundResource(R.drawable.icon_gou);
                    d = owner.resolveIcon(null, filterItem.getrType(), true);
                    holder.text.setCompoundDrawables(d, null, null, null);
                }
                else
                {
                    holder.text.setTextColor(owner.activity.getResources().getColor(R.color.c_dark_map));
                    holder.checkbox.setVisibility(View.GONE);
                    d = owner.resolveIcon(null, filterItem.getrType(), false);
                    holder.text.setCompoundDrawables(d, null, null, null);
                }
            }
            else
            {
                holder.text.setTextColor(owner.activity.getResources().getColor(R.color.c_dark_map));
                holder.checkbox.setVisibility(View.GONE);
                d = owner.resolveIcon(null, filterItem.getrType(), false);
                holder.text.setCompoundDrawables(d, null, null, null);
            }
        }
        // For a mode other than 0 or 1, only the text is set, so a recycled row keeps its previous
        // colour, checkmark and icon.
        return convertView;
    }
}
