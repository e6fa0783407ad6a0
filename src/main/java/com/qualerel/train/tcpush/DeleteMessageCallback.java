/*
 * Handles the delete-confirmation dialog for the message at one list position, captured when the
 * long press happened.
 */
package com.qualerel.train.tcpush;

import com.qualerel.dialog.ButtonClickListener;

class DeleteMessageCallback implements ButtonClickListener {
	final MessageBoxActivty activity;
	final int position;

	DeleteMessageCallback(final MessageBoxActivty activity, final int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onButtonClick(final String key) {
		// Acts only on the right-hand button; any other key leaves the message in place.
		if (!key.equals("BTN_LEFT") && key.equals("BTN_RIGHT")) {
			PushMessage current = activity.messages.get(position);

			// Deletes every stored row matching this message's id, type and uid, then drops the
			// message from the in-memory list and refreshes the list view.
			String[] columns = new String[] { "messageId", "pushType", "uid" };
			String[] values = new String[] { current.getMessageId(),
					current.getPushType(), current.getUid() };

			MessageStore.updateMessage(activity.getApplicationContext(),
					activity.messages.get(position), columns, values);
			activity.messages.remove(position);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
