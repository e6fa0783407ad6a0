/*
 * Offers to call an agent when its row is tapped. It acts only when the touch listener flagged the
 * tap as on the right side and the contact is non-empty, and it logs an event first.
 */
package com.qualerel.train.train;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.qualerel.util.AppUtils;

class SpdListItemClickListener implements AdapterView.OnItemClickListener {

    final TrainSPDListActivity activity;

    SpdListItemClickListener(TrainSPDListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.rightSideTouched && !"".equals(activity.agents.get(position).getContact())) {
            AppUtils.logEventType0(activity, 3157, null);

            // Contacts are space-separated. "a b" yields two entries and a chooser dialog, while a
            // single entry dials the whole contact string directly.
            final String[] contact = activity.agents.get(position).getContact().split(" ");
            if (contact.length > 1) {
                new AlertDialog.Builder(activity).setTitle("选择号码")
                    .setItems(contact, new PhoneNumberDialogListener(this, contact)).show();
            } else {
                activity.openDialActivity(activity.agents.get(position).getContact());
            }
        }
    }

}
