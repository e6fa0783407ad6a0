/*
 * Opens VacationDetailActivity for the tapped line. It logs an event code chosen by the activity's
 * tag, then passes the tag, a fixed source marker and the line id from the fragment's lineList as
 * extras.
 */
package com.qualerel.train.vacation;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.vacation.VacationLineObject;
import com.qualerel.util.AppUtils;

class VacationListItemClickListener implements AdapterView.OnItemClickListener{
	final VacationListFragment fragment;

	VacationListItemClickListener(VacationListFragment parent)
	{
		fragment = parent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		if (fragment.activity.tag == 0) {
			AppUtils.logEventType0(fragment.activity, 6021, null);
		} else {
			AppUtils.logEventType0(fragment.activity, 6060, null);
		}
		VacationLineObject vl = fragment.lineList.get(position);
		Intent intent = new Intent(fragment.activity, VacationDetailActivity.class);
		// detailTag carries the same tag value that the list was loaded with.
		intent.putExtra("detailTag", fragment.activity.tag);
		intent.putExtra("activity_tag", "vacationCruise_list_activity");
		intent.putExtra("selectVacationLineId", vl.getlId());

		fragment.startActivity(intent);
	}
}
