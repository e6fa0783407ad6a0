/*
 * Feeds a grid of images from the URL list passed to the constructor. Each cell is inflated once,
 * with a height equal to the activity's itemWidth. When wifiConnected is true, every bind loads
 * the URL through the activity's list image loader and hides the show_pic text. Otherwise the cell
 * shows that text and loads nothing.
 */
package com.qualerel.train.vacation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.train.R;

import java.util.ArrayList;

/**
 * 图片列表Adapter
 * 
 */
class ImageGridAdapter extends BaseAdapter {
	final VacationDetailImageActivity activity;

	/**
	 * Url列表
	 */
	private ArrayList<String> imageUrls;

	/**
	 * 构造函数
	 */
	public ImageGridAdapter(VacationDetailImageActivity a, ArrayList imgUrls) {
		activity = a;
		imageUrls = imgUrls;
	}

	/**
	 * 获取列表项数量
	 */
	@Override
	public int getCount() {
		// A null URL list gives an empty grid instead of an exception.
		return imageUrls == null ? 0 : imageUrls.size();
	}

	/**
	 * 获取特定Url
	 */
	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	/**
	 * 获取列表项ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 获取列表项视图
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Layout params are set only on newly inflated cells; recycled cells keep theirs.
		if (view == null) {
			view = LayoutInflater.from(activity.activity).inflate(
					R.layout.vacation_image_grid_item, null);
			view.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.FILL_PARENT, activity.itemWidth));
		}
		ImageView image = (ImageView) view.findViewById(R.id.image_item);
		TextView showPic = (TextView) view.findViewById(R.id.show_pic);
		if(activity.wifiConnected){
			showPic.setVisibility(View.GONE);
			image.setTag(false);
			activity.imageLoaderForList.displayImage(imageUrls.get(position), activity.activity, image);
		}else{
			showPic.setVisibility(View.VISIBLE);
		}
		return view;
	}
}
