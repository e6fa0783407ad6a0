/*
 * Dials the number picked from the chooser. which indexes the same phones array shown in the
 * dialog, and the activity is reached through the item listener.
 */
package com.qualerel.train.train;

import android.content.DialogInterface;

class PhoneNumberDialogListener implements DialogInterface.OnClickListener {

    final SpdListItemClickListener listener;
    final String[] phones;

    PhoneNumberDialogListener(SpdListItemClickListener listener, String[] phones) {
        this.listener = listener;
        this.phones = phones;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.openDialActivity(phones[which]);
    }

}
