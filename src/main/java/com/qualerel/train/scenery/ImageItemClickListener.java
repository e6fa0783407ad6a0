/*
 * Toggles an image's selection on each grid tap. It keeps three parallel lists on the activity
 * aligned by index and caps the selection at ten.
 */
package com.qualerel.train.scenery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.qualerel.train.R;
import com.qualerel.util.ToastUtil;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

    final ImageBroswerActivity activity;

    ImageItemClickListener(ImageBroswerActivity imageBroswerActivity) {
        this.activity = imageBroswerActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A path already selected is deselected, and its index in selectedImages removes the
        // matching entry from all three lists, so they stay aligned.
        if (this.activity.selectedImages.contains(this.activity.imagePaths.get(position))) {
            ((ImageView) view.findViewById(R.id.image_item_delete)).setVisibility(View.GONE);
            int index = this.activity.selectedImages.indexOf(this.activity.imagePaths.get(position));
            this.activity.selectedImages.remove(index);
            this.activity.selectedImageDetails.remove(index);
            this.activity.selectedImageKeys.remove(index);
        } else if (this.activity.selectedImages.size() < 10) {
            this.activity.selectedImages.add(this.activity.imagePaths.get(position));
            this.activity.selectedImageDetails.add(this.activity.orientations.get(position));
            this.activity.selectedImageKeys.add(this.activity.thumbPaths.get(position));
            ((ImageView) view.findViewById(R.id.image_item_delete)).setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast("最多选择10张", this.activity.getApplication());
        }
        this.activity.setActionBarTitle("选择图片(" + this.activity.selectedImages.size() + "/10)");
    }
}
