/*
 * Feeds the gallery an endless run of image pages by mapping each position onto listData with
 * modulo, building each page view once per list item.
 */
package com.qualerel.train.strategy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.qualerel.entity.strategy.CityHuanDengListObject;
import com.qualerel.train.R;

class HuanDengPagerAdapter extends BaseAdapter
{

	public HuanDengPagerAdapter(HuanDengPControlLayout controlLayout)
	{
		super();
		layout = controlLayout;
		// The cache length is taken from listData once, here; with null listData views stays null
		// and getCount returns 0.
		if(controlLayout.listData != null)
			views = new View[controlLayout.listData.size()];
	}

	public int getCount()
	{
		int count;
		if(layout.listData == null)
			count = 0;
		else
		if(layout.listData.size() > 1)
			return Integer.MAX_VALUE;
		else
			count = layout.listData.size();
		return count;
	}

	public Object getItem(int position)
	{
		return Integer.valueOf(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		// With 3 items, positions 1, 4 and 7 all map to index 1 and share one cached view,
		// inflated and given its image load on first use.
		if(views[position % layout.listData.size()] == null)
		{
			View itemViews[] = views;
			int j = position % layout.listData.size();
			LinearLayout itemLayout = (LinearLayout)layout.inflater.inflate(R.layout.image_of_home_gallery_item, null);
			itemViews[j] = itemLayout;
			ImageView imageView = (ImageView)views[position % layout.listData.size()].findViewById(R.id.img_home_gallery);
			ProgressBar progressBar = (ProgressBar)views[position % layout.listData.size()].findViewById(R.id.pb_img_loading);
			CityHuanDengListObject item = layout.listData.get(position % layout.listData.size());
			if(item != null && item.getAdverPicUrl() != null)
				layout.activity.imageLoader.displayImage(item.getAdverPicUrl(), layout.activity, imageView, progressBar, layout.autoPlayHandler);
		}
		return views[position % layout.listData.size()];
	}

	View views[];
	final HuanDengPControlLayout layout;
}
