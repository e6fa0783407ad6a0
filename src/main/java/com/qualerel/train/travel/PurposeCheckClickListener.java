/*
 * Toggles one purpose in activity.selectedPurposes, keyed by purposes[position][0] with label
 * purposes[position][1], keeping one or two selected. The checked flag is fixed at construction,
 * so each change calls notifyDataSetChanged to rebuild rows with fresh listeners.
 */
package com.qualerel.train.travel;

import android.view.View;
import android.widget.ImageView;

import com.qualerel.train.R;

class PurposeCheckClickListener implements View.OnClickListener{
	
	final TravelCommentsPurposeAdapter adapter;

	final boolean checked;
	final int position;
	final ImageView checkBox;
	
	PurposeCheckClickListener(TravelCommentsPurposeAdapter adapter, boolean checked, int position, ImageView checkBoxImg){
		this.adapter = adapter;
		this.checked = checked;
		this.position = position;
		this.checkBox = checkBoxImg;
	}
	@Override
	public void onClick(View v) {
		if(!checked){
			// E.g. with {A} chosen, B is added and then C gets the at-most-two toast; a label
			// already present gets that toast too.
			if(adapter.activity.selectedPurposes.size()<2&&!adapter.activity.selectedPurposes.containsValue(adapter.activity.purposes[position][1])){
				adapter.activity.selectedPurposes.put(adapter.activity.purposes[position][0], adapter.activity.purposes[position][1]);
			}else{
				adapter.activity.showToast("最多只可选择两个", false);
				return;
			}
			checkBox.setImageResource(R.drawable.icon_gou);
			adapter.activity.purposeAdapter.notifyDataSetChanged();
		}else{
			// Removes only while more than one is chosen, so deselecting the last one shows the
			// at-least-one toast.
			if(adapter.activity.selectedPurposes.size()>1){
				if(adapter.activity.selectedPurposes.containsKey(adapter.activity.purposes[position][0])){
					adapter.activity.selectedPurposes.remove(adapter.activity.purposes[position][0]);
				}
				checkBox.setImageResource(android.R.color.transparent);
				adapter.activity.purposeAdapter.notifyDataSetChanged();
			}else{
				adapter.activity.showToast("最少需要选择一个", false);
				return;
			}
		}
	}
	
}
