/*
 * Click handler for the service dialog: the tapped row index selects the matching entry from the
 * dialog's own array and passes it to AppUtils.dialPhone.
 */
package com.qualerel.util;

import android.content.Context;
import android.content.DialogInterface;

final class PhoneDialListener implements
        DialogInterface.OnClickListener {
    final Context context;
    final String[] phones;

    PhoneDialListener(Context ctx, String[] phones) {
        this.context = ctx;
        this.phones = phones;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.dialPhone(this.context, this.phones[which]);
    }
}
