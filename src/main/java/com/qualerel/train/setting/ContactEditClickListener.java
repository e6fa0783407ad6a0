/*
 * Opens CommonContactsEditActivity for the contact at the row position captured when this listener
 * was made.
 */
package com.qualerel.train.setting;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ContactEditClickListener
        implements android.view.View.OnClickListener {
    final ContactListAdapter adapter;
    final int position;

    ContactEditClickListener(ContactListAdapter listAdapter, int index) {
        adapter = listAdapter;
        position = index;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.contactsActivity, CommonContactsEditActivity.class);
        // The entry is cast to Serializable and sent under the key "passenger", so the stored
        // object must be Serializable at runtime.
        i.putExtra("passenger", (Serializable) adapter.contactsActivity.contactItems.get(position));
        // Request code 11 lets the contacts activity recognise this result when the edit screen
        // returns.
        adapter.contactsActivity.startActivityForResult(i, 11);
    }
}
