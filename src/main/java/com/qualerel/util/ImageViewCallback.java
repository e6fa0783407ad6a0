/*
 * Receives the result of one image load for the ImageView it holds and shows it, or shows the
 * placeholder resource when the drawable is null; loadImage creates one per request.
 */
package com.qualerel.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.qualerel.train.R;
import com.qualerel.train.base.ImageLoadCallback;

final class ImageViewCallback implements ImageLoadCallback {
    final ImageView imageView;

    ImageViewCallback(ImageView iv) {
        this.imageView = iv;
    }

    @Override
    public void onImageLoaded(Drawable drawable, String url) {
        if (null != this.imageView) {
            if (null != drawable) {
                this.imageView.setImageDrawable(drawable);
            } else {
                this.imageView.setImageResource(R.drawable.bg_huisetupian);
            }
        }
    }
}
