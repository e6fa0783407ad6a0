/*
 * Click handler bound to one highlight label; it passes the stored label text to the header's
 * showLabelTip, which shows a description dialog for known labels.
 */
package com.qualerel.train.scenery;

import android.view.View;

/**
 * 各种亮点的监听器
 */
class SupportLabelClickListener implements android.view.View.OnClickListener {
    final SceneryHeaderView header;
    final String label;

    SupportLabelClickListener(SceneryHeaderView header, String label) {
        this.header = header;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        header.showLabelTip(label);
    }
}
