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

	public HuanDengPagerAdapter(HuanDengPControlLayout huandengpcontrollayout)
	{
		super();
		layout = huandengpcontrollayout;
		// views is sized once here. listData must not grow afterwards, or the modulo index in
		// getView can exceed the array.
		if(huandengpcontrollayout.listData != null)
			views = new View[huandengpcontrollayout.listData.size()];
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

	public Object getItem(int i)
	{
		return Integer.valueOf(i);
	}

	public long getItemId(int i)
	{
		return (long)i;
	}

	public View getView(int i, View view, ViewGroup viewgroup)
	{
		// One cached view per data item, for example with 3 items, positions 0, 3 and 6 return the
		// same view.
		if(views[i % layout.listData.size()] == null)
		{
			View itemViews[] = views;
			int j = i % layout.listData.size();
			LinearLayout linearlayout = (LinearLayout)layout.inflater.inflate(R.layout.image_of_home_gallery_item, null);
			itemViews[j] = linearlayout;
			ImageView imageview = (ImageView)views[i % layout.listData.size()].findViewById(R.id.img_home_gallery);
			ProgressBar progressbar = (ProgressBar)views[i % layout.listData.size()].findViewById(R.id.pb_img_loading);
			CityHuanDengListObject cityhuandenglistobject = (CityHuanDengListObject)layout.listData.get(i % layout.listData.size());
			// The image is requested only when the slot's view is first built, and is skipped for
			// a null entry or a null URL.
			if(cityhuandenglistobject != null && cityhuandenglistobject.getAdverPicUrl() != null)
				layout.activity.imageLoader.displayImage(cityhuandenglistobject.getAdverPicUrl(), layout.activity, imageview, progressbar, layout.autoPlayHandler);
		}
		return views[i % layout.listData.size()];
	}

	View views[];
	final HuanDengPControlLayout layout;
}
