/*
 * Applies the credential type picked in the popup list to the add-passenger form.
 */
package com.qualerel.train.flight;

import android.view.View;
import android.widget.AdapterView;

/**
 * 添加乘机人-证件类型选择的监听器
 * 
 */
class PassengerTypeItemClickListener implements
		AdapterView.OnItemClickListener {
	final FlightPassengerAddActivity activity;

	PassengerTypeItemClickListener(
			final FlightPassengerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectedIndex = position;// 更新选中项( 弹出窗口列表的选中项)

		// The popup closes first, then its list is given the new index and redrawn, so the mark is
		// shown the next time it opens.
		activity.credentialPopup.dismiss();

		activity.credentialPopup.setSelectedIndex(activity.selectedIndex);

		activity.credentialPopup.getAdapter().notifyDataSetChanged();

		// The type id and the shown name are read with the same index, so credentialTypeIds and
		// credentialTypeNames must be kept in the same order.
		activity.credentialType = activity.credentialTypeIds[activity.selectedIndex];// 证件类型

		activity.cardTypeText.setText(activity.credentialTypeNames.get(activity.selectedIndex));

		// Type "1" hides gender and birthday.
		if ("1".equals(activity.credentialType)) {// 证件类型为"1"时隐藏这两项控件
			activity.genderLayout.setVisibility(View.GONE);
			activity.birthdayLayout.setVisibility(View.GONE);
		} else {
			activity.genderLayout.setVisibility(View.VISIBLE);
			activity.birthdayLayout.setVisibility(View.VISIBLE);
		}

		// The card number field is emptied on every pick, even when the same type is chosen again.
		activity.cardNumberEdit.setText("");

	}
}
