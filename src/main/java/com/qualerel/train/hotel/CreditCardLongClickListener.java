/*
 * Opens a confirmation dialog when a card row is long-pressed; the dialog's buttons go to a
 * CreditCardDeleteListener that is given this listener and the pressed position.
 */
package com.qualerel.train.hotel;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.dialog.MessageDialog2;

class CreditCardLongClickListener implements AdapterView.OnItemLongClickListener {
    final HotelOrderCreditCardSelectActivity activity;

    CreditCardLongClickListener(HotelOrderCreditCardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // View.VISIBLE is passed to the dialog, which gets a message and two button labels;
        // showCentered displays it centered.
        MessageDialog2 dialog = new MessageDialog2(activity, new CreditCardDeleteListener(this, position), View.VISIBLE, "确认删除四位卡号记录？", "取消", "确定");
        dialog.showCentered();
        // Returns true, so the long press is reported as consumed.
        return true;
    }
}
