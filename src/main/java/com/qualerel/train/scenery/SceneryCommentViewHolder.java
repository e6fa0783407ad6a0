/*
 * Caches the child views of one comment row. They are filled once when the row is inflated and
 * read back from the row's tag by SceneryCommentAdapter whenever the row is reused.
 */
package com.qualerel.train.scenery;

import android.widget.ImageView;
import android.widget.TextView;

class SceneryCommentViewHolder {
    final SceneryCommentAdapter adapter;
    TextView serviceView;
    TextView trafficView;
    TextView shiGouYuView;
    TextView ganWuView;
    TextView gradeView;
    TextView dateView;
    TextView personView;
    TextView contentView;
    ImageView dividerView;
    TextView amountView;

    SceneryCommentViewHolder(SceneryCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
