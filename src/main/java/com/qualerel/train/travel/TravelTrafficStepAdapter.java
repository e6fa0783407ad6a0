/*
 * Adapter showing the activity's step strings as rows that cannot be clicked. Each row gets a turn
 * icon chosen by the activity's getTurnIcon from the step text. Rows are recycled through a
 * TravelTrafficStepViewHolder tag.
 */
package com.qualerel.train.travel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class TravelTrafficStepAdapter extends BaseAdapter
{
    final TravelTrafficStepListActivity activity;

    /**
     * Shared across getView calls and reassigned on each one, so it carries no state between rows.
     */
    TravelTrafficStepViewHolder holder = null;

    TravelTrafficStepAdapter(TravelTrafficStepListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        // Together with isEnabled returning false, this makes every row unselectable and
        // unclickable.
        return false;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return false;
    }

    @Override
    public int getCount()
    {
        // A null steps list counts as empty, so the list shows no rows.
        return activity.steps == null ? 0 : activity.steps.size();
    }

    @Override
    public Object getItem(int position)
    {
        return activity.steps.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = MyBaseActivity.layoutInflater.inflate(
                    R.layout.list_item_travel_traffic_step, null);
            holder = new TravelTrafficStepViewHolder(activity);
            holder.content = (TextView) convertView.findViewById(R.id.tv_step_content);
            convertView.setTag(holder);
        }
        else
        {
            holder = (TravelTrafficStepViewHolder) convertView.getTag();
        }
        String step = activity.steps.get(position);
        holder.content.setText(step);
        Drawable icon = activity.getResources().getDrawable(activity.getTurnIcon(step));
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // minimum width and height.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        holder.content.setCompoundDrawables(icon, null, null, null);
        return convertView;
    }

}
