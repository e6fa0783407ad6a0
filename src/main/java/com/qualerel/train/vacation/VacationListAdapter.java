/*
 * Binds the fragment's lineList to the list, one VacationListItemView per row, reusing rows and
 * refilling them through bindLine.
 */
package com.qualerel.train.vacation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualerel.entity.vacation.VacationLineObject;

class VacationListAdapter extends BaseAdapter {
	final VacationListFragment fragment;

	VacationListAdapter(VacationListFragment parent) {
		fragment = parent;
	}

	@Override
	public int getCount() {
		// Reads lineList on every call, so notifyDataSetChanged picks up the new list after
		// setDataMore swaps it in.
		return fragment.lineList.size();
	}

	@Override
	public Object getItem(int pos) {
		return fragment.lineList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VacationListItemView itemView;

		// A recycled row is cast straight to VacationListItemView, the only row type this adapter
		// creates.
		if (convertView == null)
			itemView = new VacationListItemView(fragment, fragment.activity);
		else
			itemView = ((VacationListItemView) convertView);
		itemView.bindLine((VacationLineObject) fragment.lineList.get(position));
		return itemView;
	}
}
