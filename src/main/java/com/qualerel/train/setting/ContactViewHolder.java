/*
 * Caches the child views of one contact-list row, so ContactListAdapter can rebind a recycled row
 * without looking them up again. It also holds the owning activity.
 */
package com.qualerel.train.setting;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ContactViewHolder {

    public TextView nameView;
    public TextView numberView;
    public CheckBox checkBox;
    public RelativeLayout rightLayout;
    public RelativeLayout itemLayout;
    final CommonContactsActivity contactsActivity;

    public ContactViewHolder(CommonContactsActivity activity) {
        contactsActivity = activity;
    }
}
