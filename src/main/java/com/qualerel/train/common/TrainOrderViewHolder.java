/*
 * Caches the TextViews of one train order row for TrainOrderAdapter.
 */
package com.qualerel.train.common;

import android.widget.TextView;

class TrainOrderViewHolder {
    TextView name;
    TextView state;
    TextView price;
    TextView leaveTime;
    TextView date;
}
