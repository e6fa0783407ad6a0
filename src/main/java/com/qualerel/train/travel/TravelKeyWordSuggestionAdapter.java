/*
 * Adapter for the autocomplete suggestion list that draws each entry from the activity's
 * autoCompleteItems as a text row with a type-specific icon on its left. Row views are cached in a
 * TravelKeyWordViewHolder kept as the row's tag, and the shared holder field is overwritten on
 * each getView call.
 */
package com.qualerel.train.travel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class TravelKeyWordSuggestionAdapter extends BaseAdapter {
    TravelKeyWordViewHolder holder;
    final TravelKeyWordSearchActivity activity;

    TravelKeyWordSuggestionAdapter(TravelKeyWordSearchActivity activity)
    {
        super();
        this.activity = activity;
    }

    public int getCount()
    {
        // The row count comes from autoCompleteKeywords, where a null list gives zero, while rows
        // are filled from autoCompleteItems, so both lists must hold the same number of entries.
        return activity.autoCompleteKeywords == null ? 0 : activity.autoCompleteKeywords.size();
    }

    public Object getItem(int position)
    {
        return activity.autoCompleteItems.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup par)
    {
        if (convertView == null) {
            convertView = MyBaseActivity.layoutInflater.inflate(R.layout.list_item_travel_hot_keyword, null);
            holder = new TravelKeyWordViewHolder(activity);
            holder.keywordView = (TextView) convertView.findViewById(R.id.tv_travel_keyword);
            convertView.setTag(holder);
        }
        else {
            holder = (TravelKeyWordViewHolder) convertView.getTag();
        }

        holder.keywordView.setText(activity.autoCompleteItems.get(position).getAcSw());

        int iconIds = activity.getSearchIconForType(activity.autoCompleteItems.get(position).getAcType());
        Drawable drawable = activity.activity.getResources().getDrawable(iconIds);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; with empty bounds the icon would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.keywordView.setCompoundDrawables(drawable, null, null, null);
        return convertView;
    }
}
