/*
 * Grid adapter for hot destination labels on the vacation search screen. Each cell shows a label's
 * name after half-width conversion and punctuation normalization, with a background color chosen
 * by position. A click listener bound to the cell's position writes the choice into the owning
 * fragment and starts its search.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.resbodyvacation.VacationLabelObject;
import com.qualerel.train.R;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

class VacationHotLabelAdapter extends BaseAdapter {
	final VacationSearchFragment fragment;
    /**
     * The list the fragment passed in, kept by reference, so the adapter shows whatever that list
     * holds.
     */
    ArrayList<VacationLabelObject> labels;

    public VacationHotLabelAdapter(VacationSearchFragment fragment, ArrayList<VacationLabelObject> list) {
        super();
        this.fragment = fragment;
        this.labels = list;
    }

    public int getCount() {
		return this.labels.size();
    }

    public Object getItem(int position) {
    	// Out-of-range positions return null instead of throwing.
    	if (position >= 0 && position < this.labels.size()) {
    		return this.labels.get(position);
    	}
	    return null;
    }

    public long getItemId(int position) {
	    return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        VacationHotLabelViewHolder viewHolder;
        // View holder pattern: a new cell is inflated and its TextView cached in the tag; recycled
        // cells reuse the cached holder.
        if (convertView == null) {
            viewHolder = new VacationHotLabelViewHolder(this);
            // Inflating with the parent and attachToRoot false applies the grid's layout params
            // without adding the view to it.
            convertView = VacationMainFragmentActivity.layoutInflater.inflate(R.layout.vacation_hot_grid_item_layout, parent, false);
            viewHolder.labelText = (TextView) convertView.findViewById(R.id.tv_vacation_hot);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (VacationHotLabelViewHolder) convertView.getTag();
        }
        // The text always comes from the item at position; the loop bound stops at eight or the
        // list size.
        for (int i = 0; i < (this.labels.size() > 8 ? 8 : this.labels.size()); i++) {
        	String hotLabelText = this.labels.get(position).getsName();
        	hotLabelText = AppUtils.toHalfWidth(hotLabelText);
        	hotLabelText = AppUtils.normalizePunctuation(hotLabelText);
        	viewHolder.labelText.setText(hotLabelText);
        }
        
        // Colors mirror around the middle of eight cells: 0 and 7 green, 1 and 6 orange, 2 and 5
        // blue, 3 and 4 red; from position 8 on, the background is left as it was.
        if (position == 0 || position == 7) {
        	viewHolder.labelText.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_btn_zizhuyou_green));
        } else if (position == 1 || position == 6) {
        	viewHolder.labelText.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_btn_zizhuyou_orange));
        } else if (position == 2 || position == 5 ) {
        	viewHolder.labelText.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_btn_zizhuyou_blue));
        } else if (position == 3 || position == 4) {
        	viewHolder.labelText.setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_btn_zizhuyou_red));
        }
        
        // A new listener on each bind, so a recycled cell reports its current position, not the
        // one from its earlier use.
        convertView.setOnClickListener(new VacationHotLabelClickListener(this, position));
        return convertView;
    }
    
}
