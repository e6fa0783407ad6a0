/*
 * Presents the filter panel as an expandable list whose groups are filter titles and whose
 * children are that title's option strings from sift.filterOptions. Each child shows a check box
 * that reflects either the pending selections or the committed defaultSelections, chosen by
 * useSnapshot. Each group header always summarises the pending selections. saveSelection copies
 * committed choices back into the pending list, the reverse of what the search button does.
 */
package com.qualerel.train.scenery.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.train.R;
import com.qualerel.train.scenery.sceneryUtils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

class SiftExpandableAdapter extends BaseExpandableListAdapter{
	final SiftView sift;
	/**
	 * 为true时子项按selections显示勾选状态，否则按defaultSelections，默认值为false
	 */
	private boolean useSnapshot = false;

	@Override
	public boolean hasStableIds() {
		// Ids are the group and child positions, which stay stable only while filterTitles and
		// filterOptions keep their order.
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	SiftExpandableAdapter(SiftView siftView) {
		this.sift = siftView;
	}
	
	/**
	 * 将defaultSelections中的选择状态复制到selections
	 */
	public void saveSelection(){
		// Each inner list is copied, so editing selections afterwards leaves defaultSelections
		// unchanged.
		sift.selections.clear();

		for (List<Integer> filterOrder : sift.defaultSelections) {
			List<Integer> selection = new ArrayList<Integer>();
			for (Integer filterOptionIndex : filterOrder) {
				selection.add(filterOptionIndex);
			}
			sift.selections.add(selection);
		}
	}
	
	final void setUseSnapshot(boolean useSnapshot){
		this.useSnapshot = useSnapshot;
		// notifyDataSetChanged redraws the visible rows, so the check boxes switch source at once.
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the display label. For an option string containing a full-width comma this is
		// the part after the first comma; otherwise it is the whole string. Grade labels are then
		// replaced through siftValueMap when a mapping exists.
		String filterString = sift.filterOptions
				.get(sift.filterTitles.get(groupPosition)).get(
						childPosition);
		if (filterString.split("，").length > 1) {
			filterString = filterString.split("，")[1];
		}
		if("景点级别".equals(sift.filterTitles.get(groupPosition)) && sift.activity.siftValueMap.containsKey(filterString))
			filterString = sift.activity.siftValueMap.get(filterString);
		return filterString;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view = convertView;
		// Inflates only when no recycled row is passed in; a recycled row gets its text and check
		// state reset below.
		if (view == null) {
			view = (RelativeLayout) LayoutInflater.from(
					this.sift.activity.mContext).inflate(
					R.layout.item_sift_child_view, parent, false);
		}

		TextView textView = (TextView) view.findViewById(R.id.childName);
		textView.setText((String) getChild(groupPosition, childPosition));

		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);

		// A child counts as checked when its index is in the group's selection list, so a
		// multi-choice group can check several rows.
		if (useSnapshot ? sift.selections.get(groupPosition).contains(childPosition) : sift.defaultSelections.get(groupPosition)
				.contains(childPosition)) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}

		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return sift.filterOptions.get(sift.filterTitles.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return sift.filterTitles.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return sift.filterTitles.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = (RelativeLayout) LayoutInflater.from(
					this.sift.activity.mContext).inflate(
					R.layout.item_sift_group_view, parent, false);
		}

		TextView groupName = (TextView) view.findViewById(R.id.groupName);
		TextView siftInfo = (TextView) view.findViewById(R.id.siftInfo);

		String selectedInfo = "";
		// The activity group lists every pending choice's label, each followed by two spaces;
		// other groups show only the label of their first pending choice.
		if ("景点活动".equals(sift.filterTitles.get(groupPosition))) {
			for (Integer selectedOption : sift.selections
					.get(groupPosition)) {
				selectedInfo = selectedInfo
						+ getChild(groupPosition, selectedOption)
						+ "  ";
			}
		} else {
			selectedInfo = (String) getChild(groupPosition,
					sift.selections.get(groupPosition).get(0));
		}
		EmptyUtil.ignore("SceneryListActivity","tx:"+selectedInfo);
		siftInfo.setText(selectedInfo);

		groupName.setText(getGroup(groupPosition).toString());
		ImageView indicator = ((ImageView) view.findViewById(R.id.indicator));
		if (isExpanded) {
			indicator.setImageResource(R.drawable.btn_shangshaixuan);
		} else {
			indicator.setImageResource(R.drawable.btn_xiashaixuan);
		}

		return view;
	}
}
