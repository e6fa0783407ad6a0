/*
 * Switches the keyword screen between two views: while text is present it filters history by
 * prefix, and when the field is empty it shows the full history with its footer. Both paths end
 * with notifyDataSetChanged on whichever adapter is current.
 */
package com.qualerel.train.hotel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class KeywordTextWatcher implements TextWatcher {

	final HotelSearchKeyWordActivity activity;

	KeywordTextWatcher(HotelSearchKeyWordActivity a) {
		activity = a;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			activity.deleteButton.setVisibility(View.VISIBLE);
			activity.adapterItems.clear(); // 清除所有项目

			if (null != activity.history) {
				for (String name : activity.history) {
					// The prefix match is case-sensitive: typing "Be" keeps "Beijing" but not
					// "beijing" or "Abe".
					if (name.startsWith(s.toString())) {
						activity.adapterItems.add(name);
					}
				}

				activity.historyAdapter.setMode(1);
				try {
					// 移除脚布局
					activity.historyList.removeFooterView(activity.footView);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			activity.deleteButton.setVisibility(View.GONE);

			// The adapter is detached and a fresh KeywordHistoryAdapter built so the footer is
			// added while no adapter is attached, which older ListView versions require.
			try {
				activity.historyList.setAdapter(null);
				activity.historyAdapter = new KeywordHistoryAdapter(activity);
				activity.historyAdapter.setMode(0);
				if ((activity.historyAdapter.getCount() > 0)
						&& (activity.historyList.getFooterViewsCount() == 0)) {
					activity.historyList.addFooterView(activity.footView);
				}
				activity.historyList.setAdapter(activity.historyAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		activity.historyAdapter.notifyDataSetChanged();
	}
}
