/*
 * Saves the remark typed on an image page into the activity's remarks map, keyed by that page's
 * image id. It then leaves the pager through onBackPressed.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.widget.EditText;

class RemarkSaveListener implements View.OnClickListener {
    final UploadImagePagerAdapter adapter;
    final EditText editText;
    final int position;

    RemarkSaveListener(UploadImagePagerAdapter adapter, EditText edit, int position) {
        this.adapter = adapter;
        this.editText = edit;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Empty text is stored as well, and it replaces any earlier remark for this image.
        String text = editText.getText().toString();
        adapter.activity.remarks.put(adapter.activity.imageIds.get(position), text);
        adapter.activity.onBackPressed();
    }
}
