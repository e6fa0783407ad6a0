/*
 * Caches the text and check icon of one inflated history row, so adapters can rebind a recycled
 * row without searching its views again.
 */
package com.qualerel.train.coach;

import android.widget.ImageView;
import android.widget.TextView;

public class CheckViewHolder {
    public TextView  filterText;
    public ImageView filterCheckbox;

    final CoachMainActivity activity;

    public CheckViewHolder(CoachMainActivity activity) {
        this.activity = activity;
    }
}
