/*
 * Applies a choice from the status popup: it copies the choice's text to the tab button, sets
 * showOver, reloads through switchTab and then closes the popup.
 */
package com.qualerel.train.common;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.util.AppUtils;

class SceneryStatusItemClickListener implements AdapterView.OnItemClickListener {

    SceneryStatusItemClickListener(OrderListScenery scenery) {
        this.scenery = scenery;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        scenery.tabButton.setText(scenery.statusArray[position]);
        // Position 0 logs event 3103 and clears showOver, and position 1 logs 3104 and sets it.
        // Other positions keep the previous showOver but still switch the tab.
        switch (position) {
            case 0:
                AppUtils.logEventType0(scenery, 3103, null);
                scenery.showOver = false;
                break;
            case 1:
                AppUtils.logEventType0(scenery, 3104, null);
                scenery.showOver = true;
                break;
            default:
                break;
        }
        scenery.switchTab();
        scenery.typePopup.dismiss();
    }

    final OrderListScenery scenery;
}
