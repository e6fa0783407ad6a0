/*
 * Builds a fixed grid of eight module cells for the home screen. Each position picks a background
 * selector and a label from the home_module_names string array. Each cell also gets a
 * ModuleItemClickListener, which maps the same position to a screen, so backgrounds, labels and
 * click targets must stay in the same order.
 */
package com.qualerel.train;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualerel.train.base.MyBaseActivity;

//首页-旅游主模块
public class ModuleGridAdapter extends BaseAdapter{

	final TongchengMainUIActivity activity;
	private int itemWidth;
	private int itemHeight;
	
	public ModuleGridAdapter(TongchengMainUIActivity activity,int width,int height){
		this.activity=activity;
		this.itemWidth=width;
		this.itemHeight=height;
	}

	@Override
	public int getCount() {
		// Fixed at eight, so home_module_names needs at least eight entries or the label lookup
		// throws.
		return 8;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = MyBaseActivity.layoutInflater.inflate(R.layout.home_module_gridview_item,
				parent, false);
		// AbsListView params suit a cell placed in a list-type parent; the sizes come from the
		// constructor.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemWidth,itemHeight);
		view.setLayoutParams(layoutParams);

		// Positions 0 to 7 each get their own pressed-state selector; the order matches
		// ModuleItemClickListener.
		switch (position) {
		case 0:
			view.setBackgroundResource(R.drawable.selector_home_scenery);
			break;
		case 1:
			view.setBackgroundResource(R.drawable.selector_home_travel);
			break;
		case 2:
			view.setBackgroundResource(R.drawable.selector_home_vacation);
			break;
		case 3:
			view.setBackgroundResource(R.drawable.selector_home_dcruise);
			break;
		case 4:
			view.setBackgroundResource(R.drawable.selector_home_hotel);
			break;
		case 5:
			view.setBackgroundResource(R.drawable.selector_home_flight);
			break;
		case 6:
			view.setBackgroundResource(R.drawable.selector_home_train);
			break;
		case 7:
			view.setBackgroundResource(R.drawable.selector_home_strategy);
			break;
		}
		((TextView) view.findViewById(R.id.tv_home_module)).setText(activity.getResources()
				.getStringArray(R.array.home_module_names)[position]);
		view.setOnClickListener(new ModuleItemClickListener(this,position));
		
		return view;
	}
	
}
