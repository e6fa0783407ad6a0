/*
 * A long press on a grid image asks the activity to confirm deleting that image.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.widget.AdapterView;

class ImageLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyImageHomeActivity activity;

    ImageLongClickListener(MyImageHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Index uris.size() is the grid cell after the last image, so a long press there never
        // starts a delete.
        if (position == activity.uris.size()) {
            return false;
        }
        activity.confirmDelete(position);
        // Both paths return false, so the long press is reported as not consumed.
        return false;
    }
}
