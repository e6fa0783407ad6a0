/*
 * Adapter that feeds the owning view's travel lines to its ListView, reusing or creating
 * TravelLineItemView rows and asking for the next page when the last data row is drawn.
 */
package com.qualerel.train.scenery.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class TravelLineListAdapter extends BaseAdapter {
	
	final TravelLineListView outer;
	
	TravelLineListAdapter(TravelLineListView outer) {
		this.outer = outer;
	}

	@Override
    public int getCount() {
        // lines is created together with the owning view, so no null check is made here; the
        // footer is not counted.
        return outer.lines.size();
    }

    @Override
    public Object getItem(int position) {
        return outer.lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View itemView = convertView;
		if (convertView == null) {
			itemView = new TravelLineItemView(outer, outer.activity);
		}
		// The same three conditions as in the scenery list gate paging: no request in flight, last
		// data row, and more pages reported.
		if (!outer.loading && outer.isNearEnd(position) && outer.hasMorePages()) {
			outer.loadPage(outer.getNextPage());
		}
		TravelLineItemView itemView2 = (TravelLineItemView) itemView;
		itemView2.bind(outer.lines.get(position));
		return itemView2;
    }
}
