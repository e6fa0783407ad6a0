/*
 * Feeds a grid with one image cell for each entry of the activity's recModelList. Each image gets
 * the fixed width and height passed to the constructor. Each cell gets a FeatureItemClickListener
 * bound to its position.
 */
package com.qualerel.train;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qualerel.train.base.MyBaseActivity;

class FeatureGridAdapter extends BaseAdapter{

	final TongchengMainUIActivity activity;
	private int itemWidth;
	private int itemHeight;
	
	public FeatureGridAdapter(TongchengMainUIActivity activity,int width,int height){
		this.activity=activity;
		this.itemWidth=width;
		this.itemHeight=height;
	}

	@Override
	public int getCount() {
		return activity.recModelList.size();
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
		View view = MyBaseActivity.layoutInflater.inflate(R.layout.home_feature_gridview_item,
				parent, false);
		final ImageView imageView = (ImageView) view.findViewById(R.id.iv_feature_item);
		// Fixed pixel sizes come from the constructor and override the size given in the item
		// layout.
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
		imageView.setLayoutParams(imageParams);

		// Guards the get below; with an empty list getCount is already 0.
		if (activity.recModelList.size() > 0) {
			String url = activity.recModelList.get(position).getImgUrl();
			if (!TextUtils.isEmpty(url)) {
				activity.imageLoaderForList.displayImage(url, activity.activity, imageView);
			} else {
				imageView.setImageResource(R.drawable.bg_huisetupian);
			}
		}
		
		view.setOnClickListener(new FeatureItemClickListener(this,position));
		
		return view;
	}

}
