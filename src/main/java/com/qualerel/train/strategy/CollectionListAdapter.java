/*
 * Backs the favorites list of both collection tabs, showing each favorite's name. The first row is
 * styled differently from the rest. The list reference can be swapped with setItems, after which
 * the caller calls notifyDataSetChanged to redraw.
 */
package com.qualerel.train.strategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.entity.strategy.TgFavariteListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

import java.util.ArrayList;

public class CollectionListAdapter extends BaseAdapter{
	private ArrayList<TgFavariteListObject> items = new ArrayList<TgFavariteListObject>();
	public CollectionListAdapter(ArrayList<TgFavariteListObject> items){
		this.items = items;
	}
	
	/**
	 * This keeps the reference rather than copying the list, so later changes to the passed list
	 * show up on the next redraw.
	 */
	public void setItems(ArrayList<TgFavariteListObject> items) {
		this.items = items;
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionItemHolder holder =null;
		if(convertView==null){
			holder = new CollectionItemHolder(this);
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.strategy_collection_lv_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.tv_strategy_collection_text);
			convertView.setTag(holder);
		}else{
			holder = (CollectionItemHolder) convertView.getTag();
		}
		// The background is set on every bind, not only at inflation, because a recycled row can
		// move between the top and middle positions. Position 0 gets the top cell selector.
		if (position==0) {
			convertView.setBackgroundResource(R.drawable.selector_cell_top);
		}else{
			convertView.setBackgroundResource(R.drawable.selector_cell_middle);
		}
		holder.text.setText(items.get(position).getItemName());
		return convertView;
	}
	
}
