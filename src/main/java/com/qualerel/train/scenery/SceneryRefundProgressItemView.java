/*
 * A refund progress row that inflates its layout once and keeps its views in a holder. On each
 * bindPosition call from the adapter it restyles itself for a step position.
 */
package com.qualerel.train.scenery;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerel.entity.Scenery.RefundProgressObj;
import com.qualerel.train.R;

class SceneryRefundProgressItemView extends LinearLayout {
    final SceneryRefundProgressActivity activity;
    SceneryRefundProgressHolder holder;

    SceneryRefundProgressItemView(SceneryRefundProgressActivity activity,
                                  Context context) {
        super(context);
        this.activity = activity;
        // Inflates the layout into this view itself, then looks up the four views once so binding
        // can skip findViewById.
        inflate(this.activity.activity, R.layout.scenery_refund_progress_list_item, this);
        this.holder = new SceneryRefundProgressHolder(activity);
        this.holder.lineView = ((TextView) findViewById(R.id.tv_line));
        this.holder.numberView = ((TextView) findViewById(R.id.tv_num));
        this.holder.nameView = ((TextView) findViewById(R.id.tv_name));
        this.holder.dateView = ((TextView) findViewById(R.id.tv_date));
    }

    public void bindPosition(int position) {
        RefundProgressObj progressObj = this.activity.progressList.get(position);
        // The last step hides both its date and its connecting line.
        if (position == (-1 + this.activity.progressList.size())) {
            this.holder.dateView.setVisibility(View.GONE);
            this.holder.lineView.setVisibility(View.GONE);
        } else {
            // Without lastProgress the date is INVISIBLE rather than GONE, so it still takes up
            // its space. With it, only steps 0 and 1 get a date: the apply time and the
            // wait-verify time.
            if (this.activity.lastProgress != null) {
                this.holder.dateView.setVisibility(View.VISIBLE);
                switch (position) {
                    case 0:
                        this.holder.dateView.setText(this.activity.lastProgress.getApplyTime());
                        break;
                    case 1:
                        this.holder.dateView.setText(this.activity.lastProgress
                                .getWaitVerifyTime());
                        break;
                    default:
                        break;
                }
            } else {
                this.holder.dateView.setVisibility(View.INVISIBLE);
            }
            this.holder.lineView.setVisibility(View.VISIBLE);
        }
        // Step numbers count from one: position 0 shows 1.
        this.holder.numberView.setText(String.valueOf(position + 1));
        this.holder.nameView.setText(progressObj.getProgressStep());
        // steps up to the current one are drawn as reached
        if (position <= this.activity.refundStep) {
            this.holder.numberView.setBackgroundResource(R.drawable.icon_shi);
            this.holder.numberView.setTextColor(getResources().getColor(
                    R.color.white));
        } else {
            this.holder.numberView.setBackgroundResource(R.drawable.icon_kong);
            this.holder.numberView.setTextColor(getResources().getColor(
                    R.color.c_tcolor_dark_grey));
        }
    }
}
