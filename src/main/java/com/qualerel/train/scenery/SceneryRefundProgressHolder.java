/*
 * Holds the four text views of one refund progress row. The row view's constructor fills them
 * once, and they are reused on each bind.
 */
package com.qualerel.train.scenery;

import android.widget.TextView;

class SceneryRefundProgressHolder {
    public TextView dateView;
    public TextView lineView;
    public TextView nameView;
    public TextView numberView;
    final SceneryRefundProgressActivity activity;

    SceneryRefundProgressHolder(SceneryRefundProgressActivity activity) {
        this.activity = activity;
    }
}
