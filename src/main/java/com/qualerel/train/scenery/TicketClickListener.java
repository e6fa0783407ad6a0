/*
 * Handles a click on one ticket row, acting on the book mode that PriceAdapter worked out when it
 * bound the row.
 */
package com.qualerel.train.scenery;

import android.view.Gravity;
import android.view.View;

import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Scenery.Ticket;

class TicketClickListener implements View.OnClickListener {

    final PriceAdapter adapter;
    /**
     * Fixed at bind time, so it reflects currentTime as it was when the row was drawn, not at the
     * moment of the click.
     */
    final int mode;
    final int groupIndex;
    final int childIndex;
    final Ticket ticket;

    TicketClickListener(PriceAdapter adapter, int mode, int groupIndex, int childIndex, Ticket ticket) {
        this.adapter = adapter;
        this.mode = mode;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        // Modes 0 and 2 only show a centred notice dialog; mode 1 goes on to selection and
        // booking, and any other value does nothing.
        if (this.mode == 0) {
            new MessageDialog2(adapter.activity.activity, null, View.VISIBLE, " 秒杀即将开始，敬请期待", "知道了").showWithGravity(Gravity.CENTER);
        } else if (this.mode == 1) {
            this.adapter.selectTicket(this.groupIndex, this.childIndex, this.ticket);
        } else if (this.mode == 2) {
            new MessageDialog2(adapter.activity.activity, null, View.VISIBLE, " 门票已经被抢完了，下次再来吧", "知道了").showWithGravity(Gravity.CENTER);
        }
    }
}
