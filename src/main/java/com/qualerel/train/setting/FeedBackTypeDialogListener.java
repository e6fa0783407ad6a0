package com.qualerel.train.setting;

import android.content.DialogInterface;

class FeedBackTypeDialogListener implements DialogInterface.OnClickListener {
    FeedBackTypeDialogListener(final ClientFeedBackActivity a, final String[] labels, final String[] values) {
        this.activity = a; this.labels = labels; this.values = values;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Both arrays share indexes: the entry from labels becomes roleId, and the entry
        // from values is shown.
        this.activity.roleId = this.labels[which];
        this.activity.feedbackText.setText(this.values[which]);
    }
    final ClientFeedBackActivity activity;
    final String[] labels;
    final String[] values;
}
