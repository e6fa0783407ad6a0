/*
 * Opens the guide page of the city picked in the selection list, passing its id, Cname and kind,
 * then finishes the selection screen.
 */
package com.qualerel.train.strategy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.strategy.CilObject;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final StrategyCitySelectItemActivity activity;

	CityItemClickListener(StrategyCitySelectItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CilObject object = activity.cityList.get(position);

		Intent intent = new Intent(activity, StrategyCityMainActivity.class);
		// CLEAR_TOP brings back an existing StrategyCityMainActivity and drops the screens above
		// it. The finish call below also removes this picker, so pressing back does not return to
		// it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("desCityId", object.getDesItemId());
		intent.putExtra("desCityName", object.getDesItemCname());
		intent.putExtra("desCityType",object.getDesItemKind());
		activity.startActivity(intent);
		activity.finish();
	}
}
