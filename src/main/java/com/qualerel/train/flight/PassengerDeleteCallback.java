/*
 * Handles the delete-confirmation buttons for the passenger at a fixed list position. The left
 * button does nothing. The right button records where the contact sits in selectedContacts, then
 * deletes it on the server when logged in, or from the cached local list when not.
 */
package com.qualerel.train.flight;

import android.text.TextUtils;
import android.view.View;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.setting.ContactListObject;
import com.qualerel.util.AppConfig;
import com.qualerel.util.AppUtils;
import com.qualerel.util.ToastUtil;

class PassengerDeleteCallback implements ButtonClickListener {

	final FlightPassengerListActivity activity;
	final int position;

	PassengerDeleteCallback(FlightPassengerListActivity activity,
			int index) {
		this.activity = activity;
		position = index;
	}

	@Override
	public void onButtonClick(String btnTag) {
		if (btnTag.equals("BTN_LEFT")) {
		} else if (btnTag.equals("BTN_RIGHT")) {
			String contactId = activity.displayedContacts
					.get(position).getContactId();
			// The list is hidden while the delete runs. Only the local path shown here makes it
			// visible again.
			activity.listView.setVisibility(View.GONE);
			
			// 查询已选联系人中是否有被删除的，有的话得到索引
			if (activity.selectedContacts.contains(activity.displayedContacts
					.get(position))) {
				// pendingDeleteIndex holds the contact's index in selectedContacts, or -1 if it
				// was not selected.
				activity.pendingDeleteIndex = activity.selectedContacts
						.indexOf(activity.displayedContacts
								.get(position));
			}
			else{
				activity.pendingDeleteIndex = -1;
			}
			// Both a logged-in flag and a non-empty token are needed to use the server path.
			if (AppConfig.loggedIn && !TextUtils.isEmpty(AppConfig.userToken)) {
				activity.deletePassenger(contactId);
			} else {
					// The same position is used for cachedContactList as for displayedContacts. A
					// position past the cache's end is reported as a failure.
					if (position < activity.cachedContactList.size()) {
						activity.cachedContactList.remove(position);
						activity.applyContactList(activity.cachedContactList);
						activity.adapter.notifyDataSetChanged();
						// The shrunk cache is saved to passengerlist.dat. The dialog is cancelled
						// only when the save succeeds.
						if (AppUtils.saveObject(activity.cachedContactList, "passenger", "passengerlist.dat")) {
							ToastUtil.showToast("删除成功", activity);
							if (activity.alertDialog != null
									&& activity.alertDialog.isShowing())
								activity.alertDialog.cancel();
						} else {
							ToastUtil.showToast("删除失败，请重试", activity);
						}
					} else {
						ToastUtil.showToast("删除失败，请重试", activity);
					}
					activity.listView.setVisibility(View.VISIBLE);
			}
		}
	}
}
