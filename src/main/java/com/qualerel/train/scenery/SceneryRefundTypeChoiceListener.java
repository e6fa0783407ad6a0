/*
 * Turns a choice in the refund count dialog into refundCount. The index which starts at zero, so
 * the second item gives 2; the refund money is then recalculated.
 */
package com.qualerel.train.scenery;

import android.content.DialogInterface;

class SceneryRefundTypeChoiceListener implements
        DialogInterface.OnClickListener {
    final SceneryRefundActivity activity;

    SceneryRefundTypeChoiceListener(SceneryRefundActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.refundCount = (which + 1);
        this.activity.updateRefundMoney();
    }
}
