/*
 * Builds the grid cells for a city's attribute list, reading everything from the owning
 * StrategyCityMainActivity: attrList for the rows, dm for the screen width, attrIcons for the
 * pictures, bigTextSize and smallTextSize for the text, and desCityType for the flag icon. Each
 * cell is forced to the width and height given at construction and gets its own
 * AttrItemClickListener bound to its position. getCount reads attrList on every call, so the
 * activity must fill attrList before the grid is refreshed.
 */
package com.qualerel.train.strategy;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerel.entity.strategy.CityAttrListObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class CityAttrAdapter extends BaseAdapter {
	final StrategyCityMainActivity activity;

	public CityAttrAdapter(StrategyCityMainActivity cityActivity, int width, int height) {
		activity = cityActivity;
		this.itemWidth = width;
		this.itemHeight = height;
	}

	@Override
	public int getCount() {
		return activity.attrList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v;
		// Screens wider than 480 pixels get the larger cell layout, so 720 picks
		// strategy_city_main_gv_item while 480 itself picks the small one. A new view is inflated
		// on every call and convertView is not reused.
		if (activity.dm.widthPixels > 480) {
			v = MyBaseActivity.layoutInflater.inflate(R.layout.strategy_city_main_gv_item, parent, false);
		} else {
			v = MyBaseActivity.layoutInflater.inflate(R.layout.strategy_city_main_gv_small_item, parent, false);
		}
		ImageView imgAttr = (ImageView) v.findViewById(R.id.img_strategy_feature_item);
		TextView attrTitle = (TextView) v.findViewById(R.id.tv_strategy_feature_top_title);
		TextView attrEnglish = (TextView) v.findViewById(R.id.tv_strategy_feature_sub_title);
		ImageView imgOut = (ImageView) v.findViewById(R.id.img_hotel_scenery_flag);

		// Children of an AbsListView need its own LayoutParams type, and this replaces whatever
		// size the inflated layout declared with itemWidth by itemHeight.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(itemWidth, itemHeight);
		v.setLayoutParams(params);
		if (activity.attrList.size() > 0) {
			// The trimmed title selects an icon by fixed position in attrIcons, from the first
			// title at index 0 to the tenth at index 9. An unmatched title leaves the ImageView as
			// it was inflated.
			String type = ((CityAttrListObject) activity.attrList.get(position)).getAttrTitle().trim();
			if (type.equals("一分钟了解")) {
				imgAttr.setImageResource(activity.attrIcons[0]);
			} else if (type.equals("初访必读")) {
				imgAttr.setImageResource(activity.attrIcons[1]);
			} else if (type.equals("最佳体验")) {
				imgAttr.setImageResource(activity.attrIcons[2]);
			} else if (type.equals("娱乐")) {
				imgAttr.setImageResource(activity.attrIcons[3]);
			} else if (type.equals("购物")) {
				imgAttr.setImageResource(activity.attrIcons[4]);
			} else if (type.equals("美食")) {
				imgAttr.setImageResource(activity.attrIcons[5]);
			} else if (type.equals("交通")) {
				imgAttr.setImageResource(activity.attrIcons[6]);
			} else if (type.equals("线路")) {
				imgAttr.setImageResource(activity.attrIcons[7]);
			} else if (type.equals("景点")) {
				imgAttr.setImageResource(activity.attrIcons[8]);
			} else if (type.equals("酒店")) {
				imgAttr.setImageResource(activity.attrIcons[9]);
			}
			attrTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.bigTextSize);
			attrEnglish.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.smallTextSize);
			
			// The shown text is the untrimmed title, whereas the icon match above used the trimmed
			// one.
			attrTitle.setText(((CityAttrListObject) activity.attrList.get(position)).getAttrTitle());
			attrEnglish.setText(((CityAttrListObject) activity.attrList.get(position)).getAttrCTitle());
		}

		// The flag icon appears only for the titles matched at indices 8 and 9, and only when
		// desCityType is "3". Every other cell hides it. This comparison uses the untrimmed title.
		if (((CityAttrListObject) activity.attrList.get(position)).getAttrTitle().toString().equals("景点")
				|| ((CityAttrListObject) activity.attrList.get(position)).getAttrTitle().toString().equals("酒店")) {
			if (activity.desCityType.equals("3")) {
				imgOut.setVisibility(View.VISIBLE);
			} else {
				imgOut.setVisibility(View.GONE);
			}

		} else {
			imgOut.setVisibility(View.GONE);
		}
		v.setOnClickListener(new AttrItemClickListener(this,position));
		return v;
	}

	private int itemWidth;
	private int itemHeight;

}
