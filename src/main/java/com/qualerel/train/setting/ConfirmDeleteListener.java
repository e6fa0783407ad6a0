package com.qualerel.train.setting;

import com.qualerel.dialog.ButtonClickListener;
import com.qualerel.entity.setting.ContactListObject;

/**
 * Confirms removing the passenger row at position from the pick list. A passenger that is also
 * selected is remembered in pendingRemoveIndex, so setData drops it from the selection too.
 */
class ConfirmDeleteListener implements ButtonClickListener {
	final CommonContactsActivity activity;
	final int position;

	ConfirmDeleteListener(CommonContactsActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onButtonClick(String button) {
		if (button.equals("BTN_RIGHT")) {
			ContactListObject contact = activity.contactItems.get(position);
			activity.pendingRemoveIndex = activity.selectedContacts.indexOf(contact);
			activity.deletePassenger(contact.getContactId());
		}
	}
}
