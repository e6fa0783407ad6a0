/*
 * Drives the suggestion list under the keyword box in two modes, chosen by whether
 * activity.autoNameList has entries. With autocomplete names, each row shows one name with its
 * city and a type icon. With no names, it shows correctList behind a disabled header row, so every
 * position is shifted by one. Both lists are read from the activity on each call.
 */
package com.qualerel.train.scenery.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Scenery.SceneryCorrectObject;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;

class SuggestionAdapter extends BaseAdapter {
	final SceneryKeywordSearchActivity activity;

	SuggestionAdapter(SceneryKeywordSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// No names and three corrections give 4 rows, a header plus three. No names and no
		// corrections give 0, so no lone header appears. Five names give 5, and the corrections
		// are ignored.
		return activity.autoNameList.size() < 1 ? (activity.correctList.size() < 1 ? 0
				: (activity.correctList.size() + 1))
				: activity.autoNameList.size();
	}

	@Override
	public Object getItem(int position) {
		// In correction mode, position 1 maps to correctList index 0. getView handles the header
		// at position 0 before it would call this.
		return activity.autoNameList.size() < 1 ? activity.correctList
				.get(position - 1) : activity.autoNameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LinearLayout mRelativeLayout = (LinearLayout) MyBaseActivity.layoutInflater.inflate(
				R.layout.list_scenery_search_icon_item, parent, false);

		TextView nameTextView = (TextView) mRelativeLayout
				.findViewById(R.id.sceneryNameTextView);

		TextView cityTextView = (TextView) mRelativeLayout
				.findViewById(R.id.sceneryCityTextView);

		ImageView imageView = (ImageView) mRelativeLayout
				.findViewById(R.id.img_icon);

		if (activity.autoNameList.size() > 0) {
			nameTextView.setText(activity.autoNameList
					.get(position).getSceneryName());

			cityTextView.setText(activity.autoNameList
					.get(position).getCityName());

			String type = activity.autoNameList
					.get(position).getSceneryType();
			// Each listed type string picks its own icon; "1" and any unlisted type share the same
			// default icon.
			if ("1".equals(type)) {
				imageView
						.setImageResource(R.drawable.icon_scenery_search_weizhi);
			} else if ("20301".equals(type)) {
				imageView
						.setImageResource(R.drawable.icon_scenery_search_menpiao);
			} else if ("20304".equals(type)) {
				imageView
						.setImageResource(R.drawable.icon_scenery_search_meishi);
			} else if ("20313".equals(type)) {
				imageView
						.setImageResource(R.drawable.icon_scenery_search_gouwu);
			} else if ("20314".equals(type)) {
				imageView
						.setImageResource(R.drawable.icon_scenery_search_yule);
			} else if ("20315".equals(type)) {
				imageView
						.setImageResource(R.drawable.icon_scenery_search_jiudian);
			} else {
				imageView
						.setImageResource(R.drawable.icon_scenery_search_weizhi);
			}

		} else {
			cityTextView.setVisibility(View.GONE);
			if (getItemViewType(position) == 1) {
				nameTextView.setText("您是不是想找：");
			} else {
				nameTextView
						.setText(((SceneryCorrectObject) getItem(position))
								.getcName());
			}
		}
		return mRelativeLayout;
	}

	@Override
	public int getItemViewType(int position) {
		// The header gets view type 1 and BaseAdapter's default of 0 covers the rest, so two types
		// are declared in this mode.
		if (activity.autoNameList.size() < 1 && position == 0) {
			return 1;
		}

		return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		if (activity.autoNameList.size() < 1) {
			return 2;
		} else {
			return super.getViewTypeCount();
		}
	}

	@Override
	public boolean isEnabled(int position) {
		// The header row cannot be clicked.
		if (activity.autoNameList.size() < 1 && position == 0) {
			return false;
		}

		return super.isEnabled(position);
	}
}
