/*
 * Opens a two-item dialog for a long-pressed station list row, after storing that row's message on
 * the activity for the dialog's listener to use.
 */
package com.qualerel.train.coach;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CoachStationListActivity activity;

    ItemLongClickListener(CoachStationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedMessage = activity.getMsg(position);
        new AlertDialog.Builder(activity).setTitle("更多").setItems(new String[] { "复制", "分享" }, activity.moreDialogListener)
                .create().show();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
