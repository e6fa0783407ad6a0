/*
 * Row click handler from ReceiverListAdapter that opens HotelMailAddressActivity, passing that
 * row's ContactDetails under the "recieverBundle" extra.
 */
package com.qualerel.train.hotel;

import android.content.Intent;
import android.view.View;

import com.qualerel.train.model.ContactDetails;

class OpenMailAddressClickListener implements View.OnClickListener {
	final ReceiverListAdapter owner;
	final ContactDetails receiver;
	OpenMailAddressClickListener(ReceiverListAdapter owner, ContactDetails receiver) {

		this.owner = owner;
		this.receiver = receiver;
	}
	@Override
	public void onClick(View v) {
		// 跳转到编辑
		Intent intent = new Intent(this.owner.activity.getApplicationContext(), HotelMailAddressActivity.class);
		// receiver is captured when the row is bound, so the extra holds the contact converted for
		// that row at getView time.
		intent.putExtra("recieverBundle", this.receiver);
		this.owner.activity.startActivity(intent);
	}
}
